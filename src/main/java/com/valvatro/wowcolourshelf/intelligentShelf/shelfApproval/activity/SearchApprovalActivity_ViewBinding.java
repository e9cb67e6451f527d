/*
 * Binds SearchApprovalActivity's three views by id. It also wires debounced clicks for the
 * clear-history button, the clear icon and the cancel button, each calling the matching activity
 * method. unbind nulls the fields and detaches every click listener. It has no base binding, so it
 * unbinds nothing else.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.view.SearchApprovalRecycleView;

public class SearchApprovalActivity_ViewBinding implements Unbinder {
  private SearchApprovalActivity target;

  /**
   * The clicked views are kept only so that unbind can remove their listeners.
   */
  private View btnCleanHistoryView;

  private View ivwCleanView;

  private View btnCancelView;

  public SearchApprovalActivity_ViewBinding(SearchApprovalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchApprovalActivity_ViewBinding(final SearchApprovalActivity target, View source) {
    this.target = target;

    View view;
    target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", EditText.class);
    target.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", SearchApprovalRecycleView.class);
    // The clear-history button is both a field and a click target. The lookup fails at bind time
    // if the id is missing.
    target.btn_clean_history = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_clean_history, "field 'btn_clean_history' and method 'btn_clean_history_onClick'"), R.id.btn_clean_history, "field 'btn_clean_history'", Button.class);
    btnCleanHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      @Override
      public void doClick(View p0) {
        target.btn_clean_history_onClick();
      }
    });
    // ivw_clean and btn_cancel are bound for clicks only and get no field on the activity.
    view = Utils.findRequiredView(source, R.id.ivw_clean, "method 'ivw_clean_onClick'");
    ivwCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      @Override
      public void doClick(View p0) {
        target.ivw_clean_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'btn_cancel_onClick'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      @Override
      public void doClick(View p0) {
        target.btn_cancel_onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchApprovalActivity target = this.target;
    // Calling unbind twice throws once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_search = null;
    target.rcv_list = null;
    target.btn_clean_history = null;

    // Each listener is detached before its reference is dropped, so the views stop calling into
    // the activity.
    btnCleanHistoryView.setOnClickListener(null);
    btnCleanHistoryView = null;

    ivwCleanView.setOnClickListener(null);
    ivwCleanView = null;

    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
