/*
 * Backs the shelf display approval detail screen: it takes the display item and a tab index from
 * the launching intent, loads the full detail, submits approve or reject decisions, and exports
 * the detail as an Excel file or plan images. getDetail must succeed before createExcel,
 * startDownFile or the bitmap saveViewImg, because those read detailBean without checking it.
 * Approve, reject, detail and download all key their requests on the id of the intent's display
 * item. They need the intent to carry that item; getDetail alone returns quietly without it.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.valvatro.minisolibrary.bean.DownloadListener;
import com.valvatro.minisolibrary.http.INetworkCallBack;
import com.valvatro.minisolibrary.utils.DateUtils;
import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.minisolibrary.utils.ToastUtils;
import com.valvatro.minisolibrary.utils.UIUtils;
import com.valvatro.wowcolourshelf.base.SPBasePresenter;
import com.valvatro.wowcolourshelf.bean.BaseResponse;
import com.valvatro.wowcolourshelf.component.FileUDComponent;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.handle.DrawShelfPlanHandle;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.handle.ShelfExcelHandle;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.bean.ShelfApprovalDetailBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.bean.StoreInfoBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.iview.IShelfApprovalDetailView;
import com.valvatro.wowcolourshelf.utils.FileUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class ShelfApprovalDetailPresenter extends SPBasePresenter {

    /**
     * Extra name for the tab index; Bundle.getInt returns 0 when the extra is missing.
     */
    public static final String KEY_SWITCHTAB = "KEY_SWITCHTAB";
    private Activity activity;
    private ShelfDisplayBean shelfDisplayBean;
    private IShelfApprovalDetailView iView;
    private int switchTab;
    private ShelfApprovalDetailBean detailBean;

    public ShelfApprovalDetailPresenter(Activity activity, IShelfApprovalDetailView iView) {
        this.iView = iView;
        this.activity = activity;
        Bundle bundle = activity.getIntent().getExtras();
        // With no extras both fields keep their defaults: shelfDisplayBean stays null and
        // switchTab 0.
        if (bundle != null) {
            shelfDisplayBean = (ShelfDisplayBean) bundle.getSerializable("ShelfDisplayBean");
            switchTab = bundle.getInt(KEY_SWITCHTAB);
        }
    }

    public void getDetail() {
        // Without a display item no request is made and the view gets no callback.
        if (shelfDisplayBean != null) {
            String shelfDisplayId = shelfDisplayBean.getShelfDisplayId();
            // An id that StringUtils reports as empty is sent as "" rather than as-is.
            if (StringUtils.isEmpty(shelfDisplayBean.getShelfDisplayId())) {
                shelfDisplayId = "";
            }
            // 货架信息
            Call<BaseResponse<ShelfApprovalDetailBean>> call = mApi.getShelfDisplayDetail(shelfDisplayId);
            enqueue(call, new INetworkCallBack<BaseResponse<ShelfApprovalDetailBean>>() {
                @Override
                public void onSucceed(BaseResponse<ShelfApprovalDetailBean> res, Response response) {
                    detailBean = res.getData();
                    if (detailBean != null) {
                        // The approval status of the item that opened the screen overrides the one
                        // in the detail response, so both screens show the same status.
                        ShelfDisplayBean bean = detailBean.getShelfDisplay();
                        if (bean != null) {
                            bean.setApprovalStatus(shelfDisplayBean.getApprovalStatus());
                        }
                    }
                    // Success is reported even when data is null, so getDetailBean may still
                    // return null afterwards.
                    iView.getDetailRes(true);
                }

                @Override
                public void onFail(Throwable throwable) {
                    iView.getDetailRes(false);
                }
            });
        }
    }

    /**
     * 审批通过
     */
    public void passApproval() {
        // Requires shelfDisplayBean from the intent; the success toast shows before the view is
        // told.
        Map<String, Object> map = new HashMap<>();
        map.put("shelfDisplayId", shelfDisplayBean.getShelfDisplayId());
        Call<BaseResponse> call = mApi.passApproval(makeRequestBody(map));
        enqueue(call, new INetworkCallBack<BaseResponse>() {
            @Override
            public void onSucceed(BaseResponse res, Response response) {
                ToastUtils.showToast("提交成功");
                iView.passApproval(true);
            }

            @Override
            public void onFail(Throwable throwable) {
                iView.passApproval(false);
            }
        });
    }

    /**
     * 审批拒绝
     */
    public void noPassApproval(String comment) {
        Map<String, Object> map = new HashMap<>();
        map.put("shelfDisplayId", shelfDisplayBean.getShelfDisplayId());
        // comment is put in the request body exactly as passed.
        map.put("comment", comment);
        Call<BaseResponse> call = mApi.noPassApproval(makeRequestBody(map));
        enqueue(call, new INetworkCallBack<BaseResponse>() {
            @Override
            public void onSucceed(BaseResponse res, Response response) {
                ToastUtils.showToast("提交成功");
                iView.noPassApproval(true);
            }

            @Override
            public void onFail(Throwable throwable) {
                iView.noPassApproval(false);
            }
        });
    }

    /**
     * 创建excel文件
     */
    public void createExcel() {
        // The file name is the action date, reformatted from yyyy-MM-dd HH:mm:ss to yyyyMMdd, then
        // store code and name from the intent item, then a fixed suffix. Code S01 with name
        // Central puts S01Central between date and suffix. The workbook is written from
        // detailBean's statistics, and the path is handed to the view as soon as createShelfExcel
        // returns.
        String codeAndName = "";
        if (!StringUtils.isEmpty(shelfDisplayBean.getStoreCode())) {
            codeAndName = shelfDisplayBean.getStoreCode();
        }
        if (!StringUtils.isEmpty(shelfDisplayBean.getStoreName())) {
            codeAndName += shelfDisplayBean.getStoreName();
        }
        String name = DateUtils.formatDate(shelfDisplayBean.getActionDate(), "yyyy-MM-dd HH:mm:ss", "yyyyMMdd") + codeAndName + "货架陈列信息";
        String path = FileUtils.getSavePath("/Miniso/com.valvatro.wowcolourshelf/shelfInfo/excel/") + name + ".xlsx";
        ShelfExcelHandle.createShelfExcel(path, detailBean.getStatisticsList());
        iView.createShelfExcelRes(path);
    }

    /**
     * 下载excel文件
     */
    public void downExcelFile(DownloadListener downloadListener) {
        // Only the URL request reports failure here; once the URL arrives, startDownFile takes
        // over and progress goes to downloadListener, so getExcelURLRes(true) is never sent from
        // this method.
        Call<BaseResponse<String>> call = mApi.getDownExcelULR(shelfDisplayBean.getShelfDisplayId());
        enqueue(call, new INetworkCallBack<BaseResponse<String>>() {
            @Override
            public void onSucceed(BaseResponse<String> res, Response response) {
                String url = res.getData();
                // The URL is passed on as returned; startDownFile also reads detailBean, so
                // getDetail must have succeeded first.
                startDownFile(url, downloadListener);
            }

            @Override
            public void onFail(Throwable throwable) {
                iView.getExcelURLRes(false);
            }
        });
    }

    public void startDownFile(String url, DownloadListener downloadListener) {
        // Needs detailBean; without store info nothing is downloaded and failure is reported. The
        // path uses the same directory and naming scheme as createExcel.
        StoreInfoBean store = detailBean.getStore();
        if (store == null) {
            iView.getExcelURLRes(false);
            return;
        }
        String codeAndName = "";
        if (!StringUtils.isEmpty(store.getStoreCode())) {
            codeAndName = store.getStoreCode();
        }
        if (!StringUtils.isEmpty(store.getStoreName())) {
            codeAndName += store.getStoreName();
        }
        String name = DateUtils.formatDate(shelfDisplayBean.getActionDate(), "yyyy-MM-dd HH:mm:ss", "yyyyMMdd") + codeAndName + "货架陈列信息";

        String path = FileUtils.getSavePath("/Miniso/com.valvatro.wowcolourshelf/shelfInfo/excel/") + name + ".xlsx";
        // A new download component is created per call, bound to the activity given at
        // construction.
        FileUDComponent component = new FileUDComponent(activity);
        component.enqueueDownload(url, path, downloadListener);
    }

    public void saveViewImg(int position, Bitmap bitmap) {
        // Saves one floor's plan bitmap as a PNG under the pic directory. The name uses store code
        // and name from detailBean plus the floor number, so position 2 ends in "-2层". Without
        // store info nothing is written and failure is reported.
        StoreInfoBean store = detailBean.getStore();
        if (store != null) {
            String codeAndName = "";
            if (!StringUtils.isEmpty(store.getStoreCode())) {
                codeAndName = store.getStoreCode();
            }
            if (!StringUtils.isEmpty(store.getStoreName())) {
                codeAndName += store.getStoreName();
            }
            String name = DateUtils.formatDate(shelfDisplayBean.getActionDate(), "yyyy-MM-dd HH:mm:ss", "yyyyMMdd") + codeAndName + "店铺平面图" + "-" + position + "层";
            String path = FileUtils.getSavePath("/Miniso/com.valvatro.wowcolourshelf/shelfInfo/pic/") + name + ".png";
            FileUtils.saveBitmap(path, bitmap);
            UIUtils.scanFile(activity, new File(path));
            iView.saveImg2localRes(true);
        } else {
            iView.saveImg2localRes(false);
        }
    }

    public void saveViewImg(Context context, int position, ShelfDisplayBean shelfDisplayBean, List<ShelfInfoBean> shelfList) {
        // Draws the plans itself from the given bean and shelf list rather than detailBean; the
        // shelfDisplayBean parameter hides the field of the same name. The listener receives the
        // saved paths, but the view only gets a success flag and a toast.
        DrawShelfPlanHandle.Builder builder = new DrawShelfPlanHandle.Builder(context);
        builder
                .setScaleWidth(5400) // 设自定义宽度
                .drawPlan(position, shelfDisplayBean, shelfList)
                .setOnDrawShelfPlanListener(new DrawShelfPlanHandle.OnDrawShelfPlanListener() {
                    @Override
                    public void onSuccess(List<String> path) {
                        iView.saveImg2localRes(true);
                        ToastUtils.showToast("下载成功");
                    }

                    @Override
                    public void onError(String error) {
                        iView.saveImg2localRes(false);
                        ToastUtils.showToast("下载图片失败");
                    }
                });
    }

    public ShelfApprovalDetailBean getDetailBean() {
        return detailBean;
    }

    public ShelfDisplayBean getShelfDisplayBean() {
        return shelfDisplayBean;
    }

    public int getSwitchTab() {
        return switchTab;
    }
}
