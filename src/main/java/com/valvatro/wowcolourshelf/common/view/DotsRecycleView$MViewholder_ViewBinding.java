/*
 * Fills a dot view holder's two background drawables from resources. The holder keeps only
 * drawables and no views, so there is nothing to release on unbind.
 */
package com.valvatro.wowcolourshelf.common.view;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.Unbinder;

import com.valvatro.wowcolourshelf.R;

public class DotsRecycleView$MViewholder_ViewBinding implements Unbinder {
  @Deprecated
  @UiThread
  public DotsRecycleView$MViewholder_ViewBinding(
      DotsRecycleView.MViewholder target,
      View source) {
    // Uses the item view's context to load the drawables.
    this(target, source.getContext());
  }

  @UiThread
  public DotsRecycleView$MViewholder_ViewBinding(DotsRecycleView.MViewholder target,
      Context context) {
    target.shape_bg_white_round = ContextCompat.getDrawable(context, R.drawable.shape_bg_white_round);
    target.shape_bg_666_round = ContextCompat.getDrawable(context, R.drawable.shape_bg_666_round);
  }

  @Override
  public void unbind() {
  }
}
