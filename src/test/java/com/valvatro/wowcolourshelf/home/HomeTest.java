/*
 * Checks the home screen: which screen each tile opens, store picking after login and in settings,
 * the home badge count and the launcher badge sent when the app goes to the background, a one-time
 * notification prompt, and logout when the server ends the session. opens empties the
 * started-activity queue before tapping a tile, so the next intent it reads belongs to that tile.
 * lastToast also reads toasts that carry their text in a custom view. api() reaches the app's HTTP
 * interface directly, so the tests can read or change server state outside the screens.
 */
package com.valvatro.wowcolourshelf.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valvatro.minisolibrary.http.HttpClient;
import com.valvatro.wowcolourshelf.AppTestCase;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.assistantManager.AssistantManagerActivity;
import com.valvatro.wowcolourshelf.base.http.API;
import com.valvatro.wowcolourshelf.bulletin.activity.BulletinListActivity;
import com.valvatro.wowcolourshelf.component.ConfigComponent;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.activity.ShelfDisplayInfoActivity;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.activity.ApprovalListActivity;
import com.valvatro.wowcolourshelf.login.activity.LoginActivity;
import com.valvatro.wowcolourshelf.login.bean.UserBean;
import com.valvatro.wowcolourshelf.mainpage.activtity.MainActivity;
import com.valvatro.wowcolourshelf.qrcode.activity.QrcodeActivity;
import com.valvatro.wowcolourshelf.setting.activity.SettingActivity;
import com.valvatro.wowcolourshelf.setting.bean.MainFunEnum;
import com.valvatro.wowcolourshelf.storeAttendance.StoreAttendanceActivity;
import com.valvatro.wowcolourshelf.subclass.activtity.SubclassFeedbackListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class HomeTest extends AppTestCase {

    static View content(android.app.Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    private String opens(MainActivity main, MainFunEnum tile) {
        while (shadowOf(app).getNextStartedActivity() != null) ;
        clickText(main.findViewById(R.id.rcv_main_list), tile.getItemName());
        Intent started = shadowOf(app).getNextStartedActivity();
        // null means the tap started nothing.
        return started == null ? null : started.getComponent().getClassName();
    }

    /** The text of the last toast (the library's own toasts carry it in their view). */
    static String lastToast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        // Robolectric records no text for a toast built from a custom view; if there is no toast
        // at all, this returns the null text.
        if (toast == null || ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        // The custom view's texts are joined in view order.
        return toast.getView() == null ? null : String.join("", texts(toast.getView()));
    }

    static API api() {
        // The client's interface is cast to the app's API type, so tests can call endpoints
        // synchronously with execute().
        return (API) HttpClient.getInstance().getMApi();
    }

    @Test
    public void eachTileOpensItsScreenAndTheShelfTileFollowsTheRole() throws Exception {
        login("shop01", "123456");
        MainActivity main = launch(MainActivity.class);
        // For a store user, the shelf tile opens the shelf display screen.
        assertEquals(ShelfDisplayInfoActivity.class.getName(), opens(main, MainFunEnum.INTELLIGENT_SHELF));
        assertEquals(StoreAttendanceActivity.class.getName(), opens(main, MainFunEnum.STORE_CHECK_WORK));
        assertEquals(QrcodeActivity.class.getName(), opens(main, MainFunEnum.ITEM_INFORMATION_QUERY));
        assertEquals(AssistantManagerActivity.class.getName(), opens(main, MainFunEnum.ASSISTANT_MANAGER));
        assertEquals(SubclassFeedbackListActivity.class.getName(), opens(main, MainFunEnum.SUBCLASS));
        assertEquals(BulletinListActivity.class.getName(), opens(main, MainFunEnum.BULLETIN));

        login("area01", "123456");
        main = launch(MainActivity.class);
        // For an area user, the same tile opens the approval list, so the target follows the role.
        assertEquals(ApprovalListActivity.class.getName(), opens(main, MainFunEnum.INTELLIGENT_SHELF));
    }

    @Test
    public void storePickedAfterLoginAndInSettingsIsStored() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.edt_user_name)).setText("shop01");
        ((EditText) login.findViewById(R.id.edt_pwd)).setText("123456");
        // Signs in through the real screen, so the store picker appears on the home page just as
        // after a normal login.
        click(login.findViewById(R.id.btn_login));
        await(() -> ConfigComponent.getInstance().getUserInfo() != null);
        MainActivity main = next(MainActivity.class);

        // the picker lists the user's stores; the pick goes to the server and is stored
        assertTrue(texts(content(main)).containsAll(java.util.Arrays.asList("广州天河店", "深圳福田店", "确定")));
        clickText(content(main), "深圳福田店");
        click(main.findViewById(R.id.tv_ok));
        // The pick reaches the stored user only after the server's reply.
        await(() -> "S002".equals(ConfigComponent.getInstance().getUserInfo().selectedStoreCode));
        assertEquals("切换成功", lastToast());
        assertEquals("深圳福田店", ((TextView) main.findViewById(R.id.tvw_display_name)).getText().toString());
        // The server's own store list must now mark S002 as selected.
        assertTrue(api().getAllStoreList().execute().body().getData().stream().anyMatch(s -> s.isSelect && s.storeCode.equals("S002")));

        // settings: the server's store list, and the pick goes back to the server and the stored user
        click(main.findViewById(R.id.ivw_setting));
        SettingActivity settings = next(SettingActivity.class);
        await(() -> texts(settings).contains("深圳福田店"));
        click(settings.findViewById(R.id.tv_change_store));
        // The picker opens asynchronously; its confirm button shows that it is up.
        await(() -> shownText(content(settings), "确定") != null);
        clickText(content(settings), "广州天河店");
        click(settings.findViewById(R.id.tv_ok));
        await(() -> "S001".equals(ConfigComponent.getInstance().getUserInfo().selectedStoreCode));
        assertEquals("广州天河店", ((TextView) settings.findViewById(R.id.tv_store_name)).getText().toString());
    }

    @Test
    public void homeBadgeShowsTheServersCountAndTheLauncherBadgeIsSetInBackground() throws Exception {
        login("area01", "123456");
        // The count is read straight from the server; it must be above zero, or the badge checks
        // would prove nothing.
        int count = api().getPushInfo(2).execute().body().getData().getCount();
        assertTrue(count > 0);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // Setup runs under looper so the work it posts, including the count request, is processed.
        looper(controller::setup);
        MainActivity main = controller.get();
        // The tile list must show the same number the server returned.
        awaitFrames(() -> shownText(main.findViewById(R.id.rcv_main_list), String.valueOf(count)) != null);

        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        // The app's only process is reported as cached, so on stop the app sees itself in the
        // background.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        looper(controller::pause);
        looper(controller::stop);
        List<Intent> badges = shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> "android.intent.action.BADGE_COUNT_UPDATE".equals(i.getAction())).collect(Collectors.toList());
        // Exactly one badge broadcast is sent when the screen stops, and it carries the server's
        // count.
        assertEquals(1, badges.size());
        assertEquals(count, badges.get(0).getIntExtra("badge_count", -1));
    }

    @Test
    public void notificationPromptAppearsOnceAndOpensTheSettings() throws Exception {
        // Notifications are turned off so the prompt has a reason to appear.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        login("shop02", "123456");
        MainActivity main = launch(MainActivity.class);
        assertNotNull(texts(content(main)).toString(), shownText(content(main), "允许"));
        clickText(content(main), "允许");
        // Allow opens the system settings page for this app's notifications.
        assertEquals(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());

        main = launch(MainActivity.class);
        // A second home screen does not prompt again.
        assertNull(shownText(content(main), "允许"));
    }

    @Test
    public void endedSessionLogsOutToLoginWhileOtherErrorsReachTheCaller() throws Exception {
        UserBean user = login("shop01", "123456");
        // a store the server does not allow: its refusal reaches MainPresenter's onFail
        UserBean.StoreListDTO foreign = new UserBean.StoreListDTO();
        foreign.storeCode = "S003";
        foreign.storeName = "上海徐汇店";
        user.storeList.add(foreign);
        // The user with the extra store is passed in, so the picker lists it.
        MainActivity main = launch(MainActivity.class, new Intent(app, MainActivity.class).putExtra(MainActivity.USER_INFO, user));
        clickText(content(main), "上海徐汇店");
        click(main.findViewById(R.id.tv_ok));
        await(() -> "切换失败".equals(lastToast()));
        assertTrue(ShadowToast.showedToast("无该门店权限"));
        // After the refusal the stored store stays S001 and the home screen stays open; both the
        // caller's failure toast and the server's message were shown.
        assertEquals("S001", ConfigComponent.getInstance().getUserInfo().selectedStoreCode);
        assertFalse(main.isFinishing());

        // the server ends the session: the next reply logs the user out and opens the login screen
        api().logout(2).execute();
        while (shadowOf(app).getNextStartedActivity() != null) ;
        // The new home screen's requests hit the ended session, which clears the user, empties the
        // token, shows the token error and finishes every home screen.
        MainActivity again = launch(MainActivity.class);
        await(() -> ConfigComponent.getInstance().getUserInfo() == null);
        assertEquals(app.getString(R.string.tip_token_error), ShadowToast.getTextOfLatestToast());
        assertTrue(again.isFinishing() && main.isFinishing());
        assertEquals("", ConfigComponent.getInstance().getToken());
        // The login screen is what the app starts next.
        next(LoginActivity.class);
    }

}
