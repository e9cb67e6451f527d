package com.valvatro.wowcolourshelf.shelf;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvatro.minisolibrary.http.HttpClient;
import com.valvatro.wowcolourshelf.AppTestCase;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.base.http.API;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.activity.ShelfDisplayInfoActivity;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.fragment.ShelfDisplayListFragment;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.ShelfInfoRecycleView;
import com.valvatro.wowcolourshelf.mainpage.activtity.MainActivity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Helpers of the shelf display tests: finding and tapping texts, the home screen and its process list. */
abstract class ShelfTestCase extends AppTestCase {

    /** The TextView with this text under root (shown ones only, or any), or null. */
    static View find(View root, String text, boolean shownOnly) {
        if (shownOnly && root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), text, shownOnly);
            if (v != null) return v;
        }
        return null;
    }

    static View find(View root, String text) {
        return find(root, text, true);
    }

    /** Clicks the shown text (or the clickable view around it). */
    static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull("no " + text + " in " + texts(root), v);
        while (!v.isClickable()) v = (View) v.getParent();
        click(v);
    }

    static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    static void awaitText(View root, String text) {
        await(() -> find(root, text) != null);
    }

    /** Home screen, 智能货架 tile, the shelf display home. */
    ShelfDisplayInfoActivity openHome() {
        tap(screen(launch(MainActivity.class)), "智能货架");
        return next(ShelfDisplayInfoActivity.class);
    }

    /** The next activity of this class the app starts, once a network reply has made it start one. */
    <T extends Activity> T awaitNext(Class<T> cls) {
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return next(cls);
    }

    static View planTab(ShelfDisplayInfoActivity home) {
        return home.getSupportFragmentManager().getFragments().get(0).getView();
    }

    /** The process list tab, once its first page (the to-do list) has arrived. */
    static ShelfDisplayListFragment listTab(ShelfDisplayInfoActivity home) {
        click(home.findViewById(R.id.tvw_right));
        ShelfDisplayListFragment list = (ShelfDisplayListFragment) home.getSupportFragmentManager().getFragments().get(1);
        await(() -> rows(list).getAdapter().getItemCount() > 0 || list.getView().findViewById(R.id.view_empty).getVisibility() == View.VISIBLE);
        return list;
    }

    static ShelfInfoRecycleView rows(ShelfDisplayListFragment list) {
        return list.getView().findViewById(R.id.rvw_shelfDisplay);
    }

    static void awaitRows(ShelfDisplayListFragment list, int n) {
        await(() -> rows(list).getAdapter().getItemCount() == n);
    }

    /** A draft process of the user's store, as the plan editor's first save makes it. */
    static void createDraft() throws Exception {
        ((API) HttpClient.getInstance().getMApi()).createShelfDisplay(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                "{\"length\":6,\"width\":4,\"floorNum\":1,\"shelfDetailList\":[]}")).execute();
    }

    /** A drag up at the end of the list (load more). */
    static void pullUp(View layout) {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f, y = layout.getHeight() - 20;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int k = 1; k <= 5; k++) layout.dispatchTouchEvent(MotionEvent.obtain(t, t + k * 20, MotionEvent.ACTION_MOVE, x, y - k * 80, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y - 400, 0));
        idle();
    }

    /** A finger tap on a view, confirmed as a single tap after the double-tap wait. */
    static void touch(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        idleFor(500);
    }
}
