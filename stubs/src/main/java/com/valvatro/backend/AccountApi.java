// Stand-in for the app's server (see Backend): login and session, store choice, app version, push info and notices.
package com.valvatro.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.valvatro.backend.Store.arr;
import static com.valvatro.backend.Store.contains;
import static com.valvatro.backend.Store.s;

class AccountApi {

    static void register(Map<String, Backend.Handler> routes, Store s) {
        routes.put("POST authority/login", r -> {
            String token = s.login(r.str("username"), String.valueOf(r.str("password")));
            if (token == null) throw new Backend.Fail("用户名或密码错误", 10207);
            return s.userBean(s.sessions.get(token), token);
        });
        routes.put("POST authority/logout", r -> {
            s.sessions.remove(r.token);
            return null;
        });
        routes.put("GET authority/getAllStoreList", r -> s.storeList(r.user));
        routes.put("POST authority/changeStore", r -> {
            String code = r.str("storeCode");
            if (!s.storeCodes(r.user).contains(code)) throw new Backend.Fail("无该门店权限");
            r.user.addProperty("selectedStoreCode", code);
            return s.userBean(r.user, r.token);
        });

        // version record per source; updateInfo may be JSON text keyed by language ("zh_cn", "th")
        routes.put("GET version/get/*", r -> {
            JsonObject v = s.seed.getAsJsonObject("versions").getAsJsonObject(r.path.substring(r.path.lastIndexOf('/') + 1));
            if (v == null) throw new Backend.Fail("未找到版本信息");
            JsonObject out = v.deepCopy();
            try {
                JsonObject texts = new JsonParser().parse(s(v, "updateInfo")).getAsJsonObject();
                out.addProperty("updateInfo", s(texts, texts.has(r.language) ? r.language : "zh_cn"));
            } catch (RuntimeException plainText) {
                // kept as stored
            }
            return out;
        });
        routes.put("POST version/update", r -> {
            String source = r.str("source");
            if (source == null || r.str("currentVersion") == null) throw new Backend.Fail("版本信息不完整");
            JsonObject versions = s.seed.getAsJsonObject("versions");
            JsonObject v = versions.has(source) ? versions.getAsJsonObject(source) : new JsonObject();
            for (String k : new String[]{"updateInfo", "currentVersion", "downloadUrl"}) {
                if (r.str(k) != null) v.addProperty(k, r.str(k));
            }
            versions.add(source, v);
            return null;
        });

        // the unread count is the caller's pending shelf-display work
        routes.put("GET appMsgPush/getUnreadCount", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("count", ShelfApi.visible(s, r.user, true).size());
            o.addProperty("devToken", s(r.user.getAsJsonObject("pushTokens"), r.q("appPlatform")));
            return o;
        });
        routes.put("POST appMsgPush/updateAddAppPush", r -> {
            if (r.str("appPushToken") == null) throw new Backend.Fail("推送Token为空");
            if (!r.user.has("pushTokens")) r.user.add("pushTokens", new JsonObject());
            r.user.getAsJsonObject("pushTokens").addProperty(String.valueOf(r.str("appPlatform")), r.str("appPushToken"));
            return null;
        });

        // notices: a shop manager sees those sent to the selected store (status 0 unread, 1 read); other roles see those
        // sent to any of their stores (2 published, 3 read by every store)
        routes.put("POST notice/list", r -> {
            String status = r.str("status"), key = r.str("nameOrTitle");
            List<JsonObject> hits = new ArrayList<>();
            for (JsonElement e : s.list("notices")) {
                JsonObject n = e.getAsJsonObject();
                int st = noticeStatus(s, r.user, n);
                boolean match = key == null || key.isEmpty() || s(n, "title").contains(key) || s(n, "createdBy").contains(key);
                if (st >= 0 && match && (status == null || status.isEmpty() || status.equals(String.valueOf(st)))) hits.add(n);
            }
            hits.sort((a, b) -> s(b, "releasedTime").compareTo(s(a, "releasedTime")));
            int size = Math.max(1, r.num("pageSize", 20)), from = (Math.max(1, r.num("pageNum", 1)) - 1) * size;
            JsonArray page = new JsonArray();
            for (JsonObject n : hits.subList(Math.min(from, hits.size()), Math.min(from + size, hits.size()))) {
                JsonObject row = new JsonObject();
                for (String k : new String[]{"id", "title", "createdBy", "releasedTime"}) row.add(k, n.get(k));
                row.addProperty("status", noticeStatus(s, r.user, n));
                page.add(row);
            }
            JsonObject out = new JsonObject();
            out.add("list", page);
            return out;
        });
        routes.put("GET notice/detail", r -> {
            JsonObject n = notice(s, r.user, r.q("id"));
            JsonObject out = new JsonObject();
            for (String k : new String[]{"id", "title", "content", "createdBy", "releasedTime"}) out.add(k, n.get(k));
            out.add("fileList", arr(n, "fileList"));
            out.addProperty("status", noticeStatus(s, r.user, n));
            JsonArray stores = new JsonArray(), unread = new JsonArray();
            for (JsonElement code : arr(n, "stores")) {
                JsonObject row = new JsonObject();
                row.addProperty("storeCode", code.getAsString());
                row.addProperty("storeName", s(s.store(code.getAsString()), "storeName"));
                row.addProperty("hasRead", contains(arr(n, "readStores"), code.getAsString()) ? 1 : 0);
                stores.add(row);
                if (row.get("hasRead").getAsInt() == 0) unread.add(row);
            }
            out.add("storeList", stores);
            out.add("unReadStoreList", unread);
            return out;
        });
        routes.put("POST notice/checked", r -> {
            JsonObject n = notice(s, r.user, r.str("noticeId"));
            String store = s.selectedStore(r.user);
            if (!Store.isShopManager(r.user) || !contains(arr(n, "stores"), store)) throw new Backend.Fail("当前门店无需查阅此公告");
            if (!contains(arr(n, "readStores"), store)) {
                if (!n.has("readStores")) n.add("readStores", new JsonArray());
                n.getAsJsonArray("readStores").add(store);
            }
            return null;
        });
    }

    private static JsonObject notice(Store s, JsonObject user, String id) {
        JsonObject n = s.find("notices", "id", id);
        if (n == null || noticeStatus(s, user, n) < 0) throw new Backend.Fail("公告不存在");
        return n;
    }

    /** The notice's status for this user, or -1 when it is not sent to the user's stores. */
    private static int noticeStatus(Store s, JsonObject user, JsonObject n) {
        JsonArray stores = arr(n, "stores"), read = arr(n, "readStores");
        if (Store.isShopManager(user)) {
            String store = s.selectedStore(user);
            return !contains(stores, store) ? -1 : contains(read, store) ? 1 : 0;
        }
        boolean inScope = false;
        for (String code : s.storeCodes(user)) inScope |= contains(stores, code);
        return !inScope ? -1 : read.size() >= stores.size() ? 3 : 2;
    }
}
