/*
 * Robolectric tests of the settings area and what surrounds it. The first test stores a newer
 * version through the API and checks the login page's update popup. It then follows the downloaded
 * .apk into an installer intent whose content matches the served file, and checks that settings
 * mark the newer version. The second test covers the version check, the message switch saved in
 * shared preferences, the password screen, and logout, which clears the local session and ends it
 * on the server. The third test covers the debug tools: a saved account, the tap-count overlay,
 * and a server switch that the next start uses. The helpers bytes and unread read a stream fully
 * and ask the server for the unread count with a given token.
 */
package com.valvatro.wowcolourshelf.home;

import static com.valvatro.wowcolourshelf.home.HomeTest.api;
import static com.valvatro.wowcolourshelf.home.HomeTest.content;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dajiba.debuglibrary.DebugConfig;
import com.dajiba.debuglibrary.account.AccountUtil;
import com.liulishuo.filedownloader.FileDownloader;
import com.valvatro.backend.Backend;
import com.valvatro.minisolibrary.utils.SharedPreferUtil;
import com.valvatro.wowcolourshelf.AppTestCase;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.component.ConfigComponent;
import com.valvatro.wowcolourshelf.component.InitTaskComponent;
import com.valvatro.wowcolourshelf.login.activity.LoginActivity;
import com.valvatro.wowcolourshelf.setting.activity.MsgSettingActivity;
import com.valvatro.wowcolourshelf.setting.activity.SetPasswordActivity;
import com.valvatro.wowcolourshelf.setting.activity.SettingActivity;
import com.valvatro.wowcolourshelf.utils.FileUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class SettingsTest extends AppTestCase {

    /**
     * Reads the whole stream into memory in 4 KB chunks, stopping when read reports no more bytes.
     * The try-with-resources closes the stream passed in, so callers hand over ownership.
     */
    private static byte[] bytes(InputStream in) throws java.io.IOException {
        try (InputStream input = in) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = input.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    @Test
    public void newerStoredVersionShowsThePopupAndTheDownloadedApkGoesToTheInstaller() throws Exception {
        // The version record below is written through the API while this session is active.
        login("ops01", "123456");
        Map<String, Object> version = new HashMap<>();
        version.put("source", "1");
        version.put("currentVersion", "1.5.0.0");
        // updateInfo is itself a JSON string holding one note per language key, nested inside the
        // outer JSON body.
        version.put("updateInfo", "{\"zh_cn\": \"1.新增货架导出\", \"th\": \"1.th\"}");
        api().updateVersionInfo(RequestBody.create(MediaType.parse("application/json"), new com.google.gson.Gson().toJson(version))).execute();

        serveDownloadService();

        LoginActivity login = launch(LoginActivity.class);
        // The popup appears only once the stored version reply has arrived, so the test waits for
        // the note text rather than asserting at once.
        await(() -> shownText(content(login), "1.新增货架导出") != null);
        assertNotNull(shownText(content(login), app.getString(R.string.label_version_name) + "：V1.5.0.0"));
        while (shadowOf(app).getNextStartedActivity() != null) ;
        click(login.findViewById(R.id.btn_confirm));
        // the file is fetched on the service's threads; as across processes on a device, the page hears of the end
        // after those threads are done
        awaitFrames(() -> FileDownloader.getImpl().isServiceConnected());
        // Polls the cache folder every 20 ms for a file ending in .apk, and fails once 10 seconds
        // have passed without one.
        File cache = new File(FileUtils.getSavePath("/Miniso/com.valvatro.wowcolourshelf/shelfInfo/cache/"));
        for (long end = System.currentTimeMillis() + 10000; cache.list((dir, name) -> name.endsWith(".apk")).length == 0; Thread.sleep(20)) {
            assertTrue(System.currentTimeMillis() < end);
        }
        // An .apk on disk does not by itself mean the page has started the installer, so the pause
        // and frame wait give the completion time to reach it.
        Thread.sleep(300);
        awaitFrames(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent installer = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // Compares the installed content byte for byte with the file the backend serves, reading
        // the intent's URI through the content resolver.
        assertArrayEquals(bytes(new URL(backend.baseUrl() + "/wow/files/wowcolourshelf-update.apk").openStream()),
                bytes(app.getContentResolver().openInputStream(installer.getData())));
        // Once the download has handed off to the installer, the popup's note is no longer shown.
        assertNull(shownText(content(login), "1.新增货架导出"));

        // settings mark the newer version, and a tap on it offers the update again
        login("shop02", "123456");
        SettingActivity settings = launch(SettingActivity.class);
        // The point view becomes visible only after the version reply reports something newer than
        // the installed build.
        await(() -> settings.findViewById(R.id.view_point).getVisibility() == View.VISIBLE);
        click(settings.findViewById(R.id.tvw_build_code));
        await(() -> shownText(content(settings), "1.新增货架导出") != null);
    }

    @Test
    public void settingsShowTheVersionOpenMessageAndPasswordScreensAndLogOut() throws Exception {
        login("shop01", "123456");
        SettingActivity settings = launch(SettingActivity.class);
        assertEquals("V1.4.0.0", ((TextView) settings.findViewById(R.id.tvw_build_code)).getText().toString());
        await(() -> !ShadowDialog.getLatestDialog().isShowing()); // the version reply arrived
        click(settings.findViewById(R.id.tvw_build_code));
        // With no newer version stored, tapping the version shows only the "latest version" toast
        // and leaves the point hidden.
        assertEquals(app.getString(R.string.tip_is_new_version), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, settings.findViewById(R.id.view_point).getVisibility());

        // message settings: the switch is kept and shown again on the next visit
        click(settings.findViewById(R.id.tvw_message_setting));
        MsgSettingActivity msg = next(MsgSettingActivity.class);
        CheckBox shelfVisible = msg.findViewById(R.id.cbx_set_shelf_visible);
        // The shelf-visible switch starts checked when nothing has been saved for it yet.
        assertTrue(shelfVisible.isChecked());
        assertEquals("已开启", ((TextView) msg.findViewById(R.id.tvw_msg_setting)).getText().toString());
        click(shelfVisible);
        // The tap writes false under this key at once, and a freshly launched screen reads it back
        // unchecked.
        assertFalse(SharedPreferUtil.getBoolean("SP_MINISO", "KEY_MSG_SETTING_shelf_visible"));
        assertFalse(((CheckBox) launch(MsgSettingActivity.class).findViewById(R.id.cbx_set_shelf_visible)).isChecked());

        click(settings.findViewById(R.id.tvw_reset_password));
        assertTrue(texts(next(SetPasswordActivity.class)).contains("修改密码"));

        // The token is read before logout, because logout clears it to an empty string and the
        // server check below needs the old value.
        String token = ConfigComponent.getInstance().getToken();
        click(settings.findViewById(R.id.btn_login_out));
        assertNull(ConfigComponent.getInstance().getUserInfo());
        assertEquals("", ConfigComponent.getInstance().getToken());
        assertTrue(settings.isFinishing());
        next(LoginActivity.class);
        await(() -> unread(backend.baseUrl(), token).contains("\"code\":\"4003\"")); // the server ended the session
    }

    /** The server's reply to the unread-count call made with this token. */
    private static String unread(String base, String token) {
        // Sends the token as a header to the unread-count endpoint, and returns the raw body
        // whatever its code.
        Request request = new Request.Builder().url(base + "/wow/appMsgPush/getUnreadCount?appPlatform=2").header("token", token).build();
        try {
            return new OkHttpClient().newCall(request).execute().body().string();
        } catch (java.io.IOException e) {
            // IOException is wrapped unchecked so that unread can be called from inside await
            // lambdas.
            throw new RuntimeException(e);
        }
    }

    @Test
    public void debugToolsFillASavedAccountSwitchTheServerAndShowTheOverlayOnce() throws Exception {
        // A saved account makes the debug dialog list it as its first item.
        AccountUtil.save("shop02", "123456");
        // A second backend gives the environment switch a server distinct from the default one. It
        // is stopped in the finally block.
        Backend other = Backend.start(0);
        try {
            // Adding the URL to DOMAINS is what makes it appear as an environment item in the
            // debug dialog. It is removed again in finally so other tests do not see it.
            DebugConfig.DOMAINS.add(other.baseUrl());
            LoginActivity login = launch(LoginActivity.class);
            // The floating debug button is looked up by its tag in the window's decor view.
            View debug = login.getWindow().getDecorView().findViewWithTag("debuglib_float");
            click(debug);
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
            assertEquals("shop02", ((EditText) login.findViewById(R.id.edt_user_name)).getText().toString());
            assertEquals("123456", ((EditText) login.findViewById(R.id.edt_pwd)).getText().toString());

            // quick taps on the title add the overlay once
            for (int i = 0; i < 14; i++) click(login.findViewById(R.id.ivw_title));
            assertNull(login.findViewById(R.id.clt_ip_control));
            // After 14 taps no overlay exists, and 16 more taps (30 in all) pass the threshold.
            // Exactly one "current environment" line shows, so the extra taps do not add a second
            // overlay.
            for (int i = 0; i < 16; i++) click(login.findViewById(R.id.ivw_title));
            assertEquals(1, texts(login).stream().filter(t -> t.startsWith("当前环境")).count());

            click(debug);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // Finds the index of the item labelled with the other backend's URL. It stays at -1 if
            // no item matches.
            int envItem = -1;
            for (int i = 0; i < dialog.getListView().getAdapter().getCount(); i++) {
                if (("环境: " + other.baseUrl()).equals(dialog.getListView().getAdapter().getItem(i))) envItem = i;
            }
            SecurityManager before = System.getSecurityManager();
            // This manager turns the app's exit call into a SecurityException instead of ending
            // the test JVM. Its empty checkPermission allows everything else.
            System.setSecurityManager(new SecurityManager() {
                @Override
                public void checkExit(int status) {
                    throw new SecurityException("exit " + status);
                }

                @Override
                public void checkPermission(java.security.Permission perm) {
                }
            });
            try {
                shadowOf(dialog).clickOnItem(envItem);
            } catch (SecurityException exit) {
                // AppUtils.exitApp ends the process here
            } finally {
                // The previous manager is restored even when the click does not throw, so later
                // tests run without the exit trap.
                System.setSecurityManager(before);
            }
            assertEquals(other.baseUrl(), SharedPreferUtil.getString("SP_MINISO", "KEY_NETWORK_ENV"));
            InitTaskComponent.getInstance(app).execute(); // the next start
            // A token obtained after the restart is accepted by the other backend, which shows
            // that requests now go to the switched server.
            String token = login("shop02", "123456").getToken();
            assertTrue(unread(other.baseUrl(), token).contains("\"code\":\"200\""));
        } finally {
            DebugConfig.DOMAINS.remove(other.baseUrl());
            other.stop();
        }
    }
}
