package com.valvatro.wowcolourshelf.subclass.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of subclass feedback entries (scFeedback/getList).
 */
public class SubclassFeedbackListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One feedback entry of a store. Search results of goodsQuery/getStoreListByParam and the
     * search history use the same bean with only storeCode/storeName set.
     */
    public static class DataBean implements Serializable {
        private String scFeedbackId;
        private String title;
        private String actionDate;
        private String dateTitle;
        private String storeTitle;
        private String storeCode;
        private String storeName;
        /**
         * 0 未提报, 1 已过期, 2 已保存, 3 已提报, 4 已反馈
         */
        private int editStatus;

        public String getScFeedbackId() {
            return scFeedbackId;
        }

        public String getTitle() {
            return title;
        }

        public String getActionDate() {
            return actionDate;
        }

        public String getDateTitle() {
            return dateTitle;
        }

        public String getStoreTitle() {
            return storeTitle;
        }

        public String getStoreCode() {
            return storeCode;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public int getEditStatus() {
            return editStatus;
        }
    }
}
