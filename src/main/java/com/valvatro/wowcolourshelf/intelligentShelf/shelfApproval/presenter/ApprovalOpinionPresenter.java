/*
 * Holds the approval log entries that the caller sets so the opinion view can read them back; it
 * makes no requests.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.presenter;

import com.valvatro.wowcolourshelf.base.SPBasePresenter;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.bean.ApprovalLogListBean;

import java.util.List;

public class ApprovalOpinionPresenter extends SPBasePresenter {
    /**
     * Null until setApprovalList is called.
     */
    List<ApprovalLogListBean> approvalList;

    public List<ApprovalLogListBean> getApprovalList() {
        return approvalList;
    }

    public void setApprovalList(List<ApprovalLogListBean> approvalList) {
        this.approvalList = approvalList;
    }
}
