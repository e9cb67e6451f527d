/*
 * Exercises the shelf-display approval screens end to end: the list with its to-do and all tabs,
 * search with keyword history, the detail's tabs, passing and rejecting, and exporting the
 * statistics and the plan picture. Tests reach the list through a login and the home tile, then
 * follow the screens the app opens. Alongside the UI, call talks to the same backend over HTTP
 * with its own login. That lets a test add processes or read back what a pass or reject stored,
 * without going through the app's session.
 */
package com.valvatro.wowcolourshelf.approval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valvatro.minisolibrary.utils.MD5Utils;
import com.valvatro.minisolibrary.utils.SharedPreferUtil;
import com.valvatro.wowcolourshelf.AppTestCase;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.activity.ApprovalListActivity;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.activity.SearchApprovalActivity;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.activity.ShelfApprovalDetailActivity;
import com.valvatro.wowcolourshelf.mainpage.activtity.MainActivity;
import com.valvatro.wowcolourshelf.utils.FileUtils;

import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

public class ApprovalTest extends AppTestCase {

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * Counts the adapter's items rather than the rows on screen, so rows scrolled out of view are
     * included.
     */
    private static int rows(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.view_shelfInfo_list)).getAdapter().getItemCount();
    }

    /** Logs in, taps the home tile 智能货架 and waits for the first list. */
    private ApprovalListActivity openList(String user) throws Exception {
        // Every seeded account used here shares the password 123456, and call relies on the same
        // password.
        login(user, "123456");
        MainActivity main = launch(MainActivity.class);
        clickText(root(main), "智能货架");
        ApprovalListActivity list = next(ApprovalListActivity.class);
        // Waits for either a loaded list with at least one row or the empty view, whichever the
        // account's data leads to.
        await(() -> list.findViewById(R.id.refresh_layout).getVisibility() == View.VISIBLE && rows(list) > 0
                || list.findViewById(R.id.view_empty).getVisibility() == View.VISIBLE);
        return list;
    }

    /** The detail the server holds for a process, asked as the user (a second session, the app's stays). */
    private JsonObject serverDetail(String user, String id) throws Exception {
        return call(user, "GET", "shelfDisplay/detail?shelfDisplayId=" + id, null).getAsJsonObject("data");
    }

    /** Submits new processes of S001 as shop01, as the shop manager's screens do. */
    private void submitProcesses(int n) throws Exception {
        // Each iteration posts one create request with a fixed store and shelf, so n calls add n
        // processes; every call logs in anew.
        for (int i = 0; i < n; i++) {
            call("shop01", "POST", "shelfDisplay/create", "{\"storeCode\":\"S001\",\"actionType\":1,\"shelfDetailList\":"
                    + "[{\"shelfCode\":\"T-01\",\"shelfName\":\"双面彩妆货架\"}]}");
        }
    }

    /**
     * Sends one request under /wow/ and returns the parsed reply, failing the test unless its code
     * is 200. With a user, it first logs in through a nested call with no user, sending the MD5 of
     * 123456, and puts the returned token in the token header. With a null user the request goes
     * out without a token. A null body sends no content; any other body is written as UTF-8 JSON.
     */
    private JsonObject call(String user, String method, String path, String body) throws Exception {
        String token = user == null ? null : call(null, "POST", "authority/login", "{\"username\":\"" + user
                + "\",\"password\":\"" + MD5Utils.getMD5("123456") + "\",\"version\":\"1.4.0.0\"}")
                .getAsJsonObject("data").get("token").getAsString();
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + "/wow/" + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("token", token);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // The \A delimiter makes next() return the whole reply as one token; an empty reply would
        // throw instead.
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            JsonObject reply = new JsonParser().parse(s.next()).getAsJsonObject();
            // The reply text is the assertion message, so a refused call shows what the server
            // answered.
            assertEquals(reply.toString(), "200", reply.get("code").getAsString());
            return reply;
        }
    }

    /** A finger pulled down the view, far enough to refresh. */
    private static void pullDown(View v) {
        long t = SystemClock.uptimeMillis();
        // Each pair is the action and its y: down at 50, moves to 400 and 900, and up at 900, an
        // 850 px drag at x 100.
        int[][] steps = {{MotionEvent.ACTION_DOWN, 50}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_MOVE, 900}, {MotionEvent.ACTION_UP, 900}};
        // The t += 20 inside the call advances the event time by 20 ms for each step.
        for (int[] s : steps) v.dispatchTouchEvent(MotionEvent.obtain(t, t += 20, s[0], 100, s[1], 0));
        idle();
    }

    @Test
    public void listShowsToDoAndAllTabsPagesOnScrollAndRefreshesOnPull() throws Exception {
        // Before these 13 the account has 1 to-do and 3 in all; the export test below sees the
        // same 3.
        submitProcesses(13); // area01's to-do: 14 (one page); all: 16 (two pages of 15)
        ApprovalListActivity list = openList("area01");
        assertEquals("审批列表", ((TextView) list.findViewById(R.id.tvw_title)).getText().toString());
        assertEquals(Arrays.asList("待办", "全部"), texts(list.findViewById(R.id.view_tab)));
        assertEquals(14, rows(list));
        assertFalse(texts(list).contains("已完结"));

        clickText(list.findViewById(R.id.view_tab), "全部");
        // Switching tabs reloads, and the all tab's first page stops at 15 of the 16.
        await(() -> rows(list) == 15);
        RecyclerView rv = list.findViewById(R.id.view_shelfInfo_list);
        whileServerDown("area01", () -> rv.scrollBy(0, 100000)); // the next page fails to arrive ...
        // This batch lands between the failed request and the retried one; the assertions below
        // still expect 16 rows.
        submitProcesses(13);
        // Moving away from the end first makes the next arrival at the end count as a new load.
        rv.scrollBy(0, -500);
        rv.scrollBy(0, 100000); // ... and the next scroll to the end loads it and adds it
        await(() -> rows(list) == 16);
        // Position 15 is the 16th row, the one the second page brought.
        rv.scrollToPosition(15);
        idle();
        assertTrue(texts(list).toString(), texts(list).contains("广州天河店 2024-03-01 货架陈列"));
        rv.scrollBy(0, 100000); // no more data
        // Half a second lets any load the end scroll started finish before the count is checked.
        idleFor(500);
        assertEquals(16, rows(list));

        clickText(list.findViewById(R.id.view_tab), "待办");
        await(() -> rows(list) == 14);
        submitProcesses(1);
        // The pull starts with the list at its top, where a downward drag is taken as a refresh.
        rv.scrollToPosition(0);
        idle();
        pullDown(list.findViewById(R.id.refresh_layout));
        // The 14 to-do rows plus the one just submitted give 15 after the refresh.
        await(() -> rows(list) == 15);
    }

    @Test
    public void searchFindsTheStoreThenItsProcessesOpensOneAndKeepsTheKeyword() throws Exception {
        ApprovalListActivity list = openList("area01");
        click(list.findViewById(R.id.view_img_right));
        SearchApprovalActivity search = next(SearchApprovalActivity.class);
        EditText edit = search.findViewById(R.id.edt_search);

        // Blank input is refused with a toast instead of being searched.
        edit.setText("  ");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(ShadowToast.showedToast("请输入搜索内容"));

        // The inner space is dropped: S002 is found, and the history checked at the end holds 福田
        // without the space.
        edit.setText("福 田");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> texts(root(search)).contains("S002深圳福田店"));
        assertFalse(texts(root(search)).contains("S001广州天河店"));
        // Tapping a store result lists that store's processes on the same screen.
        clickText(root(search), "S002深圳福田店");
        await(() -> texts(root(search)).contains("深圳福田店 2024-03-18 货架陈列"));
        assertTrue(texts(root(search)).containsAll(Arrays.asList("待审批", "查看")));
        clickText(root(search), "查看");
        ShelfApprovalDetailActivity detail = next(ShelfApprovalDetailActivity.class);
        await(() -> texts(root(detail)).contains("S002深圳福田店"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_pass).getVisibility());

        // Clearing the box leaves the keyword on screen and stored under
        // KEY_SEARCH_APPROVAL_HISTORY.
        click(search.findViewById(R.id.ivw_clean));
        assertTrue(texts(root(search)).contains("福田"));
        assertTrue(SharedPreferUtil.getString("SP_MINISO", "KEY_SEARCH_APPROVAL_HISTORY").contains("福田"));
    }

    @Test
    public void historyKeepsTheTenNewestKeywordsAndDeletesOneOrAll() throws Exception {
        login("area01", "123456");
        SearchApprovalActivity search = launch(SearchApprovalActivity.class);
        EditText edit = search.findViewById(R.id.edt_search);
        // Twelve searches: k1 to k10 fill the history, the repeated k2 is not added again, and k11
        // pushes out the oldest, k1, leaving ten in order of first entry.
        for (String k : new String[]{"k1", "k2", "k3", "k4", "k5", "k6", "k7", "k8", "k9", "k10", "k2", "k11"}) {
            edit.setText(k);
            edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // Each search must end with the empty-result toast before the next one, and the toast
            // record is reset so the next wait sees a new toast.
            await(() -> ShadowToast.showedToast("暂无数据"));
            ShadowToast.reset();
        }
        // A fresh screen shows what was persisted, not what the first screen held in memory.
        SearchApprovalActivity again = launch(SearchApprovalActivity.class);
        RecyclerView rv = again.findViewById(R.id.rcv_list);
        assertEquals(Arrays.asList("k2", "k3", "k4", "k5", "k6", "k7", "k8", "k9", "k10", "k11"), texts(rv).subList(0, 10));

        // Children follow the list order k2, k3, k4, so index 2 is k4; its delete icon removes it
        // from both the list and the preferences.
        click(rv.getChildAt(2).findViewById(R.id.ivw_delete)); // k4
        assertFalse(texts(rv).contains("k4"));
        assertFalse(SharedPreferUtil.getString("SP_MINISO", "KEY_SEARCH_APPROVAL_HISTORY").contains("k4"));
        // Another fresh screen counts 9 entries, so the deletion was persisted.
        assertEquals(9, launch(SearchApprovalActivity.class).<RecyclerView>findViewById(R.id.rcv_list).getAdapter().getItemCount());

        clickText(root(again), "k5"); // a history row searches again
        await(() -> ShadowToast.showedToast("暂无数据"));
        // Tapping a history row puts its keyword into the box before searching.
        assertEquals("k5", edit(again));
        click(again.findViewById(R.id.ivw_clean));
        click(again.findViewById(R.id.btn_clean_history));
        // Clearing the history empties the adapter at once, and a new screen shows the stored list
        // is empty too.
        assertEquals(0, rv.getAdapter().getItemCount());
        assertEquals(0, launch(SearchApprovalActivity.class).<RecyclerView>findViewById(R.id.rcv_list).getAdapter().getItemCount());
    }

    private static String edit(Activity a) {
        return ((EditText) a.findViewById(R.id.edt_search)).getText().toString();
    }

    @Test
    public void detailFillsItsFiveTabsFromTheServersDetail() throws Exception {
        ApprovalListActivity list = openList("area01");
        // The first row's 审批 action opens the detail of area01's only to-do, which the pass test
        // below identifies as SD2 of S002.
        clickText(list.findViewById(R.id.view_shelfInfo_list), "审批");
        ShelfApprovalDetailActivity detail = next(ShelfApprovalDetailActivity.class);
        await(() -> texts(root(detail)).contains("S002深圳福田店"));
        assertEquals(0, ((ViewPager) detail.findViewById(R.id.vpg_detail)).getCurrentItem());
        List<String> t = texts(root(detail));
        // floor plan: the floors and the shelves of the plan
        assertTrue(t.toString(), t.containsAll(Arrays.asList("1层", "双面彩妆货架", "边场货架")));
        // statistics: display categories with their meters and the change against the store's last plan
        assertTrue(t.toString(), t.containsAll(Arrays.asList("唇部彩妆", "眼部彩妆", "香水香氛", "0.90", "+0.90", "3.00")));
        // shelf statistics: meters per shelf, lowest first
        assertTrue(t.toString(), t.indexOf("T-01") < t.lastIndexOf("01") && t.contains("1.5") && t.contains("3.0"));
        // approval opinion: the log
        assertTrue(t.toString(), t.containsAll(Arrays.asList("提交审批", "2024-03-18 15:30:00")));

        // The 店铺信息 tab is the pager's page 3, so the texts read next belong to that page.
        clickText(detail.findViewById(R.id.view_tab), "店铺信息");
        assertEquals(3, ((ViewPager) detail.findViewById(R.id.vpg_detail)).getCurrentItem());
        t = texts(root(detail));
        assertTrue(t.toString(), t.containsAll(Arrays.asList("中国", "华南大区", "广东省", "深圳市", "2.2米")) && !t.contains("0层"));
    }

    @Test
    public void areaManagerPassesAndTheToDoListReloads() throws Exception {
        ApprovalListActivity list = openList("area01");
        clickText(list.findViewById(R.id.view_shelfInfo_list), "审批");
        ShelfApprovalDetailActivity detail = next(ShelfApprovalDetailActivity.class);
        await(() -> texts(root(detail)).contains("S002深圳福田店"));

        // Passing finishes the detail, and the list behind it reloads its to-do tab.
        click(detail.findViewById(R.id.btn_pass));
        await(detail::isFinishing);
        assertTrue(ShadowToast.showedToast("提交成功"));
        // Read back through a separate session: status 3 is what the server stores after this
        // pass.
        assertEquals(3, serverDetail("area01", "SD2").getAsJsonObject("shelfDisplay").get("approvalStatus").getAsInt());
        await(() -> list.findViewById(R.id.view_empty).getVisibility() == View.VISIBLE);
        // The only to-do is gone, so the list shows its empty view with 0 rows.
        assertEquals(0, rows(list));
    }

    @Test
    public void specialistRejectsOnlyWithAReasonAndTheListReloads() throws Exception {
        ApprovalListActivity list = openList("ops01");
        assertEquals("审批列表", ((TextView) list.findViewById(R.id.tvw_title)).getText().toString());
        clickText(list.findViewById(R.id.view_shelfInfo_list), "审批");
        ShelfApprovalDetailActivity detail = next(ShelfApprovalDetailActivity.class);
        await(() -> texts(root(detail)).contains("S003上海徐汇店"));
        // this role opens on 统计数据
        assertEquals(1, ((ViewPager) detail.findViewById(R.id.vpg_detail)).getCurrentItem());
        assertTrue(shownText(detail.findViewById(R.id.view_tab), "统计数据").isSelected());

        click(detail.findViewById(R.id.btn_no_pass));
        ViewGroup content = detail.findViewById(android.R.id.content);
        // The reject button lays a popup over the content, and as the content frame's last child
        // it is taken as that popup.
        View popup = content.getChildAt(content.getChildCount() - 1);
        assertEquals(Arrays.asList("审批意见", "取消", "确认"), texts(popup));
        clickText(popup, "确认"); // no reason: refused, the popup stays
        assertTrue(ShadowToast.showedToast("请输入不通过原因"));
        assertTrue(popup.isShown());
        // The log still has its 2 entries, so the refused confirm sent nothing to the server.
        assertEquals(2, serverDetail("ops01", "SD3").getAsJsonArray("approvalLogList").size());

        ((EditText) popup.findViewById(R.id.edt_con)).setText("香水陈列过少");
        clickText(popup, "确认");
        await(detail::isFinishing);
        JsonObject d = serverDetail("ops01", "SD3");
        // Status 4 is stored after the reject, and the typed reason appears in the approval log.
        assertEquals(4, d.getAsJsonObject("shelfDisplay").get("approvalStatus").getAsInt());
        assertTrue(d.getAsJsonArray("approvalLogList").toString().contains("香水陈列过少"));
        await(() -> list.findViewById(R.id.view_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the plan is drawn 5000 px wide: legacy graphics take minutes
    public void exportWritesTheStatisticsWorkbookAndSavesThePlanPicture() throws Exception {
        ApprovalListActivity list = openList("area01");
        clickText(list.findViewById(R.id.view_tab), "全部");
        // Here area01's all tab holds 3 processes, all fitting on one page.
        await(() -> rows(list) == 3);
        RecyclerView rv = list.findViewById(R.id.view_shelfInfo_list);
        click(rv.getChildAt(2).findViewById(R.id.tvw_control)); // 广州天河店, finished: 查看
        ShelfApprovalDetailActivity detail = next(ShelfApprovalDetailActivity.class);
        await(() -> texts(root(detail)).contains("S001广州天河店"));
        assertEquals(View.GONE, detail.findViewById(R.id.btn_pass).getVisibility());

        clickText(detail.findViewById(R.id.view_tab), "统计数据");
        // On the 统计数据 tab, the title's right icon exports the workbook.
        click(detail.findViewById(R.id.view_img_right));
        assertTrue(ShadowToast.showedToast("下载完成"));
        // The file name joins a date, the store code and name, and a fixed suffix; its folder
        // comes from FileUtils.getSavePath.
        File xlsx = new File(FileUtils.getSavePath("/Miniso/com.valvatro.wowcolourshelf/shelfInfo/excel/"), "20240301S001广州天河店货架陈列信息.xlsx");
        try (XSSFWorkbook book = new XSSFWorkbook(xlsx)) {
            XSSFSheet sheet = book.getSheetAt(0);
            assertEquals("陈列类", sheet.getRow(0).getCell(0).getStringCellValue());
            int rows = serverDetail("area01", "SD1").getAsJsonArray("statisticsList").size();
            // getLastRowNum is zero-based: a header in row 0 plus n statistics rows ends at index
            // n, so 3 rows of data end at index 3.
            assertEquals(rows, sheet.getLastRowNum());
        }
        // After writing the file, the app offers it through a chooser that wraps the share intent.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The stream Uri holds the file name percent-encoded, so the expected ending is encoded
        // the same way.
        assertTrue(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).toString().endsWith(Uri.encode("20240301S001广州天河店货架陈列信息.xlsx")));

        // Storage permissions are granted before the plan picture is saved.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        clickText(detail.findViewById(R.id.view_tab), "平面图");
        click(detail.findViewById(R.id.view_img_right));
        await(() -> ShadowToast.showedToast("下载成功"));
        File[] pics = new File(FileUtils.getSavePath("/Miniso/com.valvatro.wowcolourshelf/shelfInfo/pic/")).listFiles();
        // Exactly one non-empty .jpg must be in the picture folder.
        assertTrue(pics != null && pics.length == 1 && pics[0].getName().endsWith(".jpg") && pics[0].length() > 0);
    }
}
