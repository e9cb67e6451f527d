/*
 * Fills the shelf-image popup's name and image fields from its content and sends taps on clt_con
 * to clt_con_onClick. Each lookup throws IllegalStateException when an id is missing or the view
 * has the wrong type, and the message names the field or method.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;

public class ShowShelfImgPopwin_ViewBinding implements Unbinder {
    private ShowShelfImgPopwin target;

    private View cltConView;

    @UiThread
    public ShowShelfImgPopwin_ViewBinding(ShowShelfImgPopwin target) {
        this(target, target);
    }

    @UiThread
    public ShowShelfImgPopwin_ViewBinding(final ShowShelfImgPopwin target, View source) {
        this.target = target;

        View view;
        target.tvw_shelf_name = Utils.findRequiredViewAsType(source, R.id.tvw_shelf_name, "field 'tvw_shelf_name'", TextView.class);
        target.ivw_img = Utils.findRequiredViewAsType(source, R.id.ivw_img, "field 'ivw_img'", ImageView.class);

        // clt_con has a click handler but no field, so its view is kept here for unbind to remove
        // the listener.
        view = Utils.findRequiredView(source, R.id.clt_con, "method 'clt_con_onClick'");
        cltConView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clt_con_onClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ShowShelfImgPopwin target = this.target;
        // A second unbind throws. After unbinding, the popup's name and image fields are null, so
        // any code that reads them would throw NullPointerException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvw_shelf_name = null;
        target.ivw_img = null;

        cltConView.setOnClickListener(null);
        cltConView = null;
    }
}
