/*
 * Full-screen image viewer that pages through a list of pictures with a row of position dots and
 * shows the current picture's title in a transparent toolbar. The presenter reads the picture list
 * and title from the launching intent and keeps a Boolean list with one entry per picture. Swiping
 * a page asks the presenter to move the true flag to that index, and the dots view redraws from
 * the same list. The title text and the starting page both come from the first picture flagged as
 * selected.
 */
package com.valvatro.wowcolourshelf.common;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.StatusTitleUtils;
import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.base.SPToolbarBaseActivity;
import com.valvatro.wowcolourshelf.bean.PicBean;
import com.valvatro.wowcolourshelf.common.presenter.ShowPicPresenter;
import com.valvatro.wowcolourshelf.common.view.DotsRecycleView;
import com.valvatro.wowcolourshelf.view.PicViewPager;

import java.util.List;

public class ShowPicActivity extends SPToolbarBaseActivity<ShowPicPresenter> {

    public static final String KEY_PIC_LIST = "KEY_PIC_LIST";
    public static final String KEY_TITLE = "KEY_TITLE";
    public static final String KEY_SELECT_POSITION = "KEY_SELECT_POSITION";

    PicViewPager vpg_list;
    DotsRecycleView rcv_dots;

    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Guarded because the presenter leaves the list null when the intent had no extras.
            List<PicBean> pic_list = presenter.getPic_list();
            if (!ListUtils.isEmptyList(pic_list)) {
                PicBean targetData = pic_list.get(position);
                tvw_title.setText(StringUtils.isEmpty(targetData.getTitle()) ? "" : targetData.getTitle());
                // Example with three pictures: selecting page 2 turns the dots list into false,
                // false, true, and the refresh below redraws it.
                presenter.setDotsSelect(position);
                rcv_dots.refreshData(presenter.getDotsList());//点
            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };


    @Override
    protected ShowPicPresenter getPresenter() {
        return new ShowPicPresenter(this);
    }

    @Override
    public String getTitleName() {
        return presenter.getInitTitle();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This call and the toolbar styling below use views the base class has already set up by
        // the time super.onCreate returns.
        StatusTitleUtils.setTransparentImage(this);
        view_line.setVisibility(View.GONE);
        clt_title_bg.setBackgroundColor(cl_transparent);
        view_back.setImageResource(R.drawable.ic_white_back);
        tvw_title.setTextColor(cl_white);
        vpg_list.refreshData(presenter.getPic_list());
        // The listener is added only after this jump, so the first page shown never triggers
        // onPageSelected. Its title and dot come from getTitleName and the presenter's initial
        // dots list instead.
        vpg_list.setCurrentItem(presenter.getSelected_position(), false);
        vpg_list.addOnPageChangeListener(onPageChangeListener);
        rcv_dots.refreshData(presenter.getDotsList());//点
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_show_pic;
    }


}
