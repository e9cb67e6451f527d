/*
 * Presenter for a shelf settings screen that fills in a shelf bean and hands it to listeners
 * through EventBus. The constructor reads the shelf being edited, the grid unit and the board size
 * from the activity's intent extras, and pre-fills the selection state when that shelf already has
 * a code. The activity then changes this state through the setters, and allowIPStatusChange checks
 * switches of the IP flag against the selected scene and display categories. saveShelfInfo copies
 * the selection onto editShelfInfoBean, builds its display list with manual or automatic
 * proportions, pulls its position back inside the board and posts a ShelfSettingEvent. For a newly
 * placed side shelf, a second event for a space box is posted first.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.presenter;

import android.os.Bundle;

import com.valvatro.minisolibrary.http.INetworkCallBack;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.minisolibrary.utils.ToastUtils;
import com.valvatro.wowcolourshelf.base.SPBasePresenter;
import com.valvatro.wowcolourshelf.bean.BaseResponse;
import com.valvatro.wowcolourshelf.bean.response.SetShelfInfoUpdatePicRes;
import com.valvatro.wowcolourshelf.eventBus.ShelfSettingEvent;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.activity.SetShelfInfoActivity_bak;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.BigCategoryBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.DisplayCategoryBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfColorEnum;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfIPBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfLocationBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.SpecialScenesEnum;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.iview.ISetShelfInfoView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class SetShelfInfoPresenter_bak extends SPBasePresenter {

    private ISetShelfInfoView iView;

    private List<ShelfInfoBean> shelfInfoList;
    private List<ShelfIPBean> shelfIpList;
    private List<BigCategoryBean> bigCategoryList;
    private ShelfInfoBean selectShelfBean;
    private ShelfIPBean selectShelfIpBean;
    private List<DisplayCategoryBean> selectedDsCategoryList;/** 已选中陈列分类 只是陈列分类集合 无其它参数 */
    private boolean isAllowIP;          //是否IP货架
    private boolean isEdit = false;     //编辑货架使用
    /**
     * Bean passed in under "key_ShelfInfoBean"; saveShelfInfo mutates and posts this same object,
     * so it must be present before saving. An empty shelf code on it means a new shelf.
     */
    private ShelfInfoBean editShelfInfoBean;
    private List<DisplayCategoryBean> identifyDisplayList;

    private SpecialScenesEnum specialScenesEnum = SpecialScenesEnum.DEFAULT;    //当前货架选中场景

    private boolean isSpot = true;//是否保存点位货架 外部传入

    private Integer selectShelfType;//货架类型

    private SetShelfInfoUpdatePicRes uploadImgPic;//上传图片的实体类

    private int shelf_default_unit;//画板格子单位大小，用于计算货架点位
    /**
     * Board size, compared in fixLocation against grid coordinate times shelf_default_unit, so it
     * uses the same units as that product.
     */
    private int parentWidth;
    private int parentHeight;

    public static final int DIPLAY_CLASS_MAX_SIZE = 4;                         //可选择陈列分类最大值

    private SetShelfInfoActivity_bak activity;

    /**
     * Intent extra keys read by the constructor; a missing int extra reads as 0.
     */
    public static final String KEY_SHELF_DEFAULT_UNIT = "KEY_SHELF_DEFAULT_UNIT";
    public static final String KEY_BOARD_WIDTH = "KEY_BOARD_WIDTH";
    public static final String KEY_BOARD_HEIGHT = "KEY_BOARD_HEIGHT";

    public SetShelfInfoPresenter_bak(SetShelfInfoActivity_bak activity, ISetShelfInfoView iView) {
        this.activity = activity;
        if (null == identifyDisplayList) {
            identifyDisplayList = new ArrayList<>();
        }
        Bundle bundle = activity.getIntent().getExtras();
        if (null != bundle) {
            editShelfInfoBean = (ShelfInfoBean) bundle.getSerializable("key_ShelfInfoBean");
            shelf_default_unit = bundle.getInt(KEY_SHELF_DEFAULT_UNIT);
            parentWidth = bundle.getInt(KEY_BOARD_WIDTH);
            parentHeight = bundle.getInt(KEY_BOARD_HEIGHT);
            // Edit mode needs both the extra bean and a non-empty shelf code. A new shelf leaves
            // selectShelfBean, the IP choice and the selected categories unset until the setters
            // fill them.
            if (null != editShelfInfoBean && !StringUtils.isEmpty(editShelfInfoBean.getShelfCode())) {
                isEdit = true;
                selectShelfBean = editShelfInfoBean;//将编辑前的对象给selectShelfBean，方便业开始化默认值
                setSelectShelfType(selectShelfBean.getShelfType());
                // Only the value 1 marks an IP shelf; the IP selection is rebuilt from the code
                // and name stored on the shelf.
                if (editShelfInfoBean.getHasIpCategory() == 1) {
                    isAllowIP = true;//是否IP货架
                    //创建选中ip对象
                    selectShelfIpBean = new ShelfIPBean();
                    selectShelfIpBean.setIpCode(editShelfInfoBean.getIpCode());
                    selectShelfIpBean.setIpName(editShelfInfoBean.getIpName());
                }
                // Selections start from the shelf's stored display detail list.
                selectedDsCategoryList = editShelfInfoBean.getDisplayDetailList();
            }
        }
        this.iView = iView;
    }

    /**
     * 获取货架列表
     */
    public void getShelfDatas() {
        // On success with non-null data the list is stored and the view gets true. Null data or a
        // failure gives false and leaves any earlier list in place.
        enqueue(mApi.getShelfList(), new INetworkCallBack<BaseResponse<List<ShelfInfoBean>>>() {
            @Override
            public void onSucceed(BaseResponse<List<ShelfInfoBean>> response, Response rawResponse) {
                if ( null != response.getData() ) {
                    shelfInfoList = response.getData();
                    iView.getShelfList(true);
                } else {
                    iView.getShelfList(false);
                }
            }

            @Override
            public void onFail(Throwable e) {
                iView.getShelfList(false);
            }
        });
    }

    public void getDisplayDatas() {
        if ( null == selectShelfBean ) {
            return;
        }
    }

    /**
     * 获取货架IP列表
     */
    public void getShelfIpDatas() {
        // Null data and failures are ignored here, so shelfIpList keeps its previous value (null
        // at first) and the view is not told.
        enqueue(mApi.getShelfIpList(), new INetworkCallBack<BaseResponse<List<ShelfIPBean>>>() {
            @Override
            public void onSucceed(BaseResponse<List<ShelfIPBean>> response, Response rawResponse) {
                if ( null != response.getData() ) {
                    shelfIpList = response.getData();
                }
            }

            @Override
            public void onFail(Throwable e) {

            }
        });
    }

    /**
     * 判断是否可以切换ip或特殊和陈列
     * 陈列：
     * 1、已选眼镜架为4，不能改为ip
     * 2、已选笔架为2，不能改为ip
     *
     * @param allowIPStatus
     * @return true 可改 false 不可改
     */
    public boolean allowIPStatusChange(int allowIPStatus) {
        // Input quantity comes from the activity on each call, so the result depends on what is
        // typed at that moment.
        int inputNum = activity.getInputNum();//输入的数量
        int displayClassNum = 0;//已选择的陈列分类数量
        if ( !ListUtils.isEmptyList(selectedDsCategoryList) ) {
            displayClassNum = selectedDsCategoryList.size();
        }
        // A value of 1 means switching to IP. Only a full set of special racks blocks it: 2 brush
        // racks or 4 eyeglass racks.
        if ( 1 == allowIPStatus ) {
            if ( specialScenesEnum == SpecialScenesEnum.SPWRITING_BRUSH && 2 == inputNum ) {
                ToastUtils.showToast("已选" + 2 + "组专架笔架，货架不能改为IP类");
                return false;
            } else if ( specialScenesEnum == SpecialScenesEnum.EYEGLASSES && 4 == inputNum ) {
                ToastUtils.showToast("已选" + 4 + "个眼镜架，货架不能改为IP类");
                return false;
            }
        } else {
            // Any other value means leaving IP. This is checked only when the shelf is currently
            // IP and has categories selected. Past these limits the shelf cannot drop IP.
            if ( displayClassNum > 0 && isAllowIP ) {
                if ( specialScenesEnum == SpecialScenesEnum.DEFAULT && (displayClassNum > DIPLAY_CLASS_MAX_SIZE) ) {
                    ToastUtils.showToast("已选陈列类超过" + DIPLAY_CLASS_MAX_SIZE + "个，IP只能为是");
                    return false;
                } else if ( (specialScenesEnum == SpecialScenesEnum.SPWRITING_BRUSH || specialScenesEnum == SpecialScenesEnum.TRAVELLING_EMPTY_BOTTLE) && ((displayClassNum - 1) > DIPLAY_CLASS_MAX_SIZE - 2) ) {
                    ToastUtils.showToast("已选1个" + specialScenesEnum.getLabel() + "和超过" + (DIPLAY_CLASS_MAX_SIZE - 2) + "个陈列类，IP只能为是");
                    return false;
                } else if ( specialScenesEnum == SpecialScenesEnum.EYEGLASSES ) {
                    // More eyeglass racks leave room for fewer categories. Input 1 blocks from 5
                    // selected, input 2 from 4, input 3 from 3. Other inputs pass.
                    if ( 1 == inputNum && (displayClassNum - 1) > DIPLAY_CLASS_MAX_SIZE - 1 ) {
                        ToastUtils.showToast("已选" + inputNum + "个眼镜架和超过" + (DIPLAY_CLASS_MAX_SIZE - 1) + "个陈列类，IP只能为是");
                        return false;
                    } else if ( 2 == inputNum && (displayClassNum - 1) > DIPLAY_CLASS_MAX_SIZE - 2 ) {
                        ToastUtils.showToast("已选" + inputNum + "个眼镜架和超过" + (DIPLAY_CLASS_MAX_SIZE - 2) + "个陈列类，IP只能为是");
                        return false;
                    } else if ( 3 == inputNum && (displayClassNum - 1) > DIPLAY_CLASS_MAX_SIZE - 3 ) {
                        ToastUtils.showToast("已选" + inputNum + "个眼镜架和超过" + (DIPLAY_CLASS_MAX_SIZE - 3) + "个陈列类，IP只能为是");
                        return false;
                    }
                } else if ( specialScenesEnum == SpecialScenesEnum.HOLE_PLATE ) {
                    // Unlike the other scenes, no minus 1 is applied here. Input 0 blocks above 4
                    // categories, input 1 blocks from 3. Other inputs pass.
                    if ( 0 == inputNum && displayClassNum > DIPLAY_CLASS_MAX_SIZE ) {
                        ToastUtils.showToast("已选" + DIPLAY_CLASS_MAX_SIZE + "陈列类超过" + DIPLAY_CLASS_MAX_SIZE + "个，IP只能为是");
                        return false;
                    } else if ( 1 == inputNum && displayClassNum > DIPLAY_CLASS_MAX_SIZE - 2 ) {
                        ToastUtils.showToast("已选" + inputNum + "个" + specialScenesEnum.getLabel() + "和超过" + (DIPLAY_CLASS_MAX_SIZE - 2) + "个陈列类，IP只能为是");
                        return false;
                    }
                }
            }
        }
        // Runs after the scene checks, so an edited proportion blocks switching to IP even when
        // those checks passed.
        if ( iView.isEditProportion() && 1 == allowIPStatus ) {
            ToastUtils.showToast("已修改货架米数，不可改为促销或IP货架");
            return false;
        }
        return true;
    }

    /**
     * 取消选择陈列分类前的检查
     *
     * @param dsList
     */
    public boolean disSelectCheck(List<DisplayCategoryBean> dsList) {
        // Accepts every deselection; the list is not inspected.
        return true;
    }

    /**
     * 保存货架信息
     */
    public void saveShelfInfo() {
        ShelfSettingEvent shelfSettingEvent = new ShelfSettingEvent();
        // The create or edit branch must be chosen before the shelf code is overwritten from
        // selectShelfBean below. Status 0 means a new shelf, 1 an edited one.
        if ( StringUtils.isEmpty(editShelfInfoBean.getShelfCode()) ) { //创建货架
            shelfSettingEvent.setStatus(0);
            editShelfInfoBean.setDirection(0);//默认横向
        } else { //修改货架
            // The clone keeps the state before this save, so listeners get both the old and the
            // new bean. A new shelf starts with direction 0.
            shelfSettingEvent.setPreShelfInfoBean(editShelfInfoBean.clone());
            shelfSettingEvent.setStatus(1);
            editShelfInfoBean.setDirection(selectShelfBean.getDirection());
        }
        // selectShelfBean must be set before saving; its attributes, including the code, replace
        // the ones on the edited bean.
        editShelfInfoBean.setShelfType(getSelectShelfType());
        editShelfInfoBean.setIsFixed(selectShelfBean.getIsFixed());
        editShelfInfoBean.setShelfDetailRemark(selectShelfBean.getShelfDetailRemark());
        editShelfInfoBean.setIsAddArrow(selectShelfBean.getIsAddArrow());
        editShelfInfoBean.setShelfCode(selectShelfBean.getShelfCode());
        editShelfInfoBean.setShelfName(selectShelfBean.getShelfName());
        editShelfInfoBean.setLength(selectShelfBean.getLength());
        editShelfInfoBean.setWidth(selectShelfBean.getWidth());
        editShelfInfoBean.setType(selectShelfBean.getType());
        editShelfInfoBean.setEditProportion(selectShelfBean.getEditProportion());
        editShelfInfoBean.setSecondShelfList(selectShelfBean.getSecondShelfList());
        editShelfInfoBean.setPreEditProportionStatus(iView.isEditProportion());
        // The IP flag alone is not enough; without a selected IP object, the shelf is saved as
        // non-IP with its IP fields cleared.
        if ( isAllowIP && null != selectShelfIpBean ) {   //IP货架
            editShelfInfoBean.setHasIpCategory(1);
            editShelfInfoBean.setIpCode(selectShelfIpBean.getIpCode());
            editShelfInfoBean.setIpName(selectShelfIpBean.getIpName());
        } else {
            editShelfInfoBean.setIpCode(null);
            editShelfInfoBean.setIpName(null);
            editShelfInfoBean.setHasIpCategory(0);
        }
        List<DisplayCategoryBean> dsCategoryBeans = new ArrayList<>();
        // Both builders append to this fresh list. The manual path keeps the entered proportions;
        // the automatic one computes them.
        if ( iView.isEditProportion() ) {
            manualCountProportion(dsCategoryBeans);
        } else {
            autoCountProportion(dsCategoryBeans);
        }

        //清空缓存的前一次特殊场景陈列占比
        SpecialScenesEnum.SPWRITING_BRUSH.setSpecialDsBean(null);
        // This must come after the builders, which read the current scene's special bean. Enum
        // constants are shared, so values left behind would carry over to the next save.
        SpecialScenesEnum.EYEGLASSES.setSpecialDsBean(null);
        SpecialScenesEnum.HOLE_PLATE.setSpecialDsBean(null);
        SpecialScenesEnum.TRAVELLING_EMPTY_BOTTLE.setSpecialDsBean(null);
        editShelfInfoBean.setDisplayDetailList(dsCategoryBeans);

        // Without an uploaded URL, a new shelf gets empty picture URLs and an edited shelf keeps
        // its earlier pictures.
        if ( null != uploadImgPic && !StringUtils.isEmpty(uploadImgPic.picUrl) ) {
            editShelfInfoBean.setPicUrl(uploadImgPic.picUrl);
            editShelfInfoBean.setDisplayPicUrl(uploadImgPic.displayPicUrl);
        } else if ( !isEdit ) {
            editShelfInfoBean.setPicUrl("");
            editShelfInfoBean.setDisplayPicUrl("");
        }
        // Clamping runs before addSpaceBox, so the space box is placed from the corrected
        // coordinates.
        fixLocation(editShelfInfoBean);
        // Only new shelves get a space box. Its event is posted inside addSpaceBox, before the
        // shelf's own event below.
        if ( shelfSettingEvent.getStatus() == 0 ) {
            addSpaceBox();
        }
        shelfSettingEvent.setShelfInfoBean(editShelfInfoBean);
        shelfSettingEvent.setFragmentFloor(editShelfInfoBean.getFloor());
        EventBus.getDefault().post(shelfSettingEvent);
    }

    /**
     * 货架放置成功 加空置盒货架
     */
    private void addSpaceBox() {
        // Only the side shelf code triggers a box, which goes one row above the shelf (y minus 1).
        if ( ShelfColorEnum.SIDE_SHELF.shelfCode.equals(editShelfInfoBean.getShelfCode()) ) {
            // At row 0 the shelf moves down to row 1 so the box can take row 0. For example, (3,0)
            // becomes (3,1) with the box at (3,0). The stale location bean is dropped.
            if ( editShelfInfoBean.getyCoordinate() == 0 ) {
                editShelfInfoBean.setyCoordinate(1);//边柜 挪1位 下方徐添加空置盒
                editShelfInfoBean.setShelfLocationBean(null);
            }
            ShelfSettingEvent shelfSettingEvent = new ShelfSettingEvent();
            ShelfInfoBean spaceShelfBean = new ShelfInfoBean();
            spaceShelfBean.setxCoordinate(editShelfInfoBean.getxCoordinate());
            spaceShelfBean.setyCoordinate(editShelfInfoBean.getyCoordinate() - 1);
            // The two beans point at each other: the box's related point holds the shelf's
            // coordinates and the shelf's holds the box's, both as strings.
            spaceShelfBean.setRelatedPointX(editShelfInfoBean.getxCoordinate() + "");
            spaceShelfBean.setRelatedPointY(editShelfInfoBean.getyCoordinate() + "");
            editShelfInfoBean.setRelatedPointX(spaceShelfBean.getxCoordinate() + "");
            editShelfInfoBean.setRelatedPointY(spaceShelfBean.getyCoordinate() + "");
            spaceShelfBean.setShelfName(ShelfColorEnum.SPACE_BOX_SHELF.shelfName);
            spaceShelfBean.setShelfCode(ShelfColorEnum.SPACE_BOX_SHELF.shelfCode);
            // The box copies the shelf's size, floor and direction.
            spaceShelfBean.setWidth(editShelfInfoBean.getWidth());
            spaceShelfBean.setLength(editShelfInfoBean.getLength());
            spaceShelfBean.setFloor(editShelfInfoBean.getFloor());
            spaceShelfBean.setDirection(editShelfInfoBean.getDirection());
            shelfSettingEvent.setStatus(0);
            shelfSettingEvent.setShelfInfoBean(spaceShelfBean);
            shelfSettingEvent.setFragmentFloor(spaceShelfBean.getFloor());
            EventBus.getDefault().post(shelfSettingEvent);
        }
    }

    /**
     * 修正货架坐标，避免超出画板边界
     *
     * @param shelfInfoBean
     */
    private void fixLocation(ShelfInfoBean shelfInfoBean) {
        // One grid unit covers 0.5 of length. With unit 20 and length 1.5 the footprint is 60.
        int width = Double.valueOf(shelf_default_unit * shelfInfoBean.getLength() / 0.5).intValue();
        int height = Double.valueOf(shelf_default_unit * shelfInfoBean.getWidth() / 0.5).intValue();
        int xLoc = shelfInfoBean.getxCoordinate();
        int yLoc = shelfInfoBean.getyCoordinate();
        boolean isModify = false;
        // Example: board 400, unit 20, width 60, x 18. Then 18*20+60 = 420 > 400, so x becomes
        // (400-60)/20 = 17 by integer division, and 17*20+60 = 400 fits.
        if ( xLoc * shelf_default_unit + width > parentWidth ) {
            shelfInfoBean.setxCoordinate((parentWidth - width) / shelf_default_unit);
            isModify = true;
        }
        if ( yLoc * shelf_default_unit + height > parentHeight ) {
            shelfInfoBean.setyCoordinate((parentHeight - height) / shelf_default_unit);
            isModify = true;
        }
        // The location bean is synced only when a coordinate changed, with both grid and pixel
        // values, so it must not be null then.
        if ( isModify ) {
            ShelfLocationBean shelfLocationBean = shelfInfoBean.getShelfLocationBean();
            shelfLocationBean.setxCoordinate(shelfInfoBean.getxCoordinate());
            shelfLocationBean.setyCoordinate(shelfInfoBean.getyCoordinate());
            shelfLocationBean.setX(shelf_default_unit * shelfInfoBean.getxCoordinate());
            shelfLocationBean.setY(shelf_default_unit * shelfInfoBean.getyCoordinate());
            shelfInfoBean.setShelfLocationBean(shelfLocationBean);
        }
    }

    /**
     * 手动占比时组装陈列列表，并给特殊场景陈列设置数量
     *
     * @param dsCategoryBeans
     */
    private void manualCountProportion(List<DisplayCategoryBean> dsCategoryBeans) {
        int inputNum = activity.getInputNum();
        // Brush and bottle scenes always count as quantity 1 whatever was typed.
        if ( specialScenesEnum == SpecialScenesEnum.TRAVELLING_EMPTY_BOTTLE || specialScenesEnum == SpecialScenesEnum.SPWRITING_BRUSH ) {
            inputNum = 1;
        }
        // Only the hole plate scene puts its special bean at the front; the other scenes rely on
        // their entry already being among the selected categories.
        if ( specialScenesEnum == SpecialScenesEnum.HOLE_PLATE ) {
            dsCategoryBeans.add(specialScenesEnum.getSpecialDsBean());
        }
        // selectedDsCategoryList must not be null on this path.
        dsCategoryBeans.addAll(selectedDsCategoryList);
        // Every non-default entry gets the quantity; proportions are left as they were entered.
        for ( DisplayCategoryBean displayCategoryBean : dsCategoryBeans ) {
            if ( SpecialScenesEnum.getEnum(displayCategoryBean.getDisplayCode()) != SpecialScenesEnum.DEFAULT ) {
                displayCategoryBean.setQuantity(inputNum);
            }
        }
    }

    /**
     * 开始计算陈列占比
     * 根据陈列类达到最大值，得出单位占比，通过减去特殊陈列类的占比，得到总的占比，平均分配给所有非特殊分类
     *
     * @param dsCategoryBeans
     */
    private void autoCountProportion(List<DisplayCategoryBean> dsCategoryBeans) {
        // cloneBean stays null unless a special scene has a cached bean and a positive quantity,
        // and then it takes up nothing of the total.
        DisplayCategoryBean cloneBean = null;
        if ( null != specialScenesEnum && specialScenesEnum != SpecialScenesEnum.DEFAULT ) {
            DisplayCategoryBean specialDsBean = specialScenesEnum.getSpecialDsBean();
            if ( null != specialDsBean ) {
                double maxProportion = specialDsBean.getMaxProportion();
                double maxQuantity = specialDsBean.getMaxQuantity();
                int inputNum = activity.getInputNum();//输入的数量
                if ( specialScenesEnum == SpecialScenesEnum.TRAVELLING_EMPTY_BOTTLE || specialScenesEnum == SpecialScenesEnum.SPWRITING_BRUSH ) {
                    inputNum = 1;
                }
                if ( inputNum > 0 ) {
                    cloneBean = specialDsBean.cloneBean();
                    cloneBean.setQuantity(inputNum);
                    // The share grows with the quantity. With max proportion 0.5, max quantity 4
                    // and input 2, it is 0.5/4*2 = 0.25.
                    cloneBean.setProportion(maxProportion / maxQuantity * inputNum);
                    dsCategoryBeans.add(cloneBean);
                } else if ( specialScenesEnum == SpecialScenesEnum.HOLE_PLATE ) {
                    DisplayCategoryBean defaultDsBean = specialDsBean.cloneBean();
                    defaultDsBean.setQuantity(0);
                    defaultDsBean.setProportion(0.0);
                    dsCategoryBeans.add(defaultDsBean);
                }
            }
        }
        if ( !ListUtils.isEmptyList(selectedDsCategoryList) ) {
            double defaultProportion = 1.0/*总占比*/ - (null != cloneBean ? cloneBean.getProportion() : 0.0); //平均自动分配的占比值
            // Only default categories share the remainder. Special entries among the selected ones
            // are skipped, since the clone stands for them.
            int dsCSize = selectedDsCategoryList.size();
            for ( DisplayCategoryBean displayCategoryBean : selectedDsCategoryList ) {
                if ( SpecialScenesEnum.getEnum(displayCategoryBean.getDisplayCode()) != SpecialScenesEnum.DEFAULT ) {
                    dsCSize--;
                }
            }
            if ( dsCSize > 0 ) {
                // Shares are rounded half up to 2 places. With a remainder of 1.0 and 3
                // categories, each gets 0.33.
                BigDecimal b = new BigDecimal(defaultProportion / dsCSize);
                double averageProportion = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                for ( DisplayCategoryBean displayCategoryBean : selectedDsCategoryList ) {//初步使用
                    if ( SpecialScenesEnum.getEnum(displayCategoryBean.getDisplayCode()) == SpecialScenesEnum.DEFAULT ) {
                        // The selected beans themselves are added and changed, so
                        // selectedDsCategoryList sees the new quantity and proportion too.
                        displayCategoryBean.setQuantity(0);
                        displayCategoryBean.setProportion(averageProportion);
                        dsCategoryBeans.add(displayCategoryBean);
                    }
                }
                double proportionCount = 0;
                for ( DisplayCategoryBean displayCategoryBean : selectedDsCategoryList ) {//统计平均占比之和
                    if ( SpecialScenesEnum.getEnum(displayCategoryBean.getDisplayCode()) == SpecialScenesEnum.DEFAULT ) {
                        proportionCount += displayCategoryBean.getProportion();
                    }
                }
                // In the example above, 1.0 - 0.99 leaves about 0.01, and the first default
                // category is re-rounded to 0.34, so the shares add up to the remainder.
                double diffValue = defaultProportion - proportionCount;//平均值相加后存在误差，提供给第一个陈列使用
                if ( diffValue != 0 ) {
                    for ( DisplayCategoryBean displayCategoryBean : selectedDsCategoryList ) {
                        if ( SpecialScenesEnum.getEnum(displayCategoryBean.getDisplayCode()) == SpecialScenesEnum.DEFAULT ) {
                            double proportion = displayCategoryBean.getProportion();
                            b = new BigDecimal(proportion + diffValue);
                            displayCategoryBean.setProportion(b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * The getters return the fields as they are: null until loaded or set.
     */
    public List<ShelfInfoBean> getShelfInfoList() {
        return shelfInfoList;
    }

    public List<BigCategoryBean> getBigCategoryList() {
        return bigCategoryList;
    }

    public List<ShelfIPBean> getShelfIpList() {
        return shelfIpList;
    }

    public ShelfInfoBean getSelectShelfBean() {
        return selectShelfBean;
    }

    public ShelfIPBean getSelectShelfIpBean() {
        return selectShelfIpBean;
    }

    public List<DisplayCategoryBean> getSelectedDsCategoryList() {
        return selectedDsCategoryList;
    }

    public ShelfInfoBean getEditShelfInfoBean() {
        return editShelfInfoBean;
    }

    public boolean isAllowIP() {
        return isAllowIP;
    }

    public boolean isEdit() {
        return isEdit;
    }

    /**
     * Read by allowIPStatusChange and both proportion builders, so it should be set before those
     * calls.
     */
    public void setSpecialScenesEnum(SpecialScenesEnum specialScenesEnum) {
        this.specialScenesEnum = specialScenesEnum;
    }

    public SpecialScenesEnum getSpecialScenesEnum() {
        return specialScenesEnum;
    }

    public void setSelectShelfBean(ShelfInfoBean selectShelfBean) {
        this.selectShelfBean = selectShelfBean;
    }

    public void setBigCategoryList(List<BigCategoryBean> bigCategoryList) {
        this.bigCategoryList = bigCategoryList;
    }

    public void setSelectShelfIpBean(ShelfIPBean selectShelfIpBean) {
        this.selectShelfIpBean = selectShelfIpBean;
    }

    /**
     * Read by the IP check and by both builders; the automatic builder writes quantity and
     * proportion into its elements.
     */
    public void setSelectedDsCategoryList(List<DisplayCategoryBean> selectedDsCategoryList) {
        this.selectedDsCategoryList = selectedDsCategoryList;
    }

    /**
     * saveShelfInfo treats the shelf as IP only if an IP object is also selected.
     */
    public void setAllowIP(boolean allowIP) {
        isAllowIP = allowIP;
    }

    public void setSpot(boolean spot) {
        isSpot = spot;
    }

    public boolean isSpot() {
        return isSpot;
    }

    public Integer getSelectShelfType() {
        return selectShelfType;
    }

    /**
     * The constructor seeds this from the edited shelf, and saveShelfInfo writes it back onto the
     * saved bean.
     */
    public void setSelectShelfType(Integer selectShelfType) {
        this.selectShelfType = selectShelfType;
    }

    /**
     * Posts the toast to the activity's UI thread, so it can be called from a background thread;
     * nothing happens without an activity.
     */
    private void childThreadShowToast(String msg) {
        if ( null != activity ) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showToast(msg);
                }
            });
        }
    }

}
