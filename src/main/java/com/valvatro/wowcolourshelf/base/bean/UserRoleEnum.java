/*
 * Maps each numeric role id used by the server to a role constant with its Chinese display name,
 * and getBySequence turns an id back into its constant.
 */
package com.valvatro.wowcolourshelf.base.bean;

import java.io.Serializable;

/**
 * 用户角色枚举
 * 2-大区经理
 * 5-商品运营经理
 * 10001-店长
 * 10002-区域经理
 * 10004-大区经理
 * 10005-首席运营官
 * 20001-商品运营专员
 * 20002-商品运营主管
 * 30001-买手经理
 * 40001-设计经理
 * 50001-品类陈列主管
 * 50002-品类陈列师
 * 50003-陈列规划师
 * 60001-供应计划经理
 * 60002-商品计划主管
 */
public enum UserRoleEnum implements Serializable {
    PRODUCT_OPERATION_MANAGER("商品运营主管", 20002),
    BUYER_MANAGER("买手经理", 30001),
    DESIGN_MANAGER("设计经理", 40001),
    CATEGORY_DISPLAY_SUPERVISOR("品类陈列主管", 50001),
    CATEGORY_DISPLAY_SPECIALIST("品类陈列师", 50002),
    DISPLAY_PLANNING_SPECIALIST("陈列规划师", 50003),
    SUPPLY_PLANNING_MANAGER("供应计划经理", 60001),
    PRODUCT_PLANNING_SUPERVISOR("商品计划主管", 60002),
    SHOP_MANAGER("店长", 10001),
    AREA_MANAGER("区域经理", 10002),
    /**
     * BIG_AREA_MANAGER and REGIONAL_MANAGER share the display name 大区经理 but have ids 2 and 10004,
     * so the display name cannot tell them apart; use the id.
     */
    BIG_AREA_MANAGER("大区经理", 2),
    PRODUCT_OPERATION_SPECIALIST("商品运营专员", 20001),
    PRODUCT_OPERATION_MANAGER2("商品运营经理", 5),
    REGIONAL_MANAGER("大区经理", 10004),
    CHIEF_OPERATING_OFFICER("首席运营官", 10005);
    private String displayName;
    private int id;

    UserRoleEnum(String displayName, int id) {
        this.displayName = displayName;
        this.id = id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getSequence() {
        return id;
    }

    /**
     * Scans the constants in declaration order and returns the one whose id matches; ids are
     * distinct, so at most one can match. An unknown id such as 99 returns null, so callers must
     * check for null before use.
     */
    public static UserRoleEnum getBySequence(int sequence) {
        for (UserRoleEnum roleEnum : UserRoleEnum.values()) {
            if (roleEnum.getSequence() == sequence) {
                return roleEnum;
            }
        }
        return null;
    }
}
