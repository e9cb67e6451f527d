/*
 * Serializable pair of a code and a display name, with plain getters and setters and no checks, so
 * either value may be null or empty.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean;

import java.io.Serializable;

/**
 * IP 货架（shelfDisplay/ipList）
 */
public class ShelfIPBean implements Serializable {

    private String ipCode;
    private String ipName;

    public String getIpCode() {
        return ipCode;
    }

    public void setIpCode(String ipCode) {
        this.ipCode = ipCode;
    }

    public String getIpName() {
        return ipName;
    }

    public void setIpName(String ipName) {
        this.ipName = ipName;
    }
}
