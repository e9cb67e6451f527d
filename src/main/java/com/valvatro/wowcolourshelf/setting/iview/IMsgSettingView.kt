/*
 * Empty marker interface that lets MsgSettingActivity be handed to MsgPresenter as its view.
 */
package com.valvatro.wowcolourshelf.setting.iview

interface IMsgSettingView {
}
