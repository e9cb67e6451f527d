/*
 * Connects SelectDisplayClassPopwin to its layout: it fills the five view fields by id and wires
 * the confirm button and the close icon to btn_confirm_onClick and ivw_close_onClick. unbind
 * clears those fields and detaches both click listeners, and it can run only once.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.view;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;

public class SelectDisplayClassPopwin_ViewBinding implements Unbinder {
  private SelectDisplayClassPopwin target;

  private View view2131230782;

  private View view2131230959;

  public SelectDisplayClassPopwin_ViewBinding(SelectDisplayClassPopwin target) {
    // With one argument the popup itself is the root searched for the views.
    this(target, target);
  }

  public SelectDisplayClassPopwin_ViewBinding(final SelectDisplayClassPopwin target, View source) {
    this.target = target;

    View view;
    // Each lookup fails straight away if the id is missing or the view has another type, so the
    // layout and the fields must match.
    target.clt_layout = Utils.findRequiredViewAsType(source, R.id.clt_layout, "field 'clt_layout'", ConstraintLayout.class);
    target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", EditText.class);
    target.rcv_bigCategory = Utils.findRequiredViewAsType(source, R.id.rcv_bigCategory, "field 'rcv_bigCategory'", SelectDCBigCategoryRecycleView.class);
    target.rcy_displayCategory = Utils.findRequiredViewAsType(source, R.id.rcy_displayCategory, "field 'rcy_displayCategory'", SelectDisplayClassRecycleView.class);
    target.rcy_dc_items = Utils.findRequiredViewAsType(source, R.id.rcy_dc_items, "field 'rcy_dc_items'", SelectDCItemRecycleView.class);
    // The found view is kept in a field so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'btn_confirm_onClick'");
    view2131230782 = view;
    // DebouncingOnClickListener ignores a click arriving right after the previous one, so a quick
    // double tap confirms only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_confirm_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivw_close, "method 'ivw_close_onClick'");
    view2131230959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivw_close_onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SelectDisplayClassPopwin target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clt_layout = null;
    target.edt_search = null;
    target.rcv_bigCategory = null;
    target.rcy_displayCategory = null;
    target.rcy_dc_items = null;

    // Removing the listeners means the two views no longer hold references to the popup.
    view2131230782.setOnClickListener(null);
    view2131230782 = null;
    view2131230959.setOnClickListener(null);
    view2131230959 = null;
  }
}
