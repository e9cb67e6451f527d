// Stands in for the shared part of SmartRefreshLayout 1.1's classic header and footer: a centred row with a spinner
// (shown while busy) and a state text.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public abstract class InternalClassics extends LinearLayout {
    private final ProgressBar progress;
    private final TextView text;

    protected InternalClassics(Context context) {
        super(context);
        float dp = getResources().getDisplayMetrics().density;
        setGravity(Gravity.CENTER);
        setMinimumHeight((int) (50 * dp));
        progress = new ProgressBar(context);
        addView(progress, new LayoutParams((int) (20 * dp), (int) (20 * dp)));
        text = new TextView(context);
        text.setTextColor(Color.GRAY);
        text.setPadding((int) (10 * dp), 0, 0, 0);
        addView(text);
    }

    protected void show(String label, boolean busy) {
        text.setText(label);
        progress.setVisibility(busy ? VISIBLE : GONE);
    }
}
