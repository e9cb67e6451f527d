/*
 * Shows display standards on two pages of a view pager with swiping disabled, so only taps on the
 * tab bar change the page. onCreate tints the status bar, sets the two tab labels and the
 * listener, builds the page list and passes it to the pager; neither page is given data here. The
 * tab index passed to the listener is used directly as the pager index.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.valvatro.minisolibrary.activity.BaseFragmentActivity;
import com.valvatro.minisolibrary.base.BasePresenter;
import com.valvatro.minisolibrary.utils.StatusTitleUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.base.SPLazyBaseFragment;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.fragment.ClassCalibrationFragment;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.fragment.ShelfDisplayListFragment;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.ShelfTabView;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.view.LazyBaseFragmentViewPager;

import java.util.ArrayList;
import java.util.List;

public class ShelfDisplayInfoActivity extends BaseFragmentActivity{

    @BindColor(R.color.white)
    int white;
    @BindView(R.id.view_tab)
    ShelfTabView view_tab;
    @BindView(R.id.vpg_detail)
    LazyBaseFragmentViewPager vpg_detail;
    /**
     * Index 0 holds the class calibration page and index 1 the display list page; the tab
     * listener's index selects from this list in that order.
     */
    private List<SPLazyBaseFragment> mFragmentList;

    @Override
    protected int getResLayout() {
        return R.layout.activity_shelf_display_info;
    }


    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusTitleUtils.setStatuesColor(this, white, true);
        view_tab.setLeftCon("陈列类标准")
                .setRightCon("货架陈列")
                .setTabTextSize(14)
                .setViewTabListener(viewTabListener);
        // Fills mFragmentList, which initView reads on the next line; swapping the two calls would
        // hand the pager null.
        initFragment();
        vpg_detail.initView(getSupportFragmentManager(),mFragmentList);
        vpg_detail.setScroll(false);
    }

    private void initFragment() {
        mFragmentList=new ArrayList<>();
        ShelfDisplayListFragment shelfDisplayListFragment=new ShelfDisplayListFragment();
        ClassCalibrationFragment shelfClassCalibrationFragment=new ClassCalibrationFragment();
        mFragmentList.add(shelfClassCalibrationFragment);
        mFragmentList.add(shelfDisplayListFragment);
    }

    /**
     * Takes whatever index the tab bar reports; the pager holds two pages, so only 0 and 1 name a
     * page.
     */
    private void switchTab(int index) {
        vpg_detail.setCurrentItem(index);
    }

    private ShelfTabView.ViewTabListener viewTabListener=new ShelfTabView.ViewTabListener() {
        @Override
        public void tabChange(int index) {
            switchTab(index);
        }
    };
    @OnClick(R.id.view_back)
    public void view_back_onClick(){
        this.finish();
    }
}
