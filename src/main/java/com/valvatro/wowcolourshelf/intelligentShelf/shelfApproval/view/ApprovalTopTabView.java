package com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.view.CustomRecycleView;

import java.util.List;

/**
 * 顶部导航: one row of equal-width tabs. The selected tab is drawn in the selected state. A tap
 * selects and reports the tab; changeTab only moves the highlight.
 */
public class ApprovalTopTabView extends CustomRecycleView<String> {

    /**
     * Starts at 0, so the first tab is selected before any tap.
     */
    private int selectPosition;
    private ViewHandleListener viewHandleListener;

    public ApprovalTopTabView(Context context) {
        super(context);
    }

    public ApprovalTopTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView() {
        super.initView();
        setLayoutManager(new GridLayoutManager(getContext(), 1));
    }

    /**
     * One column per tab name.
     */
    @Override
    public void refreshData(List<String> data) {
        ((GridLayoutManager) getLayoutManager()).setSpanCount(Math.max(1, data == null ? 0 : data.size()));
        super.refreshData(data);
    }

    @Override
    protected CustomViewHolder getViewHolder() {
        View view = getItemView(R.layout.item_approval_top_tab);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MViewHolder(view);
    }

    public void setViewHandleListener(ViewHandleListener viewHandleListener) {
        this.viewHandleListener = viewHandleListener;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * Selects the tab without calling the listener.
     */
    public void changeTab(int position) {
        selectPosition = position;
        adapter.notifyDataSetChanged();
    }

    protected class MViewHolder extends CustomViewHolder {
        private TextView tvw_name;

        public MViewHolder(View view) {
            super(view);
            tvw_name = view.findViewById(R.id.tvw_name);
        }

        @Override
        public void setValue(final int position) {
            tvw_name.setText(dataList.get(position));
            // The selected state reaches the text and the indicator below it.
            itemView.setSelected(selectPosition == position);
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    changeTab(position);
                    if (viewHandleListener != null) {
                        viewHandleListener.itemClick(position);
                    }
                }
            });
        }
    }
}
