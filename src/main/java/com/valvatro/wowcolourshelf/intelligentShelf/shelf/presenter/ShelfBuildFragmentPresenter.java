/*
 * Reads the fragment's argument bundle once, in the constructor, and keeps the source enum, floor
 * number and no-edit flag for its getters. saveViewImg asks for read/write permission first. On a
 * grant it builds a shelf view for the stored floor and adds it to the caller's container. After
 * the view is laid out, it draws it to a bitmap and saves it to the gallery on an IO thread, then
 * removes the view and hides the loading on the main thread. checkIsHighlight matches an item
 * against the display's detail list by detail-list id.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.LogUtils;
import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.minisolibrary.utils.ToastUtils;
import com.valvatro.wowcolourshelf.base.SPBasePresenter;
import com.valvatro.wowcolourshelf.component.PermissionComponent;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.fragment.ShelfBuildFragment;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.bean.ShelfBuildFromSrcEnum;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.shelfBuildView.DragBoardView;
import com.valvatro.wowcolourshelf.utils.ImageUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ShelfBuildFragmentPresenter extends SPBasePresenter {
    /**
     * Bundle keys the constructor reads; whoever builds the fragment's arguments must use these
     * same keys.
     */
    public static final String FROMSRC = "fromSrc";
    public static final String FRAGMENTFLOOR = "fragmentFloor";
    public static final String NOALLOWEDIT = "noAllowEdit";
    private ShelfBuildFragment fragment;
    private ShelfBuildFromSrcEnum fromSrc;
    /**
     * Floor passed to ImageUtils.createShelfView: 1 when the bundle lacks the key, but 0 (the
     * field default) when the fragment has no bundle at all.
     */
    private int fragmentFloor;
    private boolean noAllowEdit = false;

    public ShelfBuildFragmentPresenter(ShelfBuildFragment fragment) {
        this.fragment = fragment;
        Bundle bundle = fragment.getArguments();
        if (bundle != null) {
            // A missing key yields null here, which the check below replaces.
            fromSrc = (ShelfBuildFromSrcEnum) bundle.getSerializable(FROMSRC);
            fragmentFloor = bundle.getInt(FRAGMENTFLOOR,1);
            noAllowEdit = bundle.getBoolean(NOALLOWEDIT,false);
        }
        // Covers both a missing bundle and a bundle without the key, so getFromSrc never returns
        // null.
        if(fromSrc == null)
            fromSrc = ShelfBuildFromSrcEnum.DEFAULT;

    }

    //保存图片
    public void saveViewImg(ConstraintLayout cl_container, DragBoardView view, ShelfDisplayBean bean) {
        fragment.showLoading("平面图下载中，请勿关闭页面",false);
        // requestRW emits a Boolean; a false result or an error only hides the loading and nothing
        // is saved.
        new PermissionComponent().requestRW(fragment.getActivity())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            Context context = fragment.getContext();
                            // Builds a separate layout for the stored floor; a null result means
                            // there is nothing to draw, so the user gets the failure toast at
                            // once.
                            LinearLayout mLlContainer = ImageUtils.createShelfView(context, bean, fragmentFloor);
                            if (mLlContainer == null) {
                                fragment.hideLoading();
                                ToastUtils.showToast("下载图片失败");
                                return;
                            }
                            // The layout is attached to the container so it gets measured and laid
                            // out, and post defers the capture until that has happened; capturing
                            // earlier could draw an unmeasured view.
                            cl_container.addView(mLlContainer);
                            mLlContainer.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Bitmap capture and the gallery write run on an IO thread,
                                    // and results come back on the main thread because both
                                    // callbacks touch views and the loading dialog.
                                    Observable.create(new ObservableOnSubscribe<String>() {
                                        @Override
                                        public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                                            String path;
                                            Bitmap drawingCache = ImageUtils.getViewBitmap(mLlContainer);
                                            // A millisecond timestamp as the file name, so
                                            // repeated saves get distinct names.
                                            String shareImgBitName = System.currentTimeMillis() + "";
                                            path = ImageUtils.saveImageToGallery(context, drawingCache, shareImgBitName, true);
                                            // An empty path from saveImageToGallery counts as a
                                            // failure and goes to onError.
                                            if (TextUtils.isEmpty(path)) {
                                                emitter.onError(new Throwable("path is null"));
                                            } else {
                                                emitter.onNext(path);
                                                emitter.onComplete();
                                            }
                                        }
                                    }).subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Observer<String>() {
                                                @Override
                                                public void onSubscribe(Disposable d) {

                                                }

                                                @Override
                                                public void onNext(String path) {
                                                    // The fragment may have been detached while the
                                                    // image was being written; UI work is skipped then.
                                                    if (fragment == null || !fragment.isAdded()) {
                                                        return;
                                                    }

                                                    cl_container.removeView(mLlContainer);
                                                    fragment.hideLoading();
                                                    ToastUtils.showToast("下载成功");
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    LogUtils.d("onError:" + e.getMessage());
                                                    if (fragment == null || !fragment.isAdded()) {
                                                        return;
                                                    }
                                                    // The temporary layout is removed on failure as well
                                                    // as on success.
                                                    cl_container.removeView(mLlContainer);
                                                    fragment.hideLoading();
                                                    ToastUtils.showToast("下载图片失败");

                                                }

                                                @Override
                                                public void onComplete() {
                                                }
                                            });
                                }
                            });
                        }else{
                            fragment.hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed permission request only hides the loading dialog.
                        fragment.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Returns true only when the display's detail list has an entry with the same non-empty
     * detail-list id as infoBean and compareEdit on that stored entry returns true. Null
     * arguments, an empty list or no match give false. The loop goes on past an id match whose
     * compareEdit is false, so every entry sharing the id is tried.
     */
    public boolean checkIsHighlight(ShelfDisplayBean shelfDisplayBean, ShelfInfoBean infoBean) {
        if (shelfDisplayBean == null || infoBean == null)
            return false;
        List<ShelfInfoBean> list = shelfDisplayBean.getShelfDetailList();
        if (!ListUtils.isEmptyList(list)) {
            for (ShelfInfoBean bean : list) {
                String bindId = bean.getShelfDetailListId();
                // The empty check guards the equals call and means entries without an id never
                // match.
                if (!StringUtils.isEmpty(bindId) && bindId.equals(infoBean.getShelfDetailListId())) {
                    if (bean.compareEdit(infoBean)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    public ShelfBuildFromSrcEnum getFromSrc() {
        return fromSrc;
    }

    public boolean isNoAllowEdit() {
        return noAllowEdit;
    }

    public int getFragmentFloor() {
        return fragmentFloor;
    }
}
