/*
 * Serializable so ViewImageActivity can pass a list of these through an Intent; the viewer loads
 * picUrl on each page and shows displayName as the title.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean;

import java.io.Serializable;
import java.util.List;

public class DisplayStandardBean implements Serializable {
    public String picUrl;
    public String standardCode;
    public List<String> picUrlList;
    public String displayName;
    public String displayCode;
    public String shelfCode;
    public String childBrandCode;
    public String childBrandName;
}
