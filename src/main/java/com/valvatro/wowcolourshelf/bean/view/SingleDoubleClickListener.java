package com.valvatro.wowcolourshelf.bean.view;

import android.view.View;

/**
 * Delivers a single click only after the double-click window passes without a second click. A
 * second click inside the window fires onDoubleClick at once.
 */
public abstract class SingleDoubleClickListener implements View.OnClickListener {

    /** 双击最大时间差 */
    private static final long DOUBLE_TIME = 400L;

    /** 上次点击的时间 */
    private long lastClickTime;

    /** 点击次数 */
    private int clickCount ;

    /** 是否为双击 */
    private boolean isDoublicClick;

    @Override
    public synchronized void onClick(final View v) {
        long currentTime = System.currentTimeMillis();
        // lastClickTime belongs to this instance, so it is not shared with other listeners. Only
        // clicks delivered to this listener within 400 ms count as a double click.
        if (currentTime - lastClickTime < DOUBLE_TIME) {
            isDoublicClick = true;
            // 双击事件
            onDoubleClick(v);
        }
        clickCount ++;
        // Only the first click of a burst schedules the check. Later clicks just raise clickCount
        // until the delayed task resets it.
        if (clickCount == 1) {
            v.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A double click already fired, so the single click is suppressed. Both flags
                    // reset here for the next burst.
                    if (!isDoublicClick) {
                        onSingleClick(v);
                    }
                    isDoublicClick = false;
                    clickCount = 0;
                }
            }, DOUBLE_TIME);
        }
        lastClickTime = currentTime;
    }

    /**
     * 单击事件
     * @param v
     */
    public abstract void onSingleClick(View v);

    /**
     * 双击事件
     * @param view
     */
    public abstract void onDoubleClick(View view);
}
