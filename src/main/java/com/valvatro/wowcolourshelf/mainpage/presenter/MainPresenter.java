/*
 * Presenter for the main screen that reports every result back to an IMainView. It offers store
 * switching to shop managers who have more than one store, and when a store is chosen it posts
 * that store's code and, on a non-null payload, updates the cached user. It also keeps the push
 * setup in step: getPushInfo fetches the push count for the badge and compares the server's device
 * token with the one saved in shared preferences. When either token is missing or they differ, it
 * calls sendPushToken, which gets a fresh token from the push SDK, saves it and uploads it.
 * isOpenNotification offers the notification permission prompt once, guarded by a stored flag.
 */
package com.valvatro.wowcolourshelf.mainpage.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.valvatro.minisolibrary.http.INetworkCallBack;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.LogUtils;
import com.valvatro.minisolibrary.utils.SharedPreferUtil;
import com.valvatro.wowcolourshelf.CustomApplication;
import com.valvatro.wowcolourshelf.base.SPBasePresenter;
import com.valvatro.wowcolourshelf.base.bean.UserRoleEnum;
import com.valvatro.wowcolourshelf.bean.BaseResponse;
import com.valvatro.wowcolourshelf.component.ConfigComponent;
import com.valvatro.wowcolourshelf.login.bean.UserBean;
import com.valvatro.wowcolourshelf.mainpage.bean.PushInfomationBean;
import com.valvatro.wowcolourshelf.mainpage.iview.IMainView;
import com.valvatro.wowcolourshelf.utils.NotificationUtil;
import com.valvatro.wowcolourshelf.utils.UMengUtils;
import com.umeng.message.IUmengRegisterCallback;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class MainPresenter extends SPBasePresenter {
    private IMainView iMainView;


    public MainPresenter(IMainView iMainView) {
        this.iMainView = iMainView;
    }

    public void checkStore(UserBean userBean) {
        // With no stores there is nothing to choose from, so the method returns without touching
        // the view.
        if (ListUtils.isEmptyList(userBean.storeList)) return;
        //店长角色 可查看多店 切换门店
        if (ConfigComponent.getInstance().getUserRole() == UserRoleEnum.SHOP_MANAGER && userBean.storeList.size() > 1) {
            // Only shop managers with two or more stores get here; the loop marks the first store
            // whose code matches the current selection so the picker can show it as chosen, and
            // stops at that match. Flags already true on other entries are left as they are.
            for (UserBean.StoreListDTO listDTO : userBean.storeList) {
                if (userBean.selectedStoreCode.equals(listDTO.storeCode)) {
                    listDTO.isSelect = true;
                    break;
                }
            }
            iMainView.showSelectStore(userBean);
        }
    }


    /**
     * 切换店铺
     */
    public void changeStore(UserBean.StoreListDTO store) {
        // The request body carries only the target store's code.
        Map<String, Object> params = new HashMap<>();
        params.put("storeCode", store.storeCode);
        enqueue(mApi.changeStore(makeRequestBody(params)), new INetworkCallBack<BaseResponse<UserBean>>() {
            @Override
            public void onSucceed(BaseResponse<UserBean> data, Response response) {
                // A non-null payload counts as success, but its content is not read; the user
                // cached in ConfigComponent is edited instead.
                if (data.getData() != null) {
                    UserBean userBean = ConfigComponent.getInstance().getUserInfo();
                    userBean.setDisplayName(store.storeName);
                    userBean.selectedStoreCode = store.storeCode;
                    ConfigComponent.getInstance().loginSucc(userBean);
                    // The view hears of success only after the edited user has been passed to
                    // loginSucc.
                    iMainView.changeStoreSuccess(true);
                } else {
                    iMainView.changeStoreSuccess(false);
                }
            }

            @Override
            public void onFail(Throwable e) {
                // A network failure reports the same false result as an empty payload.
                iMainView.changeStoreSuccess(false);
            }
        });
    }

    public void sendPushToken() {
        // The view is cast to Context for the push SDK, so whatever implements IMainView must also
        // be a Context, or this throws ClassCastException.
        UMengUtils.getInstace().getDevToken((Context) iMainView, new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String tokenStr) {
                LogUtils.d("注册成功-deviceToken：" + tokenStr);
                // The token is saved locally before the upload; getPushInfo later compares this
                // stored value with the server's copy to decide whether to send again.
                SharedPreferUtil.setString("SP_MINISO", "PushToken", tokenStr);

                Map<String, Object> params = new HashMap<>();
                params.put("appPushToken", tokenStr);
                params.put("appPlatform", "2");
                // Upload results are only logged and a failed upload is not retried here, though
                // getPushInfo will call sendPushToken again while the server's token differs from
                // the stored one.
                enqueue(mApi.sentPushToken(makeRequestBody(params)), new INetworkCallBack<BaseResponse>() {
                    @Override
                    public void onSucceed(BaseResponse data, Response response) {
                        LogUtils.d("--------上送推送Token-成功----------");
                    }

                    @Override
                    public void onFail(Throwable e) {
                        LogUtils.d("--------上送推送Token-失败----------");
                        LogUtils.d(e.getMessage());
                    }
                });
            }

            @Override
            public void onFailure(String s, String s1) {
                // On registration failure nothing is saved or sent, so the stored token stays as
                // it was.
                LogUtils.d("注册失败：S1:" + s + ";" + s1);
            }
        });
    }

    public void isOpenNotification() {
        // The flag is set before the prompt is shown, so the permission check runs at most once
        // for as long as that preference stays true.
        if (!SharedPreferUtil.getBoolean("SP_MINISO", "KEY_LOGIN_STATUS")) {
            SharedPreferUtil.setBoolean("SP_MINISO", "KEY_LOGIN_STATUS", true);
            NotificationUtil.OpenNotificationSetting((Context) iMainView, new NotificationUtil.OnNextLitener() {
                @Override
                public void onOpened() {
                    LogUtils.d("已开启通知权限");
                }

                @Override
                public void onClsed() {
                    // Only a closed permission leads to the in-app dialog; an open one is just
                    // logged.
                    iMainView.showNotificationSettingDialog();
                }
            });
        }
    }

    /**
     * 获取推送信息
     */
    public void getPushInfo() {
        enqueue(mApi.getPushInfo(2), new INetworkCallBack<BaseResponse<PushInfomationBean>>() {
            @Override
            public void onSucceed(BaseResponse<PushInfomationBean> data, Response response) {
                LogUtils.d("获取推送信息-成功:" + data.getData().toString());
                // The code comes back as a string and is parsed as an int; only 200 updates the
                // badge and checks the token.
                int code = Integer.parseInt(data.getCode());
                PushInfomationBean bean = data.getData();
                if (code == 200) {
                    int count = bean.getCount();
                    // A positive count shows the badge, while zero or a negative count hides it;
                    // for example, count 3 calls setPushCountView(true, 3) and count 0 calls
                    // setPushCountView(false, 0).
                    if (count > 0) {
                        iMainView.setPushCountView(true, count);
                    } else {
                        iMainView.setPushCountView(false, count);
                    }
                    // The app-wide count keeps only the magnitude, so -2 would be stored as 2.
                    CustomApplication.count = Math.abs(Integer.valueOf(count));
                    String token = bean.getDevToken();
                    String localToken = SharedPreferUtil.getString("SP_MINISO", "PushToken");
                    // A resend happens when either token is empty or the two differ; only two
                    // equal, non-empty tokens skip it.
                    if (TextUtils.isEmpty(token) || TextUtils.isEmpty(localToken)) {
                        sendPushToken();
                    } else {
                        if (!token.equals(localToken)) sendPushToken();
                    }

                }
            }

            @Override
            public void onFail(Throwable e) {
                LogUtils.d("--------获取推送信息-失败----------");
                LogUtils.d(e.getMessage());
            }
        });
    }

}
