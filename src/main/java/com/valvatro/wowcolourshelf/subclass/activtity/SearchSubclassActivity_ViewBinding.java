/*
 * Binds the search field, result list and clean-history button to layout views. It also wires
 * three clicks, each through a debouncing listener: clean-history, the clear-text icon and cancel.
 * Each clickable view is kept in its own field, so unbind can detach its listener after the
 * activity's view fields are nulled.
 */
package com.valvatro.wowcolourshelf.subclass.activtity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.subclass.view.SearchSubclassRecycleView;

public class SearchSubclassActivity_ViewBinding implements Unbinder {
  private SearchSubclassActivity target;

  private View viewBtnCleanHistory;

  private View viewIvwClean;

  private View viewBtnCancel;

  @UiThread
  public SearchSubclassActivity_ViewBinding(SearchSubclassActivity target) {
    // With no view given, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchSubclassActivity_ViewBinding(final SearchSubclassActivity target, View source) {
    this.target = target;

    View view;
    target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", EditText.class);
    target.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", SearchSubclassRecycleView.class);
    // The clean-history button is both a field and a click target. It is found once as a View and
    // then cast to Button, and the description names both uses in any missing-view error.
    view = Utils.findRequiredView(source, R.id.btn_clean_history, "field 'btn_clean_history' and method 'btn_clean_history_onClick'");
    target.btn_clean_history = Utils.castView(view, R.id.btn_clean_history, "field 'btn_clean_history'", Button.class);
    viewBtnCleanHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_clean_history_onClick();
      }
    });
    // The clear-text icon and the cancel button are bound only for their clicks and are not stored
    // in the activity.
    view = Utils.findRequiredView(source, R.id.ivw_clean, "method 'ivw_clean_onClick'");
    viewIvwClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivw_clean_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'btn_cancel_onClick'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_cancel_onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchSubclassActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_search = null;
    target.rcv_list = null;
    target.btn_clean_history = null;

    // Each listener is removed before its view reference is dropped, so no view calls into the
    // released activity.
    viewBtnCleanHistory.setOnClickListener(null);
    viewBtnCleanHistory = null;
    viewIvwClean.setOnClickListener(null);
    viewIvwClean = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
  }
}
