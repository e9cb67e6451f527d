/*
 * One shelf, arrow or marker on the plan board, together with the gestures that edit it.
 * setShelfInfoBean converts the bean into FrameLayout margins and a size, using shelfUnit pixels
 * per half-meter cell, then styles it by shelf code. onTouchEvent feeds a GestureDetector for taps
 * and tracks the drag distance itself. Past the touch slop it either moves the shelf and its
 * related partner inside the board, or stretches it when stretch mode was switched on from the
 * popup menu. On release the position snaps to a cell, or the new size is written back to the
 * bean. shelfUnit must be set before the bean, because sizing reads it.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.shelfBuildView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvatro.minisolibrary.utils.DisplayUtils;
import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.component.NavigationComponent;
import com.valvatro.wowcolourshelf.eventBus.ShelfSettingEvent;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.activity.SetShelfInfoActivity;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfColorEnum;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfLocationBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.presenter.SetShelfInfoPresenter;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.ShelfAddCropPopwin;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.bean.ShelfBuildFromSrcEnum;
import com.valvatro.wowcolourshelf.view.CenterInputNumPopwin;
import com.valvatro.wowcolourshelf.view.PopwinHandlerListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 门店平面图上的一个货架。尺寸取 length/width（0.5 米一格，direction 为 1 时长宽互换），位置取格子坐标
 * （复制后未摆放的取像素），以 FrameLayout.LayoutParams 的 margin 摆在 DragBoardView 上。
 * 可编辑时拖动吸附到格子且不出门店，单击弹出操作菜单，双击旋转 90°；只读时单击交给监听查看详情。
 */
public class ShelfDragView extends ConstraintLayout implements ShelfAddCropPopwin.ShelfAddCropPopwinListener {

    /**
     * Sizes in meters are divided by this to get cells, so 1.2 m is 2.4 cells.
     */
    private static final float min_unit = 0.5f;//坐标系统中的最小单元
    /**
     * Upper bound passed to the number input when copying a shelf.
     */
    private static final int MAX_CROP_NUM = 10;//一次最多复制个数

    // Filled by ShelfDragView_ViewBinding.
    int cl_2F75B5, cl_7030A0, cl_ED7D31, cl_7B7B7B, cl_0c5a9f, cl_c37702, cl_cb4c50, cl_6551b6, cl_039273,
            cl_6E8498, cl_666666, cl_e2760c, cl_ba54a7, cl_63ab31, cl_cc6e2f, cl_3968be, cl_cc4c68, cl_e72822,
            cl_2a7ae6, cl_8a5c90, white;
    Drawable shape_bg_white_left_radius_2;

    /**
     * Only the DEFAULT source allows the menu, rotation and stretching; see isEditable.
     */
    private ShelfBuildFromSrcEnum fromSrc;
    /**
     * Combined with isEnabled in isAllowDrag to lock a view against dragging.
     */
    private boolean noAllowDrag;
    /**
     * Pixels per half-meter cell. Every conversion between meters, cells and margins goes through
     * it, and snapping and stretching divide by it, so it must be positive by then.
     */
    private int shelfUnit;
    /**
     * The board's drawing scale. Raw finger distances are divided by it so the shelf moves with
     * the finger at any zoom.
     */
    private float scale = 1f;
    /**
     * All shelves on the board; isRelated searches it for a mutual partner.
     */
    private List<ShelfDragView> viewList;
    /**
     * Board height used for clamping. It comes from this setter, while the board width is read
     * from the parent view.
     */
    private int parentHeight;
    private ShelfInfoBean shelfInfoBean;
    private ShelfDragViewListener shelfDragViewListener;

    private TextView tvw_name;
    private ShelfArrowView arrowView;
    private ImageView ivw_stretch;
    private ShelfAddCropPopwin shelfAddCropPopwin;
    private GestureDetector gestureDetector;
    private Paint framePaint;
    private int touchSlop;

    private boolean showRedFrame;//重叠
    private boolean isEditing;//操作菜单所指的货架
    private boolean isStretching;//拉伸中
    private boolean isDragging;
    /**
     * Finger position and margins at ACTION_DOWN. Each move is applied as an offset from these,
     * not step by step, so rounding does not add up over a drag.
     */
    private float downRawX, downRawY;
    private int downLeft, downTop;
    /**
     * Looked up again on every press. Null when no other shelf points back at this one.
     */
    private ShelfDragView relateView;//拖动时一起移动的关联货架
    private int relateDownLeft, relateDownTop;

    public ShelfDragView(Context context) {
        super(context);
        initView();
    }

    public ShelfDragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ShelfDragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // ButterKnife fills the colour fields that initShelfStyle and dispatchDraw read.
        ButterKnife.bind(this);
        // Movement below the touch slop still counts as a tap rather than the start of a drag.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        framePaint.setStyle(Paint.Style.STROKE);
        // The stroke is centred on the rectangle edge; dispatchDraw insets by half its width.
        framePaint.setStrokeWidth(DisplayUtils.dp2px(2));

        tvw_name = new TextView(getContext());
        tvw_name.setGravity(Gravity.CENTER);
        tvw_name.setMaxLines(2);
        tvw_name.setEllipsize(TextUtils.TruncateAt.END);
        // The name label fills the view and is created once. The arrow view is added later, and
        // only for arrow beans.
        addView(tvw_name, fillParentParams());

        // A single tap is confirmed only after the double-tap timeout, so one tap does not trigger
        // both the menu and the rotation.
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                onSingleTap();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                onDoubleTapShelf();
                return true;
            }
        });
    }

    private LayoutParams fillParentParams() {
        // Zero size with all four edges tied to the parent is ConstraintLayout's
        // match-constraints, so the child fills this view.
        LayoutParams layoutParams = new LayoutParams(0, 0);
        layoutParams.startToStart = LayoutParams.PARENT_ID;
        layoutParams.endToEnd = LayoutParams.PARENT_ID;
        layoutParams.topToTop = LayoutParams.PARENT_ID;
        layoutParams.bottomToBottom = LayoutParams.PARENT_ID;
        return layoutParams;
    }

    /**
     * 设置货架数据：定尺寸、位置和样式。编辑后再次调用会重新摆放。
     */
    public void setShelfInfoBean(ShelfInfoBean shelfInfoBean) {
        // Closing any open stretch handle first means a re-bind does not leave stretch mode on
        // with the old size.
        cancelArrowBtn();
        cancelStretchBtn();
        this.shelfInfoBean = shelfInfoBean;

        // A missing location is created and stored in the bean, so snapToCell can rely on
        // getShelfLocationBean not being null after this call.
        ShelfLocationBean location = shelfInfoBean.getShelfLocationBean();
        if (location == null) {
            location = new ShelfLocationBean();
            shelfInfoBean.setShelfLocationBean(location);
        }
        // A copy not yet moved keeps its pixel position; everything else sits on its cell.
        if (!location.isCropLocation()) {
            location.setxCoordinate(shelfInfoBean.getxCoordinate());
            location.setyCoordinate(shelfInfoBean.getyCoordinate());
            // The margin is the cell index times shelfUnit. For example, cell (4, 6) at 20 px per
            // cell gives margins 80 and 120.
            location.setX(shelfInfoBean.getxCoordinate() * shelfUnit);
            location.setY(shelfInfoBean.getyCoordinate() * shelfUnit);
        }

        boolean isArrow = isArrow();
        // Direction 0 puts length along x, and direction 1 swaps the sides. Example: length 2 m,
        // width 0.5 m and shelfUnit 20 give 80 x 20 px at direction 0 and 20 x 80 px at direction
        // 1.
        boolean alongX = isArrow || shelfInfoBean.getDirection() == 0;
        // An arrow lies along its length and is one cell thick.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                size2px(alongX ? shelfInfoBean.getLength() : shelfInfoBean.getWidth()),
                size2px(isArrow ? min_unit : (alongX ? shelfInfoBean.getWidth() : shelfInfoBean.getLength())));
        layoutParams.leftMargin = location.getX();
        layoutParams.topMargin = location.getY();
        setLayoutParams(layoutParams);

        // The new height is passed in because the arrow pivot must use it before any layout pass
        // has happened.
        initShelfStyle(layoutParams.height);
    }

    private int size2px(double size) {
        // The result is at least 1 px, so a zero size still gives a touchable view. intValue
        // truncates, so 0.3 m at 20 px per cell gives 12 px.
        return Math.max(1, Double.valueOf(size / min_unit * shelfUnit).intValue());
    }

    private void initShelfStyle(int height) {
        // The shelf code picks the colour scheme, and highlight 1 switches to the highlight
        // drawable. A resource id of 0 removes the background.
        ShelfColorEnum colorEnum = ShelfColorEnum.getShelfColorEnum(shelfInfoBean.getShelfCode());
        int drawable = shelfInfoBean.getIsHighlight() == 1 ? colorEnum.highLightDrawable : colorEnum.normalDrawable;
        if (drawable != 0) {
            setBackgroundResource(drawable);
        } else {
            setBackground(null);
        }

        if (colorEnum == ShelfColorEnum.ARROW) {
            tvw_name.setVisibility(GONE);
            if (arrowView == null) {
                arrowView = new ShelfArrowView(getContext());
                arrowView.setPoint_width(shelfUnit);
                addView(arrowView, fillParentParams());
            }
            // Direction 1 is passed to the arrow view as its turned state. The pivot at the left
            // edge and vertical middle is what stretchTo and finishStretch treat as the fixed
            // tail.
            arrowView.switchDirection(shelfInfoBean.getDirection() == 1);
            // An arrow turns about the middle of its tail.
            setPivotX(0f);
            setPivotY(height / 2f);
        } else {
            tvw_name.setVisibility(VISIBLE);
            tvw_name.setText(shelfInfoBean.getShelfName());
            tvw_name.setTextColor(getNameColor(colorEnum));
            // Text size is the smaller of 10 dp and 60% of a cell. At 20 px per cell that cap is
            // 12 px, so labels shrink on a tightly zoomed board.
            tvw_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.min(DisplayUtils.dp2px(10), shelfUnit * 0.6f));
        }
        String angle = shelfInfoBean.getAngle();
        // The angle is stored as a string in degrees, and empty means unrotated. Non-arrow shelves
        // rotate about the default centre pivot.
        setRotation(StringUtils.isEmpty(angle) ? 0f : Float.parseFloat(angle));
    }

    private int getNameColor(ShelfColorEnum colorEnum) {
        // T01 to T05 and W06 have their own name colours; every other code uses grey.
        switch (colorEnum) {
            case T01_SHELF:
                return cl_ba54a7;
            case T02_SHELF:
                return cl_e2760c;
            case T03_SHELF:
                return cl_63ab31;
            case T04_SHELF:
                return cl_cc6e2f;
            case T05_SHELF:
                return cl_3968be;
            case W06_SHELF:
                return cl_cc4c68;
            default:
                return cl_666666;
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The frame is drawn after the children so it sits on top of the label.
        super.dispatchDraw(canvas);
        // Red marks an overlap, blue the shelf the menu or the handles belong to.
        if (showRedFrame || isEditing) {
            framePaint.setColor(showRedFrame ? cl_e72822 : cl_2a7ae6);
            // Insetting by half the stroke keeps the whole line inside the view bounds.
            float half = framePaint.getStrokeWidth() / 2;
            canvas.drawRect(half, half, getWidth() - half, getHeight() - half, framePaint);
        }
    }

    private boolean isArrow() {
        return ShelfColorEnum.ARROW.shelfCode.equals(shelfInfoBean.getShelfCode());
    }

    private boolean isAllowDrag() {
        return isEnabled() && !noAllowDrag;
    }

    private boolean isEditable() {
        // When this is false, single taps go to the listener as plain clicks, and double taps do
        // nothing.
        return fromSrc == ShelfBuildFromSrcEnum.DEFAULT && isAllowDrag();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event reaches the detector first, so taps are recognised even though the switch
        // below handles the same events.
        gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
                downLeft = layoutParams.leftMargin;
                downTop = layoutParams.topMargin;
                isDragging = false;
                // The partner is looked up at every press because coordinates change with each
                // drop.
                relateView = isRelated();
                if (relateView != null) {
                    FrameLayout.LayoutParams relateParams = (FrameLayout.LayoutParams) relateView.getLayoutParams();
                    relateDownLeft = relateParams.leftMargin;
                    relateDownTop = relateParams.topMargin;
                }
                // Keep the scroll views from taking the gesture while a shelf may be dragged.
                if (isAllowDrag()) {
                    // Parents stop intercepting for the rest of this gesture, so scroll containers
                    // cannot take the move.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isAllowDrag()) {
                    break;
                }
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                // Nothing moves until the finger has travelled touchSlop pixels from the down
                // point. For example, with a slop of 16 a move of (10, 10) is only 14.1. Once
                // dragging starts, the slop is not checked again.
                if (!isDragging && Math.hypot(dx, dy) < touchSlop) {
                    break;
                }
                isDragging = true;
                if (isStretching) {
                    stretchTo(event);
                } else {
                    // Screen pixels become board pixels; a 60 px finger move at scale 2 shifts the
                    // margin by 30.
                    moveBy(Float.valueOf(dx / scale).intValue(), Float.valueOf(dy / scale).intValue());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release without a drag is left to the gesture detector as a tap. Only a real
                // drag commits the change and calls viewDragged.
                if (isDragging) {
                    isDragging = false;
                    if (isStretching) {
                        finishStretch();
                    } else {
                        finishMove();
                    }
                    if (shelfDragViewListener != null) {
                        shelfDragViewListener.viewDragged(this);
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * 跟手移动（未吸附），关联货架同步移动，均不出门店
     */
    private void moveBy(int dx, int dy) {
        // The partner gets the offset this view actually received after clamping, so the pair
        // keeps its spacing at the board edge. The partner's own clamp can still hold it back.
        int left = placeOnBoard(this, downLeft + dx, downTop + dy);
        if (relateView != null) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
            placeOnBoard(relateView, relateDownLeft + left - downLeft, relateDownTop + layoutParams.topMargin - downTop);
        }
    }

    private int placeOnBoard(ShelfDragView view, int left, int top) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        // Each margin may range from 0 to board size minus view size. For example, a 400 px board
        // and an 80 px view allow left margins from 0 to 320.
        layoutParams.leftMargin = clamp(left, ((View) getParent()).getWidth() - layoutParams.width);
        layoutParams.topMargin = clamp(top, parentHeight - layoutParams.height);
        view.setLayoutParams(layoutParams);
        return layoutParams.leftMargin;
    }

    private static int clamp(int value, int max) {
        // If max is negative because the view is larger than the board, the result is 0.
        return Math.max(0, Math.min(value, max));
    }

    private void finishMove() {
        // Both views snap first, so the related points written below refer to their final cells.
        snapToCell();
        if (relateView != null) {
            relateView.snapToCell();
            ShelfInfoBean relateBean = relateView.getShelfInfoBean();
            // The pair keeps pointing at each other's new cell.
            shelfInfoBean.setRelatedPointX("" + relateBean.getxCoordinate());
            shelfInfoBean.setRelatedPointY("" + relateBean.getyCoordinate());
            relateBean.setRelatedPointX("" + shelfInfoBean.getxCoordinate());
            relateBean.setRelatedPointY("" + shelfInfoBean.getyCoordinate());
        }
    }

    /**
     * 吸附到最近的格子并写回坐标，复制的货架此后按格子定位
     */
    private void snapToCell() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        // The nearest cell comes from rounding, clamped to the last cell where the view still
        // fits. Example: unit 20 and margin 47 give 2.35, so cell 2 at 40 px; a 400 px board with
        // an 80 px view allows up to cell 16.
        int x = clamp(Math.round(layoutParams.leftMargin / (float) shelfUnit),
                (((View) getParent()).getWidth() - layoutParams.width) / shelfUnit);
        int y = clamp(Math.round(layoutParams.topMargin / (float) shelfUnit), (parentHeight - layoutParams.height) / shelfUnit);
        layoutParams.leftMargin = x * shelfUnit;
        layoutParams.topMargin = y * shelfUnit;
        setLayoutParams(layoutParams);

        shelfInfoBean.setxCoordinate(x);
        shelfInfoBean.setyCoordinate(y);
        ShelfLocationBean location = shelfInfoBean.getShelfLocationBean();
        // Clearing the copy flag makes later binds place this shelf from its cell coordinates
        // instead of its pixel position.
        location.setCropLocation(false);
        location.setxCoordinate(x);
        location.setyCoordinate(y);
        location.setX(layoutParams.leftMargin);
        location.setY(layoutParams.topMargin);
    }

    /**
     * 拉伸：箭头的尾部不动，箭头一端跟手（长度按格、角度任意）；非陈列场景右下角跟手
     */
    private void stretchTo(MotionEvent event) {
        View board = (View) getParent();
        int[] boardXY = new int[2];
        board.getLocationOnScreen(boardXY);
        // The finger position is converted into unscaled board coordinates so it can be compared
        // with margins.
        float x = (event.getRawX() - boardXY[0]) / scale;
        float y = (event.getRawY() - boardXY[1]) / scale;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        if (arrowView != null) {
            // The tail is the pivot (left edge, vertical middle) offset by the margins.
            float originX = layoutParams.leftMargin + getPivotX();
            float originY = layoutParams.topMargin + getPivotY();
            // The length is the rounded distance from tail to finger in cells, at least 1.
            // Example: unit 20 with the finger 100 px right of the tail gives 5 cells, a width of
            // 120 px and 0°. The same distance straight below the tail gives 90°.
            int cells = Math.max(1, (int) Math.round(Math.hypot(x - originX, y - originY) / shelfUnit));
            // While stretching the arrow is one point (one cell) wider, see ShelfArrowView.onDragStatus.
            layoutParams.width = (cells + 1) * shelfUnit;
            setRotation((float) Math.toDegrees(Math.atan2(y - originY, x - originX)));
        } else {
            int maxW = Math.max(1, (board.getWidth() - layoutParams.leftMargin) / shelfUnit);
            int maxH = Math.max(1, (parentHeight - layoutParams.topMargin) / shelfUnit);
            // The size is rounded up to whole cells, at least 1, and at most what fits before the
            // board edge. Example: margin 40, finger x 95 and unit 20 give ceil(2.75) = 3 cells,
            // which is 60 px.
            layoutParams.width = Math.min(maxW, Math.max(1, (int) Math.ceil((x - layoutParams.leftMargin) / shelfUnit))) * shelfUnit;
            layoutParams.height = Math.min(maxH, Math.max(1, (int) Math.ceil((y - layoutParams.topMargin) / shelfUnit))) * shelfUnit;
        }
        setLayoutParams(layoutParams);
    }

    private void finishStretch() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        if (arrowView != null) {
            // The extra stretching cell is taken off again: a width of 120 at unit 20 gives 6 - 1
            // = 5 cells, which is 2.5 m. The angle is stored as a whole number of degrees.
            shelfInfoBean.setLength((layoutParams.width / shelfUnit - 1) * min_unit);
            shelfInfoBean.setAngle(String.valueOf(Math.round(getRotation())));
        } else {
            // Integer division counts whole cells, so 60 / 20 = 3 gives 1.5 m. Direction 1 swaps
            // the sides back into length and width.
            double w = layoutParams.width / shelfUnit * min_unit;
            double h = layoutParams.height / shelfUnit * min_unit;
            boolean alongX = shelfInfoBean.getDirection() == 0;
            shelfInfoBean.setLength(alongX ? w : h);
            shelfInfoBean.setWidth(alongX ? h : w);
        }
    }

    private void onSingleTap() {
        if (isEditable()) {
            if (shelfDragViewListener != null) {
                // The board is asked to restore its edit state before this shelf shows its frame
                // and menu.
                shelfDragViewListener.restoreBoardEditStatus();
            }
            isEditing = true;
            invalidate();
            if (shelfAddCropPopwin == null) {
                shelfAddCropPopwin = new ShelfAddCropPopwin(getContext());
                shelfAddCropPopwin.setShelfAddCropPopwinListener(this);
            }
            shelfAddCropPopwin.show(this);
        } else if (shelfDragViewListener != null) {
            shelfDragViewListener.singleClick(this);
        }
    }

    /**
     * 旋转 90°（箭头为调头），旋转后仍在门店内
     */
    private void onDoubleTapShelf() {
        if (!isEditable()) {
            return;
        }
        // Direction flips and the bean is rebound to swap the sides. snapToCell then pulls the
        // shelf back inside the board if the new shape overhangs.
        shelfInfoBean.setDirection(shelfInfoBean.getDirection() == 0 ? 1 : 0);
        setShelfInfoBean(shelfInfoBean);
        snapToCell();
        if (shelfDragViewListener != null) {
            shelfDragViewListener.doubleClick(this);
        }
    }

    @Override
    public void onCropClick() {
        // Each menu action dismisses the menu before doing its own work.
        shelfAddCropPopwin.dismiss();
        final CenterInputNumPopwin inputNumPopwin = new CenterInputNumPopwin(getContext());
        inputNumPopwin.setTitle("请输入复制数量")
                .setMaxInputNum(MAX_CROP_NUM)
                .setHandlerListener(new PopwinHandlerListener() {
                    @Override
                    public void onCancel() {
                        inputNumPopwin.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        inputNumPopwin.dismiss();
                        if (shelfDragViewListener != null) {
                            // The listener receives the number entered, which the input limits to
                            // MAX_CROP_NUM.
                            shelfDragViewListener.cropClick(inputNumPopwin.getInputCont(), ShelfDragView.this);
                        }
                    }
                });
        inputNumPopwin.show();
    }

    @Override
    public void onDeleteClick() {
        shelfAddCropPopwin.dismiss();
        ShelfSettingEvent shelfSettingEvent = new ShelfSettingEvent();
        // Deletion goes out as an EventBus event with status 2 and the shelf's floor, not through
        // the listener.
        shelfSettingEvent.setStatus(2);
        shelfSettingEvent.setShelfInfoBean(shelfInfoBean);
        shelfSettingEvent.setFragmentFloor(shelfInfoBean.getFloor());
        EventBus.getDefault().post(shelfSettingEvent);
    }

    @Override
    public void onEditClick() {
        shelfAddCropPopwin.dismiss();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ShelfInfoBean.KEY_SHELFINFOBEAN, shelfInfoBean);
        // The cell size and board size travel with the bean to the edit screen.
        bundle.putInt(SetShelfInfoPresenter.KEY_SHELF_DEFAULT_UNIT, shelfUnit);
        bundle.putInt(SetShelfInfoPresenter.KEY_BOARD_WIDTH, ((View) getParent()).getWidth());
        bundle.putInt(SetShelfInfoPresenter.KEY_BOARD_HEIGHT, parentHeight);
        new NavigationComponent(getContext()).readyGo(SetShelfInfoActivity.class, bundle);
    }

    @Override
    public void onStandardClick() {
        shelfAddCropPopwin.dismiss();
        if (shelfDragViewListener != null) {
            shelfDragViewListener.singleClick(this);
        }
    }

    @Override
    public void onScaleClick() {
        shelfAddCropPopwin.dismiss();
        // A repeated stretch request while stretching does nothing.
        if (isStretching) {
            return;
        }
        isStretching = true;
        // Arrows show their drag point through ShelfArrowView. Other shelves get a half-cell
        // handle in the bottom-right corner, which is created once and then reused.
        if (arrowView != null) {
            arrowView.onDragStatus(true, this);
        } else {
            if (ivw_stretch == null) {
                ivw_stretch = new ImageView(getContext());
                ivw_stretch.setImageResource(R.mipmap.ico_stretch_point);
                LayoutParams layoutParams = new LayoutParams(shelfUnit / 2, shelfUnit / 2);
                layoutParams.endToEnd = LayoutParams.PARENT_ID;
                layoutParams.bottomToBottom = LayoutParams.PARENT_ID;
                addView(ivw_stretch, layoutParams);
            }
            ivw_stretch.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onWhirlClick() {
        shelfAddCropPopwin.dismiss();
        // Rotating from the menu does the same as a double tap, including the isEditable check.
        onDoubleTapShelf();
    }

    @Override
    public void onAddArrow() {
        shelfAddCropPopwin.dismiss();
        if (shelfDragViewListener != null) {
            shelfDragViewListener.addArrow(this);
        }
    }

    /**
     * 取消选中
     */
    public void cancelSpinBtn() {
        if (isEditing) {
            isEditing = false;
            invalidate();
        }
    }

    /**
     * 收起箭头的拉伸点
     */
    public void cancelArrowBtn() {
        // Each cancel method clears only its own kind of stretch; setShelfInfoBean calls both so
        // either kind is closed.
        if (isStretching && arrowView != null) {
            isStretching = false;
            arrowView.onDragStatus(false, this);
        }
    }

    /**
     * 收起非陈列场景的拉伸点
     */
    public void cancelStretchBtn() {
        if (isStretching && arrowView == null) {
            isStretching = false;
            ivw_stretch.setVisibility(GONE);
        }
    }

    /**
     * 箭头中心在窗口中的坐标（含旋转与画布缩放）
     */
    public Point getArrowCenter() {
        // The centre is mapped through the view matrix, which covers rotation about the pivot. It
        // is then offset by left and top, multiplied by scale to become window pixels, and shifted
        // by the board's window position.
        float[] center = {getWidth() / 2f, getHeight() / 2f};
        getMatrix().mapPoints(center);
        int[] boardXY = new int[2];
        ((View) getParent()).getLocationInWindow(boardXY);
        return new Point(Float.valueOf(boardXY[0] + (getLeft() + center[0]) * scale).intValue(),
                Float.valueOf(boardXY[1] + (getTop() + center[1]) * scale).intValue());
    }

    /**
     * 关联货架（如边场货架与其太空箱）：互相以对方坐标为关联点，没有时为 null
     */
    public ShelfDragView isRelated() {
        // Returns the first other view whose bean points at this cell while this bean points at
        // its cell. A one-way pointer does not count.
        if (viewList == null) {
            return null;
        }
        for (ShelfDragView view : viewList) {
            ShelfInfoBean other = view.getShelfInfoBean();
            if (view != this && isPoint(shelfInfoBean.getRelatedPointX(), shelfInfoBean.getRelatedPointY(), other)
                    && isPoint(other.getRelatedPointX(), other.getRelatedPointY(), shelfInfoBean)) {
                return view;
            }
        }
        return null;
    }

    private static boolean isPoint(String pointX, String pointY, ShelfInfoBean bean) {
        // Points are stored as strings, and empty means no partner.
        return !StringUtils.isEmpty(pointX) && !StringUtils.isEmpty(pointY)
                && Integer.parseInt(pointX) == bean.getxCoordinate() && Integer.parseInt(pointY) == bean.getyCoordinate();
    }

    public boolean isOtherDisplayScean() {
        return ShelfColorEnum.OTHER_DISPLAY_SECEN.shelfCode.equals(shelfInfoBean.getShelfCode());
    }

    public boolean isSpaceBoxShelf() {
        return ShelfColorEnum.SPACE_BOX_SHELF.shelfCode.equals(shelfInfoBean.getShelfCode());
    }

    public void setShowRedFrame(boolean showRedFrame) {
        // Redraws only when the flag actually changes.
        if (this.showRedFrame != showRedFrame) {
            this.showRedFrame = showRedFrame;
            invalidate();
        }
    }

    public ShelfInfoBean getShelfInfoBean() {
        return shelfInfoBean;
    }

    public void setFromSrc(ShelfBuildFromSrcEnum fromSrc) {
        this.fromSrc = fromSrc;
    }

    public void setNoAllowDrag(boolean noAllowDrag) {
        this.noAllowDrag = noAllowDrag;
    }

    public void setShelfUnit(int shelfUnit) {
        // Must be set before setShelfInfoBean, which converts sizes with it.
        this.shelfUnit = shelfUnit;
    }

    public void setScale(float scale) {
        // Must match the board's drawing scale, or drags and getArrowCenter drift from the finger.
        this.scale = scale;
    }

    public float getScale() {
        return scale;
    }

    public void setViewList(List<ShelfDragView> viewList) {
        this.viewList = viewList;
    }

    public void setParentHeight(int parentHeight) {
        // The board content height used as the lower limit for moving, snapping and stretching.
        this.parentHeight = parentHeight;
    }

    public void setShelfDragViewListener(ShelfDragViewListener shelfDragViewListener) {
        this.shelfDragViewListener = shelfDragViewListener;
    }

    public interface ShelfDragViewListener {
        void cropClick(int cropNum, ShelfDragView shelfDragView);

        void singleClick(ShelfDragView shelfDragView);

        void doubleClick(ShelfDragView shelfDragView);

        void viewDragged(ShelfDragView shelfDragView);

        void restoreBoardEditStatus();

        void addArrow(ShelfDragView target);
    }
}
