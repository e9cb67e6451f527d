/*
 * Centred XPopup dialog that shows the same thirteen shelf types in two lists, the second switched
 * to highlight mode. The view binds itself in `onCreate` and fills both lists there. The close
 * button dismisses it, and dismissal hides the soft keyboard first.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.view;

import android.content.Context;

import butterknife.ButterKnife;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.valvatro.minisolibrary.utils.UIUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfColorEnum;

import java.util.ArrayList;
import java.util.List;

public class ShelfBuildDesPopwin extends CenterPopupView {

    private XPopup.Builder builder;

    /**
     * `asCustom` hands this view to the XPopup builder as the popup content; the builder is kept
     * in a field.
     */
    public ShelfBuildDesPopwin(Context context) {
        super(context);
        builder = new XPopup.Builder(context);
        builder.asCustom(this);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popwin_shelf_build_des;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);

        // The same list, in this order, is given to both lists below.
        List<ShelfColorEnum> shelfColorEnums = new ArrayList<>();
        shelfColorEnums.add(ShelfColorEnum.T02_SHELF);
        shelfColorEnums.add(ShelfColorEnum.T01_SHELF);
        shelfColorEnums.add(ShelfColorEnum.W06_SHELF);

        shelfColorEnums.add(ShelfColorEnum.T03_SHELF);
        shelfColorEnums.add(ShelfColorEnum.T04_SHELF);
        shelfColorEnums.add(ShelfColorEnum.T05_SHELF);

        shelfColorEnums.add(ShelfColorEnum.Z04_SHELF);
        shelfColorEnums.add(ShelfColorEnum.Z14_SHELF);
        shelfColorEnums.add(ShelfColorEnum.Z09_SHELF);
        shelfColorEnums.add(ShelfColorEnum.Z06_SHELF);
        shelfColorEnums.add(ShelfColorEnum.Z08_SHELF);

        shelfColorEnums.add(ShelfColorEnum.T13_SHELF);

        shelfColorEnums.add(ShelfColorEnum.T03C_SHELF);

        rcv_normal.refreshData(shelfColorEnums);
        rcv_highlight.refreshData(shelfColorEnums);
        // The highlight flag is set after the data has been passed in.
        rcv_highlight.setHightLight(true);
    }


    ShelfBuildDesRecycleView rcv_normal;
    ShelfBuildDesRecycleView rcv_highlight;

    protected void ivw_close_onClick() {
        dismiss();
    }

    @Override
    protected void onDismiss() {
        //隐藏软键盘
        UIUtils.hideSoftInput(this);
        // The keyboard is hidden before the parent's dismiss handling runs.
        super.onDismiss();
    }
}
