/*
 * Draws an arrow as a head image and a tail bar inside an inflated constraint layout, sized from
 * point_width. The constructors build nothing. setPoint_width inflates the layout, binds head,
 * tail and container, and creates two stretch-handle images, so it must run before
 * switchDirection, onDragStatus or the handle getters. switchDirection moves the head between the
 * two ends. onDragStatus attaches or removes the handles on the enclosing ShelfDragView and
 * resizes that view so the arrow keeps its place.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.shelfBuildView;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.valvatro.minisolibrary.utils.LogUtils;
import com.valvatro.wowcolourshelf.R;

public class ShelfArrowView extends FrameLayout {
    ImageView ivw_head, ivw_tail;
    ImageView ivw_head_point, ivw_tail_point;
    ConstraintLayout clt_layout;
    /**
     * Last value passed to switchDirection; true puts the head at the start.
     */
    public boolean direction;
    /**
     * Handle size in pixels, and the base for head width and tail thickness.
     */
    private int point_width;

    public ShelfArrowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ShelfArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShelfArrowView(Context context) {
        super(context);
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_shelf_arrow, null);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(view);
        // Binding works only after the layout has been added, so these steps must stay in this
        // order.
        ButterKnife.bind(this);

        ConstraintLayout.LayoutParams headLayoutParams = (ConstraintLayout.LayoutParams) ivw_head.getLayoutParams();
        // The head takes 68% of the handle size and the tail bar 12%, each at least 1px.
        // point_width 50 gives a 34px head and a 6px bar, while point_width 1 rounds both to 0 and
        // they are raised to 1.
        headLayoutParams.width = Double.valueOf(point_width * 0.68).intValue();
        if (headLayoutParams.width <= 0)
            headLayoutParams.width = 1;//防止出错

        ConstraintLayout.LayoutParams tailLayoutParams = (ConstraintLayout.LayoutParams) ivw_tail.getLayoutParams();

        // The tail stops where the head begins, which matches the right-pointing layout of
        // switchDirection(false).
        tailLayoutParams.setMarginEnd(headLayoutParams.width);

        tailLayoutParams.height = Double.valueOf(point_width * 0.12).intValue();
        if (tailLayoutParams.height <= 0)
            tailLayoutParams.height = 1;//防止出错

        ivw_tail_point = new ImageView(getContext());
        ivw_head_point = new ImageView(getContext());

        // Fixed ids let this view's constraints refer to the handles once they sit in the shelf
        // view.
        ivw_head_point.setId(R.id.ivw_1);
        ivw_tail_point.setId(R.id.ivw_2);

        ivw_head_point.setLayoutParams(new ConstraintLayout.LayoutParams(point_width, point_width));
        ivw_tail_point.setLayoutParams(new ConstraintLayout.LayoutParams(point_width, point_width));

        ivw_head_point.setImageResource(R.mipmap.ico_stretch_point);
        ivw_tail_point.setImageResource(R.mipmap.ico_stretch_point);


    }


    /**
     * 拖动时调整点的大小和位置以及偏移值
     *
     * @param isDrag
     */
    public void onDragStatus(boolean isDrag, ShelfDragView shelfDragView) {
        // The shelf's params are cast to FrameLayout params and this view's to ConstraintLayout
        // params. Any exception is swallowed, yet requestLayout still runs.
        try {
            if (isDrag) {
                // The pivot goes to the centre of the start-side handle at mid height.
                shelfDragView.setPivotY(getHeight() / 2);
                shelfDragView.setPivotX(point_width / 2);

                LayoutParams layoutParams = (LayoutParams) shelfDragView.getLayoutParams();
                // The shelf grows by one handle and shifts left by half, so each handle overhangs
                // an arrow end by half its size. Width 200, left margin 100 and point_width 20
                // become 220 and 90. The false branch undoes this, so calls must alternate or the
                // width drifts.
                layoutParams.width = layoutParams.width + point_width;
                layoutParams.leftMargin = layoutParams.leftMargin - point_width / 2;

                ConstraintLayout.LayoutParams headLayoutParams = (ConstraintLayout.LayoutParams) ivw_head_point.getLayoutParams();
                headLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                headLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                headLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;

                shelfDragView.addView(ivw_head_point);

                ConstraintLayout.LayoutParams tailLayoutParams = (ConstraintLayout.LayoutParams) ivw_tail_point.getLayoutParams();
                tailLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                tailLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                tailLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;

                shelfDragView.addView(ivw_tail_point);

                // This view is stretched between the two handles and inset half a handle on each
                // side, so the arrow ends sit at the handle centres.
                ConstraintLayout.LayoutParams viewTailLayoutParams = (ConstraintLayout.LayoutParams) getLayoutParams();
                viewTailLayoutParams.startToStart = ivw_tail_point.getId();
                viewTailLayoutParams.endToEnd = ivw_head_point.getId();

                viewTailLayoutParams.setMargins(point_width / 2, 0, point_width / 2, 0);

            } else {

                shelfDragView.setPivotY(getHeight() / 2);
                shelfDragView.setPivotX(0);

                LayoutParams layoutParams = (LayoutParams) shelfDragView.getLayoutParams();
                layoutParams.width = layoutParams.width - point_width;
                layoutParams.leftMargin = layoutParams.leftMargin + point_width / 2;

                // Size 0 with all four parent constraints makes the view fill the shelf again,
                // with no margins.
                ConstraintLayout.LayoutParams viewTailLayoutParams = new ConstraintLayout.LayoutParams(0, 0);
                viewTailLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                viewTailLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                viewTailLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                viewTailLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;

                viewTailLayoutParams.setMargins(0, 0, 0, 0);

               setLayoutParams(viewTailLayoutParams);

                shelfDragView.removeView(ivw_head_point);
                shelfDragView.removeView(ivw_tail_point);
            }
        } catch (Exception e) {
        }
        shelfDragView.requestLayout();
    }


    /**
     * 切换箭尾
     *
     * @param direction
     */
    public void switchDirection(boolean direction) {
        this.direction = direction;
        ConstraintLayout.LayoutParams headLayoutParams = (ConstraintLayout.LayoutParams) ivw_head.getLayoutParams();
        ConstraintLayout.LayoutParams tailLayoutParams = (ConstraintLayout.LayoutParams) ivw_tail.getLayoutParams();

        // Moves the head to the chosen end, rotating it 180 degrees for the left case, and puts
        // the tail margin on the head side so the bar never runs under the head.
        if (direction) {//方向 向左
            headLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            headLayoutParams.endToEnd = ConstraintLayout.LayoutParams.UNSET;
            ivw_head.setRotation(180f);

            tailLayoutParams.setMarginEnd(0);
            tailLayoutParams.setMarginStart(headLayoutParams.width);
        } else {//方向 向右
            headLayoutParams.startToStart = ConstraintLayout.LayoutParams.UNSET;
            headLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            ivw_head.setRotation(0f);

            tailLayoutParams.setMarginEnd(headLayoutParams.width);
            tailLayoutParams.setMarginStart(0);

        }
        LogUtils.d("arrowView", "marginStart: " + tailLayoutParams.getMarginStart() + " marginEnd:  " + tailLayoutParams.getMarginEnd());

        ivw_head.setLayoutParams(headLayoutParams);
        ivw_tail.setLayoutParams(tailLayoutParams);
    }

    /**
     * 设置点大小
     *
     * @param point_width
     */
    public void setPoint_width(int point_width) {
        this.point_width = point_width;
        initView();
    }

    /**
     * Null until setPoint_width has run.
     */
    public ImageView getIvw_head_point() {
        return ivw_head_point;
    }

    public ImageView getIvw_tail_point() {
        return ivw_tail_point;
    }
}
