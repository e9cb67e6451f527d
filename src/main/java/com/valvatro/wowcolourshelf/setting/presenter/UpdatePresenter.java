/*
 * Presenter for the update flow: `getVersionInfo` fetches version data into `verInfo` and signals
 * the `IUpdateInfo` callback. The caller then reads the result via `getVerInfo`.
 * `updateVersionInfo` posts a fixed version record and ignores the response.
 */
package com.valvatro.wowcolourshelf.setting.presenter;

import com.valvatro.minisolibrary.http.INetworkCallBack;
import com.valvatro.wowcolourshelf.base.SPBasePresenter;
import com.valvatro.wowcolourshelf.bean.BaseResponse;
import com.valvatro.wowcolourshelf.setting.bean.VersionInfo;
import com.valvatro.wowcolourshelf.setting.iInterface.IUpdateInfo;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class UpdatePresenter extends SPBasePresenter {

  private IUpdateInfo iUpdateInfo;
  private VersionInfo verInfo;

  public UpdatePresenter(IUpdateInfo iUpdateInfo) {
    this.iUpdateInfo = iUpdateInfo;
  }

  public void getVersionInfo(){
    enqueue(mApi.getVersionInfo("1"), new INetworkCallBack<BaseResponse<VersionInfo>>() {
      @Override
      public void onSucceed(BaseResponse<VersionInfo> data, Response response) {
        // Stored before the callback fires, so `getVerInfo` is already populated when
        // `updateInfoRes(true)` runs.
        verInfo = data.getData();
        iUpdateInfo.updateInfoRes(true);
      }

      @Override
      public void onFail(Throwable throwable) {
        iUpdateInfo.updateInfoRes(false);
      }
    });
  }

  public void updateVersionInfo(){
    Map<String,Object> params=new HashMap<>();
    params.put("source",1);
    params.put("updateInfo","{\"zh_cn\": \"\\n1.修复部分已知的问题\",\"th\": \"1.อัพเดตเวอร์ชัน\"}");
    params.put("currentVersion","1.4.0.0");
    enqueue(mApi.updateVersionInfo(makeRequestBody(params)), new INetworkCallBack<BaseResponse>() {
      @Override
      public void onSucceed(BaseResponse data, Response response) {

      }

      @Override
      public void onFail(Throwable throwable) {

      }
    });
  }

  /**
   * Returns null until a version fetch has succeeded.
   */
  public VersionInfo getVerInfo() {
    return verInfo;
  }
}
