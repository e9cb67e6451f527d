/*
 * Connects an MViewHolder to the views of its item layout. The constructor looks up each required
 * child by id and stores it on the holder, attaches debounced click listeners that forward to the
 * holder's two click methods, and resolves two colour resources into the holder's int fields.
 * unbind undoes this: it clears the holder's view fields and detaches both listeners, and a second
 * call throws IllegalStateException because target is already null by then.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.view;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;

public class CurrentBrandRecycleView$MViewHolder_ViewBinding implements Unbinder {
  private CurrentBrandRecycleView.MViewHolder target;

  /**
   * Kept so unbind can detach the listener from the same view it was attached to, even after the
   * holder's own field has been nulled.
   */
  private View tvwLabelConView;

  private View tvwBoardConView;

  public CurrentBrandRecycleView$MViewHolder_ViewBinding(CurrentBrandRecycleView.MViewHolder holder,
      View source) {
    this.target = holder;

    holder.tvw_label = Utils.findRequiredViewAsType(source, R.id.tvw_label, "field 'tvw_label'", TextView.class);
    View view;
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names the field and method in that failure message.
    view = Utils.findRequiredView(source,R.id.tvw_label_con, "field 'tvw_label_con' and method 'tvw_label_con_onClick'");
    holder. tvw_label_con = Utils.castView(view,R.id.tvw_label_con,"field 'tvw_label_con'", TextView.class);
    tvwLabelConView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a
    // double tap does not run the holder's handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        holder.tvw_label_con_onClick();
      }
    });
    holder. clt_brand = Utils.findRequiredViewAsType(source,R.id.clt_brand,"field 'clt_brand'", ConstraintLayout.class);
    holder. clt_board = Utils.findRequiredViewAsType(source,R.id.clt_board,"field 'clt_board'", ConstraintLayout.class);
    view =Utils.findRequiredView(source, R.id.tvw_board_con,"field 'tvw_board_con' and method 'tvw_board_con_onClick'");
    holder. tvw_board_con = Utils.castView(view,R.id.tvw_board_con,"field 'tvw_board_con'", TextView.class);
    tvwBoardConView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        holder.tvw_board_con_onClick();
      }
    });
    holder. clt_prop_standard = Utils.findRequiredViewAsType(source, R.id.clt_prop_standard, "field 'clt_prop_standard'", ConstraintLayout.class);
    holder.rcv_standard = Utils.findRequiredViewAsType(source,R.id.rcv_standard, "field 'rcv_standard'", PropStandardRecycleView.class);
    holder.view_bottom = Utils.findRequiredView(source,R.id.view_bottom,"field 'view_bottom'");

    Context context = source.getContext();
    // Resolved once per holder from the view's context; initSelectLabel later uses the dark colour
    // for a chosen value and the light one for the placeholder.
    holder.cl_cccccc =ContextCompat.getColor(context,R.color.cl_cccccc);
    holder.cl_333333 = ContextCompat.getColor(context,R.color.cl_333333);
  }

  @Override
  public void unbind() {
    CurrentBrandRecycleView.MViewHolder holder = target;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target before the cleanup makes any later unbind call fail at the check above.
    target = null;

    holder.tvw_label = null;
    holder.tvw_label_con = null;
    holder.clt_brand = null;
    holder.clt_board = null;
    holder.tvw_board_con = null;
    holder.clt_prop_standard = null;
    holder.rcv_standard = null;
    holder.view_bottom = null;

    tvwLabelConView.setOnClickListener(null);
    tvwLabelConView = null;
    tvwBoardConView.setOnClickListener(null);
    tvwBoardConView = null;
  }
}
