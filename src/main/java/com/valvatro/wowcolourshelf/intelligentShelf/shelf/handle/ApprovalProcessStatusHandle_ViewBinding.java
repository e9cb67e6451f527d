/*
 * Resolves the colour and drawable fields of an ApprovalProcessStatusHandle through ContextCompat
 * for a given Context and writes them straight into the target. The view-based constructor only
 * delegates using the view's context. unbind does nothing, so the resolved values stay on the
 * target.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.handle;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.Unbinder;

import com.valvatro.wowcolourshelf.R;

public class ApprovalProcessStatusHandle_ViewBinding implements Unbinder {
  @Deprecated
  public ApprovalProcessStatusHandle_ViewBinding(ApprovalProcessStatusHandle target, View source) {
    // Deprecated overload; the source view is used only to obtain its context.
    this(target, source.getContext());
  }

  public ApprovalProcessStatusHandle_ViewBinding(ApprovalProcessStatusHandle target,
      Context context) {
    // Writes the target's package-private fields directly, which works because this class is in
    // the same package.
    target.cl_f07320 = ContextCompat.getColor(context, R.color.cl_f07320);
    target.cl_2078f0 = ContextCompat.getColor(context, R.color.cl_2078f0);
    target.cl_cc2821 = ContextCompat.getColor(context, R.color.cl_cc2821);
    target.cl_999999 = ContextCompat.getColor(context, R.color.cl_999999);
    target.cl_white = ContextCompat.getColor(context, R.color.white);
    target.shape_bg_ffedca_round = ContextCompat.getDrawable(context, R.drawable.shape_bg_ffedca_round);
    target.shape_bg_d6ebfe_round = ContextCompat.getDrawable(context, R.drawable.shape_bg_d6ebfe_round);
    target.shape_bg_ffdcdb_round = ContextCompat.getDrawable(context, R.drawable.shape_bg_ffdcdb_round);
    target.shape_bg_efefef_round = ContextCompat.getDrawable(context, R.drawable.shape_bg_efefef_round);
    target.shape_bg_cc2821_radius_3 = ContextCompat.getDrawable(context, R.drawable.shape_bg_cc2821_radius_3);
    target.shape_line_cc2821_radius_3 = ContextCompat.getDrawable(context, R.drawable.shape_line_cc2821_radius_3);
  }

  /**
   * Clears nothing; the target keeps its colours and drawables after unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
