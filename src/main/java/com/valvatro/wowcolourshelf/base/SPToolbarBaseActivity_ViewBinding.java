/*
 * Binds SPToolbarBaseActivity's toolbar views and colours from a layout and wires the back button
 * to view_back_OnClick through a debounced click listener; unbind undoes all of it. The
 * one-argument constructor uses the window's decor view as the source, so the content view must be
 * set first.
 */
package com.valvatro.wowcolourshelf.base;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;

public class SPToolbarBaseActivity_ViewBinding implements Unbinder {
  private SPToolbarBaseActivity target;

  private View viewBack;

  public SPToolbarBaseActivity_ViewBinding(SPToolbarBaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SPToolbarBaseActivity_ViewBinding(final SPToolbarBaseActivity target, View source) {
    this.target = target;

    // clt_title_bg is optional and stays null when the layout lacks it. The other views are
    // required, and a missing one stops binding with an exception naming the field.
    target.clt_title_bg = Utils.findOptionalViewAsType(source, R.id.clt_title_bg, "field 'clt_title_bg'", ConstraintLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.view_back, "field 'view_back' and method 'view_back_OnClick'");
    target.view_back = Utils.castView(view, R.id.view_back, "field 'view_back'", ImageView.class);
    // The view is kept so unbind can still remove its click listener after target.view_back has
    // been set to null.
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.view_back_OnClick();
      }
    });
    target.tvw_title = Utils.findRequiredViewAsType(source, R.id.tvw_title, "field 'tvw_title'", TextView.class);
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");

    Context context = source.getContext();
    // Colours are resolved from the source view's context into int fields, so unbind leaves them
    // as they are.
    target.cl_transparent = ContextCompat.getColor(context, R.color.transparent);
    target.cl_white = ContextCompat.getColor(context, R.color.white);
  }

  @Override
  public void unbind() {
    SPToolbarBaseActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clt_title_bg = null;
    target.view_back = null;
    target.tvw_title = null;
    target.view_line = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
