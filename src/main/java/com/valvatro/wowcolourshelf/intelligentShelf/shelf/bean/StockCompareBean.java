/*
 * Carries one stock comparison record for a display on a shelf. It holds the shelf and display it
 * belongs to, stock and submitted metre values, stock quantity, turnover days, comparison status,
 * fixed amount, a delete flag and created and updated dates. Every field is public and also has a
 * getter and setter, so callers may use either way; the class has no logic of its own. It
 * implements Serializable, and all its fields are strings or ints.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean;

import java.io.Serializable;

public class StockCompareBean implements Serializable {

    /**
     * Dates are kept as plain strings and never parsed here, so their format is whatever was
     * supplied when the bean was filled.
     */
    public String createdDate;
    public String displayCode;//陈列id
    public String displayName;
    /**
     * This is an int rather than a boolean, so any value stored here is passed through unchanged;
     * no check limits it to 0 or 1.
     */
    public int isDelete;
    public String updatedDate;
    public String shelfCode;
    public String shelfDisplayId;
    public String shelfName;
    public String stockCompareId;
    /**
     * The metre and quantity values are stored as strings, not numbers. Any arithmetic or
     * comparison on them needs parsing first, and the caller must deal with null or empty values.
     */
    public String stockMeter;
    public String stockQuantity;
    public String submitMeter;
    /**
     * Also a string, so it is not parsed or checked for range here.
     */
    public String turnoverDays;//库销天数变更
    /**
     * This is a plain int with no checks, so it defaults to 0 until set.
     */
    public int compareStatus
            ;//对比状态
    /**
     * An int that defaults to 0 when never set, and any value is accepted by the setter.
     */
    public int fixedAmount;//固定陈列品


    public int getFixedAmount() {
        return fixedAmount;
    }

    public void setFixedAmount(int fixedAmount) {
        this.fixedAmount = fixedAmount;
    }

    public String getTurnoverDays() {
        return turnoverDays;
    }

    public void setTurnoverDays(String turnoverDays) {
        this.turnoverDays = turnoverDays;
    }

    public int getCompareStatus() {
        return compareStatus;
    }

    public void setCompareStatus(int compareStatus) {
        this.compareStatus = compareStatus;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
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

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public String getShelfCode() {
        return shelfCode;
    }

    public void setShelfCode(String shelfCode) {
        this.shelfCode = shelfCode;
    }

    public String getShelfDisplayId() {
        return shelfDisplayId;
    }

    public void setShelfDisplayId(String shelfDisplayId) {
        this.shelfDisplayId = shelfDisplayId;
    }

    public String getShelfName() {
        return shelfName;
    }

    public void setShelfName(String shelfName) {
        this.shelfName = shelfName;
    }

    public String getStockCompareId() {
        return stockCompareId;
    }

    public void setStockCompareId(String stockCompareId) {
        this.stockCompareId = stockCompareId;
    }

    public String getStockMeter() {
        return stockMeter;
    }

    public void setStockMeter(String stockMeter) {
        this.stockMeter = stockMeter;
    }

    public String getStockQuantity() {
        return stockQuantity;
    }

    public void setStockQuantity(String stockQuantity) {
        this.stockQuantity = stockQuantity;
    }

    public String getSubmitMeter() {
        return submitMeter;
    }

    public void setSubmitMeter(String submitMeter) {
        this.submitMeter = submitMeter;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }
}
