/*
 * Full-screen image viewer for a list of DisplayStandardBean items. start() packs the list and a
 * start position into an Intent, and onCreate reads them back. onCreate fills a ViewPager with one
 * zoomable PhotoView per item and keeps the header title matched to the selected page.
 * mDisplayStandardBeans is shared between onCreate and onPageSelected. The page listener is only
 * attached after the list is set, so onPageSelected never reads it before then.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.github.chrisbanes.photoview.PhotoView;
import com.valvatro.minisolibrary.utils.GlideUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.DisplayStandardBean;
import com.valvatro.wowcolourshelf.view.IndicatorView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ViewImageActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    private ImageView mIvBack;
    private ViewPager mViewPager;
    private IndicatorView mIndicatorView;
    private TextView mTvTitle;
    private FrameLayout mFlHeader;

    /**
     * The list is cast to Serializable, so the caller must pass a list whose runtime class is
     * serializable, such as ArrayList; any other list makes this line throw ClassCastException
     * before the activity starts.
     */
    public static void start(Context context, List<DisplayStandardBean> displayStandardBeans, int position, String title) {
        Intent intent = new Intent(context, ViewImageActivity.class);
        intent.putExtra("data", (Serializable) displayStandardBeans);
        intent.putExtra("position", position);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Set only when the "data" extra is present; onPageSelected depends on it being non-null,
     * which holds because the listener is registered inside the same branch.
     */
    private List<DisplayStandardBean> mDisplayStandardBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_image);
        // Makes the status bar transparent so the header can sit behind it; the padding below
        // pushes the header's content down by the bar height so it is not covered.
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        mFlHeader = findViewById(R.id.fl_header);
        BarUtils.setStatusBarLightMode(this, false);
        mFlHeader.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);

        mViewPager = findViewById(R.id.vp_store_photo);
        mIndicatorView = findViewById(R.id.iv_indicator);
        mIvBack = findViewById(R.id.iv_back);
        mTvTitle = findViewById(R.id.tv_title);
        // Unselected and selected dot colours for the page indicator.
        mIndicatorView.setColor(Color.parseColor("#80858585"));
        mIndicatorView.setSelectColor(Color.parseColor("#ffffff"));

        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (getIntent().getSerializableExtra("data") != null) {
            mDisplayStandardBeans = (List<DisplayStandardBean>) getIntent().getSerializableExtra("data");
            mViewPager.setAdapter(new Adapter(mDisplayStandardBeans));
            mIndicatorView.bindViewPager(mViewPager);
            // Keeping as many offscreen pages as there are items means the pager never destroys a
            // page after it is built, so every image stays loaded while swiping.
            mViewPager.setOffscreenPageLimit(mDisplayStandardBeans.size());
            // Defaults to 0; the list must be non-empty and the position inside it, or
            // get(position) at the title line throws.
            int position = getIntent().getIntExtra("position", 0);
            mViewPager.setCurrentItem(position);
            // Added after setCurrentItem, so the jump to the start page does not reach
            // onPageSelected; the title for that first page is therefore set by hand on the next
            // line.
            mViewPager.addOnPageChangeListener(this);
            mTvTitle.setText(mDisplayStandardBeans.get(position).displayName + "");
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        mTvTitle.setText(mDisplayStandardBeans.get(position).displayName + "");
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Caches one PhotoView per position in mViews and reuses it whenever the pager asks for that
     * page again.
     */
    private static class Adapter extends PagerAdapter {
        private List<PhotoView> mViews = new ArrayList<>();
        private List<DisplayStandardBean> mData;

        public Adapter(List<DisplayStandardBean> data) {
            mData = data;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Grows the cache up to the requested index; e.g. with 2 cached views and position 4,
            // size = 4 + 1 - 2 = 3 new views fill indexes 2, 3 and 4. Views made for skipped
            // indexes stay empty until their own position is instantiated.
            if (position > mViews.size() - 1) {
                int size = position + 1 - mViews.size();
                for (int i = 0; i < size; i++) {
                    PhotoView pv_url = new PhotoView(container.getContext());
                    mViews.add(pv_url);
                }
            }
            // The cached view was removed from the container in destroyItem, so adding it again
            // here does not attach it twice.
            container.addView(mViews.get(position));
            GlideUtils.builder(container).url(mData.get(position).picUrl).initImg(mViews.get(position));
            // A tap on the image closes the viewer when the view's context is an Activity.
            mViews.get(position).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getContext() instanceof Activity) {
                        ((Activity) v.getContext()).finish();
                    }

                }
            });
            return mViews.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its PhotoView itself, so identity comparison is enough.
            return view == object;
        }
    }
}
