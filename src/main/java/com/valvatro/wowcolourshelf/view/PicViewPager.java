/*
 * A swipeable image pager backed by its own list of PicBean items. Both refreshData overloads
 * replace that list, one from a list and one from a single URL, and then notify the private
 * adapter. The adapter builds one ImageView per page and loads its picture through GlideUtils.
 * Tapping an image reports its page index to the optional listener.
 */
package com.valvatro.wowcolourshelf.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valvatro.minisolibrary.utils.GlideUtils;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.bean.PicBean;

import java.util.ArrayList;
import java.util.List;

public class PicViewPager extends ViewPager {

    private MAdapter adapter;
    /**
     * Shared with the adapter; getDataList returns this same list.
     */
    private List<PicBean> dataList;


    private PicViewPagerListener picViewPagerListener;

    public PicViewPager(Context context) {
        super(context);
        initView();
    }

    public PicViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        dataList = new ArrayList<>();
        adapter = new MAdapter();
        setAdapter(adapter);
    }

    /**
     * A null or empty argument leaves zero pages.
     */
    public void refreshData(List<PicBean> data) {
        dataList.clear();
        if (!ListUtils.isEmptyList(data)) {
            dataList.addAll(data);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * An empty URL leaves zero pages; otherwise there is one page, built from a new PicBean that
     * holds only the URL.
     */
    public void refreshData(String picUrl) {
        dataList.clear();
        if (!StringUtils.isEmpty(picUrl)) {
            PicBean picBean = new PicBean();
            picBean.setPicUrl(picUrl);
            dataList.add(picBean);
        }
        adapter.notifyDataSetChanged();
    }

    public List<PicBean> getDataList() {
        return dataList;
    }

    private class MAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return dataList.size();
        }

        /**
         * POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged, so a
         * refresh shows the new pictures even at positions that already existed.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Pages are matched by the ImageView itself, which is the object instantiateItem
            // returns.
            return view == o;
        }


        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            PicBean picBean = dataList.get(position);
            ImageView iv = new ImageView(getContext());
            iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // Source order: the remote URL first, then the local path, then the default drawable
            // when both are empty.
            if (!StringUtils.isEmpty(picBean.getPicUrl())) {
                GlideUtils.builder(PicViewPager.this)
                        .url(picBean.getPicUrl())
                        .initImg(iv);
            } else if (!StringUtils.isEmpty(picBean.getPicLocalPath())) {
                GlideUtils.builder(PicViewPager.this)
                        .path(picBean.getPicLocalPath())
                        .initImg(iv);
            } else {
                // 设置默认图片
                GlideUtils.builder(PicViewPager.this)
                        .resId(R.drawable.ic_default_pic)
                        .initImg(iv);
            }
            // position is the page index captured when the page was built; since every refresh
            // rebuilds the pages, the captured index matches the current list.
            iv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (picViewPagerListener != null) {
                        picViewPagerListener.itemClick(position);
                    }
                }
            });
            // The page view is added to container here, and destroyItem removes the same object.
            container.addView(iv);
            return iv;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

    }


    public void setPicViewPagerListener(PicViewPagerListener picViewPagerListener) {
        this.picViewPagerListener = picViewPagerListener;
    }

    public interface PicViewPagerListener {
        void itemClick(int p);
    }
}
