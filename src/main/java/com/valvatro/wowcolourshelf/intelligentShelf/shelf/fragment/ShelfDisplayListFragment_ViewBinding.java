/*
 * Looks up the list fragment's tab bar, refresh layout, list and empty-state view by id, failing
 * on a missing or mistyped view. It sends taps on btn_add_store_shelf to
 * btn_add_store_shelf_onClick through a debouncing listener. unbind nulls those fields, detaches
 * the listener, and throws if it is called a second time.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.fragment;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.ShelfInfoRecycleView;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.view.ApprovalTopTabView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShelfDisplayListFragment_ViewBinding implements Unbinder {
  private ShelfDisplayListFragment target;

  /**
   * Kept only so unbind can remove the add button's click listener.
   */
  private View view2131230779;

  public ShelfDisplayListFragment_ViewBinding(final ShelfDisplayListFragment target, View source) {
    this.target = target;

    View view;
    target.tabView = Utils.findRequiredViewAsType(source, R.id.view_tab, "field 'tabView'", ApprovalTopTabView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.rvw_shelfDisplay = Utils.findRequiredViewAsType(source, R.id.rvw_shelfDisplay, "field 'rvw_shelfDisplay'", ShelfInfoRecycleView.class);
    // The view at view_empty must be a ViewGroup, or the type check fails when the fragment is
    // bound.
    target.view_empty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'view_empty'", ViewGroup.class);
    // The add button is not stored on the fragment; it is looked up only so its listener can be
    // attached.
    view = Utils.findRequiredView(source, R.id.btn_add_store_shelf, "method 'btn_add_store_shelf_onClick'");
    view2131230779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_add_store_shelf_onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ShelfDisplayListFragment target = this.target;
    // Clearing target first makes any later unbind call throw instead of touching null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabView = null;
    target.refresh_layout = null;
    target.rvw_shelfDisplay = null;
    target.view_empty = null;

    // The listener is removed before the reference is dropped, so the button no longer holds a
    // listener that captures the fragment.
    view2131230779.setOnClickListener(null);
    view2131230779 = null;
  }
}
