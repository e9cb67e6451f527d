/*
 * Holds one approval step as read-only strings: the action, the opinion, the handling time and the
 * handler. It has getters only, so code here can only read it.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.bean;

import java.io.Serializable;

/**
 * 审批记录
 */
public class ApprovalLogListBean implements Serializable {

    private String message;//审批动作
    private String comment;//审批意见
    private String handleDate;//处理时间
    private String receiveBy;//处理人

    public String getMessage() {
        return message;
    }

    public String getComment() {
        return comment;
    }

    public String getHandleDate() {
        return handleDate;
    }

    public String getReceiveBy() {
        return receiveBy;
    }
}
