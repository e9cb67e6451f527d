// Stands in for XPopup 1.8's BottomPopupView: the popup content sits at the bottom of the screen, full width.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getPopupContentView().getLayoutParams();
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
    }
}
