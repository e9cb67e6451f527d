/*
 * Shows statistics as a table: a header and a body scroll sideways together, next to a separate
 * left-hand column list. Nothing loads on its own, because lazyLoad is empty, so callers push rows
 * in through refreshData. The presenter builds the rows and keeps them as shared state, and both
 * lists read that state. If the presenter has a shelf display source, rows are counted against
 * that source's detail list. Otherwise they are built from the given list and then sorted.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.base.SPLazyBaseFragment2;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.bean.StatisticalBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.presenter.StatisticalDataPresenter;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.view.StatisticalDataRecycleView;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.view.StatisticalLeftRecycleView;
import com.valvatro.wowcolourshelf.view.ScrollListenerHorizontalScrollView;

import java.util.List;

public class ShelfStatisticalDataFragment extends SPLazyBaseFragment2<StatisticalDataPresenter> {

    ScrollListenerHorizontalScrollView hsvw_right_list;
    ScrollListenerHorizontalScrollView hsvw_header;
    StatisticalDataRecycleView rcv_list;
    StatisticalLeftRecycleView rcv_left_list;

    /**
     * One listener serves both scroll views, and the view id decides which one follows the other.
     * Example: scrolling the header to x=120 scrolls the body to 120. The echo from the body then
     * moves the header to 120, where it already is, so the two views stop there.
     */
    private ScrollListenerHorizontalScrollView.ScrollChangeListener scrollListener = new ScrollListenerHorizontalScrollView.ScrollChangeListener() {
        @Override
        public void onScrollChanged(View scrollView, int l, int t, int oldl, int oldt) {
            if (scrollView.getId() == R.id.hsvw_header) {
                hsvw_right_list.scrollTo(l, t);
            } else {
                hsvw_header.scrollTo(l, t);
            }
        }
    };

    @Override
    protected StatisticalDataPresenter getPresenter() {
        return new StatisticalDataPresenter(this);
    }

    @Override
    protected int getResLayout() {
        return R.layout.fragment_statistical_data;
    }

    @Override
    protected void onFragmentCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both views need the listener so that scrolling either one moves the other.
        hsvw_header.setListener(scrollListener);
        hsvw_right_list.setListener(scrollListener);
    }

    @Override
    protected void lazyLoad() {
    }

    /**
     * Rows come from presenter.countMeters when a shelf display source exists, and from
     * getDisplayList plus sortList otherwise. The result is stored on the presenter before either
     * list refreshes, so both lists and getStatisticalList read the same rows.
     */
    public void refreshData(List<ShelfInfoBean> list) {
        List<StatisticalBean> statisticalList;
        ShelfDisplayBean shelfDisplayBean = presenter.getShelfDisplaySource();
        if (shelfDisplayBean != null) {
            statisticalList = presenter.countMeters(list, shelfDisplayBean.getShelfDetailList());
        } else {
            List<StatisticalBean> displayList = presenter.getDisplayList(list);
            presenter.sortList(displayList);
            statisticalList = displayList;
        }
        presenter.setStatisticalList(statisticalList);
        rcv_list.refreshData(presenter.getStatisticalList());
        rcv_left_list.refreshData(presenter.getStatisticalList());
    }

    /**
     * Returns whatever the last refreshData stored on the presenter.
     */
    public List<StatisticalBean> getStatisticalList() {
        return presenter.getStatisticalList();
    }
}
