/*
 * Fills and clears the @BindView fields of IncomeExpensesPopwin. The constructor looks up each
 * view by id under source, casts it to TextView, and assigns it straight to the popup's
 * package-private fields. That is why those fields are not private and why this class shares their
 * package. unbind sets every field back to null so the popup no longer holds its views.
 */
package com.valvatro.wowcolourshelf.qrcode.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;

public class IncomeExpensesPopwin_ViewBinding implements Unbinder {
  private IncomeExpensesPopwin target;

  public IncomeExpensesPopwin_ViewBinding(IncomeExpensesPopwin target) {
    // With a single argument, the popup itself is the root searched for the ids.
    this(target, target);
  }

  public IncomeExpensesPopwin_ViewBinding(IncomeExpensesPopwin target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or has the wrong type. The quoted field
    // name is used in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBillCode = Utils.findRequiredViewAsType(source, R.id.tv_bill_code, "field 'tvBillCode'", TextView.class);
    target.tvBillDate = Utils.findRequiredViewAsType(source, R.id.tv_bill_date, "field 'tvBillDate'", TextView.class);
    target.tvBillAmount = Utils.findRequiredViewAsType(source, R.id.tv_bill_amount, "field 'tvBillAmount'", TextView.class);
    target.tvBillStore = Utils.findRequiredViewAsType(source, R.id.tv_bill_store, "field 'tvBillStore'", TextView.class);
    target.tvNullInfo = Utils.findRequiredViewAsType(source, R.id.tv_null_info, "field 'tvNullInfo'", TextView.class);
    target.tvBillCOdeTitle = Utils.findRequiredViewAsType(source, R.id.tv_bill_code_title, "field 'tvBillCOdeTitle'", TextView.class);
    target.tvBillDateTitle = Utils.findRequiredViewAsType(source, R.id.tv_bill_date_title, "field 'tvBillDateTitle'", TextView.class);
    target.tvBillAmountTitle = Utils.findRequiredViewAsType(source, R.id.tv_bill_amount_title, "field 'tvBillAmountTitle'", TextView.class);
    target.tvBillStoreTitle = Utils.findRequiredViewAsType(source, R.id.tv_bill_store_title, "field 'tvBillStoreTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    IncomeExpensesPopwin target = this.target;
    // target is cleared before the fields are, so a second unbind call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvBillCode = null;
    target.tvBillDate = null;
    target.tvBillAmount = null;
    target.tvBillStore = null;
    target.tvNullInfo = null;
    target.tvBillCOdeTitle = null;
    target.tvBillDateTitle = null;
    target.tvBillAmountTitle = null;
    target.tvBillStoreTitle = null;
  }
}
