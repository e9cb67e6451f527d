/*
 * Links FeedbackVH's three TextViews to the views with the matching ids in the row, and clears
 * those fields again on unbind. findRequiredViewAsType throws if a view with that id is missing or
 * is not a TextView, naming the quoted field.
 */
package com.valvatro.wowcolourshelf.subclass.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;

public class SearchSubclassRecycleView$FeedbackVH_ViewBinding implements Unbinder {
  private SearchSubclassRecycleView.FeedbackVH target;

  @UiThread
  public SearchSubclassRecycleView$FeedbackVH_ViewBinding(SearchSubclassRecycleView.FeedbackVH target,
      View source) {
    this.target = target;

    target.tilte_tvw = Utils.findRequiredViewAsType(source, R.id.tilte_tvw, "field 'tilte_tvw'", TextView.class);
    target.feedback_time_tv = Utils.findRequiredViewAsType(source, R.id.feedback_time_tv, "field 'feedback_time_tv'", TextView.class);
    target.feedback_state_tv = Utils.findRequiredViewAsType(source, R.id.feedback_state_tv, "field 'feedback_state_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchSubclassRecycleView.FeedbackVH target = this.target;
    // target is nulled before the fields, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tilte_tvw = null;
    target.feedback_time_tv = null;
    target.feedback_state_tv = null;
  }
}
