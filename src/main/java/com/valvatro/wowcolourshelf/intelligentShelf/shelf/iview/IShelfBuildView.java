package com.valvatro.wowcolourshelf.intelligentShelf.shelf.iview;

import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.bean.StatisticalBean;

import java.util.List;

public interface IShelfBuildView {

    List<StatisticalBean> getStatisticalList();

    void showUploadImageLoading(String text);

    /**
     * isSubmit tells the view whether the result belongs to a save or to a submit.
     */
    void saveShelfDsRes(boolean isSuccess, boolean isSubmit);

    void createShelfExcelRes(String filePath);
}
