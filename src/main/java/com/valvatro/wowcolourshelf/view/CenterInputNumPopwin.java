/*
 * Centred dialog with a title, a plus/minus number field and two buttons, configured through
 * chained setters before it is shown. onCreate binds the views, applies any non-empty title and
 * button texts, and sets a floor of 0 on the number field. The upper bound maxNum is enforced in
 * the field's listener. The buttons only forward to a PopwinHandlerListener, and the caller reads
 * the chosen number through getInputCont.
 */
package com.valvatro.wowcolourshelf.view;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.minisolibrary.utils.ToastUtils;
import com.valvatro.minisolibrary.utils.UIUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.AddMinusNumView;

public class CenterInputNumPopwin extends CenterPopupView {

    /**
     * Package-private so CenterInputNumPopwin_ViewBinding can assign them; they stay null until
     * onCreate runs.
     */
    TextView tvw_title;
    AddMinusNumView view_add_num;
    Button btn_cancel;
    Button btn_confirm;

    private PopwinHandlerListener handlerListener;
    private String title;
    private String confirm_text;
    private String cancel_text;
    private XPopup.Builder builder;

    /**
     * Integer.MAX_VALUE means no upper limit.
     */
    private int maxNum = Integer.MAX_VALUE;

    public CenterInputNumPopwin(Context context) {
        super(context);

        builder = new XPopup.Builder(context);
        builder.asCustom(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwin_center_input_num;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);

        view_add_num.setMinValue(0);
        view_add_num.setExValue(true);
        view_add_num.setAddMinusNumViewListener(addMinusNumViewListener);

        // Texts are read only once, here, so setters called after the popup is created don't
        // change what is shown. A null or empty value keeps the layout's own text.
        if (!StringUtils.isEmpty(title)) {
            tvw_title.setText(title);
        }

        if (!StringUtils.isEmpty(cancel_text)) {
            btn_cancel.setText(cancel_text);
        }

        if (!StringUtils.isEmpty(confirm_text)) {
            btn_confirm.setText(confirm_text);
        }

    }

    /**
     * Hides the keyboard before the base dismissal runs.
     */
    @Override
    protected void onDismiss() {
        UIUtils.hideSoftInput(this);
        super.onDismiss();
    }

    /**
     * The popup stays open unless the listener dismisses it, and a null listener makes the tap do
     * nothing.
     */
    protected void btn_confirm_onClick() {
        if (handlerListener != null)
            handlerListener.onConfirm();
    }

    protected void btn_cancel_onClick() {
        if (handlerListener != null)
            handlerListener.onCancel();
    }

    public CenterInputNumPopwin setTitle(String title) {
        this.title = title;
        return this;
    }

    public CenterInputNumPopwin setLeftBtnText(String cancel_text) {
        this.cancel_text = cancel_text;
        return this;
    }

    public CenterInputNumPopwin setRightBtnText(String confirm_text) {
        this.confirm_text = confirm_text;
        return this;
    }

    public CenterInputNumPopwin setHandlerListener(PopwinHandlerListener handlerListener) {
        this.handlerListener = handlerListener;
        return this;
    }

    public CenterInputNumPopwin setMaxInputNum(int maxNum) {
        this.maxNum = maxNum;
        return this;
    }

    /**
     * Reads view_add_num, so it works only after onCreate has bound the views.
     */
    public int getInputCont() {
        return view_add_num.getInputNum();
    }

    /**
     * The field reports a proposed value and this listener decides whether to apply it. For
     * example, with maxNum 5 and the field at 5, an add proposes 6, which shows a toast and leaves
     * 5; a minus is applied as given.
     */
    private AddMinusNumView.AddMinusNumViewListener addMinusNumViewListener = new AddMinusNumView.AddMinusNumViewListener() {

        @Override
        public void addNum(int num) {
            if (num > maxNum) {
                ToastUtils.showToast("最多复制" + maxNum +"个");
            } else {
                view_add_num.setNum(num);
            }
        }

        @Override
        public void minuNum(int num) {
            view_add_num.setNum(num);
        }

    };
}
