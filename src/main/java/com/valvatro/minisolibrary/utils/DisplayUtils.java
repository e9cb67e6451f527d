/*
 * Pixel conversion, real screen size and bitmap scaling helpers.
 */
package com.valvatro.minisolibrary.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class DisplayUtils {

    public static int dp2px(float dp) {
        // Uses the system density, and adding 0.5 before the cast rounds to the nearest integer:
        // 10 dp at density 2.75 is 27.5, plus 0.5 gives 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Screen width in px, system bars included.
     */
    public static int getScreenRealWidth(Context context) {
        return getRealMetrics(context).widthPixels;
    }

    /**
     * Screen height in px, system bars included.
     */
    public static int getScreenRealHeight(Context context) {
        return getRealMetrics(context).heightPixels;
    }

    private static DisplayMetrics getRealMetrics(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // getRealMetrics reports the whole display, including the areas under system bars; the
        // context must give a window manager.
        wm.getDefaultDisplay().getRealMetrics(dm);
        return dm;
    }

    public static Bitmap zoomImgByScale(Bitmap src, float scaleX, float scaleY) {
        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);
        // Filters while scaling the whole source: 0.5, 0.5 on a 200x100 bitmap gives 100x50.
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }
}
