package com.valvatro.wowcolourshelf.qrcode.bean;

import java.io.Serializable;

/**
 * The latest bill of one kind (receipt or dispatch) for a product: order number, time, quantity
 * and the other store. Serializable, because it travels inside GoodsDetailBean.
 */
public class BillInfoBean implements Serializable {
    private String orderNo;
    private String time;
    private String number;
    private String storeName;

    public String getOrderNo() {
        return orderNo;
    }

    public String getTime() {
        return time;
    }

    public String getNumber() {
        return number;
    }

    public String getStoreName() {
        return storeName;
    }
}
