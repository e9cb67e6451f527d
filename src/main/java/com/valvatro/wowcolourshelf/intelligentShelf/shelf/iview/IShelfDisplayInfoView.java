/*
 * Callbacks for loading shelf display lists, relaunching a display by id, and the outcomes of
 * deleting or revoking approval for the item at a list position.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.iview;

public interface IShelfDisplayInfoView {

    void getShelfDisplayListRes(boolean isSuccess);

    void relaunchShelfDisplay(String shelfDisplayId);

    void deleteShelfInfo(boolean isSuccess, int position);

    void revokeApprovalProcess(boolean isSuccess, int position);

    void checkApprovalHasFinished(boolean isSuccess, boolean flag);

}
