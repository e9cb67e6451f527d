/*
 * Opens a local file inside TbsReaderView. launch passes the file path, and onCreate titles the
 * screen with the file name. It then asks the reader with preOpen whether the file's extension is
 * supported. If so, it opens the file with a temp directory; if not, it shows a toast and
 * finishes. onDestroy stops the reader on both paths, since the reader is created before preOpen.
 */
package com.valvatro.wowcolourshelf.bulletin.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.valvatro.minisolibrary.utils.ToastUtils;
import com.valvatro.wowcolourshelf.R;
import com.tencent.smtt.sdk.TbsReaderView;

public class FileViewActivity extends Activity implements TbsReaderView.ReaderCallback {

    public static void launch(Context context, String path) {
        context.startActivity(new Intent(context, FileViewActivity.class)
                .putExtra("path", path));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_view);
        BarUtils.setStatusBarColor(this, Color.WHITE);
        BarUtils.setStatusBarLightMode(this, true);
        mCltTitleBg = findViewById(R.id.cltTitleBg);
        mViewBack = findViewById(R.id.view_back);
        mTvwTitle = findViewById(R.id.tvw_title);
        mViewBtnRight = findViewById(R.id.view_btn_right);
        mViewImgRight = findViewById(R.id.view_img_right);
        mGuideline = findViewById(R.id.guideline);
        mGuideline2 = findViewById(R.id.guideline2);
        mFlContent = findViewById(R.id.fl_content);

        String path = getIntent().getStringExtra("path");
        // The title shows only the file name taken from the path, not the directory part.
        mTvwTitle.setText(FileUtils.getFileName(path));
        mViewBack.setOnClickListener(v -> finish());

        // The reader reports back to this activity through onCallBackAction, and it fills the
        // fl_content frame.
        mTbsReaderView = new TbsReaderView(this, this);
        mFlContent.addView(mTbsReaderView);

        // The extension, e.g. "pdf" for "report.pdf", is what preOpen checks for support.
        String type = FileUtils.getFileExtension(path);
        boolean result = mTbsReaderView.preOpen(type, false);
        if (result) {
            // The reader takes its input through a Bundle: filePath is the file to show and
            // tempPath is the app's external data directory.
            Bundle bundle = new Bundle();
            bundle.putString("filePath", path);
            bundle.putString("tempPath", PathUtils.getExternalAppDataPath());
            mTbsReaderView.openFile(bundle);
        } else {
            // For an unsupported type the user sees 附件打开失败 and the screen closes at once.
            ToastUtils.showToast("附件打开失败");
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after either path through onCreate, because mTbsReaderView is assigned before
        // preOpen.
        mTbsReaderView.onStop();
    }


    //region impl
    private ConstraintLayout mCltTitleBg;
    private ImageView mViewBack;
    private TextView mTvwTitle;
    private TextView mViewBtnRight;
    private ImageView mViewImgRight;
    private Guideline mGuideline;
    private Guideline mGuideline2;
    private FrameLayout mFlContent;
    private TbsReaderView mTbsReaderView;

    //endregion


    @Override
    public void onCallBackAction(Integer actionType, Object args, Object result) {
    }
}
