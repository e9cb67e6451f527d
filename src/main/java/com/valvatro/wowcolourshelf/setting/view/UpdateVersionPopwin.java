/*
 * Centred update dialog on XPopup that cannot be dismissed by back press or an outside touch.
 * Chained setters store the tips, button labels, version and mode, and `onCreate` copies them into
 * the views once after binding. Setters must therefore run before the popup is shown for their
 * values to appear. Button clicks are forwarded to an optional `PopwinHandlerListener`.
 */
package com.valvatro.wowcolourshelf.setting.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.minisolibrary.utils.UIUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.view.PopwinHandlerListener;

public class UpdateVersionPopwin extends CenterPopupView {

    @BindView(R.id.tvw_version)
    TextView tvw_version;
    @BindView(R.id.tvw_tips_content)
    TextView tvw_tips_content;
    @BindView(R.id.btn_cancel)
    Button btn_cancel;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    @BindView(R.id.view_btn_line)
    View view_btn_line;
    /**
     * Filled from a string resource by the view binding when `ButterKnife.bind` runs.
     */
    String label_version_name;
    private PopwinHandlerListener handlerListener;
    private String tips;
    private String cancel_text, confirm_text, version;

    //1-->仅一个确定按钮
    private int styleMode;
    /**
     * The constructor creates the builder and attaches this view, so showing the popup goes
     * through this builder.
     */
    private XPopup.Builder builder;

    public UpdateVersionPopwin(@NonNull Context context) {
        super(context);
        builder = new XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false);
        builder.asCustom(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwin_update_version;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // Empty or null values leave the layout's default text in place.
        if (!StringUtils.isEmpty(tips)) tvw_tips_content.setText(tips);
        if (!StringUtils.isEmpty(cancel_text)) btn_cancel.setText(cancel_text);
        if (!StringUtils.isEmpty(confirm_text)) btn_confirm.setText(confirm_text);
        if (!StringUtils.isEmpty(version))
            tvw_version.setText(label_version_name + "：V" + version);
        // Mode 1 hides the cancel button and its divider, leaving only confirm; the default 0
        // shows both.
        if (styleMode == 1) {
            view_btn_line.setVisibility(View.GONE);
            btn_cancel.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDismiss() {
        // Hides any soft keyboard before the dismiss proceeds.
        UIUtils.hideSoftInput(this);
        super.onDismiss();
    }

    @OnClick(R.id.btn_confirm)
    protected void btn_confirm_onClick() {
        // Clicks without a listener do nothing; the dialog itself is not dismissed here.
        if (handlerListener != null) handlerListener.onConfirm();
    }

    @OnClick(R.id.btn_cancel)
    protected void btn_cancel_onClick() {
        if (handlerListener != null) handlerListener.onCancel();
    }

    public UpdateVersionPopwin setTips(String tips) {
        this.tips = tips;
        return this;
    }

    public UpdateVersionPopwin setConfirmMode() {
        this.styleMode = 1;
        return this;
    }

    public UpdateVersionPopwin setLeftBtnText(String cancel_text) {
        this.cancel_text = cancel_text;
        return this;
    }

    public UpdateVersionPopwin setRightBtnText(String confirm_text) {
        this.confirm_text = confirm_text;
        return this;
    }

    public UpdateVersionPopwin setVersion(String version) {
        this.version = version;
        return this;
    }

    public UpdateVersionPopwin setHandlerListener(PopwinHandlerListener handlerListener) {
        this.handlerListener = handlerListener;
        return this;
    }
}
