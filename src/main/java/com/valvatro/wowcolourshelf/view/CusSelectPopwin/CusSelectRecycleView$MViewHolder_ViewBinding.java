/*
 * Fills a list row holder's label and check-mark fields by id from the row view, failing if either
 * view is missing or has the wrong type. unbind sets both fields back to null and throws if it is
 * called a second time.
 */
package com.valvatro.wowcolourshelf.view.CusSelectPopwin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;

public class CusSelectRecycleView$MViewHolder_ViewBinding implements Unbinder {
  private CusSelectRecycleView.MViewHolder target;

  public CusSelectRecycleView$MViewHolder_ViewBinding(CusSelectRecycleView.MViewHolder target,
      View source) {
    this.target = target;

    target.tvw_label = Utils.findRequiredViewAsType(source, R.id.tvw_label, "field 'tvw_label'", TextView.class);
    target.ivw_hook = Utils.findRequiredViewAsType(source, R.id.ivw_hook, "field 'ivw_hook'", ImageView.class);
  }

  @Override
  public void unbind() {
    CusSelectRecycleView.MViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvw_label = null;
    target.ivw_hook = null;
  }
}
