/*
 * Shows a centred dialog with a title, a message and one or two buttons, built on XPopup's centre
 * popup. Callers chain setters that only store the title, the message, the button labels,
 * one-button mode and the listener. onCreate binds the views and copies those values into them, so
 * a setter must run before onCreate for its value to appear. Clicks go to the listener, and the
 * soft keyboard is hidden on dismiss.
 */
package com.valvatro.wowcolourshelf.view;

import android.content.Context;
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

public class TitleTipsCenterPopwin extends CenterPopupView {

    private XPopup.Builder builder;
    private PopwinHandlerListener handlerListener;

    @BindView(R.id.tvw_title)
    TextView tvw_title;
    @BindView(R.id.tvw_tips_content)
    TextView tvw_tips_content;
    @BindView(R.id.btn_cancel)
    Button btn_cancel;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    @BindView(R.id.view_btn_line)
    View view_btn_line;


    private String title;
    private String tips;
    private String cancel_text;
    private String confirm_text;
    private int styleMode;

    public TitleTipsCenterPopwin(Context context) {
        super(context);
        // Back key presses will not dismiss this dialog; asCustom attaches this view to that
        // builder configuration.
        builder = new XPopup.Builder(context).dismissOnBackPressed(false);
        builder.asCustom(this);
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must precede the steps below, since every @BindView field is null until it runs.
        ButterKnife.bind(this);

        // A null or empty title keeps the layout's default text; the message and both button
        // labels follow the same rule.
        if (!StringUtils.isEmpty(title)) {
            tvw_title.setText(title);
        }
        if (!StringUtils.isEmpty(tips)) {
            tvw_tips_content.setText(tips);
        }

        if (!StringUtils.isEmpty(cancel_text)) {
            btn_cancel.setText(cancel_text);
        }

        if (!StringUtils.isEmpty(confirm_text)) {
            btn_confirm.setText(confirm_text);
        }

        // styleMode 1, set by setConfirmMode, hides the cancel button and its separator line so
        // only the confirm button remains.
        if (styleMode == 1) {
            view_btn_line.setVisibility(GONE);
            btn_cancel.setVisibility(GONE);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwin_tips_center_title;
    }

    @Override
    protected void onDismiss() {
        UIUtils.hideSoftInput(this);
        super.onDismiss();
    }

    @OnClick(R.id.btn_confirm)
    protected void btn_confirm_onClick() {
        // With no listener, the click is a no-op; nothing here dismisses the dialog, so closing it
        // is left to the listener.
        if (handlerListener != null) {
            handlerListener.onConfirm();
        }
    }

    @OnClick(R.id.btn_cancel)
    protected void btn_cancel_onClick() {
        if (handlerListener != null) {
            handlerListener.onCancel();
        }

    }

    /**
     * 设置标题内容
     *
     * @param title 标题内容
     * @return
     */
    public TitleTipsCenterPopwin setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * 设置显示内容
     *
     * @param tips
     * @return
     */
    public TitleTipsCenterPopwin setTips(String tips) {
        // Unlike setTips in the untitled tip dialog, this never touches the view, so a call made
        // after onCreate changes nothing on screen.
        this.tips = tips;
        return this;
    }

    /**
     * 设置模式（该弹框由两个按钮或一个按钮构成）
     * ——控制按钮显隐：隐藏取消按钮使只剩一个确定按钮
     *
     * @return
     */
    public TitleTipsCenterPopwin setConfirmMode() {
        this.styleMode = 1;
        return this;
    }

    /**
     * 设置取消按钮文字
     *
     * @param leftBtnText
     * @return
     */
    public TitleTipsCenterPopwin setLeftBtnText(String leftBtnText) {
        this.cancel_text = leftBtnText;
        return this;
    }

    /**
     * 设置完成按钮文字
     *
     * @param rightBtnText
     * @return
     */
    public TitleTipsCenterPopwin setRightBtnText(String rightBtnText) {
        this.confirm_text = rightBtnText;
        return this;
    }

    /**
     * 设置弹窗回调
     *
     * @param handlerListener
     * @return
     */
    public TitleTipsCenterPopwin setHandlerListener(PopwinHandlerListener handlerListener) {
        this.handlerListener = handlerListener;
        return this;
    }
}
