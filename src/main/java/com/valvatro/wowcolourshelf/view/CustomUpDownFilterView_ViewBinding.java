/*
 * Connects CustomUpDownFilterView to its two arrow images. The constructor looks them up by id in
 * source and assigns them to the view's fields, and unbind sets both fields back to null.
 */
package com.valvatro.wowcolourshelf.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;

public class CustomUpDownFilterView_ViewBinding implements Unbinder {
  private CustomUpDownFilterView target;

  public CustomUpDownFilterView_ViewBinding(CustomUpDownFilterView target) {
    this(target, target);
  }

  /**
   * Throws if either id is missing from source or is not an ImageView, so the layout must contain
   * both arrows.
   */
  public CustomUpDownFilterView_ViewBinding(CustomUpDownFilterView target, View source) {
    this.target = target;

    target.ivw_up = Utils.findRequiredViewAsType(source, R.id.ivw_up, "field 'ivw_up'", ImageView.class);
    target.ivw_down = Utils.findRequiredViewAsType(source, R.id.ivw_down, "field 'ivw_down'", ImageView.class);
  }

  @Override
  public void unbind() {
    CustomUpDownFilterView target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivw_up = null;
    target.ivw_down = null;
  }
}
