/*
 * Receives the outcome of each approval list page request from its presenter.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.iview;

public interface IApprovalListView {
    void getApprovalListRes(boolean isSuccess);
}
