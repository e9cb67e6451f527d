/*
 * Integer ids for data-binding property names, from 0 for _all up to 37 for storeCode.
 * DataBinderMapperImpl.InnerBrLookup maps the same numbers back to these names, so
 * convertBrIdToString(19) returns "storeName".
 */
package com.valvatro.wowcolourshelf;

public class BR {
  /**
   * Id 0 stands for every property at once rather than one named property.
   */
  public static final int _all = 0;
  public static final int handleBy = 1;
  public static final int shelfDisplayBean = 2;
  public static final int country = 3;
  public static final int city = 4;
  public static final int codeAName = 5;
  public static final int displayName = 6;
  public static final int spaceBoxNum = 7;
  public static final int listener = 8;
  public static final int updatedDate = 9;
  public static final int statisticsList = 10;
  public static final int shelfName = 11;
  public static final int detailBean = 12;
  public static final int picUrlList = 13;
  public static final int province = 14;
  public static final int shelfDisplayId = 15;
  public static final int cPC = 16;
  public static final int handleDate = 17;
  public static final int secondArea = 18;
  public static final int storeName = 19;
  public static final int logId = 20;
  public static final int shelfDisplay = 21;
  public static final int addShelfStatus = 22;
  public static final int approvalStatus = 23;
  public static final int approvalLogList = 24;
  public static final int quantity = 25;
  public static final int presenter = 26;
  public static final int isDelete = 27;
  public static final int store = 28;
  public static final int receiveBy = 29;
  public static final int message = 30;
  public static final int shelfDetailList = 31;
  public static final int createdDate = 32;
  public static final int firstArea = 33;
  public static final int goodInfoBean = 34;
  public static final int sideShelfHeight = 35;
  public static final int comment = 36;
  /**
   * 37 is the highest id; each id added here also needs a name in InnerBrLookup.
   */
  public static final int storeCode = 37;
}
