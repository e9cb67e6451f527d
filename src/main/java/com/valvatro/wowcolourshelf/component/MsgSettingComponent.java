/*
 * Stores and reads the user's message-alert choices (vibrate, sound and shelf visibility) as
 * booleans in the "SP_MINISO" preferences file. The setters and the voice and vibrate getters go
 * through SharedPreferUtil, while shelf visibility is read straight from the platform
 * SharedPreferences.
 */
package com.valvatro.wowcolourshelf.component;

import android.content.Context;

import com.valvatro.minisolibrary.utils.SharedPreferUtil;

/**
 * 消息接收设置相关组件
 */

public class MsgSettingComponent {
    private static MsgSettingComponent instance;

    private MsgSettingComponent() {
        initArgs();
    }

    public static MsgSettingComponent getInstance() {
        if (instance == null) {
            synchronized (MsgSettingComponent.class) {
                if (instance == null) {
                    return new MsgSettingComponent();
                }
            }
        }
        return instance;
    }

    //设置震动参数
    public void setPlayVibrate(boolean vibrate) {
        SharedPreferUtil.setBoolean("SP_MINISO", "KEY_MSG_SETTING_vibrate", vibrate);
    }

    //设置声音参数
    public void setPlayVoice(boolean voice) {
        SharedPreferUtil.setBoolean("SP_MINISO", "KEY_MSG_SETTING_voice", voice);
    }


    //设置货架是否可见参数
    public void setShelfVisible(boolean isVisible){
        SharedPreferUtil.setBoolean("SP_MINISO", "KEY_MSG_SETTING_shelf_visible", isVisible);
    }

    /**
     * Reads the same key that setShelfVisible writes and returns true when nothing has been saved
     * yet, so shelves start out visible.
     */
    public boolean isShelfVisible(Context context) {
        return context.getSharedPreferences("SP_MINISO", Context.MODE_PRIVATE).getBoolean("KEY_MSG_SETTING_shelf_visible", true);
    }


    //获取是否响铃
    public boolean isVoiceSetting() {
        return SharedPreferUtil.getBoolean("SP_MINISO", "KEY_MSG_SETTING_voice");
    }

    //获取是否震动
    public boolean isVibrateVisible() {
        return SharedPreferUtil.getBoolean("SP_MINISO", "KEY_MSG_SETTING_vibrate");
    }

    private void initArgs() {

    }
}
