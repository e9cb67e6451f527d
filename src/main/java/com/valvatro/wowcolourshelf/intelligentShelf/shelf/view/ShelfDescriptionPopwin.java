/*
 * Centred dialog showing popwin_shelf_description, whose close icon and confirm button both
 * dismiss it. The constructor registers this view with a default XPopup builder. onCreate binds
 * both click targets after the layout is inflated.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.valvatro.wowcolourshelf.R;

public class ShelfDescriptionPopwin extends CenterPopupView {
    private XPopup.Builder builder;
    public ShelfDescriptionPopwin(@NonNull Context context) {
        super(context);
        builder=new XPopup.Builder(context);
        builder.asCustom(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwin_shelf_description;
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
    }
    /**
     * Both ids share this handler, so which view was clicked does not matter.
     */
    @OnClick({R.id.iv_close, R.id.tv_confirm})
    public void onViewClicked(View view) {
        dismiss();
    }
}
