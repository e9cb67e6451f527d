/*
 * Binds the history/store row holder's text field and delete icon to views in the row, and routes
 * taps on the icon to the holder's ivw_delete_onClick. The icon view is kept in its own field so
 * that unbind can detach the click listener after the holder reference has been cleared. As with
 * the other bindings, unbind may run only once.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;

public class SearchApprovalRecycleView$HistoryAndStoreVH_ViewBinding implements Unbinder {
  private SearchApprovalRecycleView.HistoryAndStoreVH target;

  private View ivwDeleteView;

  @UiThread
  public SearchApprovalRecycleView$HistoryAndStoreVH_ViewBinding(
      final SearchApprovalRecycleView.HistoryAndStoreVH target, View source) {
    this.target = target;

    View view;
    target.tvw_con = Utils.findRequiredViewAsType(source, R.id.tvw_con, "field 'tvw_con'", TextView.class);
    // One lookup serves both the field and the click method, so the error text names both if the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.ivw_delete, "field 'ivw_delete' and method 'ivw_delete_onClick'");
    target.ivw_delete = Utils.castView(view, R.id.ivw_delete, "field 'ivw_delete'", ImageView.class);
    ivwDeleteView = view;
    // ButterKnife's debouncing listener ignores a click that follows another too quickly, so a
    // double tap deletes one entry, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivw_delete_onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchApprovalRecycleView.HistoryAndStoreVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvw_con = null;
    target.ivw_delete = null;

    // Removing the listener drops the anonymous class's reference to the old holder.
    ivwDeleteView.setOnClickListener(null);
    ivwDeleteView = null;
  }
}
