/*
 * Shows a stock comparison as a left list beside a right list that scrolls horizontally under a
 * header row. refreshData passes the same beans to both lists. One shared listener copies each
 * horizontal scroll position from the header to the right list or back again. Nothing loads on its
 * own, because lazyLoad does nothing; data arrives only through refreshData.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.base.SPLazyBaseFragment2;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.StockCompareBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.presenter.InventoryComparisonPresenter;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.view.InventoryComLeftRecycleView;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.view.InventoryComparisonRecycleView;
import com.valvatro.wowcolourshelf.view.ScrollListenerHorizontalScrollView;

import java.util.List;

public class ShelfInventoryComparisonFragment extends SPLazyBaseFragment2<InventoryComparisonPresenter> {

    @BindView(R.id.hsvw_right_list)
    ScrollListenerHorizontalScrollView hsvw_right_list;
    @BindView(R.id.hsvw_header)
    ScrollListenerHorizontalScrollView hsvw_header;
    @BindView(R.id.rcv_list)
    InventoryComparisonRecycleView rcv_list;
    @BindView(R.id.rcv_left_list)
    InventoryComLeftRecycleView rcv_left_list;

    @Override
    protected int getResLayout() {
        return R.layout.fragment_inventory_comparison;
    }

    @Override
    protected InventoryComparisonPresenter getPresenter() {
        return new InventoryComparisonPresenter();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onFragmentCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The same listener serves both views and tells them apart by id, so it must be registered
        // on each of them.
        hsvw_header.setListener(scrollListener);
        hsvw_right_list.setListener(scrollListener);
    }

    /**
     * Both lists receive the same list so that their rows line up; calling this after unbind has
     * nulled the views would throw.
     */
    public void refreshData(List<StockCompareBean> datas) {
      rcv_left_list.refreshData(datas);
      rcv_list.refreshData(datas);
    }

    // Keeps the header and the list scrolled horizontally in step
    private ScrollListenerHorizontalScrollView.ScrollChangeListener scrollListener = new ScrollListenerHorizontalScrollView.ScrollChangeListener() {
        @Override
        public void onScrollChanged(View view, int x, int y, int oldx, int oldy) {
            if (view.getId() == R.id.hsvw_header) {
                hsvw_right_list.scrollTo(x, y);
            } else {
                // Any view other than the header is taken to be the right list, whose offset is
                // copied onto the header.
                hsvw_header.scrollTo(x, y);
            }
        }
    };

}
