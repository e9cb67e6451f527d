// Stands in for XPopup 1.8's LoadingPopupView: a centred spinner with a title. bindLayout(id) swaps in the app's own
// layout; its TextView tv_title (else its first TextView) then shows the title.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {
    private int bindLayoutId;
    private String title;
    private TextView titleView;

    public LoadingPopupView(Context context) {
        super(context);
    }

    public LoadingPopupView bindLayout(int layoutId) {
        bindLayoutId = layoutId;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        if (bindLayoutId == 0) {
            float dp = getResources().getDisplayMetrics().density;
            LinearLayout box = new LinearLayout(getContext());
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            int pad = (int) (20 * dp);
            box.setPadding(pad, pad, pad, pad);
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xE6333333);
            background.setCornerRadius(8 * dp);
            box.setBackground(background);
            box.addView(new ProgressBar(getContext()));
            titleView = new TextView(getContext());
            titleView.setTextColor(Color.WHITE);
            titleView.setPadding(0, (int) (10 * dp), 0, 0);
            box.addView(titleView);
            getPopupContentView().addView(box);
        } else {
            int id = getResources().getIdentifier("tv_title", "id", getContext().getPackageName());
            View found = id != 0 ? findViewById(id) : null;
            // Falling back to the first TextView goes beyond XPopup, whose loading popup looks
            // only for its tv_title view.
            titleView = found instanceof TextView ? (TextView) found : firstTextView(getPopupContentView());
        }
        showTitle();
    }

    public LoadingPopupView setTitle(String title) {
        this.title = title;
        showTitle();
        return this;
    }

    private void showTitle() {
        if (titleView == null) return;
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
    }

    private static TextView firstTextView(View view) {
        if (view instanceof TextView) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = firstTextView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
