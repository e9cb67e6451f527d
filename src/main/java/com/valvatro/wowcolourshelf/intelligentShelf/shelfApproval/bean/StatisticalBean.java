package com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.bean;

import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.DsBrandBean;

import java.io.Serializable;
import java.util.List;

/**
 * 陈列统计: one display class on one shelf, with its share in meters.
 */
public class StatisticalBean implements Serializable {

    public String key;//ipCode + shelfCode + displayCode, used to merge rows
    public String childBrandCode;//子品牌code
    public List<DsBrandBean> childBrandList;//子品牌

    private String shelfName;//货架名称
    private String shelfCode;//货架编号
    private String displayCode;//陈列类code
    private String displayName;//陈列类名称
    private double proportion;//米数/占比
    private double updateProportion;//增减
    private List<String> picUrlList;//陈列图片

    public String getShelfName() {
        return shelfName;
    }

    public void setShelfName(String shelfName) {
        this.shelfName = shelfName;
    }

    public String getShelfCode() {
        return shelfCode;
    }

    public void setShelfCode(String shelfCode) {
        this.shelfCode = shelfCode;
    }

    public String getDisplayCode() {
        return displayCode;
    }

    public void setDisplayCode(String displayCode) {
        this.displayCode = displayCode;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public double getProportion() {
        return proportion;
    }

    public void setProportion(double proportion) {
        this.proportion = proportion;
    }

    public double getUpdateProportion() {
        return updateProportion;
    }

    public void setUpdateProportion(double updateProportion) {
        this.updateProportion = updateProportion;
    }

    /**
     * The held list itself, so callers add pictures through it.
     */
    public List<String> getPicUrlList() {
        return picUrlList;
    }

    public void setPicUrlList(List<String> picUrlList) {
        this.picUrlList = picUrlList;
    }
}
