/*
 * Turns a scanned barcode into either a jump to the single-product detail screen or a server query
 * for goods detail, which it reports through IQrcodeView. The store the user picked is the shared
 * state here. The constructor restores it from shared preferences, and setSelectStore writes it
 * back, so the choice carries over to later instances. Area managers must pick a store before a
 * jump is allowed. getSelectPosition maps the stored choice back to a list index, for example for
 * the store picker popup.
 */
package com.valvatro.wowcolourshelf.qrcode.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.valvatro.minisolibrary.http.INetworkCallBack;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.ResouresUtils;
import com.valvatro.minisolibrary.utils.SharedPreferUtil;
import com.valvatro.minisolibrary.utils.ToastUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.base.SPBasePresenter;
import com.valvatro.wowcolourshelf.base.bean.UserRoleEnum;
import com.valvatro.wowcolourshelf.bean.BaseResponse;
import com.valvatro.wowcolourshelf.component.ConfigComponent;
import com.valvatro.wowcolourshelf.component.NavigationComponent;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.bean.StoreInfoBean;
import com.valvatro.wowcolourshelf.qrcode.activity.SingleProductInfoDetailActivity;
import com.valvatro.wowcolourshelf.qrcode.bean.GoodInfoBean;
import com.valvatro.wowcolourshelf.qrcode.bean.GoodsDetailBean;
import com.valvatro.wowcolourshelf.qrcode.iview.IQrcodeView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * 二维码Presenter
 */

public class QrcodePresenter extends SPBasePresenter {

    private Activity activity;

    private IQrcodeView iView;

    private UserRoleEnum userRoleEnum;

    private List<StoreInfoBean> storeList;

    /**
     * The chosen store. It is null until one is chosen here or restored from preferences.
     */
    private StoreInfoBean selectStore;

    public QrcodePresenter(Activity activity, IQrcodeView iView) {
        this.activity = activity;
        this.iView = iView;
        userRoleEnum = ConfigComponent.getInstance().getUserRole();
        // SP 存储门店选择
        selectStore = SharedPreferUtil.getObject("SP_MINISO", "KEY_QR_STORE_SELECT", StoreInfoBean.class);
    }

    /**
     * 跳转单品信息
     *
     * @param barCode
     */
    public boolean jumpGoodInfo(String barCode) {
        // Only area managers are blocked. Another role with no store selected still jumps, with a
        // bean that holds only the barcode and no store code.
        if (selectStore == null && userRoleEnum == UserRoleEnum.AREA_MANAGER) {
            // 如果是区域经理
            ToastUtils.showToast(ResouresUtils.getResString(activity, R.string.tips_select_store));
            return false;
        }
        GoodInfoBean goodInfoBean = new GoodInfoBean();
        goodInfoBean.setBarCode(barCode);
        if (selectStore != null) {
            goodInfoBean.setStoreCode(selectStore.getStoreCode());
        }
        Bundle bundle = new Bundle();
        // SingleProductInfoPresenter reads this same key from the intent extras in its
        // constructor, so the two sides must keep using the shared constant.
        bundle.putSerializable(SingleProductInfoPresenter.KEY_GOOD_ARGS, goodInfoBean);
        new NavigationComponent(activity).readyGo(SingleProductInfoDetailActivity.class, bundle);
        return true;
    }

    /**
     * 获取商品详情
     *
     * @param barCode
     * @param storeCode
     */
    public boolean getGoodsDetail(String barCode, String storeCode) {
        // TextUtils.isEmpty treats both null and "" as missing, so either one shows the toast and
        // sends no request. A true result only means the request was queued, not that it
        // succeeded.
        if (TextUtils.isEmpty(storeCode)) {
            ToastUtils.showToast(ResouresUtils.getResString(activity, R.string.tips_select_store));
            return false;
        }

        Map<String, String> args = new HashMap<>();
        args.put("barCode", barCode);
        args.put("storeCode", storeCode);

        enqueue(mApi.getGoodsQueryScanBar(makeRequestBody(args)), new INetworkCallBack<BaseResponse<GoodsDetailBean>>() {

            @Override
            public void onSucceed(BaseResponse<GoodsDetailBean> baseResponse, Response response) {
                // Success passes the data with a null message; failure passes null data with the
                // throwable's message.
                iView.getGoodsDetail(baseResponse.getData(), null);
            }

            @Override
            public void onFail(Throwable t) {
                iView.getGoodsDetail(null, t.getMessage());
            }
        });
        return true;
    }

    public int getSelectPosition() {
        if (!ListUtils.isEmptyList(storeList) && selectStore != null) {
            for (StoreInfoBean storeInfoBean : storeList) {
                // This compares store codes rather than references, so a selection restored from
                // preferences still matches its entry in the list.
                if (storeInfoBean.getStoreCode().equals(selectStore.getStoreCode())) {
                    return storeList.indexOf(storeInfoBean);
                }
            }
        }
        // The result is -1 when the list is null or empty, when no store is selected, or when no
        // code matches. This is the same "no selection" value that QRStoreSelectPopwin uses.
        return -1;
    }


    public UserRoleEnum getUserRoleEnum() {
        return userRoleEnum;
    }

    public List<StoreInfoBean> getStoreList() {
        return storeList;
    }

    /**
     * position is an index into storeList. Nothing happens when the list is null or empty.
     * Otherwise the choice is saved under the same preference file and key the constructor reads.
     */
    public void setSelectStore(int position) {
        if (!ListUtils.isEmptyList(storeList)) {
            selectStore = storeList.get(position);
            SharedPreferUtil.setObject("SP_MINISO", "KEY_QR_STORE_SELECT", selectStore);
        }
    }

    public StoreInfoBean getSelectStore() {
        return selectStore;
    }
}
