/*
 * Shows a paged list of shelf-display approvals, which the user can refresh and extend, in two
 * tabs: to-do and all. The user's role picks both the title and the starting mode. Tab clicks,
 * pull-to-refresh and load-more all reset or advance the presenter's page number and then call
 * userApi. The presenter reports back through getApprovalListRes, which fills or extends the list
 * and handles paging. Tapping a row opens ShelfApprovalDetailActivity. An ApprovalListEvent with
 * status 0 triggers a fresh reload of the selected tab.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.base.SPToolbarBaseActivity;
import com.valvatro.wowcolourshelf.base.bean.UserRoleEnum;
import com.valvatro.wowcolourshelf.component.ConfigComponent;
import com.valvatro.wowcolourshelf.component.NavigationComponent;
import com.valvatro.wowcolourshelf.eventBus.ApprovalListEvent;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.ShelfInfoRecycleView;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.iview.IApprovalListView;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.presenter.ApprovalListPresenter;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.view.ApprovalTopTabView;
import com.valvatro.wowcolourshelf.view.CustomRecycleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApprovalListActivity extends SPToolbarBaseActivity<ApprovalListPresenter> implements IApprovalListView {

    @BindView(R.id.view_img_right)
    ImageView view_img_right;
    @BindView(R.id.view_tab)
    ApprovalTopTabView tabView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.view_shelfInfo_list)
    ShelfInfoRecycleView view_shelfInfo_list;
    @BindView(R.id.view_empty)
    View view_empty;

    /**
     * Switching tabs always starts over at page 1, so the first response replaces the rows of the
     * previous tab.
     */
    private CustomRecycleView.ViewHandleListener tabListener = new CustomRecycleView.ViewHandleListener() {
        @Override
        public void itemClick(int position) {
            showLoading();
            presenter.setPageNum(1);
            userApi(position);
        }
    };
    /**
     * Both callbacks read the current tab from tabView. A refresh restarts at page 1, and
     * load-more asks for the next page.
     */
    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // The page is advanced before the request is sent. If that page fails,
            // getApprovalListRes steps the number back.
            presenter.setPageNum(presenter.getPageNum() + 1);
            userApi(tabView.getSelectPosition());
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            presenter.setPageNum(1);
            userApi(tabView.getSelectPosition());
        }
    };
    /**
     * Of these row actions, only checkInfo does anything here. The edit, relaunch, withdraw and
     * delete callbacks are left empty.
     */
    private ShelfInfoRecycleView.ShelfInfoRecycleViewListener recycleViewListener = new ShelfInfoRecycleView.ShelfInfoRecycleViewListener() {
        @Override
        public void editInfo(int position) {

        }

        @Override
        public void checkInfo(int position) {
            Bundle mBundle = new Bundle();
            // The position indexes presenter.getList(), so the rows on screen must be in the same
            // order as that list.
            mBundle.putSerializable("ShelfDisplayBean", presenter.getList().get(position));

            UserRoleEnum role = ConfigComponent.getInstance().getUserRole();
            // The check covers all twelve roles named in getTitleName. Only a role outside that
            // set opens the detail screen with no KEY_SWITCHTAB entry.
            if (role == UserRoleEnum.PRODUCT_OPERATION_SPECIALIST
                    || role == UserRoleEnum.PRODUCT_OPERATION_MANAGER
                    || role == UserRoleEnum.PRODUCT_OPERATION_MANAGER2
                    || role == UserRoleEnum.BUYER_MANAGER
                    || role == UserRoleEnum.DESIGN_MANAGER
                    || role == UserRoleEnum.CATEGORY_DISPLAY_SUPERVISOR
                    || role == UserRoleEnum.CATEGORY_DISPLAY_SPECIALIST
                    || role == UserRoleEnum.DISPLAY_PLANNING_SPECIALIST
                    || role == UserRoleEnum.SUPPLY_PLANNING_MANAGER
                    || role == UserRoleEnum.PRODUCT_PLANNING_SUPERVISOR
                    || role == UserRoleEnum.REGIONAL_MANAGER
                    || role == UserRoleEnum.CHIEF_OPERATING_OFFICER) {
                mBundle.putInt("KEY_SWITCHTAB", 1);
            }

            new NavigationComponent(ApprovalListActivity.this).readyGo(ShelfApprovalDetailActivity.class, mBundle);
        }

        @Override
        public void relaunchInfo(int position) {

        }

        @Override
        public void withdrawInfo(int position) {

        }

        @Override
        public void deleteInfo(int position) {

        }
    };

    @Override
    protected ApprovalListPresenter getPresenter() {
        return new ApprovalListPresenter(this);
    }

    @Override
    public String getTitleName() {
        // Roles not listed fall into the default branch with the first group, so they get the
        // approval-list title. Only the eight roles in the second group get the process-list
        // title.
        UserRoleEnum role = ConfigComponent.getInstance().getUserRole();
        switch (role) {
            case PRODUCT_OPERATION_SPECIALIST:
            case PRODUCT_OPERATION_MANAGER2:
            case REGIONAL_MANAGER:
            case CHIEF_OPERATING_OFFICER:
            default:
                return "审批列表";
            case PRODUCT_OPERATION_MANAGER:
            case BUYER_MANAGER:
            case DESIGN_MANAGER:
            case CATEGORY_DISPLAY_SUPERVISOR:
            case CATEGORY_DISPLAY_SPECIALIST:
            case DISPLAY_PLANNING_SPECIALIST:
            case SUPPLY_PLANNING_MANAGER:
            case PRODUCT_PLANNING_SUPERVISOR:
                return "流程列表";
        }
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_approval_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Index 0 is the to-do tab and index 1 is the all tab, matching the positions that userApi
        // branches on.
        ArrayList<String> tabDataList = new ArrayList<String>() {{
            add("待办");
            add("全部");
        }};
        // view_line is inherited from the toolbar base class and is hidden on this screen.
        view_line.setVisibility(View.GONE);
        view_img_right.setVisibility(View.VISIBLE);
        view_img_right.setImageResource(R.drawable.ic_search_black);
        tabView.refreshData(tabDataList);
        tabView.setViewHandleListener(tabListener);
        refresh_layout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
        // Load-more stays off until the first successful response turns it on, so a swipe cannot
        // ask for page 2 before page 1 exists.
        refresh_layout.setEnableLoadMore(false);
        view_shelfInfo_list.setShelfInfoRecycleViewListener(recycleViewListener);

        /*这些岗位：隐藏标签，直接显示全部*/
        UserRoleEnum role = ConfigComponent.getInstance().getUserRole();
        // The first group keeps both tabs and opens on the to-do list. The second group hides the
        // tabs and goes straight to the all list.
        switch (role) {
            case PRODUCT_OPERATION_SPECIALIST:
            case PRODUCT_OPERATION_MANAGER2:
            case REGIONAL_MANAGER:
            case CHIEF_OPERATING_OFFICER:
            default:
                showLoading();
                // Unlike the other loads, this call does not reset the page number first, so it
                // uses whatever page the presenter currently holds.
                presenter.getShelfDisplayTodoList();
                break;
            case PRODUCT_OPERATION_MANAGER:
            case BUYER_MANAGER:
            case DESIGN_MANAGER:
            case CATEGORY_DISPLAY_SUPERVISOR:
            case CATEGORY_DISPLAY_SPECIALIST:
            case DISPLAY_PLANNING_SPECIALIST:
            case SUPPLY_PLANNING_MANAGER:
            case PRODUCT_PLANNING_SUPERVISOR:
                tabView.setVisibility(View.GONE);
                // The hidden tab is set to index 1, so the position that later refreshes and
                // load-mores read stays on the all list.
                tabView.changeTab(1);
                showLoading();
                presenter.setPageNum(1);
                userApi(1);
                break;
        }
    }

    @OnClick(R.id.view_img_right)
    protected void view_img_right_onClick() {
        new NavigationComponent(this).readyGo(SearchApprovalActivity.class);
    }

    /**
     * Position 0 loads the to-do list, and any other value loads the all list.
     */
    private void userApi(int position) {
        if (position == 0) {
            presenter.getShelfDisplayTodoList();
        } else {
            presenter.getShelfDisplayAllList();
        }
    }

    /**
     * Both spinners are stopped first on every outcome, so a failed request never leaves the
     * refresh or load-more indicator running.
     */
    @Override
    public void getApprovalListRes(boolean isSuccess) {
        hideLoading();
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        if (isSuccess) {
            refresh_layout.setEnableLoadMore(true);
            // The no-more flag is cleared before it is checked again, so a refresh after reaching
            // the end can load more pages once more.
            refresh_layout.setNoMoreData(false);
            if (presenter.isLastPage()) {
                refresh_layout.setNoMoreData(true);
            }
            // Page 1 replaces the adapter data with the full list. Later pages only append
            // getTmpList, the rows from the latest response.
            if (presenter.getPageNum() == 1) {
                view_shelfInfo_list.refreshData(presenter.getList());
            } else {
                view_shelfInfo_list.addList(presenter.getTmpList());
            }

            // The empty view is chosen from the adapter's own data, so an empty later page that
            // adds nothing still keeps the earlier rows on screen.
            if (ListUtils.isEmptyList(view_shelfInfo_list.getDataList())) {
                view_empty.setVisibility(View.VISIBLE);
                view_shelfInfo_list.setVisibility(View.GONE);
            } else {
                view_empty.setVisibility(View.GONE);
                view_shelfInfo_list.setVisibility(View.VISIBLE);
            }
        } else if (presenter.getPageNum() > 1) {
            // A later page that failed is asked for again on the next load-more.
            presenter.setPageNum(presenter.getPageNum() - 1);
        }
    }


    /**
     * This runs on the main thread because it touches views. Only status 0 is handled: autoRefresh
     * ends in onRefresh, which reloads page 1 of the selected tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ApprovalListEvent(ApprovalListEvent event) {
        switch (event.status) {
            case 0:
                refresh_layout.autoRefresh();//刷新列表
                break;
        }
    }
}
