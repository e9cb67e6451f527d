/*
 * Robolectric tests of the store shelf application form, its rules page, and the shelf pages
 * opened from the plan editor and the approval detail. The helpers type, shelf and newApplication
 * feed input key by key, find a shelf view by name through a recursive search, and open a blank
 * application. The tests drive screens through clicks and synthetic touches, wait for network
 * replies with await, and check shown texts, toasts, view pager positions and the plan saved in
 * shared preferences.
 */
package com.valvatro.wowcolourshelf.shelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.valvatro.minisolibrary.utils.SharedPreferUtil;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.activity.SetShelfRuleActivity;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.activity.ShelfBuildActivity;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.activity.ShelfDetailPageActivity;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.activity.ShelfInformationActivity;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.activity.StoreShelfApplyActivity;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.activity.ViewImageActivity;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.fragment.ShelfDisplayListFragment;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.shelfBuildView.ShelfDragView;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.activity.ApprovalListActivity;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.activity.ShelfApprovalDetailActivity;
import com.valvatro.wowcolourshelf.mainpage.activtity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The store shelf application, its rules page, and a shelf's display standard and detail pages. */
public class ShelfApplyAndDetailTest extends ShelfTestCase {

    /** Types into a field key by key, so the field's input filters see each key. */
    static void type(StoreShelfApplyActivity apply, int field, String text) {
        // Each input row is a compound view, and the editable text lives in its inner edt_con
        // child.
        EditText edit = apply.findViewById(field).findViewById(R.id.edt_con);
        // The field is cleared first so that typing again replaces the earlier value instead of
        // appending to it.
        edit.setText("");
        for (char c : text.toCharArray()) edit.append(String.valueOf(c));
    }

    /**
     * Depth-first search for a ShelfDragView whose bean's shelf name equals name. It returns the
     * first match in child order, or null if there is none.
     */
    static ShelfDragView shelf(View root, String name) {
        if (root instanceof ShelfDragView && name.equals(((ShelfDragView) root).getShelfInfoBean().getShelfName())) return (ShelfDragView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            ShelfDragView v = shelf(((ViewGroup) root).getChildAt(i), name);
            if (v != null) return v;
        }
        return null;
    }

    /** A new application as the list's add button opens it (the store has no finished plan). */
    StoreShelfApplyActivity newApplication() {
        return launch(StoreShelfApplyActivity.class, new Intent(app, StoreShelfApplyActivity.class).putExtra("KEY_SELECTPROCESSTYPE", 1));
    }

    @Test
    public void applicationShowsTheStoreChecksTheInputAndOpensThePlanEditor() throws Exception {
        login("shop02", "123456");
        ShelfDisplayListFragment list = listTab(openHome());
        click(list.getView().findViewById(R.id.btn_add_store_shelf));
        StoreShelfApplyActivity apply = awaitNext(StoreShelfApplyActivity.class);
        awaitText(screen(apply), "新建货架陈列");
        // Store name, address, region and the other store figures come from the server, so the
        // first assertion waits for the screen title before reading them.
        assertTrue(texts(apply).toString(), texts(apply).containsAll(Arrays.asList("S003上海徐汇店", "中国上海市上海市", "华东大区", "3", "2.4")));

        click(apply.findViewById(R.id.clt_editShelf));
        // Continuing with an empty length is refused with a toast naming the length field.
        assertEquals("请输入店铺长度", ShadowToast.getTextOfLatestToast());
        type(apply, R.id.si_storeLength, "12.");
        EditText length = apply.findViewById(R.id.si_storeLength).findViewById(R.id.edt_con);
        length.append("1.5"); // pasted text with a second point is refused
        assertEquals("12.", length.getText().toString());
        // Typed key by key, the second decimal digit is refused, so 12.55 ends up stored as 12.5,
        // as the plan assertion below shows.
        type(apply, R.id.si_storeLength, "12.55");
        type(apply, R.id.si_storeWidth, "8");
        type(apply, R.id.si_storeLevel, "3");
        type(apply, R.id.si_t01Shelf, "2");
        click(apply.findViewById(R.id.clt_editShelf));
        // A level count of 3 is refused with a toast giving 2 as the maximum. The value is then
        // corrected to 2 before continuing.
        assertEquals("门店楼层数最多可输入2", ShadowToast.getTextOfLatestToast());
        type(apply, R.id.si_storeLevel, "2");
        click(apply.findViewById(R.id.clt_editShelf));

        ShelfBuildActivity build = next(ShelfBuildActivity.class);
        assertTrue(texts(build).containsAll(Arrays.asList("1层", "2层")));
        // The editor's plan is handed over through shared preferences, so reading it back checks
        // what the form saved.
        ShelfDisplayBean plan = SharedPreferUtil.getObject("SP_MINISO", "key_ShelfDisplayBean", ShelfDisplayBean.class);
        assertEquals("S003", plan.getStoreCode());
        assertEquals(12.5, plan.getLength(), 0);
        assertEquals(8, plan.getWidth(), 0);
        assertEquals(2, plan.getFloorNum());
        assertEquals(2, plan.getT01ShelfNum());
    }

    @Test
    public void shelfRulesOpenFromTheApplication() throws Exception {
        login("shop02", "123456");
        StoreShelfApplyActivity apply = newApplication();
        awaitText(screen(apply), "新建货架陈列");
        tap(screen(apply), "相关规则");
        SetShelfRuleActivity rules = next(SetShelfRuleActivity.class);
        assertTrue(texts(rules).contains("相关规则"));
        // The rules page has an image set once it opens.
        assertNotNull(((ImageView) rules.findViewById(R.id.ivw_img)).getDrawable());
    }

    @Test
    public void tappedShelfShowsItsDisplayStandardAndAPictureOpensFullScreen() throws Exception {
        login("shop01", "123456");
        ShelfDisplayListFragment list = listTab(openHome());
        tap(list.getView(), "全部");
        awaitRows(list, 1);
        tap(list.getView(), "查看");
        StoreShelfApplyActivity apply = next(StoreShelfApplyActivity.class);
        awaitText(screen(apply), "查看货架陈列");
        click(apply.findViewById(R.id.clt_editShelf));
        ShelfBuildActivity build = next(ShelfBuildActivity.class);

        touch(shelf(screen(build), "双面彩妆货架"));
        ShelfInformationActivity info = next(ShelfInformationActivity.class);
        // The picture loading area is hidden once the display standard data has arrived.
        await(() -> info.findViewById(R.id.rlt_shelf_pic).getVisibility() == View.GONE);
        assertTrue(texts(info).containsAll(Arrays.asList("货架陈列标准", "双面彩妆货架", "色彩子品牌A", "眼部彩妆  0.7米")));
        ViewPager pages = info.findViewById(R.id.view_pager);
        assertEquals(4, pages.getAdapter().getCount());   // two standards of two pictures each

        // Clicking the first page opens the full-screen viewer with the same four pictures.
        // Clicking a full-screen picture closes it.
        click(pages.getChildAt(0));
        ViewImageActivity image = next(ViewImageActivity.class);
        assertEquals(Arrays.asList("色彩子品牌A"), texts(image));
        ViewPager full = image.findViewById(R.id.vp_store_photo);
        assertEquals(4, full.getAdapter().getCount());
        click(full.getChildAt(0));
        assertTrue(image.isFinishing());

        // Moves to the last picture, index 3 of 4, before saving state, so the rebuilt activity
        // must restore a position other than the first.
        pages.setCurrentItem(3);
        idle();
        Bundle state = new Bundle(); // a turned screen opens again on the last picture
        ShadowInstrumentation.getInstrumentation().callActivityOnSaveInstanceState(info, state);
        ActivityController<ShelfInformationActivity> turned = Robolectric.buildActivity(ShelfInformationActivity.class, info.getIntent());
        looper(() -> turned.setup(state));
        // The pager's adapter is set only after data arrives, so the restored position is checked
        // after this wait.
        await(() -> turned.get().<ViewPager>findViewById(R.id.view_pager).getAdapter() != null);
        idle();
        assertEquals(3, turned.get().<ViewPager>findViewById(R.id.view_pager).getCurrentItem());
    }

    @Test
    public void approverTapOnAFinishedPlanShowsTheShelfDetailWithItsCalibration() throws Exception {
        login("area01", "123456");
        tap(screen(launch(MainActivity.class)), "智能货架");
        ApprovalListActivity approvals = next(ApprovalListActivity.class);
        awaitText(screen(approvals), "深圳福田店 2024-03-18 货架陈列");   // the to-do page first
        tap(screen(approvals), "全部");
        awaitText(screen(approvals), "广州天河店 2024-03-01 货架陈列");
        // The row's "view" button is found inside the parent of that row's title, so the tap hits
        // that plan and not another row.
        tap((View) find(screen(approvals), "广州天河店 2024-03-01 货架陈列").getParent(), "查看");
        ShelfApprovalDetailActivity detail = next(ShelfApprovalDetailActivity.class);
        await(() -> shelf(screen(detail), "双面彩妆货架") != null);

        touch(shelf(screen(detail), "双面彩妆货架"));
        ShelfDetailPageActivity page = next(ShelfDetailPageActivity.class);
        await(() -> page.findViewById(R.id.rlt_shelf_pic).getVisibility() == View.GONE);
        assertTrue(texts(page).containsAll(Arrays.asList("货架陈列标准", "双面彩妆货架", "眼部彩妆  0.7米")));
        // The right tab switches the detail pager to page 1, which holds the calibration data and
        // its update time.
        click(page.findViewById(R.id.tvw_right));
        assertEquals(1, page.<ViewPager>findViewById(R.id.vpg_detail).getCurrentItem());
        assertTrue(texts(page).containsAll(Arrays.asList("数据更新时间：2024-03-05 16:00:00", "唇部彩妆", "210", "眼部彩妆", "55")));

        click(page.findViewById(R.id.tvw_left));
        click(page.<ViewPager>findViewById(R.id.view_pager).getChildAt(0));
        // After switching back to the left tab, the first picture opens the viewer labelled with
        // its own category.
        assertEquals(Arrays.asList("唇部彩妆"), texts(next(ViewImageActivity.class)));
    }
}
