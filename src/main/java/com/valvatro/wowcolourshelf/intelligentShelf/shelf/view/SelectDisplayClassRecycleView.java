/*
 * Lists DisplayCategoryBean rows from the base class's dataList and marks a row as chosen when its
 * displayCode matches an entry in select_list. The view never edits select_list itself. A tap only
 * forwards the row position through viewHandleListener, and the hooks are redrawn only through
 * refreshAdapter. The maxSize check applies only to taps on unchosen rows; taps on chosen rows are
 * always forwarded.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvatro.minisolibrary.utils.ToastUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.DisplayCategoryBean;
import com.valvatro.wowcolourshelf.view.CustomRecycleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 陈列类列表：已选（按 displayCode 判断）的行打勾。点击行回调其位置；已选满 maxSize 个时点击未选的行只提示。
 */
public class SelectDisplayClassRecycleView extends CustomRecycleView<DisplayCategoryBean> {

    /**
     * Integer.MAX_VALUE means there is no limit until setMaxSize is called.
     */
    private int maxSize = Integer.MAX_VALUE;
    /**
     * Held as given, because the popup changes the same list.
     */
    private List<DisplayCategoryBean> select_list = new ArrayList<>();
    private ViewHandleListener viewHandleListener;

    public SelectDisplayClassRecycleView(Context context) {
        super(context);
    }

    public SelectDisplayClassRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectDisplayClassRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected CustomViewHolder getViewHolder() {
        // The row stretches to the list width and wraps its height.
        View view = getItemView(R.layout.item_cus_select);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MViewHolder(view);
    }

    /**
     * Matching is by code, not identity, so a different bean object with the same code counts as
     * chosen. Each bound row costs one pass over select_list.
     */
    private boolean isSelectedDc(DisplayCategoryBean bean) {
        for (DisplayCategoryBean selected : select_list) {
            if (bean.getDisplayCode().equals(selected.getDisplayCode())) {
                return true;
            }
        }
        return false;
    }

    protected class MViewHolder extends CustomViewHolder {

        private TextView tvw_label;
        private ImageView ivw_hook;

        public MViewHolder(View itemView) {
            super(itemView);
            tvw_label = itemView.findViewById(R.id.tvw_label);
            ivw_hook = itemView.findViewById(R.id.ivw_hook);
        }

        @Override
        public void setValue(final int position) {
            DisplayCategoryBean bean = dataList.get(position);
            // The chosen state is captured at bind time, and the click handler uses that captured
            // value. After select_list changes, rows must be rebound with refreshAdapter before
            // taps see the new state.
            final boolean selected = isSelectedDc(bean);
            tvw_label.setText(bean.getDisplayName());
            tvw_label.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.cl_main : R.color.cl_555555));
            ivw_hook.setVisibility(selected ? VISIBLE : GONE);
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: with maxSize 3 and three chosen, tapping an unchosen row shows the
                    // toast and stops, while tapping a chosen row still calls itemClick.
                    if (!selected && select_list.size() >= maxSize) {
                        ToastUtils.showToast("最多选择" + maxSize + "个陈列类");
                        return;
                    }
                    if (viewHandleListener != null) {
                        viewHandleListener.itemClick(position);
                    }
                }
            });
        }
    }

    public void refreshAdapter() {
        // Rebinds every row, which recomputes each hook, text colour and captured chosen state.
        adapter.notifyDataSetChanged();
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    /**
     * The list is kept by reference, so later changes the caller makes to it show up on the next
     * refresh.
     */
    public void setSelect_list(List<DisplayCategoryBean> select_list) {
        this.select_list = select_list;
    }

    public List<DisplayCategoryBean> getSelect_list() {
        return select_list;
    }

    public void setViewHandleListener(ViewHandleListener viewHandleListener) {
        this.viewHandleListener = viewHandleListener;
    }
}
