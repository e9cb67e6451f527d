/*
 * Wires the views and colours of a `MainListRecycleView.MViewHolder` from an item view. The
 * constructor looks up four required views by id and casts them into the holder's fields, then
 * resolves two colour resources. `unbind` may run only once and releases the view references.
 */
package com.valvatro.wowcolourshelf.setting.view;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;

public class MainListRecycleView$MViewHolder_ViewBinding implements Unbinder {
  private MainListRecycleView.MViewHolder target;

  @UiThread
  public MainListRecycleView$MViewHolder_ViewBinding(MainListRecycleView.MViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes `findRequiredViewAsType` throw, naming the
    // field in its message.
    target.notice_bg = Utils.findRequiredViewAsType(source, R.id.notice_cl, "field 'notice_bg'", ConstraintLayout.class);
    target.notice_number = Utils.findRequiredViewAsType(source, R.id.notice_number_tv, "field 'notice_number'", TextView.class);
    target.tvw_item_name = Utils.findRequiredViewAsType(source, R.id.tvw_item_name, "field 'tvw_item_name'", TextView.class);
    target.ivw_img = Utils.findRequiredViewAsType(source, R.id.ivw_img, "field 'ivw_img'", ImageView.class);
    // Colours are resolved once per holder from the item view's context, so they follow that
    // context's resources.
    Context context = source.getContext();
    target.cl_333333 = ContextCompat.getColor(context, R.color.cl_333333);
    target.cl_999999 = ContextCompat.getColor(context, R.color.cl_999999);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainListRecycleView.MViewHolder target = this.target;
    // A second `unbind` call throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are nulled; the colour ints stay as plain values.
    target.notice_bg = null;
    target.notice_number = null;
    target.tvw_item_name = null;
    target.ivw_img = null;
  }
}
