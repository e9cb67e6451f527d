// Stands in for BGAQRCode 1.3's QRCodeView: the scanner view and its Delegate. The camera is a device, so the
// preview here is a plain dark panel with the scan frame (white while spotting, grey while paused); a code is
// read from a picture with decodeQRCode(...), and the result reaches the Delegate as a scan's would (spotting then
// stops until startSpot()). Decoding itself is the subclass's (processBitmapData).
package cn.bingoogolapple.qrcode.core;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Delegate mDelegate;
    private boolean cameraOpen;
    private boolean spotting;
    private boolean showRect;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(0xFF202020);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /** Opens the (stand-in) preview; without the camera permission the Delegate hears of the failure. */
    public void startCamera() {
        if (getContext().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (mDelegate != null) mDelegate.onScanQRCodeOpenCameraError();
            return;
        }
        cameraOpen = true;
        invalidate();
    }

    public void stopCamera() {
        stopSpotAndHiddenRect();
        cameraOpen = false;
    }

    public void startSpot() {
        spotting = true;
        invalidate();
    }

    public void startSpotAndShowRect() {
        startSpot();
        showRect = true;
        invalidate();
    }

    private void stopSpotAndHiddenRect() {
        spotting = false;
        showRect = false;
        invalidate();
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    public void decodeQRCode(String picturePath) {
        decodeQRCode(BitmapFactory.decodeFile(picturePath));
    }

    /** Reads a code from the picture; the text (null when none is found) goes to onScanQRCodeSuccess. */
    public void decodeQRCode(Bitmap bitmap) {
        String result = bitmap == null ? null : processBitmapData(bitmap);
        spotting = false;
        invalidate();
        if (mDelegate != null) mDelegate.onScanQRCodeSuccess(result);
    }

    /** The text of the code in the picture, or null. */
    protected abstract String processBitmapData(Bitmap bitmap);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!cameraOpen || !showRect) return;
        framePaint.setColor(spotting ? Color.WHITE : Color.GRAY);
        float side = Math.min(getWidth(), getHeight()) * 0.65f;
        float left = (getWidth() - side) / 2, top = (getHeight() - side) / 2;
        canvas.drawRect(left, top, left + side, top + side, framePaint);
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
