/*
 * Backs the screen for placing or editing one shelf on a store board. It reads the edited shelf
 * and the board geometry from the launching activity's extras, loads shelf templates and display
 * categories from the server, and holds the user's chosen template and categories. Network results
 * are stored in fields first and then signalled to the view by boolean callbacks, after which the
 * view reads them through getters. saveShelfInfo merges the chosen template and categories into
 * the edited shelf and fits it inside the board. It then posts the result as a ShelfSettingEvent
 * on the default EventBus instead of returning it.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.valvatro.minisolibrary.http.INetworkCallBack;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.minisolibrary.utils.ToastUtils;
import com.valvatro.wowcolourshelf.base.SPBasePresenter;
import com.valvatro.wowcolourshelf.base.http.UDAPI;
import com.valvatro.wowcolourshelf.bean.BaseResponse;
import com.valvatro.wowcolourshelf.bean.response.SetShelfInfoUpdatePicRes;
import com.valvatro.wowcolourshelf.component.FileUDComponent;
import com.valvatro.wowcolourshelf.eventBus.ShelfSettingEvent;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.activity.SetShelfInfoActivity;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.DisplayCategoryBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.DsBrandBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfLocationBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.SpecialScenesEnum;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.iview.ISetShelfInfoView;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class SetShelfInfoPresenter extends SPBasePresenter {

    /**
     * Shelf templates from the last successful getShelfDatas call; this is null until that call
     * succeeds.
     */
    private List<ShelfInfoBean> shelfInfoList;
    /**
     * Categories offered for the selected shelf. getDisplayDatas and refreshBrandByDs replace this
     * list.
     */
    private List<DisplayCategoryBean> displayCategoryList;
    /**
     * selectShelfBean is the template whose attributes saveShelfInfo copies. editShelfInfoBean is
     * the shelf handed in by the activity, and it is the object that gets filled and posted. In
     * edit mode both start as the same instance.
     */
    private ShelfInfoBean selectShelfBean, editShelfInfoBean;
    private SetShelfInfoActivity activity;
    private ISetShelfInfoView iView;
    /**
     * The categories the user chose. In edit mode this starts as the edited shelf's own display
     * list, so changes made here also show up in that bean.
     */
    private List<DisplayCategoryBean> selectedDsCategoryList = new ArrayList<>();
    private boolean isEdit = false;
    /**
     * Board geometry from the extras. shelf_default_unit is the size of one grid step, and
     * parentWidth and parentHeight are the board limits that fixLocation keeps the shelf inside.
     */
    private int shelf_default_unit, parentWidth, parentHeight;
    private SpecialScenesEnum specialScenesEnum = SpecialScenesEnum.DEFAULT;
    /**
     * Upper limit that disSelectCheck applies to the number of selected display categories.
     */
    public static final int DIPLAY_CLASS_MAX_SIZE = 3;
    /**
     * Extras keys read by the constructor; Bundle.getInt gives 0 for a missing key.
     */
    public static final String KEY_SHELF_DEFAULT_UNIT = "KEY_SHELF_DEFAULT_UNIT";
    public static final String KEY_BOARD_WIDTH = "KEY_BOARD_WIDTH";
    public static final String KEY_BOARD_HEIGHT = "KEY_BOARD_HEIGHT";

    /**
     * All state comes from the activity's extras. Without extras, every board value stays 0 and no
     * edit bean is set.
     */
    public SetShelfInfoPresenter(SetShelfInfoActivity activity, ISetShelfInfoView iView) {
        this.activity = activity;
        Bundle bundle = activity.getIntent().getExtras();
        if (bundle != null) {
            editShelfInfoBean = (ShelfInfoBean) bundle.getSerializable("key_ShelfInfoBean");
            //货道单位
            shelf_default_unit = bundle.getInt(KEY_SHELF_DEFAULT_UNIT);
            //门板宽度
            parentWidth = bundle.getInt(KEY_BOARD_WIDTH);
            //门板高度
            parentHeight = bundle.getInt(KEY_BOARD_HEIGHT);

            // Edit mode starts only when the passed shelf already has a shelf code. A new shelf
            // arrives without one, so it starts with no chosen template and an empty category
            // selection.
            if (editShelfInfoBean != null && !StringUtils.isEmpty(editShelfInfoBean.getShelfCode())) {
                isEdit = true;
                selectShelfBean = editShelfInfoBean;
                selectedDsCategoryList = selectShelfBean.getDisplayDetailList();
            }
        }
        this.iView = iView;
    }

    /**
     * Sends only the first path, as a multipart form with an action field of "2" and a file part.
     * A null or empty list returns at once. enqueueSyn returns the Response directly rather than
     * through a callback, and a null Response is skipped.
     */
    public void uploadImage(List<String> mediaList) {
        if (ListUtils.isEmptyList(mediaList)) {
            return;
        }
        UDAPI udapi = new FileUDComponent().getUDApi();
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        builder.addFormDataPart("action", "2");
        String path = mediaList.get(0);
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("file", file.getName(), requestBody);
        Response<BaseResponse<SetShelfInfoUpdatePicRes>> response = enqueueSyn(udapi.uploadPic(builder.build().parts()));
        if (response != null) {
            BaseResponse<SetShelfInfoUpdatePicRes> body = response.body();
            SetShelfInfoUpdatePicRes data = body.getData();
        }
    }

    /**
     * Replaces shelfInfoList on success. A response without data counts as a failure and leaves
     * the previous list in place.
     */
    public void getShelfDatas() {
        enqueue(mApi.getShelfList(), new INetworkCallBack<BaseResponse<List<ShelfInfoBean>>>() {
            @Override
            public void onSucceed(BaseResponse<List<ShelfInfoBean>> t, Response response) {
                if (t.getData() == null) {
                    iView.getShelfList(false);
                    return;
                }
                shelfInfoList = t.getData();
                iView.getShelfList(true);
            }

            @Override
            public void onFail(Throwable e) {
                iView.getShelfList(false);
            }
        });
    }

    /**
     * Fetches the categories for the selected shelf's code. Without a selected shelf it returns
     * without calling the view.
     */
    public void getDisplayDatas() {
        if (null == selectShelfBean) return;
        enqueue(mApi.getDisplayList(selectShelfBean.getShelfCode()), new INetworkCallBack<BaseResponse<List<DisplayCategoryBean>>>() {
            @Override
            public void onSucceed(BaseResponse<List<DisplayCategoryBean>> t, Response response) {
                if (t.getData() == null) {
                    iView.getDisplayList(false);
                    return;
                }
                displayCategoryList = t.getData();
                iView.getDisplayList(true);
            }

            @Override
            public void onFail(Throwable e) {
                iView.getDisplayList(false);
            }
        });
    }

    /**
     * Reloads the categories for the selected shelf and refreshes only the brand data inside the
     * categories already chosen. The user's quantities, proportions and chosen codes on those
     * beans stay as they are.
     */
    public void refreshBrandByDs() {
        activity.showLoading();
        if (null == selectShelfBean) return;
        enqueue(mApi.getDisplayList(selectShelfBean.getShelfCode()), new INetworkCallBack<BaseResponse<List<DisplayCategoryBean>>>() {
            @Override
            public void onSucceed(BaseResponse<List<DisplayCategoryBean>> t, Response response) {
                //刷新子品牌列表
                if (t.getData() != null) {
                    displayCategoryList = t.getData();
                    // Success is reported only when both the fresh list and the selection are
                    // non-empty. Otherwise the view gets false even though the request itself
                    // worked.
                    if (!ListUtils.isEmptyList(displayCategoryList) && !ListUtils.isEmptyList(selectedDsCategoryList)) {
                        for (DisplayCategoryBean pre : selectedDsCategoryList) {
                            for (DisplayCategoryBean current : displayCategoryList) {
                                // Entries are matched by display code, and the first match wins. A
                                // chosen category that is missing from the fresh list keeps its
                                // old brand flag, boards and child brands.
                                if (pre.getDisplayCode().equals(current.getDisplayCode())) {
                                    pre.setBrand(current.isBrand());
                                    pre.setExBoardList(current.getExBoardList());
                                    pre.setChildBrandList(current.getChildBrandList());
                                    break;
                                }
                            }

                        }
                        iView.refreshBrandByDs(true);
                        return;
                    }
                }

                iView.refreshBrandByDs(false);
            }

            @Override
            public void onFail(Throwable e) {
                iView.refreshBrandByDs(false);
            }
        });
    }

    /**
     * Returns true when the list is null, empty or holds at most DIPLAY_CLASS_MAX_SIZE entries, so
     * 3 passes and 4 fails.
     */
    public boolean disSelectCheck(List<DisplayCategoryBean> displayDetailList) {
        return ListUtils.isEmptyList(displayDetailList) || displayDetailList.size() <= DIPLAY_CLASS_MAX_SIZE;
    }

    /**
     * Needs both editShelfInfoBean and selectShelfBean to be set. Status 0 marks a new shelf,
     * which has no shelf code yet and gets direction 0. Status 1 marks an edit, takes the
     * template's direction, and carries a copy of the shelf as it was.
     */
    public void saveShelfInfo(List<String> displayPicUrlList) {
        ShelfSettingEvent event = new ShelfSettingEvent();
        if (StringUtils.isEmpty(editShelfInfoBean.getShelfCode())) {
            event.setStatus(0);
            editShelfInfoBean.setDirection(0);
        } else {
            // The clone is taken before any field below is overwritten, so the event keeps the
            // pre-edit state. In edit mode selectShelfBean may be this same object, so cloning
            // later would capture the merged values.
            event.setPreShelfInfoBean(editShelfInfoBean.clone());
            event.setStatus(1);
            editShelfInfoBean.setDirection(selectShelfBean.getDirection());
        }
        //货架俗称
        editShelfInfoBean.setShelfDetailRemark(selectShelfBean.getShelfDetailRemark());
        //是否加转角
        editShelfInfoBean.setIsAddArrow(selectShelfBean.getIsAddArrow());
        //货架code
        editShelfInfoBean.setShelfCode(selectShelfBean.getShelfCode());
        //货架名称
        editShelfInfoBean.setShelfName(selectShelfBean.getShelfName());
        //长
        editShelfInfoBean.setLength(selectShelfBean.getLength());
        //宽
        editShelfInfoBean.setWidth(selectShelfBean.getWidth());
        //货架类型
        editShelfInfoBean.setType(selectShelfBean.getType());
        //是否特殊货架
        editShelfInfoBean.setIsCosShelf(selectShelfBean.getIsCosShelf());
        //标签开启状态
        editShelfInfoBean.setEditProportion(selectShelfBean.getEditProportion());
        editShelfInfoBean.setSecondShelfList(selectShelfBean.getSecondShelfList());
        // Records whether proportion editing was on. The same flag decides below whether the
        // user's quantities and proportions are kept or recalculated.
        editShelfInfoBean.setPreEditProportionStatus(iView.isEditProportion());

        List<DisplayCategoryBean> displayDetailList = new ArrayList<>();
        //如果 开启标签请求 得到的标签数量和占比传回
        if (iView.isEditProportion()) {
            // The entries are copied into a new list, so the saved bean does not hold the
            // selection list itself. The category objects are still shared.
            displayDetailList.addAll(selectedDsCategoryList);
        } else {
            //如果 未开启标签请求 占比自动计算传回 数量默认0
            autoCountProportion(displayDetailList);
        }
        editShelfInfoBean.setDisplayDetailList(displayDetailList);
        //修复坐标位置
        this.fixLocation(editShelfInfoBean);
        //过滤无效节点
        if (!ListUtils.isEmptyList(displayPicUrlList) && TextUtils.isEmpty(displayPicUrlList.get(displayPicUrlList.size() - 1))) {
            displayPicUrlList.remove(displayPicUrlList.size() - 1);
        }
        editShelfInfoBean.displayPicUrlList = displayPicUrlList;
        event.setShelfInfoBean(editShelfInfoBean);
        event.setFragmentFloor(editShelfInfoBean.getFloor());
        // Posting is the only output of the method; subscribers to ShelfSettingEvent receive the
        // merged shelf.
        EventBus.getDefault().post(event);
    }

    /**
     * 修复 X Y 坐标，防止越界
     */
    private void fixLocation(ShelfInfoBean shelfInfoBean) {
        boolean fix = false;
        /**修改宽高，重新确定坐标不能超出boardLayout范围**/
        //修复宽
        int width = (Double.valueOf(shelf_default_unit * shelfInfoBean.getLength() / 0.5)).intValue();
        //修复高
        int height = (Double.valueOf(shelf_default_unit * shelfInfoBean.getWidth() / 0.5)).intValue();
        //X坐标
        int xCoordinate = shelfInfoBean.getxCoordinate();
        //Y坐标
        int yCoordinate = shelfInfoBean.getyCoordinate();
        //当前总宽
        if (xCoordinate * shelf_default_unit + width > parentWidth) {
            shelfInfoBean.setxCoordinate((parentWidth - width) / shelf_default_unit);
            fix = true;
        }
        //当前总高
        if (yCoordinate * shelf_default_unit + height > parentHeight) {
            shelfInfoBean.setyCoordinate((parentHeight - height) / shelf_default_unit);
            fix = true;
        }
        //修改位置信息
        if (fix) {
            // The location bean is updated only when a coordinate moved. It stores the grid
            // coordinates and also those coordinates multiplied by the unit.
            ShelfLocationBean shelfLocationBean = shelfInfoBean.getShelfLocationBean();
            shelfLocationBean.setxCoordinate(shelfInfoBean.getxCoordinate());
            shelfLocationBean.setyCoordinate(shelfInfoBean.getyCoordinate());
            shelfLocationBean.setX(shelfInfoBean.getxCoordinate() * shelf_default_unit);
            shelfLocationBean.setY(shelfInfoBean.getyCoordinate() * shelf_default_unit);
            shelfInfoBean.setShelfLocationBean(shelfLocationBean);
        }
    }

    /**
     * Gives every selected category quantity 0 and an equal share rounded to two decimals, and
     * adds each to the given list. It then moves the rounding remainder onto the first category so
     * the shares add up to 1. With 3 categories each gets 0.33, the sum of 0.99 leaves 0.01, and
     * the first becomes 0.34. With 6 categories each gets 0.17, the sum is 1.02, and the first
     * drops to 0.15. The selected beans themselves are changed.
     */
    private void autoCountProportion(List<DisplayCategoryBean> displayDetailList) {
        if (ListUtils.isEmptyList(selectedDsCategoryList)) {
            return;
        }
        int s = selectedDsCategoryList.size();
        //数量置0，占比平均分配
        if (s > 0) {
            double v = 1d / s;
            double v1 = new BigDecimal(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
            for (DisplayCategoryBean categoryBean : selectedDsCategoryList) {
                categoryBean.setQuantity(0);
                categoryBean.setProportion(v1);
                displayDetailList.add(categoryBean);
            }
            double count = 0d;
            for (DisplayCategoryBean dis : selectedDsCategoryList) {
                count += dis.getProportion();
            }
            //设置展示类目标签比例不为1的占比，给到第一个展示类目标签
            double diff = 1 - count;
            // diff is compared exactly. When it holds only floating-point noise, rounding to two
            // places below leaves the first share unchanged.
            if (diff != 0d) {
                DisplayCategoryBean displayCategoryBean = selectedDsCategoryList.get(0);
                displayCategoryBean.setProportion(new BigDecimal(displayCategoryBean.getProportion() + diff).setScale(2, RoundingMode.HALF_UP).doubleValue());
            }
        }
    }

    /**
     * 特殊货架为0到多个子品牌 ，普通货架为1到1个子品牌
     */
    public List<DisplayCategoryBean> getCurrentBrandList() {
        List<DisplayCategoryBean> closeDsBrandBeans = new ArrayList<>();
        if (ListUtils.isEmptyList(selectedDsCategoryList)) {
            return closeDsBrandBeans;
        }
        //普通货架取唯一子品牌  特殊货架多个子品牌
        for (DisplayCategoryBean bean : selectedDsCategoryList) {
            List<DsBrandBean> childBrandList = bean.getChildBrandList();
            String childBrandCode = "";
            //如果子品牌只有一个 且未选子品牌
            if (!ListUtils.isEmptyList(childBrandList) && childBrandList.size() == 1 && StringUtils.isEmpty(bean.getChildBrandCode())) {
                childBrandCode = childBrandList.get(0).getChildBrandCode();
            }
            //如果货架为特殊货架
            if (selectShelfBean != null && selectShelfBean.getIsCosShelf() == 1) {
                //如果不为空 提交该子品牌
                if (!StringUtils.isEmpty(childBrandCode)) {
                    bean.setChildBrandCode(childBrandCode);
                }
                closeDsBrandBeans.add(bean);
            } else {
                //如果子品牌列表不为空
                if (!ListUtils.isEmptyList(childBrandList)) {
                    //如果不为空 提交该子品牌
                    if (!StringUtils.isEmpty(childBrandCode)) {
                        bean.setChildBrandCode(childBrandCode);
                    }
                    closeDsBrandBeans.add(bean);
                }
            }
        }
        return closeDsBrandBeans;
    }

    /**
     * Checks the selection before saving and stops at the first failing category. No selection
     * returns false without a prompt. A category with child brands but no chosen child brand
     * prompts for one. On a shelf whose getIsCosShelf() is 1, a chosen child brand without a board
     * prompts for a board. A category with neither child brands nor a chosen code passes.
     */
    public boolean checkBrandBoard() {
        if (!ListUtils.isEmptyList(selectedDsCategoryList)) {
            for (DisplayCategoryBean bean : selectedDsCategoryList) {
                List<DsBrandBean> childBrandList = bean.getChildBrandList();
                if (StringUtils.isEmpty(bean.getChildBrandCode())) {
                    if (!ListUtils.isEmptyList(childBrandList)) {
                        ToastUtils.showToast("请选择" + bean.getDisplayName() + "的子品牌");
                        return false;
                    }
                } else {
                    if (StringUtils.isEmpty(bean.getExBoardCode())) {
                        if (selectShelfBean != null && selectShelfBean.getIsCosShelf() == 1) {
                            ToastUtils.showToast("请选择" + bean.getDisplayName() + "的展板");
                            return false;
                        }
                    }
                }
            }
        } else {
            return false;
        }
        return true;
    }

    public List<ShelfInfoBean> getShelfInfoList() {
        return shelfInfoList;
    }

    public List<DisplayCategoryBean> getDisplayCategoryList() {
        return displayCategoryList;
    }

    public void setDisplayCategoryList(List<DisplayCategoryBean> displayCategoryList) {
        this.displayCategoryList = displayCategoryList;
    }

    public ShelfInfoBean getSelectShelfBean() {
        return selectShelfBean;
    }

    public List<DisplayCategoryBean> getSelectedDsCategoryList() {
        return selectedDsCategoryList;
    }

    public ShelfInfoBean getEditShelfInfoBean() {
        return editShelfInfoBean;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setSelectShelfBean(ShelfInfoBean selectShelfBean) {
        this.selectShelfBean = selectShelfBean;
    }

    /**
     * A null argument empties the current list in place instead of replacing it. While that list
     * is still the edited shelf's display list, the shelf's list is emptied as well.
     */
    public void setSelectedDsCategoryList(List<DisplayCategoryBean> selectedDsCategoryList) {
        if (selectedDsCategoryList == null) {
            this.selectedDsCategoryList.clear();
            return;
        }
        this.selectedDsCategoryList = selectedDsCategoryList;
    }

    /**
     * Posts the toast through runOnUiThread so it can be called from a background thread. Nothing
     * happens when there is no activity.
     */
    private void childThreadShowToast(final String msg) {
        if (activity != null) activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(msg);
            }
        });
    }

}
