/*
 * Activity screen where the user picks a shelf, decides whether it is IP-controlled, chooses
 * display categories, optionally edits per-category proportions and then saves. The presenter
 * holds the shared state: the selected shelf, IP, category lists and the spot flag. Each click
 * handler reads its cached list from the presenter; when that list is empty it shows loading and
 * asks the presenter to fetch, and the presenter answers through getShelfList, getDisplayList or
 * getShelfIpList, which hide loading and may open the matching popup. Popup selections are written
 * back into the presenter, row visibility follows the shelf's type and code, and confirming
 * validates that state before saveShelfInfo saves and closes.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.ToastUtils;
import com.valvatro.minisolibrary.utils.UIUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.base.SPToolbarBaseActivity;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.DisplayCategoryBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfColorEnum;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfIPBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.SpecialScenesEnum;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.handle.SoftKeyBoardHandle;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.iview.ISetShelfInfoView;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.presenter.SetShelfInfoPresenter_bak;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.DisProportionSetUpRecycleView;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.SelectDisplayClassPopwin;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.SelectShelfIpPopwin;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.SelectShelfNumView;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.SelectShelfPopwin;
import com.valvatro.wowcolourshelf.view.AddPicPopwin;
import com.valvatro.wowcolourshelf.view.TipsCenterPopwin;
import com.valvatro.wowcolourshelf.view.WhetherPopwin;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Implements ISetShelfInfoView so the presenter can report finished loads back through
 * getShelfList, getDisplayList and getShelfIpList and can read isEditProportion.
 */
public class SetShelfInfoActivity_bak extends SPToolbarBaseActivity<SetShelfInfoPresenter_bak> implements ISetShelfInfoView {

    @BindView(R.id.cbx_set_proportion)
    CheckBox cbx_set_proportion;
    @BindView(R.id.tvw_shelf_name)
    TextView tvw_shelf_name;
    @BindView(R.id.clt_ip_select)
    ConstraintLayout clt_ip_select;
    @BindView(R.id.tvw_select_ip_name)
    TextView tvw_select_ip_name;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.clt_edt_dis)
    ConstraintLayout clt_edt_dis;
    @BindView(R.id.rvw_proportionSetUp)
    DisProportionSetUpRecycleView rvw_proportionSetUp;
    @BindView(R.id.tvw_ip_control_name)
    TextView tvw_ip_control_name;
    @BindView(R.id.clt_ip_control)
    ConstraintLayout clt_ip_control;
    @BindView(R.id.clt_display_class)
    ConstraintLayout clt_display_class;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    @BindView(R.id.tvw_display_class_name)
    TextView tvw_display_class_name;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.clt_goodInStock)
    ConstraintLayout clt_goodInStock;
    @BindView(R.id.tvw_goodInStock_name)
    TextView tvw_goodInStock_name;
    @BindView(R.id.view_select_num)
    SelectShelfNumView view_select_num;

    @BindView(R.id.other_display_ll)
    RelativeLayout other_display_ll;
    @BindView(R.id.clt_add_img)
    ConstraintLayout clt_add_img;
    @BindView(R.id.ivw_show_pic)
    ImageView ivw_show_pic;
    @BindView(R.id.ivw_add_img)
    ImageView ivw_add_img;


    /**
     * Text colours: cl_333333 marks a chosen value, cl_cccccc marks the "请选择" placeholder.
     */
    int cl_333333, cl_cccccc;
    private TipsCenterPopwin tipsCenterPopwin;
    private AddPicPopwin addPicPopwin;

    @Override
    protected SetShelfInfoPresenter_bak getPresenter() {
        // The activity is passed as both constructor arguments.
        return new SetShelfInfoPresenter_bak(this,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checking the box runs handleModifyProportion, which may uncheck it again when
        // proportions cannot be edited.
        cbx_set_proportion.setOnCheckedChangeListener(onCheckedChangeListener);
        // The confirm button is hidden while the soft keyboard is up and shown again when it
        // closes.
        new SoftKeyBoardHandle(this).setOnSoftKeyBoardChangeListener(onSoftKeyBoardChangeListener);
        ShelfInfoBean shelfInfoBean = presenter.getSelectShelfBean();
        // Restores the in-stock label from the presenter's spot flag before the rest of the
        // restored shelf is applied.
        if(presenter.isSpot()){
            tvw_goodInStock_name.setText("是");
        }
        if (shelfInfoBean != null) {
            tvw_shelf_name.setTextColor(cl_333333);
            tvw_shelf_name.setText(shelfInfoBean.getShelfName());
            // A type 0 shelf hides the IP, display class, in-stock and image rows; the remark box
            // appears only when its code is the other-display scene code.
            if(presenter.getSelectShelfBean().getType()==0){
                clt_ip_control.setVisibility(View.GONE);
                clt_display_class.setVisibility(View.GONE);
                clt_goodInStock.setVisibility(View.GONE);
                clt_add_img.setVisibility(View.GONE);
                if(shelfInfoBean.getShelfCode().equals(ShelfColorEnum.OTHER_DISPLAY_SECEN.shelfCode)){
                    view4.setVisibility(View.GONE);
                    other_display_ll.setVisibility(View.VISIBLE);
                    other_display_ll.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(shelfInfoBean.getShelfDetailRemark())) {
                        et_remark.setText(shelfInfoBean.getShelfDetailRemark());
                        // Puts the cursor after the restored remark instead of at its start.
                        et_remark.setSelection(shelfInfoBean.getShelfDetailRemark().length());
                    }
                }
            }
            // With IP allowed the IP picker row is shown; a missing IP bean leaves the name empty
            // rather than showing the placeholder.
            if (presenter.isAllowIP()) {
                ShelfIPBean shelfIPBean = presenter.getSelectShelfIpBean();
                clt_ip_select.setVisibility(View.VISIBLE);
                tvw_ip_control_name.setText("是");
                tvw_select_ip_name.setText(shelfIPBean != null ? shelfIPBean.getIpName() : "");
                tvw_select_ip_name.setTextColor(cl_333333);
            }

            refreshDisplayClassLabelName(presenter.getSelectedDsCategoryList());

            // Proportion editing is offered only when IP is off and editProportion is 1; setting
            // the box checked here fires the listener, so handleModifyProportion runs against the
            // restored categories.
            if (!presenter.isAllowIP() && shelfInfoBean.getEditProportion() == 1) {
                if (shelfInfoBean.getPreEditProportionStatus()) {
                    cbx_set_proportion.setChecked(true);
                }
            } else {
                clt_edt_dis.setVisibility(View.GONE);
            }
        }
        // Runs whether or not a shelf was restored, so the in-stock row ends hidden on both paths.
        clt_goodInStock.setVisibility(View.GONE);
    }

    @OnClick(R.id.tvw_select_shelf)
    protected void tvw_select_shelf_onClick() {
        // With no cached shelves the presenter fetches them and the popup opens later from
        // getShelfList.
        if (ListUtils.isEmptyList(presenter.getShelfInfoList())) {
            showLoading();
            presenter.getShelfDatas();
        } else {
            showShelfPopwin();
        }
    }

    private SelectShelfPopwin selectShelfPopwin;

    /**
     * The list, the current selection and the listener are handed to the popup only when it is
     * first created; later calls show that same instance again.
     */
    private void showShelfPopwin() {
        if (selectShelfPopwin != null && selectShelfPopwin.isShow()) {
            selectShelfPopwin.dismiss();
        }

        if (selectShelfPopwin == null) {
            this.selectShelfPopwin = new SelectShelfPopwin(this);
            selectShelfPopwin.setShelfInfoList(presenter.getShelfInfoList());
            selectShelfPopwin.setSelectShelfBean(presenter.getSelectShelfBean());
            selectShelfPopwin.setShelfPopwinListener(shelfPopwinListener);
        }
        selectShelfPopwin.show();

    }

    /**
     * Picking a shelf resets everything that depends on the previous shelf, then reapplies
     * visibility for the new one.
     */
    private SelectShelfPopwin.ShelfPopwinListener shelfPopwinListener = new SelectShelfPopwin.ShelfPopwinListener() {
        @Override
        public void onItemSelect(ShelfInfoBean data) {
            tvw_shelf_name.setTextColor(getResources().getColor(R.color.cl_333333));
            tvw_shelf_name.setText(data.getShelfName());
            presenter.setSelectShelfBean(data);
            // Clearing both the chosen categories and the category list makes the next display
            // class click fetch categories for the new shelf.
            presenter.setSelectedDsCategoryList(null);
            presenter.setBigCategoryList(null);
            refreshDisplayClassLabelName(null);
            clt_ip_control.setVisibility(View.VISIBLE);
            clt_display_class.setVisibility(View.VISIBLE);
            // Unchecking fires onCheckedChangeListener, which hides the proportion list.
            cbx_set_proportion.setChecked(false);
            clt_edt_dis.setVisibility(View.VISIBLE);
            // editProportion 0 means this shelf has no proportion row at all.
            if (data.getEditProportion() == 0) {
                clt_edt_dis.setVisibility(View.GONE);
            }
            other_display_ll.setVisibility(View.GONE);
            //如果是其他陈列情景
            if (ShelfColorEnum.OTHER_DISPLAY_SECEN.shelfCode.equals(data.getShelfCode())) {
                clt_ip_control.setVisibility(View.GONE);
                clt_display_class.setVisibility(View.GONE);
                clt_goodInStock.setVisibility(View.GONE);
                clt_add_img.setVisibility(View.GONE);
                view4.setVisibility(View.GONE);
                other_display_ll.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(data.getShelfDetailRemark())) {
                    et_remark.setText(data.getShelfDetailRemark());
                    et_remark.setSelection(data.getShelfDetailRemark().length());
                }
            }
            else if(ShelfColorEnum.CASHIER.shelfCode.equals(data.getShelfCode())){
                saveShelfInfo();
            }
        }
    };


    /**
     * Asks the presenter whether the switch is allowed (0 when turning IP off, 1 when turning it
     * on); a refusal means the yes/no popup never opens.
     */
    @OnClick(R.id.clt_ip_control)
    protected void clt_ip_control_onClick() {
        if (presenter.isAllowIP()) {
            if (!presenter.allowIPStatusChange(0)) {
                return;
            }
        } else {
            if (!presenter.allowIPStatusChange(1)) {
                return;
            }
        }
        if (whetherPopwin != null && whetherPopwin.isShown()) {
            whetherPopwin.dismiss();
        }
        if (whetherPopwin == null) {
            whetherPopwin = new WhetherPopwin(this);
            whetherPopwin.setWhetherPopwinListener(whetherPopwinListener);
        }
        whetherPopwin.show();
    }

    private WhetherPopwin whetherPopwin;
    /**
     * The same WhetherPopwin instance is reused, and each answer re-checks allowIPStatusChange
     * before changing anything.
     */
    private WhetherPopwin.WhetherPopwinListener whetherPopwinListener = new WhetherPopwin.WhetherPopwinListener() {
        /**
         确定
         */
        @Override
        public void onConfirm() {
            if (presenter.allowIPStatusChange(1)) {
                whetherPopwin.dismiss();
                clt_ip_select.setVisibility(View.VISIBLE);
                // Proportion editing is hidden while IP is on, matching handleModifyProportion,
                // which rejects it in that case.
                clt_edt_dis.setVisibility(View.GONE);
                tvw_ip_control_name.setText("是");
                presenter.setAllowIP(true);
            }
        }
        /**
         取消
         */
        @Override
        public void onNegate() {
            if (presenter.allowIPStatusChange(0)) {
                ShelfInfoBean shelfInfoBean = presenter.getSelectShelfBean();
                whetherPopwin.dismiss();
                clt_ip_select.setVisibility(View.GONE);
                // The proportion row comes back only if the shelf allows proportion editing, or if
                // no shelf is chosen yet.
                if (shelfInfoBean != null && shelfInfoBean.getEditProportion() == 1) {
                    clt_edt_dis.setVisibility(View.VISIBLE);
                } else if (shelfInfoBean == null) {
                    clt_edt_dis.setVisibility(View.VISIBLE);
                }
                tvw_ip_control_name.setText("否");
                tvw_select_ip_name.setText("请选择");
                tvw_select_ip_name.setTextColor(cl_cccccc);
                // Turning IP off also drops the chosen IP so a later confirm does not use it.
                presenter.setSelectShelfIpBean(null);
                presenter.setAllowIP(false);
            }
        }
    };

    @OnClick(R.id.tvw_select_ip)
    protected void tvw_select_ip_onClick() {
        // Uses the cached IP list when present; otherwise the presenter loads it and
        // getShelfIpList opens the popup.
        if (!ListUtils.isEmptyList(presenter.getShelfIpList())) {
            showIpDataPopwin();
        } else {
            showLoading();
            presenter.getShelfIpDatas();
        }
    }

    private SelectShelfIpPopwin selectShelfIpPopwin;

    private void showIpDataPopwin() {
        if (selectShelfIpPopwin != null && selectShelfIpPopwin.isShow()) {
            selectShelfIpPopwin.dismiss();
        }

        // A fresh popup each time, so it always receives the presenter's current list and
        // selection.
        selectShelfIpPopwin = new SelectShelfIpPopwin(this);
        selectShelfIpPopwin.setShelfIPList(presenter.getShelfIpList());
        selectShelfIpPopwin.setSelectShelfIPBean(presenter.getSelectShelfIpBean());
        selectShelfIpPopwin.setShelfIPPopwinListener(shelfIPPopwinListener);
        selectShelfIpPopwin.show();
    }

    private SelectShelfIpPopwin.ShelfIPPopwinListener shelfIPPopwinListener = new SelectShelfIpPopwin.ShelfIPPopwinListener() {
        @Override
        public void onItemSelect(ShelfIPBean data) {
            // A null pick leaves the label and the presenter selection unchanged.
            if (data != null) {
                tvw_select_ip_name.setText(data.getIpName());
                tvw_select_ip_name.setTextColor(cl_333333);
                presenter.setSelectShelfIpBean(data);
            }
        }
    };

    @OnClick(R.id.tvw_select_display_class)
    protected void tvw_select_display_class_onClick() {
        // Categories depend on the shelf, so a shelf must be chosen first.
        if (presenter.getSelectShelfBean() == null) {
            ToastUtils.showToast("请先选择货架");
            return;
        }

        if (ListUtils.isEmptyList(presenter.getBigCategoryList())) {
            showLoading();
            presenter.getDisplayDatas();
        } else {
            showDisplayListPopwin();
        }
    }

    private SelectDisplayClassPopwin selectDisplayClassPopwin;

    public void showDisplayListPopwin() {


        if (selectDisplayClassPopwin != null && selectDisplayClassPopwin.isShow()) {
            selectDisplayClassPopwin.dismiss();
        }

        selectDisplayClassPopwin = new SelectDisplayClassPopwin(this);
        selectDisplayClassPopwin.setSelectDCList(presenter.getSelectedDsCategoryList());
        // IP shelves allow any number of display categories; others are capped at 3.
        selectDisplayClassPopwin.setDcSelectMaxSize(presenter.isAllowIP() ? Integer.MAX_VALUE : 3);
        selectDisplayClassPopwin.setSelectDisplayClassPopwinListener(displayClassPopwinListener);
        selectDisplayClassPopwin.show();
    }

    private SelectDisplayClassPopwin.SelectDisplayClassPopwinListener displayClassPopwinListener = new SelectDisplayClassPopwin.SelectDisplayClassPopwinListener() {
        @Override
        public void onItemSelect(List<DisplayCategoryBean> data) {
            // The presenter list is updated before refreshProportionSetUpView, which reads it to
            // rebuild the proportion rows.
            refreshDisplayClassLabelName(data);
            presenter.setSelectedDsCategoryList(data);
            refreshProportionSetUpView();
        }

        @Override
        public void onItemAdd(List<DisplayCategoryBean> data) {

            // The popup adds the category only after the presenter's disSelectCheck accepts it.
            if (presenter.disSelectCheck(data)) {
                selectDisplayClassPopwin.allowAddDc(data);
            }
        }
    };

    /**
     * Returns false and unchecks the box when IP is on, or when no category is chosen and the
     * scene is not HOLE_PLATE; unchecking re-enters onCheckedChangeListener, which hides the list.
     */
    private boolean handleModifyProportion() {
        if (presenter.isAllowIP()) {
            ToastUtils.showToast("促销或IP货架，不可修改货架米数");
            cbx_set_proportion.setChecked(false);
            return false;
        }

        if (ListUtils.isEmptyList(presenter.getSelectedDsCategoryList()) && presenter.getSpecialScenesEnum() != SpecialScenesEnum.HOLE_PLATE) {
            ToastUtils.showToast("请选择相关陈列类");
            cbx_set_proportion.setChecked(false);
            return false;
        }
        rvw_proportionSetUp.setVisibility(View.VISIBLE);
        refreshProportionSetUpView();
        return true;
    }



    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Only the checked state is validated; unchecking just hides the proportion list.
            if (isChecked) {
                handleModifyProportion();
            } else {
                rvw_proportionSetUp.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Rebuilds the proportion rows only while the box is checked. For HOLE_PLATE with an input
     * number above 0, the scene's special bean comes first; the selected categories follow.
     * Example: HOLE_PLATE, input 2, categories A and B gives special, A, B. If the list ends up
     * empty, the box is unchecked, which also hides the view.
     */
    public void refreshProportionSetUpView() {
        if (cbx_set_proportion.isChecked()) {
            List<DisplayCategoryBean> list = new ArrayList<>();
            SpecialScenesEnum specialScenesEnum = presenter.getSpecialScenesEnum();
            if (presenter.getSpecialScenesEnum() == SpecialScenesEnum.HOLE_PLATE && getInputNum() > 0) {
                list.add(specialScenesEnum.getSpecialDsBean());
            }
            if (!ListUtils.isEmptyList(presenter.getSelectedDsCategoryList())) {
                list.addAll(presenter.getSelectedDsCategoryList());
            }
            if (!ListUtils.isEmptyList(list)) {
                rvw_proportionSetUp.refreshData(list);
            } else {
                cbx_set_proportion.setChecked(false);
            }
        }
    }


    @OnClick(R.id.clt_goodInStock)
    protected void clt_goodInStock_onClick() {

        // Reuses one yes/no popup for the in-stock choice; each answer sets both the label and the
        // presenter's spot flag.
        if (goodStockWhetherPopwin != null && goodStockWhetherPopwin.isShown()) {
            goodStockWhetherPopwin.dismiss();
        }
        if (goodStockWhetherPopwin == null) {
            goodStockWhetherPopwin = new WhetherPopwin(this);
            goodStockWhetherPopwin.setWhetherPopwinListener(goodStockWhetherPopwinListener);
        }
        goodStockWhetherPopwin.show();
    }


    private WhetherPopwin goodStockWhetherPopwin;
    private WhetherPopwin.WhetherPopwinListener goodStockWhetherPopwinListener = new WhetherPopwin.WhetherPopwinListener() {

        @Override
        public void onConfirm() {
            goodStockWhetherPopwin.dismiss();
            tvw_goodInStock_name.setText("是");
            presenter.setSpot(true);
        }
        @Override
        public void onNegate() {
            goodStockWhetherPopwin.dismiss();
            tvw_goodInStock_name.setText("否");
            presenter.setSpot(false);
        }
    };




    /**
     * A type 0 shelf needs only the remark for the other-display scene; any other type 0 shelf
     * closes without saving. For other types, if IP, categories or an input number is given, the
     * IP and the categories must be chosen and checked proportions must satisfy isMatchOne.
     * Example: IP off, no categories, input 0 saves directly, while input 3 with no categories
     * shows the display class prompt. When isMatchOne is false the screen stays open.
     */
    @OnClick(R.id.btn_confirm)
    protected void btn_confirm_onClick() {
        if (presenter.getSelectShelfBean() == null) {
            ToastUtils.showToast("请选择货架");
            return;
        }

        if(presenter.getSelectShelfBean().getType()==0){
            if(ShelfColorEnum.OTHER_DISPLAY_SECEN.shelfCode.equals(presenter.getSelectShelfBean().getShelfCode())){
                // The remark is copied into the selected shelf bean before saving so the presenter
                // saves the edited text.
                presenter.getSelectShelfBean().setShelfDetailRemark(et_remark.getText().toString());
                et_remark.setSelection(et_remark.getText().length());
                saveShelfInfo();
            }else{
                finish();
            }
        }else{
            List<DisplayCategoryBean> list = presenter.getSelectedDsCategoryList();
            if (presenter.isAllowIP() || !ListUtils.isEmptyList(list) || getInputNum() != 0) {
                if (presenter.isAllowIP() && presenter.getSelectShelfIpBean() == null) {
                    ToastUtils.showToast("请选择ip类");
                } else if (ListUtils.isEmptyList(list)) {
                    ToastUtils.showToast("请选择陈列类");
                } else if (cbx_set_proportion.isChecked() && !rvw_proportionSetUp.isMatchOne()) {
                } else {
                    saveShelfInfo();
                }
            } else {
                saveShelfInfo();
            }
        }

    }


    /**
     * Saves through the presenter and then closes the screen.
     */
    private void saveShelfInfo(){
        presenter.saveShelfInfo();
        finish();
    }

    /**
     * Joins display names with "、" and cuts at the last one to drop the trailing separator; A and
     * B build "A、B、" and show "A、B". An empty or null list shows the placeholder in cl_cccccc.
     */
    private void refreshDisplayClassLabelName(List<DisplayCategoryBean> data) {
        if (ListUtils.isEmptyList(data)) {
            tvw_display_class_name.setText("请选择");
            tvw_display_class_name.setTextColor(cl_cccccc);
        } else {
            tvw_display_class_name.setTextColor(cl_333333);
            StringBuilder sb = new StringBuilder();
            for (DisplayCategoryBean bean : data) {
                sb.append(bean.getDisplayName() + "、");
            }
            String res = sb.toString();
            tvw_display_class_name.setText(res.substring(0, res.lastIndexOf("、")));
        }
    }

    /**
     * Presenter callback after shelves load; needShow decides whether the popup opens or the
     * result is only cached.
     */
    @Override
    public void getShelfList(boolean needShow) {
        hideLoading();
        if (needShow) {
            showShelfPopwin();
        }
    }

    /**
     * Presenter callback after categories load; it may open the category popup right away.
     */
    @Override
    public void getDisplayList(boolean needShow) {
        hideLoading();
        if (needShow) {
            showDisplayListPopwin();
        }
    }

    /**
     * Presenter callback after the IP list loads; it mirrors the two callbacks above.
     */
    public void getShelfIpList(boolean needShow) {
        hideLoading();
        if (needShow) {
            showIpDataPopwin();
        }
    }

    /**
     * Lets the presenter see whether proportions are being edited.
     */
    @Override
    public boolean isEditProportion() {
        return cbx_set_proportion.isChecked();
    }


    SoftKeyBoardHandle.OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener = new SoftKeyBoardHandle.OnSoftKeyBoardChangeListener() {

        @Override
        public void keyBoardShow(int height) {
            btn_confirm.setVisibility(View.GONE);
        }

        @Override
        public void keyBoardHide(int height) {
            btn_confirm.setVisibility(View.VISIBLE);
        }
    };


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each touch is first passed to UIUtils.keyBoardDispatchEvent with view_back, then
        // dispatched normally.
        UIUtils.keyBoardDispatchEvent(this,ev,view_back);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The count from the shelf number view; it decides whether the HOLE_PLATE row is added and
     * whether confirm validates.
     */
    public int getInputNum() {
        return view_select_num.getInputNum();
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_set_shelf_info_bak;
    }

    @Override
    public String getTitleName() {
        return "设置货架";
    }

    @Override
    public void refreshBrandByDs(boolean isShowPopwin) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

}
