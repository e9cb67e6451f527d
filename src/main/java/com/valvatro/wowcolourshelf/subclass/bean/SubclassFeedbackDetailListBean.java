package com.valvatro.wowcolourshelf.subclass.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The three subclass lists of one feedback entry (scFeedback/editDetail), with their limits. The
 * list getters never return null, so callers may add to them.
 */
public class SubclassFeedbackDetailListBean implements Serializable {

    private String title;
    private int needMaxCount;
    private int unNeedMaxCount;
    private int unNeedFutureMaxCount;
    private List<ListBean> scNeedList;
    private List<ListBean> scUnNeedList;
    private List<ListBean> scUnNeedFutureList;
    /**
     * Client side only: which list the select screen edits (1 need, 2 unneed, 3 unneed future).
     */
    private int actionType;

    public String getTitle() {
        return title;
    }

    public int getNeedMaxCount() {
        return needMaxCount;
    }

    public int getUnNeedMaxCount() {
        return unNeedMaxCount;
    }

    public int getUnNeedFutureMaxCount() {
        return unNeedFutureMaxCount;
    }

    public List<ListBean> getScNeedList() {
        if (scNeedList == null) scNeedList = new ArrayList<>();
        return scNeedList;
    }

    public List<ListBean> getScUnNeedList() {
        if (scUnNeedList == null) scUnNeedList = new ArrayList<>();
        return scUnNeedList;
    }

    public List<ListBean> getScUnNeedFutureList() {
        if (scUnNeedFutureList == null) scUnNeedFutureList = new ArrayList<>();
        return scUnNeedFutureList;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    /**
     * One subclass (small category).
     */
    public static class ListBean implements Serializable {
        private String smallCategoryCode;
        private String smallCategoryName;

        public String getSmallCategoryCode() {
            return smallCategoryCode;
        }

        public String getSmallCategoryName() {
            return smallCategoryName;
        }
    }
}
