package com.valvatro.minisolibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.media.MediaScannerConnection;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.io.File;

public class UIUtils {

    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showSoftInput(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * For dispatchTouchEvent: a touch down outside the focused EditText hides the keyboard (through
     * view's window) and clears that EditText's focus. The event itself is left to the caller.
     */
    public static void keyBoardDispatchEvent(Activity activity, MotionEvent ev, View view) {
        if (ev.getAction() != MotionEvent.ACTION_DOWN) {
            return;
        }
        View focus = activity.getCurrentFocus();
        if (focus instanceof EditText) {
            Rect rect = new Rect();
            focus.getGlobalVisibleRect(rect);
            if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                hideSoftInput(view != null ? view : focus);
                focus.clearFocus();
            }
        }
    }

    /**
     * Lets the media scanner add a saved file to the gallery / file lists.
     */
    public static void scanFile(Context context, File file) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }
}
