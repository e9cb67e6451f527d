/*
 * Fetches area information for one goods code in one store and passes the result to IRegionalData.
 * Each call sends its own request, and the presenter keeps no state beyond the view reference.
 */
package com.valvatro.wowcolourshelf.qrcode.presenter;

import com.valvatro.minisolibrary.http.INetworkCallBack;
import com.valvatro.wowcolourshelf.base.SPBasePresenter;
import com.valvatro.wowcolourshelf.bean.BaseResponse;
import com.valvatro.wowcolourshelf.qrcode.bean.RegionalDataBean;
import com.valvatro.wowcolourshelf.qrcode.iview.IRegionalData;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class RegionalDataPresenter extends SPBasePresenter{

    private IRegionalData mIView;

    public RegionalDataPresenter(IRegionalData mIView) {
        this.mIView = mIView;
    }


    /**
     * 获取商品区域信息
     * @param goodsCode 商品编码
     * @param storeCode 门店编码
     */
    public void getGoodsQueryAreaInfo(String goodsCode,String storeCode){
        // Both codes go into the body as given, with no empty check. Validation is left to the
        // caller.
        Map<String, String> args = new HashMap<>();
        args.put("goodsCode",goodsCode);
        args.put("storeCode",storeCode);
        enqueue(mApi.getGoodsQueryAreaInfo(makeRequestBody(args)), new INetworkCallBack<BaseResponse<RegionalDataBean>>() {

            @Override
            public void onSucceed(BaseResponse<RegionalDataBean> baseResponse, Response response) {
                // The contract matches QrcodePresenter.getGoodsDetail: data with a null message on
                // success, null data with the throwable's message on failure.
                mIView.onDataResult(baseResponse.getData(),null);
            }

            @Override
            public void onFail(Throwable t) {
                mIView.onDataResult(null,t.getMessage());
            }
        });


    }
}
