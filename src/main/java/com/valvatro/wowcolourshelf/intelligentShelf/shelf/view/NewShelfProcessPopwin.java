/*
 * A centered XPopup dialog for choosing one of three new-shelf process types. The constructor
 * creates an XPopup.Builder bound to this view. onCreate binds the views and caps the scroll area
 * at 56% of the real screen height, and hides the first option when mode is 1. Tapping an option
 * line highlights it and records selectType. Confirm requires a choice and hands it to the
 * listener. setMode must be called before onCreate runs to take effect.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.valvatro.minisolibrary.utils.DisplayUtils;
import com.valvatro.minisolibrary.utils.ToastUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.view.CustomNestedScrollView;

public class NewShelfProcessPopwin extends CenterPopupView {
    private NewShelfProcessPopwinListener newShelfProcessPopwinListener;
    private XPopup.Builder builder;

    public NewShelfProcessPopwin(Context context) {
        super(context);
        builder = new XPopup.Builder(context);
        builder.asCustom(this);
    }

    // views, drawables and click handlers are wired by NewShelfProcessPopwin_ViewBinding
    CustomNestedScrollView ns_scroll;
    ImageView ivw_1;
    TextView tvw_1;
    View view_line_1;
    ImageView ivw_select_1;
    View view_line_2;
    ImageView ivw_2;
    ImageView ivw_select_2;
    View view_line_3;
    ImageView ivw_select_3;

    Drawable shape_line_dcdcdc_radius_3;
    Drawable shape_line_mcolour_radius_3;


    @Override
    protected int getImplLayoutId() {
        return R.layout.popwin_new_shelf_process;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);

        double screenRealHeight = DisplayUtils.getScreenRealHeight(getContext());
        // On a screen 2000px tall, the cap is 1120px. intValue truncates any fraction.
        double v = screenRealHeight * 0.56;
        ns_scroll.setMaxHeight(Double.valueOf(v).intValue());

        if (mode == 1) {
            setView1Visible(View.GONE);
        }
    }

    /**
     * All three lines are reset to the grey drawable with their ticks hidden, and then only the
     * tapped one is highlighted. A view with another id clears every highlight but leaves
     * selectType unchanged.
     */
    protected void view_line_onClick(View view) {
        view_line_1.setBackground(shape_line_dcdcdc_radius_3);
        view_line_2.setBackground(shape_line_dcdcdc_radius_3);
        view_line_3.setBackground(shape_line_dcdcdc_radius_3);
        ivw_select_1.setVisibility(GONE);
        ivw_select_2.setVisibility(GONE);
        ivw_select_3.setVisibility(GONE);

        if (view.getId() == R.id.view_line_1) {
            selectType = 1;
            view_line_1.setBackground(shape_line_mcolour_radius_3);
            ivw_select_1.setVisibility(VISIBLE);
        } else if (view.getId() == R.id.view_line_2) {
            selectType = 2;
            view_line_2.setBackground(shape_line_mcolour_radius_3);
            ivw_select_2.setVisibility(VISIBLE);
        } else if (view.getId() == R.id.view_line_3) {
            selectType = 3;
            view_line_3.setBackground(shape_line_mcolour_radius_3);
            ivw_select_3.setVisibility(VISIBLE);
        }
    }

    /**
     * -1 means nothing has been chosen yet. The popup is not dismissed here, and with no listener
     * set a confirm has no effect.
     */
    protected void btn_confirm_onClick() {
        if (selectType == -1) {
            ToastUtils.showToast("请选择需要新建的流程类型");
            return;
        }

        if (newShelfProcessPopwinListener != null) {
            newShelfProcessPopwinListener.onConfirm(selectType);
        }
    }

    /**
     * Read only in onCreate.
     */
    private int mode;

    public NewShelfProcessPopwin setMode(int mode) {
        this.mode = mode;
        return this;
    }

    //选中的类型
    private int selectType = -1;

    /**
     * ivw_2's top margin is set to 0 for any visibility passed in, so the second option moves up.
     */
    public void setView1Visible(int visibility) {
        ivw_1.setVisibility(visibility);
        tvw_1.setVisibility(visibility);
        view_line_1.setVisibility(visibility);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ivw_2.getLayoutParams();
        params.topMargin = 0;
    }

    public NewShelfProcessPopwin setNewShelfProcessPopwinListener(NewShelfProcessPopwinListener newShelfProcessPopwinListener) {
        this.newShelfProcessPopwinListener = newShelfProcessPopwinListener;
        return this;
    }

    /**
     * Receives the selectType chosen in the popup: 1, 2 or 3.
     */
    public interface NewShelfProcessPopwinListener {
        void onConfirm(int newType);
    }
}
