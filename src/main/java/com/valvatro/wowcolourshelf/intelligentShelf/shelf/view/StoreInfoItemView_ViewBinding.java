/*
 * Fills StoreInfoItemView's five child view fields from its inflated content. There are no click
 * bindings, so the binding holds no views of its own. Each lookup throws IllegalStateException
 * when the id is missing or the view has a different type, for example if edt_con in the layout is
 * not a CustomEditText.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.view.CustomEditText;

public class StoreInfoItemView_ViewBinding implements Unbinder {
    private StoreInfoItemView target;

    @UiThread
    public StoreInfoItemView_ViewBinding(StoreInfoItemView target) {
        this(target, target);
    }

    @UiThread
    public StoreInfoItemView_ViewBinding(StoreInfoItemView target, View source) {
        this.target = target;

        target.tvw_prefix = Utils.findRequiredViewAsType(source, R.id.tvw_prefix, "field 'tvw_prefix'", TextView.class);
        target.tvw_left_label = Utils.findRequiredViewAsType(source, R.id.tvw_left_label, "field 'tvw_left_label'", TextView.class);
        target.tvw_unit = Utils.findRequiredViewAsType(source, R.id.tvw_unit, "field 'tvw_unit'", TextView.class);
        target.edt_con = Utils.findRequiredViewAsType(source, R.id.edt_con, "field 'edt_con'", CustomEditText.class);
        target.ivw_arrow = Utils.findRequiredViewAsType(source, R.id.ivw_arrow, "field 'ivw_arrow'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        StoreInfoItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // A second unbind throws. Afterwards, the item's setters, and its text watcher when
        // centering is on, would hit null fields.
        this.target = null;

        target.tvw_prefix = null;
        target.tvw_left_label = null;
        target.tvw_unit = null;
        target.edt_con = null;
        target.ivw_arrow = null;

    }
}
