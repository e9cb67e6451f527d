// Stands in for the private debug tool's ControlView: a small overlay label with the server base picked in the
// debug dialog (or "默认" when none was); a tap removes it.
package com.dajiba.debuglibrary;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class ControlView extends TextView {
    public ControlView(Context context) {
        super(context);
        float dp = getResources().getDisplayMetrics().density;
        String env = DebugUtil.pickedEnv();
        setText("当前环境: " + (env == null ? "默认" : env));
        setTextColor(Color.WHITE);
        setBackgroundColor(0xCC000000);
        setPadding((int) (10 * dp), (int) (6 * dp), (int) (10 * dp), (int) (6 * dp));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        params.topMargin = (int) (80 * dp);
        setLayoutParams(params);
        setOnClickListener(view -> ((ViewGroup) getParent()).removeView(this));
    }
}
