/*
 * Draws a row of dots, one per page, with the selected dot in its own colour, and can follow a
 * ViewPager. bindViewPager reads the page count from the pager's adapter and registers a listener
 * that moves the selection when a page is selected. Attaching re-adds that listener and detaching
 * removes it, so the pager calls it only while this view is in a window. setCount,
 * setSelectPosition and the colour setters change the same fields and redraw.
 */
package com.valvatro.wowcolourshelf.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

public class IndicatorView extends View {
    private Paint mPaint = new Paint();
    /**
     * Number of dots; zero draws nothing.
     */
    private int mCount = 0;
    /**
     * Dot radius in pixels; each dot takes twice this in width.
     */
    private int mIndicatorSize = SizeUtils.dp2px(3f);
    private int mIndicatorInterval = SizeUtils.dp2px(10f);
    private int mSelectPosition = 0;
    private int mColor = Color.parseColor("#80000000");
    private int mSelectColor = Color.parseColor("#ffffff");
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;

    public IndicatorView(Context context) {
        super(context);
        init();
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint.setColor(Color.BLACK);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Total row width: with 3 dots, radius 6 and gap 20 px this is 12 + 32 + 32 = 76.
        int width = 0;
        for (int i = 0; i < mCount; i++) {
            width += (i == 0 ? (mIndicatorSize * 2) : ((mIndicatorSize * 2) + mIndicatorInterval));
        }

        // The first centre is half the row width left of the screen's centre, plus one radius; on
        // a 1080 px wide screen with the example above, 540 - 38 + 6 = 508. Centring is measured
        // against the screen width.
        int x = ScreenUtils.getScreenWidth() / 2 - width / 2 + mIndicatorSize;
        for (int i = 0; i < mCount; i++) {
            if (i == mSelectPosition) {
                mPaint.setColor(mSelectColor);
            } else {
                mPaint.setColor(mColor);
            }
            mPaint.setAntiAlias(true);
            // The dot centre sits one radius above the measured height, so the dots rest on the
            // bottom edge.
            int y = getMeasuredHeight() - mIndicatorSize;
            canvas.drawCircle(x, y, mIndicatorSize, mPaint);
            // Each next centre is one diameter plus the gap further right, e.g. 508, 540, 572,
            // which is symmetric about 540.
            x += ((mIndicatorSize * 2) + mIndicatorInterval);
        }
    }

    public void setSelectPosition(int position) {
        this.mSelectPosition = position;
        invalidate();
    }

    public void setColor(int color) {
        this.mColor = color;
        invalidate();
    }

    public void setCount(int count) {
        this.mCount = count;
        invalidate();
    }

    public void setSelectColor(int selectColor) {
        this.mSelectColor = selectColor;
        invalidate();
    }

    /**
     * Throws if the pager has no adapter yet, so its adapter must be set first. The count is read
     * only once, so later changes to the adapter's size need setCount. The listener is created
     * once and reused, so the detach step can remove the same instance.
     */
    public void bindViewPager(ViewPager viewPager) {
        if (viewPager.getAdapter() == null) {
            throw new RuntimeException("viewPager adapter is null");
        }
        mCount = viewPager.getAdapter().getCount();
        if (mOnPageChangeListener == null) {
            mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    mSelectPosition = position;
                    invalidate();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            };
        }
        viewPager.addOnPageChangeListener(mOnPageChangeListener);
        mViewPager = viewPager;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing before adding keeps the pager from holding the listener twice when
        // bindViewPager already added it before attach; the selection is then synced to the
        // pager's current page.
        if (mViewPager != null && mOnPageChangeListener != null) {
            mViewPager.removeOnPageChangeListener(mOnPageChangeListener);
            mViewPager.addOnPageChangeListener(mOnPageChangeListener);
            mSelectPosition = mViewPager.getCurrentItem();
            invalidate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mViewPager != null) {
            // Once removed, the pager no longer calls into this detached view; onAttachedToWindow
            // adds the listener back.
            mViewPager.removeOnPageChangeListener(mOnPageChangeListener);
        }
    }
}
