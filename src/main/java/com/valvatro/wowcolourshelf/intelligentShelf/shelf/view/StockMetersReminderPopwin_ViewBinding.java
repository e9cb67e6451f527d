/*
 * Fills six view fields of StockMetersReminderPopwin from its content and sends taps on the submit
 * and modify-shelf buttons to onViewClicked. Both buttons share that one handler and pass the
 * clicked view, so onViewClicked tells them apart by id. unbind clears the fields and detaches
 * both listeners.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;

public class StockMetersReminderPopwin_ViewBinding implements Unbinder {
    private StockMetersReminderPopwin target;

    private View tvSubmitView;
    private View tvModifyShelfView;

    @UiThread
    public StockMetersReminderPopwin_ViewBinding(StockMetersReminderPopwin target) {
        this(target, target);
    }

    @UiThread
    public StockMetersReminderPopwin_ViewBinding(final StockMetersReminderPopwin target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType finds and casts in one step. It throws IllegalStateException,
        // naming the field, if the id is missing or the view has another type.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_note = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tv_note'", TextView.class);
        // Field names differ from ids here; for example, tvTurnoverDays comes from
        // R.id.tv_turnover_days. Renaming the id in the layout means changing this line.
        target.tvTurnoverDays = Utils.findRequiredViewAsType(source, R.id.tv_turnover_days, "field 'tvTurnoverDays'", TextView.class);
        target.cl_display_class_detail = Utils.findRequiredViewAsType(source, R.id.cl_display_class_detail, "field 'cl_display_class_detail'", ConstraintLayout.class);
        target.rvDisplayClassDetail = Utils.findRequiredViewAsType(source, R.id.rv_display_class_detail, "field 'rvDisplayClassDetail'", RecyclerView.class);
        target.tvBottomTips = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tips, "field 'tvBottomTips'", TextView.class);

        // The buttons have no fields, so their views are kept here for unbind to detach the
        // listeners.
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The view passed on is v, the one that was clicked, which the id switch in
                // onViewClicked depends on.
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_modify_shelf, "method 'onViewClicked'");
        tvModifyShelfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        StockMetersReminderPopwin target = this.target;
        // A second unbind throws. After unbinding, onCreate, or setNewData once the adapter
        // exists, would hit null fields on the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_note = null;
        target.tvTurnoverDays = null;
        target.cl_display_class_detail = null;
        target.rvDisplayClassDetail = null;
        target.tvBottomTips = null;

        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
        tvModifyShelfView.setOnClickListener(null);
        tvModifyShelfView = null;
    }
}
