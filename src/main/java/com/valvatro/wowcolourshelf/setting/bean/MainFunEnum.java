/*
 * Lists the main-screen functions, each pairing a drawable id with a display label. Most labels
 * are resolved from string resources through CustomApplication.mApplication when the enum class is
 * first loaded. The application must therefore be set before first use, and the labels stay fixed
 * after that even if resources change.
 */
package com.valvatro.wowcolourshelf.setting.bean;

import com.valvatro.minisolibrary.utils.ResouresUtils;
import com.valvatro.wowcolourshelf.CustomApplication;
import com.valvatro.wowcolourshelf.R;

public enum MainFunEnum {
    INTELLIGENT_SHELF(R.drawable.ic_intelligent_shelf,ResouresUtils.getResString(CustomApplication.mApplication, R.string.intelligent_shelf)),
    STORE_CHECK_WORK(R.drawable.ic_store_check_work,ResouresUtils.getResString(CustomApplication.mApplication, R.string.store_check_work)),
    /**
     * Reuses the INTELLIGENT_SHELF drawable.
     */
    ITEM_INFORMATION_QUERY(R.drawable.ic_intelligent_shelf,ResouresUtils.getResString(CustomApplication.mApplication, R.string.item_information_query)),
    /**
     * BULLETIN and OA_SYSTEM use hard-coded Chinese labels instead of string resources.
     */
    BULLETIN(R.drawable.icon_bulletin,"信息公告"),
    SUBCLASS(R.drawable.ic_item_subclass,ResouresUtils.getResString(CustomApplication.mApplication, R.string.item_subclass)),
    OA_SYSTEM(R.drawable.ic_oa_system,"OA系统"),
    ASSISTANT_MANAGER(R.drawable.ic_assistant_manager,ResouresUtils.getResString(CustomApplication.mApplication, R.string.assistant_manager)),
    /**
     * The only constant that carries -1 instead of a drawable id.
     */
    MORE_FUTURE(-1,ResouresUtils.getResString(CustomApplication.mApplication, R.string.label_more_sys_tips))
    ;
    private int ic_logo;
    private String itemName;
    private MainFunEnum(int ic_logo, String itemName){
        this.ic_logo = ic_logo;
        this.itemName = itemName;
    };

    public String getItemName() {
        return itemName;
    }

    public int getIc_logo() {
        return ic_logo;
    }
}
