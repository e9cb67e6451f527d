/*
 * Binds PlanarGraphFragment's shelf-plane layout and floor list to views looked up by id in the
 * given root, and clears both fields on unbind.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.ShelfLevelRecycleView;

public class PlanarGraphFragment_ViewBinding implements Unbinder {
  private PlanarGraphFragment target;

  @UiThread
  public PlanarGraphFragment_ViewBinding(PlanarGraphFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // mismatch fails here.
    target.clt_shelf_plane = Utils.findRequiredViewAsType(source, R.id.clt_shelf_plane, "field 'clt_shelf_plane'", ConstraintLayout.class);
    target.rvw_shelfLevel = Utils.findRequiredViewAsType(source, R.id.rvw_shelfLevel, "field 'rvw_shelfLevel'", ShelfLevelRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanarGraphFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clt_shelf_plane = null;
    target.rvw_shelfLevel = null;
  }
}
