/*
 * Shows a shelf layout floor by floor. A floor list sits beside a child container, flt_con, that
 * holds one read-only ShelfBuildFragment per floor, with only the chosen floor visible.
 * refreshData drives the flow: it hands the display bean to both presenters, fills the floor list,
 * builds the per-floor fragments, adds them all hidden, then shows the first. Tapping a floor
 * calls switchFragment. Tapping a shelf inside a floor opens a detail screen chosen by shelf name,
 * user role, IP code and approval status. All floor fragments share one ShelfBuildPresenter.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.fragment;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.base.SPLazyBaseFragment;
import com.valvatro.wowcolourshelf.base.SPLazyBaseFragment2;
import com.valvatro.wowcolourshelf.base.bean.UserRoleEnum;
import com.valvatro.wowcolourshelf.component.ConfigComponent;
import com.valvatro.wowcolourshelf.component.NavigationComponent;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.activity.ShelfDetailPageActivity;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.activity.ShelfInformationActivity;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.fragment.ShelfBuildFragment;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.presenter.ShelfBuildPresenter;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.ShelfLevelRecycleView;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.bean.ShelfBuildFromSrcEnum;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.presenter.PlanarGraphPresenter;
import com.valvatro.wowcolourshelf.view.CustomRecycleView;

import java.util.ArrayList;
import java.util.List;

public class PlanarGraphFragment extends SPLazyBaseFragment<PlanarGraphPresenter> {
    /**
     * Index last passed to switchFragment; it becomes 0 on each refreshData and changes on floor
     * taps.
     */
    private int selectPosition;
    /**
     * Every floor fragment is handed this same instance, so all floors read the display bean that
     * refreshData sets on it.
     */
    private ShelfBuildPresenter shelfBuildPresenter;
    /**
     * One fragment per floor, where index i holds floor i + 1; null until refreshData builds it.
     */
    private List<ShelfBuildFragment> mFragmentList;
    @BindView(R.id.clt_shelf_plane)
    ConstraintLayout clt_shelf_plane;

    @BindView(R.id.rvw_shelfLevel)
    ShelfLevelRecycleView rvw_shelfLevel;

    /**
     * Forwards a tap on the floor list to switchFragment with the tapped index.
     */
    private CustomRecycleView.ViewHandleListener shelfLevelListener = new CustomRecycleView.ViewHandleListener() {
        @Override
        public void itemClick(int position) {
            switchFragment(position);
        }
    };

    @Override
    protected int getResLayout() {
        return R.layout.fragment_planar_graph;
    }

    @Override
    protected PlanarGraphPresenter getPresenter() {
        return new PlanarGraphPresenter();
    }

    @Override
    protected void onFragmentCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built with the view and reused across refreshData calls; replacing it later would leave
        // existing floor fragments pointing at the old instance.
        shelfBuildPresenter = new ShelfBuildPresenter();
    }

    @Override
    protected void lazyLoad() {
        // Floor taps reach switchFragment only after this listener is set.
        rvw_shelfLevel.setViewHandleListener(shelfLevelListener);
    }

    /**
     * Builds a fresh list of floor fragments, one per entry of the presenter's floor list; an
     * empty floor list gives an empty list, and then no floor is shown.
     */
    private void initFragment()
    {
        mFragmentList = new ArrayList<>();
        for (int i = 0; i < presenter.getFloorList().size(); i++) {
            ShelfBuildFragment shelfBuildFragment = new ShelfBuildFragment();
            shelfBuildFragment.setShelfBuildPresenter(shelfBuildPresenter);
            shelfBuildFragment.setFragmentListener(shelfBuildFragmentListener);
            // Every floor is opened read-only, tagged with the overlook source, and numbered from
            // 1: with three floors, indices 0, 1 and 2 get floors 1, 2 and 3.
            Bundle bundle = new Bundle();
            bundle.putBoolean("noAllowEdit", true);
            bundle.putSerializable("fromSrc", ShelfBuildFromSrcEnum.AREA_MANAGER_OVER_LOOK);
            bundle.putInt("fragmentFloor", i + 1);
            shelfBuildFragment.setArguments(bundle);

            mFragmentList.add(shelfBuildFragment);
        }
    }

    /**
     * Adds every floor fragment to flt_con in one transaction, each hidden and barred from loading
     * data, and marks each as added so that switchFragment may show it. initFragment must have run
     * first.
     */
    protected void addFragment() {
        FragmentManager supportFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();

        for (int i = 0; i < mFragmentList.size(); i++) {
            SPLazyBaseFragment2 fragment = mFragmentList.get(i);
            fragment.setAddFragment(true);
            fragment.setAllowLoadData(false);
            transaction.add(R.id.flt_con, fragment);
            transaction.hide(fragment);
        }
        // commitAllowingStateLoss lets this commit even after the host state was saved, at the
        // cost of losing the transaction if that state is later restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Shows the fragment at position and hides all the others in one transaction, and only the
     * shown one may load data. A fragment at position that is not marked as added stays as it is.
     * Example: position 1 of 3 shows index 1 and hides 0 and 2.
     */
    protected void switchFragment(int position) {
        selectPosition = position;
        FragmentManager supportFragmentManager = getChildFragmentManager();
        FragmentTransaction transition = supportFragmentManager.beginTransaction();

        for (int i = 0; i < mFragmentList.size(); i++) {
            SPLazyBaseFragment2 fragment = mFragmentList.get(i);
            if (i == position && fragment.getAddFragment()) {
                fragment.setAllowLoadData(true);
                transition.show(fragment);
            }
            if (i != position) {
                fragment.setAllowLoadData(false);
                transition.hide(fragment);
            }
        }
        transition.commitAllowingStateLoss();
    }

    /**
     * Null input is ignored. The order matters: the presenters get the bean before the floor list
     * is read, the fragments are built before they are added, and they are added before
     * switchFragment(0) shows the first floor.
     */
    public void refreshData(ShelfDisplayBean shelfDisplayBean)
    {
        if (shelfDisplayBean != null) {
            presenter.setShelfDisplayBean(shelfDisplayBean);
            shelfBuildPresenter.setShelfDisplayBean(shelfDisplayBean);

            rvw_shelfLevel.refreshData(presenter.getFloorList());
            initFragment();
            addFragment();
            switchFragment(0);
        }
    }

    /**
     * Handles a tap on a shelf inside any floor.
     */
    private ShelfBuildFragment.ShelfBuildFragmentListener shelfBuildFragmentListener = new ShelfBuildFragment.ShelfBuildFragmentListener() {
        @Override
        public void onViewSingleClick(int floor, ShelfInfoBean shelfInfoBean) {
            String shelfName = shelfInfoBean.getShelfName();
            // Taps on shelves with either of these two names open nothing.
            if ("收银台".equals(shelfName) || "太空箱".equals(shelfName)) {
                return;
            }
            ShelfDisplayBean shelfDisplayBean = presenter.getShelfDisplayBean();
            Bundle bundle = new Bundle();
            bundle.putSerializable("ShelfInfoBean", shelfInfoBean);
            // An empty calibration date is sent when the presenter holds no display bean.
            bundle.putString("CalibrationDate", shelfDisplayBean == null ? "" : shelfDisplayBean.getCalibrationDate());
            UserRoleEnum userRole = ConfigComponent.getInstance().getUserRole();
            // For these roles the target depends on the shelf's IP code and the approval status;
            // every other role always opens ShelfInformationActivity.
            if (userRole == UserRoleEnum.AREA_MANAGER ||
                    userRole == UserRoleEnum.BIG_AREA_MANAGER ||
                    userRole == UserRoleEnum.PRODUCT_OPERATION_SPECIALIST ||
                    userRole == UserRoleEnum.PRODUCT_OPERATION_MANAGER ||
                    userRole == UserRoleEnum.PRODUCT_OPERATION_MANAGER2 ||
                    userRole == UserRoleEnum.REGIONAL_MANAGER ||
                    userRole == UserRoleEnum.CHIEF_OPERATING_OFFICER ||
                    userRole == UserRoleEnum.BUYER_MANAGER ||
                    userRole == UserRoleEnum.DESIGN_MANAGER ||
                    userRole == UserRoleEnum.CATEGORY_DISPLAY_SUPERVISOR ||
                    userRole == UserRoleEnum.CATEGORY_DISPLAY_SPECIALIST ||
                    userRole == UserRoleEnum.DISPLAY_PLANNING_SPECIALIST ||
                    userRole == UserRoleEnum.SUPPLY_PLANNING_MANAGER ||
                    userRole == UserRoleEnum.PRODUCT_PLANNING_SUPERVISOR
            ) {
                // Only a shelf with no IP code, under a display whose approval status is 5, opens
                // ShelfDetailPageActivity; every other case opens ShelfInformationActivity.
                if (TextUtils.isEmpty(shelfInfoBean.getIpCode())) {
                    if (presenter.getShelfDisplayBean().getApprovalStatus() == 5) {
                        new NavigationComponent(getActivity()).readyGo(ShelfDetailPageActivity.class, bundle);
                    } else {
                        new NavigationComponent(getActivity()).readyGo(ShelfInformationActivity.class, bundle);
                    }
                } else {
                    new NavigationComponent(getActivity()).readyGo(ShelfInformationActivity.class, bundle);
                }
            } else {
                new NavigationComponent(getActivity()).readyGo(ShelfInformationActivity.class, bundle);
            }
        }
    };

    public int getSelectPosition() {
        return selectPosition;
    }

    public View getShelfPlane() {
        return clt_shelf_plane;
    }

    /**
     * Takes the floor from the level list's own selection rather than from selectPosition, and
     * returns that floor fragment's build view, or null when there are no floor fragments.
     */
    public View getShelfBuildView() {
        int position = rvw_shelfLevel.getSelectPosition();
        if (!ListUtils.isEmptyList(mFragmentList)) {
            ShelfBuildFragment shelfBuildFragment = mFragmentList.get(position);
            return shelfBuildFragment.getShelfBuildView();
        } else {
            return null;
        }
    }

    /**
     * Asks the floor fragment at the level list's selected index to save its view as an image;
     * does nothing when there are no floor fragments.
     */
    public void saveViewImg() {
        int position = rvw_shelfLevel.getSelectPosition();
        if (!ListUtils.isEmptyList(mFragmentList)) {
            ShelfBuildFragment shelfBuildFragment = mFragmentList.get(position);
            shelfBuildFragment.saveViewImg();
        }
    }

    public View getRvwShelfLevel() {
        return rvw_shelfLevel;
    }
}
