/*
 * Board item with a code, a name and a picture URL; it is serializable so it can travel inside
 * ExBoardBean and DisplayCategoryBean.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean;

import java.io.Serializable;

public class PropStandardBean implements Serializable {

    private String exItemsCode;
    private String exItemsName;
    /**
     * Plain URL string with no check on its content or on null.
     */
    private String picUrl;

    public String getExItemsCode() {
        return exItemsCode;
    }

    public void setExItemsCode(String exItemsCode) {
        this.exItemsCode = exItemsCode;
    }

    public String getExItemsName() {
        return exItemsName;
    }

    public void setExItemsName(String exItemsName) {
        this.exItemsName = exItemsName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
