/*
 * End-to-end tests of the floor-plan editor: moving, copying, deleting and zooming shelves,
 * saving, the statistics views and their spreadsheet export, the plan picture download, and
 * submission through the application. Each result is checked on the board and then against the
 * plan the backend stores. A second test covers the refusal of overlapping shelves, leaving
 * without saving, and a submitted plan opened read-only. The save and export helpers wait for
 * their toasts, and export reads the workbook through the share intent's stream.
 */
package com.valvatro.wowcolourshelf.shelfbuild;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.google.gson.JsonObject;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.activity.ShelfBuildActivity;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.activity.ShelfInformationActivity;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.activity.StoreShelfApplyActivity;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.ShelfBuildDesPopwin;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.shelfBuildView.ShelfBuildView;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.shelfBuildView.ShelfDragView;
import com.valvatro.wowcolourshelf.view.CenterInputNumPopwin;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The floor-plan editor of the store shelf application ("edit plan"). */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // plan pictures are drawn, saved to the gallery (MediaStore decodes them) and uploaded
public class ShelfBuildTest extends ShelfBoardTestCase {

    private void save(ShelfBuildActivity build) {
        click(build.findViewById(R.id.ivw_save));
        await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // Clicks after this would otherwise land while the saving popup is still over the editor.
        idleFor(600); // the "保存中" popup closes
    }

    private void more(ShelfBuildActivity build, String item) {
        // Opens the editor's overflow menu and clicks the item that shows the given text.
        click(build.findViewById(R.id.ivw_more));
        click(withText(content(build), item));
    }

    /** The spreadsheet that 货架统计 exports, a row as "category/shelf/metres/change". */
    private List<String> export(ShelfBuildActivity build) throws Exception {
        // The spreadsheet is only offered from the statistics tab, so that tab is chosen first.
        clickRow(build.findViewById(R.id.rvw_shelfLevel), "货架统计");
        more(build, "下载");
        assertEquals("下载完成", ShadowToast.getTextOfLatestToast());
        // The started intent is a chooser that carries the share intent in EXTRA_INTENT; the
        // file's Uri is that intent's EXTRA_STREAM.
        Intent shared = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        List<String> rows = new ArrayList<>();
        try (XSSFWorkbook book = new XSSFWorkbook(app.getContentResolver().openInputStream((Uri) shared.getParcelableExtra(Intent.EXTRA_STREAM)))) {
            // Columns 0, 2, 4 and 5 are joined with "/" to form a row's key.
            for (Row row : book.getSheetAt(0)) rows.add(row.getCell(0) + "/" + row.getCell(2) + "/" + row.getCell(4) + "/" + row.getCell(5));
        }
        return rows;
    }

    @Test
    public void editorMovesCopiesDeletesZoomsSavesExportsAndSubmitsThePlan() throws Exception {
        ShelfBuildActivity build = openEditor(); // S001's finished plan, 12 x 8 m: 24 x 16 cells
        // Cells are listed in shelf-view tree order.
        assertEquals(Arrays.asList("T-01@4,4", "01@0,0", "02@10,6", "00@18,12"), cells(build));
        ShelfBuildView board = find(build.getWindow().getDecorView(), ShelfBuildView.class).get(0);
        int unit = board.getShelf_default_unit();
        // One enlarge step gives a scale of 1.5, and two narrow steps bring it back to 1, so the
        // drags below work in unscaled units.
        click(build.findViewById(R.id.tvw_zoom_enlarge));
        assertEquals(1.5f, board.getScale(), 0f);
        click(build.findViewById(R.id.tvw_zoom_narrow));
        click(build.findViewById(R.id.tvw_zoom_narrow));
        assertEquals(1f, board.getScale(), 0f);

        // From 4,4 a move of 2.4 and 1.2 units ends at cell 6,5, the nearest cell.
        drag(shelf(build, "双面彩妆货架"), unit * 2.4f, unit * 1.2f); // lands on the nearest cell

        tap(shelf(build, "中岛货架"));
        click(menu(R.id.tvw_crop));
        CenterInputNumPopwin count = popup(build, CenterInputNumPopwin.class);
        click(count.findViewById(R.id.ivw_add));
        click(count.findViewById(R.id.btn_confirm));
        click(build.findViewById(R.id.btn_confirm)); // 确定 (save and close) is refused the same way
        assertEquals("请将复制的货架摆放好", ShadowToast.getTextOfLatestToast());
        ShelfDragView copy = shelves(build).get(4);
        // Four units down moves the copy from 10,6 to 10,10, clear of the original.
        drag(copy, 0, unit * 4f);

        tap(shelf(build, "边场货架"));
        click(menu(R.id.tvw_delete));
        // 边场货架 (01 at 0,0) is gone, T-01 has moved, and the copy sits at 10,10.
        List<String> plan = Arrays.asList("T-01@6,5", "02@10,6", "00@18,12", "02@10,10");
        assertEquals(plan, cells(build));
        save(build);
        assertFalse(build.isFinishing()); // a plain save after the refused 确定 keeps the editor open
        JsonObject saved = newestDisplay();
        assertEquals(plan, cells(saved));
        // A plain save stores the plan with approvalStatus 0; submitting it later sets 1.
        assertEquals(0, saved.get("approvalStatus").getAsInt());

        // statistics against the finished plan the copy came from; the export needs no visit to 数据统计 first
        List<String> rows = export(build);
        List<String> table = texts(build.findViewById(R.id.flt_con));
        // The totals list T-01 and 02, but 01 is gone with the deleted shelf.
        assertTrue(table.toString(), table.containsAll(Arrays.asList("T-01", "02", "1.5")) && !table.contains("01"));
        assertEquals(7, rows.size()); // a title row and one row per category and shelf
        // The deleted shelf's category drops from 1.5 to 0.0 metres, a change of -1.5; the island
        // shelf's category is unchanged.
        assertTrue(rows.toString(), rows.contains("香水香氛/边场货架/0.0/-1.5") && rows.contains("面部护肤/中岛货架/1.5/0.0"));
        clickRow(build.findViewById(R.id.rvw_shelfLevel), "数据统计");
        table = texts(build.findViewById(R.id.flt_con));
        assertTrue(table.toString(), table.containsAll(Arrays.asList("面部护肤", "香水香氛", "0.80", "1.50", "-1.50")));

        more(build, "货架说明");
        // The description popup names the shelf types, among them 双面彩妆货架.
        assertTrue(texts(popup(build, ShelfBuildDesPopwin.class)).contains("双面彩妆货架"));
        click(popup(build, ShelfBuildDesPopwin.class).findViewById(R.id.ivw_close));

        // Downloading from the floor tab saves the plan as a picture rather than a spreadsheet.
        clickRow(build.findViewById(R.id.rvw_shelfLevel), "1层");
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        more(build, "下载");
        await(() -> "下载成功".equals(ShadowToast.getTextOfLatestToast()));
        File[] pictures = new File(Environment.getExternalStorageDirectory(), "Miniso/com.valvatro.wowcolourshelf/shelfInfo/pic").listFiles();
        // Exactly one picture is written, and its size shows a real drawing rather than an empty
        // file.
        assertTrue(pictures.length == 1 && pictures[0].length() > 10000);

        // the copy gets no display categories: it goes before submitting; "确定" saves and closes
        tap(copy);
        click(menu(R.id.tvw_delete));
        assertTrue(rows.remove("/中岛货架/0.0/0.0")); // the copy's row goes from the next export
        assertEquals(rows, export(build));
        click(build.findViewById(R.id.btn_confirm));
        // 确定 saves the plan and closes the editor.
        await(build::isFinishing);
        click(apply.findViewById(R.id.btn_add_store_shelf));
        click(withText(content(apply), "确认"));
        idleFor(1000); // the application draws the plan a second after the confirmation
        await(apply::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject submitted = newestDisplay();
        // Submitting keeps the saved process id and sets approvalStatus to 1.
        assertEquals(saved.get("shelfDisplayId"), submitted.get("shelfDisplayId"));
        assertEquals(1, submitted.get("approvalStatus").getAsInt());
        // The copy was removed before submitting, so only the first three shelves of the plan
        // remain.
        assertEquals(plan.subList(0, 3), cells(submitted));
        String picture = submitted.getAsJsonArray("flatPicUrlList").get(0).getAsString();
        byte[] png = bytes(new URL(backend.baseUrl() + picture).openStream());
        // The plan picture is checked by the first four bytes of the PNG signature.
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(png, 4));
    }

    @Test
    public void editorRefusesOverlapsDropsUnsavedEditsAndOnlyShowsSubmittedPlans() throws Exception {
        ShelfBuildActivity build = openEditor();
        int unit = find(build.getWindow().getDecorView(), ShelfBuildView.class).get(0).getShelf_default_unit();
        // From 18,12, moves of -13 and -7 units end at cell 5,5.
        drag(shelf(build, "收银台"), -unit * 13f, -unit * 7f);
        assertEquals("00@5,5", cells(build).get(3)); // over the T-01 shelf at 4,4 (3 x 2 cells)
        click(build.findViewById(R.id.ivw_save));
        // Saving is refused while two shelves overlap.
        assertEquals("平面图中有重叠货架，请移至非重叠位置", ShadowToast.getTextOfLatestToast());
        click(build.findViewById(R.id.ivw_close));
        click(withText(content(build), "不保存"));
        assertTrue(build.isFinishing());
        // Leaving with 不保存 stores nothing, so the newest process is still SD1.
        assertEquals("SD1", newestDisplay().get("shelfDisplayId").getAsString()); // nothing stored

        // a submitted process (S002's, waiting for the area manager) opens read-only
        ShelfDisplayBean submitted = new ShelfDisplayBean();
        submitted.setShelfDisplayId("SD2");
        submitted.setApprovalStatus(1);
        apply = launch(StoreShelfApplyActivity.class, new Intent(app, StoreShelfApplyActivity.class).putExtra("KEY_SELECTPROCESSTYPE", 4)
                .putExtra("key_ShelfDisplayBean", submitted));
        await(() -> texts(apply).contains("查看货架陈列"));
        click(apply.findViewById(R.id.clt_editShelf));
        ShelfBuildActivity look = next(ShelfBuildActivity.class);
        // Neither save nor 确定 is shown.
        assertFalse(look.findViewById(R.id.ivw_save).isShown() || look.findViewById(R.id.btn_confirm).isShown());
        // The tap on an empty cell starts nothing, and the tap on a shelf starts
        // ShelfInformationActivity; draining the started intents shows exactly that one.
        tapCell(look, 15, 10);
        tap(shelf(look, "双面彩妆货架"));
        Intent started;
        List<String> opened = new ArrayList<>();
        while ((started = shadowOf(app).getNextStartedActivity()) != null) opened.add(started.getComponent().getClassName());
        assertEquals(Arrays.asList(ShelfInformationActivity.class.getName()), opened);
        assertNull(shadowOf(app).getLatestPopupWindow()); // no action menu
    }
}
