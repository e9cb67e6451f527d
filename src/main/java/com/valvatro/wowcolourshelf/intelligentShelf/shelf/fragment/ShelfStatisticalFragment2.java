/*
 * Builds a per-shelf summary of display-category proportions from a list of shelf info beans and
 * hands it to the recycler view. The view is looked up in onViewCreated, and lazyLoad and
 * onFragmentCreateView do nothing, so data only appears when a caller invokes refreshData after
 * the view exists. The presenter comes from getPresenter.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.base.SPLazyBaseFragment2;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.DisplayCategoryBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.bean.StatisticalBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.presenter.ShelfStatisticalPresenter;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.view.ShelfStatisticalRecycleView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 货架商品陈列类别统计页面
 */
public class ShelfStatisticalFragment2 extends SPLazyBaseFragment2<ShelfStatisticalPresenter> {
    /**
     * Assigned in onViewCreated; refreshData dereferences it without a check, so refreshData must
     * not run before the view is created.
     */
    private ShelfStatisticalRecycleView mRvList;

    @Override
    protected int getResLayout() {
        return R.layout.fragment_statistical;
    }

    @Override
    protected ShelfStatisticalPresenter getPresenter() {
        return new ShelfStatisticalPresenter(this);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRvList = view.findViewById(R.id.rv_list);
    }

    @Override
    protected void onFragmentCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    }

    /**
     * Sums each shelf's category proportions into one StatisticalBean per shelf code. Example:
     * shelf A with categories 0.2 and 0.3 gives 0.5; a later bean also coded A with one category
     * of 0.1 raises that entry to 0.6 instead of adding a row.
     */
    public void refreshData(List<ShelfInfoBean> beans){
        List<StatisticalBean> list = new ArrayList<>();

        for (ShelfInfoBean bean : beans) {
            StatisticalBean item = new StatisticalBean();
            item.setShelfName(bean.getShelfName());
            item.setShelfCode(bean.getShelfCode());
            List<DisplayCategoryBean> displayDetailList = bean.getDisplayDetailList();
            // Shelves with no display details are left out entirely rather than listed with a zero
            // proportion, and are skipped before the duplicate check below.
            if(ListUtils.isEmptyList(displayDetailList)){
                continue;
            }
            for (DisplayCategoryBean categoryBean : displayDetailList) {
                item.setProportion(item.getProportion()+categoryBean.getProportion());
            }
            boolean isHaveShelf = false;
            // Linear search for an earlier entry with the same shelf code, so the name kept is the
            // one from the first occurrence; cost grows with the square of the shelf count.
            for (StatisticalBean statisticalBean : list) {
                if(bean.getShelfCode().equals(statisticalBean.getShelfCode())){
                    statisticalBean.setProportion(statisticalBean.getProportion()+item.getProportion());
                    isHaveShelf = true;
                    break;
                }
            }
            if(!isHaveShelf){
                list.add(item);
            }
        }

        // Ascending order, so the shelf with the smallest total proportion comes first.
        Collections.sort(list, (o1, o2) -> Double.compare(o1.getProportion(), o2.getProportion()));

        mRvList.refreshData(list);
    }

}
