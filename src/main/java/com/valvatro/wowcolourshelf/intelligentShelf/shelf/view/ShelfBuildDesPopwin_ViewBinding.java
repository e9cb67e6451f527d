/*
 * Binds the two shelf-type lists of the description popup and wires its close icon. The popup
 * serves as both target and view source, and `unbind` clears the fields and the listener once.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;

public class ShelfBuildDesPopwin_ViewBinding implements Unbinder {
  private ShelfBuildDesPopwin target;

  private View ivwCloseView;

  public ShelfBuildDesPopwin_ViewBinding(ShelfBuildDesPopwin target) {
    // The popup is itself a view, so it is also the root searched for ids.
    this(target, target);
  }

  public ShelfBuildDesPopwin_ViewBinding(final ShelfBuildDesPopwin target, View source) {
    this.target = target;

    target.rcv_normal = Utils.findRequiredViewAsType(source, R.id.rcv_normal, "field 'rcv_normal'", ShelfBuildDesRecycleView.class);
    target.rcv_highlight = Utils.findRequiredViewAsType(source, R.id.rcv_highlight, "field 'rcv_highlight'", ShelfBuildDesRecycleView.class);
    View view;
    // `ivw_close` has no field; only its click handler is bound, and it calls `ivw_close_onClick`.
    view = Utils.findRequiredView(source, R.id.ivw_close, "method 'ivw_close_onClick'");
    ivwCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivw_close_onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ShelfBuildDesPopwin target = this.target;
    // A second `unbind` throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv_normal = null;
    target.rcv_highlight = null;

    ivwCloseView.setOnClickListener(null);
    ivwCloseView = null;
  }
}
