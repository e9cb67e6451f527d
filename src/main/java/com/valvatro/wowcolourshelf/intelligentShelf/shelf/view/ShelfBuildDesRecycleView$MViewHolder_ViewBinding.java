/*
 * Wires a ShelfBuildDesRecycleView.MViewHolder to its item view. The constructor looks up the
 * required name TextView inside source and resolves ten colour resources into the holder's int
 * fields through the source's Context. unbind drops the holder reference and the TextView field,
 * so it can succeed only once. The holder's setValue reads these fields, so they must be bound
 * before it runs.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.view;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;

public class ShelfBuildDesRecycleView$MViewHolder_ViewBinding implements Unbinder {
  private ShelfBuildDesRecycleView.MViewHolder target;

  @UiThread
  public ShelfBuildDesRecycleView$MViewHolder_ViewBinding(ShelfBuildDesRecycleView.MViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if tvw_name is absent or is not a TextView, and the
    // description string names the field in that error.
    target.tvw_name = Utils.findRequiredViewAsType(source, R.id.tvw_name, "field 'tvw_name'", TextView.class);

    // Colours are resolved against the item view's own Context.
    Context context = source.getContext();
    target.cl_e2760c = ContextCompat.getColor(context, R.color.cl_e2760c);
    target.cl_ba54a7 = ContextCompat.getColor(context, R.color.cl_ba54a7);
    target.cl_63ab31 = ContextCompat.getColor(context, R.color.cl_63ab31);
    target.cl_cc6e2f = ContextCompat.getColor(context, R.color.cl_cc6e2f);
    target.cl_3968be = ContextCompat.getColor(context, R.color.cl_3968be);
    target.cl_cc4c68 = ContextCompat.getColor(context, R.color.cl_cc4c68);
    target.cl_22527E = ContextCompat.getColor(context, R.color.cl_22527E);
    target.cl_512373 = ContextCompat.getColor(context, R.color.cl_512373);
    target.cl_8E6A00 = ContextCompat.getColor(context, R.color.cl_8E6A00);
    target.cl_595959 = ContextCompat.getColor(context, R.color.cl_595959);
  }

  @Override
  public void unbind() {
    ShelfBuildDesRecycleView.MViewHolder target = this.target;
    // A second unbind finds the reference already nulled by the first and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view reference is cleared; the colour fields are plain ints and stay in the holder.
    target.tvw_name = null;
  }
}
