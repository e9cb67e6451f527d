/*
 * Finds the pager and dots views by id in the activity's layout and stores them in the activity's
 * fields. It also clears those fields again on unbind, after the parent binding has done its own
 * binding.
 */
package com.valvatro.wowcolourshelf.common;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.base.SPToolbarBaseActivity_ViewBinding;
import com.valvatro.wowcolourshelf.common.view.DotsRecycleView;
import com.valvatro.wowcolourshelf.view.PicViewPager;

public class ShowPicActivity_ViewBinding extends SPToolbarBaseActivity_ViewBinding {
  private ShowPicActivity target;

  @UiThread
  public ShowPicActivity_ViewBinding(ShowPicActivity target) {
    // With no explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowPicActivity_ViewBinding(ShowPicActivity target, View source) {
    super(target, source);

    this.target = target;

    target.vpg_list = Utils.findRequiredViewAsType(source, R.id.vpg_list, "field 'vpg_list'", PicViewPager.class);
    target.rcv_dots = Utils.findRequiredViewAsType(source, R.id.rcv_dots, "field 'rcv_dots'", DotsRecycleView.class);
  }

  @Override
  public void unbind() {
    ShowPicActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpg_list = null;
    target.rcv_dots = null;

    super.unbind();
  }
}
