/*
 * Fills the popup's view fields from its inflated content and wires each action button to the
 * matching click method. The constructor looks up each id, casts it to the field's type, keeps
 * each clickable view, and attaches a debounced listener that calls back into the popup. `unbind`
 * reverses this: it nulls every field and detaches the listeners, and it can run only once. The
 * constructor also copies a width dimension into the popup.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.view;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;

/**
 * Keeps the popup and each clickable view so that `unbind` can clear fields and listeners after
 * construction.
 */
public class ShelfAddCropPopwin_ViewBinding implements Unbinder {
  private ShelfAddCropPopwin target;

  private View tvwCropView;

  private View tvwDeleteView;

  private View tvwAddArrowView;

  private View tvwScaleView;

  private View tvwEditView;

  private View tvStandardView;

  private View tvwWhirlingView;

  public ShelfAddCropPopwin_ViewBinding(ShelfAddCropPopwin target, View source) {
    this.target = target;

    // `pop_bg` is bound from the id `pop_cl`. `findRequiredView*` throws an IllegalStateException
    // naming the quoted field if the id is missing from the content.
    target.pop_bg = Utils.findRequiredViewAsType(source, R.id.pop_cl, "field 'pop_bg'", ConstraintLayout.class);
    target.view_point = Utils.findRequiredView(source, R.id.view_point, "field 'view_point'");
    target.tvw_shelf_name = Utils.findRequiredViewAsType(source, R.id.tvw_shelf_name, "field 'tvw_shelf_name'", TextView.class);
    View view;
    // Pattern used for each button: find the view, cast it to TextView (this throws if the type
    // differs), keep the raw view for `unbind`, and attach the click listener.
    view = Utils.findRequiredView(source, R.id.tvw_crop, "field 'tvw_crop' and method 'tvw_crop_onClick'");
    target.tvw_crop = Utils.castView(view, R.id.tvw_crop, "field 'tvw_crop'", TextView.class);
    tvwCropView = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives before the main thread
    // has handled the previous one, so a double tap fires the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvw_crop_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvw_delete, "field 'tvw_delete' and method 'tvw_delete_onClick'");
    target.tvw_delete = Utils.castView(view, R.id.tvw_delete, "field 'tvw_delete'", TextView.class);
    tvwDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvw_delete_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvw_add_arrow, "field 'tvw_add_arrow' and method 'tvw_add_arrow_onClick'");
    target.tvw_add_arrow = Utils.castView(view, R.id.tvw_add_arrow, "field 'tvw_add_arrow'", TextView.class);
    tvwAddArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvw_add_arrow_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvw_scale, "field 'tvw_scale' and method 'tvw_scale_onClick'");
    target.tvw_scale = Utils.castView(view, R.id.tvw_scale, "field 'tvw_scale'", TextView.class);
    tvwScaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvw_scale_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvw_edit, "field 'tvw_edit' and method 'tvw_edit_onClick'");
    target.tvw_edit = Utils.castView(view, R.id.tvw_edit, "field 'tvw_edit'", TextView.class);
    tvwEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvw_edit_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_standard, "field 'tv_standard' and method 'tv_standard_onClick'");
    target.tv_standard = Utils.castView(view, R.id.tv_standard, "field 'tv_standard'", TextView.class);
    tvStandardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_standard_onClick();
      }
    });
    // Separator lines are plain View fields with no click handling.
    target.view_line_2 = Utils.findRequiredView(source, R.id.view_line_2, "field 'view_line_2'");
    view = Utils.findRequiredView(source, R.id.tvw_whirling, "field 'tvw_whirling' and method 'tvw_whirling_onClick'");
    target.tvw_whirling = Utils.castView(view, R.id.tvw_whirling, "field 'tvw_whirling'", TextView.class);
    tvwWhirlingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvw_whirling_onClick();
      }
    });
    target.view_line_3 = Utils.findRequiredView(source, R.id.view_line_3, "field 'view_line_3'");
    target.view_line_4 = Utils.findRequiredView(source, R.id.view_line_4, "field 'view_line_4'");
    target.view_line_5 = Utils.findRequiredView(source, R.id.view_line_5, "field 'view_line_5'");
    target.view_line_6 = Utils.findRequiredView(source, R.id.view_line_6, "field 'view_line_6'");

    // `getDimension` returns a float in pixels, already scaled for the screen density.
    target.shelf_edit_crop_width = source.getContext().getResources().getDimension(R.dimen.shelf_edit_crop_width);
  }

  @Override
  public void unbind() {
    ShelfAddCropPopwin target = this.target;
    // A second `unbind` throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the popup's view fields are null, so `show` would fail with a
    // NullPointerException.
    target.pop_bg = null;
    target.view_point = null;
    target.tvw_shelf_name = null;
    target.tvw_crop = null;
    target.tvw_delete = null;
    target.tvw_add_arrow = null;
    target.tvw_scale = null;
    target.tvw_edit = null;
    target.tv_standard = null;
    target.view_line_2 = null;
    target.tvw_whirling = null;
    target.view_line_3 = null;
    target.view_line_4 = null;
    target.view_line_5 = null;
    target.view_line_6 = null;

    // Removing the listeners stops the views from holding a reference to the popup through the
    // inner listener classes.
    tvwCropView.setOnClickListener(null);
    tvwCropView = null;
    tvwDeleteView.setOnClickListener(null);
    tvwDeleteView = null;
    tvwAddArrowView.setOnClickListener(null);
    tvwAddArrowView = null;
    tvwScaleView.setOnClickListener(null);
    tvwScaleView = null;
    tvwEditView.setOnClickListener(null);
    tvwEditView = null;
    tvStandardView.setOnClickListener(null);
    tvStandardView = null;
    tvwWhirlingView.setOnClickListener(null);
    tvwWhirlingView = null;
  }
}
