package com.valvatro.wowcolourshelf.subclass.bean;

import com.valvatro.minisolibrary.base.BaseBean;

import java.util.List;

/**
 * Reply of scFeedback/feedbackList: the subclasses of one list of a fed-back entry, each with the
 * feedback given on it.
 */
public class FeedBackPageResp extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String smallCategoryName;
        private String feedback;

        public String getSmallCategoryName() {
            return smallCategoryName;
        }

        public String getFeedback() {
            return feedback;
        }
    }
}
