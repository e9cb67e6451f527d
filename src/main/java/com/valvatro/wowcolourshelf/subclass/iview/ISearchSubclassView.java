/*
 * Callbacks reporting whether the store search and approval lookup succeeded.
 */
package com.valvatro.wowcolourshelf.subclass.iview;

public interface ISearchSubclassView {

    void queryStoreBySearchRes(boolean isSuccess);

    void queryApprovalByCode(boolean isSuccess);
}
