/*
 * Maps a shelf code string to a display entry that carries a name and two drawable resource ids,
 * one for the normal state and one for the highlighted state. Callers pass a code to
 * getShelfColorEnum, which returns the matching constant or DEFAULT, then read the public fields
 * of that constant directly.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean;

import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.wowcolourshelf.R;

/**
 * 货架颜色状态
 */
public enum ShelfColorEnum {
    /**
     * DEFAULT is the fallback the lookup returns for input that StringUtils.isEmpty reports empty
     * and for any code that matches no other constant.
     */
    DEFAULT("", "其它货架", R.drawable.shape_shelf_color_normal, R.drawable.shape_shelf_color_normal_highlight),
    /**
     * END_FRAME and Z04_SHELF share the same shelfName but differ in code and drawables, so the
     * name does not identify an entry; only the code is used for lookup.
     */
    END_FRAME("16", "端架", R.drawable.shape_shelf_color_endframe_normal, R.drawable.shape_shelf_color_endframe_highlight),
    CENTRAL_ISLAND_SHELF("02", "中岛货架", R.drawable.shape_shelf_color_island_normal, R.drawable.shape_shelf_color_island_highlight),
    CASHIER("00", "收银台", R.drawable.shape_shelf_color_cashier_normal, R.drawable.shape_shelf_color_cashier_highlight),
    SIDE_SHELF("01", "边场货架", R.drawable.shape_shelf_color_side_normal, R.drawable.shape_shelf_color_side_highlight),
    /**
     * SPACE_BOX_SHELF and OTHER_DISPLAY_SECEN pass the same drawable twice, so switching them to
     * the highlighted state shows no visible change.
     */
    SPACE_BOX_SHELF("A01", "太空箱", R.drawable.shape_shelf_color_spacebox_normal, R.drawable.shape_shelf_color_spacebox_normal),
    OTHER_DISPLAY_SECEN("A02", "非陈列场景", R.drawable.shape_shelf_color_none_diplay_normal, R.drawable.shape_shelf_color_none_diplay_normal),
    /**
     * ARROW has 0 for both drawables, and 0 is not a real Android resource id, so callers that
     * draw from this entry must handle 0 instead of treating it as a drawable.
     */
    ARROW("A03", "箭头", 0, 0),
    T01_SHELF("T-01", "双面彩妆货架", R.drawable.shape_shelf_color_ds_makeup, R.drawable.shape_shelf_color_ds_makeup_hl),
    T02_SHELF("T-02", "单面彩妆货架", R.drawable.shape_shelf_color_ss_makeup, R.drawable.shape_shelf_color_ss_makeup_hl),
    T03_SHELF("T-03", "中岛护肤货架", R.drawable.shape_shelf_color_naks_skin, R.drawable.shape_shelf_color_naks_skin_hl),
    T04_SHELF("T-04", "亚克力端头主推", R.drawable.shape_shelf_color_sst_makeup, R.drawable.shape_shelf_color_sst_makeup_hl),
    T05_SHELF("T-05", "边墙层板货架-银", R.drawable.shape_shelf_color_sw_silver, R.drawable.shape_shelf_color_sw_silver_hl),
    W06_SHELF("W-06", "边墙层板货架-粉", R.drawable.shape_shelf_color_sw_pink, R.drawable.shape_shelf_color_sw_pink_hl),
    Z04_SHELF("Z-04", "端架", R.drawable.shape_shelf_color_z04_2, R.drawable.shape_shelf_color_z04_1),
    Z14_SHELF("Z-14", "中岛流水台", R.drawable.shape_shelf_color_z14_1, R.drawable.shape_shelf_color_z14_2),
    /**
     * Z09, Z06, Z08 and T13 share one drawable pair, so these four codes look identical on screen
     * and are told apart only by code and name.
     */
    Z09_SHELF("Z-09", "玻璃促销架", R.drawable.shape_shelf_color_z09_z06_z08_t13_1, R.drawable.shape_shelf_color_z09_z06_z08_t13_2),
    Z06_SHELF("Z-06", "收银台大牌小样架", R.drawable.shape_shelf_color_z09_z06_z08_t13_1, R.drawable.shape_shelf_color_z09_z06_z08_t13_2),
    Z08_SHELF("Z-08", "大牌小样流水台", R.drawable.shape_shelf_color_z09_z06_z08_t13_1, R.drawable.shape_shelf_color_z09_z06_z08_t13_2),
    T13_SHELF("T-13", "方形促销货架", R.drawable.shape_shelf_color_z09_z06_z08_t13_1, R.drawable.shape_shelf_color_z09_z06_z08_t13_2),
    T03C_SHELF("T-03C", "4层-护肤中岛", R.drawable.shape_shelf_color_t03c_1, R.drawable.shape_shelf_color_t03c_2);

    /**
     * Shelf code matched exactly by getShelfColorEnum; each constant's code is distinct, so at
     * most one branch of the lookup can match.
     */
    public String shelfCode;
    public String shelfName;
    /**
     * Android drawable resource ids; 0 means no drawable (see ARROW).
     */
    public int normalDrawable;
    public int highLightDrawable;

    ShelfColorEnum(String shelfCode, String shelfName, int normalDrawable, int highLightDrawable) {
        this.shelfCode = shelfCode;
        this.shelfName = shelfName;
        this.normalDrawable = normalDrawable;
        this.highLightDrawable = highLightDrawable;
    }

    // 颜色处理，按货架编码返回颜色的实体
    public static ShelfColorEnum getShelfColorEnum(String shelfCode){
        // When the code is empty, DEFAULT is returned without any comparison.
        if (!StringUtils.isEmpty(shelfCode)){
            // Matching uses String.equals, so it is exact and case-sensitive: "T-03C" resolves to
            // T03C_SHELF and not to T03_SHELF, while "t-01" or " T-01" falls through to DEFAULT. A
            // new constant needs its own branch in this chain, otherwise its code also resolves to
            // DEFAULT.
            if (shelfCode.equals(END_FRAME.shelfCode)){
                return END_FRAME;
            }else if (shelfCode.equals(CENTRAL_ISLAND_SHELF.shelfCode)){
                return CENTRAL_ISLAND_SHELF;
            }else if (shelfCode.equals(CASHIER.shelfCode)){
                return CASHIER;
            }else if (shelfCode.equals(SIDE_SHELF.shelfCode)){
                return SIDE_SHELF;
            }else if (shelfCode.equals(SPACE_BOX_SHELF.shelfCode)){
                return SPACE_BOX_SHELF;
            }else if (shelfCode.equals(OTHER_DISPLAY_SECEN.shelfCode)){
                return OTHER_DISPLAY_SECEN;
            }else if (shelfCode.equals(ARROW.shelfCode)){
                return ARROW;
            }else if (shelfCode.equals(T01_SHELF.shelfCode)){
                return T01_SHELF;
            }else if (shelfCode.equals(T02_SHELF.shelfCode)){
                return T02_SHELF;
            }else if (shelfCode.equals(T03_SHELF.shelfCode)){
                return T03_SHELF;
            }else if (shelfCode.equals(T04_SHELF.shelfCode)){
                return T04_SHELF;
            }else if (shelfCode.equals(T05_SHELF.shelfCode)){
                return T05_SHELF;
            }else if (shelfCode.equals(W06_SHELF.shelfCode)){
                return W06_SHELF;
            }else if (shelfCode.equals(Z04_SHELF.shelfCode)){
                return Z04_SHELF;
            }else if (shelfCode.equals(Z14_SHELF.shelfCode)){
                return Z14_SHELF;
            }else if (shelfCode.equals(Z09_SHELF.shelfCode)){
                return Z09_SHELF;
            }else if (shelfCode.equals(Z06_SHELF.shelfCode)){
                return Z06_SHELF;
            }else if (shelfCode.equals(Z08_SHELF.shelfCode)){
                return Z08_SHELF;
            }else if (shelfCode.equals(T13_SHELF.shelfCode)){
                return T13_SHELF;
            }else if (shelfCode.equals(T03C_SHELF.shelfCode)){
                return T03C_SHELF;
            }else {
                return DEFAULT;
            }
        }else {
            return DEFAULT;
        }
    }
}
