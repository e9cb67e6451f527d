/*
 * Compares two snapshots of shelf display data and reports how much the proportion of each display
 * position changed between them. initShelfMap flattens one snapshot into a map keyed by
 * "ipCode,shelfCode,displayCode" and merges displays that share a key. countMeters builds one such
 * map for the previous list and one for the current list, pairs up the keys and fills
 * updateProportion. sortList then orders the result by display code and shelf code.
 * statisticalList is only stored and returned, through its setter and getter.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.presenter;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.wowcolourshelf.base.SPBasePresenter;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.DisplayCategoryBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.DsBrandBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.HoldPlateEnum;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.bean.StatisticalBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 货架数据统计相关
 */
public class ShelfStatisticalPresenter extends SPBasePresenter {

    //所有统计好的数据集合
    private List<StatisticalBean> statisticalList;

    //当前操作对象
    private ShelfDisplayBean shelfDisplaySource;

    /**
     * The fragment is not stored, and nothing in this class assigns shelfDisplaySource, so
     * getShelfDisplaySource returns null on this presenter.
     */
    public ShelfStatisticalPresenter(Fragment fragment) {
    }

    /**
     * 货架分类管理。本次的减去上次的
     *
     * @param currentList
     * @param previousList
     * @return
     */
    public List<StatisticalBean> countMeters(List<ShelfInfoBean> currentList,
                                             List<ShelfInfoBean> previousList) {

        //储存上次货架信息
        Map<String/*key:ipCode+shelfCode+displayCode*/, StatisticalBean> beforehandMap = initShelfMap(previousList);
        //重新组装数据
        Map<String/*key:ipCode+shelfCode+displayCode*/, StatisticalBean> currState = initShelfMap(currentList);

        // The result holds three groups, each key appearing once: keys found in both snapshots,
        // keys only in the previous one, and keys only in the current one.
        List<StatisticalBean> datas = new ArrayList<>();

        // The loop iterates over a copy of the entries because it removes keys from currState;
        // removing through the live HashMap view while iterating it would throw
        // ConcurrentModificationException.
        Set<Map.Entry<String, StatisticalBean>> currentSet = new HashSet<>();
        currentSet.addAll(currState.entrySet());


        //上次和这次的数据都存在，取差值（可能为负数）
        for (Map.Entry<String, StatisticalBean> entry1 : currentSet) {
            String ipCodeAndShelfCodeAndDisplayCode = entry1.getKey();
            StatisticalBean bean1 = entry1.getValue();
            StatisticalBean bean2 = beforehandMap.get(ipCodeAndShelfCodeAndDisplayCode);
            if (bean2 != null) {
                // Example: key "3,A2,07" with previous 0.30 and current 0.50 gives
                // updateProportion of about 0.2; the difference is not rounded, and a drop gives a
                // negative value.
                double value = bean1.getProportion() - bean2.getProportion();
                bean1.setUpdateProportion(value);
                datas.add(bean1);
                // Removing matched keys from both maps leaves only vanished positions in
                // beforehandMap and only new positions in currState for the two loops below.
                beforehandMap.remove(ipCodeAndShelfCodeAndDisplayCode);
                currState.remove(ipCodeAndShelfCodeAndDisplayCode);
            }
        }
        //之前有，这次被移除. value转成负数
        if (beforehandMap.size() > 0) {
            for (Map.Entry<String/*key:ipCode+shelfCode+displayCode*/, StatisticalBean> entry : beforehandMap.entrySet()) {
                StatisticalBean statisticalBean = entry.getValue();
                //本次比例为0
                statisticalBean.setUpdateProportion(-statisticalBean.getProportion());
                statisticalBean.setProportion(0.0);

                datas.add(statisticalBean);
            }
        }

        //上次没有，本次新增的货架
        if (currState.size() > 0) {
            for (Map.Entry<String, /*key:ipCode+shelfCode+displayCode*/StatisticalBean> entry : currState.entrySet()) {
                StatisticalBean statisticalBean = entry.getValue();
                // A new position's change equals its whole current proportion, e.g. 0.25 gives
                // 0.25.
                statisticalBean.setUpdateProportion(statisticalBean.getProportion());

                datas.add(statisticalBean);
            }
        }

        // Sorting makes the output order independent of HashMap iteration order.
        sortList(datas);
        return datas;
    }

    /**
     * Returns an empty map when the list is empty. Null or empty ipCode, shelfCode and displayCode
     * become "", so shelves sharing ipCode and shelfCode contribute to the same keys and are
     * merged.
     */
    public Map<String, StatisticalBean> initShelfMap(List<ShelfInfoBean> shelfInfos) {
        Map<String, StatisticalBean> beforehandMap = new HashMap<>();
        StringBuilder codeBuilder = null;

        if (!ListUtils.isEmptyList(shelfInfos)) {
            for (ShelfInfoBean shelfInfoBean : shelfInfos) {
                // A fresh builder per shelf keeps one shelf's prefix from leaking into the next.
                codeBuilder = new StringBuilder();
                //Key    value
                //格式：IP序号,货架编号,显示位置
                String ipCode = StringUtils.isEmpty(shelfInfoBean.getIpCode()) ? "" : shelfInfoBean.getIpCode();
                String shelfCode = StringUtils.isEmpty(shelfInfoBean.getShelfCode()) ? "" : shelfInfoBean.getShelfCode();
                codeBuilder.append(ipCode).append(",").append(shelfCode);

                List<DisplayCategoryBean> displays = shelfInfoBean.getDisplayDetailList();
                if (!ListUtils.isEmptyList(displays)) {
                    for (DisplayCategoryBean display : displays) {
                        String displayCode = StringUtils.isEmpty(display.getDisplayCode()) ? "" : display.getDisplayCode();
                        // Example: ipCode "3", shelfCode "A2" and displayCode "07" give "3,A2,07";
                        // an empty displayCode gives "3,A2,".
                        String ipCodeAndShelfCodeAndDisplayCode = codeBuilder.toString() + "," + displayCode;

                        StatisticalBean statisticalBean = beforehandMap.get(ipCodeAndShelfCodeAndDisplayCode);

                        // On a repeated key the proportions are summed and rounded half-up to two
                        // places. new BigDecimal(double) takes the exact binary value, so 0.1 +
                        // 0.2 = 0.30000000000000004 becomes 0.3. The first bean's proportion is
                        // stored as given, without rounding.
                        if (statisticalBean != null) {
                            //相同的displayCode
                            //比例叠加
                            double proportion = statisticalBean.getProportion() + display.getProportion();

                            //  迭代转换，精确到2位小数，四舍五入
                            proportion = new BigDecimal(proportion).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            statisticalBean.setProportion(proportion);

                            // Every repeat appends this shelf's displayPicUrl, so the list gains
                            // one URL per merged display that has a URL.
                            if (!StringUtils.isEmpty(shelfInfoBean.getDisplayPicUrl())) {
                                statisticalBean.getPicUrlList().add(shelfInfoBean.getDisplayPicUrl());
                            }
                        } else {
                            statisticalBean = getTransStatBean(shelfInfoBean);
                            statisticalBean.setDisplayCode(displayCode);

                            // With a child brand code set, the name comes from child brands rather
                            // than displayName. It is childBrandName when the brand list is empty;
                            // otherwise it is the names of entries whose code equals
                            // childBrandCode, joined by single spaces. It is an empty string if
                            // none match.
                            if (!TextUtils.isEmpty(display.getChildBrandCode())) {
                                //等于分类，则取其子类名称
                                StringBuilder stringBuilder = new StringBuilder();
                                if (ListUtils.isEmptyList(display.getChildBrandList())) {
                                    stringBuilder.append(TextUtils.isEmpty(display.childBrandName) ? "" : display.childBrandName);
                                } else {
                                    for (DsBrandBean brandBean : display.getChildBrandList()) {
                                        if (!TextUtils.isEmpty(brandBean.getChildBrandName())
                                                && brandBean.getChildBrandCode().equals(display.getChildBrandCode())) {
                                            // A space is added only before the second and later
                                            // names, so "X" then "Y" give "X Y".
                                            stringBuilder.append(TextUtils.isEmpty(stringBuilder.toString()) ? "" : " ");
                                            stringBuilder.append(brandBean.getChildBrandName());
                                        }
                                    }
                                }
                                statisticalBean.setDisplayName(stringBuilder.toString());
                            } else {
                                statisticalBean.setDisplayName(display.getDisplayName());
                            }

                            statisticalBean.setProportion(display.getProportion());

                            beforehandMap.put(ipCodeAndShelfCodeAndDisplayCode, statisticalBean);
                        }
                    }
                } else {
                    // A shelf with no displays yields a bean only when its type is non-zero. The
                    // bean is keyed by "ipCode,shelfCode" and has no displayCode, name or
                    // proportion set.
                    if (shelfInfoBean.getType() != 0) {
                        StatisticalBean statisticalBean = getTransStatBean(shelfInfoBean);
                        beforehandMap.put(codeBuilder.toString(), statisticalBean);
                    }
                }
            }
        }
        return beforehandMap;
    }

    /**
     * 按显示位置编码和货架编号排序
     */
    public void sortList(List<StatisticalBean> datas) {
        // Orders by the getKey strings; the comparator only maps String.compareTo to -1, 0 or 1.
        Collections.sort(datas, new Comparator<StatisticalBean>() {

            @Override
            public int compare(StatisticalBean lhs, StatisticalBean rhs) {
                // The order is lexicographic, not numeric, so "10,A2" sorts before "2,A2".
                String hs = getKey(lhs);
                String hs2 = getKey(rhs);
                if (hs.compareTo(hs2) == 0)
                    return 0;
                if (hs.compareTo(hs2) > 0)
                    return 1;
                else
                    return -1;
            }

        });
    }

    /**
     * Starts a bean with shelfCode ("" when missing), shelfName and a new picture list holding
     * displayPicUrl if it is present; the caller sets displayCode, name and proportion.
     */
    private StatisticalBean getTransStatBean(ShelfInfoBean shelfInfoBean) {
        String ipCode = StringUtils.isEmpty(shelfInfoBean.getIpCode()) ? "" : shelfInfoBean.getIpCode();
        String shelfCode = StringUtils.isEmpty(shelfInfoBean.getShelfCode()) ? "" : shelfInfoBean.getShelfCode();
        StatisticalBean statisticalBean = new StatisticalBean();
        //显示图片集合
        statisticalBean.setPicUrlList(new ArrayList<String>());
        statisticalBean.setShelfCode(shelfCode);
        statisticalBean.setShelfName(shelfInfoBean.getShelfName());
        if (!StringUtils.isEmpty(shelfInfoBean.getDisplayPicUrl())) {
            statisticalBean.getPicUrlList().add(shelfInfoBean.getDisplayPicUrl());
        }

        return statisticalBean;
    }

    private String getKey(StatisticalBean statisticalBean) {
        StringBuilder builder = new StringBuilder();
        // A missing code sorts as "1", so a shelf-only bean with shelfCode "A2" has key "1,A2".
        // Display code comes first, so rows group by position before shelf.
        String shelfCode = StringUtils.isEmpty(statisticalBean.getShelfCode()) ? "1" : statisticalBean.getShelfCode();
        String displayCode = StringUtils.isEmpty(statisticalBean.getDisplayCode()) ? "1" : statisticalBean.getDisplayCode();
        builder.append(displayCode).append(",").append(shelfCode);

        return builder.toString();
    }

    /**
     * 是否为箩卜
     *
     * @param displayCategory
     * @return
     */
    private boolean isHoldPlate(DisplayCategoryBean displayCategory) {
        // True only when the display code equals one of the two HoldPlateEnum codes and the
        // quantity is exactly 0.
        if ((HoldPlateEnum.HOLE_PLATE_1.code.equals(displayCategory.getDisplayCode())
                || HoldPlateEnum.HOLE_PLATE_2.code.equals(displayCategory.getDisplayCode()))
                && displayCategory.getQuantity() == 0) {
            return true;
        }
        return false;
    }

    /**
     * Keeps the list reference as given; getStatisticalList returns that same reference.
     */
    public void setStatisticalList(List<StatisticalBean> statisticalList) {
        this.statisticalList = statisticalList;
    }

    public List<StatisticalBean> getStatisticalList() {
        return statisticalList;
    }

    public ShelfDisplayBean getShelfDisplaySource() {
        return shelfDisplaySource;
    }
}
