/*
 * Serializable detail record for one goods item at a store. Every scalar value is a public String
 * that starts empty, and four BillInfoBean references carry bill records that have no default.
 */
package com.valvatro.wowcolourshelf.qrcode.bean;

import java.io.Serializable;

public class GoodsDetailBean implements Serializable {
  /**
   * The empty defaults make unset fields read "" rather than null, unless something assigns null.
   */
  public String goodsCode = "";
  public String displayCode = "";
  public String displayName = "";
  public String goodsName = "";
  public String storeCode = "";
  /**
   * Kept apart from storeCode, so the selected store and the record's own store can differ.
   */
  public String selectStoreCode = "";
  public String storeName = "";
  public String barCode = "";
  public String scCode = "";
  public String scName = "";
  public String picUrl = "";
  public String retailPrice = "";
  public String groupPriceAmount = "";
  public String groupPriceQuantity = "";
  public String turnoverDays = "";
  public String saleQty30d = "";
  public String saleAmt30d = "";
  public String stockSaleRate = "";
  public String availableInvent = "";
  public String inTransitInvent = "";
  public String directPurchaseInvent = "";
  public String skuSaleRank = "";
  public String totalInvent = "";
  public String warehouseInvent = "";
  /**
   * Holds text despite the type-like name.
   */
  public String GoodsInfoDTO = "";
  public String childBrandName = "";
  public String childBrandCode = "";
  public String lifecycle = "";

  /**
   * These four start null until assigned.
   */
  public BillInfoBean lastTP;
  public BillInfoBean lastZP;
  public BillInfoBean lastSH;
  public BillInfoBean lastFH;

}
