/*
 * Binds the required rcv_list from the fragment's root view. unbind nulls the field and the
 * target, so a second call throws. @CallSuper requires any overriding unbind to call this one.
 */
package com.valvatro.wowcolourshelf.subclass.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;

/**
 * Also serves UnnecessarySubclassListFragment, which has no binding of its own.
 */
public class RequiredSubclassListFragment_ViewBinding implements Unbinder {
  private RequiredSubclassListFragment target;

  @UiThread
  public RequiredSubclassListFragment_ViewBinding(RequiredSubclassListFragment target, View source) {
    this.target = target;

    target.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequiredSubclassListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv_list = null;
  }
}
