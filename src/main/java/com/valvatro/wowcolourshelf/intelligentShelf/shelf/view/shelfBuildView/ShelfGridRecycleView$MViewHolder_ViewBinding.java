package com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.shelfBuildView;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;

/**
 * Holds the grid cell holder and sets its `tvw_square` field to the TextView with that id in the
 * cell's view, failing if the view is absent. `unbind` clears the field once and throws if called
 * again.
 */
public class ShelfGridRecycleView$MViewHolder_ViewBinding implements Unbinder {
    private ShelfGridRecycleView.MViewHolder target;

    public ShelfGridRecycleView$MViewHolder_ViewBinding(ShelfGridRecycleView.MViewHolder target, View source) {
        this.target = target;

        target.tvw_square = Utils.findRequiredViewAsType(source, R.id.tvw_square, "field 'tvw_square'", TextView.class);
    }

    @Override
    public void unbind() {
        ShelfGridRecycleView.MViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvw_square = null;
    }
}
