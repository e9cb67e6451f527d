/*
 * Response holder made of two lists: factor rows keyed by shelf and meter rows keyed by store and
 * display. Field names are snake_case and every value is kept as a String. The only writable row
 * values are a MeterBean's meters text and turnDays.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean;

import java.util.List;

public class ConversionFactorRespBean {

    /**
     * Public and unchecked; either list stays null unless it is filled, so callers must handle
     * null as well as empty.
     */
    public List<FactorBean> factorList;
    public List<MeterBean> meterList;

    public List<FactorBean> getFactorList() {
        return factorList;
    }

    public List<MeterBean> getMeterList() {
        return meterList;
    }

    /**
     * Per-shelf row exposing only getters; its private fields can only be filled from outside by
     * reflection.
     */
    public static class FactorBean {

        private String ds;
        private String shelf_code;
        private String shelf_name;
        private String exchange_zd;

        public String getDs() {
            return ds;
        }

        public String getShelf_code() {
            return shelf_code;
        }

        public String getShelf_name() {
            return shelf_name;
        }

        public String getExchange_zd() {
            return exchange_zd;
        }
    }

    /**
     * Per-display row for a store. Stock quantity and meters are strings, so callers parse them
     * for any arithmetic. turnDays and the meters value can be set after loading, for example to
     * attach computed turnover days to each row.
     */
    public static class MeterBean {

        private String ds;
        private String store_code;
        private String display_code;
        private String display_cate_stock_qty;
        private String display_name;
        private String display_cate_stock_meters_zd;
        public String turnDays;

        public String getTurnDays() {
            return turnDays;
        }

        public void setTurnDays(String turnDays) {
            this.turnDays = turnDays;
        }

        public void setDisplay_cate_stock_meters_zd(String display_cate_stock_meters_zd) {
            this.display_cate_stock_meters_zd = display_cate_stock_meters_zd;
        }

        public String getDisplay_cate_stock_meters_zd() {
            return display_cate_stock_meters_zd;
        }

        public String getDisplay_cate_stock_qty() {
            return display_cate_stock_qty;
        }

        public String getDisplay_code() {
            return display_code;
        }

        public String getDisplay_name() {
            return display_name;
        }

        public String getDs() {
            return ds;
        }

        public String getStore_code() {
            return store_code;
        }
    }
}
