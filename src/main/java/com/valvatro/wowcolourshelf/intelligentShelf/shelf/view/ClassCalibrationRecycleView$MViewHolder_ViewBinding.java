/*
 * Assigns the name, SKU, quantity and stock text fields of a ClassCalibrationRecycleView row
 * holder from a view by id, throwing if an id is missing. unbind clears them.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;

public class ClassCalibrationRecycleView$MViewHolder_ViewBinding implements Unbinder {
  private ClassCalibrationRecycleView.MViewHolder target;

  /**
   * Each lookup also checks that the view is a TextView, failing with the field name in the
   * message if not.
   */
  public ClassCalibrationRecycleView$MViewHolder_ViewBinding(ClassCalibrationRecycleView.MViewHolder target,
      View source) {
    this.target = target;

    target.tvw_class_name = Utils.findRequiredViewAsType(source, R.id.tvw_class_name, "field 'tvw_class_name'", TextView.class);
    target.tvw_class_sku = Utils.findRequiredViewAsType(source, R.id.tvw_class_sku, "field 'tvw_class_sku'", TextView.class);
    target.tvw_class_quantity = Utils.findRequiredViewAsType(source, R.id.tvw_class_quantity, "field 'tvw_class_quantity'", TextView.class);
    target.tvw_class_stock = Utils.findRequiredViewAsType(source, R.id.tvw_class_stock, "field 'tvw_class_stock'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassCalibrationRecycleView.MViewHolder target = this.target;
    // Only one unbind is allowed per binding, and nulling target enforces it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvw_class_name = null;
    target.tvw_class_sku = null;
    target.tvw_class_quantity = null;
    target.tvw_class_stock = null;
  }
}
