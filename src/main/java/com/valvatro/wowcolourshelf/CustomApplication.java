/*
 * Application subclass that runs startup work and sets a launcher badge when an activity stops.
 * onCreate stores the instance in the static mApplication, sets the global log tag and creates
 * ConfigComponent. It then runs InitTaskComponent and sets up NCP with its floating view off. Next
 * it initialises the debug library and the X5 web view environment, and finally registers itself
 * for activity lifecycle events. Of those callbacks, only onActivityStopped has code: it adds a
 * badge from the static count.
 */
package com.valvatro.wowcolourshelf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.multidex.MultiDexApplication;

import com.blankj.utilcode.util.LogUtils;
import com.dajiba.debuglibrary.DebugConfig;
import com.dajiba.debuglibrary.DebugLib;
import com.dajiba.debuglibrary.account.AccountUtil;
import com.levine.netcapture.NCP;
import com.valvatro.wowcolourshelf.badger.AppUtil;
import com.valvatro.wowcolourshelf.badger.BadgerUtil;
import com.valvatro.wowcolourshelf.component.ConfigComponent;
import com.valvatro.wowcolourshelf.component.InitTaskComponent;
import com.tencent.smtt.sdk.QbSdk;

public class CustomApplication extends MultiDexApplication implements Application.ActivityLifecycleCallbacks {
    public static CustomApplication mApplication;
    /**
     * 应用程序入口
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any other init step, so the static reference is already set while they
        // run.
        mApplication = this;
        LogUtils.getConfig().setGlobalTag("app_log");
        //配置信息初始化
        ConfigComponent.getInstance();
        //初始化任务
        InitTaskComponent.getInstance(this).execute();
        // The floating view flag is set before init is called.
        NCP.getInstance(this).setShowFloatView(false);
        NCP.getInstance(this).init();

        initDebugLib();
        initX5();
        registerActivityLifecycleCallbacks(this);

    }

    private void addTestAccount() {
        AccountUtil.save("10000000001","PASSWORD_PLACEHOLDER_1");
        AccountUtil.save("10000000002","PASSWORD_PLACEHOLDER_2");
        AccountUtil.save("10000000003","test04");
        AccountUtil.save("10000000004","test05");
        AccountUtil.save("10000000005","test04");
    }

    private void initDebugLib() {
        DebugLib.getInstance(this).init();
        // Base addresses are appended only after DebugLib has been initialised.
        DebugConfig.DOMAINS.add("https://shelf.example");
        DebugConfig.DOMAINS.add("http://172.16.0.19:8300");
        DebugConfig.DOMAINS.add("http://203.0.113.1:8300");
        DebugConfig.DOMAINS.add("http://192.168.161.60:8080");

    }

    /**
     * 初始化x5webview
     */
    private void initX5() {
        //x5内核初始化接口
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean b) {
                // Only the view-init result flag is logged; onCoreInitFinished does nothing.
                LogUtils.d(" x5webview is " + b);
            }

            @Override
            public void onCoreInitFinished() {

            }
        };
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }

    /**
     * ActivityLifecycleCallbacks
     */

    public static int count;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Runs on every activity stop; a badge is added only when AppUtil.isBackground reports
        // true and count is above 0.
        if (AppUtil.isBackground(this)){
            if (count > 0) BadgerUtil.addBadger(this,count);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
