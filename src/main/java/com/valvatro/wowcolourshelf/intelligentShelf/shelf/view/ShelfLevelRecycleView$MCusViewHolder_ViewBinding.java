/*
 * Connects a level-name row holder to its layout. It looks up the required name view and resolves,
 * once per holder, the two background colours the holder switches between for the selected and
 * unselected rows. unbind clears only the view field and throws if called twice.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.view;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;

public class ShelfLevelRecycleView$MCusViewHolder_ViewBinding implements Unbinder {
    private ShelfLevelRecycleView.MCusViewHolder target;

    @UiThread
    public ShelfLevelRecycleView$MCusViewHolder_ViewBinding(ShelfLevelRecycleView.MCusViewHolder target,
                                                            View source) {
        this.target = target;

        target.tvw_name = Utils.findRequiredViewAsType(source, R.id.tvw_name, "field 'tvw_name'", TextView.class);

        Context context = source.getContext();
        target.cl_f6f6f6 = ContextCompat.getColor(context, R.color.cl_f6f6f6);
        target.white = ContextCompat.getColor(context, R.color.white);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShelfLevelRecycleView.MCusViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvw_name = null;
    }
}
