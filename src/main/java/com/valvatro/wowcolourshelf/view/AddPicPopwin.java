/*
 * Bottom-sheet popup that gets an image from the gallery or the camera, can pass it through
 * PictureCroppingActivity, and hands the resulting File to an OnAddPicListener. Both click
 * handlers check permissions, close the popup and start an activity for result on the host
 * Activity. onActivityResult then sends each request code either to cropImg or straight to the
 * listener. The camera path keeps its target file in fields between the click and the result, so
 * the same instance must receive the forwarded result. Whether the crop step runs depends on the
 * isCrop value when the result arrives.
 */
package com.valvatro.wowcolourshelf.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import butterknife.ButterKnife;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.valvatro.minisolibrary.utils.ToastUtils;
import com.valvatro.minisolibrary.utils.UIUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.common.activity.PictureCroppingActivity;
import com.valvatro.wowcolourshelf.component.NavigationComponent;
import com.valvatro.wowcolourshelf.utils.FileUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class AddPicPopwin extends BottomPopupView {

    private XPopup.Builder builder;
    private boolean isCrop;
    private OnAddPicListener onAddPicListener;
    private Activity activity;
    /**
     * Camera output target. It is written when the camera is launched and read back when
     * REQUEST_TAKE_PHOTO returns; takeImgUri is the form handed to the camera app and takeImgPath
     * is the File handed to the listener.
     */
    private Uri takeImgUri;
    private File takeImgPath;
    private File cropFile;
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult; the cropper
     * uses the literal 203 instead.
     */
    public final static int REQUEST_CHOOSE_PHOTO = 1001;
    public final static int REQUEST_TAKE_PHOTO = 1002;
    public final static int REQUEST_CROP_PHOTO = 1003;

    public AddPicPopwin(Context context) {
        super(context);

        // Every permission request and activity launch goes through this reference, so the context
        // passed in must be an Activity or the cast throws ClassCastException.
        activity = (Activity) context;
        // moveUpToKeyboard(false) keeps the sheet from shifting when the soft keyboard appears;
        // asCustom attaches this view to the builder's popup settings.
        builder = new XPopup.Builder(context).moveUpToKeyboard(false);

        builder.asCustom(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwin_add_pic;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
    }

    /**
     * Called by AddPicPopwin_ViewBinding when the cancel view is tapped; it closes the popup
     * without calling the listener.
     */
    public void tvw_cancel_onClick() {
        dismiss();
    }

    /**
     * Every launch uses activity.startActivityForResult, so results reach this method only if the
     * host activity forwards its own onActivityResult here. isCrop is read now, not when the
     * button was tapped. For example, with isCrop true a gallery pick goes 1001, then cropImg,
     * then 203, then onCrop; with isCrop false it ends at onChoosePhoto.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Gallery results are handled only when the pick succeeds and an intent comes back. A
        // cancelled pick is ignored.
        if (requestCode == REQUEST_CHOOSE_PHOTO) {
            if (resultCode == Activity.RESULT_OK && null != intent) {
                Uri selectedImage = intent.getData();
                if (isCrop) {
                    cropImg(selectedImage);
                } else {
                    // FileUtils.uri2File converts the picked URI into the File the listener
                    // receives.
                    if (onAddPicListener != null)
                        onAddPicListener.onChoosePhoto(FileUtils.uri2File(activity,selectedImage));
                }
            }
        } else if (requestCode == REQUEST_CROP_PHOTO && resultCode == Activity.RESULT_OK) {
            if (onAddPicListener != null)
                onAddPicListener.onCrop(cropFile);
        } else if (requestCode == 203) {
            // Result of PictureCroppingActivity
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            // The cropper returns its output as a Serializable File under "key_crop_img_uri"; if
            // that extra is missing the callback is skipped.
            Serializable serializable = intent.getSerializableExtra("key_crop_img_uri");
            if (onAddPicListener != null && (serializable != null)) {
                onAddPicListener.onCrop((File) serializable);
            }
        } else if (requestCode == REQUEST_TAKE_PHOTO && resultCode == Activity.RESULT_OK) {
            // The camera app was told to write to takeImgUri in tvw_take_photo_onClick, so the
            // file is read from there on RESULT_OK.
            if (isCrop) {
                cropImg(takeImgUri);
            } else {
                if (onAddPicListener != null)
                    onAddPicListener.onTakePhoto(takeImgPath);
            }
        }
    }

    /**
     * Asks for all five permissions in one request; RxPermissions.request gives the Observer a
     * single Boolean that is true only if every permission was granted. When it is false nothing
     * happens, and onError shows a toast.
     */
    public void tvw_choose_photo_onClick() {
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE , Manifest.permission.WRITE_EXTERNAL_STORAGE , Manifest.permission.INTERNET , Manifest.permission.CAMERA , Manifest.permission.VIBRATE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // The popup closes before the picker opens, so it is not left on
                            // screen behind it.
                            AddPicPopwin.this.dismiss();
                            if (activity == null) {
                                return;
                            }
                            Intent intent = new Intent(Intent.ACTION_PICK, null);
                            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                            activity.startActivityForResult(intent, REQUEST_CHOOSE_PHOTO);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast("请允许相关权限");
                    }
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Uses the same permission gate as the gallery button, then launches the camera with a fresh
     * output file.
     */
    public void tvw_take_photo_onClick() {
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE , Manifest.permission.WRITE_EXTERNAL_STORAGE , Manifest.permission.INTERNET , Manifest.permission.CAMERA , Manifest.permission.VIBRATE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            AddPicPopwin.this.dismiss();
                            if (activity == null) {
                                return;
                            }
                            // Each shot gets a new file named by the current millisecond, so
                            // earlier photos are kept. Starting a second shot before the first
                            // result returns replaces both takeImgPath and takeImgUri.
                            takeImgPath = new File(FileUtils.getSavePath("/Miniso/com.valvatro.wowcolourshelf/shelfInfo/pic/") + "/" + System.currentTimeMillis() + ".png");
                            takeImgUri = Uri.fromFile(takeImgPath);

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                takeImgUri = FileProvider.getUriForFile(activity, "com.valvatro.wowcolourshelf.fileprovider", takeImgPath);
                            }

                            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, takeImgUri);
                            // Lets the camera app write to the content URI it was handed.
                            cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            activity.startActivityForResult(cameraIntent, REQUEST_TAKE_PHOTO);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast("请允许相关权限");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        UIUtils.hideSoftInput(this);
    }

    /**
     * Sends the image URI under "key_img_uri" with request code 203, which onActivityResult
     * matches to read the cropped file back.
     */
    private void cropImg(Uri imgUri) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_img_uri", imgUri);

        NavigationComponent navigationComponent = new NavigationComponent(activity);
        navigationComponent.readyGoForResult(PictureCroppingActivity.class, bundle, 203);
    }

    /**
     * Makes one grantUriPermission call per ResolveInfo, granting read and write access on uri to
     * each package whose activity resolves intent with MATCH_DEFAULT_ONLY; an empty query result
     * grants nothing.
     */
    public static void grantUriPermission(Context context, Intent intent, Uri uri) {
        List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            context.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
    }

    /**
     * The listener may stay null, because every callback site checks for null and skips delivery.
     */
    public void setOnAddPicListener(OnAddPicListener onAddPicListener) {
        this.onAddPicListener = onAddPicListener;
    }

    /**
     * Callbacks for three outcomes: a gallery pick without crop, a camera shot without crop, and a
     * cropped result from either source.
     */
    public interface OnAddPicListener {
        void onChoosePhoto(File imgFile);

        void onTakePhoto(File imgFile);

        void onCrop(File imgFile);
    }

    /**
     * Decides, at result time, whether images go through PictureCroppingActivity.
     */
    public void setCrop(boolean crop) {
        isCrop = crop;
    }
}
