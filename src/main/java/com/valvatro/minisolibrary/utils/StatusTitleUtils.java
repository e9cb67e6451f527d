/*
 * Sets the status bar on Lollipop and later and does nothing on older versions: either a solid
 * colour, or a transparent bar with the content laid out beneath it. Both paths clear the
 * translucent-status flag, ask the window to draw the bar background and set the colour. They then
 * pass system UI flags to setIcons, which on Marshmallow and later adds or removes the
 * light-status-bar bit to pick dark or light icons.
 */
package com.valvatro.minisolibrary.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour and icons.
 */
public class StatusTitleUtils {

    /**
     * @param darkIcons true for dark status bar icons (on a light colour)
     */
    public static void setStatuesColor(Activity activity, int color, boolean darkIcons) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // The translucent-status flag has to be cleared or the window ignores setStatusBarColor.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        // Starts from the current flags, so only the light-icon bit changes.
        setIcons(window, window.getDecorView().getSystemUiVisibility(), darkIcons);
    }

    public static void setTransparentImage(Activity activity) {
        setTransparentImage(activity, false);
    }

    /**
     * Transparent status bar with the content drawn under it.
     */
    public static void setTransparentImage(Activity activity, boolean darkIcons) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // Replaces the current flags: layout-fullscreen and layout-stable let the content draw
        // under the bar with stable insets.
        setIcons(window, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE, darkIcons);
    }

    /**
     * A full-screen view (camera preview) under a transparent status bar with light icons.
     */
    public static void setViewToBar(Activity activity) {
        setTransparentImage(activity, false);
    }

    private static void setIcons(Window window, int flags, boolean darkIcons) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }
}
