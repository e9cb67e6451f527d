/*
 * Child brand with a code, a name and its own list of boards. getChildExBoardStrList flattens
 * those boards into their names, the same way DisplayCategoryBean does with its board list.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean;

import com.valvatro.minisolibrary.utils.ListUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DsBrandBean implements Serializable {

    private String childBrandCode;
    private String childBrandName;
    private List<ExBoardBean> exBoardList;

    public String getChildBrandCode() {
        return childBrandCode;
    }

    public void setChildBrandCode(String childBrandCode) {
        this.childBrandCode = childBrandCode;
    }

    public String getChildBrandName() {
        return childBrandName;
    }

    public void setChildBrandName(String childBrandName) {
        this.childBrandName = childBrandName;
    }

    public List<ExBoardBean> getExBoardList() {
        return exBoardList;
    }

    public void setExBoardList(List<ExBoardBean> exBoardList) {
        this.exBoardList = exBoardList;
    }

    /**
     * Returns a new list each call, in board order, and empty when exBoardList is null or empty;
     * callers can therefore bind the result without a null check.
     */
    public List<String> getChildExBoardStrList() {
        List<String> strings = new ArrayList<>();
        if (!ListUtils.isEmptyList(exBoardList)) {
            for (ExBoardBean exBoardBean : exBoardList) {
                strings.add(exBoardBean.getExBoardName());
            }
        }
        return strings;
    }
}
