/*
 * Wires the popup's three text views and its stock list to their ids in source, and unbind sets
 * all four fields back to null. The one-argument constructor uses the popup itself as source, so
 * these ids must be in the popup's layout.
 */
package com.valvatro.wowcolourshelf.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.ClassCalibrationRecycleView;

public class SingleProductInfoCenterPopupView_ViewBinding implements Unbinder {
  private SingleProductInfoCenterPopupView target;

  public SingleProductInfoCenterPopupView_ViewBinding(SingleProductInfoCenterPopupView target) {
    this(target, target);
  }

  public SingleProductInfoCenterPopupView_ViewBinding(SingleProductInfoCenterPopupView target,
                                                      View source) {
    this.target = target;

    target.inventoryTypeTv = Utils.findRequiredViewAsType(source, R.id.inventoryType_tv, "field 'inventoryTypeTv'", TextView.class);
    target.totalNumTv = Utils.findRequiredViewAsType(source, R.id.totalNum_tv, "field 'totalNumTv'", TextView.class);
    target.tvw_title = Utils.findRequiredViewAsType(source, R.id.tvw_title, "field 'tvw_title'", TextView.class);
    // Must be a ClassCalibrationRecycleView, because the popup calls setMaxHeight on it; the
    // lookup throws if the view at this id has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.inventory_list_rv, "field 'recyclerView'", ClassCalibrationRecycleView.class);
  }

  @Override
  public void unbind() {
    SingleProductInfoCenterPopupView target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inventoryTypeTv = null;
    target.totalNumTv = null;
    target.tvw_title = null;
    target.recyclerView = null;
  }
}
