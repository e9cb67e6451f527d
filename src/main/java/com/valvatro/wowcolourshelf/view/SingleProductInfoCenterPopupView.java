/*
 * A centred popup listing the stock of one product per store. The caller passes the store list to
 * the constructor and sets the title, inventory type and total through chained setters. onCreate
 * binds the views and then applies those values. Each row's count is picked by comparing the
 * inventory type with three string resources, so the type must equal one of those strings for
 * counts to show. The list's height is capped at 60 percent of the real screen height.
 */
package com.valvatro.wowcolourshelf.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.valvatro.minisolibrary.utils.DisplayUtils;
import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.ClassCalibrationRecycleView;
import com.valvatro.wowcolourshelf.qrcode.bean.GoodInfoBean;
import com.valvatro.wowcolourshelf.utils.FormatUtils;

import java.util.List;

public class SingleProductInfoCenterPopupView extends CenterPopupView {

    private Context mContext;
    private PopwinHandlerListener handlerListener;
    private XPopup.Builder builder;
    private List<GoodInfoBean.AreaStockBean> list;
    private String inventoryType;
    private String totalNum;
    private String title;
    TextView inventoryTypeTv;
    TextView totalNumTv;
    TextView tvw_title;
    ClassCalibrationRecycleView recyclerView;

    /**
     * The list is kept by reference and given to the adapter in onCreate, so changes made to it
     * before that point are shown.
     */
    public SingleProductInfoCenterPopupView(Context context, List<GoodInfoBean.AreaStockBean> list) {
        super(context);
        mContext = context;
        this.list = list;
        builder = new XPopup.Builder(context);
        builder.asCustom(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwin_product_info;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come before initList and the text updates, because both use the bound
        // fields. The setters only store values, so they must be called before onCreate runs.
        ButterKnife.bind(this);
        initList();
        // When a value was never set, the layout's own text stays.
        if (!StringUtils.isEmpty(inventoryType)) {
            inventoryTypeTv.setText(inventoryType);
        }
        if (!StringUtils.isEmpty(totalNum)) {
            totalNumTv.setText(totalNum);
        }
        if (!StringUtils.isEmpty(title)) {
            tvw_title.setText(title);
        }
    }

    private void initList() {
        DetailAdapter detailAdapter = new DetailAdapter(R.layout.item_inventory_detail, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        //设置最大高度
        double v1 = DisplayUtils.getScreenRealHeight(mContext);
        // Example: a real height of 1920 px gives a cap of 1152 px; intValue truncates, so 1921 px
        // gives 1152.6 and then 1152.
        double v = v1 * 0.6;
        recyclerView.setMaxHeight(Double.valueOf(v).intValue());
        recyclerView.setAdapter(detailAdapter);
    }

    public class DetailAdapter extends BaseQuickAdapter<GoodInfoBean.AreaStockBean, BaseViewHolder> {

        public DetailAdapter(int layoutResId, List<GoodInfoBean.AreaStockBean> data) {
            super(layoutResId, data);
        }

        public DetailAdapter(List<GoodInfoBean.AreaStockBean> data) {
            super(data);
        }

        public DetailAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodInfoBean.AreaStockBean item) {
            TextView nameTv = helper.getView(R.id.name_tv);
            TextView countTv = helper.getView(R.id.count_tv);
            nameTv.setText(item.getStoreName());
            String availableInventory = getResources().getString(R.string.available_inventory);
            String inventoryInTransit = getResources().getString(R.string.inventory_in_transit);
            String totalInventory = getResources().getString(R.string.total_inventory);
            // The type must match one of the three resource strings exactly; any other type,
            // including none, leaves countTv with its layout text.
            if (availableInventory.equals(inventoryType)) {
                countTv.setText(item.getStoreAvailableCnt() + "");
            } else if (totalInventory.equals(inventoryType)) {
                countTv.setText(item.getStoreStockQty() + "");
            } else if (inventoryInTransit.equals(inventoryType)) {
                countTv.setText(item.getStoreOnbilCnt() + "");
            }
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();

    }


    public SingleProductInfoCenterPopupView setTitle(String title) {
        this.title = title;
        return this;
    }

    public SingleProductInfoCenterPopupView setInventoryType(String type) {
        this.inventoryType = type;
        return this;
    }

    /**
     * Stored as a leading space followed by the FormatUtils text of num.
     */
    public SingleProductInfoCenterPopupView setTotalNum(int num) {
        this.totalNum = " "+FormatUtils.NumberFormat1(num);
        return this;
    }

    public SingleProductInfoCenterPopupView setHandlerListener(PopwinHandlerListener listener) {
        this.handlerListener = listener;
        return this;
    }

}
