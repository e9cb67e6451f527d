/*
 * Shows one shelf approval record as five swipeable pages and lets an approver pass or reject it.
 * onCreate builds the pages and tab strip and links them both ways. It shows the pass/reject bar
 * only for certain role and approval-status pairs, jumps to the presenter's starting tab and asks
 * the presenter for the detail. The presenter holds the record and the loaded detail bean and
 * answers through the IShelfApprovalDetailView callbacks, each of which hides the loading state
 * first. getDetailRes hands each page its slice of the bean, and a successful pass or reject posts
 * a list-refresh event and closes the screen.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.valvatro.minisolibrary.bean.DownloadListener;
import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.minisolibrary.utils.ToastUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.base.SPLazyBaseFragment;
import com.valvatro.wowcolourshelf.base.SPToolbarBaseFragmentActivity;
import com.valvatro.wowcolourshelf.base.bean.UserRoleEnum;
import com.valvatro.wowcolourshelf.component.ConfigComponent;
import com.valvatro.wowcolourshelf.component.NavigationComponent;
import com.valvatro.wowcolourshelf.eventBus.ApprovalListEvent;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.bean.ApprovalLogListBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.bean.ShelfApprovalDetailBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.bean.StatisticalBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.bean.StoreInfoBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.fragment.ApprovalOpinionFragment;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.fragment.PlanarGraphFragment;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.fragment.ShelfStatisticalFragment;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.fragment.StatisticalDataFragment;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.fragment.StoreInformationFragment;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.iview.IShelfApprovalDetailView;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.presenter.ShelfApprovalDetailPresenter;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.view.ApprovalTopTabView;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.view.LazyBaseFragmentViewPager;
import com.valvatro.wowcolourshelf.view.CustomCenterPopwin;
import com.valvatro.wowcolourshelf.view.CustomRecycleView;
import com.valvatro.wowcolourshelf.view.PopwinHandlerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * des: 货架审批详情
 */
public class ShelfApprovalDetailActivity extends SPToolbarBaseFragmentActivity<ShelfApprovalDetailPresenter> implements IShelfApprovalDetailView {

    public static final String SHELFDISPLAYBEAN = "ShelfDisplayBean";

    /**
     * These view fields are package-private so the generated binder in the same package can assign
     * them; they are set before use by that binder and reset to null by its unbind.
     */
    ApprovalTopTabView view_tab;
    ImageView view_img_right;
    LazyBaseFragmentViewPager vpg_detail;
    Button btn_no_pass;
    Button btn_pass;
    View view_bottom;

    /** 平面图 */
    private PlanarGraphFragment planarGraphFragment;

    /** 统计数据 */
    private StatisticalDataFragment statisticalDataFragment;

    /** 货架统计数据*/
    private ShelfStatisticalFragment mShelfStatisticalFragment;

    /** 门店信息 */
    private StoreInformationFragment storeInformationFragment;

    /** 审批意见 */
    private ApprovalOpinionFragment approvalOpinionFragment;

    /** 加载数据 Fragments*/
    protected List<SPLazyBaseFragment> mFragmentList;

    /** 自定义弹窗输入框 */
    private CustomCenterPopwin customCenterPopwin;

    /**
     * Progress popup whose title shows the download percentage, driven by downloadListener.
     */
    private LoadingPopupView loadingPopupView;


    @Override
    protected ShelfApprovalDetailPresenter getPresenter() {
        // The activity is handed to the presenter, which reports results back through the
        // IShelfApprovalDetailView methods below.
        return new ShelfApprovalDetailPresenter(this, this);
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_shelf_approval_detail;
    }
    @Override
    public String getTitleName() {
        return "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //初始化Fragment
        mFragmentList = new ArrayList<>();
        loadingPopupView = new XPopup.Builder(this).asLoading();
        //初始化 tab
        List<String> tabList = new ArrayList<String>(){{
            // Tab titles in the same order as the fragments added in initFragment. Tab index and
            // page index are passed straight between the two listeners, so the two lists must stay
            // aligned.
            add("平面图");
            add("统计数据");
            add("货架统计");
            add("店铺信息");
            add("审批意见");
        }};

        //初始化 fragments
        initFragment();
        //下载excel
        view_img_right.setVisibility(View.VISIBLE);
        // The top-right icon acts as a download button, and what it does depends on the current
        // page (see view_img_right_onClick).
        view_img_right.setImageResource(R.drawable.ic_download);


        //初始化viewpager
        vpg_detail.initView(getSupportFragmentManager(), mFragmentList);
        // Keeps the tab strip in step when the user swipes between pages.
        vpg_detail.addOnPageChangeListener(onPageChangeListener);


        //初始化顶部导航
        view_tab.refreshData(tabList);
        // The reverse link: tapping a tab moves the pager to the same index.
        view_tab.setViewHandleListener(viewHandleListener);


        //初始化底部按钮
        UserRoleEnum userRoleEnum = ConfigComponent.getInstance().getUserRole();
        // The bottom bar is shown only for area or big-area managers when the status is 1, and for
        // product operation specialists when it is 3. Any other pair leaves it as the layout set
        // it; for example, a big-area manager viewing a status-3 record gets no buttons.
        int approvalStatus = presenter.getShelfDisplayBean().getApprovalStatus();

        if(userRoleEnum == UserRoleEnum.AREA_MANAGER || userRoleEnum ==  UserRoleEnum.BIG_AREA_MANAGER){
            if(approvalStatus == 1){
                initBottomView(View.VISIBLE);
            }
        }else if(userRoleEnum == UserRoleEnum.PRODUCT_OPERATION_SPECIALIST){
            if(approvalStatus == 3){
                initBottomView(View.VISIBLE);
            }
        }

        //初始化Tab切换
        switchTab(presenter.getSwitchTab());
        //初始化参数
        showLoading();
        // The loading state started above is hidden in getDetailRes whether or not the request
        // succeeded.
        presenter.getDetail();

    }

    /**
     * 初始化fragment
     */
    private void initFragment(){
        //初始化 fragments
        planarGraphFragment = new PlanarGraphFragment();
        statisticalDataFragment = new StatisticalDataFragment();
        mShelfStatisticalFragment = new ShelfStatisticalFragment();
        storeInformationFragment = new StoreInformationFragment();
        approvalOpinionFragment = new ApprovalOpinionFragment();

        // Insertion order fixes the page indices 0 to 4. view_img_right_onClick relies on 0 being
        // the floor plan and 1 the statistics page.
        mFragmentList.add(planarGraphFragment);
        mFragmentList.add(statisticalDataFragment);
        mFragmentList.add(mShelfStatisticalFragment);
        mFragmentList.add(storeInformationFragment);
        mFragmentList.add(approvalOpinionFragment);
    }

    /**
     * 切换tab
     * @param index
     */
    private void switchTab(int index) {
        vpg_detail.setCurrentItem(index);
    }

    protected void view_img_right_onClick(){
        // On page 1 the presenter is asked to build an Excel file, answered by createShelfExcelRes
        // or getExcelURLRes. On page 0 the floor plan is saved as an image, and on any other page
        // the tap does nothing.
        if(vpg_detail.getCurrentItem() == 1){
            showLoading();
            presenter.createExcel();
        }else if(vpg_detail.getCurrentItem() == 0){
            planarGraphFragment.saveViewImg();
        }
    }

    protected void btn_no_pass_onClick(){
        // Any earlier dialog is dismissed and dropped so that only one rejection dialog is open at
        // a time.
        if(customCenterPopwin != null){
            customCenterPopwin.dismiss();
            customCenterPopwin = null;
        }
        customCenterPopwin = new CustomCenterPopwin(this)
                .setTitle("审批意见")
                .setLeftBtnText("取消")
                .setRightBtnText("确认")
                .setEdtHint("请输入不通过原因")
                .setHandlerListener(new PopwinHandlerListener() {
                    @Override
                    public void onCancel() {
                        customCenterPopwin.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        // The dialog stays open here; noPassApproval closes it only once a
                        // non-empty reason has been entered.
                        noPassApproval(customCenterPopwin.getInputCont());
                    }
                });
        customCenterPopwin.show();


    }

    protected void btn_pass_onClick(){
        // The loading state is cleared in passApproval(boolean) when the presenter answers.
        showLoading();
        presenter.passApproval();
    }

    /**
     * 初始化数据
     */
    private void initArgs(){
        // Runs only after a successful detail load. A null bean leaves the title and every page
        // untouched.
        ShelfApprovalDetailBean detailBean = presenter.getDetailBean();
        if(detailBean != null){
            StoreInfoBean storeInfoBean = detailBean.getStore();
            List<ApprovalLogListBean> approvalLogListBeans = detailBean.getApprovalLogList();
            List<StatisticalBean> statisticalBeans = detailBean.getStatisticsList();
            // The title is the store code followed directly by the store name with no separator.
            // For example, code A01 and name Main give A01Main, and if both are empty the title is
            // blank.
            String title="";
            if(!StringUtils.isEmpty(storeInfoBean.getStoreCode())){
                title = title + storeInfoBean.getStoreCode();
            }
            if(!StringUtils.isEmpty(storeInfoBean.getStoreName())){
                title = title + storeInfoBean.getStoreName();
            }
            tvw_title.setText(title);

            // Each page gets its own part of the bean. The shelf statistics page reads its shelf
            // detail list from the same shelf display object that the floor plan receives.
            planarGraphFragment.refreshData(detailBean.getShelfDisplay());
            statisticalDataFragment.refreshData(statisticalBeans);
            mShelfStatisticalFragment.refreshData(detailBean.getShelfDisplay().getShelfDetailList());
            storeInformationFragment.refreshData(detailBean);
            approvalOpinionFragment.refreshData(approvalLogListBeans);
        }
    }

    /**
     * 切换数据
     */
    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Mirrors swipes onto the tab strip so the highlighted tab matches the visible page.
            view_tab.changeTab(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
    /**
     * 顶部导航切换
     */
    private CustomRecycleView.ViewHandleListener viewHandleListener = new CustomRecycleView.ViewHandleListener() {

        @Override
        public void itemClick(int j) {
            vpg_detail.setCurrentItem(j);

        }
    };

    /**
     * 下载进度监听
     */
    private DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onStart() {
            // The title starts at 0% and onProgress rewrites it in place, so a progress of 45
            // shows 45%.
            loadingPopupView.setTitle("0%").show();
        }

        @Override
        public void onProgress(int progress) {
            loadingPopupView.setTitle(progress + "%");
        }

        @Override
        public void onFinish(String path) {
            loadingPopupView.dismiss();
            ToastUtils.showToast("下载完成");
            // Once the download finishes, the file saved at path is offered for sharing.
            NavigationComponent.shareFile(ShelfApprovalDetailActivity.this, path);
        }

        @Override
        public void onFail(String message) {
            loadingPopupView.dismiss();
            ToastUtils.showToast(message);
        }
    };

    /**
     * 初始化按钮
     * @param visibility
     */
    private void initBottomView(int visibility){
        // The two buttons and their container always change visibility together.
        btn_no_pass.setVisibility(visibility);
        btn_pass.setVisibility(visibility);
        view_bottom.setVisibility(visibility);
    }

    @Override
    public void getDetailRes(boolean isSuccess) {
        hideLoading();
        if(isSuccess){
            initArgs();
        }
    }


    private void noPassApproval(String reason){
        // An empty reason keeps the dialog open and shows a prompt instead of calling the
        // presenter.
        if(StringUtils.isEmpty(reason)){
            ToastUtils.showToast("请输入不通过原因");
            return;
        }
        customCenterPopwin.dismiss();
        presenter.noPassApproval(reason);
    }


    @Override
    public void passApproval(boolean isSuccess) {
        hideLoading();
        if(isSuccess){

            //通知审批列表进行刷新
            ApprovalListEvent event = new ApprovalListEvent();
            // The same event with status 0 is posted after both a pass and a reject, so the
            // approval list refreshes either way.
            event.status = 0;
            EventBus.getDefault().post(event);

            //隐藏底部按钮
            initBottomView(View.GONE);
            // The screen closes only on success. On failure it stays open with the buttons
            // visible, so the user can try again.
            finish();
        }
    }

    @Override
    public void noPassApproval(boolean isSuccess) {
        hideLoading();
        if(isSuccess){

            //通知审批列表进行刷新
            ApprovalListEvent event = new ApprovalListEvent();
            event.status = 0;
            EventBus.getDefault().post(event);

            //隐藏底部按钮
            initBottomView(View.GONE);
            finish();
        }
    }

    @Override
    public void getExcelURLRes(boolean isSuccess) {
        // Only clears the loading state; nothing is shown to the user here.
        hideLoading();
    }

    @Override
    public void saveImg2localRes(boolean isSuccess) {
        hideLoading();
        if(isSuccess){
            ToastUtils.showToast("保存图片成功");
        }
    }

    @Override
    public void createShelfExcelRes(String path) {
        // The generated Excel file is shared the same way as a finished download.
        hideLoading();
        ToastUtils.showToast("下载完成");
        //分享文件
        NavigationComponent.shareFile(this , path);
    }
}
