/*
 * Groups a current and a previous ShelfInfoBean with three integers (status, fragment floor and
 * crop count) behind plain getters and setters. Each field starts as null or zero until set, and
 * no setter checks or changes its input.
 */
package com.valvatro.wowcolourshelf.eventBus;

import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfInfoBean;

public class ShelfSettingEvent {

    /**
     * The two beans are independent: setShelfInfoBean never touches preShelfInfoBean, which has
     * its own setter.
     */
    private ShelfInfoBean shelfInfoBean, preShelfInfoBean;
    private int status;

    private int fragmentFloor;
    private int cropNum;

    public void setShelfInfoBean( ShelfInfoBean shelfInfoBean ) {
        this.shelfInfoBean = shelfInfoBean;
    }

    public ShelfInfoBean getShelfInfoBean() {
        return this.shelfInfoBean;
    }

    public void setStatus( int status ) {
        this.status = status;
    }

    public int getStatus() {
        return this.status;
    }

    public int getFragmentFloor() {
        return fragmentFloor;
    }

    public void setFragmentFloor(int fragmentFloor) {
        this.fragmentFloor = fragmentFloor;
    }

    public void setCropNum(int cropNum) {
        this.cropNum = cropNum;
    }

    public int getCropNum() {
        return cropNum;
    }

    public void setPreShelfInfoBean(ShelfInfoBean preShelfInfoBean) {
        this.preShelfInfoBean = preShelfInfoBean;
    }

    public ShelfInfoBean getPreShelfInfoBean() {
        return preShelfInfoBean;
    }
}
