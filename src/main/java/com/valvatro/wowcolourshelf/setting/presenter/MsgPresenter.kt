/*
 * Reads and writes message settings for the settings screen. It combines preferences stored in
 * MsgSettingComponent with the phone's ring mode and passes sound and vibration choices on to the
 * Umeng PushAgent. Sound and vibration read as off whenever the phone is silent, whatever the
 * stored value. Each setter saves to the component first and then mirrors the choice to the push
 * agent.
 */
package com.valvatro.wowcolourshelf.setting.presenter

import com.valvatro.wowcolourshelf.base.SPBasePresenter
import com.valvatro.wowcolourshelf.component.MsgSettingComponent
import com.valvatro.wowcolourshelf.setting.activity.MsgSettingActivity
import com.valvatro.wowcolourshelf.setting.iview.IMsgSettingView
import com.valvatro.wowcolourshelf.utils.NotificationUtil
import com.umeng.message.PushAgent

class MsgPresenter(iMsgSettingView: IMsgSettingView) : SPBasePresenter() {
    /**
     * The cast throws ClassCastException if any other IMsgSettingView implementation is passed in.
     */
    private val msgSettingActivity: MsgSettingActivity = iMsgSettingView as MsgSettingActivity


    /**
     * 手机响铃情况 ： 静音 、震动、响铃
     *
     */
    fun isPhoneRingState(): Int {
        val ringMode = NotificationUtil.getRingMode(msgSettingActivity)
        return ringMode
    }

    /**
     * 货架可视化开关
     */
    fun isShelfVisible(): Boolean {
        return MsgSettingComponent.getInstance().isShelfVisible(msgSettingActivity)
    }

    /**
     * 是否开启声音-包括静音
     */
    fun isVoiceSetting(): Boolean {

        //静音模式不设置声音
        if (isPhoneRingState() == NotificationUtil.SILENT) {
            // For example, with ring mode SILENT this returns false even when the stored voice
            // setting is true.
            return false
        }

        return MsgSettingComponent.getInstance().isVoiceSetting()

    }

    /**
     * 是否开启震动-包括静音
     */
    fun isVibrateVisible(): Boolean {
        //静音模式不设置震动
        if (isPhoneRingState() == NotificationUtil.SILENT) {
            return false
        }
        return MsgSettingComponent.getInstance().isVibrateVisible()
    }

    /**
     * 设置震动
     */
    fun setPlayVibrate(isCheck: Boolean) {
        MsgSettingComponent.getInstance().setPlayVibrate(isCheck)
        if (isCheck) {
            // A checked box maps to 1 and an unchecked box to 2 on the push agent; setPlayVoice
            // uses the same mapping for sound.
            PushAgent.getInstance(msgSettingActivity).notificationPlayVibrate = 1
        } else {
            PushAgent.getInstance(msgSettingActivity).notificationPlayVibrate = 2

        }
    }


    /**
     * 设置声音
     */

    fun setPlayVoice(isCheck: Boolean) {
        MsgSettingComponent.getInstance().setPlayVoice(isCheck)
        if (isCheck) {
            PushAgent.getInstance(msgSettingActivity).notificationPlaySound = 1
        } else {
            PushAgent.getInstance(msgSettingActivity).notificationPlaySound = 2

        }
    }

    /**
     * 设置货架可视化开关
     */
    fun setShelfVisible(isCheck: Boolean) {
       MsgSettingComponent.getInstance().setShelfVisible(isCheck)
    }


}
