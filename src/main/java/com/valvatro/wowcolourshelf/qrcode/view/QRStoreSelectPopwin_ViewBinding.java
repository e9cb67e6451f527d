/*
 * Assigns and clears the popup's rvw_qr_store field by looking up its id. unbind sets the field to
 * null and throws if called a second time.
 */
package com.valvatro.wowcolourshelf.qrcode.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;

public class QRStoreSelectPopwin_ViewBinding implements Unbinder {
  private QRStoreSelectPopwin target;

  public QRStoreSelectPopwin_ViewBinding(QRStoreSelectPopwin target) {
    this(target, target);
  }

  public QRStoreSelectPopwin_ViewBinding(QRStoreSelectPopwin target, View source) {
    this.target = target;

    // This throws if the id is missing or the view is not a QRStoreSelectRecycleView.
    target.rvw_qr_store = Utils.findRequiredViewAsType(source, R.id.rvw_qr_store, "field 'rvw_qr_store'", QRStoreSelectRecycleView.class);
  }

  @Override
  public void unbind() {
    QRStoreSelectPopwin target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvw_qr_store = null;
  }
}
