/*
 * Sets the launcher icon badge count for this app, whose icon is identified by the package and
 * class of its launch activity. If the app has no launch activity it does nothing. On the two
 * manufacturers it checks for, matched without regard to case, it calls a launcher content
 * provider with package, class and count. On any other device it sends a badge count broadcast.
 * Any exception is only logged, so a launcher without badge support does not crash the caller.
 */
package com.valvatro.wowcolourshelf.badger;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.valvatro.minisolibrary.utils.LogUtils;

/**
 * 桌面图标角标
 * Huawei/Honor launchers take the count through their badge provider; the others through the
 * BADGE_COUNT_UPDATE broadcast.
 */
public class BadgerUtil {

    public static void addBadger(Context context, int count) {
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Without a launch component there is no icon to badge.
        if (launchIntent == null || launchIntent.getComponent() == null) return;
        ComponentName launcher = launchIntent.getComponent();
        try {
            if ("huawei".equalsIgnoreCase(Build.MANUFACTURER) || "honor".equalsIgnoreCase(Build.MANUFACTURER)) {
                Bundle extra = new Bundle();
                extra.putString("package", launcher.getPackageName());
                extra.putString("class", launcher.getClassName());
                extra.putInt("badgenumber", count);
                context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, extra);
            } else {
                Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
                intent.putExtra("badge_count", count);
                intent.putExtra("badge_count_package_name", launcher.getPackageName());
                intent.putExtra("badge_count_class_name", launcher.getClassName());
                context.sendBroadcast(intent);
            }
        } catch (Exception e) {
            LogUtils.d("角标设置失败:" + e.getMessage());
        }
    }
}
