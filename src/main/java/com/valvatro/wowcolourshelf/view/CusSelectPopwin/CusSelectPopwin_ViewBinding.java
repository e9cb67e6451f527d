/*
 * Fills the popup's layout, title and list view fields by id from a root view, failing at once if
 * any required view is missing or has the wrong type. unbind clears the same fields and may run
 * only once.
 */
package com.valvatro.wowcolourshelf.view.CusSelectPopwin;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;

public class CusSelectPopwin_ViewBinding implements Unbinder {
  private CusSelectPopwin target;

  public CusSelectPopwin_ViewBinding(CusSelectPopwin target) {
    // With one argument, the popup itself is used as the root view for the lookups.
    this(target, target);
  }

  public CusSelectPopwin_ViewBinding(CusSelectPopwin target, View source) {
    this.target = target;

    target.clt_layout = Utils.findRequiredViewAsType(source, R.id.clt_layout, "field 'clt_layout'", ConstraintLayout.class);
    target.tvw_title = Utils.findRequiredViewAsType(source, R.id.tvw_title, "field 'tvw_title'", TextView.class);
    target.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", CusSelectRecycleView.class);
  }

  @Override
  public void unbind() {
    CusSelectPopwin target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clt_layout = null;
    target.tvw_title = null;
    target.rcv_list = null;
  }
}
