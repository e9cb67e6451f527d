/*
 * Draws and edits one floor of a store shelf layout. The floor number and source come from its own
 * presenter, and the data comes from a shared ShelfBuildPresenter that must be set through
 * setShelfBuildPresenter before lazyLoad. lazyLoad draws the grid from the display bean's width
 * and length, then places the shelves for this floor. Tapping a grid cell opens
 * SetShelfInfoActivity with that cell. Results come back as ShelfSettingEvent on the main thread
 * and are applied only when the source is DEFAULT and the floor matches. The zoom buttons change
 * the scale in steps of 0.5, never going below 1.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.fragment;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valvatro.minisolibrary.utils.LogUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.base.SPLazyBaseFragment2;
import com.valvatro.wowcolourshelf.component.NavigationComponent;
import com.valvatro.wowcolourshelf.eventBus.ShelfSettingEvent;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.activity.SetShelfInfoActivity;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfColorEnum;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfLocationBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.presenter.ShelfBuildFragmentPresenter;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.presenter.ShelfBuildPresenter;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.bean.ShelfBuildFromSrcEnum;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.shelfBuildView.DragBoardView;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.shelfBuildView.ShelfBuildView;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.shelfBuildView.ShelfDragView;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.shelfBuildView.ZoomBottomControlView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShelfBuildFragment extends SPLazyBaseFragment2<ShelfBuildFragmentPresenter> {

    /**
     * Set by ShelfBuildFragment_ViewBinding, and null after unbind.
     */
    ConstraintLayout clContainer;
    ShelfBuildView shelfBuildView;
    ZoomBottomControlView zoomBottomControlView;

    /**
     * Shared with the owning fragment and the other floors; it stays null until
     * setShelfBuildPresenter is called.
     */
    private ShelfBuildPresenter shelfBuildPresenter;

    /**
     * Assigned only in initShelfBuildView, so saveViewImg before lazyLoad passes null.
     */
    private ShelfDisplayBean mBean;
    private ShelfBuildFragmentListener fragmentListener;


    /**
     * Reports this fragment's floor together with the tapped shelf's info.
     */
    public interface ShelfBuildFragmentListener{
        void onViewSingleClick(int pos, ShelfInfoBean bean);
    }

    //缩放视图回调监听
    private ZoomBottomControlView.ZoomBottomViewListener zoomBottomViewListener = new ZoomBottomControlView.ZoomBottomViewListener() {
        @Override
        public void resetClick() {
            shelfBuildView.scaleView(1f);
        }

        @Override
        public void enlargeClick() {
            // Enlarging has no upper limit here; for example, scale 1.5 becomes 2.0.
            float scale = shelfBuildView.getScale() + 0.5f;
            shelfBuildView.scaleView(scale);
        }

        @Override
        public void narrowClick() {
            // Shrinking is clamped: 1.3 - 0.5 = 0.8, which is raised to 1.
            float scale = shelfBuildView.getScale() - 0.5f;
            if (scale < 1) {
                scale = 1;
            }
            shelfBuildView.scaleView(scale);
        }
    };

    //构建视图回调监听
    private ShelfBuildView.ShelfBuildViewListener shelfBuildViewListener = new ShelfBuildView.ShelfBuildViewListener() {
        @Override
        public void onGridClick(ShelfLocationBean bean) {
            LogUtils.d("------------------------onGridClick-----------------------");
            Bundle bundle = new Bundle();
            ShelfInfoBean shelfInfoBean = new ShelfInfoBean();
            shelfInfoBean.setFloor(presenter.getFragmentFloor());
            shelfInfoBean.setShelfLocationBean(bean);
            shelfInfoBean.setxCoordinate(bean.getxCoordinate());
            shelfInfoBean.setyCoordinate(bean.getyCoordinate());

            bundle.putSerializable("key_ShelfInfoBean", shelfInfoBean);
            bundle.putInt("KEY_SHELF_DEFAULT_UNIT", shelfBuildView.getShelf_default_unit());
            bundle.putInt("KEY_BOARD_WIDTH", shelfBuildView.getBoardWidth());
            bundle.putInt("KEY_BOARD_HEIGHT", shelfBuildView.getBoardHeight());
            new NavigationComponent(getContext()).readyGo(SetShelfInfoActivity.class, bundle);
        }

        @Override
        public void onViewDragged(ShelfDragView shelfDragView) {
            // The boolean result is dropped; only the check's effect on the view matters here.
            checkOverlapView();
        }

        @Override
        public void onViewSingleClick(ShelfDragView shelfDragView) {
            // When no listener is set, single taps on shelves are ignored.
            if (fragmentListener != null){
                fragmentListener.onViewSingleClick(presenter.getFragmentFloor(), shelfDragView.getShelfInfoBean());
            }
        }
    };


    @Override
    protected ShelfBuildFragmentPresenter getPresenter() {
        return new ShelfBuildFragmentPresenter(this);
    }

    @Override
    protected int getResLayout() {
        return R.layout.fragment_shelf_build;
    }

    @Override
    protected void onFragmentCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        shelfBuildView.setShelfBuildViewListener(shelfBuildViewListener);
        zoomBottomControlView.setZoomBottomViewListener(zoomBottomViewListener);
        // The presenter must already know its source when the view is created, before any lazy
        // load.
        shelfBuildView.setFromSrc(presenter.getFromSrc());
    }

    @Override
    protected void lazyLoad() {
        Log.d("ShelfBuildFragment", "floor:" +presenter.getFragmentFloor() + " lazyLoad");
        initShelfBuildView();
    }

    private void initShelfBuildView() {
        // Requires setShelfBuildPresenter to have run and a non-null display bean; otherwise this
        // throws a NullPointerException.
        mBean = shelfBuildPresenter.getShelfDisplayBean();
        shelfBuildView.initStoreGrid(mBean.getWidth(), mBean.getLength());//初始化表格
        shelfBuildView.initShelfView(shelfBuildPresenter.getShelfInfoListByFloor(presenter.getFragmentFloor()));//初始化货架布局
    }

    public List<ShelfInfoBean> getShelfInfoList(){
        // Once the view has been shown, shelves are read from the view, including unsaved drags
        // and edits; before that, the stored list for the floor is returned.
        if (isInitShow){
           return shelfBuildView.getAllShelfInfo();
        } else {
            return shelfBuildPresenter.getShelfInfoListByFloor(presenter.getFragmentFloor());
        }

    }

    public boolean checkOverlapView(){
        return shelfBuildView.checkOverlapView();
    }

    private void checkIsHighLight(ShelfSettingEvent event, ShelfInfoBean shelfInfoBean) {
        // Runs only when a source display exists. Status 0 (add) or 3 (crop) sets highlight 1.
        // Status 1 (edit) sets 1 only when presenter.checkIsHighlight agrees and otherwise leaves
        // the flag as it was. Any other status sets 0. Exceptions are swallowed, leaving the flag
        // unchanged.
        try {
            if (shelfBuildPresenter.getSourceShelfDisplay() != null) {
                int status = event.getStatus();
                if (status == 0 || status == 3) {
                    shelfInfoBean.setIsHighlight(1);
                } else if (status == 1) {
                    if (presenter.checkIsHighlight(shelfBuildPresenter.getSourceShelfDisplay(), shelfInfoBean)) {
                        shelfInfoBean.setIsHighlight(1);
                    }
                } else {
                    shelfInfoBean.setIsHighlight(0);
                }
            }
        } catch (Exception e) {

        }
    }

    public void saveViewImg(){
        DragBoardView boardView = shelfBuildView.getDragBoard();
        // Hands the container, the drag board and the bean from the last lazy load to the
        // presenter.
        presenter.saveViewImg(clContainer, boardView, mBean);
    }

    //设置货架事件回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShelfSettingResponse(ShelfSettingEvent event) {
        // Events for other floors are dropped here, and so are all events in fragments whose
        // source is not DEFAULT, such as the class calibration ones.
        try {
            if (presenter.getFromSrc() != ShelfBuildFromSrcEnum.DEFAULT){
                return;
            }
            if (event.getFragmentFloor() != presenter.getFragmentFloor()){
                return;
            }
            ShelfInfoBean shelfInfoBean = event.getShelfInfoBean();
            // Runs before the view changes, so the added, edited or cropped view carries the new
            // highlight flag.
            checkIsHighLight(event, shelfInfoBean);//检查高亮状态
            if (event.getStatus() == 0) {//增加
                shelfBuildView.addShelfView(shelfInfoBean);
                // An ARROW shelf keeps the rectangle stroke, while any other added shelf clears
                // it. A null shelf code throws here and is caught below.
                if (!shelfInfoBean.getShelfCode().equals(ShelfColorEnum.ARROW.shelfCode)){
                    shelfBuildView.cleanRecStoke();
                }
            } else if (event.getStatus() == 1) { //编辑
                // Must run before editShelfView, since it compares the previous bean with the new
                // one.
                shelfBuildView.checkChangeShelf(event.getPreShelfInfoBean(), shelfInfoBean);//检测跨层货架的变化
                shelfBuildView.editShelfView(shelfInfoBean);
            } else if (event.getStatus() == 2) {//删除
                shelfBuildView.deleteShelfView(shelfInfoBean);
            }else if (event.getStatus() == 3){//裁剪
                shelfBuildView.cropShelfView(event.getCropNum(), shelfInfoBean);
            }
        } catch (Exception e) {
            // A failing event is logged and dropped, and the view keeps whatever changes were
            // already applied.
            e.printStackTrace();
        }
    }

    public void setShelfBuildPresenter(ShelfBuildPresenter shelfBuildPresenter) {
        // Must be called before the fragment lazy-loads; ClassCalibrationFragment calls it right
        // after construction.
        this.shelfBuildPresenter = shelfBuildPresenter;
    }

    public ShelfBuildView getShelfBuildView(){
        return shelfBuildView;
    }

    public boolean isUserEditing(){
        return shelfBuildView.isUserEditing();
    }

    public void setFragmentListener(ShelfBuildFragmentListener fragmentListener) {
        this.fragmentListener = fragmentListener;
    }
}
