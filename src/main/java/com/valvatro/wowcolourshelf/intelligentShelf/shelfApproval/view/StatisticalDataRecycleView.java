/*
 * A list view of statistics data rows that show, for each shelf, its name, current proportion and
 * change in proportion as text cells. Each row wraps its content and is bound from the inherited
 * dataList. Every cell gets a top-right border, and the last row also gets a bottom border, so the
 * rows stacked together form a closed grid. Rows have no click handling.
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
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.bean.StatisticalBean;
import com.valvatro.wowcolourshelf.view.CustomRecycleView;

public class StatisticalDataRecycleView extends CustomRecycleView<StatisticalBean> {

    public StatisticalDataRecycleView(Context context) {
        super(context);
    }

    public StatisticalDataRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StatisticalDataRecycleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
        setNestedScrollingEnabled(false);
        setHasFixedSize(true);
        setFocusable(false);
    }

    @Override
    protected CustomViewHolder getViewHolder() {
        View view = getItemView(R.layout.item_statistical_data);
        // Both sizes wrap the content, so the cell widths come from the item layout.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        return new MViewHolder(view);
    }

    protected class MViewHolder extends CustomViewHolder {
        TextView tvw_shelf;
        TextView tvw_id_meters;
        TextView tvw_num;

        public MViewHolder(View view) {
            super(view);
        }

        @Override
        public void setValue(int position) {
            StatisticalBean bean = dataList.get(position);

            // An empty or missing shelf name shows as a blank cell.
            tvw_shelf.setText(StringUtils.isEmpty(bean.getShelfName()) ? "" : bean.getShelfName());
            // Only positive proportions are printed; zero or a negative value shows the
            // placeholder text "空".
            if(bean.getProportion()>0){
                // Rounds to two places: 3.456 shows as "3.46". String.format uses the default
                // locale, so the decimal mark follows the device settings.
                tvw_num.setText(String.format("%.2f", bean.getProportion()));
            }else{
                tvw_num.setText("空");
            }

            // An exact zero change leaves the cell blank instead of printing "0.00".
            if(bean.getUpdateProportion()==0){
                tvw_id_meters.setText("");
            }else{
                String a = "%.2f";
                if(bean.getUpdateProportion()>0){
                    // Positive changes get an explicit plus sign and negatives keep their own
                    // minus: 1.5 gives "+1.50" and -0.25 gives "-0.25".
                    a = "+"+a;
                }
                tvw_id_meters.setText(String.format(a, bean.getUpdateProportion()));
            }

            // Every bind resets the normal border first, because a reused holder may have been the
            // last row before.
            tvw_shelf.setBackgroundResource(R.drawable.layerlist_line_f5f5f5_top_right);
            tvw_num.setBackgroundResource(R.drawable.layerlist_line_f5f5f5_top_right);
            tvw_id_meters.setBackgroundResource(R.drawable.layerlist_line_f5f5f5_top_right);
            // With five rows, only position 4 gets the border that also closes the bottom.
            if(position==dataList.size()-1){
                tvw_shelf.setBackgroundResource(R.drawable.layerlist_line_f5f5f5_top_right_bottom);
                tvw_num.setBackgroundResource(R.drawable.layerlist_line_f5f5f5_top_right_bottom);
                tvw_id_meters.setBackgroundResource(R.drawable.layerlist_line_f5f5f5_top_right_bottom);
            }
        }

    }

}
