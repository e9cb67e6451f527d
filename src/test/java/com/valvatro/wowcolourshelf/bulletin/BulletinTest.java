/*
 * Exercises the notice screens reached from the home tile 信息公告: the list's tabs, paging, search
 * and pull to refresh, the detail with its read confirmation, the store sheets shown to area01,
 * and attachments opened in the file or image viewer. Helpers select a tab and hand back its page
 * view, then read counts, titles and the unread dot from it. Tab labels depend on the account:
 * shop02 sees 未查阅 as tab 1, while area01 sees 已发布.
 */
package com.valvatro.wowcolourshelf.bulletin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.PathUtils;
import com.valvatro.wowcolourshelf.AppTestCase;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.bulletin.activity.BulletinDetailActivity;
import com.valvatro.wowcolourshelf.bulletin.activity.BulletinListActivity;
import com.valvatro.wowcolourshelf.bulletin.activity.FileViewActivity;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.activity.ViewImageActivity;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.DisplayStandardBean;
import com.valvatro.wowcolourshelf.mainpage.activtity.MainActivity;
import com.valvatro.wowcolourshelf.utils.VPAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BulletinTest extends AppTestCase {

    /**
     * Logs in with the shared test password and opens the notice list from the home screen.
     */
    BulletinListActivity openList(String user) throws Exception {
        login(user, "123456");
        MainActivity main = launch(MainActivity.class);
        clickText(main.getWindow().getDecorView(), "信息公告");
        return next(BulletinListActivity.class);
    }

    /** Selects a tab and returns the view of its list page once the first page arrived. */
    static View tab(BulletinListActivity list, int i) {
        ((TabLayout) list.findViewById(R.id.tab_layout)).getTabAt(i).select();
        idle();
        // The page view belongs to the fragment that the pager's adapter holds at the same index
        // as the tab.
        View page = ((VPAdapter) ((ViewPager) list.findViewById(R.id.view_pager)).getAdapter()).getItem(i).getView();
        // Waits until the first page has rows or the empty text shows, so callers read a page that
        // has finished its first load.
        await(() -> count(page) > 0 || page.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        return page;
    }

    /**
     * Uses the adapter count, so rows scrolled out of view are included, unlike in rows below.
     */
    static int count(View page) {
        return ((RecyclerView) page.findViewById(R.id.recycler_view)).getAdapter().getItemCount();
    }

    /** The titles of the rows on screen, with the unread dot as a leading "•". */
    static List<String> rows(View page) {
        List<String> out = new ArrayList<>();
        ViewGroup rv = page.findViewById(R.id.recycler_view);
        // Only laid-out children are read, so after a scroll this gives what is on screen, not the
        // whole list.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            out.add((row.findViewById(R.id.view_tip).getVisibility() == View.VISIBLE ? "•" : "")
                    + ((TextView) row.findViewById(R.id.tv_title)).getText());
        }
        return out;
    }

    /** A finger pulling the list down from its top. */
    static void pullDown(View page) {
        View refresh = page.findViewById(R.id.refresh_view);
        long t = SystemClock.uptimeMillis();
        // The drag runs down the middle of the refresh view.
        float x = refresh.getWidth() / 2f;
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 20, 0));
        // Twenty moves go from y 60 to 820 in 40 px steps, all stamped with the same time, an 800
        // px pull after the down at y 20.
        for (int y = 60; y <= 820; y += 40) refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 820, 0));
        idle();
    }

    @Test
    public void shopManagersListHasStatusTabsPagingAndSearch() throws Exception {
        BulletinListActivity list = openList("shop02");
        TabLayout tabs = list.findViewById(R.id.tab_layout);
        assertEquals("未查阅", tabs.getTabAt(1).getText());
        View all = tab(list, 0);
        // The first page holds 20 rows, led by the two unread notices with their dots.
        await(() -> count(all) == 20);
        assertEquals(Arrays.asList("•门店季度盘点安排", "•关于春季陈列调整的通知", "门店周报 第20期"), rows(all).subList(0, 3));
        // The date and the publisher share one text, joined by six tab characters.
        assertTrue(texts(all).contains("2024-03-25 18:00:00\t\t\t\t\t\t发布者：财务部"));

        RecyclerView rv = all.findViewById(R.id.recycler_view);
        whileServerDown("shop02", () -> rv.scrollBy(0, 100000));   // the next page fails to arrive ...
        rv.scrollBy(0, -500);
        rv.scrollBy(0, 100000);   // ... and is asked for again on the next scroll to the end
        // 22 rows in all: the retried second page adds the last 2.
        await(() -> count(all) == 22);
        ((RecyclerView) all.findViewById(R.id.recycler_view)).scrollToPosition(21);
        // After scrolling to position 21, the last row on screen is the oldest issue.
        idleFor(100);
        assertEquals("门店周报 第1期", rows(all).get(rows(all).size() - 1));

        EditText search = all.findViewById(R.id.et_search);
        search.setText("季度");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The keyword narrows the list to the single notice with it in its title.
        await(() -> count(all) == 1);
        assertEquals(Arrays.asList("•门店季度盘点安排"), rows(all));
        click(all.findViewById(R.id.iv_clean));
        // Clearing the box reloads the full first page of 20.
        await(() -> count(all) == 20);

        View unread = tab(list, 1);
        // Only the two unread notices remain, both with the dot.
        assertEquals(Arrays.asList("•门店季度盘点安排", "•关于春季陈列调整的通知"), rows(unread));
        View read = tab(list, 2);
        await(() -> count(read) == 20);
        assertEquals("门店周报 第20期", rows(read).get(0));
    }

    @Test
    public void readingTheDetailMarksItReadAndAPullShowsIt() throws Exception {
        BulletinListActivity list = openList("shop02");
        View unread = tab(list, 1);
        clickText(unread, "门店季度盘点安排");
        BulletinDetailActivity detail = next(BulletinDetailActivity.class);
        // Waits for the detail to load its title before reading the body.
        await(() -> texts(detail).contains("门店季度盘点安排"));
        assertTrue(texts(detail).containsAll(Arrays.asList("信息公告", "2024-03-25 18:00:00\t\t\t\t\t\t发布者：财务部",
                "本季度盘点定于3月31日闭店后进行，请提前整理仓库。", "确认已阅")));
        assertFalse(texts(detail).contains("附件："));

        // Marking as read goes through an alert, and the read button hides once the positive
        // button is accepted.
        click(detail.findViewById(R.id.tv_read));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定已阅读？", shadowOf(confirm).getMessage().toString());
        click(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        await(() -> detail.findViewById(R.id.tv_read).getVisibility() == View.GONE);
        click(detail.findViewById(R.id.view_back));
        // The back control finishes the detail straight away.
        assertTrue(detail.isFinishing());

        // The unread page stays as it was until pulled; the refresh drops the notice just read,
        // leaving 1.
        pullDown(unread);
        await(() -> count(unread) == 1);
        assertEquals(Arrays.asList("•关于春季陈列调整的通知"), rows(unread));
        View all = tab(list, 0);
        pullDown(all);
        // On the all tab, after a pull, the same notice heads the list without its dot.
        await(() -> rows(all).get(0).equals("门店季度盘点安排"));
    }

    @Test
    public void otherRolesSeeTheStoreRangeAndTheUnreadStores() throws Exception {
        BulletinListActivity list = openList("area01");
        // For this account, tab 1 is the published list instead of the unread one.
        assertEquals("已发布", ((TabLayout) list.findViewById(R.id.tab_layout)).getTabAt(1).getText());
        View published = tab(list, 1);
        assertEquals(Arrays.asList("新品到货提醒", "门店季度盘点安排", "关于春季陈列调整的通知"), rows(published));
        clickText(published, "关于春季陈列调整的通知");
        BulletinDetailActivity detail = next(BulletinDetailActivity.class);
        await(() -> texts(detail).contains("附件2：陈列示例.png"));
        // area01's detail offers no read confirmation.
        assertFalse(texts(detail).contains("确认已阅"));

        ViewGroup content = detail.findViewById(android.R.id.content);
        clickText(content, "门店范围 ›");
        // The range link lays a sheet over the content, and as the content frame's last child it
        // is taken as that sheet.
        View sheet = content.getChildAt(content.getChildCount() - 1);
        assertEquals(Arrays.asList("门店范围", "确定", "S001广州天河店", "S002深圳福田店", "S003上海徐汇店"), texts(sheet));
        ((EditText) sheet.findViewById(R.id.et_search)).setText("深圳");
        idle();
        // Typing filters the stores as the text changes, with no search action needed.
        assertTrue(texts(sheet).contains("S002深圳福田店") && !texts(sheet).contains("S001广州天河店"));
        ((EditText) sheet.findViewById(R.id.et_search)).setText("S9");
        idle();
        // With no match, the list itself is hidden.
        assertEquals(View.GONE, sheet.findViewById(R.id.recycler_view).getVisibility());
        click(sheet.findViewById(R.id.tv_ok));
        // The confirm button closes the sheet, so its text is no longer found.
        assertNull(shownText(content, "确定"));

        clickText(content, "未查阅门店清单 ›");
        // The unread-stores sheet is read through the view found for the range sheet and lists the
        // two stores that have not read the notice.
        assertEquals(Arrays.asList("未查阅门店清单", "确定", "S001广州天河店", "S003上海徐汇店"), texts(sheet));
    }

    @Test
    public void attachmentIsSavedAndHandedToTheViewer() throws Exception {
        // The download service is started before the list opens, so the attachment can be fetched.
        serveDownloadService();
        BulletinListActivity list = openList("shop01");
        clickText(tab(list, 0), "关于春季陈列调整的通知");
        BulletinDetailActivity detail = next(BulletinDetailActivity.class);
        await(() -> texts(detail).contains("附件1：陈列调整说明.pdf"));

        clickText(detail.getWindow().getDecorView(), "附件1：陈列调整说明.pdf");
        // Frames are advanced until a started activity is recorded; peeking leaves it in place for
        // the get below.
        awaitFrames(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent viewer = shadowOf(app).getNextStartedActivity();
        // The file is saved under the app's external data folder in file/, with its name prefixed
        // by the attachment number 1.
        String path = PathUtils.getExternalAppDataPath() + "/file/1陈列调整说明.pdf";
        assertEquals(FileViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(path, viewer.getStringExtra("path"));
        try (InputStream served = new URL(backend.baseUrl() + "/wow/files/notice-guide.pdf").openStream()) {
            // The saved bytes must equal what the backend serves for that file.
            assertArrayEquals(com.blankj.utilcode.util.ConvertUtils.inputStream2Bytes(served), Files.readAllBytes(Paths.get(path)));
        }
        // No cancel prompt remains on screen after the download.
        assertNull(shownText(detail.getWindow().getDecorView(), "取消"));
        // the saved file is handed over again without a download
        clickText(detail.getWindow().getDecorView(), "附件1：陈列调整说明.pdf");
        assertEquals(path, shadowOf(app).getNextStartedActivity().getStringExtra("path"));

        // the viewer: the file's name as its title; a PDF shows its name and size, a text attachment its text
        FileViewActivity pdf = launch(FileViewActivity.class, viewer);
        // The viewer is launched with the recorded intent, so it gets the same path extra.
        assertEquals("1陈列调整说明.pdf", ((TextView) pdf.findViewById(R.id.tvw_title)).getText().toString());
        // For a PDF, the content's first text starts with the file name and a newline.
        assertTrue(texts(pdf.findViewById(R.id.fl_content)).get(0).startsWith("1陈列调整说明.pdf\n"));
        clickText(detail.getWindow().getDecorView(), "附件3：陈列检查清单.txt");
        awaitFrames(() -> shadowOf(app).peekNextStartedActivity() != null);
        FileViewActivity txt = launch(FileViewActivity.class, shadowOf(app).getNextStartedActivity());
        try (InputStream served = new URL(backend.baseUrl() + "/wow/files/notice-checklist.txt").openStream()) {
            // The text attachment's viewer shows its name as the title and the served file's whole
            // text, read as UTF-8.
            assertEquals(Arrays.asList("1陈列检查清单.txt", new String(com.blankj.utilcode.util.ConvertUtils.inputStream2Bytes(served), "UTF-8")),
                    Arrays.asList(((TextView) txt.findViewById(R.id.tvw_title)).getText().toString(), texts(txt.findViewById(R.id.fl_content)).get(0)));
        }
        // a type the reader does not open
        FileViewActivity other = launch(FileViewActivity.class, new Intent(viewer).putExtra("path", path.replace(".pdf", ".zip")));
        // A .zip path is refused with a toast, and the viewer finishes.
        assertEquals("附件打开失败", ShadowToast.getTextOfLatestToast());
        assertTrue(other.isFinishing());

        clickText(detail.getWindow().getDecorView(), "附件2：陈列示例.png");
        // An image attachment goes to ViewImageActivity as a one-item picture list with the served
        // URL, opened at position 0.
        Intent image = shadowOf(app).getNextStartedActivity();
        assertEquals(ViewImageActivity.class.getName(), image.getComponent().getClassName());
        List<?> pictures = (List<?>) image.getSerializableExtra("data");
        assertEquals(1, pictures.size());
        assertEquals(backend.baseUrl() + "/wow/files/pic/notice-sample.png", ((DisplayStandardBean) pictures.get(0)).picUrl);
        assertEquals(0, image.getIntExtra("position", -1));
    }
}
