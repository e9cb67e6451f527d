/*
 * Binds the name text view of a SelectDCBigCategoryRecycleView row holder, resolves the two row
 * background colours, and clears the view reference on unbind.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;

public class SelectDCBigCategoryRecycleView$MViewHolder_ViewBinding implements Unbinder {
  private SelectDCBigCategoryRecycleView.MViewHolder target;

  public SelectDCBigCategoryRecycleView$MViewHolder_ViewBinding(
      SelectDCBigCategoryRecycleView.MViewHolder target, View source) {
    this.target = target;

    target.tvw_shelf_name = Utils.findRequiredViewAsType(source, R.id.tvw_shelf_name, "field 'tvw_shelf_name'", TextView.class);
    // The colours are read once per holder from the item view's context, so setValue only switches
    // between stored ints.
    Context context = source.getContext();
    target.white = ContextCompat.getColor(context, R.color.white);
    target.cl_f6f6f6 = ContextCompat.getColor(context, R.color.cl_f6f6f6);
  }

  @Override
  public void unbind() {
    SelectDCBigCategoryRecycleView.MViewHolder target = this.target;
    // Calling unbind twice throws, since the first call nulls target; the colour ints are left in
    // place.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvw_shelf_name = null;
  }
}
