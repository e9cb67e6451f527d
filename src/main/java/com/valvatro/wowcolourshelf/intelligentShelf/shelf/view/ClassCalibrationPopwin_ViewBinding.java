/*
 * Attaches a ClassCalibrationPopwin to its layout. The constructor fills the list, both filter
 * headers and the time label by id, and wires two clickable views to the popup's quantity and
 * stock handlers through debouncing listeners. unbind nulls those fields and removes the
 * listeners, and it throws if called a second time.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.view.CustomUpDownFilterView;

public class ClassCalibrationPopwin_ViewBinding implements Unbinder {
  private ClassCalibrationPopwin target;

  private View viewClickNum;

  private View viewClickStock;

  /**
   * Uses the popup as both target and search root for the ids.
   */
  public ClassCalibrationPopwin_ViewBinding(ClassCalibrationPopwin target) {
    this(target, target);
  }

  public ClassCalibrationPopwin_ViewBinding(final ClassCalibrationPopwin target, View source) {
    this.target = target;

    View view;
    target.rvw_class = Utils.findRequiredViewAsType(source, R.id.rvw_class, "field 'rvw_class'", ClassCalibrationRecycleView.class);
    target.filter_num = Utils.findRequiredViewAsType(source, R.id.filter_num, "field 'filter_num'", CustomUpDownFilterView.class);
    target.filter_stock = Utils.findRequiredViewAsType(source, R.id.filter_stock, "field 'filter_stock'", CustomUpDownFilterView.class);
    target.tvw_update_time = Utils.findRequiredViewAsType(source, R.id.tvw_update_time, "field 'tvw_update_time'", TextView.class);
    // The quantity toggle listens on view_click_num rather than on filter_num, so the tap area is
    // whatever that view covers in the layout.
    view = Utils.findRequiredView(source, R.id.view_click_num, "method 'tvw_class_num_onClick'");
    viewClickNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvw_class_num_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvw_class_stock, "method 'tvw_class_stock_onClick'");
    viewClickStock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvw_class_stock_onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ClassCalibrationPopwin target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvw_class = null;
    target.filter_num = null;
    target.filter_stock = null;
    target.tvw_update_time = null;

    // Listeners are removed before the references are dropped, so later taps cannot reach a popup
    // whose fields are null.
    viewClickNum.setOnClickListener(null);
    viewClickNum = null;
    viewClickStock.setOnClickListener(null);
    viewClickStock = null;
  }
}
