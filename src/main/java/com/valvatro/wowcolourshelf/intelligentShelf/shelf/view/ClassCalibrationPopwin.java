/*
 * A centered popup listing per-class stock figures in a height-capped list, with a sort toggle on
 * the quantity column. The caller fills the entries and timestamp through the chaining setters,
 * and the values present when onCreate runs are what it first shows. onCreate binds the views,
 * sorts the popup's own copy of the entries by quantity descending, marks the filter headers and
 * shows the list and update time. Tapping the quantity header flips the order and redraws the
 * list.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.view;

import android.content.Context;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.valvatro.minisolibrary.utils.DisplayUtils;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.CalibrationBean;
import com.valvatro.wowcolourshelf.view.CustomUpDownFilterView;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据类别库存校准
 */
public class ClassCalibrationPopwin extends CenterPopupView {
    private XPopup.Builder builder;
    ClassCalibrationRecycleView rvw_class;
    CustomUpDownFilterView filter_num;
    CustomUpDownFilterView filter_stock;
    TextView tvw_update_time;
    private String update_time;

    /**
     * The popup's own list. setListData copies into it, so sorting reorders only this list and
     * never the caller's.
     */
    private List<CalibrationBean> dataList;

    public ClassCalibrationPopwin(Context context) {
        super(context);

        builder = new XPopup.Builder(context);
        builder.asCustom(this);

        dataList = new ArrayList<>();

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);


        // Sorts descending before the first display, and marks the quantity header with the same
        // type so the header matches the order.
        filerByClassNum(1);
        filter_num.setUpOrDown(1);
        filter_stock.setUpOrDown(-1);

        // Caps the list at 60% of the real screen height, e.g. 2000 px gives 1200.
        double max_height = DisplayUtils.getScreenRealHeight(getContext()) * 0.6;
        rvw_class.setMaxHeight((Double.valueOf(max_height)).intValue());
        rvw_class.refreshData(dataList);
        tvw_update_time.setText("数据更新时间："+update_time);


    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwin_class_calibration;
    }

    /**
     * Toggles between the orders: a header type of 0 (ascending) switches to 1 (descending), and
     * anything else switches to 0. It then re-sorts in place and redraws.
     */
    public void tvw_class_num_onClick() {
        int type = filter_num.getFilterType() ==0? 1: 0;
        filerByClassNum(type);
        filter_num.setUpOrDown(type);
        rvw_class.refreshData(dataList);
    }

    public void tvw_class_stock_onClick() {

    }

    /**
     * 按数量冒泡排序：type 0 升序，type 1 降序
     */
    public void filerByClassNum(int type) {
        // Returns at once when ListUtils reports the list empty. Each outer pass bubbles the
        // largest (type 0) or smallest (type 1) remaining quantity to the end, so after n-1 passes
        // the list is ordered. Equal quantities are never swapped, and any other type leaves the
        // order unchanged. Example for type 1 with quantities 3,7,5: 3<7 swaps, then 3<5 swaps,
        // giving 7,5,3.
        if(ListUtils.isEmptyList(dataList)) {
            return;
        }

        int i=0;
        int length = dataList.size();
        while (i < length - 1) {
            for (int j = 0; j < length - 1 - i; j++) {
                CalibrationBean preData = dataList.get(j);
                CalibrationBean nextData = dataList.get(j + 1);
                if (type == 0) {
                    if (preData.getQuantity() > nextData.getQuantity()) {
                        dataList.set(j, nextData);
                        dataList.set(j + 1, preData);
                    }
                } else if( type ==1) {
                    if (preData.getQuantity() < nextData.getQuantity()) {
                        dataList.set(j, nextData);
                        dataList.set(j + 1, preData);
                    }
                }
            }

            i++;
        }
    }

    public void filerByStock(int type) {
    }

    /**
     * Clears first, so repeated calls replace rather than append, and an empty list leaves the
     * popup empty. Returns this for chaining with setUpdateTime.
     */
    public ClassCalibrationPopwin setListData(List<CalibrationBean> list) {
        dataList.clear();
        if(!ListUtils.isEmptyList(list)) {
            dataList.addAll(list);
        }
        return this;
    }

    public ClassCalibrationPopwin setUpdateTime(String update_time) {
        this.update_time = update_time;
        return this;
    }


}
