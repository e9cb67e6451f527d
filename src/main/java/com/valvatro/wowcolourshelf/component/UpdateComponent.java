/*
 * Checks the server for a newer app version and offers it in an UpdateVersionPopwin. On confirm it
 * downloads the APK with FileUDComponent while a loading popup shows percent progress, then starts
 * installation. execute asks UpdatePresenter for version info, and the presenter answers through
 * updateInfoRes, which compares versions and opens the tip. Every dismissal of the loading popup
 * calls cancelDown, which removes the download only while it is unfinished.
 */
package com.valvatro.wowcolourshelf.component;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.valvatro.minisolibrary.bean.DownloadListener;
import com.valvatro.minisolibrary.component.IBaseComponent;
import com.valvatro.minisolibrary.utils.ResouresUtils;
import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.minisolibrary.utils.ToastUtils;
import com.valvatro.wowcolourshelf.CustomApplication;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.setting.bean.VersionInfo;
import com.valvatro.wowcolourshelf.setting.iInterface.IUpdateInfo;
import com.valvatro.wowcolourshelf.setting.presenter.UpdatePresenter;
import com.valvatro.wowcolourshelf.setting.view.UpdateVersionPopwin;
import com.valvatro.wowcolourshelf.utils.FileUtils;
import com.valvatro.wowcolourshelf.view.PopwinHandlerListener;

import java.io.File;

public class UpdateComponent implements IBaseComponent, IUpdateInfo {
    private UpdatePresenter presenter;
    private Context context;
    private FileUDComponent fileUDComponent;
    private LoadingPopupView loadingPopupView;
    private UpdateVersionPopwin updateVersionPopwin;

    /**
     * Back presses and outside touches cannot close the loading popup, so it closes only when the
     * download finishes or fails.
     */
    public UpdateComponent(Context context) {
        this.context = context;
        loadingPopupView = new XPopup.Builder(context).setPopupCallback(popupCallback).
                dismissOnBackPressed(false).dismissOnTouchOutside(false).asLoading();
        presenter = new UpdatePresenter(this);
    }

    @Override
    public void execute() {
        presenter.getVersionInfo();
    }

    /**
     * Any open tip is dismissed first so repeated results never stack two popups.
     */
    private void showUpdateTips() {
        if (updateVersionPopwin != null) {
            updateVersionPopwin.dismiss();
        }
        VersionInfo versionInfo = presenter.getVerInfo();

        updateVersionPopwin = new UpdateVersionPopwin(context).setTips(versionInfo.updateInfo)
                .setVersion(versionInfo.currentVersion).setHandlerListener(new PopwinHandlerListener() {
                    @Override
                    public void onCancel() {
                        updateVersionPopwin.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        // With an empty URL, confirming just closes the popup without downloading.
                        String url = versionInfo.downloadUrl;
                        if (!StringUtils.isEmpty(url)) {
                            downApk(url);
                        }

                        updateVersionPopwin.dismiss();
                    }
                });
        updateVersionPopwin.show();
    }

    private void downApk(String url) {
        // Each download gets a new FileUDComponent, so the cancelDown run on dismiss acts only on
        // the latest task.
        fileUDComponent = new FileUDComponent(context);
        String path = FileUtils.getSavePath("/Miniso/com.valvatro.wowcolourshelf/shelfInfo/cache/");
        // The current time in the name gives every download its own file.
        String filePath = path + "MINISOEA" + System.currentTimeMillis() + ".apk";
        fileUDComponent.enqueueDownload(url, filePath, downloadListener);
    }

    @Override
    public void updateInfoRes(boolean isSucc) {
        if (isSucc) {
            VersionInfo versionInfo = presenter.getVerInfo();
            if (versionInfo != null) {
                try {
                    int srcVer = Integer.parseInt(versionInfo.currentVersion.replace(".", ""));
                    int curVer = Integer.parseInt("1.4.0.0".replace(".", ""));

                    if (srcVer > curVer) {
                        showUpdateTips();
                    }
                } catch (Exception e) {
                    if (!"1.4.0.0".equals(versionInfo.currentVersion)) {
                        showUpdateTips();
                    }
                }
            }
        }
    }

    private DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onStart() {
            // Shows the popup at 0% as soon as the downloader reports the task pending.
            loadingPopupView.setTitle(ResouresUtils.getResString(CustomApplication.mApplication, R.string.label_loading) + " 0%").show();
        }

        @Override
        public void onProgress(int percent) {
            loadingPopupView.setTitle(ResouresUtils.getResString(CustomApplication.mApplication, R.string.label_loading) + " " + percent + "%");
        }

        @Override
        public void onFinish(String localPath) {
            // Dismissing triggers popupCallback.onDismiss and so cancelDown, which leaves the
            // finished file alone because completion reset the download id to 0.
            loadingPopupView.dismiss();
            NavigationComponent.installApk(context, new File(localPath));
        }

        @Override
        public void onFail(String errorInfo) {
            loadingPopupView.dismiss();
            ToastUtils.showToast(errorInfo);
        }
    };

    private XPopupCallback popupCallback = new XPopupCallback() {
        @Override
        public void onCreated() {

        }

        @Override
        public void beforeShow() {

        }

        @Override
        public void onShow() {

        }

        @Override
        public void onDismiss() {
            fileUDComponent.cancelDown();
        }

        @Override
        public boolean onBackPressed() {
            return false;
        }
    };
}
