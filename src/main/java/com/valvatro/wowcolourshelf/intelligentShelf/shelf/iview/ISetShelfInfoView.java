/*
 * Callbacks for the shelf and display-category load results, plus the proportion-editing flag that
 * the presenter reads when saving.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.iview;

public interface ISetShelfInfoView {

    void getShelfList(boolean isSuccess);

    void getDisplayList(boolean isSuccess);

    void refreshBrandByDs(boolean isSuccess);

    boolean isEditProportion();

}
