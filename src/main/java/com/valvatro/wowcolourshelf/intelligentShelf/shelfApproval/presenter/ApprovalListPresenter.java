/*
 * Loads the shelf display approval list one page at a time, either all entries or only pending
 * ones, and gathers the pages into one list for the view. Both request methods send the current
 * pageNum and the configured page size, then route the response through initDisplayList. That
 * method resets the gathered list on page 1, appends the new page and notifies the view. The
 * caller drives paging: it sets pageNum before each request and reads isLastPage to decide whether
 * to ask for more.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.presenter;

import com.valvatro.minisolibrary.http.INetworkCallBack;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.wowcolourshelf.base.CustomConfig;
import com.valvatro.wowcolourshelf.base.SPBasePresenter;
import com.valvatro.wowcolourshelf.bean.response.ShelfDisplayInfoRes;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.iview.IApprovalListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class ApprovalListPresenter extends SPBasePresenter {

    private IApprovalListView iView;
    private int pageNum;
    private List<ShelfDisplayBean> list;
    /**
     * Items of the most recent non-empty page; it is the response's own list object, while list
     * receives its elements through addAll.
     */
    private List<ShelfDisplayBean> tmpList;
    private boolean isLastPage;

    public ApprovalListPresenter(IApprovalListView iView) {
        this.iView = iView;
        pageNum = 1;
        list = new ArrayList<>();
    }

    public void getShelfDisplayAllList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", CustomConfig.PAGE_SIZE);

        Call<ShelfDisplayInfoRes> call = mApi.getShelfDisplayList(makeRequestBody(map));
        enqueue(call, new INetworkCallBack<ShelfDisplayInfoRes>() {
            @Override
            public void onSucceed(ShelfDisplayInfoRes res, Response response) {
                initDisplayList(res);
            }

            @Override
            public void onFail(Throwable throwable) {
                iView.getApprovalListRes(false);
            }
        });
    }

    /**
     * Shares pageNum and list with getShelfDisplayAllList, so switching between the two needs
     * setPageNum(1) first or pages from both requests end up in one list.
     */
    public void getShelfDisplayTodoList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", CustomConfig.PAGE_SIZE);

        Call<ShelfDisplayInfoRes> call = mApi.getShelfDisplayTodoList(makeRequestBody(map));
        enqueue(call, new INetworkCallBack<ShelfDisplayInfoRes>() {
            @Override
            public void onSucceed(ShelfDisplayInfoRes res, Response response) {
                initDisplayList(res);
            }

            @Override
            public void onFail(Throwable throwable) {
                iView.getApprovalListRes(false);
            }
        });
    }

    private void initDisplayList(ShelfDisplayInfoRes res) {
        // Page 1 clears both lists before the response is checked, so a failed first page leaves
        // the view with an empty list. Example: page 1 returns 3 items and page 2 returns 2,
        // giving list 5 items and tmpList those 2. When a later page is empty, tmpList keeps the
        // previous page's items.
        if (pageNum == 1) {
            if (list != null) {
                list.clear();
            }
            if (tmpList != null) {
                tmpList.clear();
            }
        }
        if (res != null && res.getData() != null) {
            // isLastPage is only updated when data is present; a null response keeps the value
            // from the last good page.
            isLastPage = res.getData().isLastPage();
            if (!ListUtils.isEmptyList(res.getData().getList())) {
                tmpList = res.getData().getList();
                list.addAll(tmpList);
            }
            iView.getApprovalListRes(true);
        } else {
            iView.getApprovalListRes(false);
        }
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageNum() {
        return pageNum;
    }

    public List<ShelfDisplayBean> getList() {
        return list;
    }

    public List<ShelfDisplayBean> getTmpList() {
        return tmpList;
    }

    public boolean isLastPage() {
        return isLastPage;
    }
}
