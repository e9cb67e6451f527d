/*
 * Links HistoryAndStoreVH's text and delete icon to the row's views and routes clicks on the icon
 * to ivw_delete_onClick. unbind clears the fields and takes the click listener off the icon, and
 * it may run only once.
 */
package com.valvatro.wowcolourshelf.subclass.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;

public class SearchSubclassRecycleView$HistoryAndStoreVH_ViewBinding implements Unbinder {
  private SearchSubclassRecycleView.HistoryAndStoreVH target;

  /**
   * Kept apart from the holder's field so unbind can still remove the listener after nulling
   * ivw_delete.
   */
  private View ivwDeleteView;

  @UiThread
  public SearchSubclassRecycleView$HistoryAndStoreVH_ViewBinding(
      final SearchSubclassRecycleView.HistoryAndStoreVH target, View source) {
    this.target = target;

    View view;
    target.tvw_con = Utils.findRequiredViewAsType(source, R.id.tvw_con, "field 'tvw_con'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivw_delete, "field 'ivw_delete' and method 'ivw_delete_onClick'");
    target.ivw_delete = Utils.castView(view, R.id.ivw_delete, "field 'ivw_delete'", ImageView.class);
    ivwDeleteView = view;
    // ButterKnife's debouncing listener ignores further clicks until its posted reset runs on the
    // main looper, so a quick double tap deletes once.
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
    SearchSubclassRecycleView.HistoryAndStoreVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvw_con = null;
    target.ivw_delete = null;

    // Removing the listener drops the reference from the view to this binding and its target.
    ivwDeleteView.setOnClickListener(null);
    ivwDeleteView = null;
  }
}
