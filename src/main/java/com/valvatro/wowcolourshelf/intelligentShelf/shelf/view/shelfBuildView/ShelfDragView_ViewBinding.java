/*
 * Loads the colour integers and one rounded background drawable that ShelfDragView uses from
 * resources, via ContextCompat, into its fields. It takes the context from the target itself, from
 * a given view, or from an explicit context, and the first two constructors delegate to the third.
 * `unbind` has nothing to clear because only resolved values, not views, are stored.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.shelfBuildView;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.Unbinder;

import com.valvatro.wowcolourshelf.R;

public class ShelfDragView_ViewBinding  implements Unbinder {


    public ShelfDragView_ViewBinding(ShelfDragView target) {
        this(target, target.getContext());
    }

    @Deprecated
    public ShelfDragView_ViewBinding(ShelfDragView target, View source) {
        this(target, source.getContext());
    }

    public ShelfDragView_ViewBinding(ShelfDragView target, Context context) {
        target.cl_2F75B5 = ContextCompat.getColor(context, R.color.cl_2F75B5);
        target.cl_7030A0 = ContextCompat.getColor(context, R.color.cl_7030A0);
        target.cl_ED7D31 = ContextCompat.getColor(context, R.color.cl_ED7D31);
        target.cl_7B7B7B = ContextCompat.getColor(context, R.color.cl_7B7B7B);
        target.cl_0c5a9f = ContextCompat.getColor(context, R.color.cl_0c5a9f);
        target.cl_c37702 = ContextCompat.getColor(context, R.color.cl_c37702);
        target.cl_cb4c50 = ContextCompat.getColor(context, R.color.cl_cb4c50);
        target.cl_6551b6 = ContextCompat.getColor(context, R.color.cl_6551b6);
        target.cl_039273 = ContextCompat.getColor(context, R.color.cl_039273);
        target.cl_6E8498 = ContextCompat.getColor(context, R.color.cl_6E8498);
        target.cl_666666 = ContextCompat.getColor(context, R.color.cl_666666);
        target.cl_e2760c = ContextCompat.getColor(context, R.color.cl_e2760c);
        target.cl_ba54a7 = ContextCompat.getColor(context, R.color.cl_ba54a7);
        target.cl_63ab31 = ContextCompat.getColor(context, R.color.cl_63ab31);
        target.cl_cc6e2f = ContextCompat.getColor(context, R.color.cl_cc6e2f);
        target.cl_3968be = ContextCompat.getColor(context, R.color.cl_3968be);
        target.cl_cc4c68 = ContextCompat.getColor(context, R.color.cl_cc4c68);
        target.cl_e72822 = ContextCompat.getColor(context, R.color.cl_e72822);
        target.cl_2a7ae6 = ContextCompat.getColor(context, R.color.cl_2a7ae6);
        target.cl_8a5c90 = ContextCompat.getColor(context, R.color.cl_8a5c90);


        target.white = ContextCompat.getColor(context, R.color.white);


        target.shape_bg_white_left_radius_2 = ContextCompat.getDrawable(context, R.drawable.shape_bg_white_left_radius_2);

    }

    @Override
    public void unbind() {
    }
}
