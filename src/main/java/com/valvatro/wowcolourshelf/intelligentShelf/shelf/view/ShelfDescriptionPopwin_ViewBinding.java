/*
 * Attaches ShelfDescriptionPopwin's close icon and confirm button to its single onViewClicked
 * handler. Each required view is found in source, stored, and given a debouncing listener that
 * passes the clicked view through. unbind nulls the popup reference, removes both listeners and
 * clears the fields, throwing if called a second time.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;

public class ShelfDescriptionPopwin_ViewBinding implements Unbinder {
  private ShelfDescriptionPopwin target;

  private View ivCloseView;

  private View tvConfirmView;

  @UiThread
  public ShelfDescriptionPopwin_ViewBinding(ShelfDescriptionPopwin target) {
    // Uses the popup itself as the view tree that is searched for both ids.
    this(target, target);
  }

  @UiThread
  public ShelfDescriptionPopwin_ViewBinding(final ShelfDescriptionPopwin target, View source) {
    this.target = target;

    View view;
    // Throws if iv_close is absent from source; the message names onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on so the shared handler receives whichever of the two views
        // fired.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // After the first unbind target is null, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing both listeners stops any later click from reaching the released popup.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
