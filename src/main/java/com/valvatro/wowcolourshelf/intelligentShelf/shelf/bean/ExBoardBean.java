/*
 * Board with a code, a name and a list of PropStandardBean items; its name is what the board-name
 * lists in DisplayCategoryBean and DsBrandBean collect.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean;

import java.io.Serializable;
import java.util.List;

public class ExBoardBean implements Serializable {

    private String exBoardCode;
    private String exBoardName;
    /**
     * May be null when never set.
     */
    private List<PropStandardBean> exItemsList;

    public String getExBoardCode() {
        return exBoardCode;
    }

    public void setExBoardCode(String exBoardCode) {
        this.exBoardCode = exBoardCode;
    }

    public String getExBoardName() {
        return exBoardName;
    }

    public void setExBoardName(String exBoardName) {
        this.exBoardName = exBoardName;
    }

    public List<PropStandardBean> getExItemsList() {
        return exItemsList;
    }

    public void setExItemsList(List<PropStandardBean> exItemsList) {
        this.exItemsList = exItemsList;
    }
}
