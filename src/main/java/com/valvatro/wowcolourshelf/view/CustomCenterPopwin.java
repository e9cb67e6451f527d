/*
 * Centred dialog with a title, one text field and two buttons, set up through chained setters that
 * must run before the popup is created. onCreate binds the views and overrides the title, hint and
 * button texts only where a non-empty value was given. The buttons forward to a
 * PopwinHandlerListener, and the caller reads the typed text through getInputCont.
 */
package com.valvatro.wowcolourshelf.view;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.minisolibrary.utils.UIUtils;
import com.valvatro.wowcolourshelf.R;

public class CustomCenterPopwin extends CenterPopupView {

    TextView tvw_title;
    EditText edt_con;
    Button btn_cancel;
    Button btn_confirm;

    /**
     * Hint for edt_con, applied only in onCreate.
     */
    private String edtHint;
    private PopwinHandlerListener handlerListener;
    private String title;
    private String confirm_text;
    private String cancel_text;
    private XPopup.Builder builder;

    public CustomCenterPopwin(Context context) {
        super(context);

        builder = new XPopup.Builder(context);
        builder.asCustom(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwin_custom_center;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Fills the package-private view fields through CustomCenterPopwin_ViewBinding; they stay
        // null until this runs.
        ButterKnife.bind(this);

        if (!StringUtils.isEmpty(title)) {
            tvw_title.setText(title);
        }

        if (!StringUtils.isEmpty(edtHint)) {
            edt_con.setHint(edtHint);
        }

        if (!StringUtils.isEmpty(cancel_text)) {
            btn_cancel.setText(cancel_text);
        }

        if (!StringUtils.isEmpty(confirm_text)) {
            btn_confirm.setText(confirm_text);
        }

    }

    /**
     * Hides the soft keyboard that the text field may have opened, before the base dismissal.
     */
    @Override
    protected void onDismiss() {
        UIUtils.hideSoftInput(this);
        super.onDismiss();
    }

    /**
     * Does not dismiss the popup, and a null listener makes the tap do nothing.
     */
    protected void btn_confirm_onClick() {
        if (handlerListener != null)
            handlerListener.onConfirm();
    }

    protected void btn_cancel_onClick() {
        if (handlerListener != null)
            handlerListener.onCancel();
    }

    public CustomCenterPopwin setTitle(String title) {
        this.title = title;
        return this;
    }

    public CustomCenterPopwin setEdtHint(String edtHint) {
        this.edtHint = edtHint;
        return this;
    }

    public CustomCenterPopwin setLeftBtnText(String cancel_text) {
        this.cancel_text = cancel_text;
        return this;
    }

    public CustomCenterPopwin setRightBtnText(String confirm_text) {
        this.confirm_text = confirm_text;
        return this;
    }

    public CustomCenterPopwin setHandlerListener(PopwinHandlerListener handlerListener) {
        this.handlerListener = handlerListener;
        return this;
    }

    /**
     * Returns the field's current text as a String; needs onCreate to have bound edt_con first.
     */
    public String getInputCont() {
        return edt_con.getText().toString();
    }

}
