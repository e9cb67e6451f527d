/*
 * Recognises special display categories by their display code. The list lookup returns the first
 * entry whose code matches, and stores that entry on the matched constant. Since enum constants
 * are single shared instances, specialDsBean and HOLE_PLATE's code keep the last values written,
 * for every caller.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean;

import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.StringUtils;

import java.util.List;

public  enum  SpecialScenesEnum {
    DEFAULT("-1","默认值"),
    HOLE_PLATE("9999","洞洞板"),
    SPWRITING_BRUSH("2011","专架笔类"),
    EYEGLASSES("2118","眼镜类"),
    TRAVELLING_EMPTY_BOTTLE("2070","旅行空瓶");



    private String code;
    private String label;
    private DisplayCategoryBean specialDsBean;

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public DisplayCategoryBean getSpecialDsBean() {
        return specialDsBean;
    }

    public void setSpecialDsBean(DisplayCategoryBean specialDsBean) {
        this.specialDsBean = specialDsBean;
    }

    SpecialScenesEnum(String code, String label) {
        this.code = code;
        this.label = label;
    }

    /**
     * Each entry's result is given that entry as its specialDsBean before the DEFAULT check. This
     * means a non-matching entry is written onto DEFAULT too. For example, with entries coded "1"
     * then "2011", DEFAULT holds the first entry and SPWRITING_BRUSH is returned holding the
     * second. A null or empty list returns DEFAULT and leaves its bean unchanged.
     */
    public static SpecialScenesEnum getEnum(List<DisplayCategoryBean> list){
        if (!ListUtils.isEmptyList(list)){
            for (DisplayCategoryBean displayCategoryBean : list){
                SpecialScenesEnum specialScenesEnum = getEnum(displayCategoryBean.getDisplayCode());
                specialScenesEnum.setSpecialDsBean(displayCategoryBean);
                if (specialScenesEnum != DEFAULT){
                    return specialScenesEnum;
                }
            }
        }
        return DEFAULT;
    }

    /**
     * Null or empty codes return DEFAULT. HOLE_PLATE is matched against the two HoldPlateEnum
     * codes rather than its own code, and the other three constants by exact equality with their
     * own codes.
     */
    public static SpecialScenesEnum getEnum(String code){
        if (StringUtils.isEmpty(code)){
            return DEFAULT;
        }else if (HoldPlateEnum.HOLE_PLATE_1.code.equals(code) ||
               HoldPlateEnum.HOLE_PLATE_2.code.equals(code)){
            // Overwrites HOLE_PLATE's code with the code that matched, so getCode on HOLE_PLATE
            // then returns whichever of the two hole plate codes was seen last.
            HOLE_PLATE.code = code;
            return HOLE_PLATE;
        } else if (SPWRITING_BRUSH.code.equals(code)){
            return SPWRITING_BRUSH;
        } else if (EYEGLASSES.code.equals(code)){
            return EYEGLASSES;
        } else if (TRAVELLING_EMPTY_BOTTLE.code.equals(code)){
            return TRAVELLING_EMPTY_BOTTLE;
        }
        return DEFAULT;
    }
}
