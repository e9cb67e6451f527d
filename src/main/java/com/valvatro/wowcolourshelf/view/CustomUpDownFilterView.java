/*
 * Shows the sort direction as two arrow images inflated from a layout, coloured to match
 * filterType. setUpOrDown stores the type and recolours the arrows, and getFilterType reads the
 * stored type back.
 */
package com.valvatro.wowcolourshelf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.valvatro.wowcolourshelf.R;

public class CustomUpDownFilterView extends LinearLayout {

    ImageView ivw_up;
    ImageView ivw_down;

    /**
     * -1 none, 0 ascending, 1 descending; initView sets -1, and setUpOrDown stores whatever value
     * it is given.
     */
    private int filterType;  // -1无     0升序     1降序


    public CustomUpDownFilterView(Context context) {
        super(context);
        initView();
    }

    public CustomUpDownFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CustomUpDownFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating must come before binding, because bind looks up ivw_up and ivw_down among the
        // children just added.
        LayoutInflater.from(getContext()).inflate(R.layout.view_filter_up_down, this);
        ButterKnife.bind(this);
        setGravity(Gravity.CENTER);
        filterType = -1;
    }


    /**
     * Both arrows use one downward drawable in red or grey, and the upper one is rotated 180
     * degrees in every branch so it points up. Any type other than 0 or 1, such as -1 or 2, greys
     * both arrows.
     */
    public void setUpOrDown(int type) {
        filterType = type;
        if (type == 0) {   //升序
            ivw_up.setImageResource(R.drawable.ic_filter_down_red);
            ivw_up.setRotation(180);
            ivw_down.setImageResource(R.drawable.ic_filter_down_grey);
        } else if (type == 1) {   //降序
            ivw_up.setImageResource(R.drawable.ic_filter_down_grey);
            ivw_up.setRotation(180);
            ivw_down.setImageResource(R.drawable.ic_filter_down_red);
        } else {   //无
            ivw_up.setImageResource(R.drawable.ic_filter_down_grey);
            ivw_up.setRotation(180);
            ivw_down.setImageResource(R.drawable.ic_filter_down_grey);
        }
    }

    public int getFilterType() {
        return filterType;
    }
}
