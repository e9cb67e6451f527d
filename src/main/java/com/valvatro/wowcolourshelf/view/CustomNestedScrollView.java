/*
 * NestedScrollView that limits its measured height to a value set with setMaxHeight, leaving any
 * content beyond it to scroll.
 */
package com.valvatro.wowcolourshelf.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

public class CustomNestedScrollView extends NestedScrollView {

    /**
     * Height cap in pixels; Integer.MAX_VALUE turns the cap off.
     */
    private int maxHeight = Integer.MAX_VALUE;

    public CustomNestedScrollView(Context context) {
        super(context);

    }

    public CustomNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public CustomNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        try {
            // Cap the height at maxHeight whenever a cap has been set
            if (maxHeight != Integer.MAX_VALUE && (MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED
                    || MeasureSpec.getSize(heightSpec) > maxHeight)) {
                // The spec becomes AT_MOST the cap. For example, with maxHeight 600, an EXACTLY
                // 900 or an UNSPECIFIED spec becomes AT_MOST 600, while AT_MOST 400 is left alone.
                heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    /**
     * Takes effect at the next measure pass, because no requestLayout is issued here.
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }
}
