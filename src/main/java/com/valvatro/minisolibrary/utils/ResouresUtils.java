/*
 * Looks up a string resource through the context's resources.
 */
package com.valvatro.minisolibrary.utils;

import android.content.Context;

public class ResouresUtils {

    public static String getResString(Context context, int resId) {
        return context.getResources().getString(resId);
    }
}
