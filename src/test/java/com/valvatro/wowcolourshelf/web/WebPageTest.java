/*
 * Clicks the store attendance and assistant tiles on the home screen and checks, for each, the
 * opened screen's title and the URL its WebView was asked to load.
 */
package com.valvatro.wowcolourshelf.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.valvatro.wowcolourshelf.AppTestCase;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.assistantManager.AssistantManagerActivity;
import com.valvatro.wowcolourshelf.mainpage.activtity.MainActivity;
import com.valvatro.wowcolourshelf.storeAttendance.StoreAttendanceActivity;

import org.junit.Test;

/** The attendance and assistant tiles open their web page; Robolectric's WebView records the URL and fetches nothing. */
public class WebPageTest extends AppTestCase {

    /**
     * Depth-first search returning the first TextView whose whole text matches, or null; hidden
     * views are searched too.
     */
    static View findTile(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View t = findTile(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Clicks the home tile with this name and returns the page's title and the URL its WebView was asked to load. */
    private String open(MainActivity main, int tileName, Class<? extends Activity> screen) {
        View tile = findTile(main.getWindow().getDecorView(), app.getString(tileName));
        while (!tile.hasOnClickListeners()) tile = (View) tile.getParent();
        click(tile);
        Activity page = next(screen);
        ViewGroup frame = page.findViewById(R.id.flt_web);
        // This relies on the WebView being the first child of flt_web's first child; other nesting
        // would give a ClassCastException.
        WebView web = (WebView) ((ViewGroup) frame.getChildAt(0)).getChildAt(0);
        // Title and URL are joined with a space, so one assertEquals checks both.
        return ((TextView) page.findViewById(R.id.tvw_title)).getText() + " " + shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void attendanceAndAssistantTilesLoadTheirPages() throws Exception {
        login("shop01", "123456");
        MainActivity main = launch(MainActivity.class);
        // Both tiles open from the same MainActivity, and next(...) takes the screen that was just
        // started.
        assertEquals("门店考勤 https://approval-passport.example/#/login", open(main, R.string.store_check_work, StoreAttendanceActivity.class));
        assertEquals("店长助手 https://data.shop.example/dash/login1", open(main, R.string.assistant_manager, AssistantManagerActivity.class));
    }
}
