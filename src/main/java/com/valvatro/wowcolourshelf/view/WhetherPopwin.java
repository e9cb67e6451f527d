/*
 * Shows a bottom sheet offering yes, no and cancel choices, built on XPopup's bottom popup. Cancel
 * closes the sheet itself, while yes and no only call the listener and leave any closing to it.
 * Every dismiss through this class also hides the soft keyboard.
 */
package com.valvatro.wowcolourshelf.view;

import android.content.Context;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.valvatro.minisolibrary.utils.UIUtils;
import com.valvatro.wowcolourshelf.R;

public class WhetherPopwin extends BottomPopupView {


    private XPopup.Builder builder;
    private WhetherPopwinListener whetherPopwinListener;

    public WhetherPopwin(Context context) {
        super(context);
        // Stops the sheet from shifting upward when the soft keyboard opens.
        builder = new XPopup.Builder(context).moveUpToKeyboard(false);
        builder.asCustom(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwin_whether;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Only click handlers are bound; this popup has no bound view fields.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tvw_cancel)
    protected void tvw_cancel_onClick() {
        dismiss();
    }

    @OnClick(R.id.tvw_yes)
    protected void tvw_yes_onClick() {
        if (whetherPopwinListener != null) {
            whetherPopwinListener.onConfirm();
        }
    }

    @OnClick(R.id.tvw_no)
    protected void tvw_no_onClick() {
        if (whetherPopwinListener != null) {
            whetherPopwinListener.onNegate();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after super.dismiss, so the keyboard is also hidden when the cancel choice closes
        // the sheet.
        UIUtils.hideSoftInput(this);
    }

    public void setWhetherPopwinListener(WhetherPopwinListener whetherPopwinListener) {
        this.whetherPopwinListener = whetherPopwinListener;
    }

    public interface WhetherPopwinListener {
        void onConfirm();

        void onNegate();
    }
}
