/*
 * Holds a list of DisplayCategoryBean together with two picture URL strings and a message string,
 * all reached through plain getters and setters.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean;

import java.util.List;

public class DistinguishPicRes {

    /**
     * Stays null unless it is set, so callers should check it before iterating or passing it to
     * DisplayCategoryBean.search.
     */
    private List<DisplayCategoryBean> displayCategoryList;
    private String displayPicUrl;
    private String message;
    private String picUrl;

    public void setDisplayCategoryList(List<DisplayCategoryBean> displayCategoryList) {
        this.displayCategoryList = displayCategoryList;
    }

    public List<DisplayCategoryBean> getDisplayCategoryList() {
        return displayCategoryList;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setDisplayPicUrl(String displayPicUrl) {
        this.displayPicUrl = displayPicUrl;
    }

    public String getDisplayPicUrl() {
        return displayPicUrl;
    }


    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
