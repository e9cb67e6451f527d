/*
 * Wires one shelf-info row holder to its layout. The constructor looks up each required child view
 * of the row and stores it in the holder, attaches debounced click listeners that forward to the
 * holder's three click methods, and resolves from the row's context the colours and drawables the
 * holder styles itself with. The holder reference and the three clicked views are kept so that
 * unbind can detach the listeners and clear the view fields. unbind may run only once per binding.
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

import com.daimajia.swipe.SwipeLayout;
import com.valvatro.wowcolourshelf.R;

public class ShelfInfoRecycleView$MViewHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private ShelfInfoRecycleView.MViewHolder target;

    private View tvwControlView;
    private View tvwRelaunchView;
    /**
     * The delete button has no holder field, so this reference is the only handle unbind has to
     * remove its listener.
     */
    private View btnDeleteView;

    @UiThread
    public ShelfInfoRecycleView$MViewHolder_ViewBinding(ShelfInfoRecycleView.MViewHolder target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing from the row, and the quoted
        // description goes into the message. A layout change that drops one of these ids therefore
        // fails when the row is bound, not on first use.
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeLayout.class);
        target.tvw_title = Utils.findRequiredViewAsType(source, R.id.tvw_title, "field 'tvw_title'", TextView.class);
        target.tvw_status = Utils.findRequiredViewAsType(source, R.id.tvw_status, "field 'tvw_status'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tvw_control, "field 'tvw_control' and method 'tvw_control_onClick'");
        target.tvw_control = Utils.castView(view, R.id.tvw_control, "field 'tvw_control'", TextView.class);
        tvwControlView = view;
        // The debounced listener suppresses a click that arrives before the previous one has been
        // processed, then calls the holder's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvw_control_onClick();
            }
        });
        target.tvw_date = Utils.findRequiredViewAsType(source, R.id.tvw_date, "field 'tvw_date'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvw_relaunch, "field 'tvw_relaunch' and method 'tvw_relaunch_onClick'");
        target.tvw_relaunch = Utils.castView(view, R.id.tvw_relaunch, "field 'tvw_relaunch'", TextView.class);
        tvwRelaunchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view through because the relaunch handler reads the requested
                // action from that view's tag.
                target.tvw_relaunch_onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnDelete, "method 'btnDelete_onClick'");
        btnDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnDelete_onClick();
            }
        });

        // Colours and drawables are resolved once per holder here, and every later bind of the
        // recycled row reuses these values.
        Context context = source.getContext();
        target.cl_f07320 = ContextCompat.getColor(context, R.color.cl_f07320);
        target.cl_2078f0 = ContextCompat.getColor(context, R.color.cl_2078f0);
        target.cl_main = ContextCompat.getColor(context, R.color.cl_main);
        target.cl_999999 = ContextCompat.getColor(context, R.color.cl_999999);
        target.cl_white = ContextCompat.getColor(context, R.color.white);
        target.shape_bg_ffedca_round = ContextCompat.getDrawable(context, R.drawable.shape_bg_ffedca_round);
        target.shape_bg_d6ebfe_round = ContextCompat.getDrawable(context, R.drawable.shape_bg_d6ebfe_round);
        target.shape_bg_ffdcdb_round = ContextCompat.getDrawable(context, R.drawable.shape_bg_ffdcdb_round);
        target.shape_bg_efefef_round = ContextCompat.getDrawable(context, R.drawable.shape_bg_efefef_round);
        target.shape_line_mcolour_radius_3 = ContextCompat.getDrawable(context, R.drawable.shape_line_mcolour_radius_3);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShelfInfoRecycleView.MViewHolder target = this.target;
        // Guards against a second unbind after target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeLayout = null;
        target.tvw_title = null;
        target.tvw_status = null;
        target.tvw_control = null;
        target.tvw_date = null;
        target.tvw_relaunch = null;

        // Listeners are detached before the view references are dropped, so the views stop holding
        // callbacks into the holder.
        tvwControlView.setOnClickListener(null);
        tvwControlView = null;
        tvwRelaunchView.setOnClickListener(null);
        tvwRelaunchView = null;
        btnDeleteView.setOnClickListener(null);
        btnDeleteView = null;
    }
}
