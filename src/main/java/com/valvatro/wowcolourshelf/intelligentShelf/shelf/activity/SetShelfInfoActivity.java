/*
 * Lets the user choose a shelf, its display categories, proportion settings, images and a remark,
 * keeping each selection in the presenter and mirroring it in the views. Selection clicks ask the
 * presenter to load a list only when its copy is empty, showing a loading indicator. The
 * getShelfList, getDisplayList and refreshBrandByDs callbacks hide that indicator and move on when
 * needNextOP is true. Popup listeners write choices back to the presenter first, then refresh the
 * label, brand list and proportion list, which read from it. Confirm runs checks that depend on
 * shelf type and code before saveShelfInfo hands the image list to the presenter and closes the
 * screen.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.ToastUtils;
import com.valvatro.minisolibrary.utils.UIUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.base.SPToolbarBaseActivity;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.DisplayCategoryBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfColorEnum;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.handle.SoftKeyBoardHandle;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.iview.ISetShelfInfoView;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.presenter.SetShelfInfoPresenter;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.CurrentBrandRecycleView;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.DisProportionSetUpRecycleView;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.DisplaySelectImageList;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.SelectDisplayClassPopwin;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.SelectShelfPopwin;

import java.util.ArrayList;
import java.util.List;

public class SetShelfInfoActivity extends SPToolbarBaseActivity<SetShelfInfoPresenter> implements ISetShelfInfoView {

    TextView tvw_shelf_name;
    ConstraintLayout clt_display_class;
    TextView tvw_display_class_name;
    CurrentBrandRecycleView rcv_current_brand;
    ConstraintLayout clt_edt_dis;
    CheckBox cbx_set_proportion;
    DisProportionSetUpRecycleView rvw_proportionSetUp;
    Button btn_confirm;
    RelativeLayout other_display_ll;
    EditText et_remark;
    int cl_333333;
    int cl_cccccc;
    LinearLayout ll_upload_image;
    DisplaySelectImageList display_select_image_list;
    @Override
    public String getTitleName() {
        return "设置货架";
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_set_shelf_info;
    }

    @Override
    protected SetShelfInfoPresenter getPresenter() {
        return new SetShelfInfoPresenter( this, this );
    }

    /**
     * Hides the confirm button while the soft keyboard is up and shows it again when the keyboard
     * closes; the reported height is ignored.
     */
    SoftKeyBoardHandle.OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener = new SoftKeyBoardHandle.OnSoftKeyBoardChangeListener() {

        @Override
        public void keyBoardShow(int height) {
            btn_confirm.setVisibility( View.GONE );
        }

        @Override
        public void keyBoardHide(int height) {
            btn_confirm.setVisibility( View.VISIBLE );
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attached before any state is restored, so the setChecked(true) calls below run
        // handleModifyProportion, though only when the box actually changes from unchecked.
        cbx_set_proportion.setOnCheckedChangeListener( onCheckedChangeListener );
        SoftKeyBoardHandle softKeyBoardHandle = new SoftKeyBoardHandle( this );
        softKeyBoardHandle.setOnSoftKeyBoardChangeListener( onSoftKeyBoardChangeListener );

        // A non-null bean means the presenter already holds a chosen shelf. When it is null, only
        // the image list and the proportion checkbox are set up.
        ShelfInfoBean shelfInfoBean = presenter.getSelectShelfBean();
        if ( shelfInfoBean != null ) {
            //选择完返回
            tvw_shelf_name.setTextColor(cl_333333);
            tvw_shelf_name.setText( shelfInfoBean.getShelfName() );

            // The upload area starts visible and is hidden only for the two special shelf codes.
            ll_upload_image.setVisibility(View.VISIBLE);
            //无效果 收银
            if(ShelfColorEnum.OTHER_DISPLAY_SECEN.shelfCode.equals(shelfInfoBean.getShelfCode())
                    || ShelfColorEnum.CASHIER.shelfCode.equals(shelfInfoBean.getShelfCode())) {
                ll_upload_image.setVisibility(View.GONE);
            }

            // Type 0 shelves have no display-category row. Among them, only the
            // OTHER_DISPLAY_SECEN code shows the remark box, prefilled with any saved remark.
            if ( presenter.getSelectShelfBean().getType() == 0 ) {
                clt_display_class.setVisibility( View.GONE );
                //场景展示
                if ( shelfInfoBean.getShelfCode().equals(ShelfColorEnum.OTHER_DISPLAY_SECEN.shelfCode)){
                    other_display_ll.setVisibility( View.VISIBLE );

                    other_display_ll.setVisibility( View.VISIBLE );

                    if ( ! TextUtils.isEmpty( shelfInfoBean.getShelfDetailRemark())) {
                        et_remark.setText(shelfInfoBean.getShelfDetailRemark());
                        // Puts the cursor after the last character of the restored remark.
                        et_remark.setSelection(shelfInfoBean.getShelfDetailRemark().length() );
                    }
                }
            }


            // The label is drawn from the presenter's stored categories. The brand result arrives
            // later through the refreshBrandByDs(boolean) callback.
            refreshDisplayClassLabelName( presenter.getSelectedDsCategoryList() );
            presenter.refreshBrandByDs();

            // An editProportion of 1 checks the box only if the previous status was true; any
            // other value hides the proportion container.
            if ( shelfInfoBean.getEditProportion() == 1 ) {
                if ( shelfInfoBean.getPreEditProportionStatus() ) {
                    cbx_set_proportion.setChecked( true );
                }
            } else {
                clt_edt_dis.setVisibility( View.GONE );
            }
        }
        // Runs even when no bean was restored, which yields a list holding just the empty add
        // slot.
        initImages(shelfInfoBean);
        // Runs after the restore, so the box ends up checked and the proportion list visible
        // whatever the bean said.
        cbx_set_proportion.setChecked( true );
        rvw_proportionSetUp.setVisibility( View.VISIBLE );
    }

    private void initImages(ShelfInfoBean shelfInfoBean) {

        ArrayList<String> imgList = new ArrayList<>();
        // A null bean or an empty URL list adds nothing here, leaving only the slot added below.
        if (shelfInfoBean != null && !ListUtils.isEmptyList(shelfInfoBean.displayPicUrlList)) {
            imgList.addAll(shelfInfoBean.displayPicUrlList);
        }
        // Appends an empty string as the add slot while there are fewer than three entries. For
        // example, 2 URLs become 3 items, while 3 URLs stay at 3 with no slot.
        if (imgList.size() < 3){
            imgList.add("");
        }
        display_select_image_list.addList(imgList);
    }

    /**
     * 选择货架
     */
    protected void tvw_select_shelf_onClick() {
        // With no cached shelves, a load is started and the popup opens from getShelfList;
        // otherwise the popup opens at once.
        if ( ListUtils.isEmptyList( presenter.getShelfInfoList()) ) {
            showLoading();
            presenter.getShelfDatas();
        } else {
            showShelfPopwin();
        }
    }

    private SelectShelfPopwin selectShelfPopwin;

    private void showShelfPopwin() {
        if ( selectShelfPopwin != null && selectShelfPopwin.isShow() ) {
            selectShelfPopwin.dismiss();
        }
        // The popup is built once and reused. Its list, current selection and listener are set
        // only on first creation; later calls just close it if showing and show it again.
        if ( selectShelfPopwin == null ) {
            selectShelfPopwin = new SelectShelfPopwin( this );
            selectShelfPopwin.setShelfInfoList( presenter.getShelfInfoList() );
            selectShelfPopwin.setSelectShelfBean( presenter.getSelectShelfBean());
            selectShelfPopwin.setShelfPopwinListener( shelfPopwinListener );
        }
        selectShelfPopwin.show();
    }

    private SelectShelfPopwin.ShelfPopwinListener shelfPopwinListener = new SelectShelfPopwin.ShelfPopwinListener() {
        @Override
        public void onItemSelect(ShelfInfoBean shelfBean) {
            tvw_shelf_name.setTextColor(getResources().getColor(R.color.cl_333333 ));
            tvw_shelf_name.setText( shelfBean.getShelfName());
            presenter.setSelectShelfBean( shelfBean );
            // Choosing a shelf discards the earlier category selection and loaded categories, so
            // the next category click reloads them for this shelf.
            presenter.setSelectedDsCategoryList( null );
            presenter.setDisplayCategoryList( null );
            // Passing null shows the placeholder label in the grey colour.
            refreshDisplayClassLabelName( null );
            clt_display_class.setVisibility(View.VISIBLE);
            // Gives the brand list the new shelf and empties it.
            rcv_current_brand.setShelfInfoBean( shelfBean ).refreshData( null );

            // The proportion area is hidden only when editProportion is exactly 0.
            clt_edt_dis.setVisibility(View.VISIBLE);
            if (shelfBean.getEditProportion() == 0) {
                clt_edt_dis.setVisibility(View.GONE);
            }

            other_display_ll.setVisibility( View.GONE );
            ll_upload_image.setVisibility( View.VISIBLE );
            //特殊货架处理
            if ( ShelfColorEnum.OTHER_DISPLAY_SECEN.shelfCode.equals(shelfBean.getShelfCode())) {
                // The scene-display shelf hides categories, brands and uploads, and shows only the
                // remark box.
                clt_display_class.setVisibility( View.GONE );
                rcv_current_brand.setVisibility( View.GONE );
                other_display_ll.setVisibility( View.VISIBLE );
                ll_upload_image.setVisibility( View.GONE );
                if ( ! TextUtils.isEmpty( shelfBean.getShelfDetailRemark())) {
                    et_remark.setText(shelfBean.getShelfDetailRemark());
                    et_remark.setSelection(shelfBean.getShelfDetailRemark().length() );
                }

            }else if (ShelfColorEnum.CASHIER.shelfCode.equals(shelfBean.getShelfCode())){
                // A cashier shelf is saved and the screen closed right after selection;
                // saveShelfInfo skips the image check for this code.
                saveShelfInfo();
            }
        }
    };

    /**
     * 选择项目
     */
    protected void tvw_select_display_class_onClick() {
        // Categories depend on the shelf, so a shelf is required before any load or popup.
        if ( presenter.getSelectShelfBean() == null ) {
            ToastUtils.showToast( "请先选择货架" );
            return;
        }
        if ( ListUtils.isEmptyList( presenter.getDisplayCategoryList())) {
            showLoading();
            presenter.getDisplayDatas();
        } else {
            showDisplayListPopwin();
        }
    }

    private SelectDisplayClassPopwin selectDisplayClassPopwin;
    /**
     * Unlike the shelf popup, this one is rebuilt on every call, so it always reflects the
     * presenter's current list, current selection and the DIPLAY_CLASS_MAX_SIZE limit.
     */
    public void showDisplayListPopwin() {
        if ( selectDisplayClassPopwin != null && selectDisplayClassPopwin.isShow() ) {
            selectDisplayClassPopwin.dismiss();
        }

        selectDisplayClassPopwin = new SelectDisplayClassPopwin( this );
        selectDisplayClassPopwin.setDisplayCategoryList( presenter.getDisplayCategoryList() );
        selectDisplayClassPopwin.setSelectDCList( presenter.getSelectedDsCategoryList());
        selectDisplayClassPopwin.setDcSelectMaxSize( SetShelfInfoPresenter.DIPLAY_CLASS_MAX_SIZE );
        selectDisplayClassPopwin.setSelectDisplayClassPopwinListener( displayClassPopwinListener );
        selectDisplayClassPopwin.show();
    }

    private SelectDisplayClassPopwin.SelectDisplayClassPopwinListener displayClassPopwinListener =
            new SelectDisplayClassPopwin.SelectDisplayClassPopwinListener() {
                // Each attempted addition is checked by the presenter; the popup accepts it only
                // when disSelectCheck returns true.
                @Override
                public void onItemAdd(List<DisplayCategoryBean> list) {

                    //校验 提示
                    if ( presenter.disSelectCheck( list ) ) {
                        selectDisplayClassPopwin.allowAddDc( list );
                    }
                }

                // The presenter is updated before the brand and proportion views refresh, because
                // both read the selection back from it.
                @Override
                public void onItemSelect(List<DisplayCategoryBean> list) {
                    refreshDisplayClassLabelName( list );
                    presenter.setSelectedDsCategoryList( list );
                    initChildBrandRecycleView();
                    refreshProportionSetUpView();
                }
            };

    /**
     * 刷新选择的项目名称
     */
    private void refreshDisplayClassLabelName( List<DisplayCategoryBean> list ) {
        // Null or empty shows the placeholder. Otherwise names are joined with "、" and the
        // trailing separator is cut, so A and B give "A、B、" and then "A、B".
        if ( ListUtils.isEmptyList( list ) ) {
            tvw_display_class_name.setText( "请选择" );
            tvw_display_class_name.setTextColor(cl_cccccc);
        } else {
            tvw_display_class_name.setTextColor(cl_333333);

            StringBuilder stringBuilder = new StringBuilder();
            for ( DisplayCategoryBean dc : list ) {
                stringBuilder.append( dc.getDisplayName() + "、" );
            }
            String tempStr = stringBuilder.toString();
            tempStr = tempStr.substring(0, tempStr.lastIndexOf( "、" ));
            tvw_display_class_name.setText( tempStr );
        }
    }

    /**
     * Hides the brand list when the presenter has no brands, then compares the new list against
     * the current shelf's entries.
     */
    private void initChildBrandRecycleView() {
        List<DisplayCategoryBean> currentBrandList = presenter.getCurrentBrandList();

        rcv_current_brand.setVisibility( ListUtils.isEmptyList( currentBrandList ) ? View.GONE : View.VISIBLE );

        rcv_current_brand.setShelfInfoBean( presenter.getSelectShelfBean()).compareRefresh( currentBrandList );
    }



    /**
     * Checking the box shows and fills the proportion list, provided categories are selected.
     * Unchecking only hides the list.
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if ( isChecked ) {
                handleModifyProportion();
            } else {
                rvw_proportionSetUp.setVisibility(View.GONE );
            }
        }
    };

    /**
     * With no categories selected this returns without showing the list, even though the box is
     * now checked.
     */
    private void handleModifyProportion() {
        if (ListUtils.isEmptyList( presenter.getSelectedDsCategoryList() ) ) {
            return;
        }
        rvw_proportionSetUp.setVisibility( View.VISIBLE );
        refreshProportionSetUpView();
    }

    public void refreshProportionSetUpView() {

        // Does nothing while the box is unchecked. Otherwise it copies the selection so the view
        // gets its own list.
        if ( cbx_set_proportion.isChecked()) {
            List<DisplayCategoryBean> list = new ArrayList<>();
            if ( ! ListUtils.isEmptyList( presenter.getSelectedDsCategoryList() )) {
                list.addAll( presenter.getSelectedDsCategoryList());
            }
            if ( ListUtils.isEmptyList( list)) {
                // Unchecking here fires the checkbox listener, which hides the proportion list.
                cbx_set_proportion.setChecked( false );
            } else {
                rvw_proportionSetUp.refreshData( list );
            }
        }
    }


    /**
     * Tells the presenter whether proportions are being edited, read straight from the checkbox.
     */
    @Override
    public boolean isEditProportion() {
        return cbx_set_proportion.isChecked();
    }

    /**
     * 确定
     */
    protected void btn_confirm_onClick() {
        // Checks run in order and each failure returns without saving: a shelf must be chosen,
        // type 0 is handled on its own, and other types then pass through the category,
        // brand-board and proportion checks.
        if ( presenter.getSelectShelfBean() == null ) {
            ToastUtils.showToast( "请选择货架" );
            return;
        }

        // Type 0 saves only for the scene-display code, after copying the typed remark into the
        // bean. Any other type 0 shelf closes the screen without saving.
        if (presenter.getSelectShelfBean().getType() == 0){
            //无效果 场景展示
            if (  ShelfColorEnum.OTHER_DISPLAY_SECEN.shelfCode.equals(presenter.getSelectShelfBean().getShelfCode())){
                presenter.getSelectShelfBean().setShelfDetailRemark( et_remark.getText().toString() );
                et_remark.setSelection(et_remark.getText().length());

                saveShelfInfo();
            } else {
                finish();
            }
            return;
        }
        //只有货架 没有项目，不需要校验
        if ( ListUtils.isEmptyList( presenter.getSelectedDsCategoryList() ) ) {
            // A shelf with no categories is saved without brand or proportion checks.
            saveShelfInfo();
            return;
        }

        // Saving stops here when the presenter's brand-board check fails.
        if (!presenter.checkBrandBoard()) {
            return;
        }
        //修改比例 校验
        if ( cbx_set_proportion.isChecked() && ! rvw_proportionSetUp.isMatchOne()) {
            return;
        }

        saveShelfInfo();
    }

    /**
     * Apart from the scene-display and cashier codes, a list holding a single empty entry (only
     * the add slot from initImages) counts as having no images. For example, [""] shows the toast
     * and stays on screen, while ["url", ""] goes on to save.
     */
    private void saveShelfInfo(){
        //陈列类 没有无效果
        if (
                !ShelfColorEnum.OTHER_DISPLAY_SECEN.shelfCode.equals(presenter.getSelectShelfBean().getShelfCode())
                        && !ShelfColorEnum.CASHIER.shelfCode.equals(presenter.getSelectShelfBean().getShelfCode())
            && display_select_image_list.getDataList().size() == 1
            && TextUtils.isEmpty(display_select_image_list.getDataList()
                .get(display_select_image_list.getDataList().size() - 1))){
            com.blankj.utilcode.util.ToastUtils.showShort("陈列类图片上传为空，请检查");
            return;
        }

        presenter.saveShelfInfo(display_select_image_list.getDataList());
        // The screen closes straight after the call, without waiting for any result from the
        // presenter.
        finish();
    }

    /**
     * Forwards every activity result to the image list so images picked elsewhere can reach it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        display_select_image_list.onActivityResult(requestCode,resultCode,data);
    }
    /**
     * 统一网络请求返回处理
     */
    @Override
    public void getShelfList(boolean needNextOP) {
        // All three load callbacks hide the loading indicator; when needNextOP is false, they do
        // nothing else.
        hideLoading();
        if ( needNextOP ) {
            showShelfPopwin();
        }
    }

    @Override
    public void getDisplayList(boolean needNextOP) {
        // On success this opens the category popup, which the earlier click could not show without
        // data.
        hideLoading();
        if ( needNextOP ) {
            showDisplayListPopwin();
        }
    }

    @Override
    public void refreshBrandByDs(boolean needNextOP) {
        // On success this rebuilds the brand list from the presenter's freshly loaded brands.
        hideLoading();
        if ( needNextOP ) {
            initChildBrandRecycleView();
        }
    }

    /**
     * Each touch is first handed to UIUtils.keyBoardDispatchEvent with view_back, then dispatched
     * normally, and the normal dispatch decides the return value.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        UIUtils.keyBoardDispatchEvent( this, ev, view_back );
        return super.dispatchTouchEvent( ev );
    }
}
