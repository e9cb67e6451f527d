/*
 * Maps a shelf code string to a display name and four colour resource ids: fill and line colours
 * for the normal and the highlighted state. getShelfColorEnum picks the constant by exact code
 * match. The constant fields are public and not final, so callers read them directly.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean;

import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.wowcolourshelf.R;

public enum ShelfPlanEnum {
    DEFAULT("","其它货架",R.color.cl_e687d8c6,R.color.cl_e65ecab2,R.color.cl_e6c9f3ea,R.color.cl_e65ecab2),
    END_FRAME("16","端架",R.color.cl_e6b1a6e1,R.color.cl_e69687d5,R.color.cl_e6e2dbfd,R.color.cl_e69687d5),
    CENTRAL_ISLAND_SHELF("02","中岛货架",R.color.cl_e6f1a0a2,R.color.cl_e6ec7b7e,R.color.cl_e6fddbdc,R.color.cl_e6ec7b7e),
    CASHIER("00","收银台",R.color.cl_e6f4cb8c,R.color.cl_e6e9b463,R.color.cl_e6ffeaca,R.color.cl_e6e9b463),
    SIDE_SHELF("01","边场货架",R.color.cl_e68ac6fb,R.color.cl_e671bafa,R.color.cl_e6d2eaff,R.color.cl_e671bafa);
    public String shelfCode;
    public String shelfName;
    public int normalColor;
    public int normalLineColor;
    public int highLightColor;
    public int highLightLineColor;


    ShelfPlanEnum(String shelfCode, String shelfName,int normalColor,int normalLineColor,int highLightColor,int highLightLineColor) {
        this.shelfCode = shelfCode;
        this.shelfName = shelfName;
        this.normalColor = normalColor;
        this.normalLineColor = normalLineColor;
        this.highLightColor = highLightColor;
        this.highLightLineColor = highLightLineColor;
    }

    /**
     * Null or empty codes, and any code matching none of the four listed constants, return
     * DEFAULT. The match is exact string equality, so "02" gives CENTRAL_ISLAND_SHELF but "2"
     * falls through to DEFAULT.
     */
    public static ShelfPlanEnum getShelfColorEnum(String shelfCode){
        if (!StringUtils.isEmpty(shelfCode)){
            if (shelfCode.equals(END_FRAME.shelfCode)){
                return END_FRAME;
            }else if (shelfCode.equals(CENTRAL_ISLAND_SHELF.shelfCode)){
                return CENTRAL_ISLAND_SHELF;
            }else if (shelfCode.equals(CASHIER.shelfCode)){
                return CASHIER;
            }else if (shelfCode.equals(SIDE_SHELF.shelfCode)){
                return SIDE_SHELF;
            }
        }
        return DEFAULT;
    }

}
