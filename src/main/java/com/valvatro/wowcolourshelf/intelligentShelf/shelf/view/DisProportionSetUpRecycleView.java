/*
 * A vertical list where each row asks for a two-decimal share for one display category, and the
 * shares must add up to 1. When a row is bound, it fills and styles its EditText from the matching
 * DisplayCategoryBean in dataList. It then attaches a TextWatcher that writes each edit back into
 * that bean. isMatchOne reads those beans and the row views to validate the total before it is
 * accepted. correctData adds any shortfall below 1 to the first item and rebinds.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.minisolibrary.utils.ToastUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.DisplayCategoryBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.bean.CashierInputFilter;
import com.valvatro.wowcolourshelf.view.CustomRecycleView;

import java.math.BigDecimal;
import java.util.Locale;

public class DisProportionSetUpRecycleView extends CustomRecycleView<DisplayCategoryBean> {
    public DisProportionSetUpRecycleView(Context context) {
        super(context);
    }

    public DisProportionSetUpRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DisProportionSetUpRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
        // Nested scrolling is off and focus is declined, so the list scrolls with its container
        // and does not take focus from it.
        setNestedScrollingEnabled(false);
        setHasFixedSize(true);
        setFocusable(false);
    }

    @Override
    protected CustomViewHolder getViewHolder() {
        return new MViewHolder(getItemView(R.layout.item_dis_proportion_set_up));
    }

    /**
     * Shows a toast and returns false on an empty list, on any blank row field, or on any share
     * that is not above 0. It reads each row's EditText through the layout manager, so every
     * position needs a laid-out view when it runs.
     */
    public boolean isMatchOne() {
        if (ListUtils.isEmptyList(dataList)) {
            ToastUtils.showToast("货架米数必须等于1");
            return false;
        }

        for (int i = 0; i < dataList.size(); i++) {
            EditText edtCon = getLayoutManager().findViewByPosition(i).findViewById(R.id.edt_con);
            if (StringUtils.isEmpty(edtCon.getText().toString())) {
                ToastUtils.showToast("请输入陈列米数");
                return false;
            }
        }

        double sum = 0;
        for (DisplayCategoryBean standardBean : dataList) {
            if (standardBean.getProportion() > 0) {
                sum += standardBean.getProportion();
            } else {
                ToastUtils.showToast("请输入陈列米数");
                return false;
            }
        }

        // The double sum is rounded HALF_UP to two places before the comparison. A total such as
        // 0.9999999999999999 becomes 1.00 and passes, while 0.99 or 1.01 fails.
        BigDecimal bg = new BigDecimal(sum);
        double aDouble = bg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        if (aDouble == 1) {
            return true;
        } else {
            ToastUtils.showToast("货架米数必须等于1");
            return false;
        }
    }

    /**
     * Locale.US keeps the decimal separator a '.', which Double.valueOf in the watcher can parse.
     * For example, 0.5 becomes "0.50".
     */
    public void setEdtCon(EditText edtCon, double v) {
        String s = String.format(Locale.US, "%.2f", v);
        edtCon.setText(s);
    }

    protected class MViewHolder extends CustomViewHolder {

        public MViewHolder(View itemView) {
            super(itemView);
        }

        // assigned by DisProportionSetUpRecycleView$MViewHolder_ViewBinding
        EditText edt_con;
        TextView tvw_left_label;

        int cl_999999;
        int cl_333333;


        @Override
        public void setValue(final int position) {

            DisplayCategoryBean standardBean = dataList.get(position);
            tvw_left_label.setText(standardBean.getDisplayName());
            initEdtCon(position);

        }

        /**
         * The tag holds the watcher attached by the previous binding of this recycled view. It is
         * removed first, so the setText calls below cannot write into the bean of the row the view
         * showed before.
         */
        private void initEdtCon(final int position) {
            DisplayCategoryBean standardBean = dataList.get(position);
            if (edt_con.getTag() instanceof TextWatcher) {
                edt_con.removeTextChangedListener((TextWatcher) edt_con.getTag());
            }

            // The cashier filter is set to a point length of 2 and the total length is capped at 4
            // characters, which is enough for entries like "0.25".
            CashierInputFilter cashierInputFilter = new CashierInputFilter();
            cashierInputFilter.setPointLength(2);
            InputFilter[] filter = {
                    cashierInputFilter,
                    new InputFilter.LengthFilter(4)};
            edt_con.setFilters(filter);
            edt_con.setInputType(InputType.TYPE_CLASS_PHONE);
            edt_con.setEnabled(true);
            edt_con.setTextColor(cl_333333);
            // The field is cleared first so a recycled view never shows the previous row's value.
            edt_con.setText("");

            // A value is shown only for an editable row with a positive share. A row whose
            // getEditProportion() is 0 stays empty, disabled and grey.
            if (standardBean.getProportion() > 0 && standardBean.getEditProportion() != 0) {
                setEdtCon(edt_con, standardBean.getProportion());
            }

            if (standardBean.getEditProportion() == 0) {
                edt_con.setEnabled(false);
                edt_con.setTextColor(cl_999999);
            }

            // The shown text is parsed back into the bean so the stored share matches its
            // two-decimal display. For example, 0.333 is shown as "0.33" and stored as 0.33.
            String edtStr = edt_con.getText().toString();
            if (!StringUtils.isEmpty(edtStr)) {
                dataList.get(position).setProportion(Double.valueOf(edtStr));
            }

            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Unparsable text, such as an empty field, is ignored, so the bean keeps its
                    // last parsed share. Clearing the field does not reset the share to 0.
                    try {
                        String edtStr = edt_con.getText().toString().trim();
                        dataList.get(position).setProportion(Double.valueOf(edtStr));
                    } catch (Exception e) {

                    }
                }
            };
            edt_con.addTextChangedListener(textWatcher);
            edt_con.setTag(textWatcher);
        }
    }

    /**
     * Totals of 1 or more are left as they are. For shares 0.3 and 0.5, the sum 0.8 leaves 0.2
     * missing, so the first item becomes 0.5. The rebind then redraws it with two decimals.
     */
    public void correctData() {
        if (ListUtils.isEmptyList(dataList)) {
            return;
        }

        double sum = 0;
        for (DisplayCategoryBean standardBean : dataList) {
            sum += standardBean.getProportion();
        }

        if (sum < 1) {
            DisplayCategoryBean displayCategoryBean = dataList.get(0);
            displayCategoryBean.setProportion(displayCategoryBean.getProportion() + (1 - sum));
            adapter.notifyDataSetChanged();
        }
    }
}
