/*
 * Callbacks for loading shelf display info, reporting save results with error text, and showing
 * the commit dialog.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.iview;

public interface IStoreShelfApply {

    void getShelfDisplayInfo(boolean isSuccess);

    void saveShelfDsRes(boolean isSuccess, String errorMessage);

    void showCommitDialog();
}
