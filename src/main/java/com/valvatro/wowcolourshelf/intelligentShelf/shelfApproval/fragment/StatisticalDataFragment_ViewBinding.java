/*
 * Binds StatisticalDataFragment's two scroll views and two lists to views looked up by id in the
 * given root, and clears all four on unbind.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.view.StatisticalDataRecycleView;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.view.StatisticalLeftRecycleView;
import com.valvatro.wowcolourshelf.view.ScrollListenerHorizontalScrollView;

public class StatisticalDataFragment_ViewBinding implements Unbinder {
  private StatisticalDataFragment target;

  @UiThread
  public StatisticalDataFragment_ViewBinding(StatisticalDataFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has another type, and
    // the message names the field.
    target.hsvw_right_list = Utils.findRequiredViewAsType(source, R.id.hsvw_right_list, "field 'hsvw_right_list'", ScrollListenerHorizontalScrollView.class);
    target.hsvw_header = Utils.findRequiredViewAsType(source, R.id.hsvw_header, "field 'hsvw_header'", ScrollListenerHorizontalScrollView.class);
    target.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", StatisticalDataRecycleView.class);
    target.rcv_left_list = Utils.findRequiredViewAsType(source, R.id.rcv_left_list, "field 'rcv_left_list'", StatisticalLeftRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticalDataFragment target = this.target;
    // Throws on a second unbind, since target is set to null on the first call; the fields are
    // then cleared through the local copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hsvw_right_list = null;
    target.hsvw_header = null;
    target.rcv_list = null;
    target.rcv_left_list = null;
  }
}
