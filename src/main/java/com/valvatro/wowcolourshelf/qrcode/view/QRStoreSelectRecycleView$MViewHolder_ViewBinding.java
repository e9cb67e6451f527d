/*
 * Butter Knife binding for the store-select row holder: the constructor finds the holder's name
 * text, check icon and divider in the row view by resource id and assigns them to its fields, and
 * unbind clears them again. Each binding can be unbound only once.
 */
package com.valvatro.wowcolourshelf.qrcode.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;

public class QRStoreSelectRecycleView$MViewHolder_ViewBinding implements Unbinder {
  private QRStoreSelectRecycleView.MViewHolder target;

  public QRStoreSelectRecycleView$MViewHolder_ViewBinding(QRStoreSelectRecycleView.MViewHolder target,
      View source) {
    this.target = target;

    // The required-view lookups throw if the id is absent from the row layout or has the wrong
    // view type, so a layout edit that drops one of these ids fails here at bind time.
    target.tvw_store_name = Utils.findRequiredViewAsType(source, R.id.tvw_store_name, "field 'tvw_store_name'", TextView.class);
    target.ivw_select = Utils.findRequiredViewAsType(source, R.id.ivw_select, "field 'ivw_select'", ImageView.class);
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
  }

  @Override
  public void unbind() {
    QRStoreSelectRecycleView.MViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvw_store_name = null;
    target.ivw_select = null;
    target.view_line = null;
  }
}
