/*
 * Robolectric tests of the shop manager's shelf display home. They check the calibrated plan tab,
 * paging of the process list, and the row actions view, withdraw, delete, edit and copy. They also
 * cover the new-process popup and the case where loading more after a delete must not bring back a
 * deleted row. Drafts are created straight through the API before the home opens, so the list's
 * counts depend on how many each test makes.
 */
package com.valvatro.wowcolourshelf.shelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.activity.ShelfBuildActivity;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.activity.ShelfDisplayInfoActivity;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.activity.StoreShelfApplyActivity;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.fragment.ShelfDisplayListFragment;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.view.ApprovalTopTabView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The shop manager's shelf display home: calibrated plan, process list and the actions on its rows. */
public class ShelfHomeTest extends ShelfTestCase {

    @Test
    public void homeShowsTheCalibratedPlanAndPagesTheProcessList() throws Exception {
        login("shop01", "123456");
        // Seven drafts exceed the first page, which shows 6 rows, so a further page exists to
        // load.
        for (int k = 0; k < 7; k++) createDraft();
        ShelfDisplayInfoActivity home = openHome();

        View plan = planTab(home);
        awaitText(plan, "双面彩妆货架");
        assertTrue(texts(plan).containsAll(Arrays.asList("1层", "边场货架", "中岛货架", "收银台")));
        assertEquals(View.GONE, plan.findViewById(R.id.view_no_data).getVisibility());

        ShelfDisplayListFragment list = listTab(home);
        awaitRows(list, 6);
        assertTrue(texts(list.getView()).contains("待发起"));
        // The pull made while the server is down gets no page. The next pull after the server
        // returns is expected to load the rest.
        whileServerDown("shop01", () -> pullUp(list.getView().findViewById(R.id.refresh_layout))); // the next page fails to arrive ...
        for (int k = 0; k < 7; k++) createDraft();
        pullUp(list.getView().findViewById(R.id.refresh_layout)); // ... and the next pull loads it
        awaitRows(list, 7);
        // The end-of-list footer is looked up whether shown or not.
        assertNotNull(find(list.getView(), "没有更多数据了", false));

        tap(list.getView(), "全部");
        awaitRows(list, 8);
        // The last row on the "all" tab is the store's finished plan, after the drafts.
        assertEquals("广州天河店 2024-03-01 货架陈列", rows(list).getDataList().get(7).getTitle());
    }

    @Test
    public void viewWithdrawDeleteEditAndNewFromTheList() throws Exception {
        login("shop02", "123456");
        createDraft();
        ShelfDisplayInfoActivity home = openHome();
        ShelfDisplayListFragment list = listTab(home);
        awaitRows(list, 1);
        tap(list.getView(), "全部");
        awaitRows(list, 2);
        // Row 1 on the "all" tab is the submitted process in approval. Row 0 is the draft created
        // above.
        View submitted = rows(list).getChildAt(1);
        assertTrue(texts(submitted).toString(), texts(submitted).containsAll(Arrays.asList("上海徐汇店 2024-03-20 货架陈列", "审批中")));

        tap(submitted, "查看");
        StoreShelfApplyActivity view = next(StoreShelfApplyActivity.class);
        awaitText(screen(view), "查看货架陈列");
        // The view-only form hides the add button.
        assertEquals(View.GONE, view.findViewById(R.id.btn_add_store_shelf).getVisibility());

        tap(submitted, "撤回流程");
        // The confirm button is looked up in the home window, where the dialog's text is found.
        tap(screen(home), "撤回");
        await(() -> find(list.getView(), "已撤回") != null);
        assertEquals("已撤回流程", ShadowToast.getTextOfLatestToast());
        // After a withdraw the list returns to its first tab, index 0, and reloads with two rows.
        assertEquals(0, list.getView().<ApprovalTopTabView>findViewById(R.id.view_tab).getSelectPosition());
        awaitRows(list, 2);

        click(rows(list).getChildAt(0).findViewById(R.id.btnDelete));
        tap(screen(home), "删除");
        await(() -> "已删除流程".equals(ShadowToast.getTextOfLatestToast()));
        // Deleting row 0 after confirming leaves one row, the withdrawn process.
        assertEquals(1, rows(list).getAdapter().getItemCount());

        // the row left is the withdrawn process, and editing opens that one
        tap(rows(list).getChildAt(0), "编辑");
        StoreShelfApplyActivity edit = next(StoreShelfApplyActivity.class);
        awaitText(screen(edit), "编辑货架陈列");
        // The edit form is filled from that process's saved values.
        assertTrue(texts(edit).contains("10.0"));

        click(list.getView().findViewById(R.id.btn_add_store_shelf));
        StoreShelfApplyActivity fresh = awaitNext(StoreShelfApplyActivity.class);
        awaitText(screen(fresh), "新建货架陈列");
        assertTrue(texts(fresh).contains("S003上海徐汇店"));
    }

    @Test
    public void newAndCopyAfterAFinishedPlanAndTheCopySavedShowsInTheList() throws Exception {
        login("shop01", "123456");
        ShelfDisplayInfoActivity home = openHome();
        View plan = planTab(home);
        awaitText(plan, "双面彩妆货架");
        click(plan.findViewById(R.id.btn_add_store_shelf));
        View popup = home.findViewById(android.R.id.content);
        await(() -> popup.findViewById(R.id.view_line_1) != null);
        click(popup.findViewById(R.id.btn_confirm));
        // Confirming without choosing a type is refused with a toast.
        assertEquals("请选择需要新建的流程类型", ShadowToast.getTextOfLatestToast());
        click(popup.findViewById(R.id.view_line_1));
        click(popup.findViewById(R.id.btn_confirm));
        StoreShelfApplyActivity fresh = next(StoreShelfApplyActivity.class);
        awaitText(screen(fresh), "新建货架陈列");
        // Choosing the first line opens a new blank form that does not carry the finished plan's
        // 12.0 length.
        assertFalse(texts(fresh).contains("12.0"));

        ShelfDisplayListFragment list = listTab(home);
        tap(list.getView(), "全部");
        awaitRows(list, 1);
        tap(rows(list).getChildAt(0), "复制流程");
        // From a row's copy action, the first choice is hidden, so only the copy line can be
        // chosen.
        assertEquals(View.GONE, popup.findViewById(R.id.view_line_1).getVisibility());
        click(popup.findViewById(R.id.view_line_2));
        click(popup.findViewById(R.id.btn_confirm));
        StoreShelfApplyActivity copy = next(StoreShelfApplyActivity.class);
        awaitText(screen(copy), "编辑货架陈列");
        // The copy opens in edit mode with the finished plan's store, length and width.
        assertTrue(texts(copy).containsAll(Arrays.asList("S001广州天河店", "12.0", "8.0")));

        click(copy.findViewById(R.id.clt_editShelf));
        ShelfBuildActivity build = next(ShelfBuildActivity.class);
        click(build.findViewById(R.id.ivw_save));
        await(() -> ShadowToast.showedToast("保存成功"));
        // the editor's save sends the list to its to-do tab, which now holds the saved copy
        awaitRows(list, 1);
        await(() -> find(list.getView(), "待发起") != null);
        // The saved copy is listed on the to-do tab with approval status 0.
        assertEquals(0, rows(list).getDataList().get(0).getApprovalStatus());
    }

    @Test
    public void loadingMoreAfterADeleteBringsNoStaleRowsBack() throws Exception {
        login("shop01", "123456");
        for (int k = 0; k < 7; k++) createDraft();
        ShelfDisplayListFragment list = listTab(openHome());
        // Seven drafts fill the first page of 6 with one more left on the server.
        awaitRows(list, 6);
        // The id is captured before deleting so the reloaded rows can be checked for it.
        String deleted = rows(list).getDataList().get(0).getShelfDisplayId();
        click(rows(list).getChildAt(0).findViewById(R.id.btnDelete));
        tap(screen(list.getActivity()), "删除");
        awaitRows(list, 5);

        // the server now holds 6: page 2 comes back empty and is the last
        pullUp(list.getView().findViewById(R.id.refresh_layout));
        await(() -> find(list.getView(), "没有更多数据了", false) != null);
        List<ShelfDisplayBean> shown = rows(list).getDataList();
        Set<String> ids = new HashSet<>();
        // A duplicate id would make add return false and fail the test, so every shown row must be
        // distinct.
        for (ShelfDisplayBean b : shown) assertTrue(ids.add(b.getShelfDisplayId()));
        assertFalse(ids.contains(deleted));
    }
}
