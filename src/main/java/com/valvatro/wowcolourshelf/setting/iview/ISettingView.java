/*
 * Callback a settings screen implements to receive results of logout, store switching, the store
 * list and the version lookup.
 */
package com.valvatro.wowcolourshelf.setting.iview;

import com.valvatro.wowcolourshelf.login.bean.UserBean;

import java.util.List;

public interface ISettingView {
  void loginOutRes(boolean isSuc);

  void changeStoreSuccess(boolean succ);

  void getAllStoreList(List<UserBean.StoreListDTO> storeList);

  void getVersionRes(boolean isSuc);
}
