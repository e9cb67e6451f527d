// Stands in for XPopup 1.8's PartShadowPopupView: the popup opens right under its anchor (Builder.atView), full
// width, and only the part of the screen below the anchor is shaded.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(Context context) {
        super(context);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getPopupContentView().getLayoutParams();
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.TOP;
    }

    @Override
    protected LayoutParams getOverlayLayoutParams(ViewGroup root) {
        LayoutParams params = super.getOverlayLayoutParams(root);
        View anchor = popupInfo.atView;
        if (anchor != null) {
            int[] anchorAt = new int[2];
            int[] rootAt = new int[2];
            anchor.getLocationInWindow(anchorAt);
            root.getLocationInWindow(rootAt);
            params.topMargin = Math.max(0, anchorAt[1] + anchor.getHeight() - rootAt[1]);
        }
        return params;
    }
}
