/*
 * Binds the detail screen's views and click handlers onto the activity's fields by resource id, on
 * top of the base toolbar binding, and undoes this in unbind. The constructor finds each required
 * view in source and casts it to its field type. For the three clickable views it installs a
 * debouncing listener that forwards to the matching *_onClick method. Those views are also kept
 * here so unbind can detach their listeners, and a second unbind throws.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.base.SPToolbarBaseFragmentActivity_ViewBinding;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.view.ApprovalTopTabView;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.view.LazyBaseFragmentViewPager;

public class ShelfApprovalDetailActivity_ViewBinding extends SPToolbarBaseFragmentActivity_ViewBinding {
    private ShelfApprovalDetailActivity target;

    private View viewImgRight;
    private View viewNoPass;
    private View viewPass;

    public ShelfApprovalDetailActivity_ViewBinding(ShelfApprovalDetailActivity target) {
        // With no source view given, the whole decor view of the activity's window is searched.
        this(target, target.getWindow().getDecorView());
    }

    public ShelfApprovalDetailActivity_ViewBinding(final ShelfApprovalDetailActivity target, View source) {
        // The base binding runs first, so the shared toolbar views are bound before these.
        super(target, source);

        this.target = target;

        target.view_tab = Utils.findRequiredViewAsType(source, R.id.view_tab, "field 'view_tab'", ApprovalTopTabView.class);
        View view;
        // findRequiredView fails when the id is absent from source, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.view_img_right, "field 'view_img_right' and method 'view_img_right_onClick'");
        target.view_img_right = Utils.castView(view, R.id.view_img_right, "field 'view_img_right'", ImageView.class);
        viewImgRight = view;
        // The debouncing listener ignores clicks that arrive right after one it has just handled,
        // so a quick double tap does not run the handler twice.
        viewImgRight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.view_img_right_onClick();
            }
        });

        target.vpg_detail = Utils.findRequiredViewAsType(source, R.id.vpg_detail, "field 'vpg_detail'", LazyBaseFragmentViewPager.class);
        view = Utils.findRequiredView(source, R.id.btn_no_pass, "field 'btn_no_pass' and method 'btn_no_pass_onClick'");
        target.btn_no_pass = Utils.castView(view, R.id.btn_no_pass, "field 'btn_no_pass'", Button.class);
        viewNoPass = view;
        viewNoPass.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_no_pass_onClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_pass, "field 'btn_pass' and method 'btn_pass_onClick'");
        target.btn_pass = Utils.castView(view, R.id.btn_pass, "field 'btn_pass'", Button.class);
        viewPass = view;
        viewPass.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_pass_onClick();
            }
        });

        target.view_bottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'view_bottom'");
    }

    @Override
    public void unbind() {
        ShelfApprovalDetailActivity target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view_tab = null;
        target.view_img_right = null;
        target.vpg_detail = null;
        target.btn_no_pass = null;
        target.btn_pass = null;
        target.view_bottom = null;

        // Listeners are removed so the views no longer reach the activity through the anonymous
        // listener objects.
        viewImgRight.setOnClickListener(null);
        viewImgRight = null;
        viewNoPass.setOnClickListener(null);
        viewNoPass = null;
        viewPass.setOnClickListener(null);
        viewPass = null;

        // The base bindings are cleared last, after this class's own fields.
        super.unbind();
    }
}
