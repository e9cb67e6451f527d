/*
 * Turns each floor of a display into a plan image and uploads the images one after another.
 * uploadPlanPic builds one view per floor, adds the non-null ones to the container so they get
 * laid out, then posts a capture step. That step snapshots each view, removes it and passes the
 * bitmaps to upload. upload writes each bitmap to the cache directory and sends it as a
 * synchronous multipart request on an IO thread. The first response without a body or data ends
 * the batch with an error.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.handle;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.valvatro.wowcolourshelf.base.http.UDAPI;
import com.valvatro.wowcolourshelf.bean.BaseResponse;
import com.valvatro.wowcolourshelf.bean.response.SetShelfInfoUpdatePicRes;
import com.valvatro.wowcolourshelf.component.FileUDComponent;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.wowcolourshelf.utils.FileUtils;
import com.valvatro.wowcolourshelf.utils.ImageUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

/**
 * 提交货架陈列前上传各楼层平面图：每层有货架的楼层画成图片（在 container 中不可见地排版后截图），
 * 逐张上传，按楼层顺序返回服务器图片地址。结果在主线程回调。
 */
public class StoreShelfApplyHandle {

    private Activity activity;
    private ConstraintLayout container;
    private OnShelfApplyListener onShelfApplyListener;

    /**
     * The display to draw is the one passed to uploadPlanPic.
     */
    public StoreShelfApplyHandle(Activity activity, ConstraintLayout container, ShelfDisplayBean shelfDisplayBean) {
        this.activity = activity;
        this.container = container;
    }

    public void setOnShelfApplyListener(OnShelfApplyListener onShelfApplyListener) {
        this.onShelfApplyListener = onShelfApplyListener;
    }

    public void uploadPlanPic(ShelfDisplayBean shelfDisplayBean) {
        final List<View> planViews = new ArrayList<>();
        // Floors run from 1 to getFloorNum. A count of 0 or less produces no views, and upload
        // then delivers an empty URL list as success.
        for (int floor = 1; floor <= shelfDisplayBean.getFloorNum(); floor++) {
            View planView = ImageUtils.createShelfView(activity, shelfDisplayBean, floor);
            // A floor without shelves gets no picture.
            if (planView != null) {
                // A view must be attached to be measured and laid out before getViewBitmap can
                // draw it.
                container.addView(planView);
                planViews.add(planView);
            }
        }
        // Captured once the container has laid the plans out.
        container.post(new Runnable() {
            @Override
            public void run() {
                // Bitmaps follow floor order with skipped floors left out. If floor 1 has no
                // shelves, URL index 0 belongs to floor 2.
                final List<Bitmap> bitmaps = new ArrayList<>();
                for (View planView : planViews) {
                    bitmaps.add(ImageUtils.getViewBitmap(planView));
                    // Each plan is removed right after its capture, which returns the container to
                    // its earlier children.
                    container.removeView(planView);
                }
                upload(bitmaps);
            }
        });
    }

    private void upload(final List<Bitmap> bitmaps) {
        Observable.<List<String>>create(emitter -> {
            List<String> picUrlList = new ArrayList<>();
            UDAPI udapi = new FileUDComponent().getUDApi();
            for (int i = 0; i < bitmaps.size(); i++) {
                // Names depend only on position, such as shelf_plan_1.png, so each run writes to
                // the same cache file names.
                File file = new File(activity.getCacheDir(), "shelf_plan_" + (i + 1) + ".png");
                FileUtils.saveBitmap(file.getPath(), bitmaps.get(i));
                MultipartBody.Builder multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
                multipartBody.addFormDataPart("action", "1");
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                multipartBody.addFormDataPart("file", file.getName(), requestBody);
                // execute blocks, and it runs on the IO scheduler, so uploads happen strictly in
                // sequence. An exception thrown here is caught by Observable.create and reaches
                // onError.
                Response<BaseResponse<SetShelfInfoUpdatePicRes>> response = udapi.uploadPic(multipartBody.build().parts()).execute();
                // The batch stops at the first bad response. URLs collected so far are dropped,
                // and the listener gets only the error.
                if (response.body() == null || response.body().getData() == null) {
                    emitter.onError(new RuntimeException("上传失败"));
                    return;
                }
                picUrlList.add(response.body().getData().picUrl);
            }
            emitter.onNext(picUrlList);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<String> picUrlList) {
                        if (onShelfApplyListener != null) {
                            onShelfApplyListener.onSuccess(picUrlList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (onShelfApplyListener != null) {
                            onShelfApplyListener.onError("平面图上传失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public interface OnShelfApplyListener {
        void onSuccess(List<String> picUrlList);

        void onError(String message);
    }
}
