/*
 * Response holding the big categories and the secondShelfList entries as public fields, with no
 * accessors.
 */
package com.valvatro.wowcolourshelf.bean.response;

import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.BigCategoryBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.DisplayCategoryBean;

import java.util.List;

public class ShelfDisplayListRes {
    public List<BigCategoryBean> bigCategoryList;

    public List<DisplayCategoryBean> secondShelfList;
}
