/*
 * Holds the data for one shelf: its size, type, position and angle, linked point, photos, display
 * categories, calibration entries, IP details and flags. It is Serializable and is also copied
 * through GsonUtil JSON. Each instance gets its own random uuid when it is created. clone makes a
 * deep copy through a JSON round trip and gives the copy a new uuid. compareEdit reduces both
 * beans to the shelf code plus six fields of each display entry, then compares their JSON.
 * getShelfTypeFactor turns the nullable shelfType into a multiplier, and search filters a list by
 * a literal substring of the shelf name.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean;

import com.valvatro.minisolibrary.utils.GsonUtil;
import com.valvatro.minisolibrary.utils.ListUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

public class ShelfInfoBean implements Serializable {


    public static final String KEY_SHELFINFOBEAN = "key_ShelfInfoBean";

    /**
     * A new random value is made for every instance, so two beans with the same data still differ
     * here. compareEdit sets this to the same value on both sides so it cannot affect the
     * comparison, and clone replaces it so the copy has its own identity.
     */
    private String uuid = UUID.randomUUID().toString();


    private String shelfName;//货架名称
    private String shelfCode;//货架code
    private double width;//货架真实宽度
    private double length;//货架真实高度
    private int type;//货架类型
    private int direction;//货架真实坐标朝向
    private int floor;//坐落楼层

    private List<DisplayCategoryBean> secondShelfList;//货架二级目录


    private ShelfLocationBean shelfLocationBean;
    private String shelfDetailListId;

    private int xCoordinate;
    private int yCoordinate;

    private String angle;//旋转角度

    /**
     * Both point fields start as empty strings rather than null, so their getters return a
     * non-null value even when nothing has been set.
     */
    private String relatedPointX = "";//货架关联的点位X
    private String relatedPointY = "";//货架点位关联的Y

    private String displayPicUrl;//陈列照片
    private String picUrl;//实体货架照片
    private String pictureUrl;//陈列模拟图


    private List<DisplayCategoryBean> displayDetailList;


    //校准
    private List<CalibrationBean> calibrationList;
    private String calibrationDate;//校准日期


    /**
     * compareStatus is a public field and also has a getter and setter, so callers may read or
     * write it either way. It is serialized like the private fields, so clone copies it.
     */
    public int compareStatus;//对比状态
    public List<String> displayPicUrlList;//陈列图片集合


    private String ipCode;//ip的codeId
    private String ipName;//ip名称
    private int hasIpCategory;//是否带有ip品类的草稿框

    private int editProportion;
    private boolean preEditProportionStatus;


    /**
     * This is a boxed Integer and may be null; getShelfTypeFactor treats null the same as the
     * default factor.
     */
    private Integer shelfType;//货架归属类型

    private Integer isFixed;

    private int isHighlight;//是否置顶货架
    private String remark;
    private String shelfDetailRemark;

    private List<String> dsPicUrLLis;//ds图片预览集合


    public int getIsCosShelf() {
        return isCosShelf;
    }

    public void setIsCosShelf(int isCosShelf) {
        this.isCosShelf = isCosShelf;
    }

    private int isCosShelf;//是否是cos货架

    public int getCompareStatus() {
        return compareStatus;
    }

    public void setCompareStatus(final int compareStatus) {
        this.compareStatus = compareStatus;
    }

    /**
     * Builds a new HashMap on every call, keyed by each entry's display code. If two entries share
     * a code, the later one in the list replaces the earlier. A null or empty list gives an empty
     * map, not null.
     */
    public Map<String, DisplayCategoryBean> getDisplayDetailMap(){
        Map<String, DisplayCategoryBean> map = new HashMap<>();
        if (!ListUtils.isEmptyList(displayDetailList)){
            for (DisplayCategoryBean bean : displayDetailList){
                map.put(bean.getDisplayCode(), bean);
            }
        }
        return map;
    }


    /**
     * The null check comes first; after it, the type is compared against three
     * ShelfDefaultTypeEnum types. For example, a shelfType equal to TYPE_NOME's type gives 0.8 and
     * TYPE_COMPETITION's gives 0.9. Null, TYPE_MINISO and any other value all give 1.
     */
    public double getShelfTypeFactor(){
        if (shelfType == null){
            return 1;
        }else if (shelfType == ShelfDefaultTypeEnum.TYPE_MINISO.getType()){
            return 1;
        }else if (shelfType == ShelfDefaultTypeEnum.TYPE_NOME.getType()){
            return 0.8;
        }else if (shelfType == ShelfDefaultTypeEnum.TYPE_COMPETITION.getType()){
            return 0.9;
        }

        return 1;
    }


    public Integer getIsFixed() {
        return isFixed;
    }

    public void setIsFixed(Integer isFixed) {
        this.isFixed = isFixed;
    }

    public Integer getShelfType() {
        return shelfType;
    }

    public void setShelfType(Integer shelfType) {
        this.shelfType = shelfType;
    }

    /**
     * Passes shelfType to ShelfDefaultTypeEnum.getEnum unchanged, including when it is null, so
     * the result for null or unknown types depends on that lookup.
     */
    public ShelfDefaultTypeEnum getShelfDefaultTypeEnum(){
        ShelfDefaultTypeEnum shelfDefaultTypeEnum = ShelfDefaultTypeEnum.getEnum(shelfType);
        return shelfDefaultTypeEnum;
    }

    public String getShelfDetailRemark() {
        return shelfDetailRemark;
    }

    public void setShelfDetailRemark(String shelfDetailRemark) {
        this.shelfDetailRemark = shelfDetailRemark;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(final String remark) {
        this.remark = remark;
    }

    public int getIsHighlight() {
        return isHighlight;
    }

    public void setIsHighlight(int isHighlight) {
        this.isHighlight = isHighlight;
    }

    public void setShelfCode(String shelfCode) {
        this.shelfCode = shelfCode;
    }

    public String getShelfCode() {
        return shelfCode;
    }

    public void setShelfName(String shelfName) {
        this.shelfName = shelfName;
    }

    public String getShelfName() {
        return shelfName;
    }

    public void setLength(double length) {
        this.length = length;
    }

    public double getLength() {
        return length;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public double getWidth() {
        return width;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }


    public List<DisplayCategoryBean> getSecondShelfList() {
        return secondShelfList;
    }

    public void setSecondShelfList(List<DisplayCategoryBean> secondShelfList) {
        this.secondShelfList = secondShelfList;
    }


    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setDisplayPicUrl(String displayPicUrl) {
        this.displayPicUrl = displayPicUrl;
    }

    public String getDisplayPicUrl() {
        return displayPicUrl;
    }

    public List<DisplayCategoryBean> getDisplayDetailList() {
        return displayDetailList;
    }

    public void setDisplayDetailList(List<DisplayCategoryBean> displayDetailList) {
        this.displayDetailList = displayDetailList;
    }

    public int getxCoordinate() {
        return xCoordinate;
    }

    public void setxCoordinate(int xCoordinate) {
        this.xCoordinate = xCoordinate;
    }

    public int getyCoordinate() {
        return yCoordinate;
    }

    public void setyCoordinate(int yCoordinate) {
        this.yCoordinate = yCoordinate;
    }

    public String getAngle() {
        return angle;
    }

    public void setAngle(String angle) {
        this.angle = angle;
    }

    public String getRelatedPointX() {
        return relatedPointX;
    }

    public void setRelatedPointX(String relatedPointX) {
        this.relatedPointX = relatedPointX;
    }

    public String getRelatedPointY() {
        return relatedPointY;
    }

    public void setRelatedPointY(String relatedPointY) {
        this.relatedPointY = relatedPointY;
    }


    public ShelfLocationBean getShelfLocationBean() {
        return shelfLocationBean;
    }

    public void setShelfLocationBean(ShelfLocationBean shelfLocationBean) {
        this.shelfLocationBean = shelfLocationBean;
    }


    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() {
        return uuid;
    }


    public void setFloor(int floor) {
        this.floor = floor;
    }

    public int getFloor() {
        return floor;
    }

    public int getHasIpCategory() {
        return hasIpCategory;
    }

    public void setHasIpCategory(int hasIpCategory) {
        this.hasIpCategory = hasIpCategory;
    }

    public String getIpCode() {
        return ipCode;
    }

    public void setIpCode(String ipCode) {
        this.ipCode = ipCode;
    }

    public String getIpName() {
        return ipName;
    }

    public void setIpName(String ipName) {
        this.ipName = ipName;
    }

    public int getEditProportion() {
        return editProportion;
    }

    public void setEditProportion(int editProportion) {
        this.editProportion = editProportion;
    }

    public void setPreEditProportionStatus(boolean preEditProportionStatus) {
        this.preEditProportionStatus = preEditProportionStatus;
    }

    public boolean getPreEditProportionStatus() {
        return preEditProportionStatus;
    }

    /**
     * Returns a new list of the same bean instances, in the input order. A shelf is kept when its
     * name contains str exactly and case-sensitively. Because the pattern is quoted, "A.1" matches
     * a name containing "A.1" but not "AB1", and an empty str keeps every shelf. Each shelf name
     * is passed straight to the matcher, so each shelf in the list needs a non-null name.
     */
    public static List<ShelfInfoBean> search(String str, List<ShelfInfoBean> list) {
        List<ShelfInfoBean> result = new ArrayList<>();
        Pattern pattern = Pattern.compile(Pattern.quote(str)); // 按字面匹配关键字
        for (int i = 0; i < list.size(); i++) {
            if (pattern.matcher(list.get(i).getShelfName()).find()) {
                result.add(list.get(i)); // 放到集合里面
            }
        }
        return result;

    }

    public List<String> getDsPicUrLLis() {
        return dsPicUrLLis;
    }

    public void setDsPicUrLLis(List<String> dsPicUrLLis) {
        this.dsPicUrLLis = dsPicUrLLis;
    }


    public List<CalibrationBean> getCalibrationList() {
        return calibrationList;
    }

    public void setCalibrationList(List<CalibrationBean> calibrationList) {
        this.calibrationList = calibrationList;
    }

    public void setCalibrationDate(String calibrationDate) {
        this.calibrationDate = calibrationDate;
    }

    public String getCalibrationDate() {
        return calibrationDate;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }


    public String getShelfDetailListId() {
        return shelfDetailListId;
    }

    public void setShelfDetailListId(String shelfDetailListId) {
        this.shelfDetailListId = shelfDetailListId;
    }

    public int getIsAddArrow() {
        return isAddArrow;
    }

    public void setIsAddArrow(int isAddArrow) {
        this.isAddArrow = isAddArrow;
    }

    private int isAddArrow;//是否加草稿框箭头




    /**
     * Uses JSON instead of super.clone, so nested lists and beans are rebuilt as new objects
     * rather than shared. The uuid is replaced after parsing, so the copy never carries the
     * original's uuid. Anything GsonUtil does not write to JSON is not carried over.
     */
    @Override
    public ShelfInfoBean clone() {
        String json = GsonUtil.getJson(this);
        String uuid = UUID.randomUUID().toString();
        ShelfInfoBean shelfInfoBean = GsonUtil.getGsonObject(json,ShelfInfoBean.class);
        shelfInfoBean.setUuid(uuid);
        return shelfInfoBean;
    }


    /**
     * Returns true when the two shelves differ in shelf code or in the reduced display lists,
     * which means an edit happened. Both sides are built as fresh beans, so all other fields hold
     * the same defaults and only the copied data can make the JSON differ. Lists are compared in
     * order: the same entries in a different order count as edited. A null list and an empty list
     * both become empty lists, so they count as equal.
     */
    public boolean compareEdit(ShelfInfoBean shelfInfoBean) {
        ShelfInfoBean thisCompare = new ShelfInfoBean();
        // A fresh bean gets a random uuid, so both are set to the same value here to keep uuid out
        // of the comparison.
        thisCompare.setUuid("");
        ShelfInfoBean otherCompare = new ShelfInfoBean();
        otherCompare.setUuid("");

        thisCompare.setShelfCode(shelfCode);
        otherCompare.setShelfCode(shelfInfoBean.getShelfCode());
        List<DisplayCategoryBean> thisList = createCompareDsList(displayDetailList);
        List<DisplayCategoryBean> otherList = createCompareDsList(shelfInfoBean.getDisplayDetailList());
        thisCompare.setDisplayDetailList(thisList);
        otherCompare.setDisplayDetailList(otherList);

        return !GsonUtil.getJson(thisCompare).equals(GsonUtil.getJson(otherCompare));
    }

    /**
     * Copies only display code, name, child brand code, ex board code, quantity and proportion
     * into new beans. Changes to any other field of a display entry are therefore ignored by
     * compareEdit. A null or empty input gives an empty list.
     */
    private List<DisplayCategoryBean> createCompareDsList(List<DisplayCategoryBean> list){
        List<DisplayCategoryBean> result = new ArrayList<>();
        if (!ListUtils.isEmptyList(list)){
            for (DisplayCategoryBean bean : list){
                DisplayCategoryBean compareBean = new DisplayCategoryBean();
                compareBean.setDisplayCode(bean.getDisplayCode());
                compareBean.setDisplayName(bean.getDisplayName());
                compareBean.setChildBrandCode(bean.getChildBrandCode());
                compareBean.setExBoardCode(bean.getExBoardCode());
                compareBean.setQuantity(bean.getQuantity());
                compareBean.setProportion(bean.getProportion());
                result.add(compareBean);
            }
        }

        return result;
    }
}
