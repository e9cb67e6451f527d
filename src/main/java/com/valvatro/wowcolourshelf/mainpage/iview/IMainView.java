/*
 * Callbacks the main presenter uses to drive the main screen: store picking, store-change result,
 * notification prompt and push-count badge.
 */
package com.valvatro.wowcolourshelf.mainpage.iview;

import com.valvatro.wowcolourshelf.login.bean.UserBean;

public interface IMainView {
    void showSelectStore(UserBean userBean);

    void changeStoreSuccess(boolean isSucc);

    void showNotificationSettingDialog();

    void setPushCountView(boolean isVisibility, int count);
}
