/*
 * Hosts two lazily loaded fragment pages for required and unnecessary subclasses behind a
 * two-sided tab bar. Tab changes are forwarded to a pager whose swiping is switched off, so only
 * the tabs change the page. The item passed in the intent under "itemData" is read in getPresenter
 * and later fills the header. For a fixed set of user roles the header shows a two-line date and
 * store title; for any other role it shows the item's title. No presenter is used.
 */
package com.valvatro.wowcolourshelf.subclass.activtity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.valvatro.minisolibrary.activity.BaseFragmentActivity;
import com.valvatro.minisolibrary.base.BasePresenter;
import com.valvatro.minisolibrary.utils.StatusTitleUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.base.SPLazyBaseFragment;
import com.valvatro.wowcolourshelf.base.bean.UserRoleEnum;
import com.valvatro.wowcolourshelf.component.ConfigComponent;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.ShelfTabView;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.view.LazyBaseFragmentViewPager;
import com.valvatro.wowcolourshelf.subclass.bean.SubclassFeedbackListBean;
import com.valvatro.wowcolourshelf.subclass.fragment.RequiredSubclassListFragment;
import com.valvatro.wowcolourshelf.subclass.fragment.UnnecessarySubclassListFragment;

import java.util.ArrayList;
import java.util.List;

public class FeedbackPageActivity extends BaseFragmentActivity {

    @BindView(R.id.tvw_title)
    TextView tvw_title;

    @BindView(R.id.view_tab)
    ShelfTabView view_tab;

    @BindColor(R.color.white)
    int white;

    @BindView(R.id.vpg_detail)
    LazyBaseFragmentViewPager vpg_detail;

    /**
     * Index 0 holds the required list and index 1 the unnecessary list. switchTab passes tab
     * positions straight through as these indexes.
     */
    private List<SPLazyBaseFragment> mFragmentList;
    private SubclassFeedbackListBean.DataBean dataBean;

    @Override
    protected BasePresenter getPresenter() {
        // dataBean is loaded here rather than in onCreate, and onCreate dereferences it. So the
        // "itemData" extra must be present and this method must have run before the header is set.
        dataBean = (SubclassFeedbackListBean.DataBean) getIntent().getSerializableExtra("itemData");
        return null;
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_feedback_page;
    }

    private ShelfTabView.ViewTabListener viewTabListener = new ShelfTabView.ViewTabListener() {

        @Override
        public void tabChange(int position) {
            switchTab(position);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusTitleUtils.setStatuesColor(this, white, true);
        view_tab.setLeftCon("需要的细类").setRightCon("不需要的细类").setTabTextSize(14).setViewTabListener(viewTabListener);

        // The fragment list has to exist before the pager is initialised with it.
        initFragment();
        vpg_detail.initView(getSupportFragmentManager(), mFragmentList);
        // Swiping is disabled, so the page changes only through switchTab.
        vpg_detail.setScroll(false);
        UserRoleEnum role = ConfigComponent.getInstance().getUserRole();

        // A role in this list gets the two-line header at 14sp. Every other role, including a null
        // role, falls to the single-title branch.
        if (role == UserRoleEnum.PRODUCT_OPERATION_SPECIALIST || role == UserRoleEnum.PRODUCT_OPERATION_MANAGER
                || role == UserRoleEnum.PRODUCT_OPERATION_MANAGER2 || role == UserRoleEnum.REGIONAL_MANAGER
                || role == UserRoleEnum.CHIEF_OPERATING_OFFICER || role == UserRoleEnum.BUYER_MANAGER
                || role == UserRoleEnum.DESIGN_MANAGER || role == UserRoleEnum.CATEGORY_DISPLAY_SUPERVISOR
                || role == UserRoleEnum.CATEGORY_DISPLAY_SPECIALIST || role == UserRoleEnum.DISPLAY_PLANNING_SPECIALIST
                || role == UserRoleEnum.SUPPLY_PLANNING_MANAGER || role == UserRoleEnum.PRODUCT_PLANNING_SUPERVISOR) {

            // For example, a date title "A" and store title "B" give the text "A\nB", shown over
            // the two lines set below.
            String sotreCon  = dataBean.getDateTitle()+"\n"+ dataBean.getStoreTitle();
            tvw_title.setText(sotreCon);
            tvw_title.setLines(2);
            tvw_title.setTextSize(14);
        } else {
            String title = dataBean.getTitle();
            tvw_title.setText(title);
        }


    }


    private void initFragment() {
        mFragmentList = new ArrayList();
        RequiredSubclassListFragment requiredSubclassListFragment = new RequiredSubclassListFragment();
        UnnecessarySubclassListFragment unnecessarySubclassListFragment = new UnnecessarySubclassListFragment();
        mFragmentList.add(requiredSubclassListFragment);
        mFragmentList.add(unnecessarySubclassListFragment);
    }

    private void switchTab(int item) {
        // position is used directly as the pager index; only 0 and 1 have pages.
        vpg_detail.setCurrentItem(item);
    }

    @OnClick(R.id.view_back)
    public void view_back_onClick() {
        finish();
    }

}
