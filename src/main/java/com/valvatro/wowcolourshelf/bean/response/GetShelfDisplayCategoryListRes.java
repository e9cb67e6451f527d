/*
 * Response body that pairs a list of shelves with a list of display categories. Both lists are
 * plain fields stored and returned by reference with no copying or null checks, so callers get
 * back exactly the lists that were set.
 */
package com.valvatro.wowcolourshelf.bean.response;

import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.DisplayCategoryBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfInfoBean;

import java.util.List;

public class GetShelfDisplayCategoryListRes {

    private List<ShelfInfoBean> shelfList;
    private List<DisplayCategoryBean> displayCategoryList;

    public List<ShelfInfoBean> getShelfList() {
        return shelfList;
    }

    public void setShelfList(List<ShelfInfoBean> shelfList) {
        this.shelfList = shelfList;
    }

    public List<DisplayCategoryBean> getDisplayCategoryList() {
        return displayCategoryList;
    }

    public void setDisplayCategoryList(List<DisplayCategoryBean> displayCategoryList) {
        this.displayCategoryList = displayCategoryList;
    }
}
