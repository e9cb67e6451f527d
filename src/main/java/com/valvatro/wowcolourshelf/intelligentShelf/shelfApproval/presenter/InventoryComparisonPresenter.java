/*
 * Declares no members; everything it offers comes from SPBasePresenter.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.presenter;

import com.valvatro.wowcolourshelf.base.SPBasePresenter;

public class InventoryComparisonPresenter extends SPBasePresenter {
}
