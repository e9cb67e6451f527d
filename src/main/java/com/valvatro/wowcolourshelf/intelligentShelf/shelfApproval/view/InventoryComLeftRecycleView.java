/*
 * Renders one StockCompareBean per row using the statistics left-column item layout, with that
 * layout's image hidden. Nested scrolling and focus are turned off so the list does not take part
 * in scrolling or grab focus inside an enclosing container.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvatro.minisolibrary.utils.DisplayUtils;
import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.StockCompareBean;
import com.valvatro.wowcolourshelf.view.CustomRecycleView;

/**
 * Left fixed column of the inventory comparison: the display class of each row. Cells have the
 * fixed size of the statistics left column (no picture), and only the last row gets the bottom
 * border.
 */
public class InventoryComLeftRecycleView extends CustomRecycleView<StockCompareBean> {

    public InventoryComLeftRecycleView(Context context) {
        super(context);
    }

    public InventoryComLeftRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView() {
        super.initView();
        setNestedScrollingEnabled(false);
        // A fixed size tells RecyclerView that adapter changes do not alter this view's own
        // dimensions, so item updates need no relayout of it.
        setHasFixedSize(true);
        setFocusable(false);
    }

    @Override
    protected CustomViewHolder getViewHolder() {
        View view = getItemView(R.layout.item_statistical_left_data);
        // Each cell is 140dp wide and 55dp tall, converted to pixels for the current screen
        // density.
        view.setLayoutParams(new ViewGroup.LayoutParams(DisplayUtils.dp2px(140.0F), DisplayUtils.dp2px(55.0F)));
        return new MViewHolder(view);
    }

    protected class MViewHolder extends CustomViewHolder {
        private TextView tvw_display_class;
        private View llt_display_class;

        public MViewHolder(View view) {
            super(view);
            tvw_display_class = view.findViewById(R.id.tvw_display_class);
            llt_display_class = view.findViewById(R.id.llt_display_class);
            // The image is hidden once, when the holder is created, since no row here shows a
            // picture; recycled holders keep it hidden.
            view.findViewById(R.id.ivw_img).setVisibility(View.GONE);
        }

        @Override
        public void setValue(int position) {
            StockCompareBean bean = dataList.get(position);
            // An empty name is written as "" explicitly, so a recycled cell never keeps an earlier
            // row's text.
            tvw_display_class.setText(StringUtils.isEmpty(bean.getDisplayName()) ? "" : bean.getDisplayName());
            // The background is set in both branches because holders are recycled. With 3 rows
            // only position 2 gets the bottom line, and a holder moved from row 2 to row 0 loses
            // that line again.
            llt_display_class.setBackgroundResource(position == dataList.size() - 1
                    ? R.drawable.layerlist_line_f5f5f5_top_right_bottom : R.drawable.layerlist_line_f5f5f5_top_right);
        }
    }
}
