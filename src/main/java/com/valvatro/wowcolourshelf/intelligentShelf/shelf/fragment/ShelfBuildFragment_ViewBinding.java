/*
 * Connects ShelfBuildFragment to its inflated layout by filling the container, the build view and
 * the zoom control fields. unbind sets those fields to null again, so using them afterwards fails.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.fragment;

import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.shelfBuildView.ShelfBuildView;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.shelfBuildView.ZoomBottomControlView;

public class ShelfBuildFragment_ViewBinding implements Unbinder {
  private ShelfBuildFragment target;

  public ShelfBuildFragment_ViewBinding(ShelfBuildFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has the wrong type, so the layout must contain
    // all three.
    target.clContainer = Utils.findRequiredViewAsType(source, R.id.clContainer, "field 'clContainer'", ConstraintLayout.class);
    target.shelfBuildView = Utils.findRequiredViewAsType(source, R.id.shelfBuildView, "field 'shelfBuildView'", ShelfBuildView.class);
    target.zoomBottomControlView = Utils.findRequiredViewAsType(source, R.id.zoomBottomControlView, "field 'zoomBottomControlView'", ZoomBottomControlView.class);
  }

  @Override
  public void unbind() {
    ShelfBuildFragment target = this.target;
    // A second unbind throws, since the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clContainer = null;
    target.shelfBuildView = null;
    target.zoomBottomControlView = null;
  }
}
