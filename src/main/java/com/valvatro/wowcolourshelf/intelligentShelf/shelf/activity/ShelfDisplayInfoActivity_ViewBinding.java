/*
 * Connects ShelfDisplayInfoActivity to its layout. The tab bar and view pager are found by id and
 * assigned to the activity's fields, a debouncing listener sends back-view clicks to
 * view_back_onClick, and the white color is read through the source view's context. unbind nulls
 * those view fields and removes the back view's listener; it may be called only once.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.activity;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.ShelfTabView;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.view.LazyBaseFragmentViewPager;

public class ShelfDisplayInfoActivity_ViewBinding implements Unbinder {
  private ShelfDisplayInfoActivity target;

  /**
   * Held so that unbind can detach the click listener from the back view.
   */
  private View view2131231450;

  @UiThread
  public ShelfDisplayInfoActivity_ViewBinding(ShelfDisplayInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShelfDisplayInfoActivity_ViewBinding(final ShelfDisplayInfoActivity target, View source) {
    this.target = target;

    View view;
    target.view_tab = Utils.findRequiredViewAsType(source, R.id.view_tab, "field 'view_tab'", ShelfTabView.class);
    target.vpg_detail = Utils.findRequiredViewAsType(source, R.id.vpg_detail, "field 'vpg_detail'", LazyBaseFragmentViewPager.class);
    view = Utils.findRequiredView(source, R.id.view_back, "method 'view_back_onClick'");
    view2131231450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.view_back_onClick();
      }
    });

    Context context = source.getContext();
    target.white = ContextCompat.getColor(context, R.color.white);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShelfDisplayInfoActivity target = this.target;
    // Guards against a repeated unbind: the first call leaves target null, so the next one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_tab = null;
    target.vpg_detail = null;

    view2131231450.setOnClickListener(null);
    view2131231450 = null;
  }
}
