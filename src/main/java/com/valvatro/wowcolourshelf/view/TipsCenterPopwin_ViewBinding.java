/*
 * Wires TipsCenterPopwin's @BindView fields and @OnClick methods to views in its layout, and
 * undoes that wiring on unbind. The one-argument constructor uses the popup as both target and
 * search root. Each lookup throws if the layout lacks the id. Both buttons get debouncing
 * listeners that call back into the popup, and their views are kept so unbind can remove those
 * listeners.
 */
package com.valvatro.wowcolourshelf.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;

public class TipsCenterPopwin_ViewBinding implements Unbinder {
  private TipsCenterPopwin target;

  private View btnCancelView;
  private View btnConfirmView;

  public TipsCenterPopwin_ViewBinding(TipsCenterPopwin target) {
    this(target, target);
  }

  public TipsCenterPopwin_ViewBinding(final TipsCenterPopwin target, View source) {
    this.target = target;

    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", CustomNestedScrollView.class);
    target.tvw_tips_content = Utils.findRequiredViewAsType(source, R.id.tvw_tips_content, "field 'tvw_tips_content'", TextView.class);
    // The cancel view serves both a field and a click method, so it is looked up once and then
    // cast to Button; the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'btn_cancel_onClick'");
    target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
    btnCancelView = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a fast
    // double tap reaches btn_cancel_onClick only once.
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
    TipsCenterPopwin target = this.target;
    // A second unbind throws, because the first call has already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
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
