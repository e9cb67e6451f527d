/*
 * Wraps a Dialog and its message view. build(context) must come first, because every other method
 * uses the dialog or text view it creates, and calling it again replaces both.
 */
package com.valvatro.minisolibrary.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valvatro.minisolibrary.R;
import com.valvatro.minisolibrary.utils.StringUtils;

/**
 * Modal progress dialog with an optional message. build() only creates it; show() shows it.
 */
public class LoadingDialog {
    private Dialog dialog;
    private TextView tvMsg;

    public LoadingDialog build(Context context) {
        dialog = new Dialog(context, R.style.LoadingDialog);
        dialog.setContentView(R.layout.dialog_loading);
        tvMsg = dialog.findViewById(R.id.tv_loading_msg);
        return this;
    }

    public LoadingDialog setCancle(boolean cancelable) {
        dialog.setCancelable(cancelable);
        // A touch outside never cancels, even when back is allowed to.
        dialog.setCanceledOnTouchOutside(false);
        return this;
    }

    public LoadingDialog setMsg(String msg) {
        tvMsg.setText(msg);
        // Null or empty text hides the view, so no blank line shows.
        tvMsg.setVisibility(StringUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
