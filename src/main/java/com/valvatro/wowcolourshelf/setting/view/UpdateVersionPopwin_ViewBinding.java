/*
 * Binds the `UpdateVersionPopwin` fields to views found in the popup. It attaches debounced click
 * handlers that call the popup's cancel and confirm methods and loads the version label string. It
 * keeps both button views so `unbind` can detach their listeners.
 */
package com.valvatro.wowcolourshelf.setting.view;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;

public class UpdateVersionPopwin_ViewBinding implements Unbinder {
  private UpdateVersionPopwin target;

  private View btnCancelView;
  private View btnConfirmView;

  @UiThread
  public UpdateVersionPopwin_ViewBinding(UpdateVersionPopwin target) {
    // The popup serves as its own view root for the lookups.
    this(target, target);
  }

  @UiThread
  public UpdateVersionPopwin_ViewBinding(UpdateVersionPopwin target, View source) {
    this.target = target;

    target.tvw_version = Utils.findRequiredViewAsType(source, R.id.tvw_version, "field 'tvw_version'", TextView.class);
    target.tvw_tips_content = Utils.findRequiredViewAsType(source, R.id.tvw_tips_content, "field 'tvw_tips_content'", TextView.class);
    View view;
    // Looked up untyped first so the same view can be cast into the field and also kept for its
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'btn_cancel_onClick'");
    target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
    btnCancelView = view;
    // `DebouncingOnClickListener` drops clicks that arrive before the previous click has been
    // dispatched, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_cancel_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'btn_confirm_onClick'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_confirm_onClick();
      }
    });
    target.view_btn_line = Utils.findRequiredView(source, R.id.view_btn_line, "field 'view_btn_line'");
    Context context = source.getContext();
    // The label is read once at bind time and later used by `onCreate` to build the version line.
    target.label_version_name = context.getResources().getString(R.string.label_version_name);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateVersionPopwin target = this.target;
    // Calling `unbind` twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvw_version = null;
    target.tvw_tips_content = null;
    target.btn_cancel = null;
    target.btn_confirm = null;
    target.view_btn_line = null;

    // Listeners are removed so the button views no longer call into the released target.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
