/*
 * Connects a ShelfTabView to its inflated children. It finds both tab labels, casts and stores
 * them, hooks each label's clicks to its handler, and resolves the colors and drawables that
 * changeTab applies. The one-argument constructor treats the target itself as the view to search,
 * and unbind undoes the view links.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.view;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;

public class ShelfTabView_ViewBinding implements Unbinder {
    private ShelfTabView target;

    private View tvwLeftView;
    private View tvwRightView;

    @UiThread
    public ShelfTabView_ViewBinding(ShelfTabView target) {
        this(target, target);
    }

    @UiThread
    public ShelfTabView_ViewBinding(final ShelfTabView target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException with this description if the id is absent,
        // and castView throws if the view is not a TextView. The view is also kept in tvwLeftView
        // so unbind can detach its listener after the target field is cleared.
        view = Utils.findRequiredView(source, R.id.tvw_left, "field 'tvw_left' and method 'tvw_left_onClic'");
        target.tvw_left = Utils.castView(view, R.id.tvw_left, "field 'tvw_left'", TextView.class);
        tvwLeftView = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous debounced
        // click is re-enabled on the next frame, so a fast double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvw_left_onClic();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvw_right, "field 'tvw_right' and method 'tvw_right_onClic'");
        target.tvw_right = Utils.castView(view, R.id.tvw_right, "field 'tvw_right'", TextView.class);
        tvwRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvw_right_onClic();
            }
        });

        // Resources come from the source view's context and are read only at bind time.
        Context context = source.getContext();
        target.cl_white = ContextCompat.getColor(context, R.color.white);
        target.cl_red = ContextCompat.getColor(context, R.color.cl_red);
        target.cl_333333 = ContextCompat.getColor(context, R.color.cl_333333);
        target.shape_bg_mcolor_left_tb_radius_3 = ContextCompat.getDrawable(context, R.drawable.shape_bg_mcolor_left_tb_radius_3);
        target.shape_bg_mcolor_right_tb_radius_3 = ContextCompat.getDrawable(context, R.drawable.shape_bg_mcolor_right_tb_radius_3);
    }

    @CallSuper
    @Override
    public void unbind() {
        ShelfTabView target = this.target;
        // Calling unbind a second time throws. Only the view fields and listeners are cleared; the
        // resolved colors and drawables stay on the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvw_left = null;
        target.tvw_right = null;

        tvwLeftView.setOnClickListener(null);
        tvwLeftView = null;
        tvwRightView.setOnClickListener(null);
        tvwRightView = null;
    }
}
