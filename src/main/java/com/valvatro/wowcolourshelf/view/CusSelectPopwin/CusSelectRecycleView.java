/*
 * A single-choice list of strings built on CustomRecycleView. Each row is inflated at full real
 * screen width. A row is shown as chosen when its index equals selectPosition. A tap stores the
 * new index, redraws every row and reports the index through viewHandleListener. The value -1
 * matches no row, so no row is marked.
 */
package com.valvatro.wowcolourshelf.view.CusSelectPopwin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvatro.minisolibrary.utils.DisplayUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.view.CustomRecycleView;

public class CusSelectRecycleView extends CustomRecycleView<String> {

    private int selectPosition;

    private ViewHandleListener viewHandleListener;

    public CusSelectRecycleView(Context context) {
        super(context);
    }

    public CusSelectRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CusSelectRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
        // Starting at -1 means no row is highlighted until setSelectPosition or a tap changes it.
        selectPosition = -1;
    }

    @Override
    protected CustomViewHolder getViewHolder() {
        View view = getItemView(R.layout.item_cus_select);
        int screenWithRealWidth = DisplayUtils.getScreenRealWidth(getContext());
        // Rows get the real screen width, for example 1080 px, and wrap their content in height.
        view.setLayoutParams(new ViewGroup.LayoutParams(screenWithRealWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MViewHolder(view);
    }

    protected class MViewHolder extends CustomViewHolder {

        ImageView ivw_hook;

        TextView tvw_label;

        public MViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setValue(int position) {
            // dataList is the list most recently passed to refreshData.
            String data = dataList.get(position);
            tvw_label.setText(data);
            // Only the row at selectPosition gets the main colour and a visible hook. Every other
            // row is grey with the hook removed, so a reused row never keeps a stale mark.
            if (selectPosition == position) {
                tvw_label.setTextColor(getResources().getColor(R.color.cl_main));
                ivw_hook.setVisibility(View.VISIBLE);
            } else {
                tvw_label.setTextColor(getResources().getColor(R.color.cl_555555));
                ivw_hook.setVisibility(View.GONE);
            }
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps are ignored completely until a listener is set, so the selection also
                    // does not change.
                    if (viewHandleListener != null) {
                        selectPosition = position;
                        // The whole list is refreshed, so the row that was marked before is
                        // rebound and loses its hook.
                        adapter.notifyDataSetChanged();
                        viewHandleListener.itemClick(position);
                    }
                }
            });
        }
    }

    public void setViewHandleListener(ViewHandleListener viewHandleListener) {
        this.viewHandleListener = viewHandleListener;
    }

    public void setSelectPosition(int selectPosition) {
        // This does not redraw the rows. The new value shows only when rows are next bound.
        this.selectPosition = selectPosition;
    }

}
