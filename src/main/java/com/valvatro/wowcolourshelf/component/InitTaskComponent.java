/*
 * Runs the app's startup setup once a context is available: the default refresh header and footer,
 * the network library's base URL, token and API interfaces, crash reporting, a global RxJava error
 * handler and Umeng push. getInstance(Context) must be called first, because it creates the shared
 * instance and sets BaseConfig.context. getInstance() with no arguments only returns that
 * instance. execute settles CustomConfig.BASE_URL before the rest of its setup reads it.
 */
package com.valvatro.wowcolourshelf.component;

import android.content.Context;

import com.valvatro.minisolibrary.base.BaseConfig;
import com.valvatro.minisolibrary.component.InitLibraryComponent;
import com.valvatro.minisolibrary.utils.LogUtils;
import com.valvatro.minisolibrary.utils.SharedPreferUtil;
import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.wowcolourshelf.base.CustomConfig;
import com.valvatro.wowcolourshelf.base.http.API;
import com.valvatro.wowcolourshelf.base.http.MockApi;
import com.valvatro.wowcolourshelf.utils.UMengUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * 初始化工具类
 */
public class InitTaskComponent {
    private static InitTaskComponent sInitTaskComponent = null;

    private Context context;

    private InitTaskComponent(Context context) {
        this.context = context;
        BaseConfig.context = context;
    }

    /**
     * Only the first call's context is kept; later calls return the existing instance and ignore
     * their argument.
     */
    public static InitTaskComponent getInstance(Context context) {
        if (sInitTaskComponent == null) {
            synchronized (InitTaskComponent.class) {
                if (sInitTaskComponent == null) {
                    sInitTaskComponent = new InitTaskComponent(context);
                }
            }
        }

        return sInitTaskComponent;
    }

    /**
     * Throws RuntimeException when getInstance(Context) has not yet run.
     */
    public static InitTaskComponent getInstance() {
        if (sInitTaskComponent == null) {
            throw new RuntimeException("InitTaskComponent is null");
        }

        return sInitTaskComponent;
    }

    public void execute() {
        initUI();

        InitLibraryComponent instance = InitLibraryComponent.getInstance();
        // A base URL saved under KEY_NETWORK_ENV overrides the built-in default, so the server
        // environment can change without a rebuild.
        CustomConfig.BASE_URL = SharedPreferUtil.getString("SP_MINISO", "KEY_NETWORK_ENV");
        if (StringUtils.isEmpty(CustomConfig.BASE_URL)) CustomConfig.BASE_URL = "https://shelf.retail.example";
        // The suffix is added after the choice, so a stored host "h" becomes "h/wow/"; a stored
        // value that already ends in "/wow/" would get it twice.
        CustomConfig.BASE_URL = CustomConfig.BASE_URL + "/wow/";

        // The token passed here is the one that ConfigComponent.setToken saved under "token", so a
        // returning user keeps the session.
        instance.
                setContext(context).
                        baseUrl(CustomConfig.BASE_URL).
                        baseMockUrl("http://rest.apizza.net/mock/YOUR_MOCK_ID/").
                                apiService(API.class).
                                mockApiService(MockApi.class).
                                setSPFileName("SP_MINISO").//SP文件名
                                setToken(SharedPreferUtil.getString("SP_MINISO", "token")).
                                execute();

        // Crash-report setup runs on its own thread so that execute does not wait for it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //腾讯Bugly异常上报工具
                CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false);
            }
        }).start();

        // 处理全局异常
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtils.d("ddd", throwable.getMessage());
            }
        });

        //初始化友盟
        UMengUtils.getInstace().initUMeng(context);

        //设置通知点击后的后续处理
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {

            @Override
            public void dealWithCustomAction(Context context, UMessage uMessage) {
                LogUtils.d("点击了通知:" + uMessage);
            }
        };
        // Tapping a custom-action notification only logs the message.
        PushAgent.getInstance(context).setNotificationClickHandler(notificationClickHandler);
    }

    /**
     * 全局控件初始化配置
     */
    private void initUI() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context);
            }
        });

        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context);
            }
        });
    }
}
