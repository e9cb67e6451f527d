/*
 * Holds the signed-in user's data, built from the login response and handed to MainActivity as a
 * Serializable extra. It carries the account, token and display name, a role type, an int per
 * feature flag and the user's stores. The role enum is derived from the role type when one is
 * present.
 */
package com.valvatro.wowcolourshelf.login.bean;

import com.valvatro.wowcolourshelf.base.bean.UserRoleEnum;

import java.io.Serializable;
import java.util.List;

public class UserBean implements Serializable {

    // 登录账户
    private String loginName;
    // 登录态Token
    private String token;
    // 用户名
    private String displayName;
    // 用户角色，通过序号对应 com.valvatro.wowcolourshelf.base.bean.UserRoleEnum
    private UserRoleType roleType;

    /**
     * The values of these flags are not read in this class; they are only stored and returned.
     */
    private int showShelfFunction; // 是否显示色彩陈列
    private int showGoodsQueryFunction; // 是否显示商品查询
    private int showAssistantFunction; // 是否显示陈列助手
    private int showAttendanceFunction; // 是否显示考勤打卡
    private int showScFeedbackFunction; // 是否显示SC意见反馈

    // 是否显示通知功能
    public int showNoticeFunction;

    // 门店列表
    public List<StoreListDTO> storeList;
    public String selectedStoreCode;

    /**
     * Used only when roleType is null; otherwise getUserRoleEnum overwrites it.
     */
    private UserRoleEnum userRoleEnum; // 角色枚举

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setUserRoleEnum(UserRoleEnum userRoleEnum) {
        this.userRoleEnum = userRoleEnum;
    }

    public UserRoleType getRoleType() {
        return roleType;
    }

    public void setRoleType(UserRoleType roleType) {
        this.roleType = roleType;
    }

    public void setShowShelfFunction(int showShelfFunction) {
        this.showShelfFunction = showShelfFunction;
    }

    public int getShowShelfFunction() {
        return showShelfFunction;
    }

    public int getShowGoodsQueryFunction() {
        return showGoodsQueryFunction;
    }

    public void setShowGoodsQueryFunction(int showGoodsQueryFunction) {
        this.showGoodsQueryFunction = showGoodsQueryFunction;
    }

    public int getShowAssistantFunction() {
        return showAssistantFunction;
    }

    public void setShowAssistantFunction(int showAssistantFunction) {
        this.showAssistantFunction = showAssistantFunction;
    }

    public int getShowAttendanceFunction() {
        return showAttendanceFunction;
    }

    public void setShowAttendanceFunction(int showAttendanceFunction) {
        this.showAttendanceFunction = showAttendanceFunction;
    }

    public int getShowScFeedbackFunction() {
        return showScFeedbackFunction;
    }

    public void setShowScFeedbackFunction(int showScFeedbackFunction) {
        this.showScFeedbackFunction = showScFeedbackFunction;
    }

    public UserRoleEnum getUserRoleEnum() {
        // The enum is looked up again from roleType on each call, so a value set through
        // setUserRoleEnum is replaced whenever roleType exists. If roleType is null, the last
        // value set, or null, is returned.
        if(roleType != null) {
            userRoleEnum = UserRoleEnum.getBySequence(roleType.getSequence());
        }
        return userRoleEnum;
    }


    public static class StoreListDTO implements Serializable {
        /**
         * Every store starts unselected.
         */
        public boolean isSelect = false;

        public String storeCode;

        public String storeName;
    }


}
