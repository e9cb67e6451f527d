/*
 * Holds store header data for the approval screens and exposes it to data binding, with two
 * derived strings built from the fields. getCodeAName and getCPC recompute on every call, so they
 * always reflect the current fields. The code and name setters do not notify bindings, so a bound
 * view changes only when its bindings are evaluated again.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.io.Serializable;

/**
 * 门店信息
 */
public class StoreInfoBean extends BaseObservable implements Serializable {

    private String storeCode;//门店code
    private String storeName;//门店名称
    private String country;//国家
    private String province;//省份
    private String city;//城市
    private String firstArea;//大区
    private int spaceBoxNum;//太空箱数量
    private double sideShelfHeight;//边墙层板高度
    private int maxFloor;//最大层数

    @Bindable
    public String getStoreCode() {
        return storeCode;
    }

    @Bindable
    public String getStoreName() {
        return storeName;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    @Bindable
    public String getCountry() {
        return country;
    }

    @Bindable
    public String getProvince() {
        return province;
    }

    @Bindable
    public String getCity() {
        return city;
    }

    @Bindable
    public String getFirstArea() {
        return firstArea;
    }

    @Bindable
    public int getSpaceBoxNum() {
        return spaceBoxNum;
    }

    @Bindable
    public double getSideShelfHeight() {
        return sideShelfHeight;
    }

    public int getMaxFloor() {
        return maxFloor;
    }

    /**
     * 门店code + 门店名称, joined like the approval detail title; a missing part is left out.
     */
    @Bindable
    public String getCodeAName() {
        return join(storeCode, storeName);
    }

    /**
     * 国家 + 省份 + 城市; a missing part is left out.
     */
    @Bindable
    public String getCPC() {
        return join(country, province, city);
    }

    /**
     * Appends each non-null part with no separator. Parts "A", null, "B" give "AB", and all-null
     * parts give an empty string, never null.
     */
    private static String join(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                builder.append(part);
            }
        }
        return builder.toString();
    }
}
