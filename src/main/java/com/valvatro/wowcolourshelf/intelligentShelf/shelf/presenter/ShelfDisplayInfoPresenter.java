/*
 * Loads a paged list of shelf displays, either all of them or only the to-do ones, and gathers the
 * pages in list, which the view reads through getList. The caller sets pageNum before each fetch;
 * nothing here advances it, and page 1 restarts the list. Delete and revoke take a position in
 * that gathered list and send the item's display id, then report success or failure with the same
 * position. Every outcome, including failures, goes back through the view interface.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.presenter;

import com.valvatro.minisolibrary.http.INetworkCallBack;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.wowcolourshelf.base.CustomConfig;
import com.valvatro.wowcolourshelf.base.SPBasePresenter;
import com.valvatro.wowcolourshelf.bean.BaseResponse;
import com.valvatro.wowcolourshelf.bean.response.ShelfDisplayInfoRes;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.iview.IShelfDisplayInfoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class ShelfDisplayInfoPresenter extends SPBasePresenter {

    private IShelfDisplayInfoView iView;
    /**
     * Page sent with the next list request; it starts at 1 and changes only through setPageNum.
     */
    private int pageNum;
    /**
     * Every page received since the last page 1, in arrival order; the positions given to
     * deleteShelfInfo and revokeApprovalProcess index into it.
     */
    private List<ShelfDisplayBean> list;
    private List<ShelfDisplayBean> tmpList;
    /**
     * Taken from the latest response that had data; a failed request leaves the previous value.
     */
    private boolean isLastPage;

    public ShelfDisplayInfoPresenter(IShelfDisplayInfoView iView) {
        this.iView = iView;
        this.pageNum = 1;
        this.list = new ArrayList<>();
        this.isLastPage = false;
    }

    public void getShelfDisplayAllList() {

        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        // This request takes its page size from shared config, while the to-do request uses a
        // fixed 6, so the two lists page differently.
        map.put("pageSize", CustomConfig.PAGE_SIZE);

        enqueue(mApi.getShelfDisplayList(makeRequestBody(map)), new INetworkCallBack<ShelfDisplayInfoRes>() {
            @Override
            public void onSucceed(ShelfDisplayInfoRes data, Response response) {
                initDisplayList(data);
            }

            @Override
            public void onFail(Throwable error) {
                // A failed request never reaches initDisplayList, so list is not cleared even for
                // page 1 and earlier items remain.
                iView.getShelfDisplayListRes(false);
            }
        });
    }

    public void getShelfDisplayTodoList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", 6);

        enqueue(mApi.getShelfDisplayTodoList(makeRequestBody(map)), new INetworkCallBack<ShelfDisplayInfoRes>() {
            @Override
            public void onSucceed(ShelfDisplayInfoRes data, Response response) {
                initDisplayList(data);
            }

            @Override
            public void onFail(Throwable error) {
                iView.getShelfDisplayListRes(false);
            }
        });
    }

    public void relaunchShelfDisplay(String shelfDisplayId) {
        // The view receives the id from the response data, or null on failure; a success whose
        // response carries no data also passes null.
        enqueue(mApi.shelfDisplayCrop(shelfDisplayId), new INetworkCallBack<BaseResponse<String>>() {
            @Override
            public void onSucceed(BaseResponse<String> data, Response response) {
                String shelfDisplayId = data.getData();
                iView.relaunchShelfDisplay(shelfDisplayId);
            }

            @Override
            public void onFail(Throwable error) {
                iView.relaunchShelfDisplay(null);
            }
        });
    }


    /**
     * position must lie within list, or list.get throws IndexOutOfBoundsException; list is left
     * unchanged here, and the view gets the position back to act on.
     */
    public void deleteShelfInfo(int position) {

        ShelfDisplayBean shelfDisplayBean = list.get(position);

        // A null entry is reported as a failure without sending any request.
        if (shelfDisplayBean != null) {
            enqueue(mApi.deleteShelfInfo(shelfDisplayBean.getShelfDisplayId()), new INetworkCallBack<BaseResponse>() {
                @Override
                public void onSucceed(BaseResponse data, Response response) {
                    iView.deleteShelfInfo(true, position);
                }

                @Override
                public void onFail(Throwable error) {
                    iView.deleteShelfInfo(false, position);
                }
            });

        } else {
            iView.deleteShelfInfo(false, position);
        }
    }

    public void revokeApprovalProcess(int position) {
        // Same position rule and null handling as deleteShelfInfo, sent to the revoke endpoint.
        ShelfDisplayBean shelfDisplayBean = list.get(position);

        if (shelfDisplayBean != null) {
            enqueue(mApi.revokeApprovalProcess(shelfDisplayBean.getShelfDisplayId()), new INetworkCallBack<BaseResponse>() {
                @Override
                public void onSucceed(BaseResponse data, Response response) {
                    iView.revokeApprovalProcess(true, position);
                }

                @Override
                public void onFail(Throwable error) {
                    iView.revokeApprovalProcess(false, position);
                }
            });

        } else {
            iView.revokeApprovalProcess(false, position);
        }
    }

    public void checkApprovalHasFinished() {
        enqueue(mApi.checkApprovalHasFinished(), new INetworkCallBack<BaseResponse<Boolean>>() {
            @Override
            public void onSucceed(BaseResponse<Boolean> data, Response response) {
                // The first argument tells whether the request succeeded and the second carries
                // the server's answer; on failure both are false.
                iView.checkApprovalHasFinished(true, data.getData());
            }

            @Override
            public void onFail(Throwable error) {
                iView.checkApprovalHasFinished(false, false);
            }
        });
    }

    /**
     * Page 1 clears the earlier results, and later pages append to them. A missing body or missing
     * data reports failure after that clearing. tmpList holds the last page received.
     */
    private void initDisplayList(ShelfDisplayInfoRes data) {
        if (this.pageNum == 1) {
            if (this.list != null) this.list.clear();
            if (this.tmpList != null) this.tmpList.clear();
        }

        if (data == null || data.getData() == null) {
            iView.getShelfDisplayListRes(false);
        } else {
            this.isLastPage = data.getData().isLastPage();
            this.tmpList = data.getData().getList();
            // An empty or missing page still counts as success; only the gathered list stays as it
            // was.
            if (!ListUtils.isEmptyList(this.tmpList)) {
                this.list.addAll(this.tmpList);
            }
            iView.getShelfDisplayListRes(true);
        }
    }

    /**
     * Callers must set this before each fetch, 1 for a fresh load, because the next list request
     * sends whatever value it holds.
     */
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
