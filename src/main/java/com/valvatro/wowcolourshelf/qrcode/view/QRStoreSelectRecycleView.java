/*
 * Single-choice store list. Each row shows a store name, a check icon only on the selected row,
 * and a divider under every row but the last. A click records the row as selected, reports its
 * position to the listener and redraws every row so the old check disappears. Selection starts at
 * -1, so nothing is checked until it is set or clicked.
 */
package com.valvatro.wowcolourshelf.qrcode.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.bean.StoreInfoBean;
import com.valvatro.wowcolourshelf.view.CustomRecycleView;

public class QRStoreSelectRecycleView extends CustomRecycleView<StoreInfoBean> {

    /**
     * -1 means no row is selected; no adapter position equals it.
     */
    private int selectPosition = -1;
    private ViewHandleListener viewHandleListener;

    public QRStoreSelectRecycleView(Context context) {
        super(context);
    }

    public QRStoreSelectRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QRStoreSelectRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override protected void initView() {
        super.initView();
    }

    @Override protected CustomViewHolder getViewHolder() {
        return new MViewHolder(getItemView(R.layout.item_qr_store_select));
    }

    public void setViewHandleListener(ViewHandleListener listener) {
        viewHandleListener = listener;
    }

    /**
     * Only stores the index; rows show it the next time they are bound, so callers must refresh
     * the list themselves.
     */
    public void setSelectPosition(int position) {
        selectPosition = position;
    }

    protected class MViewHolder extends CustomViewHolder {

        TextView tvw_store_name;
        ImageView ivw_select;
        View view_line;

        public MViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Both views are reset before the conditions because holders are reused, and a recycled
         * row could otherwise keep a stale check or a hidden divider.
         */
        @Override public void setValue(final int position) {
            StoreInfoBean selectBean = dataList.get(position);
            tvw_store_name.setText(selectBean.getStoreName());

            ivw_select.setVisibility(View.GONE);
            view_line.setVisibility(View.VISIBLE);
            if (selectPosition == position) {
                ivw_select.setVisibility(View.VISIBLE);
            }

            // Example: with 3 stores, only position 2 hides its divider; INVISIBLE keeps the row
            // height unchanged.
            if (position == dataList.size() - 1) {
                view_line.setVisibility(View.INVISIBLE);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // Without a listener a click changes nothing, not even the selection.
                    if (viewHandleListener != null) {
                        selectPosition = position;
                        viewHandleListener.itemClick(position);
                        // A full refresh is needed so the previously selected row is rebound and
                        // loses its check.
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }
}
