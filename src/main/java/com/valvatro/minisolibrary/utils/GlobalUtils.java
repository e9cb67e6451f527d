/*
 * Reads the app's label from its application info through the package manager.
 */
package com.valvatro.minisolibrary.utils;

import android.content.Context;

public class GlobalUtils {

    /**
     * The application label.
     */
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
