/*
 * Binds StoreAttendanceActivity's web container to its layout view, on top of the toolbar bindings
 * the parent class handles, and clears it again on unbind.
 */
package com.valvatro.wowcolourshelf.storeAttendance;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.base.SPToolbarBaseActivity_ViewBinding;

public class StoreAttendanceActivity_ViewBinding extends SPToolbarBaseActivity_ViewBinding {
  private StoreAttendanceActivity target;

  @UiThread
  public StoreAttendanceActivity_ViewBinding(StoreAttendanceActivity target) {
    // With no view given, lookups search the window's decor view, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreAttendanceActivity_ViewBinding(StoreAttendanceActivity target, View source) {
    super(target, source);

    this.target = target;

    target.flt_web = Utils.findRequiredViewAsType(source, R.id.flt_web, "field 'flt_web'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    StoreAttendanceActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flt_web = null;

    // The subclass field is cleared before the parent releases its own bindings.
    super.unbind();
  }
}
