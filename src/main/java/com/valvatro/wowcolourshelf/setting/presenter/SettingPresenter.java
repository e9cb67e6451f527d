/*
 * Presenter behind the settings screen: it sends logout, store-list, store-switch and version
 * requests through the inherited `enqueue` and `mApi`, then reports each outcome to the
 * `ISettingView` it was built with. Store results are reconciled with the user held by
 * `ConfigComponent`, so the selected store is shared state between this class and that singleton.
 * `getVersionInfo` fills the `versionInfo` field, and `isAllowUpdate` reads it. `isAllowUpdate`
 * therefore returns false until a version fetch has succeeded.
 */
package com.valvatro.wowcolourshelf.setting.presenter;

import com.valvatro.minisolibrary.http.INetworkCallBack;
import com.valvatro.wowcolourshelf.CustomApplication;
import com.valvatro.wowcolourshelf.base.SPBasePresenter;
import com.valvatro.wowcolourshelf.bean.BaseResponse;
import com.valvatro.wowcolourshelf.component.ConfigComponent;
import com.valvatro.wowcolourshelf.component.NavigationComponent;
import com.valvatro.wowcolourshelf.login.activity.LoginActivity;
import com.valvatro.wowcolourshelf.login.bean.UserBean;
import com.valvatro.wowcolourshelf.setting.bean.VersionInfo;
import com.valvatro.wowcolourshelf.setting.iview.ISettingView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class SettingPresenter extends SPBasePresenter {

  private ISettingView iSettingView;
  /**
   * Holds the last successful `getVersionInfo` result; null before then.
   */
  private VersionInfo versionInfo;

  public SettingPresenter(ISettingView iSettingView) {
    this.iSettingView = iSettingView;
  }

  public void getStoreList() {
    enqueue(mApi.getAllStoreList(), new INetworkCallBack<BaseResponse<List<UserBean.StoreListDTO>>>() {
      @Override
      public void onSucceed(BaseResponse<List<UserBean.StoreListDTO>> data, Response response) {
        // Flags the entry whose code matches the user's selected store, so the view can highlight
        // it. `break` stops at the first match.
        UserBean userBean = ConfigComponent.getInstance().getUserInfo();
        for (UserBean.StoreListDTO store : data.getData()) {
          if (userBean.selectedStoreCode.equals(store.storeCode)) {
            store.isSelect = true;
            break;
          }
        }
        iSettingView.getAllStoreList(data.getData());
      }

      @Override
      public void onFail(Throwable throwable) {
        // Null, rather than an empty list, tells the view the request failed.
        iSettingView.getAllStoreList(null);
      }
    });
  }

  public void changeStore(final UserBean.StoreListDTO storeListDTO) {
    Map<String, Object> map = new HashMap<>();
    map.put("storeCode", storeListDTO.storeCode);
    enqueue(mApi.changeStore(makeRequestBody(map)), new INetworkCallBack<BaseResponse<UserBean>>() {
      @Override
      public void onSucceed(BaseResponse<UserBean> data, Response response) {
        // A success response without a user body is treated as a failed switch, and local user
        // state is left untouched.
        if (data.getData() == null) {
          iSettingView.changeStoreSuccess(false);
        } else {
          // Updates the cached user's display name and store code, then hands the user back to
          // `loginSucc` so the change is kept before the view is told.
          UserBean userBean = ConfigComponent.getInstance().getUserInfo();
          userBean.setDisplayName(storeListDTO.storeName);
          userBean.selectedStoreCode = storeListDTO.storeCode;
          ConfigComponent.getInstance().loginSucc(userBean);
          iSettingView.changeStoreSuccess(true);
        }
      }

      @Override
      public void onFail(Throwable throwable) {
        iSettingView.changeStoreSuccess(false);
      }
    });
  }

  /**
   * Local logout and navigation do not wait for the request: `loginOut()` and the jump to
   * `LoginActivity` run right after the call is queued.
   */
  public void loginOut() {
    enqueue(mApi.logout(2), new INetworkCallBack<BaseResponse>() {
      @Override
      public void onSucceed(BaseResponse data, Response response) {
        iSettingView.loginOutRes(true);
      }

      @Override
      public void onFail(Throwable throwable) {
        // Failure is also reported as true, so the view reacts the same way whatever the server
        // answers.
        iSettingView.loginOutRes(true);
      }
    });
    ConfigComponent.getInstance().loginOut();
    new NavigationComponent(CustomApplication.mApplication).readyGo(LoginActivity.class);
  }

  public void getVersionInfo(){
    enqueue(mApi.getVersionInfo("1"), new INetworkCallBack<BaseResponse<VersionInfo>>() {
      @Override
      public void onSucceed(BaseResponse<VersionInfo> data, Response response) {
        versionInfo = data.getData();
        iSettingView.getVersionRes(true);
      }

      @Override
      public void onFail(Throwable throwable) {
        iSettingView.getVersionRes(false);
      }
    });
  }

  public boolean isAllowUpdate(){
    if(versionInfo!=null && !"1.4.0.0".equals(versionInfo.currentVersion)){
      try {
        return Integer.parseInt(versionInfo.currentVersion.replace(".", "")) > Integer.parseInt("1.4.0.0".replace(".", ""));
      } catch (Exception e) {
        // A null or non-numeric version string makes parsing throw, and that case counts as
        // allowed.
        return true;
      }
    }
    return false;
  }
}
