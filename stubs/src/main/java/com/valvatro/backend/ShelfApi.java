// Stand-in for the app's server (see Backend): shelf displays (store floor plans) with their approval flow, the shelf and
// display-category catalogue, display standards, calibration, stock figures and picture upload.
// Approval status: 0 draft, 1 submitted (area manager's turn), 2 rejected by the area, 3 passed by the area (operation
// specialist's turn), 4 rejected by the specialist, 5 finished, 6 withdrawn by the shop manager.
package com.valvatro.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.valvatro.backend.Store.arr;
import static com.valvatro.backend.Store.contains;
import static com.valvatro.backend.Store.d;
import static com.valvatro.backend.Store.i;
import static com.valvatro.backend.Store.s;

class ShelfApi {

    static void register(Map<String, Backend.Handler> routes, Store s) {
        routes.put("POST shelfDisplay/toDoList", r -> page(visible(s, r.user, true), r));
        routes.put("POST shelfDisplay/allList", r -> page(visible(s, r.user, false), r));
        routes.put("GET shelfDisplay/detail", r -> detail(s, display(s, r.user, r.q("shelfDisplayId"))));
        routes.put("GET shelfDisplay/getListByStoreCode", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject d : visible(s, r.user, false)) if (s(d, "storeCode").equals(r.q("storeCode"))) out.add(summary(d));
            return out;
        });
        routes.put("POST shelfDisplay/getStoreListByParam", r -> GoodsApi.stores(s, r.user, r.str("storeCodeOrName")));
        routes.put("GET shelfDisplay/hasFinished", r -> new JsonPrimitive(finished(s, s.selectedStore(r.user), null) != null));

        // type 1 blank, 2 copy of a finished plan (the given one or the store's latest), 3 its shelves without display
        // categories and pictures, 4 the given process itself
        routes.put("GET shelfDisplay/newShelfDisplay", r -> {
            String id = r.q("shelfDisplayId"), type = String.valueOf(r.q("type"));
            if (type.equals("4")) return detail(s, display(s, r.user, id));
            JsonObject base = id == null || id.isEmpty() ? finished(s, s.selectedStore(r.user), null) : display(s, r.user, id);
            if (type.equals("1") || base == null) {
                JsonObject store = s.store(s.selectedStore(r.user)), blank = new JsonObject();
                for (String k : new String[]{"storeCode", "storeName", "maxFloor", "spaceBoxNum", "sideShelfHeight"}) blank.add(k, store.get(k));
                blank.add("shelfDetailList", new JsonArray());
                return detail(s, blank);
            }
            return detail(s, copy(base, type.equals("3")));
        });
        routes.put("POST shelfDisplay/create", r -> save(s, r, null));
        routes.put("POST shelfDisplay/update", r -> save(s, r, display(s, r.user, r.str("shelfDisplayId"))));
        routes.put("GET shelfDisplay/copy", r -> {
            JsonObject d = copy(display(s, r.user, r.q("shelfDisplayId")), false);
            d.addProperty("shelfDisplayId", s.newId("SD"));
            d.addProperty("title", title(s(d, "storeName")));
            d.addProperty("actionDate", Store.now());
            d.add("approvalLogList", new JsonArray());
            s.list("shelfDisplays").add(d);
            return d.get("shelfDisplayId");
        });
        routes.put("GET shelfDisplay/deleteShelfInfo", r -> {
            JsonObject d = display(s, r.user, r.q("shelfDisplayId"));
            if (!Store.isShopManager(r.user) || !editable(d)) throw new Backend.Fail("当前流程不可删除");
            s.list("shelfDisplays").remove(d);
            return null;
        });

        // approval: the area manager decides on 1, the operation specialist on 3; the shop manager withdraws 1 or 3
        routes.put("POST approval/pass", r -> decide(s, r, true));
        routes.put("POST approval/unPass", r -> decide(s, r, false));
        routes.put("GET approval/recallShelf", r -> {
            JsonObject d = display(s, r.user, r.q("shelfDisplayId"));
            int status = i(d, "approvalStatus", 0);
            if (!Store.isShopManager(r.user) || (status != 1 && status != 3)) throw new Backend.Fail("当前流程不可撤回");
            d.addProperty("approvalStatus", 6);
            log(s, d, r.user, "撤回流程", "");
            return null;
        });
        routes.put("GET calibration/detail", r -> {
            JsonObject d = finished(s, s.selectedStore(r.user), null);
            if (d != null) return detail(s, d);
            JsonObject out = new JsonObject();
            out.add("store", s.store(s.selectedStore(r.user)));
            return out;
        });

        // catalogue
        routes.put("GET shelfDisplay/shelfList", r -> s.list("shelves"));
        routes.put("GET shelfDisplay/displayList", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("displayCategories")) {
                if (contains(arr(e.getAsJsonObject(), "shelfCodes"), String.valueOf(r.q("shelfCode")))) {
                    JsonObject c = e.getAsJsonObject().deepCopy();
                    c.remove("shelfCodes");
                    out.add(c);
                }
            }
            return out;
        });
        // a standard code is (child brand code or display code) + shelf code
        routes.put("POST shelfDisplay/getDisplayStandardListByDTO", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement code : arr(r.body(), "standardCodeList")) {
                JsonObject std = standard(s, code.getAsString());
                if (std != null) out.add(std);
            }
            return out;
        });
        routes.put("GET shelfDisplay/conversionFactor", r -> {
            String ds = Store.now().substring(0, 10), store = s.selectedStore(r.user);
            JsonArray factors = new JsonArray(), meters = new JsonArray();
            for (JsonElement e : s.list("shelves")) {
                JsonObject shelf = e.getAsJsonObject(), f = new JsonObject();
                f.addProperty("ds", ds);
                f.add("shelf_code", shelf.get("shelfCode"));
                f.add("shelf_name", shelf.get("shelfName"));
                f.addProperty("exchange_zd", s(shelf, "length"));
                factors.add(f);
            }
            for (JsonElement e : s.list("displayCategories")) {
                JsonObject c = e.getAsJsonObject(), m = new JsonObject();
                double[] stock = categoryStock(s, store, s(c, "displayCode"));
                m.addProperty("ds", ds);
                m.addProperty("store_code", store);
                m.add("display_code", c.get("displayCode"));
                m.add("display_name", c.get("displayName"));
                m.addProperty("display_cate_stock_qty", String.valueOf((long) stock[0]));
                m.addProperty("display_cate_stock_meters_zd", String.format("%.2f", stock[0] / d(s.seed, "itemsPerMeter")));
                m.addProperty("turnDays", String.valueOf(stock[2] > 0 ? Math.round(stock[0] * 30 / stock[2]) : 0));
                meters.add(m);
            }
            JsonObject out = new JsonObject();
            out.add("factorList", factors);
            out.add("meterList", meters);
            return out;
        });
        // multipart "file": kept in memory and served back under files/up/
        routes.put("POST shelfDisplay/uploadPic", r -> {
            String[] file = r.part("file");
            if (file == null || file[1].isEmpty()) throw new Backend.Fail("上传文件为空");
            String ext = file[0].contains(".") ? file[0].substring(file[0].lastIndexOf('.')).toLowerCase().replaceAll("[^.a-z0-9]", "") : ".png";
            String name = "up/" + s.newId("P") + ext;
            s.uploads.put(name, file[1].getBytes(StandardCharsets.ISO_8859_1));
            JsonObject out = new JsonObject();
            out.addProperty("picUrl", "/wow/files/" + name);
            out.addProperty("fullPath", "{base}/wow/files/" + name);
            out.addProperty("displayPicUrl", "{base}/wow/files/" + name);
            return out;
        });
    }

    /** Processes the user sees, newest first: a shop manager those of the selected store, other roles the submitted
     * ones of their stores; todo keeps those waiting for this user's action. */
    static List<JsonObject> visible(Store s, JsonObject user, boolean todo) {
        int role = Store.role(user);
        boolean shop = role == Store.SHOP_MANAGER;
        List<String> scope = shop ? Collections.singletonList(s.selectedStore(user)) : s.storeCodes(user);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("shelfDisplays")) {
            JsonObject d = e.getAsJsonObject();
            int st = i(d, "approvalStatus", 0);
            boolean mine = shop ? editable(d) : st == 1 && (role == Store.AREA_MANAGER || role == Store.BIG_AREA_MANAGER)
                    || st == 3 && role == Store.OPERATION_SPECIALIST;
            if (scope.contains(s(d, "storeCode")) && (shop || st != 0) && (!todo || mine)) out.add(d);
        }
        out.sort((a, b) -> s(b, "actionDate").compareTo(s(a, "actionDate")));
        return out;
    }

    private static JsonObject page(List<JsonObject> all, Backend.Req r) {
        int size = Math.max(1, r.num("pageSize", 15)), from = (Math.max(1, r.num("pageNum", 1)) - 1) * size;
        JsonArray list = new JsonArray();
        for (JsonObject d : all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()))) list.add(summary(d));
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("isLastPage", from + size >= all.size());
        return out;
    }

    private static JsonObject summary(JsonObject d) {
        JsonObject row = d.deepCopy();
        for (String k : new String[]{"shelfDetailList", "stockCompareList", "approvalLogList", "flatPicUrlList"}) row.remove(k);
        return row;
    }

    private static boolean editable(JsonObject d) {
        int st = i(d, "approvalStatus", 0);
        return st == 0 || st == 2 || st == 4 || st == 6;
    }

    private static JsonObject display(Store s, JsonObject user, String id) {
        JsonObject d = s.find("shelfDisplays", "shelfDisplayId", id);
        if (d == null || !s.storeCodes(user).contains(s(d, "storeCode"))) throw new Backend.Fail("流程不存在");
        return d;
    }

    /** The store's newest finished process other than the one excluded, or null. */
    private static JsonObject finished(Store s, String storeCode, String excludeId) {
        JsonObject best = null;
        for (JsonElement e : s.list("shelfDisplays")) {
            JsonObject d = e.getAsJsonObject();
            if (i(d, "approvalStatus", 0) == 5 && s(d, "storeCode").equals(storeCode) && !s(d, "shelfDisplayId").equals(excludeId)
                    && (best == null || s(d, "actionDate").compareTo(s(best, "actionDate")) > 0)) best = d;
        }
        return best;
    }

    /** A new draft laid out like the base; bare keeps the shelves without their display categories and pictures. */
    private static JsonObject copy(JsonObject base, boolean bare) {
        JsonObject d = base.deepCopy();
        for (String k : new String[]{"shelfDisplayId", "approvalLogList", "calibrationDate", "flatPicUrlList", "title"}) d.remove(k);
        d.addProperty("approvalStatus", 0);
        d.add("parentId", base.get("shelfDisplayId"));
        d.addProperty("isCopy", 1);
        if (bare) {
            for (JsonElement e : arr(d, "shelfDetailList")) {
                for (String k : new String[]{"displayDetailList", "displayPicUrlList", "picUrl", "displayPicUrl"}) e.getAsJsonObject().remove(k);
            }
        }
        return d;
    }

    private static JsonElement save(Store s, Backend.Req r, JsonObject old) {
        if (!Store.isShopManager(r.user)) throw new Backend.Fail("仅店长可编辑货架陈列");
        if (old != null && !editable(old)) throw new Backend.Fail("当前流程不可编辑");
        JsonObject d = r.body().deepCopy();
        boolean submit = i(d, "actionType", 0) == 1;
        if (submit && arr(d, "shelfDetailList").size() == 0) throw new Backend.Fail("请设置货架陈列");
        String code = old != null ? s(old, "storeCode") : s.storeCodes(r.user).contains(s(d, "storeCode")) ? s(d, "storeCode") : s.selectedStore(r.user);
        JsonObject store = s.store(code);
        String id = old != null ? s(old, "shelfDisplayId") : s.newId("SD");
        d.addProperty("shelfDisplayId", id);
        d.addProperty("storeCode", code);
        d.add("storeName", store.get("storeName"));
        d.addProperty("title", old != null ? s(old, "title") : title(s(store, "storeName")));
        d.addProperty("actionDate", Store.now());
        d.addProperty("approvalStatus", submit ? 1 : old == null ? 0 : i(old, "approvalStatus", 0));
        d.add("approvalLogList", old == null ? new JsonArray() : arr(old, "approvalLogList"));
        for (JsonElement e : arr(d, "shelfDetailList")) {
            JsonObject shelf = e.getAsJsonObject();
            shelf.remove("calibrationList");
            if (s(shelf, "shelfDetailListId") == null || s(shelf, "shelfDetailListId").isEmpty()) shelf.addProperty("shelfDetailListId", s.newId("SDL"));
        }
        if (submit) log(s, d, r.user, "提交审批", "");
        JsonArray all = s.list("shelfDisplays");
        if (old != null) all.set(indexOf(all, old), d);
        else all.add(d);
        return new JsonPrimitive(id);
    }

    private static JsonElement decide(Store s, Backend.Req r, boolean pass) {
        JsonObject d = display(s, r.user, r.str("shelfDisplayId"));
        int role = Store.role(r.user), st = i(d, "approvalStatus", 0);
        boolean areaTurn = st == 1 && (role == Store.AREA_MANAGER || role == Store.BIG_AREA_MANAGER);
        if (!areaTurn && !(st == 3 && role == Store.OPERATION_SPECIALIST)) throw new Backend.Fail("当前流程不在您的审批环节");
        String comment = r.str("comment");
        if (!pass && (comment == null || comment.trim().isEmpty())) throw new Backend.Fail("请输入不通过原因");
        d.addProperty("approvalStatus", pass ? (areaTurn ? 3 : 5) : (areaTurn ? 2 : 4));
        if (pass && !areaTurn) d.addProperty("calibrationDate", Store.now());
        log(s, d, r.user, pass ? "审批通过" : "审批不通过", comment == null ? "" : comment);
        return null;
    }

    private static void log(Store s, JsonObject d, JsonObject user, String message, String comment) {
        JsonObject entry = new JsonObject();
        entry.addProperty("message", message);
        entry.addProperty("comment", comment);
        entry.addProperty("handleDate", Store.now());
        entry.addProperty("receiveBy", Store.isShopManager(user) ? s(d, "storeName") : s(user, "name"));
        if (!d.has("approvalLogList")) d.add("approvalLogList", new JsonArray());
        d.getAsJsonArray("approvalLogList").add(entry);
    }

    private static String title(String storeName) {
        return storeName + " " + Store.now().substring(0, 10) + " 货架陈列";
    }

    private static int indexOf(JsonArray a, JsonObject o) {
        for (int k = 0; k < a.size(); k++) if (a.get(k) == o) return k;
        return -1;
    }

    /** ShelfApprovalDetailBean of a process: the process with its calibration, store, log, statistics against its
     * source (the plan it was copied from, else the store's latest finished one) and stock comparison. */
    private static JsonObject detail(Store s, JsonObject d) {
        JsonObject source = d.has("parentId") && !d.get("parentId").isJsonNull() ? s.find("shelfDisplays", "shelfDisplayId", s(d, "parentId"))
                : finished(s, s(d, "storeCode"), String.valueOf(s(d, "shelfDisplayId")));
        JsonObject out = new JsonObject();
        out.add("shelfDisplay", calibrated(s, d));
        out.add("store", s.store(s(d, "storeCode")));
        out.add("approvalLogList", arr(d, "approvalLogList"));
        out.add("sourceShelfDisplay", source == null ? null : calibrated(s, source));
        Map<String, JsonObject> now = statistics(d), before = source == null ? new LinkedHashMap<>() : statistics(source);
        JsonArray stats = new JsonArray();
        for (JsonObject row : now.values()) {
            JsonObject old = before.remove(s(row, "key"));
            row.addProperty("updateProportion", round(d(row, "proportion") - d(old, "proportion")));
            stats.add(row);
        }
        for (JsonObject gone : before.values()) {
            gone.addProperty("updateProportion", -d(gone, "proportion"));
            gone.addProperty("proportion", 0);
            stats.add(gone);
        }
        out.add("statisticsList", stats);
        out.add("stockCompareList", stockCompare(s, d));
        return out;
    }

    /** StatisticalBean rows keyed "ipCode,shelfCode,displayCode", proportions of equal keys added up. */
    private static Map<String, JsonObject> statistics(JsonObject d) {
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonElement e : arr(d, "shelfDetailList")) {
            JsonObject shelf = e.getAsJsonObject();
            for (JsonElement c : arr(shelf, "displayDetailList")) {
                JsonObject dc = c.getAsJsonObject();
                String key = (s(shelf, "ipCode") == null ? "" : s(shelf, "ipCode")) + "," + s(shelf, "shelfCode") + "," + s(dc, "displayCode");
                JsonObject row = rows.computeIfAbsent(key, k -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("key", k);
                    for (String f : new String[]{"shelfName", "shelfCode"}) o.add(f, shelf.get(f));
                    for (String f : new String[]{"displayCode", "displayName", "childBrandCode"}) o.add(f, dc.get(f));
                    o.add("picUrlList", new JsonArray());
                    return o;
                });
                row.addProperty("proportion", round(d(row, "proportion") + d(dc, "proportion")));
                row.getAsJsonArray("picUrlList").addAll(arr(shelf, "displayPicUrlList"));
            }
        }
        return rows;
    }

    /** Copy of the process whose shelves carry their CalibrationBean rows: per display category the SKUs stocked, the
     * store's stock, and the share of it this shelf holds by its proportion of the category. */
    private static JsonObject calibrated(Store s, JsonObject d) {
        JsonObject out = d.deepCopy();
        out.remove("approvalLogList");
        Map<String, Double> totals = meters(d);
        for (JsonElement e : arr(out, "shelfDetailList")) {
            JsonObject shelf = e.getAsJsonObject();
            JsonArray list = new JsonArray();
            for (JsonElement c : arr(shelf, "displayDetailList")) {
                JsonObject dc = c.getAsJsonObject(), cal = new JsonObject();
                double[] stock = categoryStock(s, s(d, "storeCode"), s(dc, "displayCode"));
                double total = totals.getOrDefault(s(dc, "displayCode"), 0.0);
                cal.add("displayCode", dc.get("displayCode"));
                cal.add("displayName", dc.get("displayName"));
                cal.addProperty("sku", stock[1]);
                cal.addProperty("quantity", total > 0 ? Math.round(stock[0] * d(dc, "proportion") / total) : 0);
                cal.addProperty("inventory", String.valueOf((long) stock[0]));
                list.add(cal);
            }
            shelf.add("calibrationList", list);
            shelf.add("calibrationDate", d.get("calibrationDate"));
        }
        return out;
    }

    /** StockCompareBean rows: meters given to each display category against the meters its stock needs. */
    private static JsonArray stockCompare(Store s, JsonObject d) {
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Double> given : meters(d).entrySet()) {
            double[] stock = categoryStock(s, s(d, "storeCode"), given.getKey());
            double need = round(stock[0] / d(s.seed, "itemsPerMeter")), meters = round(given.getValue());
            JsonObject row = new JsonObject();
            row.addProperty("displayCode", given.getKey());
            row.addProperty("displayName", s(s.find("displayCategories", "displayCode", given.getKey()), "displayName"));
            row.add("shelfDisplayId", d.get("shelfDisplayId"));
            row.addProperty("submitMeter", String.valueOf(meters));
            row.addProperty("stockMeter", String.valueOf(need));
            row.addProperty("stockQuantity", String.valueOf((long) stock[0]));
            row.addProperty("turnoverDays", String.valueOf(stock[2] > 0 ? Math.round(stock[0] * 30 / stock[2]) : 0));
            row.addProperty("compareStatus", need <= 0 || (meters >= need / 2 && meters <= need * 2) ? 0 : meters < need ? 1 : 2);
            out.add(row);
        }
        return out;
    }

    /** Meters (proportions) given to each display category over all shelves of a process. */
    private static Map<String, Double> meters(JsonObject d) {
        Map<String, Double> totals = new LinkedHashMap<>();
        for (JsonObject row : statistics(d).values()) totals.merge(s(row, "displayCode"), d(row, "proportion"), Double::sum);
        return totals;
    }

    /** A display category's goods in one store: {stock, SKUs stocked, 30-day sales}. */
    private static double[] categoryStock(Store s, String storeCode, String displayCode) {
        double[] sum = new double[3];
        for (JsonElement e : s.list("goods")) {
            if (!String.valueOf(displayCode).equals(s(e.getAsJsonObject(), "displayCode"))) continue;
            double[] f = GoodsApi.figures(e.getAsJsonObject(), storeCode);
            sum[0] += f[0];
            sum[1] += f[0] > 0 ? 1 : 0;
            sum[2] += f[5];
        }
        return sum;
    }

    private static JsonObject standard(Store s, String code) {
        for (JsonElement e : s.list("shelves")) {
            String shelfCode = s(e.getAsJsonObject(), "shelfCode");
            if (!code.endsWith(shelfCode)) continue;
            String head = code.substring(0, code.length() - shelfCode.length());
            for (JsonElement c : s.list("displayCategories")) {
                JsonObject dc = c.getAsJsonObject();
                if (!contains(arr(dc, "shelfCodes"), shelfCode)) continue;
                JsonObject brand = null;
                for (JsonElement b : arr(dc, "childBrandList")) if (head.equals(s(b.getAsJsonObject(), "childBrandCode"))) brand = b.getAsJsonObject();
                if (brand == null && !head.equals(s(dc, "displayCode"))) continue;
                JsonObject std = new JsonObject();
                std.addProperty("standardCode", code);
                std.addProperty("shelfCode", shelfCode);
                std.add("displayCode", dc.get("displayCode"));
                std.add("displayName", dc.get("displayName"));
                if (brand != null) {
                    std.add("childBrandCode", brand.get("childBrandCode"));
                    std.add("childBrandName", brand.get("childBrandName"));
                }
                JsonArray pics = new JsonArray();
                for (int k = 1; k <= 2; k++) pics.add("{base}/wow/files/pic/std-" + code + "-" + k + ".png");
                std.add("picUrlList", pics);
                std.add("picUrl", pics.get(0));
                return std;
            }
        }
        return null;
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
