/*
 * Connects SetShelfInfoActivity's view fields and click handlers to views found under a root view,
 * then releases them on unbind. The constructor runs the base toolbar binding first, then looks up
 * each required id, casts the view into its activity field, and wraps three clickable views in
 * debouncing listeners that call the matching activity method. Two colour resources are resolved
 * into int fields at the end. unbind reverses the work and may run only once per instance.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.activity;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.base.SPToolbarBaseActivity_ViewBinding;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.CurrentBrandRecycleView;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.DisProportionSetUpRecycleView;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.DisplaySelectImageList;

/**
 * Extending the toolbar base binding lets super bind the shared toolbar views before this class
 * binds its own.
 */
public class SetShelfInfoActivity_ViewBinding extends SPToolbarBaseActivity_ViewBinding {
  private SetShelfInfoActivity target;

  /**
   * Clickable views are kept here only so unbind can detach their listeners.
   */
  private View cltDisplayClassView;

  private View btnConfirmView;

  private View tvwSelectShelfView;

  public SetShelfInfoActivity_ViewBinding(SetShelfInfoActivity target) {
    // The window's decor view is used as root, so every id in the activity's layout can be found;
    // the content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SetShelfInfoActivity_ViewBinding(final SetShelfInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each findRequired call throws IllegalStateException naming the field when the id is missing
    // or the view has the wrong class, so a layout change breaks here at bind time instead of
    // leaving a null field.
    target.tvw_shelf_name = Utils.findRequiredViewAsType(source, R.id.tvw_shelf_name, "field 'tvw_shelf_name'", TextView.class);
    target.other_display_ll = Utils.findRequiredViewAsType(source, R.id.other_display_ll, "field 'other_display_ll'", RelativeLayout.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    // One lookup serves both the field and the click handler, and the description names both so a
    // failure message points at each use.
    view = Utils.findRequiredView(source, R.id.clt_display_class, "field 'clt_display_class' and method 'tvw_select_display_class_onClick'");
    target.clt_display_class = Utils.castView(view, R.id.clt_display_class, "field 'clt_display_class'", ConstraintLayout.class);
    cltDisplayClassView = view;
    // The debouncing listener drops clicks that arrive before its posted re-enable step runs, so a
    // fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter, so this listener holds the activity until
        // unbind removes it.
        target.tvw_select_display_class_onClick();
      }
    });
    target.tvw_display_class_name = Utils.findRequiredViewAsType(source, R.id.tvw_display_class_name, "field 'tvw_display_class_name'", TextView.class);
    target.clt_edt_dis = Utils.findRequiredViewAsType(source, R.id.clt_edt_dis, "field 'clt_edt_dis'", ConstraintLayout.class);
    target.cbx_set_proportion = Utils.findRequiredViewAsType(source, R.id.cbx_set_proportion, "field 'cbx_set_proportion'", CheckBox.class);
    target.rcv_current_brand = Utils.findRequiredViewAsType(source, R.id.rcv_current_brand, "field 'rcv_current_brand'", CurrentBrandRecycleView.class);
    target.rvw_proportionSetUp = Utils.findRequiredViewAsType(source, R.id.rvw_proportionSetUp, "field 'rvw_proportionSetUp'", DisProportionSetUpRecycleView.class);
    target.display_select_image_list = Utils.findRequiredViewAsType(source, R.id.display_select_image_list, "field 'display_select_image_list'", DisplaySelectImageList.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'btn_confirm_onClick'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_confirm_onClick();
      }
    });
    target.ll_upload_image = Utils.findRequiredViewAsType(source, R.id.ll_upload_image, "field 'll_upload_image'", LinearLayout.class);
    // Bound by method only: the activity has no field for this view, so tvwSelectShelfView is the
    // only reference to it.
    view = Utils.findRequiredView(source, R.id.tvw_select_shelf, "method 'tvw_select_shelf_onClick'");
    tvwSelectShelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvw_select_shelf_onClick();
      }
    });

    // Colours are resolved once into plain ints with the source view's context, so later resource
    // changes are not picked up until a new binding is made.
    Context context = source.getContext();
    target.cl_333333 = ContextCompat.getColor(context, R.color.cl_333333);
    target.cl_cccccc = ContextCompat.getColor(context, R.color.cl_cccccc);
  }

  @Override
  public void unbind() {
    SetShelfInfoActivity target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The colour ints are left as they are; only view references are cleared.
    target.tvw_shelf_name = null;
    target.other_display_ll = null;
    target.et_remark = null;
    target.clt_display_class = null;
    target.tvw_display_class_name = null;
    target.clt_edt_dis = null;
    target.cbx_set_proportion = null;
    target.rcv_current_brand = null;
    target.rvw_proportionSetUp = null;
    target.display_select_image_list = null;
    target.btn_confirm = null;
    target.ll_upload_image = null;

    // Each listener captures the activity, so it is removed to keep the views from holding the
    // activity after unbind.
    cltDisplayClassView.setOnClickListener(null);
    cltDisplayClassView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    tvwSelectShelfView.setOnClickListener(null);
    tvwSelectShelfView = null;

    // Base bindings are released last, after this class's own.
    super.unbind();
  }
}
