/*
 * Detects the soft keyboard from the decor view's global layout callbacks. Each layout compares
 * the window's visible display height with a stored baseline. A drop or a rise of more than
 * MIN_KEYBOARD_HEIGHT pixels is reported as show or hide, with the size of the change. The
 * baseline moves only when such an event fires, so several small shifts can add up to one report.
 * Changes seen before a listener is set still move the baseline.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.handle;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘弹出/收起监听：窗口可见高度变小超过 200px 视为弹出，恢复视为收起，回调键盘高度。
 */
public class SoftKeyBoardHandle {

    /**
     * Measured in pixels, not dp, so the physical threshold differs between screen densities.
     */
    private static final int MIN_KEYBOARD_HEIGHT = 200;

    private View rootView;
    private int rootViewVisibleHeight;//上次的可见高度
    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;

    public SoftKeyBoardHandle(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                rootView.getWindowVisibleDisplayFrame(rect);
                int visibleHeight = rect.height();
                // Zero means no layout has been seen yet. The first callback only records the
                // baseline, so the initial layout reports nothing.
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                // Example: baseline 1800 and visible 1000 give change 800, so keyBoardShow(800)
                // fires and the baseline becomes 1000. Back at 1800, change is -800, so
                // keyBoardHide(800) fires. A change of 200 or less is ignored and leaves the
                // baseline alone.
                int change = rootViewVisibleHeight - visibleHeight;
                if (change > MIN_KEYBOARD_HEIGHT) {
                    rootViewVisibleHeight = visibleHeight;
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardShow(change);
                    }
                } else if (-change > MIN_KEYBOARD_HEIGHT) {
                    rootViewVisibleHeight = visibleHeight;
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardHide(-change);
                    }
                }
            }
        });
    }

    public void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        this.onSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener;
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
