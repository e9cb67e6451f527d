// Stand-in for the app's server (see Backend): the in-memory state, loaded from backend/seed.json, and the helpers the
// handlers share (sessions, users and their stores, roles, JSON access, ids and dates).
package com.valvatro.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class Store {
    // role sequences the server acts on (UserRoleEnum ids)
    static final int SHOP_MANAGER = 10001, AREA_MANAGER = 10002, BIG_AREA_MANAGER = 2, OPERATION_SPECIALIST = 20001;

    final JsonObject seed;
    final Map<String, JsonObject> sessions = new HashMap<>();   // token -> user record
    final Map<String, byte[]> uploads = new ConcurrentHashMap<>(); // served file name -> bytes (read outside the lock)
    private int nextId = 100;

    Store() {
        try (Reader r = new InputStreamReader(Store.class.getResourceAsStream("/backend/seed.json"), StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(r).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("seed.json unreadable", e);
        }
    }

    JsonArray list(String name) {
        if (!seed.has(name)) seed.add(name, new JsonArray());
        return seed.getAsJsonArray(name);
    }

    JsonObject find(String listName, String key, String value) {
        for (JsonElement e : list(listName)) {
            if (value != null && value.equals(s(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }

    synchronized String newId(String prefix) {
        return prefix + (nextId++);
    }

    // ---- users, sessions, stores
    /** Returns a new token for the user whose name and MD5 password match, else null. */
    String login(String name, String md5) {
        JsonObject u = find("users", "loginName", name);
        if (u == null || !md5(s(u, "password")).equals(md5)) return null;
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, u);
        return token;
    }

    static int role(JsonObject user) {
        return user.getAsJsonObject("roleType").get("sequence").getAsInt();
    }

    static boolean isShopManager(JsonObject user) {
        return role(user) == SHOP_MANAGER;
    }

    /** Codes of the stores a user works on: the listed ones, or every store when the record lists none. */
    List<String> storeCodes(JsonObject user) {
        List<String> codes = new ArrayList<>();
        for (JsonElement e : user.has("stores") ? user.getAsJsonArray("stores") : list("stores")) {
            codes.add(e.isJsonObject() ? s(e.getAsJsonObject(), "storeCode") : e.getAsString());
        }
        return codes;
    }

    String selectedStore(JsonObject user) {
        String code = s(user, "selectedStoreCode");
        List<String> codes = storeCodes(user);
        return code != null && codes.contains(code) ? code : codes.isEmpty() ? null : codes.get(0);
    }

    JsonObject store(String code) {
        return find("stores", "storeCode", code);
    }

    /** The UserBean the app keeps: shop managers carry the selected store's name as display name. */
    JsonObject userBean(JsonObject user, String token) {
        JsonObject b = new JsonObject();
        for (String k : new String[]{"loginName", "showShelfFunction", "showGoodsQueryFunction", "showAssistantFunction",
                "showAttendanceFunction", "showScFeedbackFunction", "showNoticeFunction"}) {
            b.add(k, user.get(k));
        }
        b.add("roleType", user.get("roleType"));
        b.addProperty("token", token);
        String selected = selectedStore(user);
        b.addProperty("selectedStoreCode", selected);
        b.addProperty("displayName", isShopManager(user) && selected != null ? s(store(selected), "storeName") : s(user, "name"));
        b.add("storeList", storeList(user));
        return b;
    }

    JsonArray storeList(JsonObject user) {
        JsonArray list = new JsonArray();
        String selected = selectedStore(user);
        for (String code : storeCodes(user)) {
            JsonObject dto = new JsonObject();
            dto.addProperty("storeCode", code);
            dto.addProperty("storeName", s(store(code), "storeName"));
            dto.addProperty("isSelect", code.equals(selected));
            list.add(dto);
        }
        return list;
    }

    // ---- small JSON helpers
    static String s(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? null : o.get(k).getAsString();
    }

    static int i(JsonObject o, String k, int def) {
        try {
            return o == null || !o.has(k) || o.get(k).isJsonNull() ? def : o.get(k).getAsInt();
        } catch (RuntimeException e) {
            return def;
        }
    }

    static double d(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? 0 : o.get(k).getAsDouble();
    }

    static JsonArray arr(JsonObject o, String k) {
        return o != null && o.has(k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray();
    }

    static boolean contains(JsonArray a, String value) {
        for (JsonElement e : a) if (e.getAsString().equals(value)) return true;
        return false;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String md5(String plain) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(plain.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
