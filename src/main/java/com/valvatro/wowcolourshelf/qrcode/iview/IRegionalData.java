/*
 * Callback that receives regional data for a product, or an error message.
 */
package com.valvatro.wowcolourshelf.qrcode.iview;

import com.valvatro.wowcolourshelf.qrcode.bean.RegionalDataBean;

public interface IRegionalData {

    void onDataResult(RegionalDataBean regionalDataBean,String msg);

}
