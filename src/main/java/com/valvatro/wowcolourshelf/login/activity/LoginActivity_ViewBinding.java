/*
 * Connects LoginActivity to its layout: finds the four required views, gives the login button and
 * the title image debounced click listeners that call the activity's handlers, and loads the two
 * hint strings. unbind reverses this by clearing the view fields and the listeners.
 */
package com.valvatro.wowcolourshelf.login.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginButtonView;

  private View titleView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Without an explicit source view, the activity window's decor view is searched, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(
          final LoginActivity target,
          View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is missing or has another type, with the quoted
    // field name in the message.
    target.ivw_img = Utils.findRequiredViewAsType(source, R.id.ivw_img, "field 'ivw_img'", ImageView.class);
    target.edt_user_name = Utils.findRequiredViewAsType(source, R.id.edt_user_name, "field 'edt_user_name'", EditText.class);
    target.edt_pwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edt_pwd'", EditText.class);
    target.eye = Utils.findRequiredViewAsType(source, R.id.eye_cb, "field 'eye'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'btn_login_onClick'");
    loginButtonView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not submit the login
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_login_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivw_title, "method 'ivw_title_onClick'");
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivw_title_onClick();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // The strings come from the source view's context resources.
    target.label_hint_account = res.getString(R.string.label_hint_account);
    target.label_hint_pwd = res.getString(R.string.label_hint_pwd);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind call fails fast instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the views and listeners are cleared; the two hint strings stay set on the activity.
    target.ivw_img = null;
    target.edt_user_name = null;
    target.edt_pwd = null;
    target.eye = null;

    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    titleView.setOnClickListener(null);
    titleView = null;
  }
}
