// Stands in for XPopup 1.8's PopupInfo: the options an XPopup.Builder hands to its popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean isMoveUpToKeyboard = true;
    /** The view a part-shadow popup opens under. */
    public View atView;
    /** 0: no limit. */
    public int maxHeight;
    public XPopupCallback xPopupCallback;
}
