/*
 * Asks the user at runtime for internet, for camera with vibrate, and for external storage, using
 * one RxPermissions Observable per group. Each group shows a toast with its own string resource
 * when it is refused. requestAllPermission chains the three with Observable.concat, so the groups
 * are asked one after another in that fixed order, and a refusal in one group does not stop the
 * next.
 */
package com.valvatro.wowcolourshelf.component;

import android.Manifest;
import android.app.Activity;
import android.content.res.Resources;
import android.util.Log;

import com.valvatro.minisolibrary.utils.ToastUtils;
import com.valvatro.wowcolourshelf.R;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 权限申请组件
 */

public class PermissionComponent {

    /**
     * 提前申请好全部权限
     */
    public void requestAllPermission(Activity activity) {
        Observable.concat(requestInternet(activity), requestCamera(activity), requestRW(activity)).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean b) {
                if (!b) {
                    onComplete();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Each method builds a new RxPermissions on the activity, and nothing is asked until the
     * returned Observable is subscribed.
     */
    public Observable<Boolean> requestInternet(final Activity activity) {
        return new RxPermissions(activity)
                .request(Manifest.permission.INTERNET).doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean b) throws Exception {
                        Log.d("permission_tag", "intent " + b);
                        if (!b) {
                            Resources resources = activity.getResources();
                            String tempStr = resources.getString(R.string.authority_internet);
                            ToastUtils.showToast(tempStr);
                        }
                    }
                });
    }

    //相机权限获取
    public Observable<Boolean> requestCamera(final Activity activity) {
        return new RxPermissions(activity)
                .request(Manifest.permission.CAMERA, Manifest.permission.VIBRATE).doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean b) throws Exception {
                        Log.d("permission_tag", "camera " + b);
                        if (!b) {
                            Resources resources = activity.getResources();
                            String tempStr = resources.getString(R.string.authority_camera);
                            ToastUtils.showToast(tempStr);
                        }
                    }
                });
    }

    //读写权限
    public Observable<Boolean> requestRW(final Activity activity) {
        return new RxPermissions(activity)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.READ_EXTERNAL_STORAGE).doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean b) throws Exception {
                        Log.d("permission_tag", "rw_storage " + b);
                        if (!b) {
                            Resources resources = activity.getResources();
                            String tempStr = resources.getString(R.string.authority_else);
                            ToastUtils.showToast(tempStr);
                        }
                    }
                });
    }
}
