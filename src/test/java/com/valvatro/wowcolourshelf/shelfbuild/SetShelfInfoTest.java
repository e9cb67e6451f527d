/*
 * Robolectric tests drive SetShelfInfoActivity as a user would, opening it from an empty cell of
 * the floor-plan editor or from a placed shelf's edit menu. Each test picks a shelf type and
 * display categories in their popups, then a sub-brand and board per category row, then types
 * metres and adds cropped photos. The helpers find popups and rows by class and shown text, so
 * each step must wait until the popup it needs is on screen. Results are checked on the editor's
 * board cells, on toasts, and on the plan the backend stores after a save.
 */
package com.valvatro.wowcolourshelf.shelfbuild;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valvatro.minisolibrary.activity.BaseFragmentActivity;
import com.valvatro.minisolibrary.base.BasePresenter;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.common.activity.PictureCroppingActivity;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.activity.SetShelfInfoActivity;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.activity.ShelfBuildActivity;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.SelectDisplayClassPopwin;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.SelectShelfPopwin;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.shelfBuildView.ShelfBuildView;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.shelfBuildView.ShelfDragView;
import com.valvatro.wowcolourshelf.view.AddPicPopwin;
import com.valvatro.wowcolourshelf.view.CenterInputNumPopwin;
import com.valvatro.wowcolourshelf.view.CusSelectPopwin.CusSelectPopwin;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Setting up one shelf (model, display categories, sub-brand and board, metres, photos) from the floor plan. */
public class SetShelfInfoTest extends ShelfBoardTestCase {

    private static void chooseShelf(SetShelfInfoActivity set, String name) {
        // The popup is attached after the click, so the row lookup waits until a SelectShelfPopwin
        // is shown; looking sooner would fail inside popup.
        click(set.findViewById(R.id.tvw_select_shelf));
        await(() -> !find(content(set), SelectShelfPopwin.class).isEmpty());
        clickRow(popup(set, SelectShelfPopwin.class), name);
    }

    private static void chooseCategories(SetShelfInfoActivity set, String... names) {
        // Categories are toggled row by row inside the popup and only take effect when its confirm
        // button is clicked.
        click(set.findViewById(R.id.clt_display_class));
        await(() -> !find(content(set), SelectDisplayClassPopwin.class).isEmpty());
        SelectDisplayClassPopwin popup = popup(set, SelectDisplayClassPopwin.class);
        for (String name : names) clickRow(popup.findViewById(R.id.rcy_displayCategory), name);
        click(popup.findViewById(R.id.btn_confirm));
    }

    /** Opens the sub-brand (tvw_label_con) or board (tvw_board_con) choice of a category row and picks one. */
    private static void pick(SetShelfInfoActivity set, int row, int field, String choice) {
        RecyclerView brands = set.findViewById(R.id.rcv_current_brand);
        // The row is an adapter position, so its holder must already be bound; for a row that is
        // not laid out the lookup gives null and this line throws.
        click(brands.findViewHolderForAdapterPosition(row).itemView.findViewById(field));
        // popup takes the last shown CusSelectPopwin, which is the choice list this click has just
        // opened.
        clickRow(popup(set, CusSelectPopwin.class), choice);
    }

    private static void metres(SetShelfInfoActivity set, String... values) {
        RecyclerView rows = set.findViewById(R.id.rvw_proportionSetUp);
        // Fills the proportion rows in on-screen child order, one value per chosen category;
        // passing "" leaves that row empty, as the missing-metres check needs.
        for (int i = 0; i < values.length; i++) ((EditText) rows.getChildAt(i).findViewById(R.id.edt_con)).setText(values[i]);
    }

    private static List<ImageView> addSlot(SetShelfInfoActivity set) {
        List<ImageView> all = find(set.findViewById(R.id.display_select_image_list), ImageView.class);
        // Of the shown images in the photo list only the add slot is kept, so the list comes back
        // empty once no more photos can be added.
        all.removeIf(v -> v.getId() != R.id.iv_image_add);
        return all;
    }

    /** Adds a photo as a user does: the add slot, "选择照片", a gallery picture, the crop screen. Returns the cropped file. */
    private File addPhoto(SetShelfInfoActivity set, int colour) throws Exception {
        // The permissions are granted on the shadow application, so the app holds them while the
        // photo flow runs.
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.CAMERA", "android.permission.INTERNET", "android.permission.VIBRATE");
        File picture = new File(app.getCacheDir(), "gallery-" + colour + ".png");
        // A 200 x 150 picture filled with one opaque colour; different colours give different
        // files and bytes, so the later byte comparison can tell the uploads apart.
        Bitmap bitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(addSlot(set).get(0));
        click(popup(set, AddPicPopwin.class).findViewById(R.id.tvw_choose_photo));
        // The gallery request is never run: its intent is taken from the shadow and answered with
        // RESULT_OK and the file's Uri, as a gallery would answer it.
        Intent pick = shadowOf(set).getNextStartedActivityForResult().intent;
        shadowOf(set).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        PictureCroppingActivity crop = next(PictureCroppingActivity.class);
        click(crop.findViewById(R.id.btn_confirm));
        // The crop result is only final once the crop screen is finishing; its code and intent are
        // then handed back to the set-up screen through receiveResult.
        await(crop::isFinishing);
        shadowOf(set).receiveResult(crop.getIntent(), shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // The cropped file comes back as a Serializable extra, and the test keeps it to compare
        // with what the backend stores.
        return (File) shadowOf(crop).getResultIntent().getSerializableExtra("key_crop_img_uri");
    }

    @Test
    public void shelfSetUpOnAnEmptyCellReturnsToTheBoardAndIsSavedWithItsPhotos() throws Exception {
        ShelfBuildActivity build = openEditor();
        // Cell 20,2 holds no shelf on the plan, so the tap opens a new shelf set-up instead of an
        // action menu.
        tapCell(build, 20, 2);
        SetShelfInfoActivity set = next(SetShelfInfoActivity.class);
        chooseShelf(set, "双面彩妆货架");
        chooseCategories(set, "唇部彩妆", "眼部彩妆");
        assertEquals("唇部彩妆、眼部彩妆", ((TextView) set.findViewById(R.id.tvw_display_class_name)).getText().toString());
        pick(set, 0, R.id.tvw_label_con, "色彩子品牌B");
        pick(set, 0, R.id.tvw_board_con, "唇部展板B");
        // 0.6 + 0.4 = 1, the total that confirm requires.
        metres(set, "0.6", "0.4");
        List<File> photos = new ArrayList<>();
        for (int colour : new int[]{0xff3366cc, 0xffcc6633, 0xff33cc66}) photos.add(addPhoto(set, colour));
        idleFor(100); // the photo list lays out its new rows
        // Three photos were added, so the add slot is gone.
        assertTrue(addSlot(set).isEmpty()); // three at most
        click(set.findViewById(R.id.btn_confirm));
        assertTrue(set.isFinishing());
        // The new shelf takes code T-01 at the tapped cell.
        assertTrue(cells(build).toString(), cells(build).contains("T-01@20,2"));

        // the same shelf again through its menu: new metres
        tap(shelves(build).get(4));
        click(menu(R.id.tvw_edit));
        SetShelfInfoActivity edit = next(SetShelfInfoActivity.class);
        // The edit screen fills in the stored values after it opens; metres come back with two
        // decimals, so 0.6 shows as "0.60".
        await(() -> texts(edit).contains("色彩子品牌B") && texts(edit).contains("0.60"));
        metres(edit, "0.3", "0.7");
        click(edit.findViewById(R.id.btn_confirm));
        assertTrue(edit.isFinishing());

        click(build.findViewById(R.id.ivw_save));
        await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject saved = newestDisplay();
        // The shelf is located in shelfDetailList by its "code@x,y" key, not by a fixed index.
        JsonObject shelf = saved.getAsJsonArray("shelfDetailList").get(cells(saved).indexOf("T-01@20,2")).getAsJsonObject();
        List<String> categories = new ArrayList<>();
        for (JsonElement e : shelf.getAsJsonArray("displayDetailList")) {
            JsonObject c = e.getAsJsonObject();
            categories.add(c.get("displayCode") + " " + c.get("proportion") + " " + c.get("childBrandCode") + " " + c.get("exBoardCode"));
        }
        // Values are compared as JSON text, so strings keep their quotes and absent codes print as
        // null; the edited metres 0.3 and 0.7 have replaced 0.6 and 0.4.
        assertEquals(Arrays.asList("\"D01\" 0.3 \"CB02\" \"EB03\"", "\"D02\" 0.7 null null"), categories);
        // picUrl is one comma-joined string of server paths, in the order the photos were added;
        // each path is fetched from the backend and compared byte for byte with its cropped file.
        String[] paths = shelf.get("picUrl").getAsString().split(",");
        assertEquals(3, paths.length);
        for (int i = 0; i < 3; i++) {
            assertTrue(paths[i], paths[i].startsWith("/wow/files/up/"));
            assertArrayEquals(bytes(new FileInputStream(photos.get(i))), bytes(new URL(backend.baseUrl() + paths[i]).openStream()));
        }

        // 取消 on the saving popup cancels the editor's requests (the uploads among them); a later save still goes out
        Field presenter = BaseFragmentActivity.class.getDeclaredField("presenter");
        presenter.setAccessible(true);
        ((BasePresenter<?, ?>) presenter.get(build)).cancelHttp();
        // The earlier save left "保存成功" as the latest toast, so the count taken here lets the wait
        // tell the new toast from the old one.
        int toasts = ShadowToast.shownToastCount();
        click(build.findViewById(R.id.ivw_save));
        await(() -> ShadowToast.shownToastCount() > toasts && "保存成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aCopiedShelfStartsWithoutPhotosAndShelfTotalsListInAscendingOrder() throws Exception {
        ShelfBuildActivity build = openEditor(); // totals: T-01 1.5, 01 3.0, 02 1.5 m
        tap(shelf(build, "中岛货架"));
        click(menu(R.id.tvw_crop));
        CenterInputNumPopwin count = popup(build, CenterInputNumPopwin.class);
        // The copy popup's count is raised once before confirming; the copy then appears as the
        // fifth shelf view.
        click(count.findViewById(R.id.ivw_add));
        click(count.findViewById(R.id.btn_confirm));
        ShelfDragView copy = shelves(build).get(4);
        // Moves the copy down by four default units in screen pixels, so it no longer lies over
        // the shelf it was copied from.
        drag(copy, 0, find(build.getWindow().getDecorView(), ShelfBuildView.class).get(0).getShelf_default_unit() * 4f);
        tap(copy);
        click(menu(R.id.tvw_edit));
        SetShelfInfoActivity set = next(SetShelfInfoActivity.class);
        assertEquals(1, ((RecyclerView) set.findViewById(R.id.display_select_image_list)).getAdapter().getItemCount()); // the add slot alone
        chooseCategories(set, "面部护肤");
        metres(set, "1");
        addPhoto(set, 0xff3366cc);
        click(set.findViewById(R.id.btn_confirm));
        assertTrue(set.isFinishing());
        clickRow(build.findViewById(R.id.rvw_shelfLevel), "货架统计"); // 02 is now 2.5 m, 0.5 m under 01
        // Rows read as type, code and total metres, and are sorted by total: 1.5, 2.5, 3.0.
        assertEquals(Arrays.asList("双面彩妆货架", "T-01", "1.5", "中岛货架", "02", "2.5", "边场货架", "01", "3.0"),
                texts(build.findViewById(R.id.rv_list)));
    }

    @Test
    public void shelfSetUpRefusesWhatIsMissingAndAddsACashierAtOnce() throws Exception {
        ShelfBuildActivity build = openEditor();
        tapCell(build, 20, 2);
        SetShelfInfoActivity set = next(SetShelfInfoActivity.class);
        // Display categories can only be chosen once a shelf type is set.
        click(set.findViewById(R.id.clt_display_class));
        assertEquals("请先选择货架", ShadowToast.getTextOfLatestToast());
        // Each confirm below is refused with one toast naming the first missing item; fixing that
        // item moves the refusal on to the next check.
        click(set.findViewById(R.id.btn_confirm));
        assertEquals("请选择货架", ShadowToast.getTextOfLatestToast());
        chooseShelf(set, "双面彩妆货架");
        chooseCategories(set, "唇部彩妆", "眼部彩妆");
        click(set.findViewById(R.id.btn_confirm));
        assertEquals("请选择唇部彩妆的子品牌", ShadowToast.getTextOfLatestToast());
        pick(set, 0, R.id.tvw_label_con, "色彩子品牌A");
        click(set.findViewById(R.id.btn_confirm));
        assertEquals("请选择唇部彩妆的展板", ShadowToast.getTextOfLatestToast());
        pick(set, 0, R.id.tvw_board_con, "唇部展板A");
        pick(set, 0, R.id.tvw_label_con, "色彩子品牌B"); // another sub-brand drops the first one's board
        click(set.findViewById(R.id.btn_confirm));
        assertEquals("请选择唇部彩妆的展板", ShadowToast.getTextOfLatestToast());
        pick(set, 0, R.id.tvw_board_con, "唇部展板B");
        metres(set, "0.6", "0.3");
        // 0.6 + 0.3 = 0.9, not 1, so confirm is refused.
        click(set.findViewById(R.id.btn_confirm));
        assertEquals("货架米数必须等于1", ShadowToast.getTextOfLatestToast());
        // An empty metres field is reported with its own message, ahead of the sum check.
        metres(set, "0.6", "");
        click(set.findViewById(R.id.btn_confirm));
        assertEquals("请输入陈列米数", ShadowToast.getTextOfLatestToast());
        metres(set, "0.6", "0.4");
        click(set.findViewById(R.id.btn_confirm));
        assertEquals(Arrays.asList("陈列类图片上传为空，请检查"), texts(ShadowToast.getLatestToast().getView())); // a toast with its own view
        assertFalse(set.isFinishing());
        chooseShelf(set, "收银台"); // nothing more to set: it goes to the board at once
        assertTrue(set.isFinishing());
        // The cashier is placed with code 00 at the tapped cell.
        assertTrue(cells(build).toString(), cells(build).contains("00@20,2"));
    }
}
