/*
 * Per-store breakdowns of seven stock and sales measures. Each measure is a list of Value rows,
 * plus its total both as text and as a number.
 */
package com.valvatro.wowcolourshelf.qrcode.bean;

import java.io.Serializable;
import java.util.List;

public class RegionalDataBean implements Serializable {
  public List<Value> totalInvent;
  public String totalInventTotal;
  public int totalInventTotalNum;

  public List<Value> availInvent;
  public String availInventTotal;
  public int availInventTotalNum;

  public List<Value> inTranInvent;
  public String inTranInventTotal;
  public int inTranInventTotalNum;

  public List<Value> directInvent;
  public String directInventTotal;
  public int directInventTotalNum;

  public List<Value> turnOverDays;
  public String turnOverDaysTotal;
  public int turnOverDaysTotalNum;

  public List<Value> saleQty30d;
  public String saleQty30dTotal;
  public int saleQty30dTotalNum;

  public List<Value> saleAmt30d;
  public String saleAmt30dTotal;
  /**
   * This total is a double, while the other six totals are ints.
   */
  public double saleAmt30dTotalNum;

  /**
   * One store's entry, holding the value both as a number (default 0) and as text (default "0").
   */
  public static class Value implements Serializable {
    public String storeName = "";
    public String storeCode = "";
    public double valNum = 0;
    public String val = "0";

  }

}
