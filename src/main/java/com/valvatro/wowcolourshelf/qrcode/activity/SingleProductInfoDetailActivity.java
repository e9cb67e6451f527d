/*
 * Displays detail for a single product. onCreate inflates the layout with data binding, binds an
 * empty GoodInfoBean and an EventListener, runs ButterKnife, then shows loading and asks the
 * presenter for goods info. The getGoodInfo callback hides loading and, on success with a bean,
 * fills the combination price text and rebinds the bean. Three inventory clicks open a
 * SingleProductInfoCenterPopupView with the goods' inventory list and a total chosen by the
 * clicked title. Tapping a picture opens ShowPicActivity with the whole picture list.
 */
package com.valvatro.wowcolourshelf.qrcode.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.base.SPToolbarBaseActivity;
import com.valvatro.wowcolourshelf.bean.PicBean;
import com.valvatro.wowcolourshelf.common.ShowPicActivity;
import com.valvatro.wowcolourshelf.component.NavigationComponent;
import com.valvatro.wowcolourshelf.databinding.ActivitySingleProductInfoBinding;
import com.valvatro.wowcolourshelf.qrcode.bean.GoodInfoBean;
import com.valvatro.wowcolourshelf.qrcode.iview.ISingleProductInfoView;
import com.valvatro.wowcolourshelf.qrcode.presenter.SingleProductInfoPresenter;
import com.valvatro.wowcolourshelf.view.PicViewPager;
import com.valvatro.wowcolourshelf.view.SingleProductInfoCenterPopupView;

import java.io.Serializable;
import java.util.List;

/**
 * 单品详情页.
 */
public class SingleProductInfoDetailActivity extends SPToolbarBaseActivity<SingleProductInfoPresenter> implements ISingleProductInfoView {


    @Override
    protected SingleProductInfoPresenter getPresenter() {
        return new SingleProductInfoPresenter(this, this);
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_single_product_info;
    }

    /**
     * picViewPager is used right after ButterKnife.bind in onCreate, so it must be set by then.
     */
    PicViewPager picViewPager;
    TextView store_name;
    TextView tvw_combination;


    private ActivitySingleProductInfoBinding dataBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        dataBinding = DataBindingUtil.setContentView(this, getResLayout());

        // An empty bean gives the layout's expressions an object to read before data arrives.
        GoodInfoBean goodInfoBean = new GoodInfoBean();
        dataBinding.setGoodInfoBean(goodInfoBean);

        //监听事件
        dataBinding.setListener(new EventListener());
        // Must run after the content view is set, so the views it looks up exist.
        ButterKnife.bind(this);

        picViewPager.setPicViewPagerListener(picViewPagerListener);
        showLoading();
        presenter.getGoodInfo();
    }

    @Override
    public String getTitleName() {
        // Returns no title for the toolbar base class.
        return null;
    }

    @Override
    public void setStoreInfoBackground() {

    }

    @Override
    public void setStoreInfoBackgroundNull() {
        store_name.setBackground(null);

    }


    @Override
    public void getGoodInfo(boolean result) {
        this.hideLoading();
        // On failure, or when the presenter holds no bean, the empty bean from onCreate stays
        // bound.
        if (result) {
            GoodInfoBean goodInfoBean = presenter.getGoodInfoBean();
            if (goodInfoBean != null) {
                // Example: combAmt 20 and combQty 3 give "20", the price unit, "/3", then the
                // quantity unit.
                String combination = goodInfoBean.getCombAmt() + getString(R.string.label_goods_price_unit) + "/" + goodInfoBean.getCombQty() + getString(R.string.label_goods_quantity_unit);
                tvw_combination.setText(combination);
                dataBinding.setGoodInfoBean(goodInfoBean);
            }
        }
    }

    private void showPopupwindows(String titleName) {
        // Does nothing while presenter.getGoodInfoBean() is null, which holds until getGoodInfo
        // has loaded data.
        if (presenter.getGoodInfoBean() == null) {
            return;
        }
        // The popup title is 区域 plus the clicked label, and the list is the goods' inventory DTO
        // list.
        SingleProductInfoCenterPopupView singleProductInfoCenterPopupView = new SingleProductInfoCenterPopupView(this, presenter.getGoodInfoBean().getGoodsInvDTOList());
        singleProductInfoCenterPopupView.setTitle("区域" + titleName);
        singleProductInfoCenterPopupView.setInventoryType(titleName);
        // The total is chosen by comparing against resource strings: available inventory uses
        // storeAvailableCntTotal, in-transit uses storeOnbilCntTotal, and any other title, such as
        // total inventory, uses storeStockQtyTotal.
        if (titleName.equals(getResources().getString(R.string.available_inventory))) {
            singleProductInfoCenterPopupView.setTotalNum(presenter.getGoodInfoBean().getStoreAvailableCntTotal());
        } else if (titleName.equals(getResources().getString(R.string.inventory_in_transit))) {
            singleProductInfoCenterPopupView.setTotalNum(presenter.getGoodInfoBean().getStoreOnbilCntTotal());
        } else {
            singleProductInfoCenterPopupView.setTotalNum(presenter.getGoodInfoBean().getStoreStockQtyTotal());
        }
        singleProductInfoCenterPopupView.show();
    }

    /**
     * Handed to the binding through setListener; each method takes the clicked View, as
     * data-binding click handlers do.
     */
    public class EventListener {
        public void availableCntClick(View view) {
            String  titleName = getResources().getString(R.string.available_inventory);
            showPopupwindows(titleName);
        }

        public void storeOnbilCntClick(View view) {
            String  titleName = getResources().getString(R.string.inventory_in_transit);
            showPopupwindows(titleName);
        }

        public void storeStockQtyDpClick(View view) {
            String titleName = getResources().getString(R.string.total_inventory);
            showPopupwindows(titleName);
        }
    }

    private PicViewPager.PicViewPagerListener picViewPagerListener = new PicViewPager.PicViewPagerListener() {
        @Override
        public void itemClick(int position) {
            // The clicked position is not used; the whole list is passed, and the cast requires
            // the list from getDataList to be Serializable.
            List<PicBean> listPic = picViewPager.getDataList();
            if (!ListUtils.isEmptyList(listPic)) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("KEY_PIC_LIST", (Serializable) listPic);
                new NavigationComponent(SingleProductInfoDetailActivity.this).readyGo(ShowPicActivity.class, bundle);
            }
        }

    };


}
