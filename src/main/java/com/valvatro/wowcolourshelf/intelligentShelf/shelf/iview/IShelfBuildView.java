package com.valvatro.wowcolourshelf.intelligentShelf.shelf.iview;

import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.bean.StatisticalBean;

import java.util.List;

public interface IShelfBuildView {

    List<StatisticalBean> getStatisticalList();

    void showUploadImageLoading(String text);

    /**
     * isAutoSave tells the view whether the result belongs to an auto-save or to a save the user asked for.
     */
    void saveShelfDsRes(boolean isSuccess, boolean isAutoSave);

    void createShelfExcelRes(String filePath);
}
