/*
 * Logging facade whose methods all have empty bodies, so every call is a no-op.
 */
package com.valvatro.minisolibrary.utils;

public class LogUtils {

    private static final String TAG = "TAG_MINISOXP";

    public static void d(String tag, String msg) {
    }

    public static void d(String msg) {
    }

    public static void e(String tag, String msg) {
    }

    public static void e(String msg) {
    }

}
