// Stands in for the private debug tool's helpers (com.dajiba.debuglibrary.DebugUtil): the pick dialog of saved
// accounts and server bases, and a quick-tap counter.
package com.dajiba.debuglibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.SystemClock;

import com.dajiba.debuglibrary.account.AccountEntity;
import com.dajiba.debuglibrary.account.AccountUtil;

import java.util.ArrayList;
import java.util.List;

public class DebugUtil {
    private static final String PREFS = "debuglib";
    private static final String KEY_ENV = "env";
    private static int taps;
    private static long lastTap;

    /** Lists the saved accounts, then DebugConfig.DOMAINS; a pick calls onAccount or onEnv (the base is remembered). */
    public static void showFunDialog(Activity activity, final OnFunSelectListener listener) {
        final List<AccountEntity.Data> accounts = AccountUtil.list();
        final List<String> domains = new ArrayList<>(DebugConfig.DOMAINS);
        String[] items = new String[accounts.size() + domains.size()];
        for (int i = 0; i < accounts.size(); i++) items[i] = "账号: " + accounts.get(i).account;
        for (int i = 0; i < domains.size(); i++) items[accounts.size() + i] = "环境: " + domains.get(i);
        new AlertDialog.Builder(activity)
                .setTitle("调试")
                .setItems(items, (dialog, which) -> {
                    if (which < accounts.size()) {
                        listener.onAccount(accounts.get(which));
                    } else {
                        String env = domains.get(which - accounts.size());
                        DebugLib.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_ENV, env).commit();
                        listener.onEnv(env);
                    }
                })
                .show();
    }

    /** True on the times-th tap in a row when each tap came within intervalMs of the one before; then counts anew. */
    public static boolean clickCount(int times, int intervalMs) {
        long now = SystemClock.uptimeMillis();
        taps = now - lastTap <= intervalMs ? taps + 1 : 1;
        lastTap = now;
        if (taps >= times) {
            taps = 0;
            return true;
        }
        return false;
    }

    /** The server base last picked in the dialog, or null. */
    static String pickedEnv() {
        return DebugLib.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_ENV, null);
    }

    public interface OnFunSelectListener {
        void onAccount(AccountEntity.Data data);

        void onEnv(String env);
    }
}
