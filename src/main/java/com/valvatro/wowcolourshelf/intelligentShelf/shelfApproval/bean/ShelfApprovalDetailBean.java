/*
 * Groups what the approval detail shows for one shelf display: the display and its source display,
 * the store, the approval log, statistics rows and stock comparison rows. The Bindable getters
 * expose the first four parts to data binding. There are no setters or notifyPropertyChanged
 * calls, so bound views read whatever values exist when binding runs.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.StockCompareBean;

import java.io.Serializable;
import java.util.List;

/**
 * 货架陈列详情
 */
public class ShelfApprovalDetailBean extends BaseObservable implements Serializable {

    private ShelfDisplayBean shelfDisplay;//货架陈列
    private StoreInfoBean store;//门店信息
    private List<ApprovalLogListBean> approvalLogList;//审批记录
    private List<StatisticalBean> statisticsList;//统计数据
    private List<StockCompareBean> stockCompareList;//库存对比
    private ShelfDisplayBean sourceShelfDisplay;//源货架陈列

    @Bindable
    public ShelfDisplayBean getShelfDisplay() {
        return shelfDisplay;
    }

    @Bindable
    public StoreInfoBean getStore() {
        return store;
    }

    @Bindable
    public List<ApprovalLogListBean> getApprovalLogList() {
        return approvalLogList;
    }

    @Bindable
    public List<StatisticalBean> getStatisticsList() {
        return statisticsList;
    }

    public List<StockCompareBean> getStockCompareList() {
        return stockCompareList;
    }

    public ShelfDisplayBean getSourceShelfDisplay() {
        return sourceShelfDisplay;
    }
}
