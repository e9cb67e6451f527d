/*
 * Shows a list of calibration entries sorted by quantity, with an update time. Data must be given
 * through setListData or refreshData, plus setUpdateTime, before the view is created.
 * onFragmentCreateView sorts the list once in descending order, fills the list view and chooses
 * between the list and the no-data layout. Later data changes reach the screen only when
 * tvw_class_num_onClick sorts again and refreshes the list. The stock header and lazyLoad do
 * nothing.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.base.SPLazyBaseFragment;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.CalibrationBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.presenter.ShelfDetailPagePresenter;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.ClassCalibrationRecycleView;
import com.valvatro.wowcolourshelf.view.CustomUpDownFilterView;

import java.util.ArrayList;
import java.util.List;

public class ShelfClassCalibrationFragment extends SPLazyBaseFragment<ShelfDetailPagePresenter> {

    Button btn_add_store_shelf;
    CustomUpDownFilterView filter_num;
    CustomUpDownFilterView filter_stock;
    TextView tvw_update_time;
    ClassCalibrationRecycleView rvw_class;
    View view_no_data;
    View clt_title;

    /**
     * Owned by the fragment; the setters clear it and copy the elements in, so the caller's list
     * object is not kept.
     */
    private List<CalibrationBean> dataList = new ArrayList<>();
    private String update_time;

    @Override
    protected ShelfDetailPagePresenter getPresenter() {
        // Built with a null view, so the presenter has no view to call back.
        return new ShelfDetailPagePresenter(null);
    }

    @Override
    protected int getResLayout() {
        return R.layout.popwin_class_calibration;
    }

    @Override
    protected void onFragmentCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ButterKnife.bind(getActivity());
        // Starts in descending order (1) and sets the count indicator to match; the stock
        // indicator is set to -1.
        filerByClassNum(1);
        filter_num.setUpOrDown(1);
        filter_stock.setUpOrDown(-1);
        rvw_class.refreshData(dataList);
        // An empty list shows the no-data view and hides the add button, title and time. Otherwise
        // the time is shown, with an empty value after the label when update_time is null or
        // empty.
        if (!ListUtils.isEmptyList(dataList)){
            view_no_data.setVisibility(View.GONE);
            clt_title.setVisibility(View.VISIBLE);
            tvw_update_time.setVisibility(View.VISIBLE);
            tvw_update_time.setText("数据更新时间：" + (StringUtils.isEmpty(update_time)?"":update_time));
        } else {
            view_no_data.setVisibility(View.VISIBLE);
            btn_add_store_shelf.setVisibility(View.GONE);
            clt_title.setVisibility(View.GONE);
            tvw_update_time.setVisibility(View.GONE);
        }
    }

    @Override
    protected void lazyLoad() {

    }

    public void tvw_class_num_onClick(){
        // Only type 0 becomes 1; any other current type, including 1, becomes 0.
        int type = filter_num.getFilterType() == 0 ? 1:0;
        filerByClassNum(type);
        filter_num.setUpOrDown(type);
        rvw_class.refreshData(dataList);
    }

    public void tvw_class_stock_onClick(){
    }

    // Bubble sort by quantity: 0 ascending, 1 descending
    public void filerByClassNum(int index){
        // Swaps happen only on strict inequality, so entries with equal quantities keep their
        // order. Any index other than 0 or 1 leaves the list as it is. Example with index 0 and
        // quantities [3,1,2]: pass one gives [1,3,2] and then [1,2,3]; pass two makes no swaps.
        if (ListUtils.isEmptyList(dataList)){
            return;
        }
        int len = dataList.size();
        // After pass i, the last i + 1 entries are in their final places, so the inner loop stops
        // before them.
        for (int i = 0; i < len-1; i++) {
            for (int j = 0; j < len-1-i; j++) {
                CalibrationBean lastBean = dataList.get(j);
                CalibrationBean nextBean = dataList.get(j + 1);
                if (index == 0) {
                    if (lastBean.getQuantity() > nextBean.getQuantity()) {
                        dataList.set(j, nextBean);
                        dataList.set(j+1, lastBean);
                    }
                }else if (index == 1){
                    if (lastBean.getQuantity() < nextBean.getQuantity()) {
                        dataList.set(j, nextBean);
                        dataList.set(j+1, lastBean);
                    }
                }
            }
        }
    }

    public void filerByStock(int index){

    }

    public void setListData(List<CalibrationBean> list){
        // A null or empty list leaves dataList empty; the sort and the list view are not updated
        // here.
        dataList.clear();
        if (!ListUtils.isEmptyList(list)){
            dataList.addAll(list);
        }
    }

    public void setUpdateTime(String update_time){
        this.update_time = update_time;
    }

    public void refreshData(ShelfInfoBean shelfInfoBean){
        // shelfInfoBean must be non-null. As with setListData, this does not sort the data or
        // redraw the list.
        dataList.clear();
        if (!ListUtils.isEmptyList(shelfInfoBean.getCalibrationList())){
            dataList.addAll(shelfInfoBean.getCalibrationList());
        }
    }
}
