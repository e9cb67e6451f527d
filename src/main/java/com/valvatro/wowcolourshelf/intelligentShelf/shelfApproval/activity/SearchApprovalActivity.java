/*
 * Searches approvals. It starts on the saved search history, then switches to search results or to
 * approvals for a chosen store. The single list view shows all three through setStyleMode: mode 0
 * for history, 1 for search results, 2 for a store's approvals. The IME search key and history
 * taps call queryApprovalByCon. A result tap calls queryApprovalByCode. The presenter answers
 * through queryStoreBySearchRes and queryApprovalByCode. The approval-process action opens
 * ShelfApprovalDetailActivity.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.valvatro.minisolibrary.activity.BaseActivity;
import com.valvatro.minisolibrary.utils.GsonUtil;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.StatusTitleUtils;
import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.minisolibrary.utils.ToastUtils;
import com.valvatro.minisolibrary.utils.UIUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.base.bean.UserRoleEnum;
import com.valvatro.wowcolourshelf.component.ConfigComponent;
import com.valvatro.wowcolourshelf.component.NavigationComponent;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.iview.ISearchApprovalView;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.presenter.SearchApprovalPresenter;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.view.SearchApprovalRecycleView;

import butterknife.BindView;
import butterknife.OnClick;

public class SearchApprovalActivity extends BaseActivity<SearchApprovalPresenter> implements ISearchApprovalView {

    @BindView(R.id.edt_search)
    EditText edt_search;
    @BindView(R.id.rcv_list)
    SearchApprovalRecycleView rcv_list;
    @BindView(R.id.btn_clean_history)
    Button btn_clean_history;

    /**
     * Only the IME search action is handled. Every path returns false, so the event is reported as
     * not consumed.
     */
    private TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                UIUtils.hideSoftInput(edt_search);
                // All spaces are removed, including those inside the text. For example, " ab c "
                // becomes "abc".
                String conditionStr = edt_search.getText().toString().trim().replace(" ", "");
                if (StringUtils.isEmpty(conditionStr)) {
                    ToastUtils.showToast("请输入搜索内容");
                    return false;
                }
                // The query is saved to history before the search runs, even if the search later
                // fails.
                presenter.saveSearchHistory(conditionStr);
                // The list is cleared and put into result mode straight away. If the search fails,
                // it stays empty, because queryStoreBySearchRes changes nothing on failure.
                rcv_list.refreshData(null);
                rcv_list.setStyleMode(1);
                showLoading();
                presenter.queryApprovalByCon(conditionStr);//根据条件搜索
            }
            return false;
        }
    };
    private SearchApprovalRecycleView.OnItemHandlerListener onItemHandlerListener = new SearchApprovalRecycleView.OnItemHandlerListener() {

        @Override
        public void deleteHistory(int position) {
            // The presenter's history and the view must remove the same index, so both lists stay
            // in step.
            presenter.deleteSearchHistory(position);
            rcv_list.removeData(position);
        }

        @Override
        public void itemHistoryClick(int position) {
            // Unlike a typed search, a history search is not saved again and does not clear the
            // list first. Result mode is set only when the response succeeds.
            String conditionStr = presenter.getQueryByHistory(position);
            if (!StringUtils.isEmpty(conditionStr)) {
                edt_search.setText(conditionStr);
                edt_search.setSelection(conditionStr.length());//移动光标到末位
                showLoading();
                presenter.queryApprovalByCon(conditionStr);//搜索
            }
        }

        @Override
        public void itemStoreClick(int position) {
            showLoading();
            // The position indexes the current search results. The response shows that store's
            // approvals in mode 2.
            presenter.queryApprovalByCode(position);
        }

        @Override
        public void itemApprovalProcess(int position) {
            viewApprovalProcessDetail(position);
        }
    };

    @Override
    protected SearchApprovalPresenter getPresenter() {
        return new SearchApprovalPresenter(this);
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_search_approval;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusTitleUtils.setStatuesColor(this, Color.WHITE, true);

        // The screen opens in history mode, showing the presenter's saved searches.
        rcv_list.refreshData(presenter.getHistoryList());

        rcv_list.setOnItemHandlerListener(onItemHandlerListener);
        edt_search.setOnEditorActionListener(onEditorActionListener);
    }

    @OnClick(R.id.ivw_clean)
    protected void ivw_clean_onClick() {
        // This resets the screen to history mode. It also shows the clear-history button again,
        // which a successful search hid.
        edt_search.setText("");
        rcv_list.setStyleMode(0);
        rcv_list.refreshData(presenter.getHistoryList());
        btn_clean_history.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btn_cancel)
    protected void btn_cancel_onClick() {
        UIUtils.hideSoftInput(edt_search);
        // finish runs 500 ms later, after the request to hide the keyboard.
        edt_search.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500);
    }


    /*流程详情*/
    private void viewApprovalProcessDetail(int pos) {
        Bundle mBundle = new Bundle();
        // The search item is turned into JSON and read back as a ShelfDisplayBean, so it arrives
        // as that type whatever type the search list holds.
        mBundle.putSerializable("ShelfDisplayBean", GsonUtil.getGsonObject(GsonUtil.getJson(presenter.getSearchList().get(pos)), ShelfDisplayBean.class));

        UserRoleEnum role = ConfigComponent.getInstance().getUserRole();
        // The role set and the KEY_SWITCHTAB value are the same as in
        // ApprovalListActivity.checkInfo.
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

        new NavigationComponent(SearchApprovalActivity.this).readyGo(ShelfApprovalDetailActivity.class, mBundle);
    }

    @OnClick(R.id.btn_clean_history)
    protected void btn_clean_history_onClick() {
        // The history is cleared in the presenter and on screen. The list stays in mode 0 with no
        // rows.
        presenter.deleteAllSearchHis();
        rcv_list.setStyleMode(0);
        rcv_list.refreshData(null);
    }


    @Override
    public void queryStoreBySearchRes(boolean isSuccess) {
        hideLoading();
        if (isSuccess) {
            btn_clean_history.setVisibility(View.GONE);
            rcv_list.setStyleMode(1);
            rcv_list.refreshData(presenter.getSearchList());
            if (ListUtils.isEmptyList(presenter.getSearchList())) {
                ToastUtils.showToast("暂无数据");
            }
        }

    }

    @Override
    public void queryApprovalByCode(boolean isSuccess) {
        hideLoading();
        if (isSuccess) {
            rcv_list.setStyleMode(2);
            rcv_list.refreshData(presenter.getSearchList());
            if (ListUtils.isEmptyList(presenter.getSearchList())) {
                ToastUtils.showToast("暂无数据");
            }
        }
    }

}
