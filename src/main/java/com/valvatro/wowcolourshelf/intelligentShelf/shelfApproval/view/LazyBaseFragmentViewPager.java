package com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.view;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.valvatro.wowcolourshelf.utils.VPAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager for SPLazyBaseFragment pages. Every page is kept alive, so callers may hand data to any
 * page; each page loads lazily when the adapter marks it visible. Swiping can be turned off.
 */
public class LazyBaseFragmentViewPager extends ViewPager {

    private boolean isScroll = true;

    public LazyBaseFragmentViewPager(Context context) {
        super(context);
    }

    public LazyBaseFragmentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the adapter at once, so setCurrentItem may follow directly. Page i is fragments.get(i).
     */
    public void initView(FragmentManager fm, List<? extends Fragment> fragments) {
        setOffscreenPageLimit(fragments.size());
        setAdapter(new VPAdapter(fm, new ArrayList<Fragment>(fragments), null));
    }

    /**
     * false stops swiping between pages; setCurrentItem still works.
     */
    public void setScroll(boolean isScroll) {
        this.isScroll = isScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isScroll && super.onInterceptTouchEvent(ev);
    }
}
