/*
 * Runs the store shelf floor-plan screen. It builds one plan fragment per floor from the
 * presenter's floor list, then appends a data-statistics fragment and a shelf-statistics fragment.
 * All of these are added hidden to one container, and the level strip shows one at a time. Manual
 * saves (save button, confirm button, close dialog) and timed auto saves gather shelves from every
 * plan fragment and reject copied shelves not yet placed or overlapping shelves. They then call
 * presenter.saveShelfDsData, whose result comes back through saveShelfDsRes. The isCloseWindow
 * flag carries the "close after saving" choice from the click handlers to that result callback.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupStatus;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.valvatro.minisolibrary.activity.BaseFragmentActivity;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.LogUtils;
import com.valvatro.minisolibrary.utils.StatusTitleUtils;
import com.valvatro.minisolibrary.utils.ToastUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.base.SPLazyBaseFragment2;
import com.valvatro.wowcolourshelf.base.bean.UserRoleEnum;
import com.valvatro.wowcolourshelf.component.ConfigComponent;
import com.valvatro.wowcolourshelf.component.NavigationComponent;
import com.valvatro.wowcolourshelf.eventBus.CycleTimeEvent;
import com.valvatro.wowcolourshelf.eventBus.ShelfDisplaySettingEvent;
import com.valvatro.wowcolourshelf.eventBus.StoreShelfApplyEvent;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfColorEnum;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfLocationBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.fragment.ShelfBuildFragment;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.fragment.ShelfStatisticalDataFragment;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.fragment.ShelfStatisticalFragment2;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.iview.IShelfBuildView;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.presenter.ShelfBuildPresenter;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.ShelfBuildDesPopwin;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.ShelfBuildMorePopwin;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.ShelfLevelRecycleView;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.bean.ShelfBuildFromSrcEnum;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.bean.StatisticalBean;
import com.valvatro.wowcolourshelf.view.CustomRecycleView;
import com.valvatro.wowcolourshelf.view.PopwinHandlerListener;
import com.valvatro.wowcolourshelf.view.TipsCenterPopwin;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 门店货架陈列：平面复刻
 */
public class ShelfBuildActivity extends BaseFragmentActivity<ShelfBuildPresenter> implements IShelfBuildView {

    /**
     * Bound by ShelfBuildActivity_ViewBinding, together with the other three views and cl_f6f6f6;
     * btn_confirm and ivw_save are hidden when the presenter disallows editing.
     */
    Button btn_confirm;
    ImageView ivw_save;
    FrameLayout flt_con;
    ShelfLevelRecycleView rvw_shelfLevel;


    /**
     * Plan fragments sit first, in floor order, followed by the data-statistics and
     * shelf-statistics fragments, so the last two indices are fixed and are relied on by
     * getStatisticalList and ivw_down_img_onClick.
     */
    private List<SPLazyBaseFragment2> mFragmentList;
    /**
     * Index of the fragment currently shown; it equals the level-strip position passed to
     * switchFragment.
     */
    private int selectPosition;

    private TipsCenterPopwin tipsCenterPopwin;

    private ShelfBuildDesPopwin shelfBuildDesPopwin;
    private ShelfBuildMorePopwin shelfBuildMorePopwin;

    int cl_f6f6f6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusTitleUtils.setStatuesColor(this, cl_f6f6f6, true);
        EventBus.getDefault().register(this);
        // Read-only users lose both save controls, so manual saving is reachable only via the
        // close dialog, which also requires presenter.isShopManagerEdit().
        if (!presenter.isAllowEdit()) {
            btn_confirm.setVisibility(View.GONE);
            ivw_save.setVisibility(View.GONE);
        }
        initFragment();
        // The strip gets the floor list only after initFragment has appended the two statistics
        // labels, so its positions match mFragmentList indices one to one. With 2 floors, the list
        // ends up as 4 entries, for example, and position 3 is the shelf statistics.
        rvw_shelfLevel.refreshData(presenter.getFloorList());
        rvw_shelfLevel.setViewHandleListener(shelfLevelListener);

        addFragment();
        // Needs addFragment to have run first, because switchFragment only shows a fragment whose
        // getAddFragment() is true.
        switchFragment(0);
    }

    @Override
    protected ShelfBuildPresenter getPresenter() {
        return new ShelfBuildPresenter(this, this);
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_shelf_build;
    }

    /**
     * Must run before the strip is refreshed and before addFragment. It mutates the presenter's
     * floor list by appending two labels, so calling it twice would append them again.
     */
    private void initFragment() {
        mFragmentList = new ArrayList<>();

        // 每层楼添加一个平面图fragment
        for (int i = 0; i < presenter.getFloorList().size(); i++) {
            ShelfBuildFragment shelfBuildFragment = new ShelfBuildFragment();
            shelfBuildFragment.setShelfBuildPresenter(presenter);
            shelfBuildFragment.setFragmentListener(shelfBuildFragmentListener);
            Bundle bundle = new Bundle();
            bundle.putSerializable("fromSrc", ShelfBuildFromSrcEnum.DEFAULT);
            // The same status is read for every floor, so all plan fragments open in the same
            // mode.
            int approvalStatus = presenter.getShelfDisplayBean().getApprovalStatus();
            // 审批状态为1、3、5时以门店负责人查看模式打开
            if (approvalStatus == 1 || approvalStatus == 3 || approvalStatus == 5) {
                bundle.putSerializable("fromSrc", ShelfBuildFromSrcEnum.SHOP_MANAGER_OVER_LOOK);
            }
            // Floor numbers passed to fragments are 1-based, while list positions are 0-based:
            // index 0 gets floor 1.
            bundle.putInt("fragmentFloor", i + 1);
            shelfBuildFragment.setArguments(bundle);
            mFragmentList.add(shelfBuildFragment);
        }
        // 添加数据统计fragment
        presenter.getFloorList().add("数据统计");
        ShelfStatisticalDataFragment shelfStatisticalFragment = new ShelfStatisticalDataFragment();
        mFragmentList.add(shelfStatisticalFragment);

        // 添加货架统计fragment
        presenter.getFloorList().add("货架统计");
        ShelfStatisticalFragment2 shelfStatisticalFragment2 = new ShelfStatisticalFragment2();
        mFragmentList.add(shelfStatisticalFragment2);
    }

    /**
     * Every fragment is added and immediately hidden in one transaction, with loading disabled, so
     * no hidden fragment loads data until switchFragment enables it.
     */
    protected void addFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragmentList.size(); i++) {
            SPLazyBaseFragment2 mFragment = mFragmentList.get(i);
            mFragment.setAddFragment(true);
            mFragment.setAllowLoadData(false);
            ft.add(R.id.flt_con, mFragment);
            ft.hide(mFragment);
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * Shows the chosen fragment and enables its loading, and hides and disables every other one,
     * all in one commit. An out-of-range position hides everything.
     */
    protected void switchFragment(int position) {
        selectPosition = position;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragmentList.size(); i++) {
            SPLazyBaseFragment2 mFragment = mFragmentList.get(i);
            if (i == position && mFragment.getAddFragment()) {
                mFragment.setAllowLoadData(true);
                ft.show(mFragment);
            }
            if (i != position) {
                mFragment.setAllowLoadData(false);
                ft.hide(mFragment);
            }
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * Asks about saving only when shelves exist and the presenter reports a shop-manager edit;
     * otherwise the screen closes at once without cleanup.
     */
    protected void ivw_close_onClick() {
        if (!ListUtils.isEmptyList(getAllShelfInfo()) && presenter.isShopManagerEdit()) {
            if (tipsCenterPopwin != null) {
                tipsCenterPopwin.dismiss();
            }
            tipsCenterPopwin = new TipsCenterPopwin(this)
                    .setTips("将此次编辑保留")
                    .setLeftBtnText("不保存")
                    .setRightBtnText("保存")
                    .setHandlerListener(new PopwinHandlerListener() {
                        @Override
                        public void onCancel() {
                            tipsCenterPopwin.dismiss();
                            // Declining to save clears shelf locations via the presenter before
                            // finishing.
                            presenter.cleanShelfLocation(getAllShelfInfo());
                            finish();
                        }

                        @Override
                        public void onConfirm() {
                            // The flag is set before calling save with a null view. The view-id
                            // check inside is therefore skipped, and the flag alone makes
                            // saveShelfDsRes finish the screen after a successful save.
                            isCloseWindow = true;
                            tipsCenterPopwin.dismiss();
                            ivw_save_onClick(null);
                        }

                    });
            tipsCenterPopwin.show();
        } else {
            finish();
        }
    }

    /**
     * Set by the confirm button or the close dialog, read once in saveShelfDsRes, and reset there
     * after every result, success or not.
     */
    private boolean isCloseWindow;

    /**
     * Runs three checks in order and stops at the first failure with a toast: no shelves on any
     * floor, a copied shelf still awaiting placement, then overlapping shelves. Only after all
     * pass does it send the list with isAutoSave false.
     */
    protected void ivw_save_onClick(View view) {
        // 校验数据
        List<ShelfInfoBean> allList = getAllShelfInfo();
        if (ListUtils.isEmptyList(allList)) {
            ToastUtils.showToast("请设置货架");
            return;
        }
        if (!checkCropLocation(allList)) {
            ToastUtils.showToast("请将复制的货架摆放好");
            return;
        }
        if (!checkOverlapShelf()) {
            ToastUtils.showToast("平面图中有重叠货架，请移至非重叠位置");
            return;
        }
        // btn_confirm saves and then closes, set only once the checks pass; ivw_save passes its
        // own view, so the screen stays open.
        if (view != null && view.getId() == R.id.btn_confirm) {
            isCloseWindow = true;
        }
        presenter.saveShelfDsData(allList, false);
    }

    /**
     * Runs the same three checks as the manual save but fails silently, then saves with isAutoSave
     * true. saveShelfDsRes therefore neither toasts nor closes for this path.
     */
    private void saveAutoQuietly() {
        // 校验数据
        List<ShelfInfoBean> allList = getAllShelfInfo();
        if (ListUtils.isEmptyList(allList)) {
            return;
        }
        if (!checkCropLocation(allList)) {
            return;
        }
        if (!checkOverlapShelf()) {
            return;
        }
        presenter.saveShelfDsData(allList, true);
    }

    /**
     * Any open menu is dismissed and replaced, so at most one menu instance is kept in the field.
     */
    protected void ivw_more_onClick() {
        if (shelfBuildMorePopwin != null) {
            shelfBuildMorePopwin.dismiss();
        }
        shelfBuildMorePopwin = new ShelfBuildMorePopwin(this);
        shelfBuildMorePopwin.setListener(new ShelfBuildMorePopwin.ShelfBuildMorePopwinListener() {
            @Override
            public void onShelfDesClick() {
                shelfBuildMorePopwin.dismiss();
                showShelfBuildDesPopwin();
            }

            @Override
            public void onDownloadClick() {
                shelfBuildMorePopwin.dismiss();
                ivw_down_img_onClick();
            }
        });
        shelfBuildMorePopwin.show();
    }

    /**
     * On the last fragment (shelf statistics) it exports an Excel file through the presenter, with
     * a loading indicator until createShelfExcelRes. Elsewhere it saves the current plan as an
     * image.
     */
    protected void ivw_down_img_onClick() {
        if (selectPosition == mFragmentList.size() - 1) {
            showLoading();
            presenter.createExcel();
        } else if (selectPosition != mFragmentList.size() - 1) {
            // On the data-statistics fragment, getShelfInfo returns an empty list, so this toast
            // fires and the cast to ShelfBuildFragment below is never reached.
            if (ListUtils.isEmptyList(getShelfInfo(selectPosition))) {
                ToastUtils.showToast("请设置货架");
                return;
            }
            ((ShelfBuildFragment) mFragmentList.get(selectPosition)).saveViewImg();
        }
    }

    private void showShelfBuildDesPopwin() {
        if (shelfBuildDesPopwin != null) {
            shelfBuildDesPopwin.dismiss();
        }
        shelfBuildDesPopwin = new ShelfBuildDesPopwin(this);
        shelfBuildDesPopwin.show();
    }

    private ShelfBuildFragment.ShelfBuildFragmentListener shelfBuildFragmentListener = new ShelfBuildFragment.ShelfBuildFragmentListener() {
        @Override
        public void onViewSingleClick(int position, ShelfInfoBean shelfInfoBean) {
            // Shelves named as the checkout counter or the space-box shelf open no page.
            if ("收银台".equals(shelfInfoBean.getShelfName()) || ShelfColorEnum.SPACE_BOX_SHELF.shelfName.equals(shelfInfoBean.getShelfName())) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("ShelfInfoBean", shelfInfoBean);
            // 不同角色跳转不同的页面
            UserRoleEnum userRole = ConfigComponent.getInstance().getUserRole();
            // For the listed roles, a shelf with no calibrations, or a display whose approval
            // status is 5, opens the detail page; otherwise it opens the information page. All
            // other roles always open the information page.
            if (userRole == UserRoleEnum.AREA_MANAGER
                    || userRole == UserRoleEnum.BIG_AREA_MANAGER
                    || userRole == UserRoleEnum.PRODUCT_OPERATION_SPECIALIST
                    || userRole == UserRoleEnum.PRODUCT_OPERATION_MANAGER
                    || userRole == UserRoleEnum.BUYER_MANAGER
                    || userRole == UserRoleEnum.DESIGN_MANAGER
                    || userRole == UserRoleEnum.CATEGORY_DISPLAY_SUPERVISOR
                    || userRole == UserRoleEnum.CATEGORY_DISPLAY_SPECIALIST
                    || userRole == UserRoleEnum.DISPLAY_PLANNING_SPECIALIST
                    || userRole == UserRoleEnum.SUPPLY_PLANNING_MANAGER
                    || userRole == UserRoleEnum.PRODUCT_PLANNING_SUPERVISOR
                    || userRole == UserRoleEnum.REGIONAL_MANAGER
                    || userRole == UserRoleEnum.CHIEF_OPERATING_OFFICER
                    || userRole == UserRoleEnum.PRODUCT_OPERATION_MANAGER2) {
                if (shelfInfoBean.getCalibrationList().size() == 0) {
                    new NavigationComponent(ShelfBuildActivity.this).readyGo(ShelfDetailPageActivity.class, bundle);
                } else if (presenter.getShelfDisplayBean().getApprovalStatus() == 5) {
                    new NavigationComponent(ShelfBuildActivity.this).readyGo(ShelfDetailPageActivity.class, bundle);
                } else {
                    new NavigationComponent(ShelfBuildActivity.this).readyGo(ShelfInformationActivity.class, bundle);
                }
            } else {
                new NavigationComponent(ShelfBuildActivity.this).readyGo(ShelfInformationActivity.class, bundle);
            }
        }
    };

    private CustomRecycleView.ViewHandleListener shelfLevelListener = new CustomRecycleView.ViewHandleListener() {
        @Override
        public void itemClick(int position) {
            switchFragment(position);
            SPLazyBaseFragment2 fragment2 = mFragmentList.get(position);
            if (fragment2 instanceof ShelfStatisticalDataFragment) {
                ((ShelfStatisticalDataFragment) fragment2).refreshData(getAllShelfInfo());
            }
            if (fragment2 instanceof ShelfStatisticalFragment2) {
                ((ShelfStatisticalFragment2) fragment2).refreshData(getAllShelfInfo());
            }
        }
    };

    /**
     * Builds a fresh list by concatenating the shelves of every plan fragment in floor order.
     * Statistics fragments and empty or null plan lists contribute nothing, so the result is never
     * null.
     */
    public List<ShelfInfoBean> getAllShelfInfo() {
        List<ShelfInfoBean> allList = new ArrayList<>();
        for (SPLazyBaseFragment2 fragment : mFragmentList) {
            if (fragment instanceof ShelfBuildFragment) {
                List<ShelfInfoBean> list = ((ShelfBuildFragment) fragment).getShelfInfoList();
                if (!ListUtils.isEmptyList(list)) {
                    allList.addAll(list);
                }
            }
        }
        return allList;
    }

    /**
     * Same as getAllShelfInfo but for one position; a non-plan fragment yields an empty list.
     */
    private List<ShelfInfoBean> getShelfInfo(int position) {
        List<ShelfInfoBean> allList = new ArrayList<>();
        SPLazyBaseFragment2 fragment = mFragmentList.get(position);
        if (fragment instanceof ShelfBuildFragment) {
            List<ShelfInfoBean> list = ((ShelfBuildFragment) fragment).getShelfInfoList();
            if (!ListUtils.isEmptyList(list)) {
                allList.addAll(list);
            }
        }
        return allList;
    }

    /**
     * Returns false as soon as any shelf's location is marked as a crop location. Shelves without
     * a location bean pass, and an empty or null list passes.
     */
    private boolean checkCropLocation(List<ShelfInfoBean> list) {
        if (!ListUtils.isEmptyList(list)) {
            for (ShelfInfoBean bean : list) {
                ShelfLocationBean shelfLocationBean = bean.getShelfLocationBean();
                if (shelfLocationBean != null && shelfLocationBean.isCropLocation()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns false if any plan fragment reports an overlapping view; statistics fragments are
     * skipped.
     */
    private boolean checkOverlapShelf() {
        if (!ListUtils.isEmptyList(mFragmentList)) {
            for (SPLazyBaseFragment2 fragment : mFragmentList) {
                if (fragment instanceof ShelfBuildFragment) {
                    if (((ShelfBuildFragment) fragment).checkOverlapView()) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    @Override
    public void saveShelfDsRes(boolean isSuccess, boolean isAutoSave) {
        hideLoading();
        if (mUploadImageLoadingPopup != null) {
            // An empty title makes showUploadImageLoading schedule the open upload popup's
            // dismissal 500 ms later.
            showUploadImageLoading("");
        }
        if (isSuccess) {
            ShelfDisplayBean shelfDisplayBean = presenter.getShelfDisplayBean();
            ShelfDisplaySettingEvent event = new ShelfDisplaySettingEvent();
            event.setShelfDisplayBean(shelfDisplayBean);
            // Both events are posted only on success and for both save kinds, so other screens
            // update even after a silent auto save.
            EventBus.getDefault().post(event);
            StoreShelfApplyEvent event2 = new StoreShelfApplyEvent();
            event2.expectTab = 0;
            EventBus.getDefault().post(event2);
            if (!isAutoSave) {
                ToastUtils.showToast("保存成功");
                // Closing after a manual save also clears shelf locations, as the "don't save"
                // path does.
                if (isCloseWindow) {
                    presenter.cleanShelfLocation(getAllShelfInfo());
                    finish();
                }
            }
        }
        isCloseWindow = false;
    }

    @Override
    public List<StatisticalBean> getStatisticalList() {
        // The data statistics fragment sits at size-2, before the shelf statistics fragment.
        SPLazyBaseFragment2 statisticalDataFragment = mFragmentList.get(mFragmentList.size() - 2);
        if (statisticalDataFragment instanceof ShelfStatisticalDataFragment) {
            ((ShelfStatisticalDataFragment) statisticalDataFragment).refreshData(getAllShelfInfo());
            return ((ShelfStatisticalDataFragment) statisticalDataFragment).getStatisticalList();
        }
        return null;
    }

    @Override
    public void createShelfExcelRes(String filePath) {
        hideLoading();
        ToastUtils.showToast("下载完成");
        // The exported file is shared right away, on the presenter's callback, with the path it
        // returns.
        NavigationComponent.shareFile(ShelfBuildActivity.this, filePath);
    }


    private LoadingPopupView mUploadImageLoadingPopup;

    /**
     * Creates the popup only if none is held, so repeated calls reuse one popup. Its cancel
     * handler is attached 200 ms after show; it cancels the HTTP request and the image upload and
     * clears the field so the next call builds a new popup.
     */
    @Override
    public void showUploadImageLoading(String title) {
        if (mUploadImageLoadingPopup == null) {
            mUploadImageLoadingPopup = new XPopup.Builder(this).dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asLoading(title);
            mUploadImageLoadingPopup.bindLayout(R.layout.view_loading);
            mUploadImageLoadingPopup.show();
            mUploadImageLoadingPopup.postDelayed(() -> {
                TextView mCancelTv = mUploadImageLoadingPopup.findViewById(R.id.tv_cancel);
                mCancelTv.setOnClickListener((View v) -> {
                    presenter.cancelHttp();
                    presenter.cancelUploadImage();
                    mUploadImageLoadingPopup.dismiss();
                    mUploadImageLoadingPopup = null;
                });

            }, 200);
        }
        // An empty title or "0" dismisses the popup after 500 ms; any other title updates the
        // text. The local copy makes sure the field is cleared only if no newer popup replaced it
        // during the delay.
        if (TextUtils.isEmpty(title) || title.equals("0")) {
            LoadingPopupView popup = mUploadImageLoadingPopup;
            popup.postDelayed(() -> {
                popup.dismiss();
                if (mUploadImageLoadingPopup == popup) {
                    mUploadImageLoadingPopup = null;
                }
            }, 500);
        } else {
            mUploadImageLoadingPopup.setTitle(title);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mUploadImageLoadingPopup != null && mUploadImageLoadingPopup.popupStatus == PopupStatus.Show) {
                return true;
            }
            ivw_close_onClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Delivered on the main thread. The activity registers itself in onCreate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CycleTimeSubscribe(CycleTimeEvent event) {
        // Auto save is skipped while the screen is finishing, destroyed or paused, and also while
        // the shown plan fragment reports the user editing. With a statistics fragment shown, it
        // saves anyway.
        if (isFinishing() || isDestroyed() || isActivityPause) {
            return;
        }
        SPLazyBaseFragment2 fragment2 = mFragmentList.get(selectPosition);
        if (fragment2 instanceof ShelfBuildFragment) {
            if (((ShelfBuildFragment) fragment2).isUserEditing()) {
                LogUtils.d("timeCom", "user editing");
                return;
            }
        }
        LogUtils.d("timeCom", "CycleTimeEvent ");
        saveAutoQuietly();
    }

}
