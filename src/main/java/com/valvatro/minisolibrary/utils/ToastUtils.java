package com.valvatro.minisolibrary.utils;

import android.widget.Toast;

import com.valvatro.minisolibrary.base.BaseConfig;

public class ToastUtils {

    /**
     * Short toast on the application context; an empty message shows nothing. Call on the main
     * thread.
     */
    public static void showToast(String msg) {
        if (StringUtils.isEmpty(msg) || BaseConfig.context == null) {
            return;
        }
        Toast.makeText(BaseConfig.context, msg, Toast.LENGTH_SHORT).show();
    }
}
