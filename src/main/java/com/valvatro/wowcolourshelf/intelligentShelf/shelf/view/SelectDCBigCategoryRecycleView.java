/*
 * Shows the big-category column as a single-choice list: the row at selectPosition gets a white
 * background and every other row a light grey one. A tap stores the new position, redraws all rows
 * and then reports the position to the ViewHandleListener if one is set.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.BigCategoryBean;
import com.valvatro.wowcolourshelf.view.CustomRecycleView;

public class SelectDCBigCategoryRecycleView extends CustomRecycleView<BigCategoryBean> {

    /**
     * Index of the highlighted row; it starts at 0, so the first row is highlighted until another
     * is chosen.
     */
    private int selectPosition;
    private ViewHandleListener viewHandleListener;

    public SelectDCBigCategoryRecycleView(Context context) {
        super(context);
    }

    public SelectDCBigCategoryRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectDCBigCategoryRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected CustomRecycleView<BigCategoryBean>.CustomViewHolder getViewHolder() {
        View view = getItemView(R.layout.item_select_dc_bigcategory);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MViewHolder(view);
    }

    protected class MViewHolder extends CustomViewHolder {

        TextView tvw_shelf_name;
        int white;
        int cl_f6f6f6;

        public MViewHolder(View view) {
            super(view);
        }

        @Override
        public void setValue(int position) {
            // Both background colours are set on every bind because holders are recycled and would
            // otherwise keep the previous row's background.
            BigCategoryBean bigCategoryBean = dataList.get(position);
            tvw_shelf_name.setText(bigCategoryBean.getBigCategoryName());
            if (selectPosition == position) {
                itemView.setBackgroundColor(white);
            } else {
                itemView.setBackgroundColor(cl_f6f6f6);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // notifyDataSetChanged rebinds every row, which is what clears the old
                    // highlight; moving from row 2 to row 4 repaints row 2 grey and row 4 white.
                    selectPosition = position;
                    adapter.notifyDataSetChanged();
                    if (viewHandleListener != null) {
                        viewHandleListener.itemClick(position);
                    }
                }
            });
        }
    }

    /**
     * Only stores the index; row colours change at the next rebind of the rows.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public void setViewHandleListener(ViewHandleListener viewHandleListener) {
        this.viewHandleListener = viewHandleListener;
    }
}
