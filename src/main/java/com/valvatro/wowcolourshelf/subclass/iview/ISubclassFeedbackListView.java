package com.valvatro.wowcolourshelf.subclass.iview;

import com.valvatro.wowcolourshelf.subclass.bean.SubclassFeedbackListBean;

import java.util.List;

/**
 * isFirst asks the view to show dataList as a new list; false only ends the loading state.
 */
public interface ISubclassFeedbackListView {
    void getListSuccessfully(boolean isFirst, List<SubclassFeedbackListBean.DataBean> dataList);
}
