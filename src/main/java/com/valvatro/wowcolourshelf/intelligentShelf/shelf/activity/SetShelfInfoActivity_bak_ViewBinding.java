/*
 * Connects SetShelfInfoActivity_bak's view fields and six click handlers to views found under a
 * root view, then releases them on unbind. The constructor runs the base toolbar binding first,
 * looks up every required id, casts each view into its activity field, and wraps each clickable
 * view in a debouncing listener that calls the matching activity method. Two colour resources are
 * resolved into int fields at the end. unbind may be called at most once; it nulls the fields,
 * detaches all six listeners and finally hands off to the base unbind.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.activity;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.base.SPToolbarBaseActivity_ViewBinding;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.DisProportionSetUpRecycleView;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.SelectShelfNumView;

/**
 * Extending the toolbar base binding means super binds the shared toolbar views before any field
 * of this class is set.
 */
public class SetShelfInfoActivity_bak_ViewBinding extends SPToolbarBaseActivity_ViewBinding {
  /**
   * Kept to detect a repeated unbind; cleared on the first call.
   */
  private SetShelfInfoActivity_bak target;

  /**
   * The six clickable views are kept only so unbind can detach their listeners; tvwSelectShelfView
   * has no matching activity field.
   */
  private View cltIpControlView;

  private View cltIpSelectView;

  private View cltDisplayClassView;

  private View cltGoodInStockView;

  private View btnConfirmView;

  private View tvwSelectShelfView;

  public SetShelfInfoActivity_bak_ViewBinding(SetShelfInfoActivity_bak target) {
    // The decor view is the search root, so any id in the window's layout is reachable, but only
    // after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public SetShelfInfoActivity_bak_ViewBinding(final SetShelfInfoActivity_bak target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent or
    // the view is not the requested class, so layout edits fail at bind time.
    target.tvw_shelf_name = Utils.findRequiredViewAsType(source, R.id.tvw_shelf_name, "field 'tvw_shelf_name'", TextView.class);
    target.other_display_ll = Utils.findRequiredViewAsType(source, R.id.other_display_ll, "field 'other_display_ll'", RelativeLayout.class);
    // view4 is taken as a plain View with no cast, so any view type under that id is accepted.
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    // The clickable container is also stored as a field, and a failed lookup's message names both
    // the field and its handler.
    view = Utils.findRequiredView(source, R.id.clt_ip_control, "field 'clt_ip_control' and method 'clt_ip_control_onClick'");
    target.clt_ip_control = Utils.castView(view, R.id.clt_ip_control, "field 'clt_ip_control'", ConstraintLayout.class);
    cltIpControlView = view;
    // The debouncing listener ignores clicks that come before its posted re-enable step runs, so a
    // rapid double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the final target parameter and so keeps the activity reachable
        // until unbind removes it.
        target.clt_ip_control_onClick();
      }
    });
    // Clicks anywhere on the clt_ip_select container go to tvw_select_ip_onClick; the name text
    // views bound below get no handler of their own.
    view = Utils.findRequiredView(source, R.id.clt_ip_select, "field 'clt_ip_select' and method 'tvw_select_ip_onClick'");
    target.clt_ip_select = Utils.castView(view, R.id.clt_ip_select, "field 'clt_ip_select'", ConstraintLayout.class);
    cltIpSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvw_select_ip_onClick();
      }
    });
    target.tvw_ip_control_name = Utils.findRequiredViewAsType(source, R.id.tvw_ip_control_name, "field 'tvw_ip_control_name'", TextView.class);
    target.tvw_select_ip_name = Utils.findRequiredViewAsType(source, R.id.tvw_select_ip_name, "field 'tvw_select_ip_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clt_display_class, "field 'clt_display_class' and method 'tvw_select_display_class_onClick'");
    target.clt_display_class = Utils.castView(view, R.id.clt_display_class, "field 'clt_display_class'", ConstraintLayout.class);
    cltDisplayClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvw_select_display_class_onClick();
      }
    });
    target.tvw_display_class_name = Utils.findRequiredViewAsType(source, R.id.tvw_display_class_name, "field 'tvw_display_class_name'", TextView.class);
    // view_select_num must be a SelectShelfNumView, so swapping in another view type in the layout
    // fails the cast here.
    target.view_select_num = Utils.findRequiredViewAsType(source, R.id.view_select_num, "field 'view_select_num'", SelectShelfNumView.class);
    target.clt_edt_dis = Utils.findRequiredViewAsType(source, R.id.clt_edt_dis, "field 'clt_edt_dis'", ConstraintLayout.class);
    target.cbx_set_proportion = Utils.findRequiredViewAsType(source, R.id.cbx_set_proportion, "field 'cbx_set_proportion'", CheckBox.class);
    // Taps on the whole clt_goodInStock container reach clt_goodInStock_onClick.
    view = Utils.findRequiredView(source, R.id.clt_goodInStock, "field 'clt_goodInStock' and method 'clt_goodInStock_onClick'");
    target.clt_goodInStock = Utils.castView(view, R.id.clt_goodInStock, "field 'clt_goodInStock'", ConstraintLayout.class);
    cltGoodInStockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clt_goodInStock_onClick();
      }
    });
    target.tvw_goodInStock_name = Utils.findRequiredViewAsType(source, R.id.tvw_goodInStock_name, "field 'tvw_goodInStock_name'", TextView.class);
    target.rvw_proportionSetUp = Utils.findRequiredViewAsType(source, R.id.rvw_proportionSetUp, "field 'rvw_proportionSetUp'", DisProportionSetUpRecycleView.class);
    // The image container and its two ImageViews are bound as fields only; no click handler is
    // attached to them here.
    target.clt_add_img = Utils.findRequiredViewAsType(source, R.id.clt_add_img, "field 'clt_add_img'", ConstraintLayout.class);
    target.ivw_add_img = Utils.findRequiredViewAsType(source, R.id.ivw_add_img, "field 'ivw_add_img'", ImageView.class);
    target.ivw_show_pic = Utils.findRequiredViewAsType(source, R.id.ivw_show_pic, "field 'ivw_show_pic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'btn_confirm_onClick'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_confirm_onClick();
      }
    });
    // Bound by method only, so this View is kept in tvwSelectShelfView purely for later listener
    // removal.
    view = Utils.findRequiredView(source, R.id.tvw_select_shelf, "method 'tvw_select_shelf_onClick'");
    tvwSelectShelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvw_select_shelf_onClick();
      }
    });

    // Both colours become plain ints resolved with the source view's context, so later resource
    // changes are not picked up by this binding.
    Context context = source.getContext();
    target.cl_333333 = ContextCompat.getColor(context, R.color.cl_333333);
    target.cl_cccccc = ContextCompat.getColor(context, R.color.cl_cccccc);
  }

  @Override
  public void unbind() {
    SetShelfInfoActivity_bak target = this.target;
    // Calling unbind twice throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All view fields, including view4 and the image views, are nulled; the colour ints stay set.
    target.tvw_shelf_name = null;
    target.other_display_ll = null;
    target.view4 = null;
    target.et_remark = null;
    target.clt_ip_control = null;
    target.clt_ip_select = null;
    target.tvw_ip_control_name = null;
    target.tvw_select_ip_name = null;
    target.clt_display_class = null;
    target.tvw_display_class_name = null;
    target.view_select_num = null;
    target.clt_edt_dis = null;
    target.cbx_set_proportion = null;
    target.clt_goodInStock = null;
    target.tvw_goodInStock_name = null;
    target.rvw_proportionSetUp = null;
    target.clt_add_img = null;
    target.ivw_add_img = null;
    target.ivw_show_pic = null;
    target.btn_confirm = null;

    // Each of the six listeners holds the activity, so removing them stops the views from keeping
    // it alive after unbind.
    cltIpControlView.setOnClickListener(null);
    cltIpControlView = null;
    cltIpSelectView.setOnClickListener(null);
    cltIpSelectView = null;
    cltDisplayClassView.setOnClickListener(null);
    cltDisplayClassView = null;
    cltGoodInStockView.setOnClickListener(null);
    cltGoodInStockView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    tvwSelectShelfView.setOnClickListener(null);
    tvwSelectShelfView = null;

    // The base binding is released only after every field and listener of this class is cleared.
    super.unbind();
  }
}
