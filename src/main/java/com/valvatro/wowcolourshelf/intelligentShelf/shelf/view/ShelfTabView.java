/*
 * Draws a two-part tab switch and reports which side is selected. The layout is inflated into this
 * frame, and ButterKnife.bind fills the label, color and drawable fields through
 * ShelfTabView_ViewBinding. That binding also sends taps on each side to tvw_left_onClic or
 * tvw_right_onClic, and both of those go through changeTab.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvatro.wowcolourshelf.R;

public class ShelfTabView extends FrameLayout {
    /**
     * These colors and drawables are resolved once, when ButterKnife.bind runs. They are
     * package-private so the binding can assign them.
     */
    int cl_white;

    int cl_red;

    int cl_333333;

    Drawable shape_bg_mcolor_left_tb_radius_3;

    Drawable shape_bg_mcolor_right_tb_radius_3;

    TextView tvw_left;

    TextView tvw_right;

    private int position;//（position == 0：left位置，进来默认为0）

    private ViewTabListener viewTabListener;

    public ShelfTabView(@NonNull Context context) {
        super(context);
        initView();
    }

    public ShelfTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ShelfTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflating with attachToRoot true must happen before bind, because the binding looks for both
     * labels among this view's children and throws if they are missing.
     */
    public void initView() {
        LayoutInflater.from(getContext())
                .inflate(R.layout.view_shelf_tab, this, true);
        ButterKnife.bind(this);
    }

    public void tvw_left_onClic() {
        changeTab(0);
    }

    public void tvw_right_onClic() {
        changeTab(1);
    }

    /**
     * Any value other than 0 selects the right side; for example, changeTab(2) gets the same
     * styling as 1 but stores 2. The listener runs after styling and storing, so getPosition
     * inside the callback already returns the new value. It fires again even when the same tab is
     * chosen twice.
     */
    public void changeTab(int position) {
        this.position = position;
        if (position == 0) {
            tvw_left.setTextColor(cl_white);
            tvw_left.setBackground(shape_bg_mcolor_left_tb_radius_3);

            tvw_right.setTextColor(cl_333333);
            tvw_right.setBackground(null);
        } else {
            tvw_left.setTextColor(cl_333333);
            tvw_left.setBackground(null);
            tvw_right.setTextColor(cl_white);
            tvw_right.setBackground(shape_bg_mcolor_right_tb_radius_3);
        }
        if (viewTabListener != null) viewTabListener.tabChange(position);
    }

    /**
     * TextView.setTextSize takes scaled pixels. These setters return this so the calls can be
     * chained.
     */
    public ShelfTabView setTabTextSize(int tabTextSize) {
        tvw_left.setTextSize(tabTextSize);
        tvw_right.setTextSize(tabTextSize);
        return this;
    }

    public ShelfTabView setLeftCon(String leftCon) {
        tvw_left.setText(leftCon);
        return this;
    }

    public ShelfTabView setRightCon(String rightCon) {
        tvw_right.setText(rightCon);
        return this;
    }

    public int getPosition() {
        return position;
    }

    public void setViewTabListener(ViewTabListener viewTabListener) {
        this.viewTabListener = viewTabListener;
    }

    public interface ViewTabListener {
        void tabChange(int position);
    }

}
