/*
 * Runs a two-step search that uses a single searchList. querySubclassByCon fills searchList with
 * stores, and querySubclassByCode replaces it with the chosen store's feedback entries. After that
 * second step, positions index entries, not stores. The view learns of each result through a
 * boolean callback and then reads getSearchList. The keyword history is loaded once in the
 * constructor, kept in memory and rewritten to shared preferences on each change.
 */
package com.valvatro.wowcolourshelf.subclass.presenter;

import com.valvatro.minisolibrary.http.INetworkCallBack;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.SharedPreferUtil;
import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.wowcolourshelf.base.CustomConfig;
import com.valvatro.wowcolourshelf.base.SPBasePresenter;
import com.valvatro.wowcolourshelf.bean.BaseResponse;
import com.valvatro.wowcolourshelf.subclass.bean.SubclassFeedbackListBean;
import com.valvatro.wowcolourshelf.subclass.iview.ISearchSubclassView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Searches stores by code or name, then the feedback entries of the chosen store, and keeps up
 * to 10 past keywords in shared preferences.
 */
public class SearchSubclassPresenter extends SPBasePresenter {

    private ISearchSubclassView iView;
    /**
     * Each keyword is stored in the storeName of a DataBean. The list is treated as possibly null
     * until the first save.
     */
    private List<SubclassFeedbackListBean.DataBean> historyList;
    /**
     * Null until the first successful reply, and it can become null again when a reply has no
     * data. A failed call leaves it unchanged.
     */
    private List<SubclassFeedbackListBean.DataBean> searchList;

    public SearchSubclassPresenter(ISearchSubclassView iView) {
        this.iView = iView;
        historyList = SharedPreferUtil.getList(CustomConfig.SP_FILE_NAME, CustomConfig.KEY_SEARCH_SUBCLASS_HISTORY, SubclassFeedbackListBean.DataBean.class);
    }

    public void querySubclassByCon(String keyword) {
        Map<String, Object> paramsMap = new HashMap<>();
        // The one keyword is sent as storeCodeOrName, and the server matches it against store code
        // or name.
        paramsMap.put("storeCodeOrName", keyword);
        Call<BaseResponse<List<SubclassFeedbackListBean.DataBean>>> call = mApi.getSubclassStoreBySearch(makeRequestBody(paramsMap));
        enqueue(call, new INetworkCallBack<BaseResponse<List<SubclassFeedbackListBean.DataBean>>>() {
            @Override
            public void onSucceed(BaseResponse<List<SubclassFeedbackListBean.DataBean>> res, Response response) {
                // The list is replaced before the callback, so the view reads the new results
                // through getSearchList.
                searchList = res.getData();
                iView.queryStoreBySearchRes(true);
            }

            @Override
            public void onFail(Throwable throwable) {
                iView.queryStoreBySearchRes(false);
            }
        });
    }

    /**
     * position indexes the current search list (stores). On success that list is replaced by the
     * feedback entries of the chosen store.
     */
    public void querySubclassByCode(int position) {
        // A null or empty store list answers false at once, without any request.
        if (!ListUtils.isEmptyList(searchList)) {
            Map<String, Object> map = new HashMap<>();
            // position must be within the current searchList.
            map.put("storeCode", searchList.get(position).getStoreCode());
            // Only the first page is requested, at most CustomConfig.PAGE_SIZE entries.
            map.put("pageNum", 1);
            map.put("pageSize", CustomConfig.PAGE_SIZE);
            Call<BaseResponse<SubclassFeedbackListBean>> call = mApi.getSubclassList(makeRequestBody(map));
            enqueue(call, new INetworkCallBack<BaseResponse<SubclassFeedbackListBean>>() {
                @Override
                public void onSucceed(BaseResponse<SubclassFeedbackListBean> res, Response response) {
                    // A reply without data sets searchList to null, and the callback still reports
                    // true.
                    searchList = res.getData() == null ? null : res.getData().getData();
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
        // A keyword already stored is not added again. With 10 entries the oldest (index 0) is
        // dropped, so the newest entry is always last.
        if (!StringUtils.isEmpty(keyword)) {
            if (historyList == null) {
                historyList = new ArrayList<>();
            }
            // The match is exact and case-sensitive on storeName, the field that holds each saved
            // keyword.
            for (SubclassFeedbackListBean.DataBean bean : historyList) {
                if (keyword.equals(bean.getStoreName())) {
                    return;
                }
            }
            if (historyList.size() == 10) {
                historyList.remove(0);
            }
            SubclassFeedbackListBean.DataBean searchBean = new SubclassFeedbackListBean.DataBean();
            searchBean.setStoreName(keyword);
            historyList.add(searchBean);
            // The whole list is written back on each save.
            SharedPreferUtil.setList(CustomConfig.SP_FILE_NAME, CustomConfig.KEY_SEARCH_SUBCLASS_HISTORY, historyList);
        }
    }

    /**
     * Returns the saved keyword at position, or null when the history is empty or the entry is
     * null. position must be in range.
     */
    public String getQueryByHistory(int position) {
        if (!ListUtils.isEmptyList(historyList)) {
            SubclassFeedbackListBean.DataBean bean = historyList.get(position);
            if (bean != null) {
                return bean.getStoreName();
            }
        }
        return null;
    }

    // 删除某个搜索历史
    public void deleteSearchHistory(int position) {
        if (!ListUtils.isEmptyList(historyList)) {
            // The removal is persisted at once by rewriting the whole list.
            historyList.remove(position);
            SharedPreferUtil.setList(CustomConfig.SP_FILE_NAME, CustomConfig.KEY_SEARCH_SUBCLASS_HISTORY, historyList);
        }
    }

    // 删除所有搜索历史
    public void deleteAllSearchHis() {
        if (!ListUtils.isEmptyList(historyList)) {
            historyList.clear();
            // The key is removed rather than saved as an empty list.
            SharedPreferUtil.removeKey(CustomConfig.SP_FILE_NAME, CustomConfig.KEY_SEARCH_SUBCLASS_HISTORY);
        }
    }

    /**
     * Returns the presenter's own list, not a copy, so any change made by the view changes the
     * history held here.
     */
    public List<SubclassFeedbackListBean.DataBean> getHistoryList() {
        return historyList;
    }

    public List<SubclassFeedbackListBean.DataBean> getSearchList() {
        return searchList;
    }
}
