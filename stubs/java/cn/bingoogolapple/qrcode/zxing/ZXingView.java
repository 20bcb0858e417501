// Stand-in for BGAQRCode-Android 1.3.x (cn.bingoogolapple.qrcode), not served by any registry: only the members this app calls.
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

/** The QRCodeView that decodes with ZXing (declared in layouts). */
public class ZXingView extends QRCodeView {

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
