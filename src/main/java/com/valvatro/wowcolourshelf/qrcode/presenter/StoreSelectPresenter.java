/*
 * Requests the store list from the server and passes it to IStoreSelect. The presenter keeps no
 * state beyond the view reference.
 */
package com.valvatro.wowcolourshelf.qrcode.presenter;

import com.valvatro.minisolibrary.http.INetworkCallBack;
import com.valvatro.wowcolourshelf.base.SPBasePresenter;
import com.valvatro.wowcolourshelf.bean.BaseResponse;
import com.valvatro.wowcolourshelf.bean.response.StoreList;
import com.valvatro.wowcolourshelf.qrcode.iview.IStoreSelect;

import java.util.List;

import retrofit2.Response;

public class StoreSelectPresenter extends SPBasePresenter {

    private IStoreSelect mIStoreSelect;

    public StoreSelectPresenter(IStoreSelect mIStoreSelect) {
        this.mIStoreSelect = mIStoreSelect;
    }

    /**
     * 获取门店列表
     */
    public void getData() {
        enqueue(mApi.getStoreList(), new INetworkCallBack<BaseResponse<List<StoreList>>>() {
            @Override
            public void onSucceed(BaseResponse<List<StoreList>> baseResponse, Response response) {
                // On success the text is an empty string and the list is the server data. On
                // failure it is the throwable's message with a null list. The view should check
                // the list, not the text, to tell success from failure.
                mIStoreSelect.onData("", baseResponse.getData());
            }

            @Override
            public void onFail(Throwable t) {
                mIStoreSelect.onData(t.getMessage(), null);
            }
        });
    }
}
