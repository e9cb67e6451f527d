/*
 * Bottom sheet that lists stock comparison rows and passes its two actions, modify shelf and
 * submit, to a listener. Data can arrive before or after onCreate. Before, setNewData only stores
 * the list; onCreate then builds the adapter and applies whatever list it holds. Both paths run
 * judgeViewHeight, so the list height follows the current row count.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.view;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.valvatro.minisolibrary.utils.DisplayUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.adapter.DisplayClassDetailAdapter;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.StockCompareBean;

import java.util.ArrayList;
import java.util.List;

public class StockMetersReminderPopwin extends BottomPopupView {

    TextView tv_title;

    TextView tv_note;

    TextView tvTurnoverDays;

    ConstraintLayout cl_display_class_detail;

    RecyclerView rvDisplayClassDetail;

    TextView tvBottomTips;

    /**
     * 陈列等级详情适配器
     */
    private DisplayClassDetailAdapter mDetailAdapter;
    /**
     * Starts as an empty list so onCreate works before any data arrives. setNewData replaces this
     * reference instead of copying it, and a null list would throw in judgeViewHeight.
     */
    private List<StockCompareBean> mStockCompareBeans = new ArrayList<>();
    private StockMetersReminderPopwinListener mListener;

    private XPopup.Builder builder;

    public StockMetersReminderPopwin(Context context) {
        super(context);
        builder = new XPopup.Builder(context);
        this.builder.asCustom(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwin_stock_meters_reminder;
    }


    @Override
    protected void onCreate() {
        super.onCreate();

        ButterKnife.bind(this);
        // Overrides the layout's visibility and text for these two views.
        tvBottomTips.setVisibility(GONE);
        tvTurnoverDays.setText("对比库存提示");
        mDetailAdapter = new DisplayClassDetailAdapter(true);
        rvDisplayClassDetail.setLayoutManager(new LinearLayoutManager(getContext()));
        rvDisplayClassDetail.setAdapter(mDetailAdapter);
        judgeViewHeight();
        //更新陈列等级详情
        mDetailAdapter.setNewData(mStockCompareBeans);
    }

    /**
     * More than five rows caps the list at 220dp so it scrolls: 6 rows give 220dp, and 5 rows give
     * WRAP_CONTENT. The cast expects the RecyclerView's parent to be a ConstraintLayout, and
     * setLayoutParams is what requests the new layout.
     */
    private void judgeViewHeight() {
        //计算陈列等级详情高度
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) rvDisplayClassDetail.getLayoutParams();
        if (mStockCompareBeans.size() > 5) {
            layoutParams.height = DisplayUtils.dp2px(220);
        } else {
            layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        }
        rvDisplayClassDetail.setLayoutParams(layoutParams);
    }

    /**
     * With no listener set, clicks are dropped. Ids other than the two buttons do nothing.
     */
    public void onViewClicked(View view) {
        if (mListener == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_modify_shelf:
                //修改货架
                mListener.modifyShelf();
                break;
            case R.id.tv_submit:
                mListener.submit();
                break;
        }
    }

    public void setNewData(List<StockCompareBean> stockCompareBeans) {
        this.mStockCompareBeans = stockCompareBeans;
        // Before onCreate the adapter is null, so the list is only stored and is applied when
        // onCreate runs.
        if (mDetailAdapter != null) {
            judgeViewHeight();
            mDetailAdapter.setNewData(mStockCompareBeans);
        }
    }

    public void setStockMetersReminderPopwinListener(StockMetersReminderPopwinListener listener) {
        this.mListener = listener;
    }

    public interface StockMetersReminderPopwinListener {

        /**
         * 修改货架
         */
        void modifyShelf();

        /**
         * 提交
         */
        void submit();
    }
}
