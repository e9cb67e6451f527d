/*
 * Holds the state for the picture viewer. It keeps the picture list and title from the launching
 * intent and a Boolean list that marks which dot is lit. The constructor builds the dots list
 * once, and setDotsSelect changes it in place, so getDotsList always returns the same list object.
 * The starting page, the starting title and the default dot all come from the first picture whose
 * selected flag is set, falling back to index 0.
 */
package com.valvatro.wowcolourshelf.common.presenter;

import android.app.Activity;
import android.os.Bundle;

import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.wowcolourshelf.base.SPBasePresenter;
import com.valvatro.wowcolourshelf.bean.PicBean;
import com.valvatro.wowcolourshelf.common.ShowPicActivity;

import java.util.ArrayList;
import java.util.List;

public class ShowPicPresenter extends SPBasePresenter {
    private List<PicBean> pic_list;
    private String title;

    public ShowPicPresenter(Activity activity) {
        // If the intent has no extras, pic_list stays null, and every method below treats that as
        // an empty list.
        Bundle bundle = activity.getIntent().getExtras();
        if (bundle != null) {
            pic_list = (List<PicBean>) bundle.getSerializable(ShowPicActivity.KEY_PIC_LIST);
            title = bundle.getString(ShowPicActivity.KEY_TITLE, "");
        }
        // This must run after pic_list is read, because the dots are built from it.
        dotsList = initDotsList();
    }

    public int getSelected_position() {
        // Returns the index of the first selected picture. If none is selected or the list is
        // empty, it returns 0, matching the default dot lit in initDotsList.
        if (!ListUtils.isEmptyList(pic_list)) {
            for (int i = 0; i < pic_list.size(); i++) {
                if (pic_list.get(i).isSelected()) {
                    return i;
                }
            }
        }
        return 0;
    }

    public List<PicBean> getPic_list() {
        return pic_list;
    }

    public String getInitTitle() {
        if (!ListUtils.isEmptyList(pic_list)) {
            for (PicBean entry : pic_list) {
                if (entry.isSelected()) {
                    return entry.getTitle();
                }
            }
        }
        // An empty string, not null, so the toolbar shows a blank title.
        return "";
    }

    private List<Boolean> dotsList;

    /**
     * Example: three pictures with none selected give false, false, false, and the first entry is
     * then set to true. An empty or null list gives an empty result.
     */
    public List<Boolean> initDotsList() {
        List<Boolean> dotsList = new ArrayList<>();
        if (!ListUtils.isEmptyList(pic_list)) {
            boolean isMoren = true;
            for (PicBean entry : pic_list) {
                if (entry.isSelected()) {
                    dotsList.add(true);
                    isMoren = false;
                } else {
                    dotsList.add(false);
                }
            }
            // no picture marked as selected: highlight the first dot
            if (isMoren) {
                dotsList.set(0, true);
            }
        }
        return dotsList;
    }

    public List<Boolean> getDotsList() {
        return dotsList;
    }

    /**
     * Leaves exactly one true entry, at index. An index outside the list leaves every entry false.
     */
    public void setDotsSelect(int index) {
        if (!ListUtils.isEmptyList(dotsList)) {
            for (int i = 0; i < dotsList.size(); i++) {
                dotsList.set(i, i == index);
            }
        }
    }

}
