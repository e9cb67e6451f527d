/*
 * Binds StockCompareBean rows to item_display_class_detail rows and shows "-" in place of zero or
 * empty values. The constructor flag decides what the last column holds: a comparison label with a
 * colour, or the turnover days text.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.StockCompareBean;

public class DisplayClassDetailAdapter extends BaseQuickAdapter<StockCompareBean, BaseViewHolder> {

    /**
     * False when the no-argument constructor is used, so the last column then shows turnover days.
     */
    private boolean mIsStockCompare;

    public DisplayClassDetailAdapter() {
        super(R.layout.item_display_class_detail);
    }

    public DisplayClassDetailAdapter(boolean isStockCompare) {
        super(R.layout.item_display_class_detail);
        this.mIsStockCompare = isStockCompare;
    }

    @Override
    protected void convert(BaseViewHolder helper, StockCompareBean item) {
        // The zero checks compare exact strings, so only "0.0" and "0" become "-" (for example
        // "0.00" is shown as is). A fixed amount of 0 or below also shows "-".
        helper.setText(R.id.tv_display, item.getDisplayName())
                .setText(R.id.tv_store_total_meters, "0.0".equals(item.getSubmitMeter()) ? "-" : item.getSubmitMeter())
                .setText(R.id.tv_stock_meters, "0".equals(item.getStockMeter()) ? "-" : item.getStockMeter())
                .setText(R.id.tv_fixed_frame_number, item.getFixedAmount() > 0 ? item.getFixedAmount() + "" : "-");
        TextView textView = helper.getView(R.id.tv_turnover_days);
        if (mIsStockCompare) {
            Resources resources = textView.getContext().getResources();
            // A status of 1 gets the "显著偏小" label in cl_3e8aef; every other value, including 0,
            // gets "显著偏大" in cl_e72822.
            if (item.getCompareStatus() == 1) {
                textView.setText("显著偏小");
                textView.setTextColor(resources.getColor(R.color.cl_3e8aef));
            } else {
                textView.setText("显著偏大");
                textView.setTextColor(resources.getColor(R.color.cl_e72822));
            }
        } else {
            // Null or empty turnover text shows "-".
            textView.setText(TextUtils.isEmpty(item.getTurnoverDays()) ? "-" : item.getTurnoverDays());
        }
    }
}
