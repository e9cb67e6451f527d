/*
 * Binds the statistics data row's three text fields to the views with matching ids in the row, and
 * nulls them again on unbind. Every id must be present with a TextView type or the constructor
 * throws. unbind nulls the holder reference first and throws on a second call.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;

public class StatisticalDataRecycleView$MViewHolder_ViewBinding implements Unbinder {
  private StatisticalDataRecycleView.MViewHolder target;

  @UiThread
  public StatisticalDataRecycleView$MViewHolder_ViewBinding(StatisticalDataRecycleView.MViewHolder target,
      View source) {
    this.target = target;

    // The fields are written straight from here, so they must stay non-private in the holder.
    target.tvw_shelf = Utils.findRequiredViewAsType(source, R.id.tvw_shelf, "field 'tvw_shelf'", TextView.class);
    target.tvw_id_meters = Utils.findRequiredViewAsType(source, R.id.tvw_id_meters, "field 'tvw_id_meters'", TextView.class);
    target.tvw_num = Utils.findRequiredViewAsType(source, R.id.tvw_num, "field 'tvw_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticalDataRecycleView.MViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvw_shelf = null;
    target.tvw_id_meters = null;
    target.tvw_num = null;
  }
}
