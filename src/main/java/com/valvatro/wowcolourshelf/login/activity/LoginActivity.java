/*
 * Runs the login screen: on creation it requests permissions, refills the last saved account name,
 * masks the password, fits the background to the screen, hooks up the debug float menu and starts
 * an update check. Pressing login checks both fields and hands them to LoginPresenter, which
 * answers through the ILoginView callbacks loginRes and showLoginErrorPopwin. A successful answer
 * passes the UserBean to MainActivity and closes this screen. Views and hint strings are filled in
 * by the binding class before onCreate's body uses them, so the fields are null until
 * super.onCreate returns.
 */
package com.valvatro.wowcolourshelf.login.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.dajiba.debuglibrary.ControlView;
import com.dajiba.debuglibrary.DebugConfig;
import com.dajiba.debuglibrary.DebugUtil;
import com.dajiba.debuglibrary.account.AccountEntity;
import com.valvatro.minisolibrary.activity.BaseActivity;
import com.valvatro.minisolibrary.utils.DisplayUtils;
import com.valvatro.minisolibrary.utils.SharedPreferUtil;
import com.valvatro.minisolibrary.utils.StatusTitleUtils;
import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.minisolibrary.utils.ToastUtils;
import com.valvatro.minisolibrary.utils.UIUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.component.ConfigComponent;
import com.valvatro.wowcolourshelf.component.NavigationComponent;
import com.valvatro.wowcolourshelf.component.PermissionComponent;
import com.valvatro.wowcolourshelf.component.UpdateComponent;
import com.valvatro.wowcolourshelf.login.bean.UserBean;
import com.valvatro.wowcolourshelf.login.iview.ILoginView;
import com.valvatro.wowcolourshelf.login.presenter.LoginPresenter;
import com.valvatro.wowcolourshelf.mainpage.activtity.MainActivity;
import com.valvatro.wowcolourshelf.view.PopwinHandlerListener;
import com.valvatro.wowcolourshelf.view.TipsCenterPopwin;

public class LoginActivity extends BaseActivity<LoginPresenter> implements ILoginView {
    @BindView(R.id.ivw_img)
    ImageView ivw_img;
    @BindView(R.id.edt_user_name)
    EditText edt_user_name;
    @BindView(R.id.edt_pwd)
    EditText edt_pwd;
    @BindView(R.id.eye_cb)
    CheckBox eye;

    // 错误弹出框
    private TipsCenterPopwin mLoginErrorPopwin;

    // 账号、密码为空时的提示
    @BindString(R.string.label_hint_account)
    String label_hint_account;
    @BindString(R.string.label_hint_pwd)
    String label_hint_pwd;

    @Override
    protected LoginPresenter getPresenter() {
        // The presenter keeps this activity as its ILoginView, so login results come back to
        // loginRes and showLoginErrorPopwin below.
        return new LoginPresenter(this);
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusTitleUtils.setTransparentImage(this, true);
        // 先获取权限
        PermissionComponent permissionComponent = new PermissionComponent();
        // Permissions are requested before anything else, and the update check runs last.
        permissionComponent.requestAllPermission(this);
        // 重新加载用户名
        reLoadUserName();

        // 默认隐藏密码，勾选时显示
        hidePassword();
        // The checkbox state is the only switch between masked and plain password text; unchecked
        // on start matches the hidePassword call above.
        eye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    openPassword();
                }else {
                    hidePassword();
                }
            }
        });

        scaleBg();

        // The debug menu can fill both fields from a stored account, or save a network environment
        // and quit so that the next launch reads it.
        DebugConfig.setOnClickFloatListener(view -> {

            DebugUtil.showFunDialog(LoginActivity.this, new DebugUtil.OnFunSelectListener() {

                @Override
                public void onAccount(AccountEntity.Data data) {
                    edt_user_name.setText(data.account);
                    edt_pwd.setText(data.password);
                }

                @Override
                public void onEnv(String env) {
                    SharedPreferUtil.setString("SP_MINISO", "KEY_NETWORK_ENV", env);
                    // 退出app
                    AppUtils.exitApp();
                }
            });
        });

        TextView tv_version = findViewById(R.id.tv_version);
        tv_version.setText("版本 V1.4.0.0");

        // 版本更新检查
        UpdateComponent updateComponent = new UpdateComponent(this);
        updateComponent.execute();
    }

    // 缩放背景至屏幕尺寸
    private void scaleBg(){
        // Any failure in decoding, scaling or cropping falls back to the unscaled drawable.
        try {
            Bitmap bgBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_login_bg);
            float centerViewWidth = DisplayUtils.getScreenRealWidth(this);
            float centerViewHeight = DisplayUtils.getScreenRealHeight(this);
            // Scales by width only, so the image always fills the screen width. Example: screen
            // 1080x2340, image 720 wide and 2000 high gives scale 1.5 and a 3000-high copy. The
            // diff is 660, so the crop keeps the top 2340 rows.
            float scale = (centerViewWidth / bgBitmap.getWidth());
            Bitmap scaleBgBitmap = DisplayUtils.zoomImgByScale(bgBitmap, scale, scale);
            Float diff = (scaleBgBitmap.getHeight() - centerViewHeight);
            Bitmap clipBitmap = scaleBgBitmap;
            // When the scaled image is shorter than the screen, diff is zero or negative and it is
            // shown uncropped.
            if (diff.intValue() > 0) {
                clipBitmap = Bitmap.createBitmap(scaleBgBitmap, 0, 0, scaleBgBitmap.getWidth(), scaleBgBitmap.getHeight() - diff.intValue());
            }
            ivw_img.setImageBitmap(clipBitmap);
            // 垃圾清理
            if (!clipBitmap.equals(scaleBgBitmap)) {
                scaleBgBitmap.recycle();
            }
            bgBitmap.recycle();
        }catch (Exception e){
            ivw_img.setImageResource(R.drawable.ic_login_bg);
        }
    }

    // 重新加载用户名
    private void reLoadUserName() {
        ConfigComponent configComponent = ConfigComponent.getInstance();
        String userName = configComponent.getUserName();
        // An empty or missing saved name leaves the field untouched.
        if (!TextUtils.isEmpty(userName)) {
            edt_user_name.setText(userName);
            // Puts the cursor after the refilled name.
            edt_user_name.setSelection(userName.length());
        }
    }

    @OnClick({R.id.btn_login})
    public void btn_login_onClick() {
        // Both values are trimmed, so spaces at either end of the password are never sent. The
        // account is checked first, so an empty account hides an empty-password hint.
        String user_name = edt_user_name.getText().toString().trim();
        String pwd = edt_pwd.getText().toString().trim();
        if (StringUtils.isEmpty(user_name)) {
            ToastUtils.showToast(label_hint_account);
            return;
        }
        if (StringUtils.isEmpty(pwd)) {
            ToastUtils.showToast(label_hint_pwd);
            return;
        }
        // 提交登录
        showLoading();
        presenter.login(user_name, pwd);
    }

    @OnClick({R.id.ivw_title})
    public void ivw_title_onClick() {
        // The id lookup below stops a second ControlView from being added when the clickCount
        // condition holds again.
        if(DebugUtil.clickCount(15,250)){

            ViewGroup mContentView = (ViewGroup)this.getWindow().getDecorView();
            if(mContentView.findViewById(R.id.clt_ip_control) != null){
                return;
            }
            ControlView controlView = new ControlView(this);
            controlView.setId(R.id.clt_ip_control);

            mContentView.addView(controlView);
        }
    }

    //隐藏密码
    private void hidePassword() {
        eye.setBackground(getResources().getDrawable(R.drawable.ic_close_eye));
        edt_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    //显示密码
    private void openPassword() {
        eye.setBackground(getResources().getDrawable(R.drawable.ic_open_eye));
        // A null transformation shows the password as plain text.
        edt_pwd.setTransformationMethod(null);
    }

    /**----------------------------------接口回调----------------------------**/

    @Override
    public void loginRes(boolean isSuccess, UserBean userBean) {
        // On failure nothing else happens here. Error text reaches the user only through
        // showLoginErrorPopwin.
        hideLoading();
        if (isSuccess) {
            // 跳转到主页面
            Bundle extras = new Bundle();

            extras.putSerializable(MainActivity.USER_INFO, userBean);
            NavigationComponent navigationComponent = new NavigationComponent(this);
            // readyGoThenKill is also used by the splash screen to leave for MainActivity. The
            // user data travels as a Serializable extra under MainActivity.USER_INFO.
            navigationComponent.readyGoThenKill(MainActivity.class, extras);
        }
    }

    @Override
    public void showLoginErrorPopwin(String erroeMsg) {
        // The popup is built once and reused. Each call only replaces its text and shows it again,
        // and confirming just dismisses it.
        if (mLoginErrorPopwin == null) {
            // 登录错误提示popwin
            mLoginErrorPopwin = new TipsCenterPopwin(this).setConfirmMode().setRightBtnText("确定").setHandlerListener(new PopwinHandlerListener() {
                @Override
                public void onConfirm() {
                    mLoginErrorPopwin.dismiss();
                }

                @Override
                public void onCancel() {
                }
            });
        }
        mLoginErrorPopwin.setTips(erroeMsg);
        mLoginErrorPopwin.show();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each touch goes to the keyboard helper before normal dispatch, together with the account
        // field.
        UIUtils.keyBoardDispatchEvent(this, ev, edt_user_name);
        return super.dispatchTouchEvent(ev);
    }
}
