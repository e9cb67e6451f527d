/*
 * Binds the activity's views by id and wires its clicks through debouncing listeners. Confirm and
 * save both pass the clicked view to ivw_save_onClick, which lets that method tell the confirm
 * button apart by id; close and more call their no-argument handlers. unbind clears the bound
 * fields and detaches every listener, and it can run only once.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.ShelfLevelRecycleView;

public class ShelfBuildActivity_ViewBinding implements Unbinder {
  private ShelfBuildActivity target;

  /**
   * Clicked views are kept only so unbind can remove their listeners.
   */
  private View viewBtnConfirm;

  private View viewIvwMore;

  private View viewIvwClose;

  private View viewIvwSave;

  public ShelfBuildActivity_ViewBinding(ShelfBuildActivity target) {
    // Without an explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ShelfBuildActivity_ViewBinding(final ShelfBuildActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time if the layout lacks this id, instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'ivw_save_onClick'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivw_save_onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivw_save, "field 'ivw_save' and method 'ivw_save_onClick'");
    target.ivw_save = Utils.castView(view, R.id.ivw_save, "field 'ivw_save'", ImageView.class);
    viewIvwSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivw_save_onClick(p0);
      }
    });
    target.flt_con = Utils.findRequiredViewAsType(source, R.id.flt_con, "field 'flt_con'", FrameLayout.class);
    target.rvw_shelfLevel = Utils.findRequiredViewAsType(source, R.id.rvw_shelfLevel, "field 'rvw_shelfLevel'", ShelfLevelRecycleView.class);
    view = Utils.findRequiredView(source, R.id.ivw_close, "method 'ivw_close_onClick'");
    viewIvwClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivw_close_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivw_more, "method 'ivw_more_onClick'");
    viewIvwMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivw_more_onClick();
      }
    });

    // The color is resolved from the source view's context, not the activity, when binding.
    target.cl_f6f6f6 = ContextCompat.getColor(source.getContext(), R.color.cl_f6f6f6);
  }

  @Override
  public void unbind() {
    ShelfBuildActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_confirm = null;
    target.ivw_save = null;
    target.flt_con = null;
    target.rvw_shelfLevel = null;

    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
    viewIvwSave.setOnClickListener(null);
    viewIvwSave = null;
    viewIvwClose.setOnClickListener(null);
    viewIvwClose = null;
    viewIvwMore.setOnClickListener(null);
    viewIvwMore = null;
  }
}
