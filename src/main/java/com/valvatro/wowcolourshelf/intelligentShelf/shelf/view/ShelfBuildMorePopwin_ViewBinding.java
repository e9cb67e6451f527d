/*
 * Connects ShelfBuildMorePopwin's three clickable entries to its handler methods. The constructor
 * finds each required view in source, keeps it in a field and gives it a debouncing listener that
 * calls the matching handler on the popup. unbind drops the popup reference, removes every
 * listener and clears the fields. The single-argument constructor searches the popup's own view
 * tree.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;

public class ShelfBuildMorePopwin_ViewBinding implements Unbinder {
  private ShelfBuildMorePopwin target;

  private View tvwShelfDesView;

  private View tvwDownloadView;

  private View tvwCancelView;

  @UiThread
  public ShelfBuildMorePopwin_ViewBinding(ShelfBuildMorePopwin target) {
    // The popup serves as both target and source, so the ids must exist within its own layout.
    this(target, target);
  }

  @UiThread
  public ShelfBuildMorePopwin_ViewBinding(final ShelfBuildMorePopwin target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the message names the handler method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.tvw_shelf_des, "method 'tvw_shelf_des_onClick'");
    tvwShelfDesView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a rapid double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.tvw_shelf_des_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvw_download, "method 'tvw_download_onClick'");
    tvwDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.tvw_download_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvw_cancel, "method 'tvw_cancel_onClick'");
    tvwCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.tvw_cancel_onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Guards against unbinding twice, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The views are kept in fields so their listeners can be removed here, after which clicks no
    // longer reach the popup.
    tvwShelfDesView.setOnClickListener(null);
    tvwShelfDesView = null;
    tvwDownloadView.setOnClickListener(null);
    tvwDownloadView = null;
    tvwCancelView.setOnClickListener(null);
    tvwCancelView = null;
  }
}
