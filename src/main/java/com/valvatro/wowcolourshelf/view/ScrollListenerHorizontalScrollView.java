/*
 * A horizontal scroll view that passes each scroll position change to an optional listener. During
 * a drag it also records the raw touch coordinates at the gesture's first move. Every touch event
 * is still passed to the base class, so scrolling itself works as in HorizontalScrollView.
 */
package com.valvatro.wowcolourshelf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

public class ScrollListenerHorizontalScrollView extends HorizontalScrollView {
    public ScrollListenerHorizontalScrollView(Context context) {
        super(context);
    }

    public ScrollListenerHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollListenerHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private ScrollChangeListener listener;

    /**
     * True until the first move of a gesture; finger up resets it, so the next gesture records a
     * fresh start point.
     */
    boolean isFirstMove = true;
    int lastX, lastY;
    int itemWidth;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                // The start point comes from the first move event, not from the down event, and
                // uses raw screen coordinates.
                if(isFirstMove){
                    isFirstMove = false;
                    lastX = (int)ev.getRawX();
                    lastY = (int)ev.getRawY();
                }
                break;
            case MotionEvent.ACTION_UP:
                isFirstMove = true;
                int currentX = (int)ev.getRawX();
                int offsetX = currentX-lastX;
                int currentY = (int)ev.getRawY();
                int offsetY = currentY-lastY;
                break;
        }
        return super.onTouchEvent(ev);
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    public void setListener(ScrollChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    /**
     * who is the scroll view that moved, so one listener can serve several of them.
     */
    public interface ScrollChangeListener {
        void onScrollChanged(View who, int l, int t, int oldl, int oldt);
    }
}
