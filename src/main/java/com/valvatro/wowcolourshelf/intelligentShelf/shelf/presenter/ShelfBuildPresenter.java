/*
 * Loads the display being edited and a source copy from shared preferences, and drives saving it.
 * saveShelfDsData first uploads pictures given as local paths, meaning strings that do not parse
 * as URLs, on an IO thread while reporting progress to the view. It then rewrites each item's
 * picUrl as comma-joined URL paths and sends a create request, or an update when the display
 * already has an id. It also exports a floor plan as a PNG or through DrawShelfPlanHandle, writes
 * an Excel sheet from the view's statistical list, filters items by floor, and decides edit rights
 * from the user role and approval status. The shelfDisplayBean field is shared by all of these.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.valvatro.minisolibrary.http.INetworkCallBack;
import com.valvatro.minisolibrary.utils.DateUtils;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.SharedPreferUtil;
import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.minisolibrary.utils.ToastUtils;
import com.valvatro.minisolibrary.utils.UIUtils;
import com.valvatro.wowcolourshelf.base.SPBasePresenter;
import com.valvatro.wowcolourshelf.base.bean.UserRoleEnum;
import com.valvatro.wowcolourshelf.base.http.UDAPI;
import com.valvatro.wowcolourshelf.bean.BaseResponse;
import com.valvatro.wowcolourshelf.bean.response.SetShelfInfoUpdatePicRes;
import com.valvatro.wowcolourshelf.component.ConfigComponent;
import com.valvatro.wowcolourshelf.component.FileUDComponent;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.activity.ShelfBuildActivity;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.handle.DrawShelfPlanHandle;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.handle.ShelfExcelHandle;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.iview.IShelfBuildView;
import com.valvatro.wowcolourshelf.utils.FileUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class ShelfBuildPresenter extends SPBasePresenter {
    private IShelfBuildView iView;
    private ShelfDisplayBean shelfDisplayBean;
    /**
     * Loaded from its own preference key and only handed out through getSourceShelfDisplay.
     */
    private ShelfDisplayBean sourceShelfDisplay;
    /**
     * Set by saveShelfDsData and read by countUploadImagesSum and save, so saveShelfDsData must
     * run first.
     */
    private List<ShelfInfoBean> mSaveShelfInfoBeans;
    private List<String> floorList;
    /**
     * True while a create or update request is in flight, so save ignores further calls; it is
     * cleared in the request's success and failure callbacks.
     */
    private boolean saveShelfDsDataFlag;
    /**
     * Kept so cancelUploadImage can dispose it; null until an upload has been started.
     */
    private DisposableObserver<String> mUploadImageDisposableObserver;
    private ShelfBuildActivity activity;

    public ShelfBuildPresenter() {
    }

    public ShelfBuildPresenter(ShelfBuildActivity activity, IShelfBuildView iView) {
        this.iView = iView;
        this.floorList = new ArrayList<>();
        this.activity = activity;
        saveShelfDsDataFlag = false;
        shelfDisplayBean = SharedPreferUtil.getObject("SP_MINISO", "key_ShelfDisplayBean", ShelfDisplayBean.class);
        sourceShelfDisplay = SharedPreferUtil.getObject("SP_MINISO", "key_Source_ShelfDisplayBean", ShelfDisplayBean.class);
        // Assumes a display was stored, since getFloorNum is called on it directly. It adds one
        // label per floor, numbered from 1; a floor count of 3 gives labels for floors 1, 2 and 3.
        for (int i = 0; i < shelfDisplayBean.getFloorNum(); i++) {
            floorList.add((i + 1) + "层");
        }
    }

    //计算待上传的图片总数
    private int countUploadImagesSum() {
        int uploadImagesSum = 0;
        for (ShelfInfoBean shelfInfoBean : mSaveShelfInfoBeans) {
            if (!ListUtils.isEmptyList(shelfInfoBean.displayPicUrlList)) {
                for (String picUrl : shelfInfoBean.displayPicUrlList) {
                    if (!TextUtils.isEmpty(picUrl)) {
                        try {
                            // The URL object is unused; constructing it is only the parse test.
                            URL url = new URL(picUrl);
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                            uploadImagesSum++;
                        }
                    }
                }
            }
        }

        return uploadImagesSum;
    }

    /**
     * Sends the items stored in mSaveShelfInfoBeans with action type 0. The create call is built
     * first but only enqueued when the display has no id; otherwise an update call is sent. Either
     * outcome goes to iView.saveShelfDsRes together with the auto-save flag.
     */
    private void save(boolean isAutoSave) {
        if (saveShelfDsDataFlag){
            return;
        }
        saveShelfDsDataFlag = true;
        // With no items, no request is sent.
        if ((!ListUtils.isEmptyList(mSaveShelfInfoBeans))) {
            shelfDisplayBean.setShelfDetailList(mSaveShelfInfoBeans);
            shelfDisplayBean.setActionType(0);
            Call<BaseResponse<String>> createShelfDisplay = mApi.createShelfDisplay(makeRequestBody(shelfDisplayBean));
            enqueue(StringUtils.isEmpty(shelfDisplayBean.getShelfDisplayId()) ? createShelfDisplay : mApi.updateShelfDisplay(makeRequestBody(shelfDisplayBean)), new INetworkCallBack<BaseResponse<String>>() {
                @Override
                public void onSucceed(BaseResponse<String> data, Response response) {
                    if (StringUtils.isEmpty(shelfDisplayBean.getShelfDisplayId())) {
                        // The create response's data becomes the display id, so later saves take
                        // the update branch.
                        shelfDisplayBean.setShelfDisplayId(data.getData());
                    }
                    iView.saveShelfDsRes(true, isAutoSave);
                    saveShelfDsDataFlag = false;
                }

                @Override
                public void onFail(Throwable e) {
                    iView.saveShelfDsRes(false, isAutoSave);
                    saveShelfDsDataFlag = false;
                }
            });
        }
    }

    /**
     * Stores the items for save and counts the local pictures still to upload. With none, it
     * builds picUrl inline and saves at once. Otherwise it runs checkUploadImages off the main
     * thread and saves from onComplete.
     */
    public synchronized void saveShelfDsData(List<ShelfInfoBean> shelfInfoBeans, boolean isAutoSave) {
        this.mSaveShelfInfoBeans = shelfInfoBeans;
        int uploadImagesSum = countUploadImagesSum();
        if (uploadImagesSum == 0) {
            for (ShelfInfoBean shelfInfoBean : shelfInfoBeans) {
                if (!ListUtils.isEmptyList(shelfInfoBean.displayPicUrlList)) {
                    StringBuilder builder = new StringBuilder();
                    for (String picUrl : shelfInfoBean.displayPicUrlList) {
                        // indexOf returns the first position of an equal string. The cut therefore
                        // happens at the first entry whose first occurrence is at position 3 or
                        // later. A later repeat of an earlier URL reports the earlier index and is
                        // not cut.
                        if (shelfInfoBean.displayPicUrlList.indexOf(picUrl) > 2)
                            break;
                        if (!TextUtils.isEmpty(picUrl)) {
                            try {
                                URL url = new URL(picUrl);
                                if (builder.length() != 0) {
                                    builder.append(",");
                                }
                                builder.append(url.getPath());
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    shelfInfoBean.setPicUrl(builder.toString());
                }
            }
            iView.showUploadImageLoading("保存中");
            save(isAutoSave);
        } else {
            // Progress starts as "total/0" and onNext replaces the second number with the running
            // upload count.
            iView.showUploadImageLoading("图片上传中：" + uploadImagesSum + "/0");
            // checkUploadImages makes blocking network calls, so it runs on the IO scheduler; the
            // callbacks arrive on the main thread.
            Observable<String> observable = Observable.<String>create(emitter -> {
                checkUploadImages(mSaveShelfInfoBeans, emitter);
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            mUploadImageDisposableObserver = new DisposableObserver<String>() {
                @Override
                public void onNext(String index) {
                    iView.showUploadImageLoading("图片上传中：" + uploadImagesSum + "/" + index);
                }

                @Override
                public void onError(Throwable e) {
                    // On an upload failure the loading text is cleared and save is never reached.
                    ToastUtils.showToast("图片上传失败，请稍后重试");
                    iView.showUploadImageLoading("");
                }

                @Override
                public void onComplete() {
                    iView.showUploadImageLoading("保存中");
                    save(isAutoSave);
                }
            };
            observable.subscribe(mUploadImageDisposableObserver);
        }
    }

    /**
     * Requires an upload to have been started, since the observer is null before that. Disposing
     * stops the observer receiving progress and completion, so save is not called. The upload loop
     * itself never checks for disposal.
     */
    public void cancelUploadImage() {
        mUploadImageDisposableObserver.dispose();
    }

    /**
     * Rebuilds picUrl and displayPicUrlList for each item. A URL entry keeps its path in picUrl
     * and its full string in the list. A local path is uploaded synchronously and replaced by the
     * server's picUrl and fullPath. Unlike the no-upload branch, every picture is included, not
     * only the first three. The first failed upload signals an error and returns, leaving later
     * items unchanged.
     */
    public void checkUploadImages(List<ShelfInfoBean> shelfInfoBeans, ObservableEmitter<String> emitter) {
        int index = 0;
        for (ShelfInfoBean shelfInfoBean : shelfInfoBeans) {
            if (!ListUtils.isEmptyList(shelfInfoBean.displayPicUrlList)) {
                StringBuilder builder = new StringBuilder();
                List<String> fullPathList = new ArrayList<>();
                for (String picUrl : shelfInfoBean.displayPicUrlList) {
                    if (TextUtils.isEmpty(picUrl)) {
                        continue;
                    }
                    try {
                        URL url = new URL(picUrl);
                        if (builder.length() != 0) {
                            builder.append(",");
                        }
                        builder.append(url.getPath());
                        fullPathList.add(picUrl);
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                        // Each local file is sent as a multipart form with an action field of "1"
                        // and the file part named after the file.
                        UDAPI udapi = new FileUDComponent().getUDApi();
                        MultipartBody.Builder multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
                        multipartBody.addFormDataPart("action", "1");
                        File file = new File(picUrl);
                        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        multipartBody.addFormDataPart("file", file.getName(), requestBody);
                        // enqueueSyn blocks until the response arrives, which is why the caller
                        // subscribes on the IO scheduler.
                        Response<BaseResponse<SetShelfInfoUpdatePicRes>> response = enqueueSyn(udapi.uploadPic(multipartBody.build().parts()));
                        if (response != null && response.body().getData() != null) {
                            SetShelfInfoUpdatePicRes picRes = response.body().getData();
                            if (builder.length() != 0) {
                                builder.append(",");
                            }
                            builder.append(picRes.picUrl);
                            fullPathList.add(picRes.fullPath);
                            index++;
                            // index counts uploads across all items, so it climbs to the same
                            // total that countUploadImagesSum reported.
                            emitter.onNext("" + index);
                        } else {
                            emitter.onError(new RuntimeException("上传失败"));
                            return;
                        }
                    }
                }
                shelfInfoBean.setPicUrl(builder.toString());
                // The list is cleared and refilled in place, so it ends up holding full URLs only,
                // in the original order.
                shelfInfoBean.displayPicUrlList.clear();
                shelfInfoBean.displayPicUrlList.addAll(fullPathList);
            }
        }
        emitter.onComplete();
    }

    /**
     * Builds the name from the display's action date reduced from "yyyy-MM-dd HH:mm:ss" to
     * "yyyyMMdd", or today's date when there is none. Store code, store name, a fixed label and
     * the floor number follow. The bitmap is saved as a PNG under the app's picture folder, and
     * scanFile then makes it visible to the gallery.
     */
    public void saveViewImg(int floor, Bitmap bitmap) {

        // Empty codes and names become "" so they add nothing to the file name.
        String storeCode = !StringUtils.isEmpty(shelfDisplayBean.getStoreCode()) ? shelfDisplayBean.getStoreCode() : "";
        String storeName = !StringUtils.isEmpty(shelfDisplayBean.getStoreName()) ? shelfDisplayBean.getStoreName() : "";
        String today = DateUtils.format(System.currentTimeMillis(), "yyyyMMdd");

        String shareImgBitName = (!StringUtils.isEmpty(shelfDisplayBean.getActionDate()) ?
                DateUtils.formatDate(shelfDisplayBean.getActionDate(), "yyyy-MM-dd HH:mm:ss", "yyyyMMdd") : today)
                + storeCode + storeName + "店铺平面图-" + floor + "层";
        String path = FileUtils.getSavePath("/Miniso/com.valvatro.wowcolourshelf/shelfInfo/pic/") + shareImgBitName + ".png";
        FileUtils.saveBitmap(path, bitmap);
        //更新图库
        UIUtils.scanFile(activity, new File(path));
        ToastUtils.showToast("下载成功");
    }

    /**
     * Draws the floor plan through DrawShelfPlanHandle at a scale width of 5400. The listener only
     * hides the activity's loading dialog and shows a toast, and does nothing if the activity
     * field is null.
     */
    public void saveViewImg(Context context, int floor, ShelfDisplayBean shelfDisplayBean, List<ShelfInfoBean> statisticalList){
        new DrawShelfPlanHandle.Builder(context).setScaleWidth(5400)
                .drawPlan(floor,shelfDisplayBean,statisticalList)
                .setOnDrawShelfPlanListener(new DrawShelfPlanHandle.OnDrawShelfPlanListener() {
                    @Override
                    public void onSuccess(List<String> paths) {
                        if (activity != null) {
                            activity.hideLoading();
                            ToastUtils.showToast("下载成功");
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        if (activity != null) {
                            activity.hideLoading();
                            ToastUtils.showToast("下载图片失败");
                        }
                    }
                });
    }

    /**
     * Names the file like saveViewImg but with no fallback to today, so it relies on the display
     * having an action date. It writes an .xlsx from iView.getStatisticalList and then reports the
     * path back to the view.
     */
    public void createExcel() {
        String storeCode = !StringUtils.isEmpty(shelfDisplayBean.getStoreCode()) ? shelfDisplayBean.getStoreCode() : "";
        String storeName = !StringUtils.isEmpty(shelfDisplayBean.getStoreName()) ? shelfDisplayBean.getStoreName() : "";
        String fileName = DateUtils.formatDate(shelfDisplayBean.getActionDate(), "yyyy-MM-dd HH:mm:ss", "yyyyMMdd")
                + storeCode +
                storeName + "货架陈列信息";
        String filePath = FileUtils.getSavePath("/Miniso/com.valvatro.wowcolourshelf/shelfInfo/excel/") + fileName + ".xlsx";
        ShelfExcelHandle.createShelfExcel(filePath, iView.getStatisticalList());
        iView.createShelfExcelRes(filePath);
    }


    /**
     * Returns a new list of the items on the given floor. It returns null, not an empty list, when
     * there is no display or it has no items, and an empty list when items exist but none are on
     * that floor.
     */
    public List<ShelfInfoBean> getShelfInfoListByFloor(int floor) {
        if (shelfDisplayBean != null && !ListUtils.isEmptyList(shelfDisplayBean.getShelfDetailList())) {
            List<ShelfInfoBean> shelfInfoBeans = new ArrayList<>();
            for (ShelfInfoBean shelfInfoBean : shelfDisplayBean.getShelfDetailList())
                if (shelfInfoBean.getFloor() == floor) {
                    shelfInfoBeans.add(shelfInfoBean);
                }
            return shelfInfoBeans;
        }
        return null;
    }

    /**
     * A null role always gives false. A shop manager may edit when there is no display or the
     * approval status is 0, 2, 4, 5 or 6. Area and big-area managers need a display with status 3
     * or 5, and any other role needs status 1 or 5.
     */
    public boolean isAllowEdit() {
        UserRoleEnum userRoleEnum = ConfigComponent.getInstance().getUserRole();
        if (userRoleEnum != null) {
            if (userRoleEnum == UserRoleEnum.SHOP_MANAGER) {
                if (shelfDisplayBean == null || shelfDisplayBean.getApprovalStatus() == 0 ||
                        shelfDisplayBean.getApprovalStatus() == 2 ||
                        shelfDisplayBean.getApprovalStatus() == 4 ||
                        shelfDisplayBean.getApprovalStatus() == 5 ||
                        shelfDisplayBean.getApprovalStatus() == 6) {
                    return true;
                }
            } else if (userRoleEnum == UserRoleEnum.AREA_MANAGER || userRoleEnum == UserRoleEnum.BIG_AREA_MANAGER) {
                if (shelfDisplayBean != null && (shelfDisplayBean.getApprovalStatus() == 3 || shelfDisplayBean.getApprovalStatus() == 5)) {
                    return true;
                }
            } else {
                if (shelfDisplayBean != null && (shelfDisplayBean.getApprovalStatus() == 1 || shelfDisplayBean.getApprovalStatus() == 5)) {
                    return true;
                }
            }
        }
        return false;

    }

    /**
     * The same status set as the shop-manager branch of isAllowEdit minus 5, with no role check.
     */
    public boolean isShopManagerEdit() {
        return shelfDisplayBean == null || shelfDisplayBean.getApprovalStatus() == 0 ||
                shelfDisplayBean.getApprovalStatus() == 2 ||
                shelfDisplayBean.getApprovalStatus() == 4 ||
                shelfDisplayBean.getApprovalStatus() == 6;
    }

    /**
     * Clears the location on each given item in place; a null or empty list is left alone.
     */
    public void cleanShelfLocation(List<ShelfInfoBean> shelfDetailList) {
        if (!ListUtils.isEmptyList(shelfDetailList)) {
            for (ShelfInfoBean shelfInfoBean : shelfDetailList
            ) {
                shelfInfoBean.setShelfLocationBean(null);
            }
        }
    }

    public ShelfDisplayBean getShelfDisplayBean() {
        return shelfDisplayBean;
    }

    public List<String> getFloorList() {
        return floorList;
    }

    /**
     * Replaces the display that save, the exports and the edit checks read; floorList is not
     * rebuilt from the new floor count.
     */
    public void setShelfDisplayBean(ShelfDisplayBean shelfDisplayBean) {
        this.shelfDisplayBean = shelfDisplayBean;
    }

    public ShelfDisplayBean getSourceShelfDisplay() {
        return sourceShelfDisplay;
    }
}
