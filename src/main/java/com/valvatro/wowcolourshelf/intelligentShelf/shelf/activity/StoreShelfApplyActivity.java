/*
 * Collects a store's length, width, floor count and T01 display capacity, checks them against the
 * shelf layout held by StoreShelfApplyPresenter, and submits a shelf application. onCreate sets up
 * the input fields and asks the presenter for the current display. The presenter answers through
 * getShelfDisplayInfo, which binds the detail bean and decides whether the form stays editable.
 * Tapping the shelf editor validates the form, copies it into the presenter's ShelfDisplayBean,
 * stores that bean in SharedPreferences and opens ShelfBuildActivity; an edited layout comes back
 * as a ShelfDisplaySettingEvent. Submitting runs checkShelfInputArgs, checkSRCS and
 * checkExistShelfNullDisplay in that order, then setShelfApplyArgs and presenter.dealShelf, and
 * the save result arrives in saveShelfDsRes.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.InputFilter;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.SharedPreferUtil;
import com.valvatro.minisolibrary.utils.StatusTitleUtils;
import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.minisolibrary.utils.ToastUtils;
import com.valvatro.minisolibrary.utils.UIUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.base.SPToolbarBaseActivity;
import com.valvatro.wowcolourshelf.component.NavigationComponent;
import com.valvatro.wowcolourshelf.databinding.ActivityStoreShelfApplyBinding;
import com.valvatro.wowcolourshelf.eventBus.ShelfDisplaySettingEvent;
import com.valvatro.wowcolourshelf.eventBus.StoreShelfApplyEvent;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.DisplayCategoryBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfColorEnum;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.iview.IStoreShelfApply;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.presenter.StoreShelfApplyPresenter;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.StoreInfoItemView;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.bean.CashierInputFilter;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.bean.ShelfApprovalDetailBean;
import com.valvatro.wowcolourshelf.view.PopwinHandlerListener;
import com.valvatro.wowcolourshelf.view.TipsCenterPopwin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements IStoreShelfApply so the presenter can call back into this screen; every validator and
 * setter here reads the ShelfDisplayBean returned by presenter.getShelfDisplayBean().
 */
public class StoreShelfApplyActivity extends SPToolbarBaseActivity<StoreShelfApplyPresenter> implements IStoreShelfApply {

    //最小单位尺寸
    private static final float min_unit = 0.5f;

    /**
     * These view fields are assigned by StoreShelfApplyActivity_ViewBinding when ButterKnife.bind
     * runs in onCreate, and they are set back to null on unbind.
     */
    View view_line;
    StoreInfoItemView si_storeLevel;
    StoreInfoItemView si_storeLength;
    StoreInfoItemView si_storeWidth;
    TextView tvw_editShelf;
    ImageView ivw_editShelf;
    StoreInfoItemView si_t01Shelf;
    Button btn_add_store_shelf;
    ConstraintLayout cl_container;

    //提示弹窗
    private TipsCenterPopwin tipsCenterPopwin;
    /**
     * Confirm-only popup for plain messages; showCenConfirmTips builds a new one for each message.
     */
    private TipsCenterPopwin cenConfirmTipsPopwin;
    //常规陈列柜存储提示信息
    private TipsCenterPopwin mSRCSTipsPopwin;
    /**
     * Theme colour that the view binding resolves from R.color.cl_main; onCreate applies it to the
     * status bar and the title background.
     */
    int cl_main;
    /**
     * Data-binding handle for the layout; it receives the detail bean and the presenter only after
     * a successful load.
     */
    private ActivityStoreShelfApplyBinding dataBinding;


    @Override
    protected StoreShelfApplyPresenter getPresenter() {
        return new StoreShelfApplyPresenter(this, this);
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_store_shelf_apply;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated through data binding after super.onCreate. ButterKnife.bind has
        // to come after this call so the binding can find the inflated views.
        dataBinding = DataBindingUtil.setContentView(this, getResLayout());
        ButterKnife.bind(this);

        // cl_main holds a valid colour only from this point, because the bind call above sets it.
        StatusTitleUtils.setStatuesColor(this, cl_main, false);
        clt_title_bg.setBackgroundColor(cl_main);
        view_line.setVisibility(View.GONE);
        view_back.setImageResource(R.drawable.ic_white_back);

        // Width and length use the phone keypad. The same filter array, CashierInputFilter plus a
        // five-character cap, is then applied to both fields.
        si_storeWidth.setInputType(InputType.TYPE_CLASS_PHONE);
        si_storeLength.setInputType(InputType.TYPE_CLASS_PHONE);
        initSiShelf(si_t01Shelf);
        InputFilter filter = new CashierInputFilter();
        InputFilter filter2 = new InputFilter.LengthFilter(5);
        InputFilter[] filters = new InputFilter[]{filter, filter2};
        si_storeWidth.setFilters(filters);
        si_storeLength.setFilters(filters);
        si_storeLevel.setInputType(InputType.TYPE_CLASS_NUMBER);

        // The loading indicator stays up until the presenter calls getShelfDisplayInfo back, which
        // hides it.
        showLoading();
        presenter.getShelfDisplayInfo();
        presenter.setCl_container(cl_container);
    }

    /**
     * Puts the T01 capacity field on the phone keypad and passes a digit-only character set, so
     * the later Integer.valueOf parses see plain digits.
     */
    private void initSiShelf(StoreInfoItemView siShelf) {
        siShelf.setInputType(InputType.TYPE_CLASS_PHONE);
        siShelf.setDigists("0123456789");
    }

    public void tvw_setShelf_rule_onClick() {
        new NavigationComponent(this).readyGo(SetShelfRuleActivity.class);
    }

    /**
     * Opens the shelf editor only when the form passes checkShelfInputArgs.
     */
    public void si_storeShelf_onClick() {

        if (checkShelfInputArgs()) {
            goToShelfBuildActivity();
        }
    }

    /**
     * Copies the form into the presenter's ShelfDisplayBean. It then stores that bean and the
     * presenter's source bean in SharedPreferences, under the SP_MINISO file, so
     * ShelfBuildActivity can read them. The layout travels through these preferences, not through
     * the Bundle.
     */
    private void goToShelfBuildActivity() {
        ShelfDisplayBean shelfDisplayBean = presenter.getShelfDisplayBean();
            setShelfApplyArgs();
            Bundle bundles = new Bundle();
            SharedPreferUtil.setObject("SP_MINISO", "key_ShelfDisplayBean", shelfDisplayBean);
            SharedPreferUtil.setObject("SP_MINISO", "key_Source_ShelfDisplayBean", presenter.getSourceShelfDisplayBean());
            new NavigationComponent(this).readyGo(ShelfBuildActivity.class, bundles);
    }

    /**
     * Submit path. Each failing check shows its own toast or popup and stops the submit. Only when
     * all checks pass are the form values copied into the bean and dealShelf called.
     */
    public void btn_add_store_shelf_onClick() {
        if (checkShelfInputArgs()) {

            ShelfDisplayBean shelfDisplayBean = presenter.getShelfDisplayBean();
            // An empty shelf list is rejected here with a toast; checkSRCS would return false for
            // it without showing any message.
            if (ListUtils.isEmptyList(shelfDisplayBean.getShelfDetailList())) {
                ToastUtils.showToast("请设置货架陈列");
                return;
            }
            if (!checkSRCS()) {
                return;
            }
            if (!checkExistShelfNullDisplay(shelfDisplayBean.getShelfDetailList())) {
                return;
            }

            setShelfApplyArgs();
            presenter.dealShelf();
        }
    }
    /**
     * View callback that asks the user to confirm; confirming starts presenter.saveShelfDsData.
     */
    @Override
    public void showCommitDialog() {
        showConfirmSubmitPopwin("是否提交流程？");
    }

    /**
     * The popup is built on first use and reused afterwards; later calls only replace its tip
     * text.
     */
    private void showConfirmSubmitPopwin(String tip) {
        if (tipsCenterPopwin == null) {
            tipsCenterPopwin = new TipsCenterPopwin(this).setLeftBtnText("取消").
                    setRightBtnText("确认")
                    .setHandlerListener(this.popwinHandlerListener);
        }
        tipsCenterPopwin.setTips(tip);
        tipsCenterPopwin.show();
    }

    /**
     * Confirm shows the loading indicator before saving, and saveShelfDsRes hides it again.
     */
    private PopwinHandlerListener popwinHandlerListener = new PopwinHandlerListener() {
        @Override
        public void onConfirm() {
            tipsCenterPopwin.dismiss();
            showLoading();
            presenter.saveShelfDsData();
        }

        @Override
        public void onCancel() {
            tipsCenterPopwin.dismiss();
        }
    };

    /**
     * Checks the form against fixed limits and against the current layout, and shows a toast for
     * the first failure. Empty fields count as 0. When the presenter has no ShelfDisplayBean, no
     * check runs and the method returns true.
     */
    private boolean checkShelfInputArgs() {
        ShelfDisplayBean shelfDisplayBean = presenter.getShelfDisplayBean();
        if (shelfDisplayBean != null) {
            String w = si_storeWidth.getEdt_con();
            String l = si_storeLength.getEdt_con();
            String L = si_storeLevel.getEdt_con();
            double storeWidth = Double.valueOf(!StringUtils.isEmpty(w) ? w : "0");
            double storeLength = Double.valueOf(!StringUtils.isEmpty(l) ? l : "0");
            int storeLevel = Integer.valueOf(!StringUtils.isEmpty(L) ? L : "0");
            String n = si_t01Shelf.getEdt_con();
            int t01ShelfNum = Integer.valueOf(!StringUtils.isEmpty(n) ? n : "0");

            if (storeLength <= 0) {
                ToastUtils.showToast("请输入店铺长度");
                return false;
            }
            if (storeWidth <= 0) {
                ToastUtils.showToast("请输入店铺宽度");
                return false;
            }
            // Both store dimensions are capped at 50 metres.
            if (storeWidth > 50 || storeLength > 50) {
                ToastUtils.showToast("门店最大长度和宽度不可超过50米");
                return false;
            }
            if (storeLevel <= 0) {
                ToastUtils.showToast("请输入店铺层数");
                return false;
            }
            // The floor limit comes from the loaded display bean, so it can differ from store to
            // store.
            if (storeLevel > shelfDisplayBean.getMaxFloor()) {
                ToastUtils.showToast("门店楼层数最多可输入" + shelfDisplayBean.getMaxFloor());
                return false;
            }
            if (t01ShelfNum == 0) {
                ToastUtils.showToast("请输入可陈列米数");
                return false;
            }


            // The layout grid counts half-metre cells: the store spans ceil(size / 0.5) cells, and
            // each shelf's metres are doubled. Direction 0 lays the shelf's length along x; any
            // other direction swaps length and width. Example: a store length of 10.2 gives 21
            // cells. A shelf of length 1.5 at direction 0 takes 3 cells, so at x 18 it ends at 21
            // and passes, while at x 19 it ends at 22 and fails.
            if (!ListUtils.isEmptyList(shelfDisplayBean.getShelfDetailList())) {
                for (ShelfInfoBean shelfInfoBean : shelfDisplayBean.getShelfDetailList()) {
                    double maxWidth = Math.ceil(storeWidth / min_unit);
                    double maxLength = Math.ceil(storeLength / min_unit);
                    //length就是长  width就是宽
                    double xValue = 2 * (shelfInfoBean.getDirection() == 0 ? shelfInfoBean.getLength() : shelfInfoBean.getWidth());
                    double yValue = 2 * (shelfInfoBean.getDirection() == 0 ? shelfInfoBean.getWidth() : shelfInfoBean.getLength());
                    boolean canVisible = xValue + shelfInfoBean.getxCoordinate() > maxLength ||
                            yValue + shelfInfoBean.getyCoordinate() > maxWidth;

                    if (canVisible) {

                        ToastUtils.showToast("门店的长宽不能小于当前货架所在的最大值");
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Copies the four form fields into the presenter's ShelfDisplayBean, parsing empty fields as
     * 0. This bean is what ShelfBuildActivity and dealShelf later work from.
     */
    private void setShelfApplyArgs() {
        ShelfDisplayBean shelfDisplayBean = presenter.getShelfDisplayBean();
        String w = si_storeWidth.getEdt_con();
        String l = si_storeLength.getEdt_con();
        String L = si_storeLevel.getEdt_con();
        String n = si_t01Shelf.getEdt_con();
        double storeWidth = Double.valueOf(!StringUtils.isEmpty(w) ? w : "0");
        double storeLength = Double.valueOf(!StringUtils.isEmpty(l) ? l : "0");
        int storeLevel = Integer.valueOf(!StringUtils.isEmpty(L) ? L : "0");
        int t01ShelfNum = Integer.valueOf(!StringUtils.isEmpty(n) ? n : "0");

        shelfDisplayBean.setWidth(storeWidth);
        shelfDisplayBean.setLength(storeLength);
        shelfDisplayBean.setFloorNum(storeLevel);
        shelfDisplayBean.setT01ShelfNum(t01ShelfNum);
    }

    /**
     * With no display, or with approval status 0, 2, 4 or 6, the form stays editable and the
     * submit button is shown. Any other status hides the button and locks all four inputs.
     */
    private void initViewByData(ShelfDisplayBean shelfDisplay) {
        if (shelfDisplay == null
                || shelfDisplay.getApprovalStatus() == 0
                || shelfDisplay.getApprovalStatus() == 2
                || shelfDisplay.getApprovalStatus() == 4
                || shelfDisplay.getApprovalStatus() == 6) {
            btn_add_store_shelf.setVisibility(View.VISIBLE);
        } else {
            btn_add_store_shelf.setVisibility(View.GONE);
            si_storeLevel.setIsAllowEdit(false);
            si_storeWidth.setIsAllowEdit(false);
            si_storeLength.setIsAllowEdit(false);
            si_t01Shelf.setIsAllowEdit(false);
        }
    }

    /**
     * Presenter callback for the initial load. It hides the loading started in onCreate and, on
     * success, sets the form's editability and pushes the detail bean and presenter into the
     * layout. On failure nothing is bound.
     */
    @Override
    public void getShelfDisplayInfo(boolean isSuccess) {
            hideLoading();
        if (isSuccess) {
            ShelfApprovalDetailBean shelfApprovalDetailBean = presenter.getDetailBean();
             initViewByData(shelfApprovalDetailBean.getShelfDisplay());
            dataBinding.setDetailBean(shelfApprovalDetailBean);
            dataBinding.setPresenter(presenter);
        }
    }

    /**
     * Each touch first goes to UIUtils.keyBoardDispatchEvent together with view_line, and is then
     * dispatched normally.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        UIUtils.keyBoardDispatchEvent(this, ev, view_line);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public String getTitleName() {
        return "";
    }

    /**
     * 常规陈列柜存储
     */
    private boolean checkSRCS() {
        // Counts the layout shelves whose code maps to T01_SHELF and compares that count with the
        // number typed into the T01 field through getSRCSToastCon. A mismatch builds a message,
        // shows it in a popup and returns false. An empty layout also returns false, without a
        // message.
        String n = si_t01Shelf.getEdt_con();
        int t01ShelfCapacity = Integer.valueOf(!StringUtils.isEmpty(n) ? n : "0");

        List<ShelfInfoBean> shelfDetailList = presenter.getShelfDisplayBean().getShelfDetailList();
        Map<ShelfColorEnum, Integer> shelfColorNumMap = new HashMap<>();
        // Seeding T01_SHELF with 0 lets the increment below unbox safely. It also keeps the key
        // present when the layout has no T01 shelf, so a count of zero is still compared.
        shelfColorNumMap.put(ShelfColorEnum.T01_SHELF, 0);

        if (!ListUtils.isEmptyList(shelfDetailList)) {
            for (ShelfInfoBean shelfInfo : shelfDetailList) {
                ShelfColorEnum colorEnum = ShelfColorEnum.getShelfColorEnum(shelfInfo.getShelfCode());
                if (colorEnum == ShelfColorEnum.T01_SHELF) {
                    int sum = shelfColorNumMap.get(colorEnum) + 1;
                    shelfColorNumMap.put(colorEnum, sum);
                }
            }

            if (shelfColorNumMap.size() > 0) {
                StringBuilder tipsMsg = new StringBuilder();
                for (ShelfColorEnum colorEnum : shelfColorNumMap.keySet()) {
                    int requiredCount = 0;
                    if (colorEnum == ShelfColorEnum.T01_SHELF) {
                        requiredCount = t01ShelfCapacity;
                    }
                    String errMsg = getSRCSToastCon(colorEnum.shelfName, shelfColorNumMap.get(colorEnum), requiredCount);
                    if (!StringUtils.isEmpty(errMsg)) {
                        tipsMsg.append(errMsg);
                        tipsMsg.append(";\n");
                    }
                }
                if (tipsMsg.length() > 0) {
                    showSRCSTipsPopwin(tipsMsg.toString());
                    return false;
                }
            }
        } else {
            return false;
        }
        return true;
    }


    private boolean checkSideShelfArrow() {
        List<ShelfInfoBean> shelfDetailList = presenter.getShelfDisplayBean().getShelfDetailList();

        // key:层级  value:箭头
        Map<Integer, List<ShelfInfoBean>> shelfColorNumMap = new HashMap<>();

        Set<Integer> shelfLevelSet = new HashSet<Integer>();
        if (!ListUtils.isEmptyList(shelfDetailList)) {
            for (ShelfInfoBean shelfInfo : shelfDetailList) {
                if (ShelfColorEnum.SIDE_SHELF.shelfCode.equals(shelfInfo.getShelfCode())) {
                    shelfLevelSet.add(shelfInfo.getFloor());
                }

                if (ShelfColorEnum.ARROW.shelfCode.equals(shelfInfo.getShelfCode())) {
                    List<ShelfInfoBean> sideList = shelfColorNumMap.get(shelfInfo.getFloor());
                    if (ListUtils.isEmptyList(sideList)) {
                        sideList = new ArrayList<ShelfInfoBean>();
                    }
                    sideList.add(shelfInfo);
                    shelfColorNumMap.put(shelfInfo.getFloor(), sideList);
                }
            }

            Iterator<Integer> iterator = shelfLevelSet.iterator();
            if (iterator != null) {
                while (iterator.hasNext()) {
                    List<ShelfInfoBean> sideList = shelfColorNumMap.get(iterator.next());
                    if (ListUtils.isEmptyList(sideList)) {
                        return false;
                    }

                }
            }
        }


        return true;
    }
    /**
     * Dismisses any earlier popup of this kind and builds a fresh confirm-only one, so at most one
     * is showing.
     */
    private void showSRCSTipsPopwin(String msg) {
        if (mSRCSTipsPopwin != null) {
            mSRCSTipsPopwin.dismiss();
        }
        mSRCSTipsPopwin = new TipsCenterPopwin(this)
                .setTips(msg)
                .setConfirmMode()
                .setRightBtnText("确定")
                .setHandlerListener(new PopwinHandlerListener() {
                    @Override
                    public void onConfirm() {
                        mSRCSTipsPopwin.dismiss();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
        mSRCSTipsPopwin.show();
    }

    // 获取常规陈列柜存储提示信息
    private String getSRCSToastCon(String colorName, int sum, int f) {
        // Returns an empty string when the counts match, which checkSRCS treats as no error.
        // Example: sum 5 with f 3 reports 2 in excess; sum 3 with f 5 reports 2 missing.
        String tp = "";
        if (sum > f) {
            tp = colorName + "已添加" + sum + "米陈列类，超出"
                    + (sum - f) + "米";

        } else if (sum < f) {
            tp = colorName + "已添加" + sum + "米陈列类，缺少"
                    + (f - sum) + "米，请重新设置";
        }
        return tp;
    }

    /**
     * 检查非0类型的货架是否都已选择陈列类
     */
    private boolean checkExistShelfNullDisplay(List<ShelfInfoBean> shelfInfoList) {
        // Skips shelves of type 0 and groups every other shelf that has no display categories by
        // shelf name. The message gives a count and a name per group: two unset A shelves and one
        // B give ",2个A,1个B", and substring(1) drops the leading comma. Group order follows the
        // HashMap and is not fixed.
        Map<String, List<String>> needDisplayMap = new HashMap<>();
        if (!ListUtils.isEmptyList(shelfInfoList)) {
            for (ShelfInfoBean shelf : shelfInfoList) {
                List<DisplayCategoryBean> categoryBeanList = shelf.getDisplayDetailList();
                if (shelf.getType() == 0) {
                    continue;
                }
                if (ListUtils.isEmptyList(categoryBeanList)) {
                    List<String> needDisplayList = needDisplayMap.get(shelf.getShelfName());
                    if (ListUtils.isEmptyList(needDisplayList)) {
                        needDisplayList = new ArrayList<>();
                    }
                    needDisplayList.add(shelf.getShelfName());
                    needDisplayMap.put(shelf.getShelfName(), needDisplayList);
                }
            }
        }

        if (!needDisplayMap.isEmpty()) {
            StringBuilder con = new StringBuilder();
            Set<String> keySet = needDisplayMap.keySet();
            for (String key : keySet) {
                List<String> needDisplayNameList = needDisplayMap.get(key);
                if (!ListUtils.isEmptyList(needDisplayNameList)) {
                    con.append("," + needDisplayNameList.size() + "个" + key);
                }
            }
            String tipisMsg = "以下货架未选择陈列类：" + con.substring(1, con.length());
            showCenConfirmTips(tipisMsg);
            return false;
        }
        return true;
    }

    /**
     * Uses the same one-popup-at-a-time pattern as showSRCSTipsPopwin, with an empty left button
     * text.
     */
    private void showCenConfirmTips(String msg) {
        if (cenConfirmTipsPopwin != null) {
            cenConfirmTipsPopwin.dismiss();
        }
        cenConfirmTipsPopwin = new TipsCenterPopwin(this)
                .setTips(msg)
                .setLeftBtnText("")
                .setRightBtnText("确定")
                .setConfirmMode()
                .setHandlerListener(new PopwinHandlerListener() {
                    @Override
                    public void onConfirm() {
                        cenConfirmTipsPopwin.dismiss();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
        cenConfirmTipsPopwin.show();
    }

    /**
     * On success, posts a StoreShelfApplyEvent so subscribers can react, then closes the screen.
     * On failure, the presenter's message is shown in a confirm popup and the form stays open.
     */
    @Override
    public void saveShelfDsRes(boolean status, String msg) {
        hideLoading();
        if (status) {
            ToastUtils.showToast("提交成功");
            StoreShelfApplyEvent storeShelfApplyEvent = new StoreShelfApplyEvent();
            EventBus.getDefault().post(storeShelfApplyEvent);
            finish();
        } else {
            showCenConfirmTips(msg);
        }

    }

    /**
     * Receives an edited layout on the main thread and ignores events whose bean is null.
     * Otherwise it replaces the presenter's bean and refreshes the edit-shelf label and icon from
     * the presenter's status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShelfDisplaySettingResponse(ShelfDisplaySettingEvent shelfDisplaySettingEvent) {
        if (null != shelfDisplaySettingEvent.getShelfDisplayBean()) {
            presenter.setShelfDisplayBean(shelfDisplaySettingEvent.getShelfDisplayBean());
            tvw_editShelf.setText(presenter.getAddShelfStatus());
            ivw_editShelf.setImageDrawable(presenter.getAddShelfDrawableByStatus());
        }
    }
}
