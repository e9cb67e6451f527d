/*
 * Lists shelf operations, each with an int type and a display name; NULLDISPLAY uses 88 while the
 * others run from 1 to 3.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean;

public  enum  ShelfOperationEnum {
    NULLDISPLAY(88,"空货架"),
    NEWSHELF(1,"新建"),
    MODIFYSHELF(2,"修改"),
    CROPSHELF(3,"复制");

    private int type;
    private String operationName;

    ShelfOperationEnum(int type, String operationName) {
        this.type = type;
        this.operationName = operationName;
    }

    public int getType() {
        return type;
    }

    public String getOperationName() {
        return operationName;
    }
}
