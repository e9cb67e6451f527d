/*
 * Binds the statistics left-column row holder's image, label and container to the views with
 * matching ids in the row, and nulls them on unbind. The container must be a ConstraintLayout and
 * the other views must match their declared types, or the constructor throws. unbind clears the
 * holder reference first, so a second call throws.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;

public class StatisticalLeftRecycleView$MViewHolder_ViewBinding implements Unbinder {
  private StatisticalLeftRecycleView.MViewHolder target;

  @UiThread
  public StatisticalLeftRecycleView$MViewHolder_ViewBinding(StatisticalLeftRecycleView.MViewHolder target,
      View source) {
    this.target = target;

    target.ivw_img = Utils.findRequiredViewAsType(source, R.id.ivw_img, "field 'ivw_img'", ImageView.class);
    target.tvw_display_class = Utils.findRequiredViewAsType(source, R.id.tvw_display_class, "field 'tvw_display_class'", TextView.class);
    // The field name suggests a linear layout, but the binding requires a ConstraintLayout, and
    // the layout file must match that type.
    target.llt_display_class = Utils.findRequiredViewAsType(source, R.id.llt_display_class, "field 'llt_display_class'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticalLeftRecycleView.MViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivw_img = null;
    target.tvw_display_class = null;
    target.llt_display_class = null;
  }
}
