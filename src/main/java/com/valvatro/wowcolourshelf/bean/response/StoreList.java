/*
 * Store tree node: its children list holds nodes of the same type, so the tree can be any depth.
 */
package com.valvatro.wowcolourshelf.bean.response;

import java.util.List;

public class StoreList {

    public String id;
    public String parentId;
    public String name;
    public String level;
    public int storeSize;
    public String storeCode;
    public String storeName;

    public List<StoreList> children;
}
