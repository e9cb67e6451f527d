/*
 * Connects ClassCalibrationFragment to its inflated layout: it fills the three view fields and
 * sends clicks on the add-shelf button to btn_add_store_shelf_onClick. unbind clears the fields
 * and the listener again.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.fragment;

import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.ShelfLevelRecycleView;

public class ClassCalibrationFragment_ViewBinding implements Unbinder {
  private ClassCalibrationFragment target;

  /**
   * Kept so unbind can remove the click listener from the same button.
   */
  private View view7f08003b;

  public ClassCalibrationFragment_ViewBinding(final ClassCalibrationFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain all these ids.
    target.clt_shelf_plane = Utils.findRequiredViewAsType(source, R.id.clt_shelf_plane, "field 'clt_shelf_plane'", ConstraintLayout.class);
    target.rvw_shelfLevel = Utils.findRequiredViewAsType(source, R.id.rvw_shelfLevel, "field 'rvw_shelfLevel'", ShelfLevelRecycleView.class);
    target.view_no_data = Utils.findRequiredView(source, R.id.view_no_data, "field 'view_no_data'");
    view = Utils.findRequiredView(source, R.id.btn_add_store_shelf, "method 'btn_add_store_shelf_onClick'");
    view7f08003b = view;
    // DebouncingOnClickListener drops taps that repeat too quickly, so a fast double tap starts
    // only one approval check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_add_store_shelf_onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ClassCalibrationFragment target = this.target;
    // Unbinding twice throws; after the first call the fragment's fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clt_shelf_plane = null;
    target.rvw_shelfLevel = null;
    target.view_no_data = null;

    view7f08003b.setOnClickListener(null);
    view7f08003b = null;
  }
}
