/*
 * Connects ShelfBuildView's four bound fields to the child views with the matching ids in the
 * given source, which is the view itself when the one-argument constructor is used. Each lookup
 * fails if a view is missing or has the wrong type. `unbind` nulls the fields and the stored
 * target, and a second call throws.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.shelfBuildView;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.HorizontalScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;

public class ShelfBuildView_ViewBinding implements Unbinder {
    private ShelfBuildView target;



    public ShelfBuildView_ViewBinding(ShelfBuildView target) {
        this(target, target);
    }

    public ShelfBuildView_ViewBinding(ShelfBuildView target, View source) {
        this.target = target;

        target.svw_ver = Utils.findRequiredViewAsType(source, R.id.svw_ver, "field 'svw_ver'", NestedScrollView.class);
        target.svw_hor = Utils.findRequiredViewAsType(source, R.id.svw_hor, "field 'svw_hor'", HorizontalScrollView.class);
        target.dragBoard = Utils.findRequiredViewAsType(source, R.id.dragBoard, "field 'dragBoard'", DragBoardView.class);
        target.view_sh_args = Utils.findRequiredView(source, R.id.view_sh_args, "field 'view_sh_args'");
    }

    @Override
    public void unbind() {
        ShelfBuildView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.svw_ver = null;
        target.svw_hor = null;
        target.dragBoard = null;
        target.view_sh_args = null;
    }
}
