/*
 * Searches stores by code or name, then looks up approvals for a chosen store, and keeps a
 * persisted history of search keywords. queryApprovalByCon fills searchList; queryApprovalByCode
 * reads a position from that list and, on success, replaces it with the approvals for that store.
 * Positions therefore refer to whatever the last response returned. History entries reuse
 * SearchApprovalBean with only the store name set, and every change is written back to
 * SharedPreferences under the same file and key.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.presenter;

import com.valvatro.minisolibrary.http.INetworkCallBack;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.SharedPreferUtil;
import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.wowcolourshelf.base.SPBasePresenter;
import com.valvatro.wowcolourshelf.bean.BaseResponse;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.bean.SearchApprovalBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.iview.ISearchApprovalView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class SearchApprovalPresenter extends SPBasePresenter {

    private ISearchApprovalView iView;
    private List<SearchApprovalBean> historyList;
    private List<SearchApprovalBean> searchList;

    public SearchApprovalPresenter(ISearchApprovalView iView) {
        this.iView = iView;
        // saveSearchHistory creates a fresh list if this yields null.
        historyList = SharedPreferUtil.getList("SP_MINISO", "KEY_SEARCH_APPROVAL_HISTORY", SearchApprovalBean.class);
    }

    public void queryApprovalByCon(String keyword) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("storeCodeOrName", keyword);
        Call<BaseResponse<List<SearchApprovalBean>>> call = mApi.queryStoreBySearch(makeRequestBody(paramsMap));
        enqueue(call, new INetworkCallBack<BaseResponse<List<SearchApprovalBean>>>() {
            @Override
            public void onSucceed(BaseResponse<List<SearchApprovalBean>> res, Response response) {
                // Stored as returned, possibly null; the view reads it through getSearchList.
                searchList = res.getData();
                iView.queryStoreBySearchRes(true);
            }

            @Override
            public void onFail(Throwable throwable) {
                iView.queryStoreBySearchRes(false);
            }
        });
    }

    public void queryApprovalByCode(int position) {
        // position must be valid for the current searchList. With no results the view gets a
        // failure without any request being sent.
        if (!ListUtils.isEmptyList(searchList)) {
            SearchApprovalBean approvalBean = searchList.get(position);
            Call<BaseResponse<List<SearchApprovalBean>>> call = mApi.queryApprovalByStoreCode(approvalBean.getStoreCode());
            enqueue(call, new INetworkCallBack<BaseResponse<List<SearchApprovalBean>>>() {
                @Override
                public void onSucceed(BaseResponse<List<SearchApprovalBean>> res, Response response) {
                    // Overwrites the store search results with the approvals, so a second call
                    // with a position indexes the approval list instead.
                    searchList = res.getData();
                    iView.queryApprovalByCode(true);
                }

                @Override
                public void onFail(Throwable throwable) {
                    iView.queryApprovalByCode(false);
                }
            });
        } else {
            iView.queryApprovalByCode(false);
        }
    }

    // 保存历史记录
    public void saveSearchHistory(String keyword) {
        // Empty keywords are ignored. A keyword already present, matched exactly against
        // storeName, returns early without moving it or persisting.
        if (!StringUtils.isEmpty(keyword)) {
            if (historyList == null) {
                historyList = new ArrayList<>();
            }
            SearchApprovalBean tmpBean;
            for (int i = 0; i < historyList.size(); i++) {
                tmpBean = historyList.get(i);
                if (keyword.equals(tmpBean.getStoreName())) {
                    return;
                }
            }
            // Caps history at 10 by evicting the oldest entry: with 10 stored, saving a new
            // keyword drops index 0 and appends the new one as newest, leaving 10.
            if (historyList.size() == 10) {
                historyList.remove(0);
            }
            SearchApprovalBean searchBean = new SearchApprovalBean();
            searchBean.setStoreName(keyword);
            historyList.add(searchBean);
            SharedPreferUtil.setList("SP_MINISO", "KEY_SEARCH_APPROVAL_HISTORY", historyList);
        }
    }

    public String getQueryByHistory(int position) {
        // Returns null when history is empty or the entry is null; position must be in range.
        if (!ListUtils.isEmptyList(historyList)) {
            SearchApprovalBean bean = historyList.get(position);
            if (bean != null) {
                return bean.getStoreName();
            }
        }
        return null;
    }

    // 删除某个搜索历史
    public void deleteSearchHistory(int position) {
        if (!ListUtils.isEmptyList(historyList)) {
            historyList.remove(position);
            // Writes the shortened list back so the removal survives a restart.
            SharedPreferUtil.setList("SP_MINISO", "KEY_SEARCH_APPROVAL_HISTORY", historyList);
        }
    }

    // 删除所有搜索历史
    public void deleteAllSearchHis() {
        if (!ListUtils.isEmptyList(historyList)) {
            historyList.clear();
            // Removes the key instead of storing an empty list; an already empty history skips
            // this.
            SharedPreferUtil.removeKey("SP_MINISO", "KEY_SEARCH_APPROVAL_HISTORY");
        }
    }

    public List<SearchApprovalBean> getHistoryList() {
        return historyList;
    }

    public List<SearchApprovalBean> getSearchList() {
        return searchList;
    }
}
