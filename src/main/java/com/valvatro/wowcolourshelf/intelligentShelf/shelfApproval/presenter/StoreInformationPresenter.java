/*
 * Holds a store information bean and a shelf display bean for callers, using plain setters and
 * getters with no other logic or checks.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.presenter;

import com.valvatro.wowcolourshelf.base.SPBasePresenter;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.bean.StoreInfoBean;

public class StoreInformationPresenter extends SPBasePresenter {

    /**
     * Null until setStore is called; getStore returns the same reference.
     */
    private StoreInfoBean store;

    /**
     * Null until setShelfDisplay is called.
     */
    private ShelfDisplayBean shelfDisplay;

    public void setStore(StoreInfoBean store) {
        this.store = store;
    }

    public StoreInfoBean getStore() {
        return store;
    }

    public void setShelfDisplay(ShelfDisplayBean shelfDisplay) {
        this.shelfDisplay = shelfDisplay;
    }

    public ShelfDisplayBean getShelfDisplay() {
        return shelfDisplay;
    }
}
