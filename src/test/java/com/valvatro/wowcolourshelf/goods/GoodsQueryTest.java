/*
 * Drives the goods lookup screens end to end: a logged-in user opens the scan screen from the home
 * tile, enters a barcode by typing it or by handing a generated EAN-13 picture to the scanner
 * view, and the tests follow the screens the app starts in reply. awaitNext drains the queue of
 * started activities until the wanted class appears, keeps its intent in the shared started field
 * and launches it with that intent. returnResult reuses that field, so it must come right after
 * the awaitNext of the screen whose result it returns. popup, page and rows read the shown popups
 * and regional data pages by walking the view tree.
 */
package com.valvatro.wowcolourshelf.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;
import com.valvatro.minisolibrary.utils.SharedPreferUtil;
import com.valvatro.wowcolourshelf.AppTestCase;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.bean.StoreInfoBean;
import com.valvatro.wowcolourshelf.mainpage.activtity.MainActivity;
import com.valvatro.wowcolourshelf.qrcode.activity.GoodsDetailActivity;
import com.valvatro.wowcolourshelf.qrcode.activity.QrcodeActivity;
import com.valvatro.wowcolourshelf.qrcode.activity.RegionalDataActivity;
import com.valvatro.wowcolourshelf.qrcode.activity.SingleProductInfoDetailActivity;
import com.valvatro.wowcolourshelf.qrcode.activity.StoreSelectActivity;
import com.valvatro.wowcolourshelf.qrcode.presenter.QrcodePresenter;
import com.valvatro.wowcolourshelf.qrcode.view.IncomeExpensesPopwin;
import com.valvatro.wowcolourshelf.view.SingleProductInfoCenterPopupView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Native graphics gives Bitmap real pixel storage, which the drawn barcodes need for the scanner
 * to decode them.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GoodsQueryTest extends AppTestCase {
    /**
     * Written inside awaitNext's polling lambda, then read by launch and by returnResult as the
     * request intent.
     */
    private Intent started;

    /** Waits until the app starts an activity of this class (a network reply may start it) and launches it. */
    <T extends Activity> T awaitNext(Class<T> cls) {
        await(() -> {
            // Intents for other classes are taken off the queue and dropped, so anything started
            // before the wanted screen is lost.
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                // Intents with no component are skipped; the assignment keeps the match, and
                // because i is non-null here the expression is true, which ends the wait.
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) return (started = i) != null;
            }
            return false;
        });
        // Launching with the app's own intent passes on the extras the app put in it.
        return launch(cls, started);
    }

    /** Hands the result the finished screen set back to the screen that started it (the last one awaited). */
    void returnResult(Activity from, Activity to) {
        // Only a finishing screen has a final result to hand back.
        assertTrue(from.isFinishing());
        // The stored intent acts as the request, so it has to be the one that started from.
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        // Lets the work posted by the result callback run before the test reads the screen.
        idle();
    }

    /**
     * The user decides the case: shop01 already has a store, while area01 starts with none and
     * must pick one.
     */
    QrcodeActivity openScan(String user) throws Exception {
        login(user, "123456");
        MainActivity main = launch(MainActivity.class);
        clickText(main.getWindow().getDecorView(), "商品信息查询");
        return awaitNext(QrcodeActivity.class);
    }

    static void type(QrcodeActivity scan, String code) {
        // Opens the manual entry field, fills it without a keyboard, then confirms; an empty code
        // tests the refusal.
        click(scan.findViewById(R.id.tvw_input_num));
        ((EditText) scan.findViewById(R.id.edt_input_num)).setText(code);
        click(scan.findViewById(R.id.btn_confirm));
    }

    /** An EAN-13 barcode as a picture, as the camera would see it. */
    static Bitmap barcode(String code) throws Exception {
        // A zero width and height ask the writer for its smallest matrix, one column per bar
        // module.
        BitMatrix m = new EAN13Writer().encode(code, BarcodeFormat.EAN_13, 0, 0);
        // Each module becomes 4 pixels, with 10 blank modules added on each side and a fixed
        // 80-module height; a matrix 100 wide gives a 480 by 320 picture.
        int scale = 4, w = (m.getWidth() + 20) * scale, h = 80 * scale;
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.WHITE);
        for (int x = 0; x < m.getWidth(); x++) {
            // Row 0 decides the whole column, because a 1-D matrix has the same value in every
            // row; white columns skip the loop, and dark ones fill y 40 to 279, leaving 40 white
            // pixels above and below.
            for (int y = 0; m.get(x, 0) && y < h - 20 * scale; y++) {
                // Draws the module's 4-pixel-wide strip, shifted right by the 10-module border.
                for (int k = 0; k < scale; k++) b.setPixel((x + 10) * scale + k, y + 10 * scale, Color.BLACK);
            }
        }
        return b;
    }

    /**
     * Reads the scanner view's private flag by reflection, so the tests can tell whether scanning
     * is running again.
     */
    static boolean spotting(QRCodeView view) throws Exception {
        Field f = QRCodeView.class.getDeclaredField("spotting");
        f.setAccessible(true);
        return f.getBoolean(view);
    }

    static <T extends View> T popup(Activity a, Class<T> cls) {
        ViewGroup content = a.findViewById(android.R.id.content);
        // Searching from the last child first returns the most recently added popup of that class.
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            if (cls.isInstance(content.getChildAt(i))) return cls.cast(content.getChildAt(i));
        }
        throw new AssertionError("no " + cls.getSimpleName() + " shown");
    }

    /** The shown page of the regional data tab with this title. */
    static View page(ViewPager pager, String title) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The pager also keeps neighbouring pages as children, so a title match is not enough;
            // the page on screen is the one whose left edge equals the scroll offset.
            if (texts(pager.getChildAt(i)).contains(title) && pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        }
        throw new AssertionError(title + " not shown");
    }

    /** Store names of a regional data page's rows in the order shown. */
    static List<String> rows(View page) {
        RecyclerView list = page.findViewById(R.id.recycler_view);
        List<String> out = new ArrayList<>();
        // The first text of each row is its store name; only rows attached to the list are
        // counted.
        for (int i = 0; i < list.getChildCount(); i++) out.add(texts(list.getChildAt(i)).get(0));
        return out;
    }

    @Test
    public void typedAndPictureBarcodesOpenTheGoodsWithItsBills() throws Exception {
        QrcodeActivity scan = openScan("shop01");
        QRCodeView zxing = scan.findViewById(R.id.view_zxing);
        // This code has no goods behind it, so the lookup fails.
        zxing.decodeQRCode(barcode("6901234599992"));
        // Scanning pauses while the lookup is running.
        assertFalse(spotting(zxing));
        await(() -> ShadowToast.showedToast("未查询到该商品信息"));
        // Once the not-found toast is shown, the scanner must be running again for the next code.
        assertTrue("scanner started again", spotting(zxing));

        type(scan, "6901234500011");
        GoodsDetailActivity detail = awaitNext(GoodsDetailActivity.class);
        List<String> texts = texts(detail);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("商品信息", "丝绒哑光口红 01号", "广州天河店", "¥69.90/2", "¥39.90",
                "商品条码:6901234500011", "细类(代码):口红(SC0101)", "子品牌(代码):色彩子品牌A(CB01)", "150", "90")));

        // The first bill field opens a popup with the latest receipt's number, date, quantity and
        // store.
        click(detail.findViewById(R.id.tv_value11));
        IncomeExpensesPopwin bill = popup(detail, IncomeExpensesPopwin.class);
        assertEquals(Arrays.asList("最新一次统配收货", "单据编号：", "TP2403010001", "单据日期：", "2024-03-01 08:30:00", "数量：", "60",
                "收货门店：", "广州天河店"), texts(bill));
        // Dismissing and idling first means the next popup lookup finds the new popup, not this
        // one.
        bill.dismiss();
        idle();
        click(detail.findViewById(R.id.tv_value12));
        // The second bill field has no bill, so the popup shows only its title and the empty
        // notice.
        assertEquals(Arrays.asList("最新一次直配收货", "暂无单据信息"), texts(popup(detail, IncomeExpensesPopwin.class)));

        // The scan screen stays live behind the detail screen, and a picture scanned there opens
        // another detail screen.
        zxing.decodeQRCode(barcode("6901234500035"));
        detail = awaitNext(GoodsDetailActivity.class);
        assertTrue(texts(detail).contains("四色眼影盘 大地色"));
    }

    @Test
    public void refusalsWithoutStoreOrCode() throws Exception {
        // area01 has no store yet, so the title asks for one and both entry paths are refused.
        QrcodeActivity scan = openScan("area01");
        assertEquals("请选择门店", ((TextView) scan.findViewById(R.id.tvw_title)).getText().toString());
        QRCodeView zxing = scan.findViewById(R.id.view_zxing);
        zxing.decodeQRCode(barcode("6901234500011"));
        assertEquals(app.getString(R.string.tips_select_store), ShadowToast.getTextOfLatestToast());
        // After the refusal the scanner is started again, so the user can scan after choosing a
        // store.
        assertTrue("scanner started again", spotting(zxing));
        type(scan, "");
        assertEquals(app.getString(R.string.label_hint_scode_enter_code), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chosenStoreIsUsedByTheQueryAndKept() throws Exception {
        QrcodeActivity scan = openScan("area01");
        click(scan.findViewById(R.id.tvw_title));
        StoreSelectActivity select = awaitNext(StoreSelectActivity.class);
        await(() -> texts(select).contains("S001-广州天河店"));
        ((EditText) select.findViewById(R.id.edt_search)).setText("s002");
        idle();
        assertEquals(Arrays.asList("S002-深圳福田店"), texts(select.findViewById(R.id.list_3)));
        clickText(select.findViewById(R.id.list_3), "S002-深圳福田店");
        // The right-hand title button confirms the pick and finishes the picker with it as the
        // result.
        click(select.findViewById(R.id.view_btn_right));
        returnResult(select, scan);
        assertEquals("深圳福田店", ((TextView) scan.findViewById(R.id.tvw_title)).getText().toString());

        type(scan, "6901234500028");
        assertTrue(texts(awaitNext(GoodsDetailActivity.class)).contains("深圳福田店"));
        // The pick is saved in shared preferences under the scan screen's key and outlives the
        // screen.
        StoreInfoBean kept = SharedPreferUtil.getObject("SP_MINISO", "KEY_QR_STORE_SELECT", StoreInfoBean.class);
        assertEquals("S002", kept.getStoreCode());

        // A fresh scan screen reads the saved store, so no new pick is needed.
        QrcodeActivity again = launch(QrcodeActivity.class);
        assertEquals("深圳福田店", ((TextView) again.findViewById(R.id.tvw_title)).getText().toString());
        type(again, "6901234500028");
        assertTrue(texts(awaitNext(GoodsDetailActivity.class)).contains("深圳福田店"));
    }

    @Test
    public void regionalDataTabsSortByValue() throws Exception {
        QrcodeActivity scan = openScan("shop01");
        type(scan, "6901234500073");
        GoodsDetailActivity detail = awaitNext(GoodsDetailActivity.class);
        click(detail.findViewById(R.id.fl_data));
        RegionalDataActivity region = awaitNext(RegionalDataActivity.class);
        await(() -> texts(region).contains("周转天数"));
        ViewPager pager = region.findViewById(R.id.view_pager);
        // Seven tabs; index 2 is the 30-day sales amount tab.
        assertEquals(7, pager.getAdapter().getCount());
        assertEquals("近30天销售金额", pager.getAdapter().getPageTitle(2));

        assertEquals(Arrays.asList("深圳福田店", "广州天河店"), rows(page(pager, "周转天数"))); // 53 and 45 days, high to low

        // Without the animation the scroll offset lands at once, so page() finds the new page
        // straight away.
        pager.setCurrentItem(2, false);
        idle();
        View page = page(pager, "近30天销售金额");
        // 791.60 is the total of the two rows, 395.6 + 396.
        assertTrue(texts(page).contains("791.60"));
        assertEquals(Arrays.asList("深圳福田店", "广州天河店"), rows(page)); // 395.6 and 396, low to high
        // The sort control reverses the order, high to low.
        click(page.findViewById(R.id.ll_sort));
        assertEquals(Arrays.asList("广州天河店", "深圳福田店"), rows(page));
    }

    @Test
    public void singleProductInfoThroughJumpGoodInfo() throws Exception {
        QrcodeActivity scan = openScan("shop01");
        // The presenter sits in a private field of the base activity, so it is reached by
        // reflection.
        Field presenter = com.valvatro.minisolibrary.activity.BaseActivity.class.getDeclaredField("presenter");
        presenter.setAccessible(true);
        // jumpGoodInfo returns true and starts the single product info screen for the code.
        assertTrue(((QrcodePresenter) presenter.get(scan)).jumpGoodInfo("6901234500011"));
        SingleProductInfoDetailActivity info = awaitNext(SingleProductInfoDetailActivity.class);
        await(() -> texts(info).contains("丝绒哑光口红 01号"));
        assertTrue(texts(info).toString(), texts(info).containsAll(Arrays.asList("广州天河店", "商品条码：6901234500011",
                "69.90元/2件", "120", "30", "150", "仓库库存：500件", "近30天销量：90件")));
        // Tapping the store stock figure opens the popup of stock by region.
        clickText(info.getWindow().getDecorView(), "150");
        List<String> area = texts(popup(info, SingleProductInfoCenterPopupView.class));
        // Entries are trimmed before comparing; the total of 240 is the two stores' 150 + 90.
        assertEquals(Arrays.asList("区域总库存", "总库存", "240", "广州天河店", "150", "深圳福田店", "90"),
                area.stream().map(String::trim).collect(java.util.stream.Collectors.toList()));
    }
}
