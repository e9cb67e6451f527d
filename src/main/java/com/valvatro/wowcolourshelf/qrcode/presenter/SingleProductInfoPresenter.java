/*
 * Backs the detail screen that QrcodePresenter.jumpGoodInfo opens. The constructor reads the
 * GoodInfoBean passed under KEY_GOOD_ARGS from the launching intent. getGoodInfo sends that bean's
 * barcode and store code to the server, and keeps the returned bean only on success. It then tells
 * the view true or false. After a true result the view calls getGoodInfoBean to read the loaded
 * data, and that call also chooses the store-info background. So the expected order is: construct,
 * getGoodInfo, callback, then getGoodInfoBean.
 */
package com.valvatro.wowcolourshelf.qrcode.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.valvatro.minisolibrary.http.INetworkCallBack;
import com.valvatro.wowcolourshelf.base.SPBasePresenter;
import com.valvatro.wowcolourshelf.bean.BaseResponse;
import com.valvatro.wowcolourshelf.qrcode.bean.GoodInfoBean;
import com.valvatro.wowcolourshelf.qrcode.iview.ISingleProductInfoView;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class SingleProductInfoPresenter extends SPBasePresenter {

    private ISingleProductInfoView iView;

    private GoodInfoBean goodInfoBean;
    /**
     * The request parameters come from the intent. goodInfoBean above holds the server's answer,
     * and the two are never mixed.
     */
    private GoodInfoBean codeArgs;

    public static final String KEY_GOOD_ARGS = "KEY_GOOD_ARGS";


    public SingleProductInfoPresenter(Activity mActivity, ISingleProductInfoView iView) {
        this.iView = iView;
        Bundle bundle = mActivity.getIntent().getExtras();
        if (bundle != null) {
            // 二维码识别传递过来的的数据
            codeArgs = (GoodInfoBean) bundle.getSerializable(KEY_GOOD_ARGS);
        }
    }

    public void getGoodInfo() {
        // If there are no extras, or no bean in them, the call reports failure at once and sends
        // no request.
        if (codeArgs == null) {
            iView.getGoodInfo(false);
            return;
        }
        Map<String, Object> args = new HashMap<>();
        args.put("barCode", codeArgs.getBarCode());
        // The store code can be null here when a role other than area manager jumped with no store
        // selected. HashMap stores the null value as is.
        args.put("storeCode", codeArgs.getStoreCode());
        enqueue(mApi.getGoodsInfo(makeRequestBody(args)), new INetworkCallBack<BaseResponse<GoodInfoBean>>() {
            @Override
            public void onSucceed(BaseResponse<GoodInfoBean> baseResponse, Response response) {
                // A response with null data counts as failure, and any bean loaded earlier is left
                // in place.
                if (baseResponse != null && baseResponse.getData() != null) {
                    goodInfoBean = baseResponse.getData();
                    iView.getGoodInfo(true);
                } else {
                    iView.getGoodInfo(false);
                }
            }

            @Override
            public void onFail(Throwable t) {
                iView.getGoodInfo(false);
            }
        });
    }

    public GoodInfoBean getGoodInfoBean() {
        // Before a successful load this returns null without calling the view.
        if (goodInfoBean == null) {
            return null;
        }
        // The empty-store background is used only when both the code and the name are empty. If
        // either one is present, the normal background is used.
        if (TextUtils.isEmpty(goodInfoBean.getStoreCode()) && TextUtils.isEmpty(goodInfoBean.getStoreName())) {
            iView.setStoreInfoBackgroundNull();
        } else {
            iView.setStoreInfoBackground();
        }
        return goodInfoBean;
    }
}
