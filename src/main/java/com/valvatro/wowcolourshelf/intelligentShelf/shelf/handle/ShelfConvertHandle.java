/*
 * A single shared instance holds the shelf list, the conversion-factor data and two display flags,
 * and compares submitted display meters with stock meters for each display category.
 * getAllStockMetersReminder first collects the distinct categories across shelves.
 * displayCategoriesConvertStockCompareBean then computes submitted meters from per-shelf factors
 * and assigns a status against stock meters, and the result is sorted. showShelfTooBigOrSmall
 * writes a per-shelf summary of those statuses back into the shelf beans, and
 * getStockMetersReminder keeps only beans with a non-zero status. The setters must supply the
 * shelves and the conversion data before any of this runs, and every getInstance caller shares the
 * same fields.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.handle;

import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ConversionFactorRespBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.DisplayCategoryBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.StockCompareBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShelfConvertHandle {
    /**
     * Created eagerly; the private constructor keeps this as the only instance.
     */
    private static ShelfConvertHandle instance = new ShelfConvertHandle();

    private ShelfConvertHandle() {
    }

    /**是否显示货架是否过大过小*/
    private boolean isShowShelfTooBigOrSmall;
    /**
     * Stored by reference: showShelfTooBigOrSmall changes the compare status of the beans inside
     * this list.
     */
    private List<ShelfInfoBean> shelfInfoBeans;
    public static ShelfConvertHandle getInstance(){
        return instance;
    }
    /**是否显示货架说明*/
    private boolean isShowShelfDescriptionPopwin;

    private Integer defaultType;

    public Integer getDefaultType() {
        return defaultType;
    }

    public void setDefaultType(Integer defaultType) {
        this.defaultType = defaultType;
    }

    public ConversionFactorRespBean getConversionFactorBean() {
        return conversionFactorBean;
    }

    public void setConversionFactorBean(ConversionFactorRespBean conversionFactorBean) {
        this.conversionFactorBean = conversionFactorBean;
    }

    /**
     * Provides the meter list (stock per display code) and the factor list (per shelf code). When
     * it is null, every submitted meter is 0, every stock meter stays "0" and no compare status is
     * set.
     */
    private ConversionFactorRespBean conversionFactorBean;

    public List<ShelfInfoBean> getShelfInfoBeans() {
        return shelfInfoBeans;
    }

    public void setShelfInfoBeans(List<ShelfInfoBean> shelfInfoBeans) {
        this.shelfInfoBeans = shelfInfoBeans;
    }

    public boolean isShowShelfTooBigOrSmall() {
        return isShowShelfTooBigOrSmall;
    }

    public void setShowShelfTooBigOrSmall(boolean showShelfTooBigOrSmall) {
        isShowShelfTooBigOrSmall = showShelfTooBigOrSmall;
    }

    public boolean isShowShelfDescriptionPopwin() {
        return isShowShelfDescriptionPopwin;
    }

    public void setShowShelfDescriptionPopwin(boolean showShelfDescriptionPopwin) {
        isShowShelfDescriptionPopwin = showShelfDescriptionPopwin;
    }

    /**
     * displayCategoryBeans集合（各系列陈列详情集合）转换为StockCompareBean集合
     */
    public List<StockCompareBean> displayCategoriesConvertStockCompareBean(List<DisplayCategoryBean> displayCategoryBeans) {
        // Indexes stock data by display code; if codes repeat, a later entry overwrites an earlier
        // one.
        Map<String,ConversionFactorRespBean.MeterBean> conversionFactorMap = new HashMap<>();
        Map<String, ConversionFactorRespBean.FactorBean> factorMap = getMeterMap();
        if (conversionFactorBean != null) {
            List<ConversionFactorRespBean.MeterBean> meterList = conversionFactorBean.getMeterList();
            if(!ListUtils.isEmptyList(meterList)){
                for (ConversionFactorRespBean.MeterBean meterBean : meterList) {
                    conversionFactorMap.put(meterBean.getDisplay_code(),meterBean);
                }
            }
        }
        List<StockCompareBean> tempList = new ArrayList<>();
        // For each category, submitted meters are the sum over non-fixed shelves holding it of
        // exchange_zd × proportion × shelf type factor, rounded to two decimals. Example: one
        // shelf with exchange 2.0, proportion 0.5 and factor 1.2 gives 1.2. Fixed shelves are only
        // counted in fixedAmount.
        for (DisplayCategoryBean bean : displayCategoryBeans) {
            StockCompareBean stockCompareBean = new StockCompareBean();
            stockCompareBean.setDisplayCode(bean.getDisplayCode());
            stockCompareBean.setDisplayName(bean.getDisplayName());
            int fixedAmount = 0;
            double counter = 0;
            // Every bean gets this same shelf name, whatever shelves it came from.
            stockCompareBean.setShelfName("中岛货架");
            if(shelfInfoBeans!=null){
                for (ShelfInfoBean infoBean : shelfInfoBeans) {
                    // A shelf contributes only if its detail map holds this display code and,
                    // below, if it has a factor entry for its shelf code.
                    DisplayCategoryBean displayCategoryBean = infoBean.getDisplayDetailMap().get(bean.getDisplayCode());
                    if(displayCategoryBean!=null){
                        /**如果是固定货架*/
                        if(infoBean.getIsFixed() == 1){
                            fixedAmount++;
                            continue;
                        }
                        ConversionFactorRespBean.FactorBean factorBean = factorMap.get(infoBean.getShelfCode());
                        if(factorBean != null){
                            // Double.parseDouble throws NumberFormatException for a non-numeric
                            // exchange_zd and NullPointerException for a null one.
                            counter =counter +(Double.parseDouble(factorBean.getExchange_zd())*displayCategoryBean.getProportion()*infoBean.getShelfTypeFactor());
                        }
                    }
                }
            }
            double v = toDouble2(counter);
            stockCompareBean.setSubmitMeter(""+v);
            stockCompareBean.setFixedAmount(fixedAmount);
            // Defaults stock to "0" so the comparator can always parse it; when no meter data
            // exists, the compare status is left unset.
            stockCompareBean.setStockMeter("0");

            ConversionFactorRespBean.MeterBean meterBean = conversionFactorMap.get(bean.getDisplayCode());
            if(meterBean != null) {
                stockCompareBean.setStockMeter(meterBean.getDisplay_cate_stock_meters_zd());
                stockCompareBean.setStockQuantity(meterBean.getDisplay_cate_stock_qty());
                stockCompareBean.setTurnoverDays(meterBean.getTurnDays());
                double current = Double.parseDouble(meterBean.getDisplay_cate_stock_meters_zd());

                // The current stock meters choose a band, and the submitted value v is compared
                // with that band's limits: above the upper limit gives 2, below the lower limit
                // gives 1, otherwise 0. Example: current 1.5 uses limits 0.5 and 3.5, so v 4.0
                // gives 2, v 0.4 gives 1 and v 2.0 gives 0. Below 0.5 there is no lower limit.
                int status = 2;
                if (current < 0.5) {
                    if(v > 1){
                        status = 2;
                    }else{
                        status = 0;
                    }
                } else if (current < 1) {
                    if (v > 2) {
                        status = 2;
                    } else if (v < 0.25) {
                        status = 1;
                    }else{
                        status = 0;
                    }
                } else if (current < 2) {
                    if (v > 3.5) {
                        status = 2;
                    } else if (v < 0.5) {
                        status = 1;
                    }else{
                        status = 0;
                    }
                } else if (current < 4) {
                    if (v > 6) {
                        status = 2;
                    } else if (v < 1) {
                        status = 1;
                    }else{
                        status = 0;
                    }
                } else if (current >= 4) {
                    // From 4 upward the limits scale with the stock. Example: current 6 gives
                    // status 2 above 8 and status 1 below 3.
                    if (v > (current + 2)) {
                        status = 2;
                    } else if (v < (current / 2)) {
                        status = 1;
                    }else{
                        status = 0;
                    }
                }else{
                    // Reached only when current is NaN, because every other value is either below
                    // 4 or at least 4.
                    status = 0;
                }
                stockCompareBean.setCompareStatus(status);
            }
            tempList.add(stockCompareBean);
        }
        return tempList;
    }

    /**
     * Indexes factor data by shelf code. With no conversion data the map is empty, so every lookup
     * misses.
     */
    private Map<String,ConversionFactorRespBean.FactorBean> getMeterMap() {
        Map<String,ConversionFactorRespBean.FactorBean> factorMap=new HashMap<>();
        if(conversionFactorBean !=null){
            List<ConversionFactorRespBean.FactorBean> factorList = conversionFactorBean.getFactorList();
            if(!ListUtils.isEmptyList(factorList)){
                for (ConversionFactorRespBean.FactorBean factorBean : factorList) {
                    factorMap.put(factorBean.getShelf_code(),factorBean);
                }
            }
        }
        return factorMap;
    }

    /**
     * Keeps beans whose status is non-zero, in their original order, in a new list; the input list
     * is not changed.
     */
    public List<StockCompareBean> getStockMetersReminder(List<StockCompareBean> beans){
        List<StockCompareBean> list = new ArrayList<>();
        for (StockCompareBean bean : beans) {
            if(bean.getCompareStatus() == 0){
                continue;
            }
            list.add(bean);
        }
        return list;
    }
    public List<StockCompareBean> getAllStockMetersReminder(){
       // Default form that also includes shelves with no factor entry.
       return getAllStockMetersReminder(false);
    }

    /**
     * 获得所有全部陈列 与库存分析对比，没有展商的均无此库存
     */
    public List<StockCompareBean> getAllStockMetersReminder(boolean isInventoryComparison) {
        // The factor map is needed only when isInventoryComparison is set, to skip shelves that
        // have no factor entry.
        Map<String, ConversionFactorRespBean.FactorBean> factorMap = getMeterMap();
        List<DisplayCategoryBean> tempList = new ArrayList<>();
        //有分析的展商信息
        Map<String,DisplayCategoryBean> displayMap=new HashMap<>();
            // A null or empty shelf list gives an empty result. Keying by display code keeps each
            // category once even if several shelves show it, and the last shelf's bean wins.
            if(!ListUtils.isEmptyList(shelfInfoBeans)){
                for (ShelfInfoBean bean : shelfInfoBeans) {
                    if(isInventoryComparison){
                        ConversionFactorRespBean.FactorBean factorBean = factorMap.get(bean.getShelfCode());
                        if(factorBean == null){
                            continue;
                        }
                    }
                    List<DisplayCategoryBean> displayCategoryBeans = bean.getDisplayDetailList();
                    if(!ListUtils.isEmptyList(displayCategoryBeans)){
                        for (DisplayCategoryBean displayBean : displayCategoryBeans) {
                            displayMap.put(displayBean.getDisplayCode(),displayBean);
                        }
                    }
                }
                // HashMap values come out in no defined order; the sort below sets the final
                // order.
                tempList.addAll(displayMap.values());
            }
        List<StockCompareBean> stockCompareBeans = displayCategoriesConvertStockCompareBean(tempList);
        Collections.sort(stockCompareBeans, getStockCompareBeanComparator(isInventoryComparison));
        return stockCompareBeans;
    }

    /**
     * 通过陈列与库存分析对比结果，判断当前中岛货架是否过大过小
     */
    public void showShelfTooBigOrSmall(List<StockCompareBean> stockCompareBeans) {
        // With no comparisons, or with the flag off, every shelf's status is reset to 0 instead of
        // keeping an older value.
        if(ListUtils.isEmptyList(stockCompareBeans) || !this.isShowShelfTooBigOrSmall){
            for (ShelfInfoBean bean : shelfInfoBeans) {
                bean.setCompareStatus(0);
            }
            return;
        }
        // For each shelf, the statuses of the categories it displays are combined: only 1s give 1,
        // only 2s give 2, both give 3, and none give 0. Example: categories with statuses 1, 0 and
        // 2 give 3.
        for (ShelfInfoBean bean : shelfInfoBeans) {
            //判读货架是否过大过小 0 无 1大 2小 3都有
            int isShelfSize = 0;
            Map<String, DisplayCategoryBean> displayDetailMap = bean.getDisplayDetailMap();
            for (StockCompareBean stockCompareBean : stockCompareBeans) {
                // Reads the displayCode field directly rather than through its getter.
                DisplayCategoryBean categoryBean = displayDetailMap.get(stockCompareBean.displayCode);
                if(categoryBean != null){
                    //大
                    if(stockCompareBean.getCompareStatus()== 1){
                        if(isShelfSize == 0||isShelfSize == 1){
                            isShelfSize = 1;
                        }else{
                            isShelfSize = 3;
                        }
                    }else if(stockCompareBean.getCompareStatus()== 2){
                        //小
                        if(isShelfSize == 0||isShelfSize == 2){
                            isShelfSize = 2;
                        }else{
                            isShelfSize = 3;
                        }
                    }
                }
            }
            bean.setCompareStatus(isShelfSize);
        }
    }



    /**
     * Sorts by compare status, highest first. Ties are broken by display code parsed as an
     * integer, highest first, when isInventoryComparison is set; otherwise by the absolute gap
     * between submitted and stock meters, largest first. Example: statuses 2, 0, 1 sort as 2, 1,
     * 0, and two status-1 beans with gaps 0.3 and 1.1 put 1.1 first.
     */
    private Comparator<StockCompareBean> getStockCompareBeanComparator(final boolean isInventoryComparison) {
        return new Comparator<StockCompareBean>() {
            @Override
            public int compare(StockCompareBean o1, StockCompareBean o2) {
                if(o2.getCompareStatus()<o1.getCompareStatus()){
                    return -1;
                }else if(o2.getCompareStatus()==o1.getCompareStatus()){
                    if(isInventoryComparison){
                        // Integer.valueOf throws NumberFormatException if a display code is not
                        // numeric.
                        Integer one = Integer.valueOf(o1.getDisplayCode());
                        Integer two = Integer.valueOf(o2.getDisplayCode());
                        return two - one;
                    }else{
                        Double oneSubmit = Double.parseDouble(o1.getSubmitMeter());
                        Double oneStock = Double.parseDouble(o1.getStockMeter());
                        Double oneSpread = Math.abs(oneSubmit - oneStock);
                        Double twoSubmit = Double.parseDouble(o2.getSubmitMeter());
                        Double twoStock = Double.parseDouble(o2.getStockMeter());
                        Double twoSpread = Math.abs(twoSubmit - twoStock);
                        return twoSpread.compareTo(oneSpread);
                    }
                }else{
                    return 1;
                }
            }
        };
    }


    /**
     * Rounds to two decimals, half up; for example 0.125, which is exact in binary, becomes 0.13.
     */
    public static double toDouble2(double sum) {
        BigDecimal b = new BigDecimal(sum);
        // new BigDecimal(double) uses the exact binary value, so 1.005
        // (stored just below 1.005) rounds to 1.0.
        return  b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
