/*
 * Shows a floating action bar above a shelf view on the layout canvas. `show` reads the shelf's
 * info bean, sets the title, and switches action buttons and separator lines on or off by shelf
 * code. It then counts the visible buttons to size the bar and places it centred over the view,
 * clamped to the screen's width. Views are filled by ButterKnife in `initView`, so every field
 * that `show` uses is set once construction finishes. Button taps come in through the binding
 * class and are only passed on to one optional listener.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.view;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.support.constraint.ConstraintLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvatro.minisolibrary.utils.DisplayUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfColorEnum;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.shelfBuildView.ShelfDragView;

import java.util.ArrayList;
import java.util.List;

/**
 * An instance can be shown again. Each `show` turns the standard button and its line back on, but
 * a button hidden by one call stays hidden on later calls unless a branch turns it on again.
 */
public class ShelfAddCropPopwin extends PopupWindow {


    /**
     * Inflated content of the popup, and the root in which the binding looks up every view id.
     */
    private View popwin_view;

    TextView tvw_shelf_name;
    TextView tvw_delete;
    TextView tvw_scale;
    TextView tvw_edit;
    TextView tvw_crop;
    TextView tvw_whirling;
    View view_point;
    TextView tvw_add_arrow;
    View view_line_4;
    View view_line_5;
    View view_line_6;
    View view_line_3;
    View view_line_2;
    TextView tv_standard;

    private Context context;

    /**
     * Number of visible action buttons, recomputed on each `show`; the popup width is 60dp times
     * this value.
     */
    private int functionCount;
    ConstraintLayout pop_bg;


    public ShelfAddCropPopwin(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        // The parent is null, so the layout root's own size attributes are not applied; the size
        // comes from the WRAP_CONTENT calls below.
        popwin_view = LayoutInflater.from(context).inflate(R.layout.popwin_shelf_edit_crop, null);
        popwin_view.setBackgroundColor(0);

        // ButterKnife finds `ShelfAddCropPopwin_ViewBinding` and fills the view fields from
        // `popwin_view`, so a view id missing from the layout fails here rather than inside
        // `show`.
        ButterKnife.bind(this, popwin_view);
        //设置弹出窗体的View
        this.setContentView(popwin_view);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置透明背景, 弹出窗体可点击
        ColorDrawable dw = new ColorDrawable(0);
        this.setBackgroundDrawable(dw);
        this.setOutsideTouchable(false);
        this.setTouchable(true);
        // A focusable popup takes input focus while shown, so key events such as back reach it
        // instead of the screen below.
        this.setFocusable(true);

    }



    /**
     * 获取可见按钮数量
     * @return
     */
    private int getFunctionBtnCount() {


        int f_1 = tvw_crop.getVisibility();
        int f_2 = tvw_delete.getVisibility();
        //旋转
        int f_3 = tvw_whirling.getVisibility();
        int f_4 = tvw_scale.getVisibility();
        int f_5 = tvw_edit.getVisibility();
        int f_6 = tv_standard.getVisibility();
        List<Integer> integers_1 = new ArrayList<>();
        List<Integer> integers_2 = new ArrayList<>();

        integers_1.add(f_1);
        integers_1.add(f_2);
        integers_1.add(f_3);
        // Edit is added before scale here, but only the count is used, so the order has no effect.
        integers_1.add(f_5);
        integers_1.add(f_4);
        integers_1.add(f_6);
        for (Integer integer : integers_1) {
            if (integer == View.VISIBLE) {
                integers_2.add(integer);
            }
        }
        return integers_2.size();
    }

    /**
     * Set by the binding from a dimension resource in pixels; nothing in this class reads it.
     */
    float shelf_edit_crop_width;
    /**
     * The bean must be non-null. When `isRelated()` is non-null, the shelf name must also be
     * non-null, because its length is read for the shortened title.
     */
    public void show(ShelfDragView dragView) {

        ShelfInfoBean shelfInfoBean = dragView.getShelfInfoBean();

        tvw_shelf_name.setText(shelfInfoBean.getShelfName());
        if (dragView.isRelated() != null) {
            // At most the first four characters of the shelf name are kept, then the space-box
            // suffix is added.
            String shelf_title = shelfInfoBean.getShelfName().substring(0, Math.min(4, shelfInfoBean.getShelfName().length())) + " - 太空箱";
            tvw_shelf_name.setText(shelf_title);
        }

        // Turned back on here so a hide from an earlier call does not carry over; no other button
        // is reset this way.
        view_line_6.setVisibility(View.VISIBLE);
        tv_standard.setVisibility(View.VISIBLE);

        //不是边柜
        boolean condition_1 = !ShelfColorEnum.SIDE_SHELF.shelfCode.equals(shelfInfoBean.getShelfCode());
        //不是太空箱
        boolean condition_2 = !ShelfColorEnum.SPACE_BOX_SHELF.shelfCode.equals(shelfInfoBean.getShelfCode());

        boolean condition_3 = !ShelfColorEnum.OTHER_DISPLAY_SECEN.shelfCode.equals(shelfInfoBean.getShelfCode());

        boolean condition_4 = !ShelfColorEnum.CASHIER.shelfCode.equals(shelfInfoBean.getShelfCode());
        boolean condition_5 = !ShelfColorEnum.ARROW.shelfCode.equals(shelfInfoBean.getShelfCode());

        // The block runs only when the shelf code equals one of the five special codes (side,
        // space box, other scene, cashier, arrow). A null code matches none of them, so the block
        // is skipped.
        if (!(condition_1 && condition_2 && condition_3 && condition_4 && condition_5)) {

            // For an arrow, scale is the only button this branch turns on; crop and delete are
            // left as they are, and rotate, add arrow, edit and standard are hidden.
            if (ShelfColorEnum.ARROW.shelfCode.equals(shelfInfoBean.getShelfCode())) {
                view_line_2.setVisibility(View.GONE);
                tvw_whirling.setVisibility(View.GONE);
                view_line_3.setVisibility(View.GONE);
                tvw_add_arrow.setVisibility(View.GONE);
                view_line_4.setVisibility(View.VISIBLE);
                tvw_scale.setVisibility(View.VISIBLE);
                view_line_5.setVisibility(View.GONE);
                tvw_edit.setVisibility(View.GONE);

                view_line_5.setVisibility(View.GONE);
                tvw_edit.setVisibility(View.GONE);

                view_line_6.setVisibility(View.GONE);
                tv_standard.setVisibility(View.GONE);
            }

            // Cashier and space box both lose edit, add arrow and standard; the space-box branch
            // below then adjusts further.
            if (ShelfColorEnum.CASHIER.shelfCode.equals(shelfInfoBean.getShelfCode()) ||
                    ShelfColorEnum.SPACE_BOX_SHELF.shelfCode.equals(shelfInfoBean.getShelfCode())) { //收银台或太空箱

                view_line_5.setVisibility(View.GONE);
                tvw_edit.setVisibility(View.GONE);

                view_line_3.setVisibility(View.GONE);
                tvw_add_arrow.setVisibility(View.GONE);

                view_line_6.setVisibility(View.GONE);
                tv_standard.setVisibility(View.GONE);
            }

            //太空箱
            if (ShelfColorEnum.SPACE_BOX_SHELF.shelfCode.equals(shelfInfoBean.getShelfCode())) {
                //是太空箱且可以放置时
                if (dragView.isSpaceBoxShelf()) {
                    if (dragView.isRelated() != null) {
                        view_line_3.setVisibility(View.GONE);
                        tvw_add_arrow.setVisibility(View.GONE);
                    } else {
                        view_line_3.setVisibility(View.GONE);
                        tvw_add_arrow.setVisibility(View.GONE);
                        view_line_4.setVisibility(View.GONE);
                        tvw_edit.setVisibility(View.GONE);
                    }
                } else {
                    view_line_3.setVisibility(View.GONE);
                    tvw_add_arrow.setVisibility(View.GONE);
                }
            }
            //边柜
            if (ShelfColorEnum.SIDE_SHELF.shelfCode.equals(shelfInfoBean.getShelfCode())) {
                view_line_3.setVisibility(View.GONE);
                tvw_add_arrow.setVisibility(View.GONE);
            }

            //其他场景
            if (ShelfColorEnum.OTHER_DISPLAY_SECEN.shelfCode.equals(shelfInfoBean.getShelfCode())) {
                view_line_3.setVisibility(View.GONE);
                tvw_add_arrow.setVisibility(View.GONE);
                view_line_4.setVisibility(View.VISIBLE);
                tvw_scale.setVisibility(View.VISIBLE);
                view_line_5.setVisibility(View.VISIBLE);

                view_line_6.setVisibility(View.GONE);
                tv_standard.setVisibility(View.GONE);
            }
        }

        // These four are hidden after every branch above, so any setting a branch made for them is
        // overridden.
        tvw_add_arrow.setVisibility(View.GONE);
        tvw_whirling.setVisibility(View.GONE);
        view_line_3.setVisibility(View.GONE);
        view_line_4.setVisibility(View.GONE);

        // Must run after all visibility changes, because the popup width below is derived from
        // this count.
        functionCount = getFunctionBtnCount();


        /*
            计算起始坐标 , 需要保证不出屏幕
         */

        //屏幕横向像素可用边界
        int spec_width = DisplayUtils.getScreenRealWidth(context);
        // With no visible buttons the width is 0.
        int popwin_width = DisplayUtils.dp2px(60) * functionCount;
        int popwin_height = DisplayUtils.dp2px(102);
        int point_width = DisplayUtils.dp2px(15);

        //获取控件宽高
        float scale = dragView.getScale();
        // On-screen width of the view after its scale factor. For example, 200px at scale 1.5
        // gives 300.
        int widthOffset = (Float.valueOf(dragView.getWidth() * scale)).intValue();
        int heightOffset = (Float.valueOf(dragView.getHeight() * scale)).intValue();


        //获取控件在窗口中的坐标
        int[] xy = new int[2];
        // Top-left corner of the view in window coordinates.
        dragView.getLocationInWindow(xy);

        // For an arrow, the anchor is its centre point with zero width, so the bar centres on that
        // point.
        if (ShelfColorEnum.ARROW.shelfCode.equals(shelfInfoBean.getShelfCode())) {
            Point point = dragView.getArrowCenter();
            xy[0] = point.x;
            xy[1] = point.y;
            widthOffset = 0;
        }

        //边界止损
        int x = xy[0] + widthOffset / 2 - popwin_width / 2;
        // `x` centres the bar on the view, and `y` puts the bar's bottom edge at the view's top
        // using a fixed 102dp height. Only `x` is clamped below, so a view near the top of the
        // window gives a negative `y`.
        int y = xy[1] - popwin_height;

        if(x<0){
            x=0;
        }

        // Example with 60dp = 180px and four buttons, so `popwin_width` = 720 on a 1080px screen.
        // A view at x 900 with width 200 gives 900 + 100 - 360 = 640. Since 640 + 720 > 1080, `x`
        // becomes 360.
        if (x + popwin_width > spec_width) {
            x = spec_width - popwin_width;
        }


        int widthOffsetHalf = widthOffset / 2;
        //指示点相对弹窗左边的偏移
        int return_x = Math.abs(xy[0] + widthOffsetHalf - point_width / 2 - x);
        // `return_x` is the dot's offset from the bar's left edge, chosen so the dot centres under
        // the view. Continuing the example with 15dp = 45px: |900 + 100 - 22 - 360| = 618.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view_point.getLayoutParams();
        layoutParams.leftMargin = return_x;

        // `dragView` only supplies the window to attach to; the position comes from `x` and `y`
        // with TOP|LEFT gravity.
        this.showAtLocation(dragView, Gravity.TOP | Gravity.LEFT, x, y);

    }


    /**
     * Optional; while null, button taps are dropped.
     */
    private ShelfAddCropPopwinListener shelfAddCropPopwinListener;


    /**
     * Each handler below is called by the binding's click listener and passes the tap to the
     * matching listener callback.
     */
    protected void tv_standard_onClick() {
        if (shelfAddCropPopwinListener != null) {
            shelfAddCropPopwinListener.onStandardClick();
        }
    }


    protected void tvw_edit_onClick() {
        if (shelfAddCropPopwinListener != null) {
            shelfAddCropPopwinListener.onEditClick();
        }
    }

    protected void tvw_delete_onClick() {
        if (shelfAddCropPopwinListener != null) {
            shelfAddCropPopwinListener.onDeleteClick();
        }
    }

    protected void tvw_whirling_onClick() {
        if (shelfAddCropPopwinListener != null) {
            shelfAddCropPopwinListener.onWhirlClick();
        }
    }

    protected void tvw_scale_onClick() {
        if (shelfAddCropPopwinListener != null) {
            shelfAddCropPopwinListener.onScaleClick();
        }
    }

    protected void tvw_crop_onClick() {
        if (shelfAddCropPopwinListener != null) {
            shelfAddCropPopwinListener.onCropClick();
        }
    }

    protected void tvw_add_arrow_onClick() {
        if (shelfAddCropPopwinListener != null) {
            shelfAddCropPopwinListener.onAddArrow();
        }
    }

    /**
     * Replaces any earlier listener; passing null stops forwarding.
     */
    public void setShelfAddCropPopwinListener(ShelfAddCropPopwinListener shelfAddCropPopwinListener) {
        this.shelfAddCropPopwinListener = shelfAddCropPopwinListener;
    }

    /**
     * One callback per action button of the popup.
     */
    public interface ShelfAddCropPopwinListener {
        void onDeleteClick();
        void onScaleClick();
        void onEditClick();
        void onCropClick();
        void onWhirlClick();

        void onAddArrow();
        void onStandardClick();
    }
}
