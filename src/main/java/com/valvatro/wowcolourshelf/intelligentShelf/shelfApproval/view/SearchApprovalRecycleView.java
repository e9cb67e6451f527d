/*
 * A list view for the approval search screen that picks one of two row layouts from the inherited
 * styleMode and reports taps to one optional listener. Modes 0 and 1 use a store-text row with a
 * delete icon, and mode 1 hides that icon. Any other mode uses an approval-process row with title,
 * date, status and a view button. Each holder stores the position from its last setValue call and
 * passes it to the listener method that matches the mode, so the caller indexes its own list with
 * it.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.handle.ApprovalProcessStatusHandle;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.bean.SearchApprovalBean;
import com.valvatro.wowcolourshelf.view.CustomRecycleView;

public class SearchApprovalRecycleView extends CustomRecycleView<SearchApprovalBean> {

    /**
     * Null until setOnItemHandlerListener is called; every callback site checks for null, so taps
     * before then do nothing.
     */
    private OnItemHandlerListener onItemHandlerListener;


    public SearchApprovalRecycleView(Context context) {
        super(context);
    }

    public SearchApprovalRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchApprovalRecycleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
        setNestedScrollingEnabled(false);
        setHasFixedSize(true);
        setFocusable(false);
    }

    @SuppressLint("ResourceType")
    @Override
    protected CustomViewHolder getViewHolder() {
        View inflate;
        CustomViewHolder mviewHolder;
        // The holder type depends on styleMode when the holder is created, so styleMode should be
        // set before rows are created; otherwise existing holders keep the old layout.
        if (styleMode == 0 || styleMode == 1) {
            // Inflating with a null parent drops the layout's root params, so full-width,
            // wrap-height params are set below by hand.
            inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_search_approval, null);
            mviewHolder = new HistoryAndStoreVH(inflate);
        } else {
            inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_search_approval_process, null);
            mviewHolder = new ApprovalProcessVH(inflate);
        }

        inflate.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return mviewHolder;
    }

    public interface OnItemHandlerListener {
        /**
         * 单击删除
         */
        void deleteHistory(int position);

        /**
         * 单击item(历史记录)
         */
        void itemHistoryClick(int position);

        /**
         * 单击item(门店选择)
         */
        void itemStoreClick(int position);

        /**
         * 单击item(审批流程)
         */
        void itemApprovalProcess(int position);
    }

    public void setOnItemHandlerListener(OnItemHandlerListener onItemHandlerListener) {
        this.onItemHandlerListener = onItemHandlerListener;
    }

    protected class HistoryAndStoreVH extends CustomViewHolder implements View.OnClickListener {
        /**
         * Refreshed on every bind, because a recycled holder moves to another row and the click
         * handlers read this value.
         */
        private int position;

        TextView tvw_con;
        ImageView ivw_delete;

        public HistoryAndStoreVH(View view) {
            super(view);
        }

        @Override
        public void setValue(int position) {
            this.position = position;

            SearchApprovalBean bean = dataList.get(position);

            // The code is put before the name with no separator: code "A01" and name "Shop" give
            // "A01Shop", and an empty code gives just "Shop".
            tvw_con.setText((StringUtils.isEmpty(bean.getStoreCode()) ? "" : bean.getStoreCode()) + bean.getStoreName());
            // The icon is shown again on every bind because a holder reused across a mode change
            // could still be hidden.
            ivw_delete.setVisibility(View.VISIBLE);

            if (styleMode == 1) {
                ivw_delete.setVisibility(View.GONE);
            }

            // The whole row is the tap target here, while in the process row only the control text
            // reacts.
            itemView.setOnClickListener(this);
        }

        public void ivw_delete_onClick() {
            if(onItemHandlerListener != null){
                onItemHandlerListener.deleteHistory(position);
            }
        }

        @Override
        public void onClick(View v) {
            if (onItemHandlerListener != null) {
                // Mode 0 reports a history tap and mode 1 a store tap; this holder exists only for
                // those two modes.
                if (styleMode == 0) {
                    onItemHandlerListener.itemHistoryClick(position);
                }else if(styleMode==1){
                    onItemHandlerListener.itemStoreClick(position);
                }
            }
        }
    }

    protected class ApprovalProcessVH extends CustomViewHolder implements View.OnClickListener{

        private int position;

        TextView tvw_title;
        TextView tvw_date;
        TextView tvw_status;
        TextView tvw_relaunch;
        TextView tvw_control;

        public ApprovalProcessVH(View view) {
            super(view);
        }

        @Override
        public void setValue(int position) {
            this.position = position;

            SearchApprovalBean bean = dataList.get(position);

            tvw_title.setText(bean.getTitle());
            tvw_date.setText(bean.getActionDate());

            // Always hidden in this holder, so the relaunch action never shows in search results.
            tvw_relaunch.setVisibility(View.GONE);

            // The control label and its listener are set again on each bind so that a recycled row
            // points at its current position.
            tvw_control.setText("查看");
            tvw_control.setOnClickListener(this);

            int approvalStatus = bean.getApprovalStatus();
            // A new status helper is made per bind and sets the status text's look from the
            // approval status code.
            new ApprovalProcessStatusHandle(itemView).initViewStatus(tvw_status, approvalStatus);

        }

        @Override
        public void onClick(View v) {
            if(onItemHandlerListener != null){
                onItemHandlerListener.itemApprovalProcess(position);
            }
        }
    }
}
