/*
 * Binds the title, text field and both buttons of popwin_custom_center into CustomCenterPopwin's
 * fields, and routes the buttons' clicks to its handlers. unbind clears all of them and may run
 * only once.
 */
package com.valvatro.wowcolourshelf.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;

public class CustomCenterPopwin_ViewBinding implements Unbinder {
  private CustomCenterPopwin target;

  private View view2131230780;

  private View view2131230782;

  public CustomCenterPopwin_ViewBinding(CustomCenterPopwin target) {
    this(target, target);
  }

  public CustomCenterPopwin_ViewBinding(final CustomCenterPopwin target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, quoting the field, when the id is absent or the
    // view has another class.
    target.tvw_title = Utils.findRequiredViewAsType(source, R.id.tvw_title, "field 'tvw_title'", TextView.class);
    target.edt_con = Utils.findRequiredViewAsType(source, R.id.edt_con, "field 'edt_con'", EditText.class);
    // One lookup serves both the field assignment and the click wiring.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'btn_cancel_onClick'");
    target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
    view2131230780 = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before its re-enable post
    // runs, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_cancel_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'btn_confirm_onClick'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    view2131230782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_confirm_onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Held locally so the popup's fields can be nulled after this.target is cleared; calling
    // unbind again throws.
    CustomCenterPopwin target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvw_title = null;
    target.edt_con = null;
    target.btn_cancel = null;
    target.btn_confirm = null;

    // Removing the listeners drops the last references from the buttons back to the popup.
    view2131230780.setOnClickListener(null);
    view2131230780 = null;
    view2131230782.setOnClickListener(null);
    view2131230782 = null;
  }
}
