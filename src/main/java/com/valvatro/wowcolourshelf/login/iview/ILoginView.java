/*
 * Callbacks a login screen implements to get results and error text.
 */
package com.valvatro.wowcolourshelf.login.iview;

import com.valvatro.wowcolourshelf.login.bean.UserBean;

public interface ILoginView {
    void loginRes(boolean status, UserBean userBean);
    void showLoginErrorPopwin(String errorText);
}
