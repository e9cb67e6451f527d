/*
 * Adds the two RecyclerViews, the count text and the confirm button on top of the toolbar binding.
 * super runs first, so the base fields are bound before these. The lookups are required, so a
 * missing id fails at bind time.
 */
package com.valvatro.wowcolourshelf.subclass.activtity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.base.SPToolbarBaseActivity_ViewBinding;
import com.valvatro.wowcolourshelf.R;

/**
 * Binds the two category lists, the count and the confirm button of SubclassSelectListActivity;
 * the toolbar is bound by the base binding.
 */
public class SubclassSelectListActivity_ViewBinding extends SPToolbarBaseActivity_ViewBinding {
  private SubclassSelectListActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View confirmClickView;

  public SubclassSelectListActivity_ViewBinding(SubclassSelectListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubclassSelectListActivity_ViewBinding(final SubclassSelectListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rcv_big_category = Utils.findRequiredViewAsType(source, R.id.rcv_big_category, "field 'rcv_big_category'", RecyclerView.class);
    target.rcv_small_category = Utils.findRequiredViewAsType(source, R.id.rcv_small_category, "field 'rcv_small_category'", RecyclerView.class);
    target.tvw_select_count = Utils.findRequiredViewAsType(source, R.id.tvw_select_count, "field 'tvw_select_count'", TextView.class);
    confirmClickView = Utils.findRequiredView(source, R.id.btn_confirm, "method 'btn_confirm_onClick'");
    // The debouncing listener drops repeated clicks that arrive before the previous click has been
    // handled, so confirm does not run twice in a row.
    confirmClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_confirm_onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SubclassSelectListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv_big_category = null;
    target.rcv_small_category = null;
    target.tvw_select_count = null;

    // Own fields and the listener are cleared before super.unbind, and a second unbind throws at
    // the target check above.
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;

    super.unbind();
  }
}
