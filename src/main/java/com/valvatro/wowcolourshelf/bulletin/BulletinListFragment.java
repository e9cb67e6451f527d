/*
 * Shows a paged, searchable bulletin list for the status passed to getNewInstance. Pull-to-refresh
 * resets mPage to 1 and load-more increments it; both request the page through
 * BulletinListPresenter with the current mSearchKey. The presenter reports back through getData,
 * which reads mPage to decide which indicator to stop and whether to replace or append rows. The
 * search action and the clean icon change mSearchKey and then start a refresh.
 */
package com.valvatro.wowcolourshelf.bulletin;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.bulletin.bean.BulletinListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BulletinListFragment extends Fragment implements IBulletinView {
    private View mView;
    private BulletinListPresenter mPresenter;
    private TextView mTvEmpty;
    private SmartRefreshLayout mRefreshView;
    private BulletinList mRecyclerView;
    private int mPage = 1;
    private EditText mEtSearch;
    private ImageView mIvClean;
    private String mStatus;

    /**
     * Keeping status in the arguments bundle lets Android restore it when it recreates the
     * fragment. Because init reads it back, the fragment must be built here; otherwise
     * getArguments() is null.
     */
    public static BulletinListFragment getNewInstance(String status) {
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        BulletinListFragment fragment = new BulletinListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept, so a second onCreateView on the same instance returns the old
        // view and listeners without running init again.
        if (mView == null) {
            mView = View.inflate(getContext(), R.layout.fragment_bulletin_list, null);
            init();
        }
        return mView;
    }

    /**
     * Starts empty so the first request sends an empty nameOrTitle rather than null.
     */
    private String mSearchKey = "";

    private void init() {
        mStatus = getArguments().getString("status");
        mPresenter = new BulletinListPresenter(this);
        mTvEmpty = mView.findViewById(R.id.tv_empty);
        mRefreshView = mView.findViewById(R.id.refresh_view);
        mRecyclerView = mView.findViewById(R.id.recycler_view);
        mEtSearch = mView.findViewById(R.id.et_search);
        mIvClean = mView.findViewById(R.id.iv_clean);
        mTvEmpty.setVisibility(View.GONE);
        // mPage is 1 here, so getData stops this refresh indicator when the first page arrives.
        mRefreshView.autoRefresh();
        mPresenter.getData(mStatus, mPage, mSearchKey);
        mRefreshView.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            mPresenter.getData(mStatus, mPage, mSearchKey);
        });
        mRefreshView.setOnLoadMoreListener(refreshLayout -> {
            mPage = mPage + 1;
            mPresenter.getData(mStatus, mPage, mSearchKey);
        });
        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(mEtSearch);
                mSearchKey = mEtSearch.getText().toString();
                // autoRefresh runs the refresh listener, which resets mPage to 1 so the new key
                // loads from the first page.
                mRefreshView.autoRefresh();
                return true;
            }
            return false;
        });
        mIvClean.setOnClickListener(v -> {
            mEtSearch.setText("");
            KeyboardUtils.hideSoftInput(mEtSearch);
            mSearchKey = "";
            mRefreshView.autoRefresh();
        });
        mIvClean.setVisibility(View.GONE);
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clean icon shows only while the field has text, so clearing the field
                // through the icon also hides it through this watcher.
                mIvClean.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * mPage decides which indicator to stop. null data, meaning a failed request, only stops it
     * and leaves the list unchanged; a failed later page steps mPage back, so it is asked again.
     */
    @Override
    public void getData(BulletinListBean data) {
        if (mPage == 1) {
            mRefreshView.finishRefresh();
        } else {
            mRefreshView.finishLoadMore();
            if (data == null) mPage--;
        }
        if (data != null) {
            // Page 1 replaces the rows and shows the empty text when no rows came back; later
            // pages append and leave the empty text unchanged.
            if (mPage == 1) {
                mRecyclerView.refreshData(data.list);
                mTvEmpty.setVisibility(ListUtils.isEmptyList(data.list) ? View.VISIBLE : View.GONE);
            } else {
                mRecyclerView.addList(data.list);
            }
        }
    }
}
