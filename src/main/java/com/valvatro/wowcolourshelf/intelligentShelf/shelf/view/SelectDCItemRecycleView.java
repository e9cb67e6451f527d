/*
 * Lays out the chosen display categories in one horizontal row, each showing its display name and
 * a close icon. Only a tap on the close icon reports anything: it passes the row position to the
 * ViewHandleListener, which decides what to do with it, such as removing the entry.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.DisplayCategoryBean;
import com.valvatro.wowcolourshelf.view.CustomRecycleView;

public class SelectDCItemRecycleView extends CustomRecycleView<DisplayCategoryBean> {

    private ViewHandleListener viewHandleListener;

    public SelectDCItemRecycleView(Context context) {
        super(context);
    }

    public SelectDCItemRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectDCItemRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
        // Items run left to right in a single row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(linearLayoutManager);
    }

    @Override
    protected CustomRecycleView<DisplayCategoryBean>.CustomViewHolder getViewHolder() {
        View view = getItemView(R.layout.item_select_dc_item);
        return new MViewHolder(view);
    }

    protected class MViewHolder extends CustomViewHolder {

        TextView tvw_item_name;

        ImageView ivw_close;


        public MViewHolder(View view) {
            super(view);
        }

        @Override
        public void setValue(int position) {
            DisplayCategoryBean displayCategoryBean = dataList.get(position);
            tvw_item_name.setText(displayCategoryBean.getDisplayName());
            // The position is captured at bind time and the listener is replaced on every bind, so
            // a recycled row reports its current position; nothing happens when no listener is
            // set.
            ivw_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewHandleListener != null) {
                        viewHandleListener.itemClick(position);
                    }
                }
            });
        }
    }

    public void setViewHandleListener(ViewHandleListener viewHandleListener) {
        this.viewHandleListener = viewHandleListener;
    }
}
