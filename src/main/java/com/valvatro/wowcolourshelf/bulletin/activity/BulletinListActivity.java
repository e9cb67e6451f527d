/*
 * Lists bulletins in three tabs, each a BulletinListFragment built with a status filter string.
 * The user role, read from ConfigComponent in onCreate, chooses the second tab's label and the
 * filter codes of the second and third tabs. The fragments and titles go to a VPAdapter on a
 * ViewPager that is linked to the TabLayout. getPresenter returns null, and this screen makes no
 * presenter calls.
 */
package com.valvatro.wowcolourshelf.bulletin.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.valvatro.minisolibrary.activity.BaseActivity;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.base.bean.UserRoleEnum;
import com.valvatro.wowcolourshelf.bulletin.BulletinListFragment;
import com.valvatro.wowcolourshelf.bulletin.BulletinListPresenter;
import com.valvatro.wowcolourshelf.component.ConfigComponent;
import com.valvatro.wowcolourshelf.utils.VPAdapter;

import java.util.ArrayList;
import java.util.List;

public class BulletinListActivity extends BaseActivity<BulletinListPresenter> {

    public static void launch(Context context) {
        context.startActivity(new Intent(context, BulletinListActivity.class));
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_bulletin_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarColor(this, Color.WHITE);
        BarUtils.setStatusBarLightMode(this, true);
        mCltTitleBg = findViewById(R.id.cltTitleBg);
        mViewBack = findViewById(R.id.view_back);
        mTvwTitle = findViewById(R.id.tvw_title);
        mViewBtnRight = findViewById(R.id.view_btn_right);
        mViewImgRight = findViewById(R.id.view_img_right);
        mGuideline = findViewById(R.id.guideline);
        mGuideline2 = findViewById(R.id.guideline2);
        mEtInput = findViewById(R.id.et_input);
        mTvStatus = findViewById(R.id.tv_status);
        mTabLayout = findViewById(R.id.tab_layout);
        mViewPager = findViewById(R.id.view_pager);
        // The role must be read before initViewPager, which uses it for both titles and filters.
        mUserRole = ConfigComponent.getInstance().getUserRole();
        initView();
        initViewPager();
    }

    private void initView() {
        mViewBack.setOnClickListener(v -> finish());
        mTvwTitle.setText("信息公告列表");
    }

    private void initViewPager() {
        List<String> titles = new ArrayList<>();
        titles.add("全部");
        // A shop manager gets tabs 全部/未查阅/已查阅; any other role gets 全部/已发布/已查阅.
        titles.add(mUserRole == UserRoleEnum.SHOP_MANAGER ? "未查阅" : "已发布");
        titles.add("已查阅");
        List<Fragment> fragmentList = new ArrayList<>();

        // The filters are "" for the first tab. A shop manager gets "0" and "1" for the other two
        // tabs, and any other role gets "2" and "3". The titles and fragments are built in the
        // same order and handed together to VPAdapter.
        fragmentList.add(BulletinListFragment.getNewInstance(""));
        fragmentList.add(BulletinListFragment.getNewInstance(mUserRole == UserRoleEnum.SHOP_MANAGER ? "0" : "2"));
        fragmentList.add(BulletinListFragment.getNewInstance(mUserRole == UserRoleEnum.SHOP_MANAGER ? "1" : "3"));

        mVPAdapter = new VPAdapter(getSupportFragmentManager(), fragmentList, titles);

        mViewPager.setAdapter(mVPAdapter);
        // setupWithViewPager builds the tabs from the adapter, and the selection listener is added
        // after that.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Every tab switch hides the soft keyboard.
                KeyboardUtils.hideSoftInput(BulletinListActivity.this);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected BulletinListPresenter getPresenter() {
        // No presenter is created for this activity.
        return null;
    }

    //region impl
    private ConstraintLayout mCltTitleBg;
    private ImageView mViewBack;
    private TextView mTvwTitle;
    private TextView mViewBtnRight;
    private ImageView mViewImgRight;
    private Guideline mGuideline;
    private Guideline mGuideline2;
    private EditText mEtInput;
    private TextView mTvStatus;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private VPAdapter mVPAdapter;
    private UserRoleEnum mUserRole;
    //endregion
}
