/*
 * Callback that receives the store list, or a failure message.
 */
package com.valvatro.wowcolourshelf.qrcode.iview;

import com.valvatro.wowcolourshelf.bean.response.StoreList;

import java.util.List;

public interface IStoreSelect {

    void onData(String text, List<StoreList> storeLists);

}
