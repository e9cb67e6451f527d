/*
 * Connects ShelfInventoryComparisonFragment to its inflated view. The constructor finds the two
 * horizontal scroll views and the two lists by id under source and stores them in the fragment's
 * fields, failing if an id is absent or has the wrong type. unbind sets all four fields back to
 * null and can run only once, throwing on a second call.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.view.InventoryComLeftRecycleView;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.view.InventoryComparisonRecycleView;
import com.valvatro.wowcolourshelf.view.ScrollListenerHorizontalScrollView;

public class ShelfInventoryComparisonFragment_ViewBinding implements Unbinder {
  private ShelfInventoryComparisonFragment target;

  /**
   * Unlike the activity bindings, only this two-argument form exists, so the caller must supply
   * the root view to search.
   */
  @UiThread
  public ShelfInventoryComparisonFragment_ViewBinding(ShelfInventoryComparisonFragment target,
      View source) {
    this.target = target;

    target.hsvw_right_list = Utils.findRequiredViewAsType(source, R.id.hsvw_right_list, "field 'hsvw_right_list'", ScrollListenerHorizontalScrollView.class);
    target.hsvw_header = Utils.findRequiredViewAsType(source, R.id.hsvw_header, "field 'hsvw_header'", ScrollListenerHorizontalScrollView.class);
    target.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", InventoryComparisonRecycleView.class);
    target.rcv_left_list = Utils.findRequiredViewAsType(source, R.id.rcv_left_list, "field 'rcv_left_list'", InventoryComLeftRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShelfInventoryComparisonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hsvw_right_list = null;
    target.hsvw_header = null;
    target.rcv_list = null;
    target.rcv_left_list = null;
  }
}
