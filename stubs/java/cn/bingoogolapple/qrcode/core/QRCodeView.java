// Stand-in for BGAQRCode-Android 1.3.x (cn.bingoogolapple.qrcode), not served by any registry: only the members this app calls.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The scanner view: it shows or hides the scan frame. No camera and no camera frames exist
 * here, so starting the camera or recognition has nothing to start and nothing is decoded by the
 * view itself: a decoded text reaches the screen through its Delegate, onScanQRCodeSuccess.
 */
public abstract class QRCodeView extends RelativeLayout {

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Delegate delegate;
    private boolean rectShown;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /** Starts the (back) camera preview, without recognising yet. */
    public void startCamera() {
    }

    /** Starts recognising. */
    public void startSpot() {
    }

    /** Shows the scan frame and starts recognising. */
    public void startSpotAndShowRect() {
        rectShown = true;
        invalidate();
    }

    /** Stops recognising and hides the scan frame. */
    public void stopSpotAndHiddenRect() {
        rectShown = false;
        invalidate();
    }

    /** Releases the view: camera and recognition stop, the delegate is dropped. */
    public void onDestroy() {
        rectShown = false;
        delegate = null;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (rectShown) {
            float side = Math.min(getWidth(), getHeight()) * 0.6f;
            float left = (getWidth() - side) / 2f;
            float top = (getHeight() - side) / 2f;
            canvas.drawRect(left, top, left + side, top + side, framePaint);
        }
    }

    public interface Delegate {
        /** A code was recognised; result is its text. */
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
