/*
 * Message-settings screen that shows whether system notifications are enabled, links to the system
 * settings page for them, and toggles shelf visualisation through MsgPresenter. The notification
 * label is filled in init and again in onRestart, so coming back from the system page shows the
 * current state. The shelf checkbox is seeded from the stored value before its listener is
 * attached, so seeding it never writes back.
 */
package com.valvatro.wowcolourshelf.setting.activity

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import com.valvatro.minisolibrary.utils.LogUtils
import com.valvatro.minisolibrary.utils.ResouresUtils
import com.valvatro.wowcolourshelf.R
import com.valvatro.wowcolourshelf.base.SPToolbarBaseActivity
import com.valvatro.wowcolourshelf.setting.iview.IMsgSettingView
import com.valvatro.wowcolourshelf.setting.presenter.MsgPresenter
import com.valvatro.wowcolourshelf.utils.NotificationUtil

class MsgSettingActivity : SPToolbarBaseActivity<MsgPresenter>(), IMsgSettingView {

    override fun getTitleName(): String {
        return ResouresUtils.getResString(this, R.string.label_message_setting)
    }

    override fun getPresenter(): MsgPresenter? {
        // Passes this activity as the view; MsgPresenter casts it back to MsgSettingActivity to
        // use it as a Context.
        return MsgPresenter(this)
    }

    override fun getResLayout(): Int {
        return R.layout.activity_setting_message
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * init
     */
    fun init() {
        // NotificationUtil reports the current notification state through onOpened or onClsed, and
        // the label is set to "enabled" or "disabled" to match.
        NotificationUtil.OpenNotificationSetting(this, object : NotificationUtil.OnNextLitener {
            override fun onOpened() {
                findViewById<TextView>(R.id.tvw_msg_setting).text = "已开启"
            }

            override fun onClsed() {
                findViewById<TextView>(R.id.tvw_msg_setting).text = "已关闭"

            }
        })

        findViewById<TextView>(R.id.tvw_msg_setting).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Opens the system notification settings; the label is not updated here but in
                // onRestart, when the user returns.
                NotificationUtil.goToSet(baseContext)
            }
        })

        val shelfVisible = presenter.isShelfVisible()

        val cbxShelfVisible=findViewById<CheckBox>(R.id.cbx_set_shelf_visible)

        // This is set before the listener below is attached, so loading the saved value does not
        // trigger setShelfVisible.
        cbxShelfVisible.isChecked=shelfVisible

        findViewById<CheckBox>(R.id.cbx_set_shelf_visible).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                LogUtils.d("货架可视化开关:" + isChecked)
                // Each toggle is saved at once; the screen has no separate save step.
                presenter.setShelfVisible(isChecked)
            }

        })


        view_back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })

    }


    /**
     *
     * @see Activity#onRestart
     */
    override fun onRestart() {
        super.onRestart()
        // Repeats the check from init because the user may have changed notification permission in
        // system settings while this screen was stopped.
        NotificationUtil.OpenNotificationSetting(this, object : NotificationUtil.OnNextLitener {
            override fun onOpened() {
                findViewById<TextView>(R.id.tvw_msg_setting).text = "已开启"

            }

            override fun onClsed() {
                findViewById<TextView>(R.id.tvw_msg_setting).text = "已关闭"

            }
        })
    }
}
