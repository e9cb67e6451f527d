package com.valvatro.wowcolourshelf.utils;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.tag.TagManager;

public class UMengUtils {

    private String TAG = "Umeng";
    /**
     * Passed to UMConfigure.init as the app key, with TAG as the channel and UMENG_SCREAT as the
     * push secret.
     */
    private String UMENG_KEY = "YOUR_UMENG_APP_KEY";
    private String UMENG_SCREAT = "YOUR_UMENG_MESSAGE_SECRET";

    private static UMengUtils instaces;

    /**
     * A single lazily created instance shared by all callers.
     */
    public static UMengUtils getInstace() {
        if (instaces == null) {
            synchronized (UMengUtils.class) {
                if (instaces == null) {
                    instaces = new UMengUtils();
                }
            }
        }
        return instaces;
    }

    /**
     * 初始化
     *
     * @param context
     */
    public void initUMeng(Context context) {
        // Configuration is done before the push agent is obtained and registered.
        UMConfigure.init(context, UMENG_KEY, TAG, UMConfigure.DEVICE_TYPE_PHONE, UMENG_SCREAT);
        //获取实例
        PushAgent mPushAgent = PushAgent.getInstance(context);
        // The token from this registration is dropped; getDevToken is the way to receive it.
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
            }

            @Override
            public void onFailure(String s, String s1) {

            }
        });
        // At most one notification is shown at a time.
        mPushAgent.setDisplayNotificationNumber(1);
    }

    /**
     * 获取deviceToken
     *
     * @param context
     */
    public void getDevToken(Context context, IUmengRegisterCallback back) {
        //获取实例
        PushAgent mPushAgent = PushAgent.getInstance(context);
        // This registers again and delivers the token only through back.
        mPushAgent.register(back);
    }

    /**
     * 设置用户标签，多个用逗号隔开
     *
     * @param context 上下文
     * @param back    回调
     * @param mTags   标签
     */
    public void addUMengTag(Context context, TagManager.TCallBack back, String... mTags) {
        //获取实例
        PushAgent mPushAgent = PushAgent.getInstance(context);
        // Each vararg is added as its own tag.
        mPushAgent.getTagManager().addTags(back, mTags);
    }

    /**
     * 添加别名接口
     *
     * @param context 内容
     * @param alias   别名
     * @param type    别名枚举
     * @param back    回调
     */
    public void addUMengAlias(Context context, String alias, String type, UTrack.ICallBack back) {
        //获取实例
        PushAgent mPushAgent = PushAgent.getInstance(context);
        mPushAgent.addAlias(alias, type, back);
    }

    /**
     * 设置别名,
     * 建议判断当前别名是否相同，避免重复设置
     *
     * @param context 内容
     * @param alias   别名
     * @param type    别名枚举
     * @param back    回调
     */
    public void setUMengAlias(Context context, String alias, String type, UTrack.ICallBack back) {
        //获取实例
        PushAgent mPushAgent = PushAgent.getInstance(context);
        mPushAgent.setAlias(alias, type, back);
    }

    /**
     * 删除别名
     *
     * @param context 内容
     * @param alias   别名
     * @param type    别名枚举
     * @param back    回调
     */
    public void deletUMengAlias(Context context, String alias, String type, UTrack.ICallBack back) {
        //获取实例
        PushAgent mPushAgent = PushAgent.getInstance(context);
        mPushAgent.deleteAlias(alias, type, back);
    }


}
