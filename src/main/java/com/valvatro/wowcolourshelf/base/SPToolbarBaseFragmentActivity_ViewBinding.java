/*
 * Binds view_back, tvw_title and color_white onto SPToolbarBaseFragmentActivity and sends
 * debounced back-button clicks to view_back_OnClick. unbind clears the two view fields and the
 * listener. Unlike the activity binding, it has no title background or divider line.
 */
package com.valvatro.wowcolourshelf.base;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;

public class SPToolbarBaseFragmentActivity_ViewBinding implements Unbinder {
  private SPToolbarBaseFragmentActivity target;

  private View viewBack;

  public SPToolbarBaseFragmentActivity_ViewBinding(SPToolbarBaseFragmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SPToolbarBaseFragmentActivity_ViewBinding(final SPToolbarBaseFragmentActivity target, View source) {
    this.target = target;
    View view;
    // Both views are required; binding throws with the field name if the layout lacks either.
    view = Utils.findRequiredView(source, R.id.view_back, "field 'view_back' and method 'view_back_OnClick'");
    target.view_back = Utils.castView(view, R.id.view_back, "field 'view_back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.view_back_OnClick();
      }
    });
    target.tvw_title = Utils.findRequiredViewAsType(source, R.id.tvw_title, "field 'tvw_title'", TextView.class);

    Context context = source.getContext();
    // color_white is an int resolved once here, and unbind leaves it unchanged.
    target.color_white = ContextCompat.getColor(context, R.color.white);
  }

  @Override
  public void unbind() {
    SPToolbarBaseFragmentActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_back = null;
    target.tvw_title = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
