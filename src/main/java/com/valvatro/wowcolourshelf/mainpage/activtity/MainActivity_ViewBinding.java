/*
 * Connects MainActivity to its layout. It looks up four required views by id, stores them in the
 * activity's fields, and routes taps on the settings icon to btn_setting_onClick through a
 * debouncing listener. The one-argument constructor binds against the window's decor view. unbind
 * clears those fields and the listener, and it can succeed only once.
 */
package com.valvatro.wowcolourshelf.mainpage.activtity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.setting.view.MainListRecycleView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind call is detected.
   */
  private MainActivity target;

  /**
   * Holds the settings icon so unbind can remove the listener set on it.
   */
  private View view7f080105;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.tvw_display_name = Utils.findRequiredViewAsType(source, R.id.tvw_display_name, "field 'tvw_display_name'", TextView.class);
    target.tvw_login_name = Utils.findRequiredViewAsType(source, R.id.tvw_login_name, "field 'tvw_login_name'", TextView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.rcv_main_list = Utils.findRequiredViewAsType(source, R.id.rcv_main_list, "field 'rcv_main_list'", MainListRecycleView.class);
    // A missing settings icon fails binding here, the same as the four required views above.
    view = Utils.findRequiredView(source, R.id.ivw_setting, "method 'btn_setting_onClick'");
    view7f080105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btn_setting_onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvw_display_name = null;
    target.tvw_login_name = null;
    target.tv_version = null;
    target.rcv_main_list = null;

    view7f080105.setOnClickListener(null);
    view7f080105 = null;
  }
}
