/*
 * Wires StoreShelfApplyActivity's fields and click handlers to the views of its layout, and
 * releases them again. The constructor looks up each required view by id and assigns it to the
 * activity; a missing or mistyped view fails with the quoted field description. It also attaches
 * debouncing click listeners to the submit button, the shelf-rule link and the shelf editor. The
 * clicked views are kept in fields so unbind can detach their listeners; unbind then clears the
 * activity's fields and hands off to the base binding.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.activity;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.base.SPToolbarBaseActivity_ViewBinding;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.StoreInfoItemView;

public class StoreShelfApplyActivity_ViewBinding extends SPToolbarBaseActivity_ViewBinding {

    private StoreShelfApplyActivity target;

    private View view2131231398;

    private View view2131230826;

    private View view2131230779;

    /**
     * Uses the window's decor view as the root for every lookup.
     */
    @UiThread
    public StoreShelfApplyActivity_ViewBinding(StoreShelfApplyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreShelfApplyActivity_ViewBinding(final StoreShelfApplyActivity target, View source) {
        // The base binding runs first, so the toolbar fields the activity inherits are set before
        // this class's own lookups.
        super(target, source);

        this.target = target;

        View view;
        target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
        target.si_storeLevel = Utils.findRequiredViewAsType(source, R.id.si_storeLevel, "field 'si_storeLevel'", StoreInfoItemView.class);
        target.si_storeLength = Utils.findRequiredViewAsType(source, R.id.si_storeLength, "field 'si_storeLength'", StoreInfoItemView.class);
        target.si_storeWidth = Utils.findRequiredViewAsType(source, R.id.si_storeWidth, "field 'si_storeWidth'", StoreInfoItemView.class);
        target.tvw_editShelf = Utils.findRequiredViewAsType(source, R.id.tvw_editShelf, "field 'tvw_editShelf'", TextView.class);
        target.ivw_editShelf = Utils.findRequiredViewAsType(source, R.id.ivw_editShelf, "field 'ivw_editShelf'", ImageView.class);
        target.si_t01Shelf = Utils.findRequiredViewAsType(source, R.id.si_t01Shelf, "field 'si_t01Shelf'", StoreInfoItemView.class);
        // The submit button is both a field and a click target, so it is looked up once and then
        // cast to Button.
        view = Utils.findRequiredView(source, R.id.btn_add_store_shelf, "field 'btn_add_store_shelf' and method 'btn_add_store_shelf_onClick'");
        target.btn_add_store_shelf = Utils.castView(view, R.id.btn_add_store_shelf, "field 'btn_add_store_shelf'", Button.class);
        view2131230779 = view;
        // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a double
        // tap does not run the submit checks twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_add_store_shelf_onClick();
            }
        });
        target.cl_container = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'cl_container'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.tvw_setShelf_rule, "method 'tvw_setShelf_rule_onClick'");
        view2131231398 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvw_setShelf_rule_onClick();
            }
        });
        // The whole clt_editShelf container, not just its label, opens the shelf editor.
        view = Utils.findRequiredView(source, R.id.clt_editShelf, "method 'si_storeShelf_onClick'");
        view2131230826 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.si_storeShelf_onClick();
            }
        });

        Context context = source.getContext();
        // Resolves the colour once here; onCreate reads it right after binding.
        target.cl_main = ContextCompat.getColor(context, R.color.cl_main);
    }

    /**
     * unbind may run only once: a second call throws, because target has already been set to null.
     * Click listeners are removed before super.unbind runs.
     */
    @Override
    public void unbind() {
        StoreShelfApplyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view_line = null;
        target.si_storeLevel = null;
        target.si_storeLength = null;
        target.si_storeWidth = null;
        target.tvw_editShelf = null;
        target.ivw_editShelf = null;
        target.si_t01Shelf = null;
        target.btn_add_store_shelf = null;
        target.cl_container = null;

        view2131230779.setOnClickListener(null);
        view2131230779 = null;
        view2131231398.setOnClickListener(null);
        view2131231398 = null;
        view2131230826.setOnClickListener(null);
        view2131230826 = null;

        super.unbind();
    }
}
