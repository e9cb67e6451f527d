/*
 * Robolectric tests that drive the subclass feedback screens from the home tile: the store's entry
 * list, the search by store, the detail screen where needed and unneeded subclasses are picked and
 * committed, and the read-only feedback pages. Each test logs in through openList, moves from
 * screen to screen with next(...), and waits with await(...) because rows load only after a screen
 * opens. Views holding row data are found by their visible text (findText, clickText, statusOf)
 * rather than by id. confirm hands the select screen's result to the detail screen by hand, so
 * picks made there reach the detail.
 */
package com.valvatro.wowcolourshelf.subclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.valvatro.minisolibrary.utils.SharedPreferUtil;
import com.valvatro.wowcolourshelf.AppTestCase;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.base.CustomConfig;
import com.valvatro.wowcolourshelf.mainpage.activtity.MainActivity;
import com.valvatro.wowcolourshelf.subclass.activtity.FeedbackPageActivity;
import com.valvatro.wowcolourshelf.subclass.activtity.SearchSubclassActivity;
import com.valvatro.wowcolourshelf.subclass.activtity.SubclassFeedbackDetailActivity;
import com.valvatro.wowcolourshelf.subclass.activtity.SubclassFeedbackListActivity;
import com.valvatro.wowcolourshelf.subclass.activtity.SubclassSelectListActivity;
import com.valvatro.wowcolourshelf.subclass.fragment.RequiredSubclassListFragment;
import com.valvatro.wowcolourshelf.subclass.fragment.UnnecessarySubclassListFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class SubclassFeedbackTest extends AppTestCase {

    /**
     * Titles of three entries whose statuses differ (not yet submitted, fed back, expired), as the
     * first test checks.
     */
    private static final String Q2 = "2024年第2季度细类需求反馈", Q1 = "2024年第1季度细类需求反馈", Q4 = "2023年第4季度细类需求反馈";

    /** Logs in, opens the feedback list from the home tile and waits for its rows. */
    private SubclassFeedbackListActivity openList(String user) throws Exception {
        login(user, "123456");
        MainActivity main = launch(MainActivity.class);
        clickText(main, app.getString(R.string.item_subclass));
        SubclassFeedbackListActivity list = next(SubclassFeedbackListActivity.class);
        // Returning before Q2's row shows would make a later statusOf read a missing title.
        await(() -> texts(list).contains(Q2));
        return list;
    }

    /** The row texts that follow the title: date, then status. */
    private static String statusOf(Activity activity, String title) {
        List<String> t = texts(activity);
        // This relies on texts listing a row's title, date and status one after another; e.g. [Q2,
        // date, 未提报] gives 0 + 2 = 2, the status. A missing title gives indexOf -1, so get(1)
        // returns an unrelated text rather than failing.
        return t.get(t.indexOf(title) + 2);
    }

    @Test
    public void listShowsTheStoresEntriesWithStatusAndPullToRefreshShowsChanges() throws Exception {
        SubclassFeedbackListActivity list = openList("shop01");
        assertEquals("未提报", statusOf(list, Q2));
        assertEquals("已反馈", statusOf(list, Q1));
        assertEquals("已过期", statusOf(list, Q4));   // not committed before its end date

        clickText(list, Q2);
        SubclassFeedbackDetailActivity detail = next(SubclassFeedbackDetailActivity.class);
        // 0/10 shows once the entry has loaded: none of the ten needed subclasses is chosen yet.
        await(() -> texts(detail).contains("0/10"));
        // Saving needs no selection; it closes the screen and toasts 已保存.
        click(detail.findViewById(R.id.save_subclass_btn));
        await(detail::isFinishing);
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());

        // autoRefresh runs the pull-to-refresh as a user's pull would; the row count staying 3
        // shows the reload replaces rows rather than appending them.
        list.smartRefreshLayout.autoRefresh();
        await(() -> "已保存".equals(statusOf(list, Q2)));
        assertEquals(3, list.recycleView.getAdapter().getItemCount());
    }

    @Test
    public void searchFindsTheStoreThenItsEntriesAndKeepsTheKeyword() throws Exception {
        SubclassFeedbackListActivity list = openList("shop01");   // S001 selected; S002 found by the search
        click(list.findViewById(R.id.view_img_right));
        SearchSubclassActivity search = next(SearchSubclassActivity.class);
        EditText edit = search.findViewById(R.id.edt_search);

        // Whitespace alone counts as empty: a toast and no search.
        edit.setText("  ");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        // The keyword holds an inner space, yet the saved history later contains 福田 without it, so
        // the space is dropped before searching and saving.
        edit.setText("福 田");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> texts(search).contains("S002深圳福田店"));
        assertFalse(texts(search).contains("S001广州天河店"));
        // Picking the store loads its entries inside the same search screen.
        clickText(search, "S002深圳福田店");
        await(() -> texts(search).contains(Q2));
        assertEquals("已保存", statusOf(search, Q2));
        clickText(search, Q2);
        SubclassFeedbackDetailActivity detail = next(SubclassFeedbackDetailActivity.class);
        await(() -> texts(detail).contains("面霜"));
        // S002's saved entry already holds two needed subclasses, 面霜 among them.
        assertTrue(texts(detail).contains("2/10"));

        assertTrue(SharedPreferUtil.getString(CustomConfig.SP_FILE_NAME, CustomConfig.KEY_SEARCH_SUBCLASS_HISTORY).contains("福田"));
        // A new search screen lists the saved keyword, and tapping it runs the search again.
        SearchSubclassActivity again = launch(SearchSubclassActivity.class);
        assertTrue(texts(again).toString(), texts(again).contains("福田"));
        clickText(again, "福田");
        await(() -> texts(again).contains("S002深圳福田店"));

        // After ivw_clean, the history's clear button asks for confirmation; only after 是 do the
        // screen and the saved preference both lose the word.
        click(again.findViewById(R.id.ivw_clean));
        click(again.findViewById(R.id.btn_clean_history));
        clickText(again, "是");
        assertFalse(texts(again).contains("福田"));
        assertFalse(SharedPreferUtil.getString(CustomConfig.SP_FILE_NAME, CustomConfig.KEY_SEARCH_SUBCLASS_HISTORY).contains("福田"));
    }

    @Test
    public void chosenSubclassesAreCommittedOnlyWithTenNeededOnes() throws Exception {
        SubclassFeedbackListActivity list = openList("shop01");
        clickText(list, Q2);
        SubclassFeedbackDetailActivity detail = next(SubclassFeedbackDetailActivity.class);
        await(() -> texts(detail).contains("0/10"));
        assertTrue(texts(detail).contains("必须选择10个细类"));

        // Committing with nothing chosen is refused with a toast.
        click(detail.findViewById(R.id.commit_subclass_btn));
        assertEquals("请先选择细类", ShadowToast.getTextOfLatestToast());

        // need: the 6 of 彩妆 and 面霜, 精华, 面膜 of 护肤 (9)
        SubclassSelectListActivity select = select(detail, R.id.edit_need_btn);
        for (String name : new String[]{"口红", "唇釉", "唇膏", "眼影", "眼线笔", "睫毛膏"}) clickText(select, name);
        // Switching to the 护肤 category keeps the six 彩妆 picks counted, so three more give 6 + 3 =
        // 9.
        clickText(select, "护肤");
        for (String name : new String[]{"面霜", "精华", "面膜"}) clickText(select, name);
        assertTrue(texts(select).contains("已选择 9/10"));
        confirm(detail, select);
        assertTrue(texts(detail).contains("9/10"));

        // 9 of 10 is too few, so the commit is refused again.
        click(detail.findViewById(R.id.commit_subclass_btn));
        assertEquals("请选择10个所需要的的细类", ShadowToast.getTextOfLatestToast());

        // unneed: 收纳; a needed subclass cannot go in another list
        select = select(detail, R.id.edit_unneed_btn);
        clickText(select, "百货");
        clickText(select, "收纳");
        clickText(select, "护肤");
        clickText(select, "面霜");
        // 面霜 is already needed, so picking it here is rejected; only 收纳 stays, hence 1/5.
        assertEquals("该细类已在其他列表中", ShadowToast.getTextOfLatestToast());
        confirm(detail, select);
        assertTrue(texts(detail).contains("1/5"));

        select = select(detail, R.id.edit_need_btn);
        clickText(select, "香氛");
        clickText(select, "香水");
        clickText(select, "香薰");
        // 香水 makes the tenth needed pick; 香薰 would be the eleventh and is refused.
        assertEquals("最多可选10个细类", ShadowToast.getTextOfLatestToast());
        confirm(detail, select);
        assertTrue(texts(detail).toString(), texts(detail).contains("10/10") && texts(detail).contains("香水"));

        click(detail.findViewById(R.id.commit_subclass_btn));
        // With ten needed picks, the commit asks for confirmation, naming the entry's title.
        assertTrue(texts(detail).contains("确定要提交" + Q2 + "？"));
        clickText(detail, "确定");
        await(detail::isFinishing);
        assertEquals("已提交细类反馈", ShadowToast.getTextOfLatestToast());

        list.smartRefreshLayout.autoRefresh();
        await(() -> "已提报".equals(statusOf(list, Q2)));
        clickText(list, Q2);
        SubclassFeedbackDetailActivity readOnly = next(SubclassFeedbackDetailActivity.class);
        await(() -> texts(readOnly).contains("10/10"));
        // A submitted entry opens read-only: the commit and edit buttons are gone.
        assertEquals(View.GONE, readOnly.findViewById(R.id.commit_subclass_btn).getVisibility());
        assertEquals(View.GONE, readOnly.findViewById(R.id.edit_need_btn).getVisibility());
        assertTrue(texts(readOnly).contains("收纳") && texts(readOnly).contains("未选择"));
    }

    /**
     * Opens the select screen from the given detail button and waits until the category 彩妆 has
     * loaded.
     */
    private SubclassSelectListActivity select(SubclassFeedbackDetailActivity detail, int button) {
        click(detail.findViewById(button));
        SubclassSelectListActivity select = next(SubclassSelectListActivity.class);
        await(() -> texts(select).contains("彩妆"));
        return select;
    }

    /** Confirms on the select screen and hands its result to the detail screen, as the system does. */
    private static void confirm(SubclassFeedbackDetailActivity detail, SubclassSelectListActivity select) {
        click(select.findViewById(R.id.btn_confirm));
        ShadowActivity shadow = shadowOf(select);
        // The confirm button must finish the select screen, so the result code and intent read
        // next are final.
        assertTrue(select.isFinishing());
        // receiveResult uses the select screen's starting intent to find the request code the
        // detail used, then calls the detail's onActivityResult with the select screen's code and
        // data.
        shadowOf(detail).receiveResult(select.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        idle();
    }

    @Test
    public void fedBackEntryOpensBothListsWithTheFeedback() throws Exception {
        // ops01 is the back-office login, whose title shows date and store.
        SubclassFeedbackListActivity list = openList("ops01");
        clickText(list, Q1);
        FeedbackPageActivity page = next(FeedbackPageActivity.class);
        // back-office roles see date and store in the title
        assertTrue(texts(page).toString(), texts(page).contains("2024年第1季度\nS001广州天河店"));
        View needPage = null, unneedPage = null;
        // Both pager pages are fragments, and their root views are taken by class so each page's
        // texts can be read apart.
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof UnnecessarySubclassListFragment) unneedPage = f.getView();
            else if (f instanceof RequiredSubclassListFragment) needPage = f.getView();
        }
        // Copied into effectively final locals so the await lambdas can capture them.
        View needView = needPage, unneedView = unneedPage;
        ViewPager pager = page.findViewById(R.id.vpg_detail);
        await(() -> texts(needView).contains("口红"));
        List<String> need = texts(needView);
        assertTrue(need.toString(), need.contains("同意，继续主推") && need.contains("香水") && !need.contains("收纳"));
        // The needed page comes first, as page 0.
        assertEquals(0, pager.getCurrentItem());

        // Clicking the tab title moves the pager to page 1.
        clickText(page, "不需要的细类");
        assertEquals(1, pager.getCurrentItem());
        await(() -> texts(unneedView).contains("收纳"));
        List<String> unneed = texts(unneedView);
        assertTrue(unneed.toString(), unneed.contains("雨伞") && unneed.contains("下季度起停止配货") && !unneed.contains("口红"));
    }

    // ---- finding views by their text

    private static TextView findText(View view, String text) {
        TextView found = null;
        // A hidden view and its whole subtree are skipped, so text inside a gone popup or page
        // never matches.
        if (view.getVisibility() != View.VISIBLE) return null;
        // Only the whole text matches, not a part of it.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) found = (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) view).getChildAt(i), text);
                if (t != null) found = t;   // the last one: popups lie over the content
            }
        }
        return found;
    }

    /** Clicks the view with this text, or the nearest ancestor that takes clicks. */
    private static void clickText(Activity activity, String text) {
        View v = findText(activity.getWindow().getDecorView(), text);
        // The message lists the screen's texts, so a failure shows what was there.
        assertTrue("no " + text + " in " + texts(activity), v != null);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        // The loop climbs to the first ancestor with a click listener, because a row's label
        // usually has none of its own; if no ancestor has one, it ends by casting a parent that is
        // not a View and fails.
        click(v);
    }
}
