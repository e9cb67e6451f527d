package com.valvatro.wowcolourshelf.intelligentShelf.shelf.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;

/**
 * Binds the image and name views of one row to its holder.
 */
public class SelectShelfRecycleView$MViewHolder_ViewBinding implements Unbinder {
  private SelectShelfRecycleView.MViewHolder target;

  @UiThread
  public SelectShelfRecycleView$MViewHolder_ViewBinding(SelectShelfRecycleView.MViewHolder target, View source) {
    this.target = target;

    // Both views must exist in the row layout. Otherwise the lookup throws.
    target.ivw_img = Utils.findRequiredViewAsType(source, R.id.ivw_img, "field 'ivw_img'", ImageView.class);
    target.tvw_shelf_name = Utils.findRequiredViewAsType(source, R.id.tvw_shelf_name, "field 'tvw_shelf_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectShelfRecycleView.MViewHolder target = this.target;
    // Calling unbind a second time throws. The first call clears the target and both view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivw_img = null;
    target.tvw_shelf_name = null;
  }
}
