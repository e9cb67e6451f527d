/*
 * Callbacks through which the detail presenter reports detail loading, approve and reject results,
 * Excel creation or download, and image saves.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.iview;

public interface IShelfApprovalDetailView {
    void getDetailRes(boolean isSuccess);

    void passApproval(boolean isSuccess);

    void noPassApproval(boolean isSuccess);

    void createShelfExcelRes(String path);

    void getExcelURLRes(boolean isSuccess);

    void saveImg2localRes(boolean isSuccess);
}
