/*
 * Lists the screens a shelf layout can be opened from, each with a numeric code and a Chinese
 * description.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.bean;

/**
 * 来源
 */

public enum ShelfBuildFromSrcEnum {
    DEFAULT(0, "默认货架设置"), //默认
    AREA_MANAGER_OVER_LOOK(1, "区经查看"), //区经查看
    CLASSCALIBRATION(2, "陈列类标准"),//陈列类标准
    SHOP_MANAGER_OVER_LOOK(3, "店长查看");//店长查看


    public int code;
    public String des;

    ShelfBuildFromSrcEnum(int code, String des) {
        this.code = code;
        this.des = des;
    }
}
