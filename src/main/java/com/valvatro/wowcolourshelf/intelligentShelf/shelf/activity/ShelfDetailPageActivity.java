/*
 * Shows a shelf's details on two pages of a view pager whose swiping is turned off, so only taps
 * on the two-label tab bar change the page. On creation it tints the status bar, labels the tabs
 * and hooks up their listener, then builds the page list and hands it to the pager. Before
 * display, the calibration page is filled with the shelf info bean's calibration list and a
 * calibration date, both read by the presenter using this activity; the information page gets no
 * data here. The tab index is used directly as the page index, so list order decides which tab
 * shows which page.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.valvatro.minisolibrary.activity.BaseFragmentActivity;
import com.valvatro.minisolibrary.utils.StatusTitleUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.base.SPLazyBaseFragment;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.fragment.ShelfClassCalibrationFragment;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.fragment.ShelfInformationFragment;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.presenter.ShelfDetailPagePresenter;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.ShelfTabView;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.view.LazyBaseFragmentViewPager;

import java.util.ArrayList;
import java.util.List;

public class ShelfDetailPageActivity extends BaseFragmentActivity<ShelfDetailPagePresenter> {

    @BindColor(R.color.white)
    int white;
    @BindView(R.id.view_tab)
    ShelfTabView view_tab;
    @BindView(R.id.vpg_detail)
    LazyBaseFragmentViewPager vpg_detail;
    /**
     * Page order is index 0 for the information page and index 1 for the calibration page; the tab
     * listener's index selects from this list.
     */
    private List<SPLazyBaseFragment> mFragmentList;
    private ShelfInfoBean shelfInfoBean;

    @Override
    protected int getResLayout() {
        return R.layout.activity_shelf_display_info;
    }


    @Override
    protected ShelfDetailPagePresenter getPresenter() {
        return new ShelfDetailPagePresenter(null);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusTitleUtils.setStatuesColor(this, white, true);
        view_tab.setLeftCon("货架陈列标准")
                .setRightCon("陈列类标准")
                .setTabTextSize(14)
                .setViewTabListener(viewTabListener);
        // Must run before initView, because the pager is handed mFragmentList, which stays null
        // until initFragment fills it.
        initFragment();
        vpg_detail.initView(getSupportFragmentManager(), mFragmentList);
        vpg_detail.setScroll(false);
    }

    private void initFragment() {
        mFragmentList = new ArrayList<>();
        ShelfClassCalibrationFragment shelfClassCalibrationFragment = new ShelfClassCalibrationFragment();
        // The result is kept in a field, and getCalibrationList is called on it straight away, so
        // a null bean from the presenter would throw here.
        shelfInfoBean = presenter.getShelfInfo(this);
        shelfClassCalibrationFragment.setListData(shelfInfoBean.getCalibrationList());
        String date = presenter.getCalibrationDate(this);
        shelfClassCalibrationFragment.setUpdateTime(date);

        ShelfInformationFragment shelfInformationFragment = new ShelfInformationFragment();

        mFragmentList.add(shelfInformationFragment);
        mFragmentList.add(shelfClassCalibrationFragment);
    }

    private void switchTab(int index) {
        vpg_detail.setCurrentItem(index);
    }

    private ShelfTabView.ViewTabListener viewTabListener = new ShelfTabView.ViewTabListener() {
        @Override
        public void tabChange(int index) {
            switchTab(index);
        }
    };

    @OnClick(R.id.view_back)
    public void view_back_onClick() {
        this.finish();
    }
}
