/*
 * Serializable holder for a display's code and name with a quantity, a sku value and an inventory
 * string, exposed through plain getters and setters.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean;

import java.io.Serializable;

public class CalibrationBean implements Serializable {

    /**
     * quantity and sku are doubles while inventory is kept as text, so any numeric use of
     * inventory has to parse it first.
     */
    private double quantity;
    private double sku;
    private String displayCode;
    private String displayName;
    private String inventory;

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public double getSku() {
        return sku;
    }

    public void setSku(double sku) {
        this.sku = sku;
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

    public String getInventory() {
        return inventory;
    }

    public void setInventory(String inventory) {
        this.inventory = inventory;
    }
}
