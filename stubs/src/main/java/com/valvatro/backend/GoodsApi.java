// Stand-in for the app's server (see Backend): goods query by barcode with per-store and regional figures, the store
// tree and store search, and the subclass (small category) feedback of the stores.
package com.valvatro.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.valvatro.backend.Store.arr;
import static com.valvatro.backend.Store.d;
import static com.valvatro.backend.Store.i;
import static com.valvatro.backend.Store.s;

class GoodsApi {

    // regional metrics: RegionalDataBean name -> figure index in figures()
    private static final String[] METRICS = {"totalInvent", "availInvent", "inTranInvent", "directInvent", "turnOverDays", "saleQty30d", "saleAmt30d"};

    static void register(Map<String, Backend.Handler> routes, Store s) {
        routes.put("POST goodsQuery/scanBar", r -> {
            JsonObject g = goods(s, r.str("barCode")), store = store(s, r.user, r.str("storeCode"));
            double[] f = figures(g, s(store, "storeCode"));
            JsonObject out = new JsonObject();
            for (String k : new String[]{"goodsCode", "goodsName", "barCode", "displayCode", "scCode", "scName", "retailPrice",
                    "groupPriceAmount", "groupPriceQuantity", "childBrandCode", "childBrandName", "lifecycle"}) out.add(k, g.get(k));
            out.addProperty("displayName", s(s.find("displayCategories", "displayCode", s(g, "displayCode")), "displayName"));
            out.addProperty("picUrl", "{base}/wow/files/pic/" + s(g, "goodsCode") + ".png");
            out.add("storeCode", store.get("storeCode"));
            out.add("storeName", store.get("storeName"));
            String[] names = {"totalInvent", "availableInvent", "inTransitInvent", "directPurchaseInvent", "turnoverDays", "saleQty30d", "saleAmt30d"};
            for (int k = 0; k < names.length; k++) out.addProperty(names[k], text(f[k]));
            out.addProperty("stockSaleRate", f[5] > 0 ? String.format("%.2f", f[0] / f[5]) : "-");
            out.addProperty("warehouseInvent", text(d(g, "warehouse")));
            JsonObject stock = arrObj(g, s(store, "storeCode"));
            for (String k : new String[]{"lastTP", "lastZP", "lastSH", "lastFH"}) if (stock.has(k)) out.add(k, stock.get(k));
            return out;
        });
        routes.put("POST goodsQuery/areaInfo", r -> {
            JsonObject g = goods(s, r.str("goodsCode")), store = store(s, r.user, r.str("storeCode"));
            JsonObject out = new JsonObject();
            List<JsonObject> region = region(s, store);
            double[] sum = new double[METRICS.length];
            for (int k = 0; k < METRICS.length; k++) {
                JsonArray values = new JsonArray();
                for (JsonObject st : region) {
                    double v = figures(g, s(st, "storeCode"))[k];
                    sum[k] += v;
                    JsonObject value = new JsonObject();
                    value.add("storeCode", st.get("storeCode"));
                    value.add("storeName", st.get("storeName"));
                    value.addProperty("valNum", v);
                    value.addProperty("val", text(v));
                    values.add(value);
                }
                out.add(METRICS[k], values);
            }
            sum[4] = sum[5] > 0 ? Math.round(sum[0] * 30 / sum[5]) : 0; // regional turnover from regional totals
            for (int k = 0; k < METRICS.length; k++) {
                out.addProperty(METRICS[k] + "Total", text(sum[k]));
                if (k == 6) out.addProperty(METRICS[k] + "TotalNum", sum[k]);
                else out.addProperty(METRICS[k] + "TotalNum", (int) sum[k]);
            }
            return out;
        });
        routes.put("POST goodsQuery/getGoodsInfo", r -> {
            // the app sends no store when none was picked: a shop manager's is the store he works in
            String code = r.str("storeCode") == null && Store.isShopManager(r.user) ? s.selectedStore(r.user) : r.str("storeCode");
            JsonObject g = goods(s, r.str("barCode")), store = store(s, r.user, code);
            double[] own = figures(g, s(store, "storeCode")), total = new double[3];
            JsonArray rows = new JsonArray();
            int rank = 1;
            for (JsonObject st : region(s, store)) {
                double[] f = figures(g, s(st, "storeCode"));
                if (f[5] > own[5]) rank++;
                JsonObject row = new JsonObject();
                row.add("storeCode", st.get("storeCode"));
                row.add("storeName", st.get("storeName"));
                row.addProperty("storeAvailableCnt", (int) f[1]);
                row.addProperty("storeOnbilCnt", (int) f[2]);
                row.addProperty("storeStockQty", (int) f[0]);
                rows.add(row);
                total[0] += f[1];
                total[1] += f[2];
                total[2] += f[0];
            }
            JsonObject out = new JsonObject();
            out.add("skuCode", g.get("goodsCode"));
            out.add("skuName", g.get("goodsName"));
            out.add("barCode", g.get("barCode"));
            out.add("smallCategoryName", g.get("scName"));
            out.addProperty("displayName", s(s.find("displayCategories", "displayCode", s(g, "displayCode")), "displayName"));
            out.addProperty("imgUrl", "{base}/wow/files/pic/" + s(g, "goodsCode") + ".png");
            out.add("storeCode", store.get("storeCode"));
            out.add("storeName", store.get("storeName"));
            out.addProperty("currencyCode", "CNY");
            out.add("combAmt", g.get("groupPriceAmount"));
            out.add("combQty", g.get("groupPriceQuantity"));
            out.addProperty("storeAvailableCnt", (int) own[1]);
            out.addProperty("storeOnbilCnt", (int) own[2]);
            out.addProperty("storeStockQty", (int) own[0]);
            out.addProperty("storeAvailableCntTotal", (int) total[0]);
            out.addProperty("storeOnbilCntTotal", (int) total[1]);
            out.addProperty("storeStockQtyTotal", (int) total[2]);
            out.addProperty("warehouseStockQty", i(g, "warehouse", 0));
            out.addProperty("salesQty", (int) own[5]);
            out.addProperty("rank", rank);
            out.add("goodsInvDTOList", rows);
            return out;
        });
        // country -> area -> store, over the caller's stores
        routes.put("GET goodsQuery/getStoreList", r -> {
            Map<String, JsonObject> countries = new LinkedHashMap<>(), areas = new LinkedHashMap<>();
            JsonArray tree = new JsonArray();
            for (String code : s.storeCodes(r.user)) {
                JsonObject st = s.store(code);
                String country = s(st, "country"), area = country + "/" + s(st, "firstArea");
                if (!countries.containsKey(country)) tree.add(countries.computeIfAbsent(country, c -> node("1", c, null, c)));
                if (!areas.containsKey(area)) {
                    countries.get(country).getAsJsonArray("children").add(areas.computeIfAbsent(area, a -> node("2", a, country, s(st, "firstArea"))));
                }
                JsonObject leaf = node("3", code, area, null);
                leaf.add("storeCode", st.get("storeCode"));
                leaf.add("storeName", st.get("storeName"));
                areas.get(area).getAsJsonArray("children").add(leaf);
                for (JsonObject n : new JsonObject[]{countries.get(country), areas.get(area)}) {
                    n.addProperty("storeSize", i(n, "storeSize", 0) + 1);
                }
            }
            return tree;
        });
        routes.put("POST goodsQuery/getStoreListByParam", r -> stores(s, r.user, r.str("storeCodeOrName")));

        // ---- subclass feedback
        routes.put("GET scFeedback/getAllCategory", r -> {
            Map<String, JsonObject> big = new LinkedHashMap<>();
            for (JsonElement e : s.list("displayCategories")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject b = big.computeIfAbsent(s(c, "bigCategoryName"), name -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("bigCategoryName", name);
                    o.add("displayCategoryList", new JsonArray());
                    return o;
                });
                JsonObject dc = new JsonObject();
                for (String k : new String[]{"displayCode", "displayName", "bigCategoryCode", "smallCategoryList"}) dc.add(k, c.get(k));
                b.getAsJsonArray("displayCategoryList").add(dc);
            }
            JsonArray out = new JsonArray();
            big.values().forEach(out::add);
            return out;
        });
        routes.put("POST scFeedback/getList", r -> {
            // a shop manager's list is the selected store's; a store picked in the search may be any of the caller's
            String only = r.str("storeCode");
            List<String> scope = Store.isShopManager(r.user) && only == null ? java.util.Collections.singletonList(s.selectedStore(r.user)) : s.storeCodes(r.user);
            List<JsonObject> hits = new ArrayList<>();
            for (JsonElement e : s.list("scFeedbacks")) {
                JsonObject f = e.getAsJsonObject();
                if (scope.contains(s(f, "storeCode")) && (only == null || only.equals(s(f, "storeCode")))) hits.add(f);
            }
            hits.sort((a, b) -> s(b, "actionDate").compareTo(s(a, "actionDate")));
            int size = Math.max(1, r.num("pageSize", 15)), from = (Math.max(1, r.num("pageNum", 1)) - 1) * size;
            JsonArray rows = new JsonArray();
            for (JsonObject f : hits.subList(Math.min(from, hits.size()), Math.min(from + size, hits.size()))) {
                JsonObject row = new JsonObject();
                JsonObject st = s.store(s(f, "storeCode"));
                for (String k : new String[]{"scFeedbackId", "actionDate", "dateTitle", "storeCode"}) row.add(k, f.get(k));
                row.addProperty("title", s(f, "dateTitle") + "细类需求反馈");
                row.add("storeName", st.get("storeName"));
                row.addProperty("storeTitle", s(st, "storeCode") + s(st, "storeName"));
                row.addProperty("editStatus", editStatus(f));
                rows.add(row);
            }
            JsonObject out = new JsonObject();
            out.add("data", rows);
            return out;
        });
        routes.put("GET scFeedback/editDetail", r -> {
            JsonObject f = feedback(s, r.user, r.q("scFeedbackId"));
            JsonObject out = s.seed.getAsJsonObject("scFeedbackLimits").deepCopy();
            out.addProperty("title", s(f, "dateTitle") + "细类需求反馈");
            for (String k : LISTS) out.add(k, arr(f, k));
            return out;
        });
        routes.put("POST scFeedback/saveAndUpdate", r -> {
            JsonObject f = feedback(s, r.user, r.str("scFeedbackId"));
            int status = editStatus(f);
            if (status != 0 && status != 2) throw new Backend.Fail(status == 1 ? "反馈已过期" : "已提报，不可修改");
            JsonObject limits = s.seed.getAsJsonObject("scFeedbackLimits");
            List<String> codes = new ArrayList<>();
            for (int k = 0; k < LISTS.length; k++) {
                JsonArray list = arr(r.body(), LISTS[k]);
                if (list.size() > i(limits, LIMITS[k], 0)) throw new Backend.Fail("所选细类超过上限");
                for (JsonElement e : list) {
                    String code = s(e.getAsJsonObject(), "smallCategoryCode");
                    if (codes.contains(code)) throw new Backend.Fail("同一细类不能重复选择");
                    codes.add(code);
                }
            }
            boolean commit = r.num("isCommit", 0) == 1;
            if (commit && arr(r.body(), LISTS[0]).size() != i(limits, LIMITS[0], 0)) {
                throw new Backend.Fail("请选择" + i(limits, LIMITS[0], 0) + "个所需要的细类");
            }
            for (String k : LISTS) f.add(k, arr(r.body(), k));
            f.addProperty("editStatus", commit ? 3 : 2);
            return null;
        });
        routes.put("POST scFeedback/feedbackList", r -> {
            JsonObject f = feedback(s, r.user, r.str("scFeedbackId"));
            JsonArray out = new JsonArray();
            for (int k = 0; k < LISTS.length; k++) {
                if ((r.num("type", 1) == 1) != (k == 0)) continue;
                for (JsonElement e : arr(f, LISTS[k])) {
                    JsonObject row = new JsonObject();
                    row.add("smallCategoryName", e.getAsJsonObject().get("smallCategoryName"));
                    row.addProperty("feedback", s(f.getAsJsonObject("feedback"), s(e.getAsJsonObject(), "smallCategoryCode")));
                    out.add(row);
                }
            }
            return out;
        });
    }

    private static final String[] LISTS = {"scNeedList", "scUnNeedList", "scUnNeedFutureList"};
    private static final String[] LIMITS = {"needMaxCount", "unNeedMaxCount", "unNeedFutureMaxCount"};

    /** 0 未提报, 1 已过期 (not committed by its end date), 2 已保存, 3 已提报, 4 已反馈 */
    private static int editStatus(JsonObject f) {
        int status = i(f, "editStatus", 0);
        return (status == 0 || status == 2) && Store.now().substring(0, 10).compareTo(s(f, "endDate")) > 0 ? 1 : status;
    }

    private static JsonObject feedback(Store s, JsonObject user, String id) {
        JsonObject f = s.find("scFeedbacks", "scFeedbackId", id);
        if (f == null || !s.storeCodes(user).contains(s(f, "storeCode"))) throw new Backend.Fail("反馈不存在");
        return f;
    }

    /** Stores of the caller whose code or name contains the key (any case). */
    static JsonArray stores(Store s, JsonObject user, String key) {
        JsonArray out = new JsonArray();
        for (String code : s.storeCodes(user)) {
            JsonObject st = s.store(code);
            String k = key == null ? "" : key.toLowerCase();
            if ((code + s(st, "storeName")).toLowerCase().contains(k)) {
                JsonObject row = new JsonObject();
                row.addProperty("storeCode", code);
                row.add("storeName", st.get("storeName"));
                out.add(row);
            }
        }
        return out;
    }

    private static JsonObject node(String level, String id, String parentId, String name) {
        JsonObject n = new JsonObject();
        n.addProperty("id", id);
        n.addProperty("parentId", parentId);
        n.addProperty("level", level);
        n.addProperty("name", name);
        n.add("children", new JsonArray());
        return n;
    }

    private static JsonObject goods(Store s, String code) {
        for (JsonElement e : s.list("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (code != null && (code.equals(s(g, "barCode")) || code.equals(s(g, "goodsCode")))) return g;
        }
        throw new Backend.Fail("未查询到该商品信息");
    }

    private static JsonObject store(Store s, JsonObject user, String code) {
        if (code == null || !s.storeCodes(user).contains(code)) throw new Backend.Fail("请选择有权限的门店");
        return s.store(code);
    }

    /** The stores of the same area as the given one. */
    private static List<JsonObject> region(Store s, JsonObject store) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("stores")) {
            if (s(e.getAsJsonObject(), "firstArea").equals(s(store, "firstArea"))) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static JsonObject arrObj(JsonObject g, String storeCode) {
        JsonObject stock = g.getAsJsonObject("stock");
        return stock != null && stock.has(storeCode) ? stock.getAsJsonObject(storeCode) : new JsonObject();
    }

    /** One goods' figures in one store: total, available, in transit, direct, turnover days, 30-day qty and amount. */
    static double[] figures(JsonObject g, String storeCode) {
        JsonObject st = arrObj(g, storeCode);
        double avail = d(st, "avail"), transit = d(st, "transit"), direct = d(st, "direct"), total = avail + transit + direct;
        double qty = d(st, "qty30");
        return new double[]{total, avail, transit, direct, qty > 0 ? Math.round(total * 30 / qty) : 0, qty, d(st, "amt30")};
    }

    private static String text(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.format("%.2f", v);
    }
}
