/*
 * Settings screen that shows the app version, a message-settings entry, store switching, password
 * change and logout, driven by a SettingPresenter. On creation it sets the visible rows from the
 * cached UserBean in ConfigComponent and starts a version request. Each network step follows the
 * same pattern: showLoading, a presenter call, then an ISettingView callback that calls
 * hideLoading and updates the views. Store switching runs getStoreList, then getAllStoreList opens
 * a popup, and the chosen store goes to changeStore, which answers in changeStoreSuccess.
 */
package com.valvatro.wowcolourshelf.setting.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valvatro.minisolibrary.utils.ResouresUtils;
import com.valvatro.minisolibrary.utils.ToastUtils;
import com.valvatro.wowcolourshelf.CustomApplication;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.base.SPToolbarBaseActivity;
import com.valvatro.wowcolourshelf.component.ConfigComponent;
import com.valvatro.wowcolourshelf.component.NavigationComponent;
import com.valvatro.wowcolourshelf.component.UpdateComponent;
import com.valvatro.wowcolourshelf.login.bean.UserBean;
import com.valvatro.wowcolourshelf.setting.iview.ISettingView;
import com.valvatro.wowcolourshelf.setting.presenter.SettingPresenter;
import com.valvatro.wowcolourshelf.view.SelectStorePopwin.SelectStorePopwin;

import java.util.List;

public class SettingActivity extends SPToolbarBaseActivity<SettingPresenter> implements ISettingView {
    /**
     * These views and tip_is_new_version are package-private so that SettingActivity_ViewBinding
     * can assign them.
     */
    TextView tvw_message_setting;
    TextView tvw_msg_setting;
    TextView tvw_build_code;
    TextView tv_change_store;
    TextView tv_store_name;
    View view_point;
    View view4;
    String tip_is_new_version;

    @Override
    public String getTitleName() {
        return ResouresUtils.getResString(this, R.string.label_setting);
    }

    @Override
    protected SettingPresenter getPresenter() {
        return new SettingPresenter(this);
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views are used straight after this call, so they must already be assigned here
        // or the setText below throws.
        super.onCreate(savedInstanceState);
        tvw_build_code.setText("V1.4.0.0");

        UserBean userInfo = ConfigComponent.getInstance().getUserInfo();
        // Only the value 1 shows the two message-setting rows; any other value hides both.
        if(userInfo.getShowShelfFunction()==1){
            tvw_message_setting.setVisibility(View.VISIBLE);
            tvw_msg_setting.setVisibility(View.VISIBLE);
        }else {
            tvw_message_setting.setVisibility(View.GONE);
            tvw_msg_setting.setVisibility(View.GONE);
        }
        tv_store_name.setText(userInfo.getDisplayName() + "");
        // The store rows start hidden, and only the SHOP_MANAGER case shows them again; every
        // other role matches no case and keeps them hidden.
        tv_store_name.setVisibility(View.GONE);
        tv_change_store.setVisibility(View.GONE);
        view4.setVisibility(View.GONE);
        // Only shop managers may see and switch the store
        switch (userInfo.getUserRoleEnum()){
            case SHOP_MANAGER:
                tv_store_name.setVisibility(View.VISIBLE);
                tv_change_store.setVisibility(View.VISIBLE);
                view4.setVisibility(View.VISIBLE);
                break;
        }
        // This loading indicator is hidden again in getVersionRes.
        showLoading();
        presenter.getVersionInfo();
    }

    /**
     * Starts the store-switch flow, which continues in getAllStoreList.
     */
    public void tv_change_store_onClick() {
        showLoading();
        presenter.getStoreList();
    }

    public void tvw_reset_password_onClick() {
        new NavigationComponent(this).readyGo(SetPasswordActivity.class);
    }

    /**
     * The update permission is read from the presenter at click time; when it is false, the tip
     * string loaded by the binder is shown instead.
     */
    public void tvw_build_code_onClick() {
        if (presenter.isAllowUpdate()) {
            new UpdateComponent(this).execute();
        } else {
            ToastUtils.showToast(tip_is_new_version);
        }
    }

    public void tvw_message_setting_onClick() {
        new NavigationComponent(this).readyGo(MsgSettingActivity.class);
    }

    public void btn_login_out_onClick() {
        // Resets the shared application counter before the presenter logs out.
        CustomApplication.count = 0;
        presenter.loginOut();
    }

    @Override
    public void getVersionRes(boolean isSuccess) {
        hideLoading();
        // The update dot is only shown, never hidden here, so a failed request or a false
        // isAllowUpdate leaves it as it was.
        if (isSuccess) {
            if (presenter.isAllowUpdate()) {
                view_point.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void loginOutRes(boolean isSuccess) {
        hideLoading();
    }

    @Override
    public void getAllStoreList(List<UserBean.StoreListDTO> storeList) {
        hideLoading();
        // A null list shows a failure toast, but an empty list still opens the popup.
        if(storeList!=null){
            SelectStorePopwin.newInstance(this)
                    .setListData(storeList)
                    .setConfirmClickListener(new SelectStorePopwin.OnConfirmClickListener() {
                        @Override
                        public void onConfig(UserBean.StoreListDTO storeBean) {
                            // The chosen store goes to the presenter, and the result comes back in
                            // changeStoreSuccess.
                            showLoading();
                            presenter.changeStore(storeBean);
                        }
                    }).show();
        }else {
            com.blankj.utilcode.util.ToastUtils.showShort("店铺切换失败");
        }

    }

    @Override
    public void changeStoreSuccess(boolean isSuccess) {
        hideLoading();
        // Shows the Chinese toast for success or failure, then reloads the name from
        // ConfigComponent in both cases, so after a failure it shows the stored, unchanged name.
        com.blankj.utilcode.util.ToastUtils.showShort(isSuccess?"切换成功":"切换失败");
        UserBean userInfo = ConfigComponent.getInstance().getUserInfo();
        tv_store_name.setText(userInfo.getDisplayName() + "");
    }
}
