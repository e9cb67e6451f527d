/*
 * Scans QR codes with a ZXingView camera preview, or takes a typed code, and asks the presenter
 * for goods details for the store held in mStoreCode. For a SHOP_MANAGER the store code comes from
 * the user's selected store. For other users it comes from the presenter's saved selection, and it
 * can be replaced by a StoreSelectActivity result or a pick in the QRStoreSelectPopwin. Preview
 * and spotting start in onStart and stop in onStop. Presenter callbacks hide the loading
 * indicator, then either open the store popup or launch GoodsDetailActivity, restarting spotting
 * when a lookup yields nothing. A global layout listener infers whether the keyboard is showing
 * and switches between the manual-entry panel and its prompt.
 */
package com.valvatro.wowcolourshelf.qrcode.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.valvatro.minisolibrary.activity.BaseActivity;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.SharedPreferUtil;
import com.valvatro.minisolibrary.utils.StatusTitleUtils;
import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.minisolibrary.utils.ToastUtils;
import com.valvatro.minisolibrary.utils.UIUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.base.bean.UserRoleEnum;
import com.valvatro.wowcolourshelf.component.ConfigComponent;
import com.valvatro.wowcolourshelf.component.PermissionComponent;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.bean.StoreInfoBean;
import com.valvatro.wowcolourshelf.login.bean.UserBean;
import com.valvatro.wowcolourshelf.qrcode.bean.GoodsDetailBean;
import com.valvatro.wowcolourshelf.qrcode.iview.IQrcodeView;
import com.valvatro.wowcolourshelf.qrcode.presenter.QrcodePresenter;
import com.valvatro.wowcolourshelf.qrcode.view.QRStoreSelectPopwin;

public class QrcodeActivity extends BaseActivity<QrcodePresenter> implements QRCodeView.Delegate,IQrcodeView {

    /**
     * Assigned by QrcodeActivity_ViewBinding, which also fills the three resource fields below;
     * unbind sets the views back to null.
     */
    ZXingView view_zxing;
    ConstraintLayout clt_input_code;
    ConstraintLayout clt_title_bg;
    TextView tvw_title;
    ImageView ivw_triangle;
    EditText edt_input_num;
    TextView tvw_input_num;

    int cl_e6282828;
    /**
     * Toast texts: the first for an empty manual entry, the second for an empty scan result.
     */
    String label_hint_scode_enter_code;
    String tips_not_distinguish_code;
    private QRStoreSelectPopwin qrStoreSelectPopwin;

    //请求数据的门店号
    private String mStoreCode ;

    @Override
    protected QrcodePresenter getPresenter() {
        return new QrcodePresenter(this,this);
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_qrcode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // view_zxing is used right after super.onCreate, so it must already be bound by then; the
        // delegate routes decode results to onScanQRCodeSuccess.
        super.onCreate(savedInstanceState);
        StatusTitleUtils.setViewToBar(this);
        view_zxing.setDelegate(this);
        new PermissionComponent().requestAllPermission(this);
        initView();
    }

    /**
     * Example: a SHOP_MANAGER gets selectedStoreCode and their display name as title; anyone else
     * sees 请选择门店, replaced by the saved store's name and code when one exists.
     */
    private void initView() {
        //设置标题
        UserBean userBean = ConfigComponent.getInstance().getUserInfo();
        if(userBean.getUserRoleEnum() == UserRoleEnum.SHOP_MANAGER){
            //店铺管理员
            mStoreCode = userBean.selectedStoreCode;
            tvw_title.setText(""+ userBean.getDisplayName());
        }else{
            //区域店铺
            tvw_title.setText("请选择门店");
            // The store kept from the last pick (KEY_QR_STORE_SELECT) is used again.
            StoreInfoBean selectStore = presenter.getSelectStore();
            if (selectStore != null) {
                mStoreCode = selectStore.getStoreCode();
                tvw_title.setText(selectStore.getStoreName());
            }
        }

        tvw_title.setVisibility(View.VISIBLE);
        ivw_triangle.setVisibility(View.VISIBLE);
        //标题点击事件，跳转选择门店页面
        tvw_title.setOnClickListener(v -> {
            StoreSelectActivity.launch(this,tvw_title.getText().toString(),mStoreCode);
        });
        ivw_triangle.setOnClickListener(v -> {
            StoreSelectActivity.launch(this,tvw_title.getText().toString(),mStoreCode);
        });
        //注册键盘监听事件，处理键盘弹出收起事件
        clt_input_code.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only StoreSelectActivity.RESULT_CODE with data counts as a store pick. Any other result leaves the store
        // code and title as they were.
        if (resultCode == StoreSelectActivity.RESULT_CODE && null != data) {
            //选择门店
            String storeCode = data.getStringExtra("storeCode");
            String storeName = data.getStringExtra("storeName");
            mStoreCode = storeCode;
            tvw_title.setText(""+storeName);
            StoreInfoBean selectStore = new StoreInfoBean();
            selectStore.setStoreCode(storeCode);
            selectStore.setStoreName(storeName);
            // The saved bean carries only the code and name.
            SharedPreferUtil.setObject("SP_MINISO", "KEY_QR_STORE_SELECT", selectStore);
        }
    }

    /**
     * Hides the keyboard before finishing so it does not stay on screen over the previous
     * activity.
     */
    protected void view_back_onClick(View v) {
        UIUtils.hideSoftInput(v);
        finish();
    }

    protected void clt_input_code_onClick(View v) {
        // 点击干掉键盘
        UIUtils.hideSoftInput(v);
    }

    /**
     * Returns without a popup when the presenter has no store list. An open popup is dismissed
     * first so only one is shown. The popup's listener flips the triangle and applies the pick.
     */
    protected void tvw_title_onClick() {
        if (ListUtils.isEmptyList(presenter.getStoreList())) return;
        //关闭门店弹框
        if (qrStoreSelectPopwin != null) {
            qrStoreSelectPopwin.dismiss();
        }
        qrStoreSelectPopwin = new QRStoreSelectPopwin(this,clt_title_bg);
        qrStoreSelectPopwin.setSelectPosition(presenter.getSelectPosition());
        qrStoreSelectPopwin.setStoreList(presenter.getStoreList());
        qrStoreSelectPopwin.setQrStoreSelectPopwinListener(qrStoreSelectPopwinListener);
        qrStoreSelectPopwin.show();
    }

    /**
     * Showing the keyboard triggers the layout listener, which clears the field because
     * tvw_input_num is still visible at that moment.
     */
    protected void tvw_input_num_onClick() {
        clt_input_code.setVisibility(View.VISIBLE);
        edt_input_num.requestFocus();
        edt_input_num.setFocusable(true);
        edt_input_num.setFocusableInTouchMode(true);
        UIUtils.showSoftInput(edt_input_num);
    }

    /**
     * presenter.getGoodsDetail returns false when no request is sent; loading is hidden here in
     * that case, otherwise by the getGoodsDetail callback.
     */
    protected void btn_confirm_onClick() {
        String code = edt_input_num.getText().toString();

        if (StringUtils.isEmpty(code)) {
            ToastUtils.showToast(label_hint_scode_enter_code);
            return;
        }

        UIUtils.hideSoftInput(edt_input_num);
        if (!StringUtils.isEmpty(code)) {
            showLoading();
            if (!presenter.getGoodsDetail(code,mStoreCode)) {
                hideLoading();
            }
        } else {
            ToastUtils.showToast(tips_not_distinguish_code);
        }
    }

    @Override
    protected void onStart() {
        // Paired with onStop, so the camera runs and codes are spotted only while the activity is
        // visible.
        super.onStart();
        view_zxing.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        view_zxing.startSpotAndShowRect(); // 显示扫描框，并开始识别
    }

    @Override
    protected void onStop() {
        view_zxing.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Releases the scanner view before the activity is torn down.
        view_zxing.onDestroy();
        super.onDestroy();
    }

    /**
     * Brightness changes and camera-open errors produce no UI response.
     */
    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    private void vibrate() {
        // A 200 ms pulse on every decode callback, even an empty one.
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    public synchronized void onScanQRCodeSuccess(String result) {
        try {
            vibrate();

            if (!StringUtils.isEmpty(result)) {
                showLoading();
                //请求对应的数据
                if (!presenter.getGoodsDetail(result,mStoreCode)) {
                    hideLoading();
                    Thread.sleep(1000);
                    view_zxing.startSpot();  //请求未发出时重新开启识别
                }
            } else {
                ToastUtils.showToast(tips_not_distinguish_code);
                Thread.sleep(1000);
                view_zxing.startSpot();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void getStoreInfo(boolean result) {
        // On success with no store selected yet, the store popup opens by itself. On failure only
        // the loading indicator is hidden.
        hideLoading();
        if(result){
            if(presenter.getSelectStore() == null){
                //尚未选中门店时弹出门店选择
                tvw_title_onClick();
            }
        }
    }

    @Override
    public void getGoodsDetail(GoodsDetailBean bean,String msg) {
        hideLoading();
        // On success spotting stays off; the next onStart turns it back on via
        // startSpotAndShowRect.
        if(bean == null) {
            com.blankj.utilcode.util.ToastUtils.showShort(msg);
            view_zxing.startSpot(); // a decoded code stops spotting; scan again after a failed lookup
        } else {
            bean.selectStoreCode = mStoreCode;
            // The title text is passed along as the store's display name.
            GoodsDetailActivity.launch(this, bean,tvw_title.getText().toString());
        }
    }

    /**
     * Example: root height 1920 and r.bottom 1100 give 820 > 640, so the keyboard counts as
     * showing; r.bottom 1800 gives 120, so it counts as hidden.
     */
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            //获取当前窗口实际的可见区域
            QrcodeActivity.this.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            int height = QrcodeActivity.this.getWindow().getDecorView().getRootView().getHeight();
            //若不可视区域高度大于1/3屏幕高度，则键盘显示
            boolean isKeyboardShowing = height - r.bottom > height / 3;
            if (isKeyboardShowing) {
                // Clears the field only on the change from collapsed to expanded, not on every
                // layout pass while typing.
                if (tvw_input_num.getVisibility() == View.VISIBLE) {
                    edt_input_num.setText("");
                }
                clt_input_code.setVisibility(View.VISIBLE);
                tvw_input_num.setVisibility(View.GONE);
                edt_input_num.requestFocus();
                edt_input_num.setFocusable(true);
                edt_input_num.setFocusableInTouchMode(true);
            } else {
                clt_input_code.setVisibility(View.GONE);
                tvw_input_num.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Shows the triangle up while the popup is open and down once it closes. A pick is resolved to
     * a store through the presenter.
     */
    private QRStoreSelectPopwin.QRStoreSelectPopwinListener qrStoreSelectPopwinListener = new QRStoreSelectPopwin.QRStoreSelectPopwinListener() {
        @Override
        public void onShow() {
            ivw_triangle.setImageResource(R.drawable.ic_triangle_up);
        }

        @Override
        public void onDismiss() {
            ivw_triangle.setImageResource(R.drawable.ic_triangle_down);
        }

        @Override
        public void onItemClick(int position) {
            // The title and mStoreCode change only if the presenter resolves a store for the
            // position.
            presenter.setSelectStore(position);
            StoreInfoBean storeInfoBean = presenter.getSelectStore();
            if (storeInfoBean != null){
                mStoreCode = storeInfoBean.getStoreCode();
                tvw_title.setText(storeInfoBean.getStoreName());
            }
            if (qrStoreSelectPopwin != null) {
                qrStoreSelectPopwin.dismiss();
            }
        }
    };
}
