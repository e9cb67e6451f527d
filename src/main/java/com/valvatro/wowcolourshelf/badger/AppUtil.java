/*
 * Decides whether this app is in the background by finding the package name of the process in
 * front and comparing it with the context's own. From Lollipop on, it scans the running app
 * processes for one with foreground importance whose processState field, read by reflection,
 * equals 2. On older versions it takes the top activity of the single most recent running task.
 */
package com.valvatro.wowcolourshelf.badger;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import java.lang.reflect.Field;
import java.util.List;

public class AppUtil {

    public static boolean isBackground(Context context) {
        String currentPackageName = null;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Field processStateField = null;
            try {
                processStateField = ActivityManager.RunningAppProcessInfo.class.getField("processState");
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }

            List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    try {
                        int state = processStateField.getInt(process);
                        // Each matching process overwrites the name, so if several match, the last
                        // one in the list wins.
                        if (state == 2) {
                            currentPackageName = process.processName;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            List<ActivityManager.RunningTaskInfo> taskInfo = activityManager.getRunningTasks(1);
            ComponentName componentName = taskInfo.get(0).topActivity;
            currentPackageName = componentName.getPackageName();
        }

        // Any mismatch counts as background, including the case where no foreground process was
        // found and the name is still null.
        if (!context.getPackageName().equals(currentPackageName)) {
            return true;
        }

        return false;
    }
}
