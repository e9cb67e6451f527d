// Stands in for XPopup 1.8's CenterPopupView: the popup content sits in the middle of the screen, at most 86% of the
// window wide unless a subclass's getMaxWidth() says otherwise.
package com.lxj.xpopup.core;

import android.content.Context;

import com.lxj.xpopup.util.XPopupUtils;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        return (int) (XPopupUtils.getWindowWidth(getContext()) * 0.86f);
    }
}
