/*
 * Base presenter that turns Retrofit responses into success or failure callbacks, shows error
 * toasts, and reacts to token errors by logging out and opening LoginActivity. Each instance
 * registers with the default EventBus in onCreate and unregisters in onDestroy. The
 * LoginStatusEvent posted on a token error therefore reaches every live presenter, and each one
 * cancels its pending HTTP calls. It also builds JSON request bodies for API calls.
 */
package com.valvatro.wowcolourshelf.base;

import com.valvatro.minisolibrary.base.BaseBean;
import com.valvatro.minisolibrary.base.BasePresenter;
import com.valvatro.minisolibrary.http.INetworkCallBack;
import com.valvatro.minisolibrary.utils.GsonUtil;
import com.valvatro.minisolibrary.utils.ResouresUtils;
import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.minisolibrary.utils.ToastUtils;
import com.valvatro.wowcolourshelf.CustomApplication;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.base.http.API;
import com.valvatro.wowcolourshelf.base.http.MockApi;
import com.valvatro.wowcolourshelf.component.ConfigComponent;
import com.valvatro.wowcolourshelf.component.NavigationComponent;
import com.valvatro.wowcolourshelf.eventBus.LoginStatusEvent;
import com.valvatro.wowcolourshelf.login.activity.LoginActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

public class SPBasePresenter extends BasePresenter<API,MockApi> {

    /**
     * Returns a new, empty raw map on each call; subclasses can override it to supply headers.
     */
    public HashMap getHeadMap() {
        HashMap map = new HashMap();
        return map;
    }

    @Override public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public <T extends BaseBean> void handleResponse(Response<T> result, INetworkCallBack<T> netWorkCallBack, boolean isAutoShowError) {
        if (result != null) {
            if (200 == result.code()) {
                T body = result.body();
                if (body != null && "200".equals(body.getCode())) {
                    netWorkCallBack.onSucceed(body, result);
                } else if (body == null) {
                    handleFailureResponse(netWorkCallBack, new Throwable("网络异常请重试"), isAutoShowError);
                } else if ("4003".equals(body.getCode()) || "403".equals(body.getCode()) || "50003".equals(body.getCode())|| "100005".equals(body.getCode())) {
                    EventBus.getDefault().post(new LoginStatusEvent());
                    ToastUtils.showToast(ResouresUtils.getResString(CustomApplication.mApplication, R.string.tip_token_error));
                    ConfigComponent.getInstance().loginOut();
                    new NavigationComponent(CustomApplication.mApplication).readyGo(LoginActivity.class);
                } else {
                    // msgCode 10207 fails with a cause attached and never shows a toast, whatever
                    // isAutoShowError says.
                    if (body.getMsgCode() != null && body.getMsgCode() == 10207) {
                        handleFailureResponse(netWorkCallBack, new Throwable(body.getMsg(), new Throwable()), false);
                    } else {
                        handleFailureResponse(netWorkCallBack, new Throwable(body.getMsg()), isAutoShowError);
                    }
                }
            } else {
                if (StringUtils.isEmpty(result.message())) {
                    ResouresUtils.getResString(CustomApplication.mApplication, R.string.tip_network_error);
                }
                handleFailureResponse(netWorkCallBack, new Throwable("网络异常请重试"), isAutoShowError);
            }
        } else {
            handleFailureResponse(netWorkCallBack, new Throwable("网络异常请重试"), isAutoShowError);
        }
    }

    /**
     * When a toast is shown it uses the throwable's message; onFail runs whether or not a toast
     * was shown.
     */
    @Override public <T extends BaseBean> void handleFailureResponse(INetworkCallBack<T> mNetworkCallBack, Throwable error, boolean isAutoShowError) {
        if (isAutoShowError) {
            ToastUtils.showToast(error.getMessage());
        }
        mNetworkCallBack.onFail(error);
    }

    /**
     * Both overloads serialise with GsonUtil into a JSON body with a UTF-8 content type; a Map
     * argument picks this overload at compile time.
     */
    public RequestBody makeRequestBody(Map<String, Object> map) {
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), GsonUtil.getJson(map));
    }

    public RequestBody makeRequestBody(Object object) {
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), GsonUtil.getJson(object));
    }

    /**
     * 消息处理
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND) public void onMessageEvent(LoginStatusEvent status) {
        cancelHttp();
    }
}
