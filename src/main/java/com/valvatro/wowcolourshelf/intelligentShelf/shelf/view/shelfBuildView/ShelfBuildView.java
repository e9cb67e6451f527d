/*
 * Hosts the shelf-layout editor: it inflates a layout holding nested vertical and horizontal
 * scroll views around a DragBoardView, sizes that board from the store's dimensions, and forwards
 * add, edit, delete and crop requests for shelves to it. The store is split into half-unit cells,
 * and each cell is drawn `shelf_default_unit` pixels square so the unscaled board fits the screen
 * width. After most changes `checkOverlapView` maps every non-arrow shelf onto the cells it covers
 * and toggles a red frame on shelves that share a cell. Grid taps, shelf taps and drags reach the
 * owner through `ShelfBuildViewListener`. `initStoreGrid` must run before shelves are added or the
 * view is scaled, because it sets the cell counts and pixel sizes they rely on.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.shelfBuildView;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvatro.minisolibrary.utils.DisplayUtils;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.LogUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfColorEnum;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfLocationBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.bean.ShelfBuildFromSrcEnum;
import com.valvatro.wowcolourshelf.view.CustomRecycleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ShelfBuildView extends FrameLayout {

    /**
     * Size of one grid cell in store units: each whole unit of length or width spans two cells,
     * which is why `getViewOccupyPos` doubles shelf sizes.
     */
    private static final float min_unit = 0.5f;


    public static final float DEFAULT_SCALE = 1.0f;

    @BindView(R.id.svw_ver)
    NestedScrollView svw_ver;
    @BindView(R.id.svw_hor)
    HorizontalScrollView svw_hor;
    @BindView(R.id.dragBoard)
    DragBoardView dragBoard;

    @BindView(R.id.view_sh_args)
    View view_sh_args;


    /**
     * Not read or written by any code here.
     */
    private double nLenStart;


    private float scale = DEFAULT_SCALE;

    /**
     * Cell counts across and down, set by `initStoreGrid` and later used to turn a grid position
     * back into a location.
     */
    private int w_num;
    private int h_num;
    /**
     * Pixel edge of one cell at scale 1, chosen so that `w_num` cells fit the screen width.
     */
    int shelf_default_unit;
    private boolean isEdit = true;
    /**
     * True from a finger-down to the matching up or cancel anywhere in this view tree; callers
     * read it through `isUserEditing()`.
     */
    private boolean isUserEditing;


    /**
     * Unscaled pixel width of the board (`w_num * shelf_default_unit`); `initScrollViewWH`
     * multiplies it by the scale.
     */
    private int w_count_width;

    /**
     * Unscaled pixel height of the board (`h_num * shelf_default_unit`).
     */
    private int h_count_height;

    private ShelfBuildViewListener shelfBuildViewListener;

    /**
     * Callbacks to the owning screen: a tap on a shelf, a tap on an empty grid cell already turned
     * into a location, and a finished drag.
     */
    public interface ShelfBuildViewListener {

        void onViewSingleClick(ShelfDragView shelfDragView);

        void onGridClick(ShelfLocationBean shelfLocationBean);

        void onViewDragged(ShelfDragView dragView);
    }

    public void setShelfBuildViewListener(ShelfBuildViewListener shelfBuildViewListener) {
        this.shelfBuildViewListener = shelfBuildViewListener;
    }

    public ShelfBuildView(Context context) {
        super(context);
        initView(null);
    }

    public ShelfBuildView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public ShelfBuildView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }


    /**
     * Inflates the layout into this FrameLayout and binds the child views before any of them is
     * used. The edit flag is read from the first attribute of the ShelfBuildView styleable,
     * defaulting to true, and it enables or disables both this view and the board. It then hooks
     * the board's grid clicks and shelf events to the listeners defined at the bottom of the
     * class.
     */
    private void initView(AttributeSet attrs) {

        LayoutInflater.from(getContext()).inflate(R.layout.view_shelf_build, this, true);
        ButterKnife.bind(this);

        if (attrs != null) {
            TypedArray attr = getContext().obtainStyledAttributes(attrs, R.styleable.ShelfBuildView);
            if (attr != null) {
                isEdit = attr.getBoolean(0, true);
                attr.recycle();
            }
        }
        setEnabled(isEdit);
        dragBoard.setEnabled(isEdit);
        dragBoard.setViewHandleListener(gridViewListener);
        dragBoard.setDragBoardViewListener(dragBoardViewListener);
    }

    public DragBoardView getDragBoard() {
        return dragBoard;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return super.onInterceptTouchEvent(event);
    }




    /**
     * Records the editing flag before the event goes to any child, so it stays correct even when a
     * child consumes the touch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {


        switch (ev.getAction()) {

            case MotionEvent.ACTION_DOWN:
                isUserEditing = true;
                LogUtils.d("viewBuild","down");
                break;

            case MotionEvent.ACTION_UP:
                isUserEditing = false;
                LogUtils.d("viewBuild","up");
                break;

            case MotionEvent.ACTION_CANCEL:
                isUserEditing = false;

                break;
            default:
                break;
        }


        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogUtils.d("-----ShelfBuildView-----onTouchEvent--------" + super.onInterceptTouchEvent(event));
        return super.onTouchEvent(event);
    }




    /**
     * 删除全部货架
     */
    public void removeAllShelfView() {
        // Removes as many board children as there are shelf views, starting at index 1 so the
        // board's first child stays in place. The list is then cleared so it matches the children.
        List<ShelfDragView> shelfDragViewList = dragBoard.getViewList();
        dragBoard.removeViews(1, shelfDragViewList.size());
        shelfDragViewList.clear();
    }

    /**
     * 初始化
     *
     * @param height 门店长度
     * @param width  门店宽度
     */
    public void initStoreGrid(double height, double width) {

        // Worked case: width 10, height 6 and a 1080 px screen give `w_num` = ceil(10 / 0.5) = 20,
        // `h_num` = 12 and `shelf_default_unit` = floor(1080 / 20) = 54. The board then measures
        // 1080 by 648 px. Flooring can leave a few pixels of screen unused but keeps every cell an
        // equal whole size.
        int screenW = DisplayUtils.getScreenRealWidth(getContext());

        w_num = Double.valueOf(Math.ceil(width / min_unit)).intValue();
        h_num = Double.valueOf(Math.ceil(height / min_unit)).intValue();

        shelf_default_unit = Double.valueOf(Math.floor(screenW * 1.0 / w_num)).intValue();

        dragBoard.setShelfUnit(shelf_default_unit);
        dragBoard.setScale(scale);

        w_count_width = shelf_default_unit * w_num;
        h_count_height = shelf_default_unit * h_num;

        // Casting to FrameLayout.LayoutParams assumes the board's parent in the inflated layout is
        // a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) dragBoard.getLayoutParams();
        layoutParams.width =  w_count_width;
        layoutParams.height = h_count_height;
        dragBoard.setLayoutParams(layoutParams);

        // Builds the cell grid only after the unit and board size are set, since the cells are
        // sized from them.
        dragBoard.initGrid(w_num, h_num);


    }

    /**
     * Scales the board both ways and records the factor on the board so drag and position code can
     * take it into account.
     */
    public void scaleView(float scale) {
        this.scale = scale;
        dragBoard.setScaleY(scale);
        dragBoard.setScaleX(scale);




        // View scaling uses a centre pivot by default, so the scaled board grows equally in every
        // direction. Shifting it by half the growth puts its top-left corner back at the origin;
        // for example, scale 2 on a 1080 px board gives a shift of 540 px.
        float tranX = (scale - 1) * dragBoard.getWidth() / 2.0f;
        float tranY = (scale - 1) * dragBoard.getHeight() / 2.0f;

        dragBoard.setTranslationX(tranX);
        dragBoard.setTranslationY(tranY);
        dragBoard.setScale(scale);

        initScrollViewWH(scale);
    }

    /**
     * 初始化滚动控件的属性，保证scrollView只出现竖向或横向的滚动条
     */
    private void initScrollViewWH(float scale) {

        // Scaling does not change layout size, so this spacer is resized to the scaled board size
        // instead, for example 1080 * 1.5 = 1620 px wide. That gives the scroll views a content
        // extent matching what is drawn.
        ViewGroup.LayoutParams layoutParams = view_sh_args.getLayoutParams();
        int newIntW = Float.valueOf(w_count_width * scale).intValue();
        int newIntH = Float.valueOf(h_count_height * scale).intValue();


        layoutParams.width =  newIntW;
        layoutParams.height = newIntH;

        view_sh_args.setLayoutParams(layoutParams);


    }

    /**
     * 显示已经存在的货架
     */
    public void initShelfView(List<ShelfInfoBean> shelfList) {

        // An empty or null list changes nothing. Shelves are added without an overlap check, then
        // the board brings arrow views to the front and repositions related views once, after all
        // shelves are present.
        if (!ListUtils.isEmptyList(shelfList)) {
            for (ShelfInfoBean bean : shelfList) {

                addShelfViewOnly(bean);
            }

            dragBoard.frontArrowView();

            dragBoard.repositionRelateView();
        }
    }

    /**
     * 添加货架view
     */
    public void addShelfViewOnly(ShelfInfoBean bean) {
        dragBoard.addShelfView(bean);

    }

    /**
     * 添加货架view
     */
    public void addShelfView(ShelfInfoBean bean) {
        // Unlike `addShelfViewOnly`, this re-runs the overlap check so the new shelf's red frame
        // is correct right away.
        addShelfViewOnly(bean);
        checkOverlapView();
    }


    /**
     * 编辑货架信息
     */
    public void editShelfView(ShelfInfoBean bean) {
        // Matches views by uuid and replaces each matching view's bean, then re-runs the overlap
        // check for every match found.
        List<ShelfDragView> shelfDragViewList = dragBoard.getViewList();

        if (!ListUtils.isEmptyList(shelfDragViewList)) {
            for (ShelfDragView dragView : shelfDragViewList) {
                ShelfInfoBean shelfInfoBean = dragView.getShelfInfoBean();
                if (shelfInfoBean != null && shelfInfoBean.getUuid().equals(bean.getUuid())) {

                    dragView.setShelfInfoBean(bean);
                    checkOverlapView();
                }
            }
        }
    }

    /**
     * 删除货架
     */
    public void deleteShelfView(ShelfInfoBean bean) {
        List<ShelfDragView> shelfDragViewList = dragBoard.getViewList();

        if (!ListUtils.isEmptyList(shelfDragViewList)) {


            for (ShelfDragView dragView : shelfDragViewList) {
                ShelfInfoBean shelfInfoBean = dragView.getShelfInfoBean();
                if (shelfInfoBean != null && shelfInfoBean.getUuid().equals(bean.getUuid())) {

                    // The related partner is looked up before the view is removed, so both are
                    // dropped together.
                    ShelfDragView relateDragView = dragView.isRelated();

                    dragBoard.removeShelfView(dragView);

                    if (relateDragView != null) {
                        dragBoard.removeShelfView(relateDragView);
                    }

                    checkOverlapView();
                }
            }
        }

    }

    /**
     * 切割货架
     */
    public void cropShelfView(int cropNum, ShelfInfoBean bean) {

        dragBoard.cropShelfView(cropNum, bean);
        checkOverlapView();

    }

    /**
     * When a shelf's code changes and the old shelf has a related partner on the board, the
     * related-point coordinates are cleared on both the new bean and that partner, which ends the
     * pairing. Nothing happens if either bean is null or the codes are equal, and any exception
     * here is ignored.
     */
    public void checkChangeShelf(ShelfInfoBean oldShelf, ShelfInfoBean newShelf) {

        //取消联系
        try {
            if (oldShelf != null && newShelf != null && !oldShelf.getShelfCode().equals(newShelf.getShelfCode())) {
                ShelfInfoBean relateBean = dragBoard.getRelateShelfBean(oldShelf);

                if (relateBean != null) {

                    newShelf.setRelatedPointX(null);
                    newShelf.setRelatedPointY(null);

                    relateBean.setRelatedPointX(null);
                    relateBean.setRelatedPointY(null);

                }

            }
        } catch (Exception e) {
        }

    }

    /**
     * 查找存在重叠的view
     */
    public boolean checkOverlapView() {

        // Keys are "x,y" cell strings and values are every shelf view covering that cell. Arrow
        // shelves and views without a bean are skipped, so their frames are never touched here.
        Map<String, List<ShelfDragView>> overlapMap = new HashMap<>();
        List<ShelfDragView> shelfDragViewList = dragBoard.getViewList();

        //按坐标点放入列表
        if (!ListUtils.isEmptyList(shelfDragViewList)) {
            for (ShelfDragView shelfDragView : shelfDragViewList) {

                ShelfInfoBean shelfInfoBean = shelfDragView.getShelfInfoBean();
                if (shelfInfoBean != null && !ShelfColorEnum.ARROW.shelfCode.equals(shelfInfoBean.getShelfCode())) {


                    List<String> viewOccupyPos = getViewOccupyPos(shelfInfoBean);

                    if (!ListUtils.isEmptyList(viewOccupyPos)) {
                        for (String position : viewOccupyPos) {
                            List<ShelfDragView> dragViewList = overlapMap.get(position);

                            if (dragViewList == null) {
                                dragViewList = new ArrayList<>();
                                overlapMap.put(position, dragViewList);
                            }

                            dragViewList.add(shelfDragView);
                        }
                    }
                }


            }
        }


        boolean isOverlap = false;
        if (!overlapMap.isEmpty()) {

            Iterator<Map.Entry<String, List<ShelfDragView>>> iterator = overlapMap.entrySet().iterator();
            List<ShelfDragView> needShowRedFrom = new ArrayList<>();
            while (iterator.hasNext()) {
                Map.Entry<String, List<ShelfDragView>> next = iterator.next();
                List<ShelfDragView> dragViewList = next.getValue();

                //隐藏无重叠
                if (ListUtils.isEmptyList(dragViewList) || dragViewList.size() <= 1) {

                    for (ShelfDragView shelfDragView : dragViewList) {
                        shelfDragView.setShowRedFrame(false);
                    }
                } else {
                    needShowRedFrom.addAll(dragViewList);
                }
            }

            //显示重叠
            if (!ListUtils.isEmptyList(needShowRedFrom)) {
                isOverlap = true;

                for (ShelfDragView shelfDragView : needShowRedFrom) {
                    shelfDragView.setShowRedFrame(true);
                }
            }

        }

        // True when at least one cell is covered by two or more shelves.
        return isOverlap;
    }

    /**
     * 计算货架占据的点
     *
     * @param shelfInfoBean 货架参数信息
     * @return 占据的点 用String（X,Y"）方式存储
     */
    private List<String> getViewOccupyPos(ShelfInfoBean shelfInfoBean) {

        List<String> posList = new ArrayList<>();


        // Direction 0 lays length along x. Any other value swaps length and width, which is a
        // 90-degree turn.
        double l = shelfInfoBean.getDirection() == 0 ? shelfInfoBean.getLength() : shelfInfoBean.getWidth();
        double w = shelfInfoBean.getDirection() == 0 ? shelfInfoBean.getWidth() : shelfInfoBean.getLength();

        // Doubling converts store units to half-unit cells. For example, length 1.5 and width 1 at
        // (4, 2) with direction 0 give 3 by 2 cells: "4,2", "4,3", "5,2", "5,3", "6,2" and "6,3".
        // A fractional cell count is rounded up by the `<` loop.
        double w_num = l * 2;
        double h_num = w * 2;

        for (int i = 0; i < w_num; i++) {

            for (int j = 0; j < h_num; j++) {
                int pointX = shelfInfoBean.getxCoordinate() + i;
                int pointY = shelfInfoBean.getyCoordinate() + j;
                posList.add(pointX + "," + pointY);
            }


        }


        return posList;

    }


    /**
     * 获取货架数据
     */
    public List<ShelfInfoBean> getAllShelfInfo() {

        // Returns a new list holding the live bean objects, in board order, and skips views
        // without a bean.
        List<ShelfInfoBean> shelfInfoBeanList = new ArrayList<>();

        List<ShelfDragView> shelfDragViewList = dragBoard.getViewList();
        if (!ListUtils.isEmptyList(shelfDragViewList)) {


            for (ShelfDragView shelfDragView : shelfDragViewList) {
                ShelfInfoBean shelfInfoBean = shelfDragView.getShelfInfoBean();
                if (shelfInfoBean != null) {
                    shelfInfoBeanList.add(shelfInfoBean);
                }
            }
        }

        return shelfInfoBeanList;
    }

    /**
     * Returns the first shelf whose uuid matches, or null when none does or the board is empty.
     */
    public ShelfInfoBean getShelfInfoByUUid(String uuid) {
        List<ShelfDragView> shelfDragViewList = dragBoard.getViewList();


        if (!ListUtils.isEmptyList(shelfDragViewList)) {
            //获取货架数据
            for (ShelfDragView shelfDragView : shelfDragViewList) {

                ShelfInfoBean bean = shelfDragView.getShelfInfoBean();

                if (bean != null && bean.getUuid().equals(uuid)) {
                    return bean;
                }
            }
        }


        return null;
    }

    /**
     * 去除所有的选中边框
     */
    public void cleanRecStoke() {
        dragBoard.cleanRedRef();
    }



    /**
     * Keeps `isEdit` in step with the enabled state of this view and the board.
     */
    public void isAllowEidt(boolean isAllowEdit) {
        isEdit = isAllowEdit;
        setEnabled(isAllowEdit);
        dragBoard.setEnabled(isAllowEdit);
    }

    /**
     * 不允许单击网格+不允许拖动货架
     */
    private void noAllowClickGridAndDrag() {
        dragBoard.noAllowClickGrid(true);
        dragBoard.noAllowDragShelfView(true);
    }

    /**
     * 设置不同的页面属性：
     * 【班长】校准、【区域经理】查看、【店铺经理】查看时不允许单击网格和拖动货架
     */
    public void setFromSrc(ShelfBuildFromSrcEnum shelfBuildFromSrcEnum) {
        // The three calibration and overview sources lock grid taps and shelf dragging. Other
        // sources leave the board's current locks unchanged, because nothing here sets them back
        // to false.
        dragBoard.setFromSrc(shelfBuildFromSrcEnum);

        if (shelfBuildFromSrcEnum == ShelfBuildFromSrcEnum.CLASSCALIBRATION
                || shelfBuildFromSrcEnum == ShelfBuildFromSrcEnum.AREA_MANAGER_OVER_LOOK
                || shelfBuildFromSrcEnum == ShelfBuildFromSrcEnum.SHOP_MANAGER_OVER_LOOK) {
            noAllowClickGridAndDrag();
        }
    }


    /**
     * 网格布局
     */
    private CustomRecycleView.ViewHandleListener gridViewListener = new CustomRecycleView.ViewHandleListener() {
        @Override
        public void itemClick(int position) {


            // The board's edit state is restored before the tap is reported. The grid position is
            // converted with the same column count and cell size used to build the grid.
            dragBoard.restoreEditBoard();

            if (shelfBuildViewListener != null) {
                ShelfLocationBean shelfLocationBean = ShelfLocationBean.position2Bean(position, w_num, shelf_default_unit);

                shelfBuildViewListener.onGridClick(shelfLocationBean);
            }
        }
    };


    /**
     * 布局监听
     */
    private DragBoardView.DragBoardViewListener dragBoardViewListener = new DragBoardView.DragBoardViewListener() {
        @Override
        public void shelfDragViewDragged(ShelfDragView dragView) {


            // A drag and a double-click can both change which cells a shelf covers, so both re-run
            // the overlap check; single taps are only forwarded.
            checkOverlapView();
        }

        @Override
        public void shelfDragViewDoubleClick(ShelfDragView shelfDragView) {
            checkOverlapView();
        }

        @Override
        public void shelfDragViewSingleClick(ShelfDragView shelfDragView) {

            if (shelfBuildViewListener != null) {
                shelfBuildViewListener.onViewSingleClick(shelfDragView);
            }

        }
    };

    public float getScale() {
        return scale;
    }

    public boolean isUserEditing() {

        return isUserEditing;
    }

    public int getShelf_default_unit() {
        return shelf_default_unit;
    }

    /**
     * Width and height as laid out, before any scaling.
     */
    public int getBoardWidth() {
        return dragBoard.getWidth();
    }

    public int getBoardHeight() {
        return dragBoard.getHeight();
    }
}
