// Stands in for XPopup 1.8's XPopup entry: the Builder that configures a popup (custom or loading).
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class XPopup {

    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnBackPressed(Boolean dismiss) {
            popupInfo.isDismissOnBackPressed = dismiss;
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean dismiss) {
            popupInfo.isDismissOnTouchOutside = dismiss;
            return this;
        }

        /** Whether the popup is pushed up above the soft keyboard. */
        public Builder moveUpToKeyboard(Boolean move) {
            popupInfo.isMoveUpToKeyboard = move;
            return this;
        }

        /** The anchor a part-shadow popup opens under. */
        public Builder atView(View view) {
            popupInfo.atView = view;
            return this;
        }

        public Builder maxHeight(int maxHeight) {
            popupInfo.maxHeight = maxHeight;
            return this;
        }

        public Builder setPopupCallback(XPopupCallback callback) {
            popupInfo.xPopupCallback = callback;
            return this;
        }

        /** Gives the popup this builder's options; show() it afterwards. */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        public LoadingPopupView asLoading(String title) {
            LoadingPopupView popupView = new LoadingPopupView(context).setTitle(title);
            asCustom(popupView);
            return popupView;
        }

        public LoadingPopupView asLoading() {
            return asLoading(null);
        }
    }
}
