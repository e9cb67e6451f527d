/*
 * Mutable holder that pairs a MainFunEnum, which supplies the icon and label, with the click
 * listener for one list item.
 */
package com.valvatro.wowcolourshelf.setting.bean;

import android.view.View;

public class MainListBean {
    private MainFunEnum mainFunEnum;
    /**
     * Neither the constructor nor the setters check for null.
     */
    private View.OnClickListener itemOnClickListener;

    public MainListBean(MainFunEnum mainFunEnum, View.OnClickListener itemOnClickListener) {
        this.mainFunEnum = mainFunEnum;
        this.itemOnClickListener = itemOnClickListener;
    }

    public MainFunEnum getMainFunEnum() {
        return mainFunEnum;
    }

    public void setMainFunEnum(MainFunEnum mainFunEnum) {
        this.mainFunEnum = mainFunEnum;
    }

    public View.OnClickListener getItemOnClickListener() {
        return itemOnClickListener;
    }

    public void setItemOnClickListener(View.OnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }
}
