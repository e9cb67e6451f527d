/*
 * ButterKnife-style binder for SettingActivity. The constructor first lets the toolbar base binder
 * run, then finds each required view by id under the source view and writes it into the activity's
 * fields. It attaches DebouncingOnClickListeners, which drop rapid repeat clicks, that forward to
 * the matching *_onClick methods, and it loads the up-to-date tip string from resources. unbind
 * undoes this: it clears the activity fields, detaches every listener and finally calls the base
 * unbind.
 */
package com.valvatro.wowcolourshelf.setting.activity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.base.SPToolbarBaseActivity_ViewBinding;

public class SettingActivity_ViewBinding extends SPToolbarBaseActivity_ViewBinding {
    /**
     * Set to null by unbind, which marks the binding as cleared.
     */
    private SettingActivity target;

    /**
     * Clicked views are kept only so that unbind can remove their listeners.
     */
    private View messageSettingView;
    private View buildCodeView;
    private View changeStoreView;
    private View resetPasswordView;
    private View loginOutView;


    public SettingActivity_ViewBinding(SettingActivity target) {
        // Without an explicit root, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        // The base binder runs first, so the toolbar bindings exist before this class adds its
        // own.
        super(target, source);

        this.target = target;

        // findRequiredView throws if the id is missing from the layout, and the description text
        // goes into that error.
        View view = Utils.findRequiredView(source, R.id.tvw_message_setting, "field 'tvw_message_setting' and method 'tvw_message_setting_onClick'");
        target.tvw_message_setting = Utils.castView(view, R.id.tvw_message_setting, "field 'tvw_message_setting'", TextView.class);
        messageSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvw_message_setting_onClick();
            }
        });
        target.tvw_msg_setting = Utils.findRequiredViewAsType(source, R.id.tvw_msg_setting, "field 'tvw_msg_setting'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvw_build_code, "field 'tvw_build_code' and method 'tvw_build_code_onClick'");
        target.tvw_build_code = Utils.castView(view, R.id.tvw_build_code, "field 'tvw_build_code'", TextView.class);
        buildCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvw_build_code_onClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_change_store, "field 'tv_change_store' and method 'tv_change_store_onClick'");
        target.tv_change_store = Utils.castView(view, R.id.tv_change_store, "field 'tv_change_store'", TextView.class);
        changeStoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_change_store_onClick();
            }
        });
        target.tv_store_name = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
        target.view_point = Utils.findRequiredView(source, R.id.view_point, "field 'view_point'");
        target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
        // Reset password and logout only get click handlers; the activity has no fields for these
        // views.
        view = Utils.findRequiredView(source, R.id.tvw_reset_password, "method 'tvw_reset_password_onClick'");
        resetPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvw_reset_password_onClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login_out, "method 'btn_login_out_onClick'");
        loginOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_login_out_onClick();
            }
        });


        // The string is resolved through the source view's context, so the activity holds it
        // before any click.
        Context context = source.getContext();
        target.tip_is_new_version = context.getResources().getString(R.string.tip_is_new_version);
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // A second unbind fails here instead of dereferencing the cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvw_message_setting = null;
        target.tvw_msg_setting = null;
        target.tvw_build_code = null;
        target.tv_change_store = null;
        target.tv_store_name = null;
        target.view_point = null;
        target.view4 = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        messageSettingView.setOnClickListener(null);
        messageSettingView = null;
        buildCodeView.setOnClickListener(null);
        buildCodeView = null;
        changeStoreView.setOnClickListener(null);
        changeStoreView= null;
        resetPasswordView.setOnClickListener(null);
        resetPasswordView = null;
        loginOutView.setOnClickListener(null);
        loginOutView = null;

        // The base unbind runs last, after this class has cleared its own bindings.
        super.unbind();
    }

}
