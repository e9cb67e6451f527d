/*
 * Callbacks through which the class calibration screen receives the detail load result and the
 * approval-check result.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.iview;

public interface IClassCalibrationView {

    void getClassCalibrationRes(boolean isSuccess);

    void checkApprovalHasFinished(boolean isSuccess, boolean flag);

}
