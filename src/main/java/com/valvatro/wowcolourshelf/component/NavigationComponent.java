/*
 * Starts activities from the stored context, with optional extras, and offers static helpers that
 * open an apk for install or share a file through a chooser. Navigation and result requests use
 * the instance context; the install and share helpers take their own context and turn the path
 * into a uri through FileUtils.file2Uri, granting read permission on it.
 */
package com.valvatro.wowcolourshelf.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import com.valvatro.wowcolourshelf.utils.FileUtils;

import java.io.File;

/**
 * 页面跳转组件
 * A context that is not an Activity (e.g. the Application) starts the page in a new task.
 */
public class NavigationComponent {
    private Context context;

    public NavigationComponent(Context context) {
        this.context = context;
    }

    public void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    public void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Starting an activity from a non-activity context needs a new task, or startActivity
        // throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    //跳转后关闭当前页面
    public void readyGoThenKill(Class<?> clazz) {
        readyGoThenKill(clazz, null);
    }

    public void readyGoThenKill(Class<?> clazz, Bundle bundle) {
        // The new page starts first and then the current activity finishes; a non-activity context
        // only starts it.
        readyGo(clazz, bundle);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    //带返回结果的跳转,context须是Activity
    public void readyGoForResult(Class<?> clazz, Bundle bundle, int requestCode) {
        // The cast below throws ClassCastException if the context is not an Activity.
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    //安装apk
    public static void installApk(Context context, File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileUtils.file2Uri(context, apkFile.getAbsolutePath()), "application/vnd.android.package-archive");
        // The installer runs in its own task and needs read access to the uri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    //分享文件
    public static void shareFile(Context context, String filePath) {
        Uri uri = FileUtils.file2Uri(context, filePath);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(filePath.substring(filePath.lastIndexOf(".") + 1));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type == null ? "*/*" : type);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // A null title leaves the chooser heading to the system.
        Intent chooser = Intent.createChooser(intent, null);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
