/*
 * Centered popup that shows one shelf's name and picture and closes when its content area is
 * tapped. setShelfBean must be called before the popup is first created, because onCreate reads
 * the bean at once and throws on null.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.valvatro.minisolibrary.utils.GlideUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfInfoBean;

public class ShowShelfImgPopwin extends CenterPopupView {
    TextView tvw_shelf_name;

    ImageView ivw_img;

    private ShelfInfoBean bean;

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwin_shelf_img;
    }

    private XPopup.Builder builder;

    public ShowShelfImgPopwin(Context context) {
        super(context);
        builder = new XPopup.Builder(context);
        // Registers this view with the builder as its custom popup.
        builder.asCustom(this);
    }

    //设置最大宽度，看需要而定
    @Override
    protected int getMaxWidth() {
        // Lets the popup be as wide as the window.
        return XPopupUtils.getWindowWidth(getContext());
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come before the text and image calls, since it is what fills tvw_shelf_name
        // and ivw_img.
        ButterKnife.bind(this);

        tvw_shelf_name.setText(bean.getShelfName());
        GlideUtils.builder(this)
                .url(bean.getPictureUrl())
                .initImg(ivw_img);
    }

    protected void clt_con_onClick() {
        this.dismiss();
    }

    public ShowShelfImgPopwin setShelfBean(ShelfInfoBean shelfBean){
        this.bean = shelfBean;
        return this;
    }

}
