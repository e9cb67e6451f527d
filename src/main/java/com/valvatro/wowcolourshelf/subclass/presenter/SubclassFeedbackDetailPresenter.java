/*
 * Fetches the detail lists of one feedback entry by id and hands them to the view, then sends
 * three lists back to the server with a save or commit flag and reports the outcome through
 * saveOrCommitResult. The id given to getDetailList is stored and reused by SaveOrCommit, so a
 * SaveOrCommit before any getDetailList sends a null scFeedbackId. mApi, enqueue and
 * makeRequestBody come from SPBasePresenter. sourceData is only held here and exposed through its
 * getter and setter; nothing in this class fills it.
 */
package com.valvatro.wowcolourshelf.subclass.presenter;

import com.valvatro.minisolibrary.http.INetworkCallBack;
import com.valvatro.wowcolourshelf.base.SPBasePresenter;
import com.valvatro.wowcolourshelf.bean.BaseResponse;
import com.valvatro.wowcolourshelf.subclass.bean.SubclassFeedbackDetailListBean;
import com.valvatro.wowcolourshelf.subclass.iview.ISubclassFeedbackDetailView;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Loads the three subclass lists of one feedback entry and saves or commits them.
 */
public class SubclassFeedbackDetailPresenter extends SPBasePresenter {

    private ISubclassFeedbackDetailView iView;
    private String scFeedbackId;
    private SubclassFeedbackDetailListBean sourceData;

    public SubclassFeedbackDetailPresenter(ISubclassFeedbackDetailView iView) {
        this.iView = iView;
    }

    /**
     * The id is kept for SaveOrCommit. An answer without data is not passed on.
     */
    public void getDetailList(String scFeedbackId) {
        // Stored before the request goes out, so a later SaveOrCommit uses this id even while the
        // reply is pending; a second call replaces it.
        this.scFeedbackId = scFeedbackId;
        Call<BaseResponse<SubclassFeedbackDetailListBean>> call = mApi.getSubclassDetailList(scFeedbackId);
        enqueue(call, new INetworkCallBack<BaseResponse<SubclassFeedbackDetailListBean>>() {
            @Override
            public void onSucceed(BaseResponse<SubclassFeedbackDetailListBean> res, Response response) {
                if (res.getData() != null) {
                    iView.getDetailList(res.getData());
                }
            }

            // Failures are dropped here: the view gets no callback at all.
            @Override
            public void onFail(Throwable throwable) {
            }
        });
    }

    /**
     * flag 0 saves and 1 commits the three lists of bean. Without a loaded bean it fails at once.
     */
    public void SaveOrCommit(final int flag, SubclassFeedbackDetailListBean bean) {
        if (bean == null) {
            iView.saveOrCommitResult(flag, false);
            return;
        }
        // The keys are the request's field names; flag goes in as isCommit unchanged, so a value
        // other than 0 or 1 is sent as it is.
        Map<String, Object> map = new HashMap<>();
        map.put("scFeedbackId", scFeedbackId);
        map.put("isCommit", flag);
        map.put("scNeedList", bean.getScNeedList());
        map.put("scUnNeedList", bean.getScUnNeedList());
        map.put("scUnNeedFutureList", bean.getScUnNeedFutureList());
        Call<BaseResponse> call = mApi.saveOrCommitSubclass(makeRequestBody(map));
        enqueue(call, new INetworkCallBack<BaseResponse>() {
            // Any reply that reaches onSucceed counts as success; the body's content is not looked
            // at.
            @Override
            public void onSucceed(BaseResponse res, Response response) {
                iView.saveOrCommitResult(flag, true);
            }

            @Override
            public void onFail(Throwable throwable) {
                iView.saveOrCommitResult(flag, false);
            }
        });
    }

    public SubclassFeedbackDetailListBean getSourceData() {
        return sourceData;
    }

    public void setSourceData(SubclassFeedbackDetailListBean sourceData) {
        this.sourceData = sourceData;
    }
}
