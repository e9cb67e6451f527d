/*
 * Holds one ShelfDisplayBean; the public field and the plain getter and setter all read and write
 * that same reference.
 */
package com.valvatro.wowcolourshelf.eventBus;

import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfDisplayBean;

public class ShelfDisplaySettingEvent {

    public ShelfDisplayBean shelfDisplayBean;

    public void setShelfDisplayBean( ShelfDisplayBean shelfDisplayBean ) {
        this.shelfDisplayBean = shelfDisplayBean;
    }

    public ShelfDisplayBean getShelfDisplayBean() {
        return shelfDisplayBean;
    }
}
