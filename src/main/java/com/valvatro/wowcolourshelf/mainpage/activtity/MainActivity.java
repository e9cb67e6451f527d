/*
 * Home screen that shows the logged-in user's names and a list of feature entries chosen by flags
 * on the stored UserBean, each entry opening its own screen. Setup happens in init, which reads
 * the user from ConfigComponent and sends the app to login when none is stored. The MainPresenter
 * answers through IMainView callbacks: push counts update the list badge, a store list opens a
 * picker whose choice goes back to the presenter, and a successful store change reruns init.
 */
package com.valvatro.wowcolourshelf.mainpage.activtity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.valvatro.minisolibrary.activity.BaseActivity;
import com.valvatro.minisolibrary.utils.GlobalUtils;
import com.valvatro.minisolibrary.utils.StatusTitleUtils;
import com.valvatro.wowcolourshelf.CustomApplication;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.assistantManager.AssistantManagerActivity;
import com.valvatro.wowcolourshelf.base.bean.UserRoleEnum;
import com.valvatro.wowcolourshelf.bulletin.activity.BulletinListActivity;
import com.valvatro.wowcolourshelf.component.ConfigComponent;
import com.valvatro.wowcolourshelf.component.NavigationComponent;
import com.valvatro.wowcolourshelf.component.TimeComponent;
import com.valvatro.wowcolourshelf.component.UpdateComponent;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.activity.ShelfDisplayInfoActivity;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.activity.ApprovalListActivity;
import com.valvatro.wowcolourshelf.login.activity.LoginActivity;
import com.valvatro.wowcolourshelf.login.bean.UserBean;
import com.valvatro.wowcolourshelf.mainpage.iview.IMainView;
import com.valvatro.wowcolourshelf.mainpage.presenter.MainPresenter;
import com.valvatro.wowcolourshelf.qrcode.activity.QrcodeActivity;
import com.valvatro.wowcolourshelf.setting.activity.SettingActivity;
import com.valvatro.wowcolourshelf.setting.bean.MainFunEnum;
import com.valvatro.wowcolourshelf.setting.bean.MainListBean;
import com.valvatro.wowcolourshelf.setting.view.MainListRecycleView;
import com.valvatro.wowcolourshelf.storeAttendance.StoreAttendanceActivity;
import com.valvatro.wowcolourshelf.subclass.activtity.SubclassFeedbackListActivity;
import com.valvatro.wowcolourshelf.utils.NotificationUtil;
import com.valvatro.wowcolourshelf.view.PopwinHandlerListener;
import com.valvatro.wowcolourshelf.view.SelectStorePopwin.SelectStorePopwin;
import com.valvatro.wowcolourshelf.view.TitleTipsCenterPopwin;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<MainPresenter> implements IMainView {

    /**
     * Extras key under which a UserBean may arrive; onCreate acts on it only when the value is a
     * UserBean.
     */
    public static String USER_INFO = "USER_INFO";

    /**
     * Set by MainActivity_ViewBinding, as are the three text views below.
     */
    MainListRecycleView rcv_main_list;

    TextView tvw_display_name;
    TextView tvw_login_name;
    TextView tv_version;

    @Override
    protected MainPresenter getPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Transparent status bar styling is applied only on API 23 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusTitleUtils.setTransparentImage(this);
        }
        // init runs before the extras check, so names and the feature list are filled from
        // ConfigComponent whether or not a UserBean was passed in.
        init();

        Bundle bundle = getIntent().getExtras();
        // A missing bundle, a missing key or a value of another type all skip the store check;
        // only a real UserBean reaches checkStore.
        if (bundle != null && bundle.getSerializable(USER_INFO) != null && bundle.getSerializable(USER_INFO) instanceof UserBean) {
            UserBean userBean = (UserBean) bundle.getSerializable(USER_INFO);
            presenter.checkStore(userBean);

        }

        tv_version.setText("版本 " + "V1.4.0.0");
    }

    /**
     * Performs the same user check as updateUserInfo and also builds the feature list; it runs
     * again after a successful store change so the list follows the updated user state.
     */
    private void init() {
        UserBean userBean = ConfigComponent.getInstance().getUserInfo();
        if(userBean == null){
            ConfigComponent.getInstance().loginOut();
            // The login screen is opened through the application context rather than this
            // activity.
            new NavigationComponent(CustomApplication.mApplication).readyGo(LoginActivity.class);
        }else {
            tvw_display_name.setText(userBean.getDisplayName());
            tvw_login_name.setText(userBean.getLoginName());
            initGridView(userBean);
        }
    }

    /**
     * A feature appears only when its flag equals exactly 1, in fixed order; for example, shelf 1,
     * attendance 0, query 1 and all others 0 gives two entries, shelf then query. An empty list is
     * still passed to refreshData.
     */
    private void initGridView(UserBean userBean) {
        List<MainListBean> itemList = new ArrayList<>();
        if (userBean.getShowShelfFunction() == 1) {
            itemList.add(new MainListBean(MainFunEnum.INTELLIGENT_SHELF, IntelligentOnClickListener));
        }
        if (userBean.getShowAttendanceFunction() == 1) {
            itemList.add(new MainListBean(MainFunEnum.STORE_CHECK_WORK, onStoreAttenListener));
        }
        if(userBean.getShowGoodsQueryFunction() == 1){
            itemList.add(new MainListBean(MainFunEnum.ITEM_INFORMATION_QUERY, onItemInfoQueryListener));
        }
        if (userBean.getShowAssistantFunction() == 1) {
            itemList.add(new MainListBean(MainFunEnum.ASSISTANT_MANAGER, onAssManagerListener));
        }
        if (userBean.getShowScFeedbackFunction() == 1) {
            itemList.add(new MainListBean(MainFunEnum.SUBCLASS, onItemSubclassListener));
        }
        if (userBean.showNoticeFunction == 1) {
            // The bulletin entry opens its list through the clicked view's context instead of a
            // NavigationComponent.
            itemList.add(new MainListBean(MainFunEnum.BULLETIN, v -> BulletinListActivity.launch(v.getContext())));
        }
        rcv_main_list.refreshData(itemList);

        // The update check, TimeComponent and notification check run on every init call, including
        // the one after a store change, and are skipped when no user is stored.
        new UpdateComponent(this).execute();
        TimeComponent.getInstance().execute();

        presenter.isOpenNotification();
    }

    @Override
    public void setPushCountView(boolean visible, int number) {
        // After the badge count changes, the whole list is refreshed so the entry showing it picks
        // up the new value.
        rcv_main_list.setPushNumber(visible, number);
        rcv_main_list.refreshAll();
    }

    @Override
    public void showNotificationSettingDialog() {
        StringBuilder titleBuilder = new StringBuilder();
        // The title is the app name in double quotes followed by the notification_setting_title
        // string.
        titleBuilder.append("\"").append(GlobalUtils.getAppName(MainActivity.this)).append("\"").append(getResources().getString(R.string.notification_setting_title));
        TitleTipsCenterPopwin tipsCenterPopwin = new TitleTipsCenterPopwin(MainActivity.this);
        tipsCenterPopwin.setTitle(titleBuilder.toString())
                .setTips(getResources().getString(R.string.notification_setting_tip))
                .setLeftBtnText("不允许")
                .setRightBtnText("允许")
                .setHandlerListener(new PopwinHandlerListener() {
                    @Override
                    public void onCancel() {
                        tipsCenterPopwin.dismiss();
                    }

                    // Allow closes the popup and then opens the notification settings through
                    // NotificationUtil; deny only closes it.
                    @Override
                    public void onConfirm() {
                        tipsCenterPopwin.dismiss();
                        NotificationUtil.goToSet(MainActivity.this);
                    }
                });

        tipsCenterPopwin.show();
    }

    @Override
    public void showSelectStore(UserBean userBean) {
        // The picker lists the user's storeList; choosing one shows a loading state and asks the
        // presenter to switch stores, and changeStoreSuccess hides that loading state later.
        SelectStorePopwin selectStorePopwin = SelectStorePopwin.newInstance(this).setListData(userBean.storeList);
        selectStorePopwin.setConfirmClickListener(new SelectStorePopwin.OnConfirmClickListener() {
            @Override
            public void onConfig(UserBean.StoreListDTO data) {
                MainActivity.this.showLoading();
                presenter.changeStore(data);
            }
        });
        selectStorePopwin.show();
    }

    @Override
    public void changeStoreSuccess(boolean success) {
        MainActivity.this.hideLoading();
        // Only success rebuilds the screen through init; in both cases the loading state is hidden
        // and a toast reports the result.
        if (success) {
            init();
        }
        ToastUtils.showShort(success ? "切换成功" : "切换失败");
    }

    // 智能货架
    private View.OnClickListener IntelligentOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Shop managers go to the shelf display screen; any other role goes to the approval
            // list.
            if(ConfigComponent.getInstance().getUserRole() == UserRoleEnum.SHOP_MANAGER){
                new NavigationComponent(MainActivity.this).readyGo(ShelfDisplayInfoActivity.class);
            }else {
                new NavigationComponent(MainActivity.this).readyGo(ApprovalListActivity.class);
            }
        }
    };

    // 门店考勤
    private View.OnClickListener onStoreAttenListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            new NavigationComponent(MainActivity.this).readyGo(StoreAttendanceActivity.class);
        }
    };

    // 货品信息查询
    private View.OnClickListener onItemInfoQueryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            new NavigationComponent(MainActivity.this).readyGo(QrcodeActivity.class);
        }
    };

    // 店员管理
    private View.OnClickListener onAssManagerListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            new NavigationComponent(MainActivity.this).readyGo(AssistantManagerActivity.class);
        }
    };

    // 小类反馈
    private View.OnClickListener onItemSubclassListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            new NavigationComponent(MainActivity.this).readyGo(SubclassFeedbackListActivity.class);
        }
    };

    @Override
    protected int getResLayout() {
        return R.layout.activity_main;
    }

    /**
     * Called by MainActivity_ViewBinding when the settings icon is tapped.
     */
    protected void btn_setting_onClick() {
        new NavigationComponent(this).readyGo(SettingActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Push counts are fetched again and the names redrawn each time the screen comes back to
        // the foreground, so changes made elsewhere show up.
        presenter.getPushInfo();
        updateUserInfo();
    }

    /**
     * Works like init but does not rebuild the feature list, so resuming does not rerun the
     * update, time and notification steps.
     */
    private void updateUserInfo() {
        UserBean userBean = ConfigComponent.getInstance().getUserInfo();
        if(userBean == null){
            ConfigComponent.getInstance().loginOut();
            new NavigationComponent(CustomApplication.mApplication).readyGo(LoginActivity.class);
        }else {
            tvw_display_name.setText(userBean.getDisplayName());
            tvw_login_name.setText(userBean.getLoginName());
        }
    }
}
