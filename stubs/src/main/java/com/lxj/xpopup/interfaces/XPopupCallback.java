// Stands in for XPopup 1.8's XPopupCallback: told when a popup is created, shown, dismissed, and asked about back.
package com.lxj.xpopup.interfaces;

public interface XPopupCallback {
    /** After the popup's layout is inflated and its onCreate ran (first show only). */
    void onCreated();

    void beforeShow();

    void onShow();

    void onDismiss();

    /** Return true to take the back key yourself; false lets the popup dismiss itself (if allowed). */
    boolean onBackPressed();
}
