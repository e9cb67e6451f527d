/*
 * Binds the calibration fragment's views from an inflated layout and connects two tap targets to
 * its handlers. The constructor looks up each view by id and fails if a required one is missing or
 * has the wrong type. It then attaches debouncing listeners that call tvw_class_num_onClick and
 * tvw_class_stock_onClick. unbind undoes all of this and may run only once.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.ClassCalibrationRecycleView;
import com.valvatro.wowcolourshelf.view.CustomUpDownFilterView;

public class ShelfClassCalibrationFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can null the fragment's fields; it is set to null during unbind, which is how a
   * second call is detected.
   */
  private ShelfClassCalibrationFragment target;

  /**
   * Holds the view whose listener calls tvw_class_num_onClick, so unbind can detach that listener
   * later.
   */
  private View view2131231458;

  /**
   * Holds the view whose listener calls tvw_class_stock_onClick, for the same reason.
   */
  private View view2131231341;

  public ShelfClassCalibrationFragment_ViewBinding(final ShelfClassCalibrationFragment target,
      View source) {
    this.target = target;

    View view;
    target.rvw_class = Utils.findRequiredViewAsType(source, R.id.rvw_class, "field 'rvw_class'", ClassCalibrationRecycleView.class);
    target.filter_num = Utils.findRequiredViewAsType(source, R.id.filter_num, "field 'filter_num'", CustomUpDownFilterView.class);
    target.filter_stock = Utils.findRequiredViewAsType(source, R.id.filter_stock, "field 'filter_stock'", CustomUpDownFilterView.class);
    target.tvw_update_time = Utils.findRequiredViewAsType(source, R.id.tvw_update_time, "field 'tvw_update_time'", TextView.class);
    target.view_no_data = Utils.findRequiredView(source, R.id.view_no_data, "field 'view_no_data'");
    target.clt_title = Utils.findRequiredView(source, R.id.clt_title, "field 'clt_title'");
    target.btn_add_store_shelf = Utils.findRequiredViewAsType(source, R.id.btn_add_store_shelf, "field 'btn_add_store_shelf'", Button.class);
    // view_click_num has no field on the fragment; it is looked up only so a listener can be
    // attached to it.
    view = Utils.findRequiredView(source, R.id.view_click_num, "method 'tvw_class_num_onClick'");
    view2131231458 = view;
    // The debouncing listener keeps a quick double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvw_class_num_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvw_class_stock, "method 'tvw_class_stock_onClick'");
    view2131231341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvw_class_stock_onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ShelfClassCalibrationFragment target = this.target;
    // A second unbind throws instead of doing nothing, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvw_class = null;
    target.filter_num = null;
    target.filter_stock = null;
    target.tvw_update_time = null;
    target.view_no_data = null;
    target.clt_title = null;
    target.btn_add_store_shelf = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // anonymous listeners that capture the fragment.
    view2131231458.setOnClickListener(null);
    view2131231458 = null;
    view2131231341.setOnClickListener(null);
    view2131231341 = null;
  }
}
