// Stands in for the private debug tool's AccountUtil: test accounts kept (as JSON) in SharedPreferences; saving an
// account again replaces its password.
package com.dajiba.debuglibrary.account;

import android.content.Context;
import android.content.SharedPreferences;

import com.dajiba.debuglibrary.DebugLib;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AccountUtil {
    private static final String KEY = "accounts";

    public static void save(String account, String password) {
        List<AccountEntity.Data> accounts = list();
        JSONArray array = new JSONArray();
        try {
            for (AccountEntity.Data data : accounts) {
                if (!data.account.equals(account)) array.put(new JSONObject().put("account", data.account).put("password", data.password));
            }
            array.put(new JSONObject().put("account", account).put("password", password));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        prefs().edit().putString(KEY, array.toString()).commit();
    }

    public static List<AccountEntity.Data> list() {
        List<AccountEntity.Data> accounts = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(prefs().getString(KEY, "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                accounts.add(new AccountEntity.Data(item.getString("account"), item.getString("password")));
            }
        } catch (JSONException e) {
            // unreadable store: no accounts
        }
        return accounts;
    }

    private static SharedPreferences prefs() {
        return DebugLib.getContext().getSharedPreferences("debuglib_accounts", Context.MODE_PRIVATE);
    }
}
