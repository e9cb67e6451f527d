/*
 * Attaches debouncing click listeners for WhetherPopwin's cancel, yes and no views, and removes
 * them on unbind. It assigns no fields on the popup. It keeps each clicked view only so that
 * unbind can clear its listener. A missing id in the layout makes the constructor throw.
 */
package com.valvatro.wowcolourshelf.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;

public class WhetherPopwin_ViewBinding implements Unbinder {
  private WhetherPopwin target;

  private View tvwCancelView;
  private View tvwYesView;
  private View tvwNoView;

  public WhetherPopwin_ViewBinding(WhetherPopwin target) {
    this(target, target);
  }

  public WhetherPopwin_ViewBinding(final WhetherPopwin target, View source) {
    this.target = target;

    View view;
    // The description names only the method because no field is bound to this view; it appears in
    // the exception if the id is absent.
    view = Utils.findRequiredView(source, R.id.tvw_cancel, "method 'tvw_cancel_onClick'");
    tvwCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvw_cancel_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvw_yes, "method 'tvw_yes_onClick'");
    tvwYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvw_yes_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvw_no, "method 'tvw_no_onClick'");
    tvwNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvw_no_onClick();
      }
    });
  }

  @Override
  public void unbind() {
    WhetherPopwin target = this.target;
    // The first unbind clears target, so a second call throws here instead of touching views that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tvwCancelView.setOnClickListener(null);
    tvwCancelView = null;
    tvwYesView.setOnClickListener(null);
    tvwYesView = null;
    tvwNoView.setOnClickListener(null);
    tvwNoView = null;
  }
}
