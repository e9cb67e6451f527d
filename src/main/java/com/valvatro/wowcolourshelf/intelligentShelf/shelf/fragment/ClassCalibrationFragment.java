/*
 * Shows a read-only layout of store shelves, one floor at a time, for class calibration. lazyLoad
 * asks the presenter for calibration detail. The answer arrives in getClassCalibrationRes, which
 * passes the display bean to refreshData. refreshData stores the bean in one ShelfBuildPresenter
 * that every child fragment shares, builds one ShelfBuildFragment per floor, adds them all hidden
 * and then shows the first. Tapping a floor in the level list switches which child is visible. The
 * add-shelf button first checks approval, then either opens a popup to choose a process or goes
 * straight to the apply screen with process type 1.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.fragment;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.base.SPLazyBaseFragment;
import com.valvatro.wowcolourshelf.base.SPLazyBaseFragment2;
import com.valvatro.wowcolourshelf.component.NavigationComponent;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.activity.StoreShelfApplyActivity;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.iview.IClassCalibrationView;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.presenter.ClassCalibrationPresenter;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.presenter.ShelfBuildPresenter;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.NewShelfProcessPopwin;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.ShelfLevelRecycleView;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.bean.ShelfBuildFromSrcEnum;
import com.valvatro.wowcolourshelf.view.CustomRecycleView;

import java.util.ArrayList;
import java.util.List;

public class ClassCalibrationFragment extends SPLazyBaseFragment<ClassCalibrationPresenter> implements IClassCalibrationView {


    /**
     * Set by ClassCalibrationFragment_ViewBinding, and null again after unbind.
     */
    ConstraintLayout clt_shelf_plane;
    ShelfLevelRecycleView rvw_shelfLevel;
    View view_no_data;

    /**
     * Created once in onFragmentCreateView and given to every child, so all floors read the same
     * display bean that refreshData stores here.
     */
    private ShelfBuildPresenter shelfBuildPresenter;
    /**
     * Index i holds the fragment for floor i + 1, and list positions from the level list are used
     * directly as indexes here.
     */
    private List<ShelfBuildFragment> mFragmentList;

    private NewShelfProcessPopwin newShelfProcessPopwin;

    private CustomRecycleView.ViewHandleListener shelfLevelListener = new CustomRecycleView.ViewHandleListener() {
        @Override
        public void itemClick(int position) {
            // The tapped row position becomes the child index, so row 0 shows floor 1.
            switchFragment(position);
        }
    };

    @Override
    protected ClassCalibrationPresenter getPresenter() {
        return new ClassCalibrationPresenter(this);
    }

    @Override
    protected int getResLayout() {
        return R.layout.fragment_class_calibration;
    }

    @Override
    protected void onFragmentCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must exist before refreshData runs, because refreshData and every child dereference it.
        shelfBuildPresenter = new ShelfBuildPresenter();
    }

    @Override
    protected void lazyLoad() {
        rvw_shelfLevel.setViewHandleListener(shelfLevelListener);
        // The request does not return a value here; the result comes back through
        // getClassCalibrationRes, which hides the loading indicator.
        showLoading();
        presenter.getCalibrationDetail();
    }

    private void initFragment() {
        // Builds a new list on each call, sized to the presenter's current floor list, so with 3
        // floors the children get fragmentFloor 1, 2 and 3.
        mFragmentList = new ArrayList<>();
        for (int i = 0; i < presenter.getFloorList().size(); i++) {
            ShelfBuildFragment shelfBuildFragment = new ShelfBuildFragment();
            shelfBuildFragment.setShelfBuildPresenter(shelfBuildPresenter);
            Bundle arguments = new Bundle();
            arguments.putBoolean("noAllowEdit", true);//是否允许编辑货架,不允许拖动,不允许查看详情
            // With this source the child's onShelfSettingResponse returns early, so setting events
            // never change these floors.
            arguments.putSerializable("fromSrc", ShelfBuildFromSrcEnum.CLASSCALIBRATION);
            arguments.putInt("fragmentFloor", i + 1);//表明对象负责哪层数据
            shelfBuildFragment.setArguments(arguments);
            mFragmentList.add(shelfBuildFragment);
        }
    }

    protected void addFragment() {
        // Adds every child to R.id.flt_con hidden, in one transaction, with loading turned off so
        // none draws until switchFragment shows it. commitAllowingStateLoss lets the commit go
        // ahead even after state is saved.
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < mFragmentList.size(); i++) {
            SPLazyBaseFragment2 fragment = mFragmentList.get(i);
            fragment.setAddFragment(true);
            fragment.setAllowLoadData(false);
            ft.add(R.id.flt_con, fragment);
            ft.hide(fragment);
        }
        ft.commitAllowingStateLoss();
    }

    protected void switchFragment(int position) {
        // Shows only the child at position and hides all others, in one transaction. For example,
        // with 3 children and position 1, children 0 and 2 are hidden and child 1 is shown and
        // allowed to load. A position outside the list hides them all.
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction  = fm.beginTransaction();
        for (int i = 0; i < mFragmentList.size(); i++) {
            SPLazyBaseFragment2 fragment = mFragmentList.get(i);
            // A child that addFragment has not flagged is neither shown nor hidden.
            if (i == position && fragment.getAddFragment()) {
                fragment.setAllowLoadData(true);
                transaction.show(fragment);
            }
            if (i != position) {
                fragment.setAllowLoadData(false);
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    public void refreshData(ShelfDisplayBean shelfDisplayBean){
        // A null bean is ignored. The bean is stored before the children are built so their
        // lazyLoad can read it, and switchFragment(0) runs after addFragment so the first floor is
        // already in the container.
        if (shelfDisplayBean != null){
            shelfBuildPresenter.setShelfDisplayBean(shelfDisplayBean);
            rvw_shelfLevel.refreshData(presenter.getFloorList());
            initFragment();
            addFragment();
            switchFragment(0);
        }
    }


    //新建货架
    public void btn_add_store_shelf_onClick() {
        // Only shows loading and starts the approval check; the outcome arrives in
        // checkApprovalHasFinished.
        showLoading();
        presenter.checkApprovalHasFinished();
    }

    //显示弹窗
    private void showNewShelfProcessPopwin() {
        // Dismisses any earlier popup so only one is open at a time.
        if (newShelfProcessPopwin != null) {
            newShelfProcessPopwin.dismiss();
        }
        // The position chosen in the popup is sent as KEY_SELECTPROCESSTYPE to
        // StoreShelfApplyActivity.
        newShelfProcessPopwin = new NewShelfProcessPopwin(getContext()).setNewShelfProcessPopwinListener(new NewShelfProcessPopwin.NewShelfProcessPopwinListener() {
            @Override
            public void onConfirm(int position) {
                newShelfProcessPopwin.dismiss();
                Bundle data = new Bundle();
                data.putInt("KEY_SELECTPROCESSTYPE", position);
                new NavigationComponent(getContext()).readyGo(StoreShelfApplyActivity.class, data);
            }
        });
        newShelfProcessPopwin.show();
    }

    @Override
    public void getClassCalibrationRes(boolean flag) {
        // On failure or a null bean, the no-data view keeps its current visibility and nothing is
        // drawn.
        hideLoading();
        if (flag && presenter.getShelfDisplayBean() != null) {
            view_no_data.setVisibility(View.GONE);
            refreshData(presenter.getShelfDisplayBean());
        }
    }

    @Override
    public void checkApprovalHasFinished(boolean isSuccess, boolean isShowPop) {
        hideLoading();
        // A false isSuccess does nothing beyond hiding the loading indicator. When no popup is needed,
        // process type 1 is used directly.
        if (isSuccess) {
            if (isShowPop) {
                showNewShelfProcessPopwin();
            } else {
                Bundle data = new Bundle();
                data.putInt("KEY_SELECTPROCESSTYPE", 1);
                new NavigationComponent(getContext()).readyGo(StoreShelfApplyActivity.class, data);
            }
        }
    }
}
