/*
 * Keeps the shelf display being viewed and turns its floor count into floor labels.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.presenter;

import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.wowcolourshelf.base.SPBasePresenter;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfDisplayBean;

import java.util.ArrayList;
import java.util.List;

public class PlanarGraphPresenter extends SPBasePresenter {

    private ShelfDisplayBean shelfDisplayBean;
    private List<String> floorList = new ArrayList<>();

    public void setShelfDisplayBean(ShelfDisplayBean shelfDisplayBean) {
        this.shelfDisplayBean = shelfDisplayBean;
    }

    public ShelfDisplayBean getShelfDisplayBean() {
        return shelfDisplayBean;
    }

    /**
     * 拿楼层数据
     */
    public List<String> getFloorList() {
        // Labels are built once and cached: with floorNum 3 the list becomes "1层", "2层", "3层", and
        // a later setShelfDisplayBean does not rebuild it. A null bean or a floor count of 0 or
        // less leaves it empty, so the next call tries again.
        if (ListUtils.isEmptyList(floorList)) {
            if (shelfDisplayBean != null) {
                int num = shelfDisplayBean.getFloorNum();
                if (num > 0) {
                    for (int i = 0; i < num; i++) {
                        floorList.add((i + 1) + "层");
                    }
                }
            }
        }
        return floorList;
    }
}
