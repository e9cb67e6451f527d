/*
 * Shows one product's details for a store, taken from a GoodsDetailBean passed in the launching
 * intent: image, names, prices, codes, sales and stock figures, and four buttons for the latest
 * receipt and shipment documents. launch packs the bean and a store name into the intent, and
 * onCreate reads them back, binds the layout through data binding and sets up the title bar.
 * initView then fills every field, and initIncomeExpenses wires the document buttons. Tapping the
 * image opens a single-image viewer, and tapping the data area opens RegionalDataActivity for the
 * same goods and store codes.
 */
package com.valvatro.wowcolourshelf.qrcode.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.valvatro.minisolibrary.activity.BaseActivity;
import com.valvatro.minisolibrary.utils.GlideUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.databinding.ActivityGoodsDetailBinding;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.activity.ViewImageActivity;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.DisplayStandardBean;
import com.valvatro.wowcolourshelf.qrcode.bean.BillInfoBean;
import com.valvatro.wowcolourshelf.qrcode.bean.GoodsDetailBean;
import com.valvatro.wowcolourshelf.qrcode.presenter.GoodsDetailPresenter;
import com.valvatro.wowcolourshelf.qrcode.view.IncomeExpensesPopwin;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailActivity extends BaseActivity<GoodsDetailPresenter> {

    private ImageView mViewBack;
    private TextView mTvwTitle;
    private ActivityGoodsDetailBinding mViewBind;

    /**
     * Read from the intent in onCreate and used by every fill step and click handler after that,
     * so it must be present in the launching intent.
     */
    private GoodsDetailBean mGoodsDetailBean;
    private String mStoreName;


    /**
     * onCreate reads the bean back with getSerializableExtra under "data", so it has to travel as
     * a Serializable extra; the store name goes under "storeName".
     */
    public static void launch(Context context, GoodsDetailBean goodsDetailBean,String storeNam) {
        context.startActivity(new Intent(context, GoodsDetailActivity.class)
                .putExtra("data", goodsDetailBean)
                .putExtra("storeName",storeNam)
        );
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read before any view setup because initView and the click handlers
        // dereference mGoodsDetailBean.
        mGoodsDetailBean = (GoodsDetailBean) getIntent().getSerializableExtra("data");
        mStoreName = getIntent().getStringExtra("storeName");
        // DataBindingUtil.setContentView both shows the layout and returns the binding that all
        // later field updates go through.
        mViewBind = DataBindingUtil.setContentView(this, getResLayout());
        // A white status bar is paired with light mode so the status icons are drawn dark and stay
        // visible.
        BarUtils.setStatusBarColor(this, Color.WHITE);
        BarUtils.setStatusBarLightMode(this, true);
        mViewBack = findViewById(R.id.view_back);
        mTvwTitle = findViewById(R.id.tvw_title);
        mViewBack.setOnClickListener(v -> {
            finish();
        });
        mTvwTitle.setText("商品信息");
        // The regional data screen receives the goods code and the selected store code, not the
        // store name.
        mViewBind.flData.setOnClickListener(v -> RegionalDataActivity.launch(this,mGoodsDetailBean.goodsCode,mGoodsDetailBean.selectStoreCode));
        initView();
    }

    private void initView() {
        String imageUrl =  mGoodsDetailBean.picUrl;
        // Only an upper-case "HTTP" prefix triggers the rewrite, so a URL starting "HTTPS:" ends
        // up starting "https:"; replace changes every "HTTP" in the string, not just the prefix.
        if(imageUrl.startsWith("HTTP")){
            imageUrl =  imageUrl.replace("HTTP","http");
        }
        GlideUtils.builder(this).url(imageUrl).initImg(mViewBind.ivImage);
        // Prefixing "" turns any field type into text; a null field shows as "null".
        mViewBind.tvStoreName.setText(""+mGoodsDetailBean.storeName);
        mViewBind.tvGoodsName.setText(""+mGoodsDetailBean.goodsName);
        // A missing group price or a price of "0" blanks the line. Otherwise it reads
        // amount/quantity, with 件 as the unit when quantity is empty: amount "10" with quantity
        // "3" gives "¥10/3", and with an empty quantity it gives "¥10/件".
        if(TextUtils.isEmpty(mGoodsDetailBean.groupPriceAmount)||mGoodsDetailBean.groupPriceAmount.equals("0")){
            mViewBind.tvPrice.setText("");
        }else {
            mViewBind.tvPrice.setText("¥"+mGoodsDetailBean.groupPriceAmount +"/"+(TextUtils.isEmpty(mGoodsDetailBean.groupPriceQuantity)?"件":mGoodsDetailBean.groupPriceQuantity));
        }
        mViewBind.tvRetailPrice.setText("¥"+mGoodsDetailBean.retailPrice);
        mViewBind.tvCode1.setText("商品条码:"+mGoodsDetailBean.barCode);
        mViewBind.tvCode2.setText("商品代码:"+mGoodsDetailBean.goodsCode);
        mViewBind.tvCode3.setText("细类(代码):"+mGoodsDetailBean.scName+"("+mGoodsDetailBean.scCode+")");
        // The display-class line starts as a bare label and is filled in only when a display code
        // exists.
        mViewBind.tvCode4.setText("陈列类(代码):");
        mViewBind.tvCode6.setText("生命周期："+mGoodsDetailBean.lifecycle);
        if(!TextUtils.isEmpty(mGoodsDetailBean.displayCode)){
            mViewBind.tvCode4.setText("陈列类(代码):"+mGoodsDetailBean.displayName+"("+mGoodsDetailBean.displayCode+")");
        }
        mViewBind.tvCode5.setText("子品牌(代码):"+mGoodsDetailBean.childBrandName+"("+mGoodsDetailBean.childBrandCode+")");
        // The sub-brand line is hidden when its code is empty, even though its text has already
        // been set.
        mViewBind.tvCode5.setVisibility(TextUtils.isEmpty(mGoodsDetailBean.childBrandCode)?View.GONE:View.VISIBLE);
        // The eight metric cells follow a fixed order: turnover days, 30-day sales quantity and
        // amount, stock-to-sales rate, then available, in-transit, total and direct-purchase
        // stock.
        mViewBind.tvValue1.setText(""+mGoodsDetailBean.turnoverDays);
        mViewBind.tvValue2.setText(""+mGoodsDetailBean.saleQty30d);
        mViewBind.tvValue3.setText(""+mGoodsDetailBean.saleAmt30d);
        mViewBind.tvValue4.setText(""+mGoodsDetailBean.stockSaleRate);
        mViewBind.tvValue5.setText(""+mGoodsDetailBean.availableInvent);
        mViewBind.tvValue6.setText(""+mGoodsDetailBean.inTransitInvent);
        mViewBind.tvValue7.setText(""+mGoodsDetailBean.totalInvent);
        mViewBind.tvValue8.setText(""+mGoodsDetailBean.directPurchaseInvent);

        // The viewer takes a list, so the single product image is wrapped in a one-item list and
        // opened at index 0, along with the goods name.
        mViewBind.ivImage.setOnClickListener(v -> {
            List<DisplayStandardBean> imgList = new ArrayList<>();
            DisplayStandardBean data = new DisplayStandardBean();
            // This uses the unmodified picUrl, not the case-adjusted imageUrl shown in the page.
            data.picUrl = mGoodsDetailBean.picUrl;
            data.displayName = mGoodsDetailBean.goodsName;
            imgList.add(data);
            ViewImageActivity.start(this,imgList,0,mGoodsDetailBean.goodsName);
        });

        initIncomeExpenses();
    }

    /**
     * The four document buttons follow one pattern. Each is enabled and labelled 明细, and on click
     * it opens an IncomeExpensesPopwin with its own title and type constant. The popup gets the
     * bill only when it exists and has a non-empty order number; otherwise it gets null.
     */
    private void initIncomeExpenses() {
        //最新一次统配收货
        mViewBind.tvValue11.setEnabled(true);
        mViewBind.tvValue11.setClickable(true);
        mViewBind.tvValue11.setText("明细");
        mViewBind.tvValue11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A bill whose order number is empty is treated the same as no bill at all.
                if(mGoodsDetailBean.lastTP!=null&&!TextUtils.isEmpty(mGoodsDetailBean.lastTP.getOrderNo())){
                    BillInfoBean listBean = mGoodsDetailBean.lastTP;
                    IncomeExpensesPopwin popwin = new IncomeExpensesPopwin(GoodsDetailActivity.this,listBean,"最新一次统配收货",IncomeExpensesPopwin.TYPE_TP);
                    popwin.show();
                }else {
                    // Even without a bill the popup is still shown, with null data but the same
                    // title and type.
                    new IncomeExpensesPopwin(GoodsDetailActivity.this,null,"最新一次统配收货",IncomeExpensesPopwin.TYPE_TP).show();
                }
            }
        });
        //最新一次直配收货
        mViewBind.tvValue12.setEnabled(true);
        mViewBind.tvValue12.setClickable(true);
        mViewBind.tvValue12.setText("明细");
        mViewBind.tvValue12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same rule applies to the latest direct-delivery receipt, checked on lastZP.
                if(mGoodsDetailBean.lastZP!=null&&!TextUtils.isEmpty(mGoodsDetailBean.lastZP.getOrderNo())){
                    BillInfoBean listBean = mGoodsDetailBean.lastZP;
                    IncomeExpensesPopwin popwin = new IncomeExpensesPopwin(GoodsDetailActivity.this,listBean,"最新一次直配收货",IncomeExpensesPopwin.TYPE_ZP);
                    popwin.show();
                }else {
                    new IncomeExpensesPopwin(GoodsDetailActivity.this,null,"最新一次直配收货",IncomeExpensesPopwin.TYPE_ZP).show();
                }
            }
        });
        //最新一次调入收货
        mViewBind.tvValue13.setEnabled(true);
        mViewBind.tvValue13.setClickable(true);
        mViewBind.tvValue13.setText("明细");
        mViewBind.tvValue13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same rule applies to the latest transfer-in receipt, checked on lastSH.
                if(mGoodsDetailBean.lastSH!=null&&!TextUtils.isEmpty(mGoodsDetailBean.lastSH.getOrderNo())){
                    BillInfoBean listBean = mGoodsDetailBean.lastSH;
                    IncomeExpensesPopwin popwin = new IncomeExpensesPopwin(GoodsDetailActivity.this,listBean,"最新一次调入收货",IncomeExpensesPopwin.TYPE_SH);
                    popwin.show();
                }else {
                    new IncomeExpensesPopwin(GoodsDetailActivity.this,null,"最新一次调入收货",IncomeExpensesPopwin.TYPE_SH).show();
                }
            }
        });
        //最新一次调出发货
        mViewBind.tvValue14.setEnabled(true);
        mViewBind.tvValue14.setClickable(true);
        mViewBind.tvValue14.setText("明细");
        mViewBind.tvValue14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same rule applies to the latest transfer-out shipment, checked on lastFH.
                if(mGoodsDetailBean.lastFH!=null&&!TextUtils.isEmpty(mGoodsDetailBean.lastFH.getOrderNo())){
                    BillInfoBean listBean = mGoodsDetailBean.lastFH;
                    IncomeExpensesPopwin popwin = new IncomeExpensesPopwin(GoodsDetailActivity.this,listBean,"最新一次调出发货",IncomeExpensesPopwin.TYPE_FH);
                    popwin.show();
                }else {
                    new IncomeExpensesPopwin(GoodsDetailActivity.this,null,"最新一次调出发货",IncomeExpensesPopwin.TYPE_FH).show();
                }
            }
        });
    }



    @Override
    protected GoodsDetailPresenter getPresenter() {
        // A new presenter is built on each call, matching the type in the class's generic
        // parameter.
        return new GoodsDetailPresenter();
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_goods_detail;
    }

}
