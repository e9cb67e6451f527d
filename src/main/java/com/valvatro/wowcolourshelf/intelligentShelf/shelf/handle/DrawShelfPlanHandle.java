/*
 * Renders one floor's plan to a PNG file and reports the saved path. All work sits in the nested
 * Builder, which holds the context, the target pixel width and the listener. drawPlan posts a task
 * to the main looper. That task copies the store fields into a fresh display bean carrying the
 * given shelves, builds the plan view and rasterises it with draw. It then hands the bitmap and a
 * date-and-store file name to save. save writes the file on an IO thread, then returns to the main
 * thread to scan it into the gallery and call the listener.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.handle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.valvatro.minisolibrary.utils.DateUtils;
import com.valvatro.minisolibrary.utils.StringUtils;
import com.valvatro.minisolibrary.utils.UIUtils;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.wowcolourshelf.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.wowcolourshelf.utils.FileUtils;
import com.valvatro.wowcolourshelf.utils.ImageUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Collections;
import java.util.List;

/**
 * 把一层的门店平面图（与屏幕上的平面图相同，见 ImageUtils.createShelfView）画成宽 scaleWidth 像素的图片，
 * 存为“<日期><店铺编码><店铺名>店铺平面图-<楼层>层.png”并通知图库。绘制在之后的主线程消息中开始，
 * 结果在主线程交给监听，所以监听可在 drawPlan 之后设置。
 */
public class DrawShelfPlanHandle {

    /**
     * Both callbacks run on the main thread. onSuccess gets a one-element list holding the saved
     * file path. onError gets a fixed user-facing message, and the cause is only printed.
     */
    public interface OnDrawShelfPlanListener {
        void onSuccess(List<String> paths);

        void onError(String errorMsg);
    }

    public static class Builder {
        private Context context;
        /**
         * Output bitmap width in pixels; the height follows from the plan's measured aspect ratio.
         */
        private int scaleWidth = 5400;
        private OnDrawShelfPlanListener onDrawShelfPlanListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 设自定义宽度
         */
        public Builder setScaleWidth(int scaleWidth) {
            this.scaleWidth = scaleWidth;
            return this;
        }

        public Builder setOnDrawShelfPlanListener(OnDrawShelfPlanListener onDrawShelfPlanListener) {
            this.onDrawShelfPlanListener = onDrawShelfPlanListener;
            return this;
        }

        /**
         * @param shelfList 该层的货架（画这些，而不是 shelfDisplayBean 中保存的）
         */
        public Builder drawPlan(int floor, ShelfDisplayBean shelfDisplayBean, List<ShelfInfoBean> shelfList) {
            // View creation, measuring and drawing happen inside this main-thread task. Posting
            // also defers the work past the current main-thread message, so a scale width set
            // right after drawPlan is still used.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // A new bean lets shelfList stand in for the saved shelves without touching
                    // the caller's bean. Only store code, name, length and width are copied.
                    ShelfDisplayBean planBean = new ShelfDisplayBean();
                    planBean.setStoreCode(shelfDisplayBean.getStoreCode());
                    planBean.setStoreName(shelfDisplayBean.getStoreName());
                    planBean.setLength(shelfDisplayBean.getLength());
                    planBean.setWidth(shelfDisplayBean.getWidth());
                    planBean.setShelfDetailList(shelfList);
                    LinearLayout planView = ImageUtils.createShelfView(context, planBean, floor);
                    // The name is built from the caller's bean because planBean does not carry the
                    // action date. draw is skipped when no view is produced.
                    save(planView == null ? null : draw(planView), getPicName(floor, shelfDisplayBean));
                }
            });
            return this;
        }

        /**
         * Lays the plan out at its screen size and draws it scaled to scaleWidth.
         */
        private Bitmap draw(View planView) {
            // The layout-param width is the on-screen width the plan was built for. Measuring
            // exactly at that width with an unspecified height lets the content decide the height.
            int width = planView.getLayoutParams().width;
            planView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            planView.layout(0, 0, width, planView.getMeasuredHeight());
            // Example: a 1080 px wide plan with the default 5400 gives scale 5.0, so a measured
            // height of 400 px becomes a 5400 x 2000 bitmap. Scaling the canvas redraws the
            // content at that size instead of enlarging a small bitmap. ARGB_8888 takes four bytes
            // per pixel, so that example needs about 43 MB.
            float scale = scaleWidth / (float) width;
            Bitmap bitmap = Bitmap.createBitmap(scaleWidth, (int) (planView.getMeasuredHeight() * scale), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.scale(scale, scale);
            planView.draw(canvas);
            return bitmap;
        }

        private void save(Bitmap bitmap, String picName) {
            // The file is written on the IO scheduler. Success is judged only by the file existing
            // afterwards, and a missing file becomes an error.
            Observable.<String>create(emitter -> {
                String path = FileUtils.getSavePath("/Miniso/com.valvatro.wowcolourshelf/shelfInfo/pic/") + picName + ".png";
                FileUtils.saveBitmap(path, bitmap);
                if (!new File(path).exists()) {
                    emitter.onError(new RuntimeException("save failed"));
                    return;
                }
                emitter.onNext(path);
                emitter.onComplete();
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(String path) {
                            // The media scan makes the picture visible to the gallery before the
                            // listener hears about it.
                            UIUtils.scanFile(context, new File(path));
                            if (onDrawShelfPlanListener != null) {
                                onDrawShelfPlanListener.onSuccess(Collections.singletonList(path));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            if (onDrawShelfPlanListener != null) {
                                onDrawShelfPlanListener.onError("下载图片失败");
                            }
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }

        private String getPicName(int floor, ShelfDisplayBean bean) {
            // The date part is the action date converted from "yyyy-MM-dd HH:mm:ss" to yyyyMMdd,
            // or today when it is empty. An empty store code or name adds nothing. Example: code
            // S01, name A, floor 2 gives "<yyyyMMdd>S01A店铺平面图-2层".
            String date = !StringUtils.isEmpty(bean.getActionDate())
                    ? DateUtils.formatDate(bean.getActionDate(), "yyyy-MM-dd HH:mm:ss", "yyyyMMdd")
                    : DateUtils.format(System.currentTimeMillis(), "yyyyMMdd");
            return date + (StringUtils.isEmpty(bean.getStoreCode()) ? "" : bean.getStoreCode())
                    + (StringUtils.isEmpty(bean.getStoreName()) ? "" : bean.getStoreName())
                    + "店铺平面图-" + floor + "层";
        }
    }
}
