/*
 * Sends a login request built from the user name, an MD5 digest of the password and a fixed
 * version string, then reports the outcome to an ILoginView. When a response carries user data,
 * the presenter first records the session in ConfigComponent and then tells the view of success,
 * so the view sees the stored state.
 */
package com.valvatro.wowcolourshelf.login.presenter;

import com.valvatro.minisolibrary.http.INetworkCallBack;
import com.valvatro.wowcolourshelf.base.SPBasePresenter;
import com.valvatro.wowcolourshelf.bean.BaseResponse;
import com.valvatro.wowcolourshelf.component.ConfigComponent;
import com.valvatro.wowcolourshelf.login.bean.UserBean;
import com.valvatro.wowcolourshelf.login.iview.ILoginView;
import com.valvatro.minisolibrary.utils.MD5Utils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class LoginPresenter extends SPBasePresenter {

    private ILoginView iLoginView;

    public LoginPresenter(ILoginView iLoginView) {
        this.iLoginView = iLoginView;
    }

    public void login(String userName, String psw){
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("username", userName);
        // The map carries the password only as its MD5 digest, never as the typed text.
        paramMap.put("password", MD5Utils.getMD5(psw));
        paramMap.put("version", "1.4.0.0");

        enqueue(mApi.login(makeRequestBody(paramMap)), new INetworkCallBack<BaseResponse<UserBean>>() {
            @Override
            public void onSucceed(BaseResponse<UserBean> data, Response response) {
                // A call that succeeds but returns no data still counts as a failed login, and the
                // view gets false and a null user.
                if(data.getData() != null){
                    UserBean userBean = data.getData();
                    // Session state and user name are saved before the view is notified, so the
                    // loginRes(true, ...) handler can read them from ConfigComponent.
                    ConfigComponent.getInstance().loginSucc(userBean);
                    ConfigComponent.getInstance().setUserName(userName);
                    iLoginView.loginRes(true, userBean);
                }else {
                    iLoginView.loginRes(false, null);
                }
            }

            @Override
            public void onFail(Throwable throwable) {
                iLoginView.loginRes(false, null);
                // The view always hears of the failure, but the error popup appears only when the
                // throwable has a cause, and it then shows the throwable's own message.
                if(throwable.getCause() != null){
                    iLoginView.showLoginErrorPopwin(throwable.getMessage());
                }
            }
        });
    }
}
