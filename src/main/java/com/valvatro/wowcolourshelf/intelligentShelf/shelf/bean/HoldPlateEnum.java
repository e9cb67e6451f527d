/*
 * Two hole-plate constants that share one label but have different codes. getHoldPlate turns a tag
 * into a DisplayCategoryBean preset with that code and its bounds.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean;

/**
 * 洞洞板
 */
public enum HoldPlateEnum {
    HOLE_PLATE_1("9999", "洞洞板"),
    HOLE_PLATE_2("9998", "洞洞板");

    HoldPlateEnum(String code, String label) {
        this.code = code;
        this.label = label;
    }

    /**
     * Public and non-final, so a change to either field changes it for every later use of that
     * constant.
     */
    public String code;
    public String label;

    /**
     * Tag "01" gives HOLE_PLATE_1's code, maxProportion 1 and maxQuantity 2, while "16" gives
     * HOLE_PLATE_2's code, 0.3 and 1. Any other tag, including null, leaves the code null and both
     * maxima at 0, but still sets the name and the shared fields below.
     */
    public static DisplayCategoryBean getHoldPlate(String spcTag) {
        DisplayCategoryBean bean = new DisplayCategoryBean();
        bean.setDisplayName(HOLE_PLATE_1.label);
        if ("01".equals(spcTag)) {
            bean.setDisplayCode(HOLE_PLATE_1.code);
            bean.setMaxProportion(1D);
            bean.setMaxQuantity(2);
        } else if ("16".equals(spcTag)) {
            bean.setDisplayCode(HOLE_PLATE_2.code);
            bean.setMaxProportion(0.3D);
            bean.setMaxQuantity(1);
        }
        bean.setEditProportion(0);
        bean.setMinQuantity(0);
        bean.setStepQuantity(1);
        bean.setType(2);
        return bean;
    }
}
