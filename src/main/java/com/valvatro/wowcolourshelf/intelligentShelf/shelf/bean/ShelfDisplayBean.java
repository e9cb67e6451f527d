/*
 * Holds one display area of a store's shelf layout for data binding. It carries the area's
 * dimensions, approval and action metadata, its child shelves, a stock comparison list and
 * per-type shelf counts. Only getShelfDetailList is marked @Bindable, and none of the setters here
 * call notifyPropertyChanged, so bound views refresh only when a notification is raised outside
 * this class. Serializing the bean with Java serialization also requires the ShelfInfoBean and
 * StockCompareBean element types to be serializable.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.io.Serializable;
import java.util.List;

/**
 * 货架
 */

public class ShelfDisplayBean extends BaseObservable implements Serializable {

    /**
     * The two key constants are distinct, so a current bean and a source bean can be stored in one
     * key-value container without one overwriting the other.
     */
    public static final String KEY_SHELFDISPLAYBEAN = "key_ShelfDisplayBean";
    public static final String KEY_SOURCE_SHELFDISPLAYBEAN = "key_Source_ShelfDisplayBean";

    /**
     * Reference fields start as null and numeric fields start as 0 until they are set, so 0 for
     * length or width can also mean the value was never assigned.
     */
    private String storeName;//门店名称
    private String parentId;//父货架id
    private double length;//长度
    private double width;//货架深度
    private String storeCode;//门店code
    /**
     * An int code whose values are assigned by callers; the bean does not validate or interpret
     * it, and the same holds for actionType and isCopy.
     */
    private int approvalStatus;//审核状态
    private String title;//区域名称
    private int floorNum;//层数
    private int maxFloor;//最大层数
    private String shelfDisplayId;//区域ID
    private String actionDate;//动作日期
    private int actionType;//动作类型
    private List<ShelfInfoBean> shelfDetailList;//货架详情
    private List<StockCompareBean> stockCompareList;//库存对比list
    private int isCopy;//是否是复制出来的布局
    private double sideShelfHeight;// 边墙层板高度
    private int spaceBoxNum;//太空箱数量
    /**
     * Picture URL list with no default, so it stays null unless setFlatPicUrlList is called.
     */
    private List<String> flatPicUrlList;
    private String calibrationDate;//矫正动作日期

    //货架数量统计
    private int t01ShelfNum; // T-01货架数量
    private int t02ShelfNum; // T-02货架数量
    private int t03ShelfNum; // T-03货架数量
    private int t04ShelfNum; // T-04货架数量
    private int t05ShelfNum; // T-05货架数量
    private int w06ShelfNum; // W-06货架数量

    public String getActionDate() {
        return actionDate;
    }

    public List<StockCompareBean> getStockCompareList() {
        return stockCompareList;
    }

    public void setStockCompareList(List<StockCompareBean> stockCompareList) {
        this.stockCompareList = stockCompareList;
    }

    public void setActionDate(String actionDate) {
        this.actionDate = actionDate;
    }

    public int getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(int approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public void setLength(double length) {
        this.length = length;
    }

    public double getLength() {
        return length;
    }

    /**
     * Replaces the list reference without raising a binding notification, so views bound to
     * shelfDetailList keep showing the old list until a notification for that property is sent.
     */
    public void setShelfDetailList(List<ShelfInfoBean> shelfDetailList) {
        this.shelfDetailList = shelfDetailList;
    }

    @Bindable
    public List<ShelfInfoBean> getShelfDetailList() {
        return shelfDetailList;
    }

    public void setShelfDisplayId(String shelfDisplayId) {
        this.shelfDisplayId = shelfDisplayId;
    }

    public String getShelfDisplayId() {
        return shelfDisplayId;
    }

    public void setSideShelfHeight(double sideShelfHeight) {
        this.sideShelfHeight = sideShelfHeight;
    }

    public double getSideShelfHeight() {
        return sideShelfHeight;
    }

    public void setSpaceBoxNum(int spaceBoxNum) {
        this.spaceBoxNum = spaceBoxNum;
    }

    public int getSpaceBoxNum() {
        return spaceBoxNum;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public double getWidth() {
        return width;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public int getActionType() {
        return actionType;
    }

    public int getFloorNum() {
        return floorNum;
    }

    public void setFloorNum(int floorNum) {
        this.floorNum = floorNum;
    }

    public int getMaxFloor() {
        return maxFloor;
    }

    public void setMaxFloor(int maxFloor) {
        this.maxFloor = maxFloor;
    }

    public int getIsCopy() {
        return isCopy;
    }

    public void setIsCopy(int isCopy) {
        this.isCopy = isCopy;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getParentId() {
        return parentId;
    }

    public String getCalibrationDate() {
        return calibrationDate;
    }

    public void setCalibrationDate(String calibrationDate) {
        this.calibrationDate = calibrationDate;
    }

    /**
     * Returns the stored reference, which is null if no list was ever set.
     */
    public List<String> getFlatPicUrlList() {
        return flatPicUrlList;
    }

    public void setFlatPicUrlList(List<String> flatPicUrlList) {
        this.flatPicUrlList = flatPicUrlList;
    }


    /**
     * The count getters and setters store and return values unchanged, so negative or stale counts
     * pass through without any check.
     */
    public int getT01ShelfNum() {
        return t01ShelfNum;
    }

    public void setT01ShelfNum(int t01ShelfNum) {
        this.t01ShelfNum = t01ShelfNum;
    }

    public int getT02ShelfNum() {
        return t02ShelfNum;
    }

    public void setT02ShelfNum(int t02ShelfNum) {
        this.t02ShelfNum = t02ShelfNum;
    }

    public int getT03ShelfNum() {
        return t03ShelfNum;
    }

    public void setT03ShelfNum(int t03ShelfNum) {
        this.t03ShelfNum = t03ShelfNum;
    }

    public int getT04ShelfNum() {
        return t04ShelfNum;
    }

    public void setT04ShelfNum(int t04ShelfNum) {
        this.t04ShelfNum = t04ShelfNum;
    }

    public int getT05ShelfNum() {
        return t05ShelfNum;
    }

    public void setT05ShelfNum(int t05ShelfNum) {
        this.t05ShelfNum = t05ShelfNum;
    }

    public int getW06ShelfNum() {
        return w06ShelfNum;
    }

    public void setW06ShelfNum(int w06ShelfNum) {
        this.w06ShelfNum = w06ShelfNum;
    }
}
