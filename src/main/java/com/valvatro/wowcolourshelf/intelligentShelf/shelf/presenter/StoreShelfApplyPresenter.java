/*
 * Drives the screen for creating, editing or viewing one shelf display. The constructor takes the
 * display bean and a process type from the launching intent. getShelfDisplayInfo then fetches the
 * full detail and rebuilds shelfDisplayBean from it, merging in store fields. saveShelfDsData
 * uploads the layout images through StoreShelfApplyHandle and, once they succeed, creates or
 * updates the display with the returned picture URLs. The title text and icon come from the bean's
 * approval status and whether it has shelf details, and the bean is exposed to data binding.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.presenter;

import android.app.Activity;
import android.databinding.Bindable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;

import com.valvatro.minisolibrary.http.INetworkCallBack;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.wowcolourshelf.BR;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.base.SPBasePresenter;
import com.valvatro.wowcolourshelf.bean.BaseResponse;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.activity.StoreShelfApplyActivity;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ConversionFactorRespBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.handle.StoreShelfApplyHandle;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.iview.IStoreShelfApply;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.bean.ShelfApprovalDetailBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class StoreShelfApplyPresenter extends SPBasePresenter {

    /**
     * Intent extra key for the process type; a missing extra reads as 0.
     */
    public static final String KEY_SELECTPROCESSTYPE = "KEY_SELECTPROCESSTYPE";

    private IStoreShelfApply iView;
    /**
     * Must be set through setCl_container before saveShelfDsData, which hands it to the upload
     * handle and posts the delayed upload on it.
     */
    private ConstraintLayout cl_container;

    private ShelfDisplayBean shelfDisplayBean;
    private ConversionFactorRespBean conversionFactorBean;
    /**
     * Sent with the detail request; value 4 keeps the passed-in approval status over the fetched
     * one.
     */
    private int selectProcessType;
    private ShelfApprovalDetailBean detailBean;
    private Activity activity;

    public StoreShelfApplyPresenter(Activity activity, IStoreShelfApply iView) {
        this.iView = iView;
        this.activity=activity;
        if (activity != null) {
            Bundle bundle = activity.getIntent().getExtras();
            if (bundle != null) {
                shelfDisplayBean = (ShelfDisplayBean) bundle.getSerializable("key_ShelfDisplayBean");
                selectProcessType = bundle.getInt(KEY_SELECTPROCESSTYPE, 0);
            }
        }
    }

    public void setCl_container(ConstraintLayout cl_container) {
        this.cl_container = cl_container;
    }

    public void getShelfDisplayInfo() {
        // With no bean, or a bean with an empty id, the request sends an empty id string rather
        // than null.
        String shelfDisplayId = shelfDisplayBean != null && !StringUtils.isEmpty(shelfDisplayBean.getShelfDisplayId()) ? shelfDisplayBean.getShelfDisplayId() : "";
        enqueue(mApi.getNewShelfDisplayDetail(selectProcessType, shelfDisplayId), new INetworkCallBack<BaseResponse<ShelfApprovalDetailBean>>() {
            @Override
            public void onSucceed(BaseResponse<ShelfApprovalDetailBean> data, Response response) {
                StoreShelfApplyPresenter.this.detailBean = data.getData();
                // Null data returns here without telling the view, so no result callback fires in
                // that case.
                if (detailBean == null) {
                    return;
                }
                // For process type 4, keep the approval status of the bean passed in
                if (shelfDisplayBean != null && detailBean.getShelfDisplay() != null) {
                    if (selectProcessType == 4) {
                        detailBean.getShelfDisplay().setApprovalStatus(shelfDisplayBean.getApprovalStatus());
                    }
                }

                // The fetched display replaces the bean from the intent, or an empty bean is made
                // when the server sent none; the field is assigned directly, so no addShelfStatus
                // binding change is raised.
                shelfDisplayBean = detailBean.getShelfDisplay();
                if (shelfDisplayBean == null) {
                    shelfDisplayBean = new ShelfDisplayBean();
                }
                shelfDisplayBean.setStockCompareList(detailBean.getStockCompareList());
                // Store fields are copied only when the detail includes a store; otherwise the
                // bean keeps whatever store values it already had.
                if (detailBean.getStore() != null) {
                    shelfDisplayBean.setStoreCode(detailBean.getStore().getStoreCode());
                    shelfDisplayBean.setStoreName(detailBean.getStore().getStoreName());
                    shelfDisplayBean.setSpaceBoxNum(detailBean.getStore().getSpaceBoxNum());
                    shelfDisplayBean.setSideShelfHeight(detailBean.getStore().getSideShelfHeight());
                    shelfDisplayBean.setMaxFloor(detailBean.getStore().getMaxFloor());
                }
                iView.getShelfDisplayInfo(true);
            }

            @Override
            public void onFail(Throwable error) {
                iView.getShelfDisplayInfo(false);
            }
        });
    }

    /**
     * activity must be a StoreShelfApplyActivity, because a loading dialog is shown through that
     * cast before anything else; both upload outcomes end in saveShelfDsRes.
     */
    public void saveShelfDsData() {
        ((StoreShelfApplyActivity)activity).showLoading("图片上传中，请勿关闭页面",false);
        StoreShelfApplyHandle storeShelfApplyHandle = new StoreShelfApplyHandle(activity, cl_container, shelfDisplayBean);
        storeShelfApplyHandle.setOnShelfApplyListener(new StoreShelfApplyHandle.OnShelfApplyListener() {
            @Override
            public void onSuccess(List<String> picUrlList) {
                // actionType is set to 1 on every save, before the request body is built.
                shelfDisplayBean.setActionType(1);
                shelfDisplayBean.setFlatPicUrlList(picUrlList);
                // A create call is built first and replaced by an update call when the bean
                // already has a display id, so an id obtained from the detail fetch turns the save
                // into an update.
                Call mCall = mApi.createShelfDisplay(makeRequestBody(shelfDisplayBean));
                if (!StringUtils.isEmpty(shelfDisplayBean.getShelfDisplayId())) {
                    mCall = mApi.updateShelfDisplay(makeRequestBody(shelfDisplayBean));
                }

                enqueue(mCall, new INetworkCallBack<BaseResponse<String>>() {
                    @Override
                    public void onSucceed(BaseResponse<String> data, Response response) {
                        iView.saveShelfDsRes(true, "");
                    }

                    @Override
                    public void onFail(Throwable error) {
                        // The error message goes to the view as is and may be null for errors that
                        // carry none.
                        iView.saveShelfDsRes(false, error.getMessage());
                    }
                },false);

            }

            @Override
            public void onError(String message) {
                iView.saveShelfDsRes(false, message);
            }
        });
        // The upload starts one second later on the container's message queue, after this method
        // has returned; it reads shelfDisplayBean at that moment, not when save was called.
        cl_container.postDelayed(new Runnable() {
            @Override
            public void run() {
                storeShelfApplyHandle.uploadPlanPic(shelfDisplayBean);
            }
        }, 1000);
    }

    public void dealShelf() {
        iView.showCommitDialog();
    }

    public ShelfApprovalDetailBean getDetailBean() {
        return detailBean;
    }

    @Bindable
    public ShelfDisplayBean getShelfDisplayBean() {
        return shelfDisplayBean;
    }

    /**
     * Null until a detail fetch has succeeded with data.
     */
    public ShelfDisplayBean getSourceShelfDisplayBean() {
        return detailBean != null ? detailBean.getSourceShelfDisplay() : null;
    }

    public void setShelfDisplayBean(ShelfDisplayBean shelfDisplayBean) {
        this.shelfDisplayBean = shelfDisplayBean;
        // Notifies bindings of getAddShelfStatus.
        notifyPropertyChanged(BR.addShelfStatus);
    }

    @Bindable
    public String getAddShelfStatus() {
        // With no bean or no shelf details, this label is kept whatever the status; statuses 0, 2,
        // 4 and 6 give the edit label, and any other status gives the view label.
        String addShelfStatus = "新建货架陈列";
        if (shelfDisplayBean != null && !ListUtils.isEmptyList(shelfDisplayBean.getShelfDetailList())) {
            int approvalStatus = shelfDisplayBean.getApprovalStatus();
            switch (approvalStatus) {
                case 0:
                case 2:
                case 4:
                case 6:
                    addShelfStatus = "编辑货架陈列";
                    break;
                default:
                    addShelfStatus = "查看货架陈列";
                    break;
            }
        }
        return addShelfStatus;
    }

    public Drawable getAddShelfDrawableByStatus() {
        // Same test as getAddShelfStatus, but only statuses 0, 2 and 4 give the edit icon; status
        // 6 and any other get an empty ColorDrawable, so status 6 shows the edit label with no
        // icon.
        Drawable addShelfStatus = activity.getResources().getDrawable(R.drawable.ic_shelf_add);
        if (shelfDisplayBean != null && !ListUtils.isEmptyList(shelfDisplayBean.getShelfDetailList())) {
            int approvalStatus = shelfDisplayBean.getApprovalStatus();
            switch (approvalStatus) {
                case 0:
                case 2:
                case 4:
                    addShelfStatus =  activity.getResources().getDrawable(R.drawable.ic_shelf_edit);
                    break;
                default:
                    addShelfStatus =new ColorDrawable();
                    break;
            }
        }
        return addShelfStatus;
    }

    public ConversionFactorRespBean getConversionFactorBean() {
        return conversionFactorBean;
    }

    public void setConversionFactorBean(ConversionFactorRespBean conversionFactorBean) {
        this.conversionFactorBean = conversionFactorBean;
    }


    public void getConversionFactor() {
        enqueue(mApi.conversionFacto(), new INetworkCallBack<BaseResponse<ConversionFactorRespBean>>() {
            @Override
            public void onSucceed(BaseResponse<ConversionFactorRespBean> data, Response response) {


                // Only code 200 stores the factor; parseInt throws NumberFormatException if the
                // code is null or not numeric.
                if (Integer.parseInt(data.getCode()) == 200) {
                    conversionFactorBean = data.getData();
                    setConversionFactorBean(conversionFactorBean);
                }

            }

            @Override
            public void onFail(Throwable error) {
                // Failure is only logged; the view is not told, and any earlier factor stays.
                error.printStackTrace();
            }
        });
    }
}
