/*
 * Connects the cropping activity's layout to its code. It assigns the crop view field and attaches
 * debounced click listeners that forward the confirm and cancel taps to their handler methods. The
 * clicked views are kept in fields so unbind can remove the listeners and drop every reference.
 */
package com.valvatro.wowcolourshelf.common.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;
import com.theartofdev.edmodo.cropper.CropImageView;

public class PictureCroppingActivity_ViewBinding implements Unbinder {
  private PictureCroppingActivity target;

  private View viewBtnConfirm;

  private View viewTvwCancel;

  @UiThread
  public PictureCroppingActivity_ViewBinding(PictureCroppingActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PictureCroppingActivity_ViewBinding(final PictureCroppingActivity target, View source) {
    this.target = target;

    View view;
    target.cropImageView = Utils.findRequiredViewAsType(source, R.id.cropImageView, "field 'cropImageView'", CropImageView.class);
    // The text in quotes only labels the error thrown when the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'btn_confirm_onClick'");
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_confirm_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvw_cancel, "method 'tvw_cancel_onClick'");
    viewTvwCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvw_cancel_onClick();
      }
    });
  }

  @Override
  public void unbind() {
    PictureCroppingActivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cropImageView = null;

    // The listeners are removed so that the views no longer refer to the activity.
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
    viewTvwCancel.setOnClickListener(null);
    viewTvwCancel = null;
  }
}
