/*
 * Shows statistical rows as a fixed left column beside a horizontally scrollable table under a
 * scrollable header. The same presenter list feeds both the left list and the table. One listener
 * keeps the header and the table at the same scroll offset.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.base.SPLazyBaseFragment;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.bean.StatisticalBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.presenter.StatisticalDataPresenter;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.view.StatisticalDataRecycleView;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.view.StatisticalLeftRecycleView;
import com.valvatro.wowcolourshelf.view.ScrollListenerHorizontalScrollView;

import java.util.List;

public class StatisticalDataFragment extends SPLazyBaseFragment<StatisticalDataPresenter> {

    @Override
    protected StatisticalDataPresenter getPresenter() {
        return new StatisticalDataPresenter(this);
    }

    @BindView(R.id.hsvw_right_list)
    ScrollListenerHorizontalScrollView hsvw_right_list;

    @BindView(R.id.hsvw_header)
    ScrollListenerHorizontalScrollView hsvw_header;

    @BindView(R.id.rcv_list)
    StatisticalDataRecycleView rcv_list;

    @BindView(R.id.rcv_left_list)
    StatisticalLeftRecycleView rcv_left_list;

    @Override
    protected int getResLayout() {
        return R.layout.fragment_statistical_data;
    }

    /**
     * When the header scrolls, the table follows to the same x and y; a scroll from any other view
     * moves the header instead. Scrolling to an offset that is already current changes nothing, so
     * the two views settle rather than keep moving each other.
     */
    private ScrollListenerHorizontalScrollView.ScrollChangeListener scrollListener = new ScrollListenerHorizontalScrollView.ScrollChangeListener() {
        @Override
        public void onScrollChanged(View view, int i, int i1, int i2, int i3) {
            if (view.getId() == R.id.hsvw_header) {
                hsvw_right_list.scrollTo(i, i1);
            } else {
                hsvw_header.scrollTo(i, i1);
            }
        }
    };

    @Override
    protected void onFragmentCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both scroll views share one listener, which tells them apart by view id.
        hsvw_header.setListener(scrollListener);
        hsvw_right_list.setListener(scrollListener);
    }

    @Override
    protected void lazyLoad() {
        // Both lists are filled here, as refreshData does.
        rcv_list.refreshData(presenter.getStatisticalList());
        rcv_left_list.refreshData(presenter.getStatisticalList());
    }

    /**
     * Stores the list in the presenter, then fills both lists from it so that rows in the left
     * column and the table come from the same data.
     */
    public void refreshData(List<StatisticalBean> statisticalList) {
        presenter.setStatisticalList(statisticalList);

        rcv_list.refreshData(presenter.getStatisticalList());
        rcv_left_list.refreshData(presenter.getStatisticalList());
    }
}
