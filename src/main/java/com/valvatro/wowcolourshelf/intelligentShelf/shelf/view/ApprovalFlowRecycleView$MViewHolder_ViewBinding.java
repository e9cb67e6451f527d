/*
 * Fills the four text fields of an ApprovalFlowRecycleView row holder from a view by id, throwing
 * if any id is absent. unbind clears them again and may run only once.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;

public class ApprovalFlowRecycleView$MViewHolder_ViewBinding implements Unbinder {
  private ApprovalFlowRecycleView.MViewHolder target;

  /**
   * source is the view searched for the four ids. Each found view must also be a TextView, or the
   * lookup fails naming the field.
   */
  public ApprovalFlowRecycleView$MViewHolder_ViewBinding(ApprovalFlowRecycleView.MViewHolder target,
      View source) {
    this.target = target;

    target.tvw_approval_label = Utils.findRequiredViewAsType(source, R.id.tvw_approval_label, "field 'tvw_approval_label'", TextView.class);
    target.tvw_approval_des = Utils.findRequiredViewAsType(source, R.id.tvw_approval_des, "field 'tvw_approval_des'", TextView.class);
    target.tvw_date = Utils.findRequiredViewAsType(source, R.id.tvw_date, "field 'tvw_date'", TextView.class);
    target.tvw_handle_by = Utils.findRequiredViewAsType(source, R.id.tvw_handle_by, "field 'tvw_handle_by'", TextView.class);
  }

  @Override
  public void unbind() {
    ApprovalFlowRecycleView.MViewHolder target = this.target;
    // Nulling target first makes a repeat call fail with IllegalStateException instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvw_approval_label = null;
    target.tvw_approval_des = null;
    target.tvw_date = null;
    target.tvw_handle_by = null;
  }
}
