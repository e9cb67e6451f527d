/*
 * Shows a centred tip dialog with a scrollable message and one or two buttons, built on XPopup's
 * centre popup. Callers chain setters that store the message, the button labels, one-button mode
 * and the listener. onCreate binds the views and then copies those stored values into them. Button
 * clicks go to the listener, and the soft keyboard is hidden when the dialog is dismissed.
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
import com.valvatro.minisolibrary.utils.DisplayUtils;
import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.minisolibrary.utils.UIUtils;
import com.valvatro.wowcolourshelf.R;

public class TipsCenterPopwin extends CenterPopupView {

    private XPopup.Builder builder;
    private PopwinHandlerListener handlerListener;
    @BindView(R.id.scrollView)
    CustomNestedScrollView scrollView;
    @BindView(R.id.tvw_tips_content)
    TextView tvw_tips_content;
    @BindView(R.id.btn_cancel)
    Button btn_cancel;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    @BindView(R.id.view_btn_line)
    View view_btn_line;


    private String tips;
    private String cancel_text;
    private String confirm_text;
    private int styleMode;

    public TipsCenterPopwin(Context context) {
        super(context);
        // Back key presses will not dismiss this dialog; asCustom attaches this view to that
        // builder configuration.
        builder = new XPopup.Builder(context).dismissOnBackPressed(false);
        builder.asCustom(this);
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come first: the @BindView fields stay null until it runs, and every step
        // below uses them.
        ButterKnife.bind(this);

        // Caps the message area at 60% of the full screen height, e.g. 2400 px gives 1440.0, which
        // intValue truncates to 1440.
        double maxScrollHeight = DisplayUtils.getScreenRealHeight(getContext()) * 0.6;
        scrollView.setMaxHeight(Double.valueOf(maxScrollHeight).intValue());

        // A null or empty value leaves the layout's own text in place; both button labels below
        // follow the same rule.
        if (!StringUtils.isEmpty(tips)) {
            tvw_tips_content.setText(tips);
        }

        if (!StringUtils.isEmpty(cancel_text)) {
            btn_cancel.setText(cancel_text);
        }

        if (!StringUtils.isEmpty(confirm_text)) {
            btn_confirm.setText(confirm_text);
        }

        // styleMode 1, set by setConfirmMode, hides the cancel button and the separator line,
        // leaving only the confirm button; any other value keeps both buttons.
        if (styleMode == 1) {
            view_btn_line.setVisibility(GONE);
            btn_cancel.setVisibility(GONE);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwin_tips_center;
    }

    @Override
    protected void onDismiss() {
        UIUtils.hideSoftInput(this);
        super.onDismiss();
    }

    @OnClick(R.id.btn_confirm)
    protected void btn_confirm_onClick() {
        // With no listener set, the click does nothing; the dialog is not dismissed here, so
        // closing it is up to the listener.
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
     * 设置显示内容
     *
     * @param tips
     * @return
     */
    public TipsCenterPopwin setTips(String tips) {
        this.tips = tips;
        // Before onCreate the view is still null, so the text is only stored for onCreate to
        // apply; afterwards the visible text changes at once, which the other setters do not do.
        if (tvw_tips_content != null) {
            tvw_tips_content.setText(tips);
        }
        return this;
    }

    /**
     * 设置模式（该弹框由两个按钮或一个按钮构成）
     * ——控制按钮显隐：隐藏取消按钮使只剩一个确定按钮
     *
     * @return
     */
    public TipsCenterPopwin setConfirmMode() {
        this.styleMode = 1;
        return this;
    }

    /**
     * 设置取消按钮文字
     *
     * @param leftBtnText
     * @return
     */
    public TipsCenterPopwin setLeftBtnText(String leftBtnText) {
        this.cancel_text = leftBtnText;
        return this;
    }

    /**
     * 设置完成按钮文字
     *
     * @param rightBtnText
     * @return
     */
    public TipsCenterPopwin setRightBtnText(String rightBtnText) {
        this.confirm_text = rightBtnText;
        return this;
    }

    /**
     * 设置弹窗回调
     *
     * @param handlerListener
     * @return
     */
    public TipsCenterPopwin setHandlerListener(PopwinHandlerListener handlerListener) {
        this.handlerListener = handlerListener;
        return this;
    }
}
