// Stands in for XPopup 1.8's PopupStatus: the life stage of a popup.
package com.lxj.xpopup.enums;

public enum PopupStatus {
    Showing, Show, Dismissing, Dismiss
}
