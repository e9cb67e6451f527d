/*
 * Base for the shelf-board tests: it logs in as a store user, opens the store shelf application
 * and its floor-plan editor, and supplies helpers built on one recursive search of the view tree.
 * Popups, list rows and shelves are found by class or by exact text, and only among views that are
 * shown, so a popup must be attached before popup, withText or clickRow is called. cells writes
 * both the shown board and a stored plan as "code@x,y" strings so the two can be compared
 * directly. Touch helpers send raw motion events, and the backend helpers query the stored plan
 * over HTTP with the logged-in user's token.
 */
package com.valvatro.wowcolourshelf.shelfbuild;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valvatro.minisolibrary.base.BaseConfig;
import com.valvatro.wowcolourshelf.AppTestCase;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.activity.ShelfBuildActivity;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.activity.StoreShelfApplyActivity;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.shelfBuildView.DragBoardView;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.shelfBuildView.ShelfDragView;


import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** shop01's store shelf application (store S001) and the floor-plan editor it opens, with the board's views. */
abstract class ShelfBoardTestCase extends AppTestCase {
    /**
     * Set by openEditor and reassigned by tests that open another application; tests use it to
     * submit once the editor has closed.
     */
    protected StoreShelfApplyActivity apply;

    /** Logs in as shop01, opens a new application of type 2 (a copy of the store's finished plan) and its "edit plan". */
    protected ShelfBuildActivity openEditor() throws Exception {
        login("shop01", "123456");
        apply = launch(StoreShelfApplyActivity.class, new Intent(app, StoreShelfApplyActivity.class).putExtra("KEY_SELECTPROCESSTYPE", 2));
        // Waits until the application screen shows its edit entry before clicking it.
        await(() -> texts(apply).contains("编辑货架陈列"));
        click(apply.findViewById(R.id.clt_editShelf));
        return next(ShelfBuildActivity.class);
    }

    protected static <T extends View> List<T> find(View root, Class<T> cls) {
        // Depth-first, each parent before its children, children in index order; this order fixes
        // indexes such as the fifth shelf view.
        List<T> out = new ArrayList<>();
        // Hidden views are left out, so closed popups and rows that are not shown are never
        // matched.
        if (cls.isInstance(root) && root.isShown()) out.add(cls.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(find(((ViewGroup) root).getChildAt(i), cls));
        }
        return out;
    }

    protected static View content(Activity a) {
        return a.findViewById(android.R.id.content);
    }

    /** The popup of this class laid over the activity's content. */
    protected static <T extends View> T popup(Activity a, Class<T> cls) {
        List<T> all = find(content(a), cls);
        assertTrue("no " + cls.getSimpleName(), !all.isEmpty());
        // When several are shown, the last in tree order is taken; among children of one parent
        // this is the one added last.
        return all.get(all.size() - 1);
    }

    protected static TextView withText(View root, String text) {
        // Needs an exact match on the whole text and returns the first in tree order; the failure
        // message lists every shown text.
        for (TextView t : find(root, TextView.class)) if (t.getText().toString().equals(text)) return t;
        throw new AssertionError("no view shows " + text + " in " + texts(root));
    }

    /** Clicks the list row that shows the text. */
    protected static void clickRow(View root, String text) {
        View v = withText(root, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        click(v);
    }

    /** A button of the shelf's action menu (a PopupWindow). */
    protected View menu(int id) {
        // This is whatever PopupWindow the application showed last, so it must come right after
        // the tap that opened the shelf's menu.
        return shadowOf(app).getLatestPopupWindow().getContentView().findViewById(id);
    }

    protected static List<ShelfDragView> shelves(Activity a) {
        return find(a.getWindow().getDecorView(), ShelfDragView.class);
    }

    protected static ShelfDragView shelf(Activity a, String name) {
        // Matches the shelf type's name held in the view's ShelfInfoBean, first match in tree
        // order.
        for (ShelfDragView v : shelves(a)) if (name.equals(v.getShelfInfoBean().getShelfName())) return v;
        throw new AssertionError("no shelf " + name);
    }

    /** The shelves on the shown floor as "code@x,y" (cells). */
    protected static List<String> cells(Activity a) {
        List<String> out = new ArrayList<>();
        for (ShelfDragView v : shelves(a)) {
            ShelfInfoBean b = v.getShelfInfoBean();
            out.add(b.getShelfCode() + "@" + b.getxCoordinate() + "," + b.getyCoordinate());
        }
        return out;
    }

    protected static List<String> cells(JsonObject display) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : display.getAsJsonArray("shelfDetailList")) {
            JsonObject b = e.getAsJsonObject();
            // shelfCode is read as a string, so it carries no quotes; the numeric coordinates
            // print bare, so a stored shelf gives the same "T-01@4,4" form as the board.
            out.add(b.get("shelfCode").getAsString() + "@" + b.get("xCoordinate") + "," + b.get("yCoordinate"));
        }
        return out;
    }

    /** Taps an empty cell of the shown floor. */
    protected static void tapCell(Activity a, int x, int y) {
        // The grid RecyclerView is the first child of the DragBoardView.
        RecyclerView grid = (RecyclerView) find(a.getWindow().getDecorView(), DragBoardView.class).get(0).getChildAt(0);
        int columns = ((GridLayoutManager) grid.getLayoutManager()).getSpanCount();
        // Cells are numbered row by row: position = y * columns + x, so on a 24-column plan cell
        // 20,2 is position 68.
        RecyclerView.ViewHolder cell = grid.findViewHolderForAdapterPosition(y * columns + x);
        // A cell whose holder is not bound, such as one scrolled off screen, gives null here.
        assertNotNull("cell " + x + "," + y, cell);
        click(cell.itemView.findViewById(R.id.tvw_square));
    }

    private static void touch(View v, int action, float x, float y) {
        // Down and event times are both now, the coordinates are in the view's own frame, and the
        // meta state is 0; each event is recycled once it has been dispatched.
        MotionEvent e = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** A finger put on the shelf, moved by (dx, dy) screen pixels and lifted. */
    protected static void drag(View v, float dx, float dy) {
        touch(v, MotionEvent.ACTION_DOWN, 5, 5);
        // The move passes a halfway point before the end point, so the view sees movement in two
        // steps.
        touch(v, MotionEvent.ACTION_MOVE, 5 + dx / 2, 5 + dy / 2);
        touch(v, MotionEvent.ACTION_MOVE, 5 + dx, 5 + dy);
        touch(v, MotionEvent.ACTION_UP, 5 + dx, 5 + dy);
        // Runs the queued main-looper work so the drop is applied before the caller asserts
        // anything.
        idle();
    }

    /** A single tap, confirmed once the double-tap time has passed. */
    protected static void tap(View v) {
        touch(v, MotionEvent.ACTION_DOWN, 5, 5);
        touch(v, MotionEvent.ACTION_UP, 5, 5);
        idleFor(400);
    }

    /** The newest process of shop01's store as the backend keeps it, asked with the user's token. */
    protected JsonObject newestDisplay() throws Exception {
        // The first entry of page 1 of the list supplies the id for the detail query.
        String id = ask("shelfDisplay/allList", "{\"pageNum\":1}").getAsJsonObject().getAsJsonArray("list").get(0)
                .getAsJsonObject().get("shelfDisplayId").getAsString();
        return ask("shelfDisplay/detail?shelfDisplayId=" + id, null).getAsJsonObject().getAsJsonObject("shelfDisplay");
    }

    private JsonElement ask(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + "/wow/" + path).openConnection();
        // The token is the one the app stored at login, so the backend answers as the same user.
        c.setRequestProperty("token", BaseConfig.token);
        if (body != null) {
            // With a body the request writes it and goes out as POST; without one it stays a GET.
            c.setDoOutput(true);
            c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        // Every reply is an envelope, and only its "data" member is returned.
        return new JsonParser().parse(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject().get("data");
    }

    protected static byte[] bytes(InputStream stream) throws Exception {
        // The stream it is given is closed in every case, including when a read fails.
        try (InputStream in = stream) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }
}
