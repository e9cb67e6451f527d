/*
 * Turns a list of shelves into per-shelf proportion totals and shows them in rv_list, sorted.
 * refreshData adds up the proportions of each shelf's display categories and merges shelves that
 * share a shelf code into the first one seen. It then hands the ascending result to the list view.
 * The list view is looked up in onViewCreated, so refreshData needs the view to exist.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.base.SPLazyBaseFragment;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.DisplayCategoryBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.bean.StatisticalBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.presenter.ShelfStatisticalPresenter;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.view.ShelfStatisticalRecycleView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShelfStatisticalFragment extends SPLazyBaseFragment<ShelfStatisticalPresenter> {

    /**
     * Set in onViewCreated; refreshData writes to it.
     */
    private ShelfStatisticalRecycleView mRvList;

    @Override
    protected ShelfStatisticalPresenter getPresenter() {
        return new ShelfStatisticalPresenter(this);
    }

    @Override
    protected void onFragmentCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRvList = view.findViewById(R.id.rv_list);
    }

    @Override
    protected int getResLayout() {
        return R.layout.fragment_statistical;
    }

    public void refreshData(List<ShelfInfoBean> list) {
        List<StatisticalBean> statisticalBeans = new ArrayList<>();
        // Example: shelves A (code 1, categories 0.2 and 0.3), B (code 1, category 0.1) and C
        // (code 2, no categories). A is added and its total grows by 0.5, B's total is added onto
        // A's entry, and C is skipped. The entry keeps A's name.
        for (ShelfInfoBean shelfInfoBean : list) {
            StatisticalBean statisticalBean = new StatisticalBean();
            statisticalBean.setShelfName(shelfInfoBean.getShelfName());
            statisticalBean.setShelfCode(shelfInfoBean.getShelfCode());
            List<DisplayCategoryBean> displayDetailList = shelfInfoBean.getDisplayDetailList();
            // Shelves with no display categories are dropped and never merged into a shelf with
            // the same code.
            if (ListUtils.isEmptyList(displayDetailList)) {
                continue;
            }
            for (int m = 0; m < displayDetailList.size(); m++) {
                DisplayCategoryBean displayCategoryBean = displayDetailList.get(m);
                double proportion = statisticalBean.getProportion() + displayCategoryBean.getProportion();
                statisticalBean.setProportion(proportion);
            }

            // A linear search for an earlier entry with the same shelf code. On a match the new
            // total is added to that entry and the new one is discarded, so the name kept is that
            // of the first shelf with the code.
            boolean isExist = false;
            for (int i = 0; i < statisticalBeans.size(); i++) {
                StatisticalBean statisticalBean1 = statisticalBeans.get(i);
                if (shelfInfoBean.getShelfCode().equals(statisticalBean1.getShelfCode())) {
                    isExist = true;
                    double proportion = statisticalBean1.getProportion() + statisticalBean.getProportion();
                    statisticalBean1.setProportion(proportion);
                    break;
                }
            }
            if (!isExist) {
                statisticalBeans.add(statisticalBean);
            }
        }

        // Ascending order, smallest proportion first.
        Collections.sort(statisticalBeans, (o1, o2) -> Double.compare(o1.getProportion(), o2.getProportion()));
        mRvList.refreshData(statisticalBeans);
    }
}
