/*
 * Bottom sheet offering a shelf-description entry, a download entry and a cancel entry. The
 * constructor builds an XPopup builder with moving up for the keyboard turned off and registers
 * this view as its custom content. onCreate binds the click handlers once popwin_shelfbuild_more
 * is inflated. The first two entries forward to an optional listener, while cancel dismisses the
 * sheet and hides the soft keyboard.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.view;

import android.content.Context;
import android.support.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.valvatro.minisolibrary.utils.UIUtils;
import com.valvatro.wowcolourshelf.R;

public class ShelfBuildMorePopwin extends BottomPopupView {
    private XPopup.Builder builder;
    public ShelfBuildMorePopwin(@NonNull Context context) {
        super(context);
        builder=new XPopup.Builder(context).moveUpToKeyboard(false);
        builder.asCustom(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwin_shelfbuild_more;
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding waits until onCreate because the handlers attach to views inside the inflated
        // layout.
        ButterKnife.bind(this);
    }
    @OnClick(R.id.tvw_shelf_des)
    protected void tvw_shelf_des_onClick() {
        // Clicks made before setListener do nothing, and this entry does not close the sheet
        // itself.
        if(listener!=null){
            listener.onShelfDesClick();
        }
    }
    @OnClick(R.id.tvw_download)
    protected void tvw_download_onClick() {
        if(listener!=null){
            listener.onDownloadClick();
        }
    }
    @OnClick(R.id.tvw_cancel)
    protected void tvw_cancel_onClick() {
        dismiss();
    }
    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after the parent dismissal on every call to dismiss, cancel included.
        UIUtils.hideSoftInput(this);
    }
    private ShelfBuildMorePopwinListener listener;
    public void setListener(ShelfBuildMorePopwinListener listener) {
        this.listener = listener;
    }
    public interface ShelfBuildMorePopwinListener{
        void onShelfDesClick();
        void onDownloadClick();
    }
}
