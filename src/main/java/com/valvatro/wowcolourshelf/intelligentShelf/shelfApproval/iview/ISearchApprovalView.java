/*
 * Receives success or failure of the store search and the store-code approval lookup.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.iview;

public interface ISearchApprovalView {

    void queryStoreBySearchRes(boolean isSuccess);

    void queryApprovalByCode(boolean isSuccess);
}
