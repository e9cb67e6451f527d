/*
 * Wires NewShelfProcessPopwin to its layout. The constructor finds the required views by id under
 * source and assigns them to the popup's fields. It attaches debounced click listeners to the
 * three option lines, which call view_line_onClick, and to the confirm button, which calls
 * btn_confirm_onClick. It also loads the two line drawables. The clickable views are kept in
 * private fields so unbind can detach their listeners after clearing the popup's view fields.
 * unbind may run only once.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.view;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.view.CustomNestedScrollView;

public class NewShelfProcessPopwin_ViewBinding implements Unbinder {
    private NewShelfProcessPopwin target;

    /**
     * Each of these fields holds a view that got a click listener here, so unbind can remove it.
     * The confirm button is kept only here, because the popup has no field for it.
     */
    private View view2131230782;
    private View view2131231467;
    private View view2131231468;
    private View view2131231469;

    @UiThread
    public NewShelfProcessPopwin_ViewBinding(NewShelfProcessPopwin target) {
        // The popup serves as both the target and the root view searched for ids.
        this(target, target);
    }

    @UiThread
    public NewShelfProcessPopwin_ViewBinding(final NewShelfProcessPopwin target, View source) {
        this.target = target;

        View view;
        // A missing id throws. The quoted text names the field or method in the error.
        target.ns_scroll = Utils.findRequiredViewAsType(source, R.id.ns_scroll, "field 'ns_scroll'", CustomNestedScrollView.class);
        target.ivw_1 = Utils.findRequiredViewAsType(source, R.id.ivw_1, "field 'ivw_1'", ImageView.class);
        target.tvw_1 = Utils.findRequiredViewAsType(source, R.id.tvw_1, "field 'tvw_1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.view_line_1, "field 'view_line_1' and method 'view_line_onClick'");
        target.view_line_1 = view;
        view2131231467 = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap calls
        // view_line_onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.view_line_onClick(p0);
            }
        });
        target.ivw_select_1 = Utils.findRequiredViewAsType(source, R.id.ivw_select_1, "field 'ivw_select_1'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.view_line_2, "field 'view_line_2' and method 'view_line_onClick'");
        target.view_line_2 = view;
        view2131231468 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.view_line_onClick(p0);
            }
        });
        target.ivw_2 = Utils.findRequiredViewAsType(source, R.id.ivw_2, "field 'ivw_2'", ImageView.class);
        target.ivw_select_2 = Utils.findRequiredViewAsType(source, R.id.ivw_select_2, "field 'ivw_select_2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.view_line_3, "field 'view_line_3' and method 'view_line_onClick'");
        target.view_line_3 = view;
        view2131231469 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.view_line_onClick(p0);
            }
        });
        target.ivw_select_3 = Utils.findRequiredViewAsType(source, R.id.ivw_select_3, "field 'ivw_select_3'", ImageView.class);
        // The confirm button is bound only to a method, so its view is stored here and not on the
        // popup.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'btn_confirm_onClick'");
        view2131230782 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btn_confirm_onClick();
            }
        });

        // The drawables come from source's context and are not cleared by unbind.
        Context context = source.getContext();
        target.shape_line_dcdcdc_radius_3 = ContextCompat.getDrawable(context, R.drawable.shape_line_dcdcdc_radius_3);
        target.shape_line_mcolour_radius_3 = ContextCompat.getDrawable(context, R.drawable.shape_line_mcolour_radius_3);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewShelfProcessPopwin target = this.target;
        // target is nulled on the first call, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ns_scroll = null;
        target.ivw_1 = null;
        target.tvw_1 = null;
        target.view_line_1 = null;
        target.ivw_select_1 = null;
        target.view_line_2 = null;
        target.ivw_2 = null;
        target.ivw_select_2 = null;
        target.view_line_3 = null;
        target.ivw_select_3 = null;

        // Detaching the listeners stops the views from calling back into a popup whose fields are
        // already null.
        view2131231467.setOnClickListener(null);
        view2131231467 = null;
        view2131231468.setOnClickListener(null);
        view2131231468 = null;
        view2131231469.setOnClickListener(null);
        view2131231469 = null;
        view2131230782.setOnClickListener(null);
        view2131230782 = null;

    }
}
