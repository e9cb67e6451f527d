/*
 * Keeps the logged-in user's session in the "SP_MINISO" shared-preferences file: the token, the
 * serialized UserBean and a display name. loginSucc stores the user and then the token. loginOut
 * removes those keys, blanks the token and posts FinishActivityEvent so listening screens can
 * close. Every setter writes through SharedPreferUtil, so the values outlive the process, and
 * setToken also pushes the token into InitLibraryComponent.
 */
package com.valvatro.wowcolourshelf.component;

import com.valvatro.minisolibrary.component.InitLibraryComponent;
import com.valvatro.minisolibrary.eventBus.FinishActivityEvent;
import com.valvatro.minisolibrary.utils.SharedPreferUtil;
import com.valvatro.wowcolourshelf.base.bean.UserRoleEnum;
import com.valvatro.wowcolourshelf.login.bean.UserBean;

import org.greenrobot.eventbus.EventBus;

/**
 * 项目全局的配置组件类
 * UserRoleEnum role = ConfigComponent.getInstance().getUserRole() -- 获取用户权限
 */

public class ConfigComponent {
    private static ConfigComponent instance;

    private ConfigComponent() {
        initArgs();
    }

    /**
     * The object keeps no session fields of its own, so every getter reads preferences fresh on
     * each call.
     */
    public static ConfigComponent getInstance() {
        if (instance == null) {
            synchronized (ConfigComponent.class) {
                if (instance == null) {
                    return new ConfigComponent();
                }
            }
        }
        return instance;
    }

    public String getToken() {
        return SharedPreferUtil.getString("SP_MINISO", "token");
    }

    /**
     * Writes the token to preferences and to InitLibraryComponent together so both copies hold the
     * same value; loginOut passes "" here to blank both.
     */
    public void setToken(String token) {
        SharedPreferUtil.setString("SP_MINISO", "token", token);
        InitLibraryComponent.getInstance().setToken(token);
    }

    //获取用户信息
    public UserBean getUserInfo() {
        return SharedPreferUtil.getObject("SP_MINISO", "KEY_USER_INFO", UserBean.class);
    }

    //获取用户权限
    public UserRoleEnum getUserRole() {
        UserBean userInfo = SharedPreferUtil.getObject("SP_MINISO", "KEY_USER_INFO", UserBean.class);
        UserRoleEnum roleEnum = null;
        if (userInfo != null) {
            roleEnum = userInfo.getUserRoleEnum();
        }

        return roleEnum;
    }

    //获取用户showName
    public String getUserName() {
        return SharedPreferUtil.getString("SP_MINISO", "userName");
    }

    //设置用户showName
    public void setUserName(String userName) {
        SharedPreferUtil.setString("SP_MINISO", "userName", userName);
    }

    //登录成功后,保存信息
    public void loginSucc(UserBean bean) {
        if (bean == null) return;

        SharedPreferUtil.setObject("SP_MINISO", "KEY_USER_INFO", bean);
        ConfigComponent.getInstance().setToken(bean.getToken());
    }

    //退出登录后数据处理
    public void loginOut() {
        try {
            SharedPreferUtil.removeKey("SP_MINISO", "KEY_LOGIN_STATUS");
            SharedPreferUtil.removeKey("SP_MINISO", "KEY_USER_INFO");
            ConfigComponent.getInstance().setToken("");
            SharedPreferUtil.removeKey("SP_MINISO", "KEY_QR_STORE_SELECT");

            // The 500 ms pause blocks the calling thread after the keys are cleared and before
            // FinishActivityEvent is posted.
            Thread.sleep(500);
            EventBus.getDefault().post(new FinishActivityEvent());
        } catch (Exception e) {
        }
    }

    private void initArgs() {

    }
}
