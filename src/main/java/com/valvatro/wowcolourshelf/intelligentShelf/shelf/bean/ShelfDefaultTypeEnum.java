/*
 * Enumerates three shelf default types keyed by an int, and adds a lookup from that int back to
 * the constant.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean;

/**
 * 货架默认类型
 */
public enum ShelfDefaultTypeEnum {
    TYPE_MINISO(1, "MINISO"),
    TYPE_NOME(2, "NOME"),
    TYPE_COMPETITION(3, "竞品NǑME");

    private int type;
    private String value;


    ShelfDefaultTypeEnum(int type, String value) {
        this.type = type;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    /**
     * Returns null only for a null argument. Any unmatched value falls back to TYPE_MINISO, so
     * getEnum(5) gives TYPE_MINISO and callers cannot tell it apart from getEnum(1).
     */
    public static ShelfDefaultTypeEnum getEnum(Integer type) {
        if (type == null) {
            return null;
        }
        if (type == TYPE_MINISO.type) {
            return TYPE_MINISO;
        }
        if (type == TYPE_NOME.type) {
            return TYPE_NOME;
        }
        if (type == TYPE_COMPETITION.type) {
            return TYPE_COMPETITION;
        }
        return TYPE_MINISO;
    }
}
