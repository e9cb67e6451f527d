/*
 * Connects FeedbackPageActivity's title, tab bar and pager fields to layout views, and routes
 * back-button clicks to view_back_onClick through a debouncing listener. It also resolves the
 * white colour from resources once at bind time. unbind nulls the view fields and detaches the
 * click listener, leaving the colour value in place.
 */
package com.valvatro.wowcolourshelf.subclass.activtity;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.ShelfTabView;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.view.LazyBaseFragmentViewPager;

public class FeedbackPageActivity_ViewBinding implements Unbinder {
  private FeedbackPageActivity target;

  private View viewBack;

  @UiThread
  public FeedbackPageActivity_ViewBinding(FeedbackPageActivity target) {
    // With no view given, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackPageActivity_ViewBinding(final FeedbackPageActivity target, View source) {
    this.target = target;

    View view;
    target.tvw_title = Utils.findRequiredViewAsType(source, R.id.tvw_title, "field 'tvw_title'", TextView.class);
    target.view_tab = Utils.findRequiredViewAsType(source, R.id.view_tab, "field 'view_tab'", ShelfTabView.class);
    target.vpg_detail = Utils.findRequiredViewAsType(source, R.id.vpg_detail, "field 'vpg_detail'", LazyBaseFragmentViewPager.class);
    // The back view is looked up only for its click handler. It is kept in viewBack so unbind can
    // detach that listener.
    view = Utils.findRequiredView(source, R.id.view_back, "method 'view_back_onClick'");
    viewBack = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap on back does
    // not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.view_back_onClick();
      }
    });
    Context context = source.getContext();
    // The colour is an int, not a view, so unbind has nothing to clear for it.
    target.white = ContextCompat.getColor(context, R.color.white);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackPageActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvw_title = null;
    target.view_tab = null;
    target.vpg_detail = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the released activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
