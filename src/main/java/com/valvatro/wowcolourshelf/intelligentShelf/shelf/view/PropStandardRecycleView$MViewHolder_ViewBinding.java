/*
 * Binds the image and name views of a PropStandardRecycleView row holder from its item view, and
 * releases them again on unbind.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;

public class PropStandardRecycleView$MViewHolder_ViewBinding implements Unbinder {
  private PropStandardRecycleView.MViewHolder target;

  public PropStandardRecycleView$MViewHolder_ViewBinding(PropStandardRecycleView.MViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at bind time if the item layout lacks the id or holds a view of another
    // type, so the layout and the holder fields must stay in step.
    target.ivw_img = Utils.findRequiredViewAsType(source, R.id.ivw_img, "field 'ivw_img'", ImageView.class);
    target.tvw_board_name = Utils.findRequiredViewAsType(source, R.id.tvw_board_name, "field 'tvw_board_name'", TextView.class);
  }

  @Override
  public void unbind() {
    PropStandardRecycleView.MViewHolder target = this.target;
    // A second unbind throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivw_img = null;
    target.tvw_board_name = null;
  }
}
