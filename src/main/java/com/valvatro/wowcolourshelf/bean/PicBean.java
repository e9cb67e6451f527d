/*
 * Holds one picture entry: its network address, local file path, title and a selection flag, each
 * with a plain getter and setter. Implementing Serializable lets Java serialization write
 * instances, for example into an Android Bundle or Intent extra.
 */
package com.valvatro.wowcolourshelf.bean;

import java.io.Serializable;

public class PicBean implements Serializable {

    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    private String picUrl;//网络地址
    private String picLocalPath;//本地地址

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPicLocalPath() {
        return picLocalPath;
    }

    public void setPicLocalPath(String picLocalPath) {
        this.picLocalPath = picLocalPath;
    }

    private String title;//标题

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
