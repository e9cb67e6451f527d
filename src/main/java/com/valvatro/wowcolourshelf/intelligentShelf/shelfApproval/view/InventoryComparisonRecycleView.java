/*
 * Turns each StockCompareBean into one row of seven text cells. The column order is fixed by
 * CELL_IDS, and setValue builds a values array in that same order, index by index. The holder
 * looks up its cells once, in its constructor. After that, setValue only reads dataList from the
 * base class, sets text and border per cell, and keeps no state of its own. Adding or moving a
 * column means changing the layout ids, CELL_IDS and the values array together.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.StockCompareBean;
import com.valvatro.wowcolourshelf.view.CustomRecycleView;

/**
 * Right part of the inventory comparison: shelf, submitted meters, stock meters, stock quantity,
 * turnover days, fixed displays and the comparison verdict, one table row per bean. Empty values
 * show "-"; only the last row gets the bottom border.
 */
public class InventoryComparisonRecycleView extends CustomRecycleView<StockCompareBean> {

    /**
     * The cells array takes its length from this table, and setValue reads values[i] for each
     * cell, so the values array must have at least this many entries in the same order.
     */
    private static final int[] CELL_IDS = {R.id.tvw_shelf, R.id.tvw_submit_meter, R.id.tvw_stock_meter,
            R.id.tvw_stock_quantity, R.id.tvw_turnover_days, R.id.tvw_fixed_amount, R.id.tvw_compare};

    public InventoryComparisonRecycleView(Context context) {
        super(context);
    }

    public InventoryComparisonRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView() {
        super.initView();
        // Nested scrolling is off so an enclosing scroll container takes the gestures. A fixed
        // size lets RecyclerView skip re-measuring itself when only the items change.
        setNestedScrollingEnabled(false);
        setHasFixedSize(true);
        setFocusable(false);
    }

    @Override
    protected CustomViewHolder getViewHolder() {
        View view = getItemView(R.layout.item_inventory_comparison);
        // WRAP_CONTENT in both directions replaces the inflated layout params, so a row is as wide
        // as its cells rather than as wide as the parent.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MViewHolder(view);
    }

    private static String orDash(String value) {
        // Both null and empty text, as judged by StringUtils.isEmpty, become "-"; any other text
        // passes through unchanged.
        return StringUtils.isEmpty(value) ? "-" : value;
    }

    protected class MViewHolder extends CustomViewHolder {
        private final TextView[] cells = new TextView[CELL_IDS.length];

        public MViewHolder(View view) {
            super(view);
            for (int i = 0; i < CELL_IDS.length; i++) {
                cells[i] = view.findViewById(CELL_IDS[i]);
            }
        }

        @Override
        public void setValue(int position) {
            StockCompareBean bean = dataList.get(position);
            // compareStatus: 1 the display is far below the stock, 2 far above it, 0 within range.
            String compare = bean.getCompareStatus() == 1 ? "显著偏小" : bean.getCompareStatus() == 2 ? "显著偏大" : "-";
            // fixedAmount is numeric, so it is shown only when positive. For example, 3 gives "3",
            // while 0 or a negative count gives "-".
            String[] values = {orDash(bean.getShelfName()), orDash(bean.getSubmitMeter()), orDash(bean.getStockMeter()),
                    orDash(bean.getStockQuantity()), orDash(bean.getTurnoverDays()),
                    bean.getFixedAmount() > 0 ? "" + bean.getFixedAmount() : "-", compare};
            // Only the row whose position equals size - 1 gets the bottom line. With 5 rows,
            // position 4 gets it. All cells of a row share one background.
            int background = position == dataList.size() - 1
                    ? R.drawable.layerlist_line_f5f5f5_top_right_bottom : R.drawable.layerlist_line_f5f5f5_top_right;
            for (int i = 0; i < cells.length; i++) {
                cells[i].setText(values[i]);
                cells[i].setBackgroundResource(background);
            }
        }
    }
}
