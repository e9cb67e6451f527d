/*
 * Renders views into enlarged bitmaps, saves bitmaps as JPEG files under a fixed folder on
 * external storage (optionally also in the media store), and builds an off-screen shelf plan.
 * createShelfView filters shelves by floor through getShelfInfoListByFloor and sizes a
 * DragBoardView grid from the data's dimensions and the screen width. It returns an invisible
 * layout that getViewBitmap can draw once laid out.
 */
package com.valvatro.wowcolourshelf.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvatro.minisolibrary.utils.DisplayUtils;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.wowcolourshelf.R;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.view.shelfBuildView.DragBoardView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Description:图片储存当前除了图片转换等，都基于java的图片相关类，没使用BitmapFactory与Matrix等
 **/
public class ImageUtils {

    /**
     * Grid cell size in the data's own length unit. Each dimension is divided by it and rounded
     * up, so 3.2 gives 7 cells.
     */
    private static final float min_unit = 0.5f;

    /**
     * 现实：获取视图转地图，图片尺寸太小的视图质量处理
     */
    public static Bitmap getViewBitmap(View view) {
        // A view that has not been laid out reports 0 here, and then null is returned.
        int vWidth = view.getWidth();
        int vHeight = view.getHeight();
        Bitmap bitmap = null;

        if (vWidth > 0 && vHeight > 0) {

            int scale = 1;
            //初始放大5000
            if (vWidth < 5000) {
                // Rounds 5000 / width to the nearest integer. A 1080-wide view gives 4.63 + 0.5,
                // truncated to 5, for a 5400-pixel bitmap. Views 5000 pixels or wider keep scale
                // 1.
                scale = (int) (5000 * 1.0 / vWidth + 0.5);
            }
            bitmap = Bitmap.createBitmap(vWidth * scale, vHeight * scale, Bitmap.Config.ARGB_8888);//拍摄质量越高，图片越大
            Canvas canvas = new Canvas(bitmap);
            canvas.setBitmap(bitmap);
            // Scaling the canvas lets the view draw in its own coordinates while filling the
            // enlarged bitmap.
            canvas.scale(scale, scale);
            view.draw(canvas);
        }
        return bitmap;
    }

    /**
     * 现实：保存图片，不放入相册
     * @param picName 图片名称，无后缀
     */
    public static String saveImage(Context context, Bitmap bmp, String picName) {
        // The media scanner broadcast in saveImageToGallery is still sent.
        return saveImageToGallery(context, bmp, picName, false);
    }

    /**
     * 保存图片
     * @param picName 图片名称，无后缀
     * @param addToGallery 是否添加到相册
     * @return 图片路径，失败时为空字符串
     */
    public static String saveImageToGallery(Context context, Bitmap bmp, String picName, boolean addToGallery) {
        if (bmp == null) {
            return "";
        }

        File appDir = Environment.getExternalStorageDirectory();
        if (appDir != null) {

            String fileName = picName + ".jpg";
            // Every image goes to the same folder as picName plus ".jpg", so saving the same name
            // again replaces the earlier file.
            String filePath = appDir.getPath() + "/Miniso" + "/com.valvatro.wowcolourshelf/shelfInfo/pic/" + fileName;
            File file = new File(filePath);
            File folder = new File(file.getParent());
            if (!file.exists()) {
                if (!folder.exists()) {
                    folder.mkdirs();
                }
            } else {
                file.delete();
            }

            try (FileOutputStream fos = new FileOutputStream(file)) {
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } catch (IOException e) {
                e.printStackTrace();
                // A write failure returns before any media store insert or scan.
                return "";
            }

            if (addToGallery) {  // 把文件插入到系统图库
                try {
                    // Adds the saved file to the media store. A FileNotFoundException is only
                    // printed, and the path is still returned.
                    MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
            // 通知图库更新
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            // The scan request is sent whether or not addToGallery is set.
            intent.setData(Uri.fromFile(file));
            context.sendBroadcast(intent);
            return filePath;
        }
        return "";
    }

    /**
     * 现实：根据楼层的视图图片
     */
    public static LinearLayout createShelfView(Context context, ShelfDisplayBean data, int floor) {
        // Returns null when the floor has no shelves, so callers must check for it.
        List<ShelfInfoBean> shelfInfoListByFloor = getShelfInfoListByFloor(data, floor);
        if (ListUtils.isEmptyList(shelfInfoListByFloor)) {
            return null;
        }

        // Code and name are joined with no separator, and either part is dropped when empty.
        String storeTitle = (StringUtils.isEmpty(data.getStoreCode()) ? "" : data.getStoreCode())
                + (StringUtils.isEmpty(data.getStoreName()) ? "" : data.getStoreName());
        LinearLayout parent = new LinearLayout(context);
        parent.setOrientation(LinearLayout.VERTICAL);
        TextView tv_title = new TextView(context);
        TextView tv_desc = new TextView(context);
        DragBoardView dragBoardView = new DragBoardView(context);

        double mWidth = data.getWidth();
        // Data length sets the columns and data width sets the rows, so the board is transposed
        // against the physical sizes.
        double mHeight = data.getLength();//宽高翻转--【这里给的是物理尺寸，与图纸需要翻转】
        int screenWidth = DisplayUtils.getScreenRealWidth(context);
        int col = new Double(Math.ceil(mHeight / min_unit)).intValue();//翻转
        int row = new Double(Math.ceil(mWidth / min_unit)).intValue();//翻转
        // With a 1080-pixel screen and length 10, col is 20 and the unit is 54, so the board is
        // exactly 1080 wide. Flooring keeps it no wider than the screen.
        int unitLength = new Double(Math.floor(screenWidth * 1.0 / col)).intValue();
        dragBoardView.setShelfUnit(unitLength);//基于屏幕横屏调整比例
        dragBoardView.setScale(1f);
        int boardWidth = col * unitLength;
        dragBoardView.setLayoutParams(new LinearLayout.LayoutParams(boardWidth, row * unitLength));
        dragBoardView.initGrid(col, row);

        for (ShelfInfoBean shelfInfo : shelfInfoListByFloor) {
            dragBoardView.addShelfView(shelfInfo);
        }

        parent.setLayoutParams(new FrameLayout.LayoutParams(boardWidth, FrameLayout.LayoutParams.WRAP_CONTENT));
        parent.setBackgroundColor(context.getResources().getColor(R.color.white));
        // INVISIBLE views are still measured and laid out, so getViewBitmap gets a non-zero size,
        // but nothing shows on screen.
        parent.setVisibility(View.INVISIBLE);

        tv_title.setText(MessageFormat.format("{0}（{1}层）", storeTitle, floor));
        tv_title.setTextColor(context.getResources().getColor(R.color.cl_cc000000));
        tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv_title.setTextSize(18);
        tv_title.setPadding(10, 10, 0, 0);

        tv_desc.setText("货架可视化-门店平面图");
        tv_desc.setTextSize(16);
        tv_desc.setPadding(10, 0, 0, 10);
        tv_desc.setTextColor(context.getResources().getColor(R.color.cl_d3d3d3));

        parent.addView(tv_title);
        parent.addView(tv_desc);
        parent.addView(dragBoardView);
        return parent;
    }

    /**
     * 现实：通过楼层获取货架信息
     */
    public static List<ShelfInfoBean> getShelfInfoListByFloor(ShelfDisplayBean dataInfo, int floor) {
        // Returns null for null data or an empty list, and an empty list when no shelf's floor
        // equals floor.
        List<ShelfInfoBean> shelfInfoList = null;
        if (dataInfo != null) {
            if (!ListUtils.isEmptyList(dataInfo.getShelfDetailList())) {
                shelfInfoList = new ArrayList<>();
                for (ShelfInfoBean shelfInfo : dataInfo.getShelfDetailList()) {
                    if (shelfInfo.getFloor() == floor) {
                        shelfInfoList.add(shelfInfo);
                    }
                }
            }
        }
        return shelfInfoList;
    }
}
