/*
 * Lists CalibrationBean entries, one row each, and serves as the list inside the class calibration
 * popup. getViewHolder builds a full-width row, and setValue formats name, SKU count, quantity and
 * inventory into four text views, blanking zero or empty values.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.CalibrationBean;
import com.valvatro.wowcolourshelf.view.CustomRecycleView;

import java.text.DecimalFormat;

public class ClassCalibrationRecycleView extends CustomRecycleView<CalibrationBean> {
    public ClassCalibrationRecycleView(Context context) {
        super(context);
    }

    public ClassCalibrationRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClassCalibrationRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected CustomViewHolder getViewHolder() {
        View itemView = getItemView(R.layout.item_pw_class_calibration);
        // Forces the row to full width and wrap-content height regardless of the params
        // getItemView gave it.
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MViewHolder(itemView);
    }

    public class MViewHolder extends CustomViewHolder {

        TextView tvw_class_name;
        TextView tvw_class_sku;
        TextView tvw_class_quantity;
        TextView tvw_class_stock;

        public MViewHolder(View view) {
            super(view);
        }

        @Override
        public void setValue(int position) {
            // Counts of zero or less show as blank rather than 0. Positive counts get grouping
            // separators, e.g. 12345 becomes 12,345 in a locale that groups with commas.
            CalibrationBean data = dataList.get(position);

            tvw_class_name.setText(StringUtils.isEmpty(data.getDisplayName())? "":data.getDisplayName());

            tvw_class_sku.setText(data.getSku()>0? ""+ formatString2(data.getSku()):"");

            tvw_class_quantity.setText(data.getQuantity()>0? ""+ formatString2(data.getQuantity()):"");

            // Inventory is text and is shown as is, or blank when empty.
            tvw_class_stock.setText(TextUtils.isEmpty(data.getInventory())? "":""+data.getInventory());
        }
    }

    /**
     * The pattern #,### groups by thousands and drops decimals using half-even rounding, e.g. 2.5
     * becomes 2 and 1234.6 becomes 1,235. The separator follows the default locale.
     */
    public static String formatString2(double a) {
        DecimalFormat df = new DecimalFormat("#,###");
        return df.format(a);
    }
}
