/*
 * Binds the approval-process row holder's five text fields to the views with matching ids inside
 * the row's root view, and clears them again on unbind. The constructor looks up each id with
 * ButterKnife's findRequiredViewAsType, which throws when a view is absent or has a different
 * type, so the layout must contain all five ids. unbind works once: it nulls the target first, so
 * a second call throws instead of clearing twice.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;

public class SearchApprovalRecycleView$ApprovalProcessVH_ViewBinding implements Unbinder {
  private SearchApprovalRecycleView.ApprovalProcessVH target;

  @UiThread
  public SearchApprovalRecycleView$ApprovalProcessVH_ViewBinding(SearchApprovalRecycleView.ApprovalProcessVH target,
      View source) {
    this.target = target;

    // Each lookup writes straight into the holder's package-visible field, which is why those
    // fields in SearchApprovalRecycleView cannot be private.
    target.tvw_title = Utils.findRequiredViewAsType(source, R.id.tvw_title, "field 'tvw_title'", TextView.class);
    target.tvw_date = Utils.findRequiredViewAsType(source, R.id.tvw_date, "field 'tvw_date'", TextView.class);
    target.tvw_status = Utils.findRequiredViewAsType(source, R.id.tvw_status, "field 'tvw_status'", TextView.class);
    target.tvw_relaunch = Utils.findRequiredViewAsType(source, R.id.tvw_relaunch, "field 'tvw_relaunch'", TextView.class);
    target.tvw_control = Utils.findRequiredViewAsType(source, R.id.tvw_control, "field 'tvw_control'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchApprovalRecycleView.ApprovalProcessVH target = this.target;
    // The target being null is the sole marker of an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvw_title = null;
    target.tvw_date = null;
    target.tvw_status = null;
    target.tvw_relaunch = null;
    target.tvw_control = null;
  }
}
