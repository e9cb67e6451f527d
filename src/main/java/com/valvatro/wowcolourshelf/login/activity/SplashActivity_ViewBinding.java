/*
 * Binds the required ImageView ivw_img into SplashActivity, by default from the window's decor
 * view. unbind nulls both the field and the stored target.
 */
package com.valvatro.wowcolourshelf.login.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;

/**
 * Binds SplashActivity's ivw_img. unbind() releases it again.
 */
public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.ivw_img = Utils.findRequiredViewAsType(source, R.id.ivw_img, "field 'ivw_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // Because the target is cleared first, a second unbind fails here instead of touching a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivw_img = null;
  }
}
