/*
 * Binds the title, number field and both buttons of popwin_center_input_num into
 * CenterInputNumPopwin's fields, and routes the two buttons' clicks to its handlers. unbind
 * reverses both, nulling the fields and the listeners, and may run only once.
 */
package com.valvatro.wowcolourshelf.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.AddMinusNumView;

public class CenterInputNumPopwin_ViewBinding implements Unbinder {
  private CenterInputNumPopwin target;

  private View view2131230780;

  private View view2131230782;

  public CenterInputNumPopwin_ViewBinding(CenterInputNumPopwin target) {
    this(target, target);
  }

  public CenterInputNumPopwin_ViewBinding(final CenterInputNumPopwin target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the field, if the id is missing
    // or the view is of another type.
    target.tvw_title = Utils.findRequiredViewAsType(source, R.id.tvw_title, "field 'tvw_title'", TextView.class);
    target.view_add_num = Utils.findRequiredViewAsType(source, R.id.view_add_num, "field 'view_add_num'", AddMinusNumView.class);
    // The button view is looked up once and used twice: as the field, after castView checks its
    // class, and as the click source.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'btn_cancel_onClick'");
    target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
    // Kept so unbind can detach the listener.
    view2131230780 = view;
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
    // Copied to a local so the popup's fields can still be cleared after this.target is nulled; a
    // second call throws before anything is cleared.
    CenterInputNumPopwin target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvw_title = null;
    target.view_add_num = null;
    target.btn_cancel = null;
    target.btn_confirm = null;

    view2131230780.setOnClickListener(null);
    view2131230780 = null;
    view2131230782.setOnClickListener(null);
    view2131230782 = null;
  }
}
