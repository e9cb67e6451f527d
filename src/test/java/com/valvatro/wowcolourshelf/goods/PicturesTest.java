/*
 * Builds a shelf cell screen for a logged-in store user, with the extras the shelf board would
 * pass, then opens the shelf model picker. It shows a model's picture full screen, selects that
 * model, and adds a display picture through the gallery pick and the cropper. nextStarted gives
 * each screen the app started and skips permission requests. Results go back to the cell screen by
 * hand, through receiveResult with those same intents. The end checks that the cropped file
 * becomes the first image entry and keeps the colour that was picked.
 */
package com.valvatro.wowcolourshelf.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.valvatro.wowcolourshelf.goods.GoodsQueryTest.popup;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvatro.wowcolourshelf.AppTestCase;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.common.ShowPicActivity;
import com.valvatro.wowcolourshelf.common.activity.PictureCroppingActivity;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.activity.SetShelfInfoActivity;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.DisplaySelectImageList;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.SelectShelfPopwin;
import com.valvatro.wowcolourshelf.view.AddPicPopwin;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

/** The pictures of a shelf being set: a model's picture shown full screen; a display picture picked and cropped. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PicturesTest extends AppTestCase {

    /** The next activity the app started, passing over the permission dialog. */
    Intent nextStarted() {
        Intent i;
        do {
            // Robolectric queues runtime permission requests as started intents with the
            // REQUEST_PERMISSIONS action, so the loop passes over them.
            i = shadowOf(app).getNextStartedActivity();
            // Fails at once if the queue runs dry, rather than handing back null.
            assertTrue("nothing started", i != null);
        } while ("android.content.pm.action.REQUEST_PERMISSIONS".equals(i.getAction()));
        return i;
    }

    @Test
    public void shelfPictureShownFullScreenAndDisplayPicturePickedAndCropped() throws Exception {
        login("shop01", "123456");
        // as the shelf board opens it for an empty cell
        ShelfInfoBean cell = new ShelfInfoBean();
        // A new bean holding only a floor is a cell with nothing set yet.
        cell.setFloor(1);
        Intent intent = new Intent(app, SetShelfInfoActivity.class).putExtra("key_ShelfInfoBean", cell)
                .putExtra("KEY_SHELF_DEFAULT_UNIT", 30).putExtra("KEY_BOARD_WIDTH", 900).putExtra("KEY_BOARD_HEIGHT", 600);
        SetShelfInfoActivity set = launch(SetShelfInfoActivity.class, intent);
        click(set.findViewById(R.id.tvw_select_shelf));
        // The model list arrives after a server reply, so the test waits until the picker is the
        // top child of the content frame.
        await(() -> {
            ViewGroup content = set.findViewById(android.R.id.content);
            return content.getChildAt(content.getChildCount() - 1) instanceof SelectShelfPopwin;
        });
        ViewGroup rows = popup(set, SelectShelfPopwin.class).findViewById(R.id.selectShelfRecycleView);
        View row = rows.getChildAt(0);
        assertEquals("双面彩妆货架", ((TextView) row.findViewById(R.id.tvw_shelf_name)).getText().toString());

        // The row's thumbnail opens the full-screen viewer and does not select the model.
        click(row.findViewById(R.id.ivw_img));
        ShowPicActivity show = launch(ShowPicActivity.class, nextStarted());
        assertEquals("双面彩妆货架", ((TextView) show.findViewById(R.id.tvw_title)).getText().toString());
        ViewPager pager = show.findViewById(R.id.vpg_list);
        ImageView page = (ImageView) pager.getChildAt(0);
        // The picture loads asynchronously, so the test waits for a bitmap drawable before
        // checking the size.
        await(() -> page.getDrawable() instanceof BitmapDrawable);
        // The page fills the window's width.
        assertEquals(show.getWindow().getDecorView().getWidth(), page.getWidth());

        // Tapping the row itself selects the model, and the upload area appears.
        click(row);
        assertEquals(View.VISIBLE, set.findViewById(R.id.ll_upload_image).getVisibility());
        DisplaySelectImageList images = set.findViewById(R.id.display_select_image_list);
        click(images.getChildAt(0).findViewById(R.id.iv_image_add));
        // Permissions are granted before choosing from the gallery, so the pick intent follows; a
        // request queued before that is skipped by nextStarted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.INTERNET, Manifest.permission.CAMERA, Manifest.permission.VIBRATE);
        click(popup(set, AddPicPopwin.class).findViewById(R.id.tvw_choose_photo));
        Intent pick = nextStarted();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The pick targets external image media.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());

        // A 300 by 200 picture of a single colour, saved as lossless PNG, stands in for the
        // gallery's reply.
        File picture = new File(app.getCacheDir(), "gallery.png");
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 40, 40));
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The file URI goes back as the pick's data, and the app then starts the cropper with it.
        shadowOf(set).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idle();
        Intent cropIntent = nextStarted();
        PictureCroppingActivity crop = launch(PictureCroppingActivity.class, cropIntent);
        click(crop.findViewById(R.id.btn_confirm));
        // Confirming finishes the cropper with RESULT_OK and the crop in its result intent.
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        shadowOf(set).receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        idle();

        String cropped = images.getDataList().get(0);
        // The list holds the cropped path followed by an empty entry.
        assertEquals(Arrays.asList(cropped, ""), images.getDataList());
        Bitmap saved = BitmapFactory.decodeFile(cropped);
        // The centre pixel is checked because the picture is a single colour, so any pixel the
        // crop kept must still match.
        assertEquals(Color.rgb(200, 40, 40), saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
    }
}
