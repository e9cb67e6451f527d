/*
 * Binds three views from the activity's layout into fields of SingleProductInfoDetailActivity and
 * clears them again on unbind. Construction looks up the picture pager, the store name text and
 * the combination text after the base toolbar binding has bound its own views. unbind nulls these
 * fields first, then lets the base class clear its views.
 */
package com.valvatro.wowcolourshelf.qrcode.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.base.SPToolbarBaseActivity_ViewBinding;
import com.valvatro.wowcolourshelf.view.PicViewPager;

public class SingleProductInfoDetailActivity_ViewBinding extends SPToolbarBaseActivity_ViewBinding {
  private SingleProductInfoDetailActivity target;

  public SingleProductInfoDetailActivity_ViewBinding(SingleProductInfoDetailActivity target) {
    // With no root view given, the window's decor view is used, so the whole activity's view tree
    // is searched.
    this(target, target.getWindow().getDecorView());
  }

  public SingleProductInfoDetailActivity_ViewBinding(SingleProductInfoDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not of the given class; the
    // quoted field name only labels that error.
    target.picViewPager = Utils.findRequiredViewAsType(source, R.id.picViewPager, "field 'picViewPager'", PicViewPager.class);
    target.store_name = Utils.findRequiredViewAsType(source, R.id.tvw_store_name, "field 'store_name'", TextView.class);
    target.tvw_combination = Utils.findRequiredViewAsType(source, R.id.tvw_combination, "field 'tvw_combination'", TextView.class);
  }

  @Override
  public void unbind() {
    SingleProductInfoDetailActivity target = this.target;
    // A binding can be cleared once; clearing target here makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picViewPager = null;
    target.store_name = null;
    target.tvw_combination = null;

    // The base unbind runs last, after this class's own fields are nulled.
    super.unbind();
  }
}
