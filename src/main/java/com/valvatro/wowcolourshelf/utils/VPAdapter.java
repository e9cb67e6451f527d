/*
 * Pages fragments from a caller-supplied list, with optional titles, in a ViewPager. Both lists
 * are stored as passed, in public fields. getItemPosition and getItemId key pages on the fragment
 * objects themselves, so replacing list entries and calling notifyDataSetChanged swaps pages.
 */
package com.valvatro.wowcolourshelf.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class VPAdapter extends FragmentPagerAdapter {

    public List<Fragment> mFragments;
    public List<String> mTabs;

    public VPAdapter(FragmentManager fm, List<Fragment> mFragments, List<String> mTabs) {
        super(fm);
        this.mFragments = mFragments;
        this.mTabs = mTabs;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        if (object instanceof Fragment) {
            int index = mFragments.indexOf(object);//根据实体获取在列表中的位置
            // A fragment no longer in the list gives POSITION_NONE, so the pager removes it. A
            // fragment still present reports its current index.
            return index == -1 ? POSITION_NONE : index;
        } else {
            return super.getItemPosition(object);
        }
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter tags cached fragments by this id. A different fragment at the same
        // position gets a new id instead of reusing the old cached one.
        return mFragments.get(position).hashCode();
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With no titles list, pages have no title. Otherwise mTabs must be at least as long as
        // mFragments.
        if (this.mTabs == null) {
            return null;
        }
        return mTabs.get(position);
    }
}
