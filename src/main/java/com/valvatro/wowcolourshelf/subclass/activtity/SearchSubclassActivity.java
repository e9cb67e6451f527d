/*
 * Searches subclass feedback entries. The list starts in history mode (style 0), showing saved
 * keywords. A keyboard search or a tap on a history row asks the presenter to query by keyword,
 * and the result returns through queryStoreBySearchRes in style 1. Tapping a store row queries by
 * code, and queryApprovalByCode shows that result in style 2. An approval row opens either the
 * detail page or the feedback page, depending on its edit status. The presenter owns both the
 * history and result lists, and each callback rereads them after hiding the loading indicator.
 */
package com.valvatro.wowcolourshelf.subclass.activtity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvatro.minisolibrary.activity.BaseActivity;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.LogUtils;
import com.valvatro.minisolibrary.utils.StatusTitleUtils;
import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.minisolibrary.utils.ToastUtils;
import com.valvatro.minisolibrary.utils.UIUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.component.NavigationComponent;
import com.valvatro.wowcolourshelf.subclass.bean.SubclassFeedbackListBean;
import com.valvatro.wowcolourshelf.subclass.iview.ISearchSubclassView;
import com.valvatro.wowcolourshelf.subclass.presenter.SearchSubclassPresenter;
import com.valvatro.wowcolourshelf.subclass.view.SearchSubclassRecycleView;
import com.valvatro.wowcolourshelf.view.PopwinHandlerListener;
import com.valvatro.wowcolourshelf.view.TitleTipsCenterPopwin;

public class SearchSubclassActivity extends BaseActivity<SearchSubclassPresenter> implements ISearchSubclassView {

    @BindView(R.id.edt_search)
    EditText edt_search;

    @BindView(R.id.rcv_list)
    SearchSubclassRecycleView rcv_list;

    @BindView(R.id.btn_clean_history)
    Button btn_clean_history;

    @Override
    protected SearchSubclassPresenter getPresenter() {
        return new SearchSubclassPresenter(this);
    }

    /**
     * Only the IME search action is handled. The keyword is trimmed and has inner spaces removed,
     * so " ab c " becomes "abc". The listener returns false on every path, leaving default editor
     * handling in place.
     */
    private TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                UIUtils.hideSoftInput(edt_search);
                String key = edt_search.getText().toString().trim().replace(" ", "");
                // A blank keyword stops here with a toast, so nothing is saved or queried.
                if (StringUtils.isEmpty(key)) {
                    ToastUtils.showToast("请输入搜索内容");
                    return false;
                }
                // The keyword is saved to history first. The list is then emptied and switched to
                // result style, so old rows are not shown while the query runs.
                presenter.saveSearchHistory(key);
                rcv_list.refreshData(null);
                rcv_list.setStyleMode(1);
                showLoading();
                presenter.querySubclassByCon(key);
            }
            return false;
        }
    };

    @OnClick(R.id.ivw_clean)
    protected void ivw_clean_onClick() {
        // Clearing the text returns to history mode and shows the clean-history button again,
        // which a successful keyword search hides.
        edt_search.setText("");
        rcv_list.setStyleMode(0);
        rcv_list.refreshData(presenter.getHistoryList());
        btn_clean_history.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btn_cancel)
    protected void btn_cancel_onClick() {
        UIUtils.hideSoftInput(edt_search);
        // Closing is delayed 500 ms, giving the soft keyboard time to hide before the activity
        // finishes.
        edt_search.postDelayed(new Runnable() {
            public void run() {
                finish();
            }
        }, 500);
    }

    private void viewApprovalProcessDetail(int position) {
        LogUtils.d("-------position---------" + position);
        Bundle bundle = new Bundle();
        // position indexes the presenter's current search list, so it must come from the rows
        // currently displayed.
        SubclassFeedbackListBean.DataBean dataBean = presenter.getSearchList().get(position);

        bundle.putSerializable("itemData", dataBean);
        // Edit status 4 opens FeedbackPageActivity, which reads the same "itemData" extra; every
        // other status opens SubclassFeedbackDetailActivity.
        if (dataBean.getEditStatus() != 4) {
            new NavigationComponent(this).readyGo(SubclassFeedbackDetailActivity.class, bundle);
        } else {
            new NavigationComponent(this).readyGo(FeedbackPageActivity.class, bundle);
        }
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_search_subclass;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.valvatro.minisolibrary.utils.StatusTitleUtils.setStatuesColor(this, Color.WHITE, true);
        // On launch the list shows saved history, with no query made.
        rcv_list.refreshData(presenter.getHistoryList());
        rcv_list.setOnItemHandlerListener(onItemHandlerListener);
        edt_search.setOnEditorActionListener(onEditorActionListener);
    }

    @OnClick(R.id.btn_clean_history)
    protected void btn_clean_history_onClick() {
        //清空记录
        final TitleTipsCenterPopwin tipsCenterPopwin = new TitleTipsCenterPopwin(this);
        tipsCenterPopwin.setTitle("清空记录").setTips("是否清空搜索记录").setLeftBtnText("否").setRightBtnText("是")
                .setHandlerListener(new PopwinHandlerListener() {
                    @Override
                    public void onCancel() {
                        tipsCenterPopwin.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        tipsCenterPopwin.dismiss();
                        // All history is deleted and the list is emptied while staying in history
                        // mode.
                        presenter.deleteAllSearchHis();
                        rcv_list.setStyleMode(0);
                        rcv_list.refreshData(null);
                    }
                });
        tipsCenterPopwin.show();
    }

    private SearchSubclassRecycleView.OnItemHandlerListener onItemHandlerListener = new SearchSubclassRecycleView.OnItemHandlerListener() {

        @Override
        public void deleteHistory(final int position) {
            final TitleTipsCenterPopwin tipsCenterPopwin = new TitleTipsCenterPopwin(SearchSubclassActivity.this);
            tipsCenterPopwin.setTitle("清空记录").setTips("是否清空搜索记录").setLeftBtnText("否").setRightBtnText("是")
                    .setHandlerListener(new PopwinHandlerListener() {
                        @Override
                        public void onCancel() {
                            tipsCenterPopwin.dismiss();
                        }

                        @Override
                        public void onConfirm() {
                            tipsCenterPopwin.dismiss();
                            // The presenter entry and the list row are removed at the same
                            // position, so the two stay aligned.
                            presenter.deleteSearchHistory(position);
                            rcv_list.removeData(position);
                        }
                    });
            tipsCenterPopwin.show();
        }

        @Override
        public void itemHistoryClick(int position) {
            LogUtils.d("----------itemHistoryClick-------------");
            // A missing or empty key is ignored. Unlike the keyboard path, this does not save
            // history or empty the list before querying.
            String key = presenter.getQueryByHistory(position);
            if (!StringUtils.isEmpty(key)) {
                edt_search.setText(key);
                edt_search.setSelection(key.length());
                showLoading();
                presenter.querySubclassByCon(key);
            }
        }

        @Override
        public void itemStoreClick(int position) {
            LogUtils.d("----------itemStoreClick-------------");
            showLoading();
            // Only the row position is passed; the presenter resolves which entry's code to query.
            presenter.querySubclassByCode(position);
        }

        @Override
        public void itemApprovalProcess(int position) {
            viewApprovalProcessDetail(position);
        }
    };


    /**
     * 搜索门店
     */
    @Override
    public void queryStoreBySearchRes(boolean isSuc) {
        // Loading is hidden on both success and failure; a failure leaves the list unchanged.
        hideLoading();
        if (isSuc) {
            btn_clean_history.setVisibility(View.GONE);
            rcv_list.setStyleMode(1);
            rcv_list.refreshData(presenter.getSearchList());
            if (ListUtils.isEmptyList(presenter.getSearchList())) {
                ToastUtils.showToast("暂无数据");
            }
        }
    }

    @Override
    public void queryApprovalByCode(boolean isSuc) {
        hideLoading();
        if (isSuc) {

            // A code query switches to style 2 without touching the clean-history button's
            // visibility.
            rcv_list.setStyleMode(2);
            rcv_list.refreshData(presenter.getSearchList());
            if (ListUtils.isEmptyList(presenter.getSearchList())) {
                ToastUtils.showToast("暂无数据");
            }
        }
    }
}
