/*
 * Binds the single name text view of a shelf-information row to its holder and clears it on
 * unbind. A missing id throws when the row is bound, and a second unbind throws because target is
 * already null.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;

public class ShelfInformationRecycleView$MViewHolder_ViewBinding implements Unbinder {
    private ShelfInformationRecycleView.MViewHolder target;

    @UiThread
    public ShelfInformationRecycleView$MViewHolder_ViewBinding(ShelfInformationRecycleView.MViewHolder target, View source) {
        this.target = target;

        target.tvw_name = Utils.findRequiredViewAsType(source, R.id.tvw_name, "field 'tvw_name'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShelfInformationRecycleView.MViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvw_name = null;
    }
}
