/*
 * Serializable, read-only holder of a category name and its list of display categories; there are
 * no setters, and either field is null until something fills it.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 大类及其下的陈列类
 */
public class BigCategoryBean implements Serializable {

    private String bigCategoryName;
    private List<DisplayCategoryBean> displayCategoryList;

    public String getBigCategoryName() {
        return bigCategoryName;
    }

    public List<DisplayCategoryBean> getDisplayCategoryList() {
        return displayCategoryList;
    }
}
