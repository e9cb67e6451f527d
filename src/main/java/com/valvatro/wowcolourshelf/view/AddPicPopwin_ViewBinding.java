/*
 * Wires the three tappable views of the add-picture layout to AddPicPopwin's click methods, and
 * removes that wiring in unbind. ButterKnife.bind(this) in AddPicPopwin.onCreate builds it with
 * the popup as both target and view root, so all three ids must exist in popwin_add_pic.
 */
package com.valvatro.wowcolourshelf.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;

public class AddPicPopwin_ViewBinding implements Unbinder {
  private AddPicPopwin target;

  /**
   * Kept only so unbind can remove the listener; these views are not stored on the popup.
   */
  private View view2131231335;

  private View view2131231336;

  private View view2131231414;

  public AddPicPopwin_ViewBinding(AddPicPopwin target) {
    this(target, target);
  }

  public AddPicPopwin_ViewBinding(final AddPicPopwin target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the method, if the id is missing.
    // DebouncingOnClickListener drops repeat clicks that arrive before its re-enable post runs.
    view = Utils.findRequiredView(source, R.id.tvw_cancel, "method 'tvw_cancel_onClick'");
    view2131231335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvw_cancel_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvw_choose_photo, "method 'tvw_choose_photo_onClick'");
    view2131231336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvw_choose_photo_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvw_take_photo, "method 'tvw_take_photo_onClick'");
    view2131231414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvw_take_photo_onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws. After that check the listeners are cleared, so the views no longer
    // reference the popup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131231335.setOnClickListener(null);
    view2131231335 = null;
    view2131231336.setOnClickListener(null);
    view2131231336 = null;
    view2131231414.setOnClickListener(null);
    view2131231414 = null;
  }
}
