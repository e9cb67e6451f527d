/*
 * Connects TitleTipsCenterPopwin's title, message, buttons and separator fields to its layout
 * views and routes the two button clicks to its handlers. The one-argument form searches inside
 * the popup itself. A missing id makes the constructor throw. The button views are kept so that
 * unbind can detach their click listeners after it has nulled the popup's fields.
 */
package com.valvatro.wowcolourshelf.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;

public class TitleTipsCenterPopwin_ViewBinding implements Unbinder {
  private TitleTipsCenterPopwin target;

  private View btnCancelView;
  private View btnConfirmView;

  public TitleTipsCenterPopwin_ViewBinding(TitleTipsCenterPopwin target) {
    this(target, target);
  }

  public TitleTipsCenterPopwin_ViewBinding(final TitleTipsCenterPopwin target, View source) {
    this.target = target;

    View view;
    target.tvw_title = Utils.findRequiredViewAsType(source, R.id.tvw_title, "field 'tvw_title'", TextView.class);
    target.tvw_tips_content = Utils.findRequiredViewAsType(source, R.id.tvw_tips_content, "field 'tvw_tips_content'", TextView.class);
    // One lookup feeds both the btn_cancel field and the click binding; castView then checks that
    // the view is a Button.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'btn_cancel_onClick'");
    target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
    btnCancelView = view;
    // The debouncing listener drops repeat clicks until its posted re-enable runs, so a quick
    // double tap calls btn_cancel_onClick only once.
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
  }

  @Override
  public void unbind() {
    TitleTipsCenterPopwin target = this.target;
    // Clearing target makes unbind one-shot; a repeated call throws here rather than acting on
    // views it has already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvw_title = null;
    target.tvw_tips_content = null;
    target.btn_cancel = null;
    target.btn_confirm = null;
    target.view_btn_line = null;

    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
