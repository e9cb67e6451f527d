// Stands in for Android-Image-Cropper's CropImageView (com.theartofdev.edmodo.cropper): shows an image with a crop
// window over it (drag inside to move it, drag an edge or corner to resize it, guidelines as set) and saves the part
// of the image under the window to a Uri. The "Async" calls return at once and do their work in a later turn of the
// main looper, then report through OnCropImageCompleteListener.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Unlike the library, this stub loads and crops on the main thread rather than in background
 * tasks. It ignores EXIF rotation and starts the crop window over the whole image rather than
 * inset by a padding ratio. It writes PNG when the target path ends in .png, where the library's
 * one-argument saveCroppedImageAsync always writes JPEG at quality 90. Its CropResult offers only
 * getUri and isSuccessful.
 */
public class CropImageView extends ImageView {
    private static final int LEFT = 1, TOP = 2, RIGHT = 4, BOTTOM = 8, MOVE = 16;
    private static final int MAX_SIDE = 2048;

    public enum Guidelines { OFF, ON_TOUCH, ON }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private final float touchRadius;
    private final float minSize;
    private final RectF window = new RectF();
    private Bitmap bitmap;
    private Guidelines guidelines = Guidelines.ON_TOUCH;
    private OnCropImageCompleteListener onCropImageCompleteListener;
    private int handle;
    private boolean touching;
    private float lastX, lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        touchRadius = 24 * dp;
        minSize = 40 * dp;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2 * dp);
        guidePaint.setStyle(Paint.Style.STROKE);
        guidePaint.setColor(0xAAFFFFFF);
        guidePaint.setStrokeWidth(dp);
        shadePaint.setColor(0x99000000);
        setScaleType(ScaleType.FIT_CENTER);
    }

    /** Loads the image (file or content Uri), scaled down to at most 2048 px a side; the crop window covers it all. */
    public void setImageUriAsync(final Uri uri) {
        mainHandler.post(() -> {
            Bitmap loaded = null;
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                    BitmapFactory.decodeStream(in, null, options);
                }
                int sample = 1;
                while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) sample *= 2;
                options = new BitmapFactory.Options();
                options.inSampleSize = sample;
                try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                    loaded = BitmapFactory.decodeStream(in, null, options);
                }
            } catch (Exception ignored) {
                // an unreadable image leaves the view empty; a later save then reports failure
            }
            bitmap = loaded;
            window.setEmpty();
            setImageBitmap(loaded);
        });
    }

    public void setGuidelines(Guidelines guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        this.onCropImageCompleteListener = listener;
    }

    /** Writes the cropped part (PNG when the Uri's path ends in .png, else JPEG) and reports to the listener. */
    public void saveCroppedImageAsync(final Uri saveUri) {
        mainHandler.post(() -> {
            Exception error = null;
            try {
                Bitmap cropped = cropBitmap();
                if (cropped == null) throw new IllegalStateException("no image to crop");
                String path = saveUri.getPath();
                Bitmap.CompressFormat format = path != null && path.toLowerCase().endsWith(".png")
                        ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
                try (OutputStream out = "file".equals(saveUri.getScheme()) ? new FileOutputStream(saveUri.getPath())
                        : getContext().getContentResolver().openOutputStream(saveUri)) {
                    if (out == null || !cropped.compress(format, 90, out)) throw new IllegalStateException("cannot write " + saveUri);
                }
            } catch (Exception e) {
                error = e;
            }
            if (onCropImageCompleteListener != null) {
                onCropImageCompleteListener.onCropImageComplete(this, new CropResult(saveUri, error));
            }
        });
    }

    /** Where the image is drawn, in view coordinates. */
    private RectF imageRect() {
        Drawable drawable = getDrawable();
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getImageMatrix().mapRect(rect);
        rect.offset(getPaddingLeft(), getPaddingTop());
        return rect;
    }

    private RectF cropWindow() {
        RectF image = imageRect();
        if (window.isEmpty() || !image.contains(window)) window.set(image);
        return window;
    }

    private Bitmap cropBitmap() {
        if (bitmap == null || getDrawable() == null) return null;
        RectF rect = new RectF(cropWindow());
        rect.offset(-getPaddingLeft(), -getPaddingTop());
        Matrix toDrawable = new Matrix();
        getImageMatrix().invert(toDrawable);
        toDrawable.mapRect(rect);
        float sx = bitmap.getWidth() / (float) getDrawable().getIntrinsicWidth();
        float sy = bitmap.getHeight() / (float) getDrawable().getIntrinsicHeight();
        int left = Math.max(0, Math.round(rect.left * sx));
        int top = Math.max(0, Math.round(rect.top * sy));
        int right = Math.min(bitmap.getWidth(), Math.round(rect.right * sx));
        int bottom = Math.min(bitmap.getHeight(), Math.round(rect.bottom * sy));
        if (right <= left || bottom <= top) return null;
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || getDrawable() == null) return;
        RectF w = cropWindow();
        canvas.drawRect(0, 0, getWidth(), w.top, shadePaint);
        canvas.drawRect(0, w.bottom, getWidth(), getHeight(), shadePaint);
        canvas.drawRect(0, w.top, w.left, w.bottom, shadePaint);
        canvas.drawRect(w.right, w.top, getWidth(), w.bottom, shadePaint);
        if (guidelines == Guidelines.ON || (guidelines == Guidelines.ON_TOUCH && touching)) {
            for (int i = 1; i < 3; i++) {
                float x = w.left + w.width() * i / 3, y = w.top + w.height() * i / 3;
                canvas.drawLine(x, w.top, x, w.bottom, guidePaint);
                canvas.drawLine(w.left, y, w.right, y, guidePaint);
            }
        }
        canvas.drawRect(w, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || getDrawable() == null) return false;
        float x = event.getX(), y = event.getY();
        RectF w = cropWindow();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                handle = 0;
                boolean inRow = y > w.top - touchRadius && y < w.bottom + touchRadius;
                boolean inColumn = x > w.left - touchRadius && x < w.right + touchRadius;
                if (inRow && Math.abs(x - w.left) < touchRadius) handle |= LEFT;
                if (inRow && Math.abs(x - w.right) < touchRadius) handle |= RIGHT;
                if (inColumn && Math.abs(y - w.top) < touchRadius) handle |= TOP;
                if (inColumn && Math.abs(y - w.bottom) < touchRadius) handle |= BOTTOM;
                if (handle == 0 && w.contains(x, y)) handle = MOVE;
                if (handle == 0) return false;
                touching = true;
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                drag(x - lastX, y - lastY, imageRect());
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                invalidate();
                return true;
        }
        return false;
    }

    private void drag(float dx, float dy, RectF image) {
        if (handle == MOVE) {
            dx = Math.max(image.left - window.left, Math.min(image.right - window.right, dx));
            dy = Math.max(image.top - window.top, Math.min(image.bottom - window.bottom, dy));
            window.offset(dx, dy);
            return;
        }
        if ((handle & LEFT) != 0) window.left = Math.max(image.left, Math.min(window.right - minSize, window.left + dx));
        if ((handle & RIGHT) != 0) window.right = Math.min(image.right, Math.max(window.left + minSize, window.right + dx));
        if ((handle & TOP) != 0) window.top = Math.max(image.top, Math.min(window.bottom - minSize, window.top + dy));
        if ((handle & BOTTOM) != 0) window.bottom = Math.min(image.bottom, Math.max(window.top + minSize, window.bottom + dy));
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    public static class CropResult {
        private final Uri uri;
        private final Exception error;

        CropResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri getUri() {
            return uri;
        }

        public boolean isSuccessful() {
            return error == null;
        }
    }
}
