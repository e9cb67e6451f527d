/*
 * Serializable display category carrying quantity bounds, an area proportion and nested
 * small-category, board and child-brand lists. Helper methods flatten the child-brand and board
 * lists into name lists and filter a list by name. cloneBean copies a bean through a JSON string.
 * HoldPlateEnum.getHoldPlate builds instances of this class with type 2 and fixed bounds.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean;

import com.valvatro.minisolibrary.utils.GsonUtil;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.wowcolourshelf.subclass.bean.SubclassFeedbackDetailListBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DisplayCategoryBean implements Serializable {

    /**
     * HoldPlateEnum.getHoldPlate sets this to 2.
     */
    private int type;
    private String bigCategoryCode;
    private String displayCode;
    private String displayName;
    private String createdDate;
    private String updatedDate;
    private int isDelete;
    private int quantity;
    /**
     * minQuantity, maxQuantity and stepQuantity bound the quantity value; a hold plate uses a
     * minimum of 0, a step of 1 and a maximum of 1 or 2.
     */
    private int minQuantity;
    private int maxQuantity;
    private int stepQuantity;
    /**
     * Upper limit for proportion; a hold plate gets 1 or 0.3 depending on its tag.
     */
    private double maxProportion;
    public String childBrandName;
    private double proportion;//面积占比
    /**
     * Integer flag, not a boolean; getHoldPlate sets it to 0.
     */
    private int editProportion;// 是否可以修改面积占比
    private List<SmallCategoryBean> scList;
    private List<ExBoardBean> exBoardList; //展板
    private List<DsBrandBean> childBrandList; //子品牌
    private List<SubclassFeedbackDetailListBean.ListBean> smallCategoryList;
    private boolean isDistinguish;
    private String childBrandCode;
    private String exBoardCode;
    /**
     * Its accessors are named isBrand and setBrand, yet they return and take an int.
     */
    private int isBrand;


    public void setDisplayCode(String displayCode) {
        this.displayCode = displayCode;
    }

    public String getDisplayCode() {
        return displayCode;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBigCategoryCode() {
        return bigCategoryCode;
    }

    public void setBigCategoryCode(String bigCategoryCode) {
        this.bigCategoryCode = bigCategoryCode;
    }

    public int getMinQuantity() {
        return minQuantity;
    }

    public void setMinQuantity(int minQuantity) {
        this.minQuantity = minQuantity;
    }

    public int getMaxQuantity() {
        return maxQuantity;
    }

    public void setMaxQuantity(int maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    public int getStepQuantity() {
        return stepQuantity;
    }

    public void setStepQuantity(int stepQuantity) {
        this.stepQuantity = stepQuantity;
    }

    public double getMaxProportion() {
        return maxProportion;
    }

    public void setMaxProportion(double maxProportion) {
        this.maxProportion = maxProportion;
    }

    public void setProportion(double proportion) {
        this.proportion = proportion;
    }

    public double getProportion() {
        return proportion;
    }

    public List<SmallCategoryBean> getScList() {
        return scList;
    }

    public void setScList(List<SmallCategoryBean> scList) {
        this.scList = scList;
    }

    public int getEditProportion() {
        return editProportion;
    }

    public void setEditProportion(int editProportion) {
        this.editProportion = editProportion;
    }

    public List<SubclassFeedbackDetailListBean.ListBean> getSmallCategoryList() {
        return smallCategoryList;
    }

    public void setSmallCategoryList(List<SubclassFeedbackDetailListBean.ListBean> smallCategoryList) {
        this.smallCategoryList = smallCategoryList;
    }

    public void setDistinguish(boolean distinguish) {
        isDistinguish = distinguish;
    }

    public boolean isDistinguish() {
        return isDistinguish;
    }

    public List<DsBrandBean> getChildBrandList() {
        return childBrandList;
    }

    public void setChildBrandList(List<DsBrandBean> childBrandList) {
        this.childBrandList = childBrandList;
    }

    public String getChildBrandCode() {
        return childBrandCode;
    }

    public void setChildBrandCode(String childBrandCode) {
        this.childBrandCode = childBrandCode;
    }

    public String getExBoardCode() {
        return exBoardCode;
    }

    public void setExBoardCode(String exBoardCode) {
        this.exBoardCode = exBoardCode;
    }

    public int isBrand() {
        return isBrand;
    }

    public void setBrand(int brand) {
        isBrand = brand;
    }

    public List<ExBoardBean> getExBoardList() {
        return exBoardList;
    }

    public void setExBoardList(List<ExBoardBean> exBoardList) {
        this.exBoardList = exBoardList;
    }

    /**
     * Returns a new list each call, in childBrandList order; it is empty when childBrandList is
     * null or empty, and a brand with a null name adds a null entry.
     */
    public List<String> getChildBrandStrList() {
        List<String> strings = new ArrayList<>();
        if (!ListUtils.isEmptyList(childBrandList)) {
            for (DsBrandBean dsBrandBean : childBrandList) {
                strings.add(dsBrandBean.getChildBrandName());
            }
        }
        return strings;
    }

    /**
     * Same flattening as getChildBrandStrList, applied to board names.
     */
    public List<String> getChildExBoardStrList() {
        List<String> strings = new ArrayList<>();
        if (!ListUtils.isEmptyList(exBoardList)) {
            for (ExBoardBean exBoardBean : exBoardList) {
                strings.add(exBoardBean.getExBoardName());
            }
        }
        return strings;
    }

    /**
     * Returns a new list holding matching beans in their input order, using a case-sensitive
     * substring match on displayName. An empty key matches every name, and a null key or null
     * displayName throws NullPointerException.
     */
    public static List<DisplayCategoryBean> search(String key, List<DisplayCategoryBean> displayCategoryBeans) {
        List<DisplayCategoryBean> list = new ArrayList<>();
        if (!ListUtils.isEmptyList(displayCategoryBeans)) {
            // match the key literally, not as a regular expression
            Pattern pattern = Pattern.compile(Pattern.quote(key));
            for (int index = 0; index < displayCategoryBeans.size(); index++) {
                Matcher matcher = pattern.matcher(displayCategoryBeans.get(index).getDisplayName());
                if (matcher.find()) {
                    list.add(displayCategoryBeans.get(index));
                }
            }
        }
        return list;
    }

    /**
     * Serialises this bean to JSON and parses it back, so the copy's nested lists are rebuilt from
     * the text rather than shared with this bean.
     */
    public DisplayCategoryBean cloneBean() {
        String json = GsonUtil.getJson(this);
        DisplayCategoryBean bean = GsonUtil.getGsonObject(json, DisplayCategoryBean.class);
        return bean;
    }
}
