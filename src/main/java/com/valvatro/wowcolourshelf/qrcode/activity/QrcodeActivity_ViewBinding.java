/*
 * Looks up QrcodeActivity's views inside a source view, which defaults to the window's decor view,
 * and stores them in the activity's package-private fields. Clicks are wired through Butter
 * Knife's DebouncingOnClickListener to the activity's *_onClick methods, which drops repeated
 * clicks that arrive together. It also loads one colour and two strings from resources. unbind
 * clears the fields and detaches the listeners, and can run only once.
 */
package com.valvatro.wowcolourshelf.qrcode.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.valvatro.wowcolourshelf.R;

public class QrcodeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here means the bindings are already cleared.
     */
    private QrcodeActivity target;

    /**
     * Kept only so unbind can remove their click listeners; view_back and btn_confirm have no
     * field on the activity.
     */
    private View boundViewCltInputCode;
    private View boundViewTvwTitle;
    private View boundViewTvwInputNum;
    private View boundViewBack;
    private View boundViewBtnConfirm;

    /**
     * Searches the whole window, so every id must exist somewhere in the activity's layout.
     */
    public QrcodeActivity_ViewBinding(QrcodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public QrcodeActivity_ViewBinding(final QrcodeActivity target, View source) {
        this.target = target;

        View view;
        // Butter Knife throws IllegalStateException, quoting the given description, if the id is
        // absent or the view has another type.
        target.view_zxing = Utils.findRequiredViewAsType(source, R.id.view_zxing, "field 'view_zxing'", ZXingView.class);
        view = Utils.findRequiredView(source, R.id.clt_input_code, "field 'clt_input_code' and method 'clt_input_code_onClick'");
        target.clt_input_code = Utils.castView(view, R.id.clt_input_code, "field 'clt_input_code'", ConstraintLayout.class);
        boundViewCltInputCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clt_input_code_onClick(p0);
            }
        });
        target.clt_title_bg = Utils.findRequiredViewAsType(source, R.id.clt_title_bg, "field 'clt_title_bg'", ConstraintLayout.class);
        // QrcodeActivity.initView later replaces this listener with its own, so this doClick does
        // not run once initView has finished.
        view = Utils.findRequiredView(source, R.id.tvw_title, "field 'tvw_title' and method 'tvw_title_onClick'");
        target.tvw_title = Utils.castView(view, R.id.tvw_title, "field 'tvw_title'", TextView.class);
        boundViewTvwTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvw_title_onClick();
            }
        });
        target.ivw_triangle = Utils.findRequiredViewAsType(source, R.id.ivw_triangle, "field 'ivw_triangle'", ImageView.class);
        target.edt_input_num = Utils.findRequiredViewAsType(source, R.id.edt_input_num, "field 'edt_input_num'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvw_input_num, "field 'tvw_input_num' and method 'tvw_input_num_onClick'");
        target.tvw_input_num = Utils.castView(view, R.id.tvw_input_num, "field 'tvw_input_num'", TextView.class);
        boundViewTvwInputNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvw_input_num_onClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.view_back, "method 'view_back_onClick'");
        boundViewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.view_back_onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'btn_confirm_onClick'");
        boundViewBtnConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_confirm_onClick();
            }
        });

        // Resources come from the source view's context, which for the one-argument constructor is
        // the activity itself.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.cl_e6282828 = ContextCompat.getColor(context, R.color.cl_e6282828);
        target.label_hint_scode_enter_code = res.getString(R.string.label_hint_scode_enter_code);
        target.tips_not_distinguish_code = res.getString(R.string.tips_not_distinguish_code);
    }

    @Override
    public void unbind() {
        // A second call throws. After the first call the activity's view fields are null, so
        // activity code that runs afterwards must not touch them.
        QrcodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view_zxing = null;
        target.clt_input_code = null;
        target.clt_title_bg = null;
        target.tvw_title = null;
        target.ivw_triangle = null;
        target.edt_input_num = null;
        target.tvw_input_num = null;

        boundViewCltInputCode.setOnClickListener(null);
        boundViewCltInputCode = null;
        boundViewTvwTitle.setOnClickListener(null);
        boundViewTvwTitle = null;
        boundViewTvwInputNum.setOnClickListener(null);
        boundViewTvwInputNum = null;
        boundViewBack.setOnClickListener(null);
        boundViewBack = null;
        boundViewBtnConfirm.setOnClickListener(null);
        boundViewBtnConfirm = null;
    }
}
