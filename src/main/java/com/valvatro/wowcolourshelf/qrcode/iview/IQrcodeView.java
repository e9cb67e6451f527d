/*
 * Callbacks a scan screen receives: goods detail with an error message, and whether loading store
 * info succeeded.
 */
package com.valvatro.wowcolourshelf.qrcode.iview;

import com.valvatro.wowcolourshelf.qrcode.bean.GoodsDetailBean;

public interface IQrcodeView {

    void getGoodsDetail(GoodsDetailBean goodsDetailBean,String msg);

    void getStoreInfo(boolean isSuccess);
}
