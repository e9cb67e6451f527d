/*
 * A loading popup that passes a message string to a listener when it closes. dismiss(String)
 * records the message and then closes the popup. onDismiss hands the most recent message to the
 * listener, or "0" if none was ever recorded.
 */
package com.valvatro.wowcolourshelf.view;

import android.content.Context;

import com.lxj.xpopup.impl.LoadingPopupView;

public class DismissLoadingPopupView extends LoadingPopupView {

    /**
     * Not reset after closing, so a later plain dismiss() reports the previous message again.
     */
    private String mDismissMsg = "0";
    private OnDismissListener mOnDismissListener;

    public DismissLoadingPopupView(Context context) {
        super(context);
    }

    @Override
    protected void onDismiss() {
        // The listener runs only after the base dismiss handling has finished.
        super.onDismiss();
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(mDismissMsg);
        }
    }

    public void dismiss(String msg) {
        mDismissMsg = msg;
        dismiss();
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.mOnDismissListener = listener;
    }

    public interface OnDismissListener {
        void onDismiss(String msg);
    }
}
