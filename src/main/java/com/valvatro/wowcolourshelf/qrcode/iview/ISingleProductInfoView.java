/*
 * Callbacks for the product info screen: the load result, and which store background to show.
 */
package com.valvatro.wowcolourshelf.qrcode.iview;

public interface ISingleProductInfoView {

    void getGoodInfo(boolean isSuccess);

    void setStoreInfoBackground();

    void setStoreInfoBackgroundNull();
}
