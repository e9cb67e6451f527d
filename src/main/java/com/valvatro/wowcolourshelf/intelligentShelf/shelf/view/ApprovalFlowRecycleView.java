/*
 * Shows a list of approval log entries, one row per ApprovalLogListBean in the inherited dataList.
 * getViewHolder supplies row holders, and setValue fills one row for a position. Each row binds
 * message, optional comment, handle date and receiver to four text views, blanking any empty
 * value.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.bean.ApprovalLogListBean;
import com.valvatro.wowcolourshelf.view.CustomRecycleView;

public class ApprovalFlowRecycleView extends CustomRecycleView<ApprovalLogListBean> {
    public ApprovalFlowRecycleView(Context context) {
        super(context);
    }

    public ApprovalFlowRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ApprovalFlowRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // With a null parent the XML root's layout params are dropped, so the next line supplies
        // full width and wrap-content height instead.
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_store_approval_flow, null);
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MViewHolder(itemView);
    }

    /**
     * These fields are assigned by ApprovalFlowRecycleView$MViewHolder_ViewBinding.
     */
    protected class MViewHolder extends CustomViewHolder {

        TextView tvw_approval_label;
        TextView tvw_approval_des;
        TextView tvw_date;
        TextView tvw_handle_by;

        public MViewHolder(View view) {
            super(view);
        }

        @Override
        public void setValue(int position) {
            ApprovalLogListBean data = dataList.get(position);

            tvw_approval_label.setText(StringUtils.isEmpty(data.getMessage())? "":data.getMessage());

            if(!StringUtils.isEmpty(data.getComment())) {
                tvw_approval_des.setVisibility(VISIBLE);
                tvw_approval_des.setText(data.getComment());
            } else {
                tvw_approval_des.setVisibility(GONE);
            }

            tvw_date.setText(StringUtils.isEmpty(data.getHandleDate())? "":data.getHandleDate());

            tvw_handle_by.setText(StringUtils.isEmpty(data.getReceiveBy())? "":""+data.getReceiveBy());

        }
    }
}
