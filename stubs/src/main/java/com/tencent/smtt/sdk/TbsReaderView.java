// Stands in for the X5 SDK's document reader TbsReaderView (com.tencent.smtt.sdk), a renderer backed by the X5
// browser core, which is not here (the served SDK's reader refuses to be built on any host). preOpen answers for the
// document types the reader opens; openFile shows the file plainly, read from the given path: a text file's text,
// for other types the file's name and size.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.text.format.Formatter;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

public class TbsReaderView extends FrameLayout {
    private static final List<String> TYPES = Arrays.asList("doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt");

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
    }

    public boolean preOpen(String type, boolean isLoadPlugin) {
        return type != null && TYPES.contains(type.toLowerCase());
    }

    public void openFile(Bundle bundle) {
        File file = new File(bundle.getString("filePath"));
        String text;
        try {
            text = file.getName().toLowerCase().endsWith(".txt")
                    ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)
                    : file.getName() + "\n" + Formatter.formatFileSize(getContext(), Files.size(file.toPath()));
        } catch (IOException e) {
            text = file.getName() + "\n" + e;
        }
        TextView view = new TextView(getContext());
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setText(text);
        ScrollView scroll = new ScrollView(getContext());
        scroll.addView(view);
        removeAllViews();
        addView(scroll);
    }

    public void onStop() {
    }
}
