/*
 * Read-only holder for a push count and a device token; it has no setters.
 */
package com.valvatro.wowcolourshelf.mainpage.bean;

public class PushInfomationBean {
    private int count;
    private String devToken;

    public int getCount() {
        return count;
    }

    public String getDevToken() {
        return devToken;
    }
}
