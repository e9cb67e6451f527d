/*
 * Checks whether the app may post notifications and reports the answer through a listener, opens
 * the system page for the app's notification settings, and reads the phone's ringer mode. All
 * methods are static and keep no state.
 */
package com.valvatro.wowcolourshelf.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;

/**
 * 通知权限与响铃模式
 */
public class NotificationUtil {

    //静音模式,与getRingMode的返回值比较
    public static final int SILENT = AudioManager.RINGER_MODE_SILENT;

    /**
     * 通知是否已开启:开启回调onOpened,关闭回调onClsed
     */
    public static void OpenNotificationSetting(Context context, OnNextLitener listener) {
        // Exactly one of the two listener methods runs, synchronously, so listener must not be
        // null.
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            listener.onOpened();
        } else {
            listener.onClsed();
        }
    }

    /**
     * 跳转到本应用的通知设置页
     */
    public static void goToSet(Context context) {
        Intent intent = new Intent();
        // API 26 and later use the public action with EXTRA_APP_PACKAGE; 21 to 25 use the same
        // action string with app_package and app_uid extras; older versions open the app's details
        // page. For example API 23 takes the second branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, otherwise startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 手机响铃模式:静音、震动、响铃(AudioManager.RINGER_MODE_*)
     */
    public static int getRingMode(Context context) {
        // Compare the result with SILENT to detect silent mode.
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager.getRingerMode();
    }

    public interface OnNextLitener {
        void onOpened();

        void onClsed();
    }
}
