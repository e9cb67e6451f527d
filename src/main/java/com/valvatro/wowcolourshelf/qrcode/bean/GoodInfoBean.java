/*
 * Holds the stock and sales figures of one goods item for data binding and serialization:
 * per-store counts with their totals, a per-store stock list, warehouse stock, rank and sales.
 * Several getters turn the int counts into display strings, and the ones ending in Dp append the
 * unit label read from resources through the application's static context.
 */
package com.valvatro.wowcolourshelf.qrcode.bean;

import android.databinding.BaseObservable;

import com.valvatro.minisolibrary.utils.ResouresUtils;
import com.valvatro.wowcolourshelf.CustomApplication;
import com.valvatro.wowcolourshelf.R;

import java.io.Serializable;
import java.util.List;

public class GoodInfoBean extends BaseObservable implements Serializable {
    /**
     * One store's stock row. It has only getters, and nothing here writes its fields.
     */
    public static class AreaStockBean {
        private String storeCode;
        private String storeName;
        private int    storeAvailableCnt;
        private int    storeOnbilCnt;
        private int    storeStockQty;

        public String getStoreCode() {
            return storeCode;
        }

        public String getStoreName() {
            return storeName;
        }

        public int getStoreAvailableCnt() {
            return storeAvailableCnt;
        }

        public int getStoreOnbilCnt() {
            return storeOnbilCnt;
        }

        public int getStoreStockQty() {
            return storeStockQty;
        }
    }

    private String              skuCode;
    private String              skuName;
    private String              displayName;
    private String              smallCategoryName;
    /**
     * Each count has a matching Total field. The totals have getters but no setters here.
     */
    private int                 storeAvailableCnt;
    private int                 storeAvailableCntTotal;
    private int                 storeOnbilCnt;
    private int                 storeOnbilCntTotal;
    private int                 storeStockQty;
    private int                 storeStockQtyTotal;
    private int                 warehouseStockQty;
    /**
     * Per-store stock rows, exposed through getGoodsInvDTOList.
     */
    private List<AreaStockBean> goodsInvDTOList;

    private String currencyCode;
    private String barCode;
    private String imgUrl;
    private int    rank;
    private int    salesQty;
    private String storeCode;
    private String storeName;
    /**
     * The combined amount and quantity are kept as text, not numbers.
     */
    private String combAmt;
    private String combQty;

    public String getCombAmt() {
        return combAmt;
    }

    public void setCombAmt(String combAmt) {
        this.combAmt = combAmt;
    }

    public String getCombQty() {
        return combQty;
    }

    public void setCombQty(String combQty) {
        this.combQty = combQty;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public int getStoreAvailableCntTotal() {
        return storeAvailableCntTotal;
    }

    public int getStoreOnbilCntTotal() {
        return storeOnbilCntTotal;
    }

    public int getStoreStockQtyTotal() {
        return storeStockQtyTotal;
    }

    public List<AreaStockBean> getGoodsInvDTOList() {
        return goodsInvDTOList;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getRank() {
        return rank;
    }

    public void setSalesQty(int salesQty) {
        this.salesQty = salesQty;
    }

    public int getSalesQty() {
        return salesQty;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreStockQty(int storeStockQty) {
        this.storeStockQty = storeStockQty;
    }

    public int getStoreStockQty() {
        return storeStockQty;
    }

    public void setWarehouseStockQty(int warehouseStockQty) {
        this.warehouseStockQty = warehouseStockQty;
    }

    public int getWarehouseStockQty() {
        return warehouseStockQty;
    }

    /**
     * Gives the bare number with no unit, unlike the warehouse and sales Dp getters.
     */
    public String getStoreStockQtyDp() {
        return storeStockQty + "";
    }

    public String getWarehouseStockQtyDp() {
        // Appends the unit label to the count, so 12 becomes 12 followed by the label_unit string.
        // The label is read through CustomApplication.mApplication.
        return warehouseStockQty + ResouresUtils.getResString(CustomApplication.mApplication, R.string.label_unit);
    }

    public String getSalesQtyDp() {
        // Same formatting as the warehouse figure, applied to salesQty.
        return salesQty + ResouresUtils.getResString(CustomApplication.mApplication, R.string.label_unit);
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getSmallCategoryName() {
        return smallCategoryName;
    }

    public void setSmallCategoryName(String smallCategoryName) {
        this.smallCategoryName = smallCategoryName;
    }

    /**
     * Returns the int as a string, for example 5 becomes "5", so this getter's type differs from
     * its setter's int.
     */
    public String getStoreAvailableCnt() {
        return storeAvailableCnt + "";
    }

    public void setStoreAvailableCnt(int storeAvailableCnt) {
        this.storeAvailableCnt = storeAvailableCnt;
    }

    /**
     * Also returns the count as text, while its setter takes an int.
     */
    public String getStoreOnbilCnt() {
        return storeOnbilCnt + "";
    }

    public void setStoreOnbilCnt(int storeOnbilCnt) {
        this.storeOnbilCnt = storeOnbilCnt;
    }
}
