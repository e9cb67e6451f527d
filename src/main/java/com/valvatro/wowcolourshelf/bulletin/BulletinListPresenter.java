/*
 * Requests one page of bulletins filtered by status and a name-or-title key. It passes the
 * response data to the IBulletinView, or null when the call fails.
 */
package com.valvatro.wowcolourshelf.bulletin;

import com.valvatro.minisolibrary.http.INetworkCallBack;
import com.valvatro.wowcolourshelf.base.SPBasePresenter;
import com.valvatro.wowcolourshelf.bean.BaseResponse;
import com.valvatro.wowcolourshelf.bulletin.bean.BulletinListBean;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class BulletinListPresenter extends SPBasePresenter {
    private IBulletinView mIBulletinView;

    public BulletinListPresenter(IBulletinView iBulletinView) {
        mIBulletinView = iBulletinView;
    }

    public void getData(String status, int pageNum, String nameOrTitle) {
        Map<String, String> params = new HashMap<>();
        params.put("status", status);
        params.put("pageNum", pageNum+"");
        // Page size is fixed at 20; pageNum is sent as text, so page 3 becomes "3".
        params.put("pageSize", "20");
        params.put("nameOrTitle", nameOrTitle);
        enqueue(mApi.getNoticeList(makeRequestBody(params)), new INetworkCallBack<BaseResponse<BulletinListBean>>() {
            @Override
            public void onSucceed(BaseResponse<BulletinListBean> result, Response response) {
                // result.getData() is forwarded as is, so a success without data also reaches the
                // view as null, which the fragment handles the same way as a failure.
                mIBulletinView.getData(result.getData());
            }

            @Override
            public void onFail(Throwable throwable) {
                mIBulletinView.getData(null);
            }
        });
    }
}
