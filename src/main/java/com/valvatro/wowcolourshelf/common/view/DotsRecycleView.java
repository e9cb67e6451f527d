/*
 * Horizontal row of small round dots, one per Boolean in the inherited data list. Each item is a
 * plain view created in code, 6dp square with 10dp spacing. A true value gets the white round
 * background and any other value gets the 666 background. Both drawables are placed on the holder
 * by its separate binding class.
 */
package com.valvatro.wowcolourshelf.common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.valvatro.minisolibrary.utils.DisplayUtils;
import com.valvatro.wowcolourshelf.view.CustomRecycleView;
import com.valvatro.wowcolourshelf.view.HorizontalSpaceItemDecoration;

public class DotsRecycleView extends CustomRecycleView<Boolean> {

    public DotsRecycleView(Context context) {
        super(context);
    }

    public DotsRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DotsRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
        // A horizontal layout manager lays the dots out in one row.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(mLayoutManager);
        addItemDecoration(new HorizontalSpaceItemDecoration(DisplayUtils.dp2px(10f)));
    }

    @Override
    protected CustomViewHolder getViewHolder() {
        int dp1 = DisplayUtils.dp2px(6f);
        // Built in code, with no layout file.
        View inflate = new View(getContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(dp1, dp1);
        inflate.setLayoutParams(layoutParams);
        return new MViewholder(inflate);
    }

    protected class MViewholder extends CustomViewHolder {

        Drawable shape_bg_white_round;
        Drawable shape_bg_666_round;

        public MViewholder(View iteview) {
            super(iteview);
        }

        @Override
        public void setValue(int position) {
            // A null entry here would throw when it is unboxed.
            if (dataList.get(position)) {
                itemView.setBackground(shape_bg_white_round);
            } else {
                itemView.setBackground(shape_bg_666_round);
            }


        }
    }
}
