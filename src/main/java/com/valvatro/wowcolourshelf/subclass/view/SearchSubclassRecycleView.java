/*
 * A search list that builds its row holder by styleMode: modes 0 and 1 use HistoryAndStoreVH on
 * the approval search row, any other value uses FeedbackVH on the feedback row. Every holder reads
 * its row from dataList by position and keeps that position so its clicks can report it to
 * OnItemHandlerListener. Which listener method fires depends on styleMode and the holder.
 */
package com.valvatro.wowcolourshelf.subclass.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.subclass.bean.SubclassFeedbackListBean;
import com.valvatro.wowcolourshelf.view.CustomRecycleView;

/**
 * Search list whose row depends on styleMode: 0 shows history rows, 1 shows store rows, and any
 * other value shows feedback entries.
 */
public class SearchSubclassRecycleView extends CustomRecycleView<SubclassFeedbackListBean.DataBean> {

    /**
     * The three arrays are indexed together by editStatus, so they must keep the same length and
     * order. For example editStatus 2 gives STATUS_TEXT[2], the ffedca background and the f07302
     * colour.
     */
    private static final String[] STATUS_TEXT = {"未提报", "已过期", "已保存", "已提报", "已反馈"};
    private static final int[] STATUS_BG = {R.drawable.shape_bg_efefef_round, R.drawable.shape_bg_efefef_round,
            R.drawable.shape_bg_ffedca_round, R.drawable.shape_bg_d6ebfe_round, R.drawable.shape_bg_ffdcdb_round};
    private static final int[] STATUS_COLOR = {R.color.cl_999999, R.color.cl_999999, R.color.cl_f07302,
            R.color.cl_2078f0, R.color.cl_cc2821};

    /**
     * Null until setOnItemHandlerListener is called; every click handler checks it, so clicks
     * before then do nothing.
     */
    private OnItemHandlerListener onItemHandlerListener;

    public SearchSubclassRecycleView(Context context) {
        super(context);
    }

    public SearchSubclassRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchSubclassRecycleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        // The parent setup runs first; the three settings after it override what it may have set.
        super.initView();
        setNestedScrollingEnabled(false);
        setHasFixedSize(true);
        setFocusable(false);
    }

    /**
     * styleMode is read each time a holder is created, so it has to be set before the list builds
     * its rows.
     */
    @Override
    protected CustomViewHolder getViewHolder() {
        View inflate;
        CustomViewHolder mviewHolder;
        if (styleMode == 0 || styleMode == 1) {
            inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_search_approval, null);
            mviewHolder = new HistoryAndStoreVH(inflate);
        } else {
            inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_subclass_feedback, null);
            mviewHolder = new FeedbackVH(inflate);
        }
        // Inflating with a null parent drops the root's layout params, so width and height are set
        // here: full width, height from content.
        inflate.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return mviewHolder;
    }

    /**
     * Each method gets the position stored by the holder's last setValue.
     */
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
         * 单击item(细类反馈)
         */
        void itemApprovalProcess(int position);
    }

    public void setOnItemHandlerListener(OnItemHandlerListener onItemHandlerListener) {
        this.onItemHandlerListener = onItemHandlerListener;
    }

    /**
     * Row for modes 0 and 1; only history rows show the delete icon.
     */
    protected class HistoryAndStoreVH extends CustomViewHolder implements View.OnClickListener {
        /**
         * Updated on every bind, so clicks report the row this recycled holder shows now.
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
            SubclassFeedbackListBean.DataBean bean = dataList.get(position);
            // A blank store code becomes an empty prefix and the name follows directly, e.g. code
            // S01 and name Shop give S01Shop.
            tvw_con.setText((StringUtils.isEmpty(bean.getStoreCode()) ? "" : bean.getStoreCode()) + bean.getStoreName());
            // Any mode but 1 shows the icon, though this holder is only built for modes 0 and 1.
            ivw_delete.setVisibility(styleMode == 1 ? View.GONE : View.VISIBLE);
            // The holder itself is the row's listener; it is set again on every bind.
            itemView.setOnClickListener(this);
        }

        /**
         * Called by the binding's click listener on ivw_delete; it reports the position whatever
         * the mode.
         */
        public void ivw_delete_onClick() {
            if (onItemHandlerListener != null) {
                onItemHandlerListener.deleteHistory(position);
            }
        }

        @Override
        public void onClick(View v) {
            if (onItemHandlerListener != null) {
                // A click in any other mode calls nothing here.
                if (styleMode == 0) {
                    onItemHandlerListener.itemHistoryClick(position);
                } else if (styleMode == 1) {
                    onItemHandlerListener.itemStoreClick(position);
                }
            }
        }
    }

    /**
     * Feedback entry row: title, date and the status badge as in the feedback list.
     */
    protected class FeedbackVH extends CustomViewHolder implements View.OnClickListener {
        /**
         * Set in setValue on each bind, as in HistoryAndStoreVH.
         */
        private int position;

        TextView tilte_tvw;
        TextView feedback_time_tv;
        TextView feedback_state_tv;

        public FeedbackVH(View view) {
            super(view);
        }

        @Override
        public void setValue(int position) {
            this.position = position;
            SubclassFeedbackListBean.DataBean bean = dataList.get(position);
            tilte_tvw.setText(bean.getTitle());
            feedback_time_tv.setText(bean.getActionDate());
            int status = bean.getEditStatus();
            // Only 0 to 4 index the arrays; for any other status the badge is not set here.
            if (status >= 0 && status < STATUS_TEXT.length) {
                feedback_state_tv.setText(STATUS_TEXT[status]);
                feedback_state_tv.setBackgroundResource(STATUS_BG[status]);
                // setTextColor takes a colour value, not a resource id, so the id is resolved
                // through ContextCompat first.
                feedback_state_tv.setTextColor(ContextCompat.getColor(getContext(), STATUS_COLOR[status]));
            }
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onItemHandlerListener != null) {
                onItemHandlerListener.itemApprovalProcess(position);
            }
        }
    }
}
