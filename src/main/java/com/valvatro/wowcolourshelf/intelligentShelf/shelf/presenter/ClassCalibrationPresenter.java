/*
 * Loads the calibration detail for a shelf display and keeps it for the view. The shelf display
 * from the response is stored, its calibration date is copied onto each shelf detail, and the view
 * is told whether this worked. The presenter also asks the server whether an approval has
 * finished, and builds floor labels from the stored display's floor count.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.presenter;

import com.valvatro.minisolibrary.http.INetworkCallBack;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.wowcolourshelf.base.SPBasePresenter;
import com.valvatro.wowcolourshelf.bean.BaseResponse;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.iview.IClassCalibrationView;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.bean.ShelfApprovalDetailBean;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class ClassCalibrationPresenter extends SPBasePresenter {

    private IClassCalibrationView iView;
    private ShelfDisplayBean shelfDisplayBean;
    /**
     * getFloorList fills this cache lazily, and nothing in this class clears it.
     */
    private List<String> floorList;

    public ShelfDisplayBean getShelfDisplayBean() {
        return shelfDisplayBean;
    }

    public ClassCalibrationPresenter(IClassCalibrationView iView) {
        this.iView = iView;
        floorList = new ArrayList<>();
    }

    /**
     * The load fails when there is no response body, no data, or no shelf display in the data. In
     * the last case the stored display is set to null, because it is assigned before the check.
     */
    public void getCalibrationDetail() {
        enqueue(mApi.getCalibrationDetail(), new INetworkCallBack<BaseResponse<ShelfApprovalDetailBean>>() {
            @Override
            public void onSucceed(BaseResponse<ShelfApprovalDetailBean> t, Response response) {
                if (t == null || t.getData() == null) {
                    iView.getClassCalibrationRes(false);
                    return;
                }
                shelfDisplayBean = t.getData().getShelfDisplay();
                if (shelfDisplayBean == null) {
                    iView.getClassCalibrationRes(false);
                    return;
                }
                setCalibrationDate(shelfDisplayBean);
                iView.getClassCalibrationRes(true);
            }

            @Override
            public void onFail(Throwable e) {
                iView.getClassCalibrationRes(false);
            }
        });
    }

    /**
     * On success the server's boolean is passed to the view as flag. On failure the view gets
     * false for both arguments.
     */
    public void checkApprovalHasFinished() {
        enqueue(mApi.checkApprovalHasFinished(), new INetworkCallBack<BaseResponse<Boolean>>() {
            @Override
            public void onSucceed(BaseResponse<Boolean> t, Response response) {
                iView.checkApprovalHasFinished(true, t.getData());
            }

            @Override
            public void onFail(Throwable e) {
                iView.checkApprovalHasFinished(false, false);
            }
        });
    }

    /**
     * Copies the display's single calibration date onto every shelf detail. A null display or an
     * empty detail list does nothing.
     */
    public void setCalibrationDate(ShelfDisplayBean shelfDisplayBean) {
        if (shelfDisplayBean == null || ListUtils.isEmptyList(shelfDisplayBean.getShelfDetailList())) {
            return;
        }
        for (ShelfInfoBean shelfInfoBean : shelfDisplayBean.getShelfDetailList()) {
            shelfInfoBean.setCalibrationDate(shelfDisplayBean.getCalibrationDate());
        }

    }

    public void setShelfDisplayBean(ShelfDisplayBean shelfDisplayBean) {
        this.shelfDisplayBean = shelfDisplayBean;
    }


    /**
     * 获得楼层集合
     */
    public List<String> getFloorList() {
        // Builds labels "1层" to "N层" for a floor count of N, so 3 floors give "1层", "2层", "3层".
        // With no stored display or a count that is not positive, the list stays empty and is
        // rebuilt on the next call. Once the list is filled, setting a new display does not
        // rebuild it.
        if (ListUtils.isEmptyList(floorList)) {
            if (shelfDisplayBean != null) {
                int floorNum = shelfDisplayBean.getFloorNum();
                if (floorNum > 0) {
                    int index = 0;
                    while (index < floorNum) {
                        floorList.add((index + 1) + "层");
                        index++;
                    }
                }
            }
        }
        return floorList;
    }
}
