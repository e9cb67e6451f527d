package com.valvatro.wowcolourshelf.subclass.presenter;

import com.valvatro.minisolibrary.http.INetworkCallBack;
import com.valvatro.wowcolourshelf.base.CustomConfig;
import com.valvatro.wowcolourshelf.base.SPBasePresenter;
import com.valvatro.wowcolourshelf.bean.BaseResponse;
import com.valvatro.wowcolourshelf.subclass.bean.SubclassFeedbackListBean;
import com.valvatro.wowcolourshelf.subclass.iview.ISubclassFeedbackListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Loads the feedback entries page by page. Page 1 starts a new list, later pages append to it.
 */
public class SubclassFeedbackListPresenter extends SPBasePresenter {

    private ISubclassFeedbackListView iView;
    private int page = 1;
    /**
     * Rows shown so far; null until the first answer.
     */
    private List<SubclassFeedbackListBean.DataBean> dataList;

    public SubclassFeedbackListPresenter(ISubclassFeedbackListView iView) {
        this.iView = iView;
    }

    public void getSubclassList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        map.put("pageSize", CustomConfig.PAGE_SIZE);
        Call<BaseResponse<SubclassFeedbackListBean>> call = mApi.getSubclassList(makeRequestBody(map));
        enqueue(call, new INetworkCallBack<BaseResponse<SubclassFeedbackListBean>>() {
            @Override
            public void onSucceed(BaseResponse<SubclassFeedbackListBean> res, Response response) {
                if (page == 1 || dataList == null) {
                    dataList = new ArrayList<>();
                }
                if (res.getData() != null && res.getData().getData() != null) {
                    dataList.addAll(res.getData().getData());
                }
                // The view puts rows on screen only when isFirst is true, so every answer is
                // handed over as a list to show.
                iView.getListSuccessfully(true, dataList);
            }

            @Override
            public void onFail(Throwable throwable) {
                // Before any answer an empty list is shown, so the list can be pulled to retry.
                // Later failures keep the rows on screen.
                boolean first = dataList == null;
                if (first) {
                    dataList = new ArrayList<>();
                }
                iView.getListSuccessfully(first, dataList);
            }
        });
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
