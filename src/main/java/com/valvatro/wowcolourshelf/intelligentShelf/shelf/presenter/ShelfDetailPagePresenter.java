/*
 * Reads the shelf bean and calibration date that the detail activity was started with, then asks
 * the server for the display standards that match each display entry on that shelf. getShelfInfo
 * must run before getDisplayStandardListByDTO, because the request walks the display detail list
 * of the bean that getShelfInfo stores. The result, or null on failure, goes back through the view
 * interface together with that same shelf bean.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.valvatro.minisolibrary.http.INetworkCallBack;
import com.valvatro.wowcolourshelf.base.SPBasePresenter;
import com.valvatro.wowcolourshelf.bean.BaseResponse;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.activity.ShelfDetailPageActivity;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.DisplayCategoryBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.DisplayStandardBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.iview.IShelfInformationView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class ShelfDetailPagePresenter extends SPBasePresenter {

    private IShelfInformationView mIShelfInformationView;
    private ShelfInfoBean mShelfInfoBean;
    private ShelfDetailPageActivity shelfDetailPageActivity;

    public ShelfDetailPagePresenter(IShelfInformationView mIShelfInformationView) {
        this.mIShelfInformationView = mIShelfInformationView;
    }

    /**
     * Stores the bean as well as returning it; the result is null when the intent carries no extra
     * under that key.
     */
    public ShelfInfoBean getShelfInfo(ShelfDetailPageActivity shelfDetailPageActivity) {
        Intent intent = shelfDetailPageActivity.getIntent();
        mShelfInfoBean = (ShelfInfoBean) intent.getSerializableExtra("ShelfInfoBean");
        return mShelfInfoBean;
    }

    /**
     * Unlike getShelfInfo, nothing is kept on the presenter; the result is null when the extra is
     * absent.
     */
    public String getCalibrationDate(ShelfDetailPageActivity shelfDetailPageActivity){
        Intent intent = shelfDetailPageActivity.getIntent();
        String calibrateDate = intent.getStringExtra("CalibrationDate");
        return calibrateDate;
    }
    public void getDisplayStandardListByDTO() {

        Map<String, Object> map = new HashMap<>();
        List<String> displayCodes = new ArrayList<>();
        // Each code is the child brand code with the shelf code appended, or the display code when
        // the child code is null or empty: child code B1 on shelf S9 gives B1S9, and an empty
        // child code with display code D2 gives D2S9.
        for (DisplayCategoryBean displayCategoryBean : mShelfInfoBean.getDisplayDetailList()) {
            if (!TextUtils.isEmpty(displayCategoryBean.getChildBrandCode())) {
                displayCodes.add(displayCategoryBean.getChildBrandCode() + mShelfInfoBean.getShelfCode());
            } else {
                displayCodes.add(displayCategoryBean.getDisplayCode() + mShelfInfoBean.getShelfCode());
            }
        }

        map.put("standardCodeList", displayCodes);

        enqueue(mApi.getDisplayStandardListByDTO(makeRequestBody(map)), new INetworkCallBack<BaseResponse<List<DisplayStandardBean>>>() {
            @Override
            public void onSucceed(BaseResponse<List<DisplayStandardBean>> dataBaseResponse, Response response) {
                // If the view is null, the result is dropped.
                if (mIShelfInformationView != null) {
                    mIShelfInformationView.getDisplayStandardListByDTO(dataBaseResponse.getData(), mShelfInfoBean);
                }
            }

            @Override
            public void onFail(Throwable error) {
                if (mIShelfInformationView != null) {
                    // Failure reports null data, so the view must accept a null list alongside the
                    // shelf bean.
                    mIShelfInformationView.getDisplayStandardListByDTO(null, mShelfInfoBean);
                }
            }
        });
    }
}
