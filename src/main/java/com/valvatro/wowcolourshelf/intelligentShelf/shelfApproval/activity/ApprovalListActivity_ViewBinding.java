/*
 * Binds ApprovalListActivity's views by id, after its toolbar base class binds its own, and wires
 * the search icon's click to view_img_right_onClick. unbind clears the fields and the listener,
 * then lets the base class clear its own.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.base.SPToolbarBaseActivity_ViewBinding;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.ShelfInfoRecycleView;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.view.ApprovalTopTabView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ApprovalListActivity_ViewBinding extends SPToolbarBaseActivity_ViewBinding {
  private ApprovalListActivity target;

  private View viewImgRightView;

  public ApprovalListActivity_ViewBinding(ApprovalListActivity target) {
    // With no root view given, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ApprovalListActivity_ViewBinding(final ApprovalListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails at bind time if the layout lacks this id. The found view is kept so
    // unbind can detach its listener.
    target.view_img_right = Utils.castView(view = Utils.findRequiredView(source, R.id.view_img_right, "field 'view_img_right' and method 'view_img_right_onClick'"), R.id.view_img_right, "field 'view_img_right'", ImageView.class);
    viewImgRightView = view;
    // DebouncingOnClickListener drops repeat clicks that come in too quickly, so a double tap
    // opens the search screen only once.
    view.setOnClickListener(new DebouncingOnClickListener(){
      @Override
      public void doClick(View p0) {
        target.view_img_right_onClick();
      }
    });
    target.tabView = Utils.findRequiredViewAsType(source, R.id.view_tab, "field 'tabView'", ApprovalTopTabView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.view_shelfInfo_list = Utils.findRequiredViewAsType(source, R.id.view_shelfInfo_list, "field 'view_shelfInfo_list'", ShelfInfoRecycleView.class);
    target.view_empty = Utils.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
  }

  @Override
  public void unbind() {
    ApprovalListActivity target = this.target;
    // A second unbind call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_img_right = null;
    target.tabView = null;
    target.refresh_layout = null;
    target.view_shelfInfo_list = null;
    target.view_empty = null;

    viewImgRightView.setOnClickListener(null);
    viewImgRightView = null;

    // The base class is unbound last, after this class has cleared its own fields.
    super.unbind();
  }
}
