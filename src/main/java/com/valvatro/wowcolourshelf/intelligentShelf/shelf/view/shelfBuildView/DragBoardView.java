/*
 * A canvas that holds a ShelfGridView as its background, plus one ShelfDragView child per
 * ShelfInfoBean. Each new shelf copies the board's current settings when it is created, so callers
 * set unit, source, scale and flags before adding shelves; only scale is pushed to shelves that
 * already exist. Every shelf reports through one shared listener. That listener forwards clicks
 * and drags to the host's DragBoardViewListener and turns crop and arrow requests into
 * ShelfSettingEvent posts on the EventBus instead of adding views. viewList mirrors the shelf
 * children and is the list the relation lookup searches.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.shelfBuildView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.valvatro.minisolibrary.utils.DisplayUtils;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.wowcolourshelf.eventBus.ShelfSettingEvent;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfColorEnum;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfLocationBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.bean.ShelfBuildFromSrcEnum;
import com.valvatro.wowcolourshelf.view.CustomRecycleView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DragBoardView extends FrameLayout {

    /**
     * Pixel length of one grid unit. It is read when the grid and shelves are created and in the
     * arrow edge check.
     */
    private int shelf_default_unit;
    private ShelfGridView shelfGridView;
    /**
     * Shelf children in insertion order, without the grid; this same list object is handed to
     * every new shelf.
     */
    private List<ShelfDragView> viewList;
    private DragBoardViewListener dragBoardViewListener;
    private boolean noAllowDrag = false;// 是否禁止拖动
    private boolean noAllowClickGrid = false;// 是否禁止点击格子
    private float scale;
    private ShelfBuildFromSrcEnum fromSrc;
    /**
     * Coordinate step of the layout model; addArrow divides shelf sizes by it to get coordinate
     * counts.
     */
    private static final float min_unit = 0.5f;//坐标系统中的最小单元

    public DragBoardView(Context context) {
        super(context);
        initView();
    }


    public DragBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    public DragBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The grid is added first so it is the bottom child and every shelf draws over it.
     */
    private void initView() {
        scale = 1f;
        viewList = new ArrayList<>();
        ButterKnife.bind(this);
        setNestedScrollingEnabled(false);
        setFocusable(false);
        shelfGridView = new ShelfGridView(getContext());
        shelfGridView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(shelfGridView);
    }

    /**
     * Copies source, drag flag, unit, enabled state and scale into the new shelf, so these must be
     * set before adding. getLayoutParams() must already be non-null here.
     */
    private ShelfDragView initShelfView(ShelfInfoBean shelfInfoBean) {

        ShelfDragView shelfDragView = new ShelfDragView(getContext());
        shelfDragView.setFromSrc(fromSrc);
        shelfDragView.setNoAllowDrag(noAllowDrag);
        shelfDragView.setShelfUnit(shelf_default_unit);
        shelfDragView.setEnabled(isEnabled());
        shelfDragView.setScale(scale);
        shelfDragView.setViewList(getViewList());
        shelfDragView.setParentHeight(getLayoutParams().height);
        shelfDragView.setShelfInfoBean(shelfInfoBean);
        shelfDragView.setShelfDragViewListener(shelfDragViewListener);

        return shelfDragView;
    }

    /**
     * 初始化格子
     *
     * @param w_num 横向格子数
     * @param h_num 纵向格子数
     */
    public void initGrid(int w_num, int h_num) {
        // Grid clickability comes from noAllowClickGrid, so set that flag and the unit before
        // calling this. This call also overrides the grid enabled state set by setEnabled.
        shelfGridView.setEnabled(!noAllowClickGrid);
        shelfGridView.setW_num(w_num);
        shelfGridView.setH_num(h_num);

        shelfGridView.setShelf_default_unit(shelf_default_unit);
        shelfGridView.initGrid();
    }

    /**
     * 添加货架
     *
     * @param shelfInfoBean
     */
    public void addShelfView(ShelfInfoBean shelfInfoBean) {
        if (shelfInfoBean == null)
            return;

        ShelfDragView shelfDragView = initShelfView(shelfInfoBean);

        // The bean is renamed before the view is attached.
        if (shelfDragView.isOtherDisplayScean()) {
            shelfInfoBean.setShelfName(ShelfColorEnum.OTHER_DISPLAY_SECEN.shelfName);
        }

        addView(shelfDragView);
        viewList.add(shelfDragView);
        // Re-raises arrows so a shelf added after an arrow does not cover it.
        frontArrowView();
    }

    /**
     * 将箭头控件排前
     */
    public void frontArrowView() {
        for (ShelfDragView shelfDragView : viewList
        ) {
            ShelfInfoBean shelfInfoBean1 = shelfDragView.getShelfInfoBean();
            // Each arrow found, in list order, is raised above all other children; every bean here
            // needs a non-null shelf code.
            if (shelfInfoBean1.getShelfCode().equals(ShelfColorEnum.ARROW.shelfCode)) {
                bringChildToFront(shelfDragView);
            }
        }
    }

    /**
     * 根据关联货架的位置调整货架的轴心
     */
    public void repositionRelateView() {
        if (ListUtils.isEmptyList(viewList))
            return;

        for (ShelfDragView shelfDragView : viewList
        ) {
            ShelfDragView shelfV = shelfDragView.isRelated();
            if (null != shelfV) {
                LayoutParams shelfSelfLayoutParams = (LayoutParams) shelfDragView.getLayoutParams();
                LayoutParams shelfRelateLayoutParams = (LayoutParams) shelfV.getLayoutParams();
                // Moves the pivot to the related shelf's edge. With its own left margin 300 and
                // the related one 200, pivotX becomes -100, so rotation and scaling turn about the
                // related shelf's left edge. A shelf that is neither right of nor below its
                // partner keeps its pivot.
                if (shelfSelfLayoutParams.leftMargin > shelfRelateLayoutParams.leftMargin) {
                    shelfDragView.setPivotX(shelfRelateLayoutParams.leftMargin - shelfSelfLayoutParams.leftMargin);
                    shelfDragView.setPivotY(0f);
                } else if (shelfSelfLayoutParams.topMargin > shelfRelateLayoutParams.topMargin) {
                    shelfDragView.setPivotX(0f);
                    shelfDragView.setPivotY(shelfRelateLayoutParams.topMargin - shelfSelfLayoutParams.topMargin);
                }
            }
        }
    }


    /**
     * 切割指定 货架 -cropNum 次
     *
     * @param cropNum
     * @param shelfInfoBean
     */
    public void cropShelfView(int cropNum, ShelfInfoBean shelfInfoBean) {
        // A local 5dp step in pixels that hides the static min_unit.
        int min_unit = DisplayUtils.dp2px(5f);

        ShelfInfoBean relateShelf = getRelateShelfBean(shelfInfoBean);

        ShelfLocationBean shelfLocationBean = shelfInfoBean.getShelfLocationBean();
        int layoutParamW = getWidth() / 2;
        int layoutParamH = getHeight() / 2;

        // Copy i is offset (i + 1) steps toward the board centre: with a 10px step and the shelf
        // right of centre, the copies land 10px and 20px to the left.
        for (int i = 0; i < cropNum; i++) {
            int mul = i + 1;
            int offSetX = 0;
            int offSetY = 0;

            if (shelfLocationBean.getX() - layoutParamW > 0) {// 在右边，向左裁剪
                offSetX = -1 * mul * min_unit;
            } else {
                offSetX = 1 * mul * min_unit;
            }

            if (shelfLocationBean.getY() - layoutParamH > 0) {// 在下边，向上裁剪
                offSetY = -1 * mul * min_unit;
            } else {
                offSetY = 1 * mul * min_unit;
            }

            ShelfInfoBean shelfInfoBeanC = getCloneBean(shelfInfoBean, offSetX, offSetY);
            ShelfInfoBean deltaRelateShelf = null;
            // The related shelf is copied by the same offset, and the two copies store each
            // other's coordinates as related points, so getRelateShelfBean pairs them like the
            // originals.
            if (relateShelf != null) {
                deltaRelateShelf = getCloneBean(relateShelf, offSetX, offSetY);

                shelfInfoBeanC.setRelatedPointX("" + deltaRelateShelf.getxCoordinate());
                shelfInfoBeanC.setRelatedPointY("" + deltaRelateShelf.getyCoordinate());

                deltaRelateShelf.setRelatedPointX("" + shelfInfoBeanC.getxCoordinate());
                deltaRelateShelf.setRelatedPointY("" + shelfInfoBeanC.getyCoordinate());

                addShelfView(deltaRelateShelf);
            }

            addShelfView(shelfInfoBeanC);
        }
    }

    /**
     * Returns a clone with IP and picture data cleared and its location flagged as cropped and
     * moved by the offset. The moved x and y are written to both the location coordinates and the
     * bean coordinates.
     */
    private ShelfInfoBean getCloneBean(ShelfInfoBean shelfInfoBean, int offSetX, int offSetY) {

        ShelfLocationBean shelfLocationBean = shelfInfoBean.getShelfLocationBean();

        ShelfInfoBean shelfInfoBeanC = shelfInfoBean.clone();
        // 清空图片及IP信息
        shelfInfoBeanC.setIpName(null);
        shelfInfoBeanC.setIpCode(null);
        shelfInfoBeanC.setHasIpCategory(0);
        shelfInfoBeanC.setDisplayDetailList(null);
        shelfInfoBeanC.setPicUrl(null);
        shelfInfoBeanC.setDisplayPicUrl(null);
        shelfInfoBeanC.displayPicUrlList = new ArrayList<>();
        ShelfLocationBean shelfLocationBeanC = shelfInfoBeanC.getShelfLocationBean();
        shelfLocationBeanC.setCropLocation(true);
        shelfLocationBeanC.setX(shelfLocationBean.getX() + offSetX);
        shelfLocationBeanC.setY(shelfLocationBean.getY() + offSetY);

        shelfLocationBeanC.setxCoordinate(shelfLocationBeanC.getX());
        shelfLocationBeanC.setyCoordinate(shelfLocationBeanC.getY());

        shelfInfoBeanC.setxCoordinate(shelfLocationBeanC.getX());
        shelfInfoBeanC.setyCoordinate(shelfLocationBeanC.getY());
        return shelfInfoBeanC;
    }

    /**
     * 删除货架
     *
     * @param shelfDragView
     */
    public void removeShelfView(ShelfDragView shelfDragView) {
        // Detaches the view and drops it from viewList; a view that is not in the list leaves the
        // list unchanged.
        removeView(shelfDragView);
        if (!ListUtils.isEmptyList(viewList))
            viewList.remove(shelfDragView);
    }

    /**
     * 设置模板的unit长度
     *
     * @param shelf_default_unit
     */
    public void setShelfUnit(int shelf_default_unit) {
        this.shelf_default_unit = shelf_default_unit;
    }

    /**
     * Stored for shelves added later and pushed to each existing one.
     */
    public void setScale(float scale) {
        this.scale = scale;
        for (ShelfDragView shelfDragView : viewList
        ) {
            shelfDragView.setScale(scale);
        }
    }

    /**
     * 设置画布是否可编辑
     *
     * @param enabled
     */
    @Override
    public void setEnabled(boolean enabled) {
        // The grid's edit flag and enabled state follow the board; existing shelves are not
        // updated, and only shelves created later read isEnabled().
        shelfGridView.setAllowEidt(enabled);
        shelfGridView.setEnabled(enabled);
        super.setEnabled(enabled);
    }

    public void cleanRedRef() {
        shelfGridView.cleanRedRef();
    }

    /**
     * Read only when a shelf is created, so it does not change shelves already on the board.
     */
    public void noAllowDragShelfView(boolean noAllowDrag) {

        this.noAllowDrag = noAllowDrag;

    }

    public void noAllowClickGrid(boolean noAllowClickGrid) {
        this.noAllowClickGrid = noAllowClickGrid;
    }

    public List<ShelfDragView> getViewList() {
        return viewList;
    }


    public void setFromSrc(ShelfBuildFromSrcEnum fromSrc) {
        this.fromSrc = fromSrc;
    }

    public void setViewHandleListener(CustomRecycleView.ViewHandleListener viewHandleListener) {
        shelfGridView.setViewHandleListener(viewHandleListener);
    }

    public void setDragBoardViewListener(DragBoardViewListener dragBoardViewListener) {
        this.dragBoardViewListener = dragBoardViewListener;
    }

    /**
     * Clears the spin, arrow and stretch selection on every shelf; it runs when a shelf asks the
     * board to restore edit state.
     */
    public void restoreEditBoard() {
        List<ShelfDragView> viewList = getViewList();
        if (!ListUtils.isEmptyList(viewList)) {
            for (ShelfDragView view : viewList
            ) {
                //去除选中状态
                view.cancelSpinBtn();
                view.cancelArrowBtn();
                view.cancelStretchBtn();
            }
        }
    }

    /**
     * Finds the shelf linked both ways with current: its coordinates equal current's related
     * point, and its related point equals current's coordinates. Current at (4,6) related to (8,6)
     * matches a shelf at (8,6) related to (4,6). Returns null if current has an empty related
     * point or nothing matches. Related points must parse as integers, or parseInt throws.
     */
    public ShelfInfoBean getRelateShelfBean(ShelfInfoBean current) {
        ShelfDragView relateView = null;
        if (StringUtils.isEmpty(current.getRelatedPointX())
                || StringUtils.isEmpty(current.getRelatedPointY()))
            return null;

        for (ShelfDragView shelfDragView : getViewList()
        ) {
            ShelfInfoBean shelfInfoBean = shelfDragView.getShelfInfoBean();
            //parent
            int pX = Integer.parseInt(current.getRelatedPointX());
            int pY = Integer.parseInt(current.getRelatedPointY());
            //child
            if (StringUtils.isEmpty(shelfInfoBean.getRelatedPointX())
                    || StringUtils.isEmpty(shelfInfoBean.getRelatedPointY()))
                continue;
            int cpX = Integer.parseInt(shelfInfoBean.getRelatedPointX());
            int cpY = Integer.parseInt(shelfInfoBean.getRelatedPointY());

            boolean parentIsTag = false;
            boolean isTag = false;

            if (pX == shelfInfoBean.getxCoordinate()
                    && pY == shelfInfoBean.getyCoordinate())
                parentIsTag = true;

            if (parentIsTag && current.getxCoordinate() == cpX
                    && current.getyCoordinate() == cpY)
                isTag = true;

            if (isTag) {
                relateView = shelfDragView;
                break;
            }
        }
        if (null != relateView) {
            return relateView.getShelfInfoBean();
        }
        return null;
    }

    /**
     * Callbacks through which the host learns that a shelf was clicked, double clicked or dragged.
     */
    public interface DragBoardViewListener {
        void shelfDragViewSingleClick(ShelfDragView shelfDragView);

        void shelfDragViewDoubleClick(ShelfDragView shelfDragView);

        void shelfDragViewDragged(ShelfDragView shelfDragView);
    }

    /**
     * One listener is shared by every shelf. It forwards clicks and drags to dragBoardViewListener
     * when that is set, and it turns crop and arrow requests into EventBus posts.
     */
    private ShelfDragView.ShelfDragViewListener shelfDragViewListener = new ShelfDragView.ShelfDragViewListener() {
        @Override
        public void cropClick(int cropNum, ShelfDragView shelfDragView) {
            // A crop count of zero or less posts nothing; otherwise a clone with an empty detail
            // list id is posted with status 3 and the count.
            if (cropNum > 0) {
                ShelfInfoBean shelfInfoBean = shelfDragView.getShelfInfoBean();
                if (null != shelfInfoBean) {
                    ShelfInfoBean shelfInfoBeanC = shelfInfoBean.clone();
                    shelfInfoBeanC.setShelfDetailListId("");
                    ShelfSettingEvent shelfSettingEvent = new ShelfSettingEvent();
                    shelfSettingEvent.setShelfInfoBean(shelfInfoBeanC);
                    //区别公用控制视图广播种哪个页面添加货架
                    shelfSettingEvent.setFragmentFloor(shelfInfoBeanC.getFloor());
                    shelfSettingEvent.setStatus(3);
                    shelfSettingEvent.setCropNum(cropNum);
                    EventBus.getDefault().post(shelfSettingEvent);
                }
            }
        }

        @Override
        public void singleClick(ShelfDragView shelfDragView) {
            if (null != dragBoardViewListener)
                dragBoardViewListener.shelfDragViewSingleClick(shelfDragView);
        }

        @Override
        public void doubleClick(ShelfDragView shelfDragView) {
            if (null != dragBoardViewListener)
                dragBoardViewListener.shelfDragViewDoubleClick(shelfDragView);

        }

        @Override
        public void viewDragged(ShelfDragView shelfDragView) {
            // Arrows are raised again after every drag, before the host is told.
            frontArrowView();
            if (dragBoardViewListener != null)
                dragBoardViewListener.shelfDragViewDragged(shelfDragView);
        }

        @Override
        public void restoreBoardEditStatus() {
            restoreEditBoard();
        }

        @Override
        public void addArrow(ShelfDragView target) {
            ShelfSettingEvent shelfSettingEvent = new ShelfSettingEvent();
            ShelfInfoBean shelfInfoBean = target.getShelfInfoBean();

            //目标占用个数
            double h_count = shelfInfoBean.getLength();
            double w_count = shelfInfoBean.getWidth();

            //方向为1时长宽互换
            int direction = shelfInfoBean.getDirection();
            if (direction == 1) {
                h_count = shelfInfoBean.getWidth();
                w_count = shelfInfoBean.getLength();
            }

            // Places the arrow past the shelf's far corner in coordinate steps: length 2, width 1,
            // direction 0 and coordinates (10,4) give x = 10 + 2/0.5 = 14 and y = 4 + 1/0.5 = 6.
            int x = Double.valueOf(shelfInfoBean.getxCoordinate() + h_count / min_unit).intValue();
            int y = Double.valueOf(shelfInfoBean.getyCoordinate() + w_count / min_unit).intValue();

            double length = 1.5;
            //防止箭头越界
            int screenRealWidth = DisplayUtils.getScreenRealWidth(getContext());
            // If three more units from x would pass the screen width, the arrow moves back to the
            // shelf's x and shrinks to 0.5. With unit 40 and width 1080, x = 25 gives 28 * 40 =
            // 1120, which triggers it.
            if ((x + 3.0) * shelf_default_unit > screenRealWidth) {
                x = shelfInfoBean.getxCoordinate();
                length = 0.5;
            }

            ShelfInfoBean arrowInfo = new ShelfInfoBean();
            arrowInfo.setShelfName(ShelfColorEnum.ARROW.shelfName);
            arrowInfo.setShelfCode(ShelfColorEnum.ARROW.shelfCode);
            arrowInfo.setAngle("0");
            arrowInfo.setLength(length);
            arrowInfo.setFloor(shelfInfoBean.getFloor());
            arrowInfo.setxCoordinate(x);
            arrowInfo.setyCoordinate(y);

            // No arrow view is added here; only the bean is posted, with status 0.
            shelfSettingEvent.setStatus(0);
            shelfSettingEvent.setShelfInfoBean(arrowInfo);
            //区别公用控制视图广播种哪个页面添加货架
            shelfSettingEvent.setFragmentFloor(arrowInfo.getFloor());
            EventBus.getDefault().post(shelfSettingEvent);

        }
    };
}
