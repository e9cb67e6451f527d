/*
 * Binds the name text view and close icon of a SelectDCItemRecycleView row holder, and clears both
 * on unbind.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;

public class SelectDCItemRecycleView$MViewHolder_ViewBinding implements Unbinder {
  private SelectDCItemRecycleView.MViewHolder target;

  public SelectDCItemRecycleView$MViewHolder_ViewBinding(SelectDCItemRecycleView.MViewHolder target,
      View source) {
    this.target = target;

    // Either lookup fails at bind time if the item layout lacks the id or holds a view of another
    // type.
    target.tvw_item_name = Utils.findRequiredViewAsType(source, R.id.tvw_item_name, "field 'tvw_item_name'", TextView.class);
    target.ivw_close = Utils.findRequiredViewAsType(source, R.id.ivw_close, "field 'ivw_close'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectDCItemRecycleView.MViewHolder target = this.target;
    // A second unbind throws because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvw_item_name = null;
    target.ivw_close = null;
  }
}
