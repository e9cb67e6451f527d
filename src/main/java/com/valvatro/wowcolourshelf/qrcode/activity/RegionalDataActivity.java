/*
 * Shows regional data for one goods code and store code, passed as launch extras, as seven tabs in
 * a ViewPager. onCreate reads the extras, inflates the layout through data binding and sets up an
 * empty VPAdapter. It then shows loading and asks the presenter for data. onDataResult fills the
 * adapter's tab titles and fragments, giving each fragment a title, a total and a detail value
 * from RegionalDataBean. A null item only shows msg as a toast and leaves the pager empty.
 */
package com.valvatro.wowcolourshelf.qrcode.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valvatro.minisolibrary.activity.BaseActivity;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.databinding.ActivityRegionalDataBinding;
import com.valvatro.wowcolourshelf.qrcode.bean.RegionalDataBean;
import com.valvatro.wowcolourshelf.qrcode.iview.IRegionalData;
import com.valvatro.wowcolourshelf.qrcode.presenter.RegionalDataPresenter;
import com.valvatro.wowcolourshelf.qrcode.view.RegionalDataFragment;
import com.valvatro.wowcolourshelf.utils.VPAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫码查商品弹出的区域数据
 */
public class RegionalDataActivity extends BaseActivity<RegionalDataPresenter>
        implements IRegionalData {

    private ImageView mViewBack;
    private TextView mTvwTitle;
    private ActivityRegionalDataBinding mViewBind;
    private VPAdapter mVpAdapter;
    private String mStoreCode , mGoodsCode ;

    /**
     * The extra keys goodsCode and storeCode must match the reads in onCreate.
     */
    public static void launch(Context context,String goodsCode,String storeCode) {
        Intent intent = new Intent(context, RegionalDataActivity.class);
        intent.putExtra("goodsCode",goodsCode);
        intent.putExtra("storeCode",storeCode);
        context.startActivity(intent);
    }

    @Override
    protected RegionalDataPresenter getPresenter() {
        return new RegionalDataPresenter(this);
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_regional_data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarColor(this, Color.WHITE);
        BarUtils.setStatusBarLightMode(this, true);
        mGoodsCode = getIntent().getStringExtra("goodsCode");
        mStoreCode = getIntent().getStringExtra("storeCode");
        // mViewBind has to exist before initViewPager, which reads viewPager and tabLayout from
        // it.
        mViewBind = DataBindingUtil.setContentView(RegionalDataActivity.this,getResLayout());
        mViewBack = findViewById(R.id.view_back);
        mTvwTitle = findViewById(R.id.tvw_title);
        mViewBack.setOnClickListener(view -> finish());
        mTvwTitle.setText("区域数据");
        initViewPager();
        // Both branches of onDataResult call hideLoading first, so every request clears this
        // indicator.
        showLoading();
        presenter.getGoodsQueryAreaInfo(mGoodsCode,mStoreCode);

    }

    private void initViewPager() {
        // Starts with no fragments, so no tabs appear until onDataResult fills them.
        mVpAdapter = new VPAdapter(getSupportFragmentManager(),new ArrayList<>(),null);
        mViewBind.viewPager.setAdapter(mVpAdapter);
        mViewBind.tabLayout.setupWithViewPager(mViewBind.viewPager);
    }

    @Override
    public void onDataResult(RegionalDataBean item, String msg) {
        hideLoading();
        if (item == null) {
            ToastUtils.showShort(msg);
            return;
        }
        List<Fragment> list = new ArrayList<>();
        List<String> title = new ArrayList<>();
        title.add("周转天数");
        title.add("近30天销售数量");
        title.add("近30天销售金额");
        title.add("可用库存");
        title.add("在途库存");
        title.add("直采库存");
        title.add("总库存");

        // Title index i and fragment index i must match, because one order sets both the tab order
        // and the bean pair each tab shows; for example, index 3 (可用库存) gets availInventTotal and
        // availInvent.
        list.add(RegionalDataFragment.newInstance(title.get(0),item.turnOverDaysTotal, item.turnOverDays));
        list.add(RegionalDataFragment.newInstance(title.get(1),item.saleQty30dTotal,item.saleQty30d));
        list.add(RegionalDataFragment.newInstance(title.get(2),item.saleAmt30dTotal,item.saleAmt30d));
        list.add(RegionalDataFragment.newInstance(title.get(3),item.availInventTotal,item.availInvent));
        list.add(RegionalDataFragment.newInstance(title.get(4),item.inTranInventTotal,item.inTranInvent));
        list.add(RegionalDataFragment.newInstance(title.get(5),item.directInventTotal,item.directInvent));
        list.add(RegionalDataFragment.newInstance(title.get(6),item.totalInventTotal,item.totalInvent));
        // Replaces both lists outright and notifies, so a later result rebuilds all seven tabs.
        mVpAdapter.mFragments = list;
        mVpAdapter.mTabs = title;
        mVpAdapter.notifyDataSetChanged();
    }
}
