/*
 * Shows a download dialog at 80% of the screen width, with a progress bar and caption driven by
 * two counters kept on the dialog, currentLong and maxLong. onCreate binds the views, draws the
 * bar at 0 of 1000000, and builds a DownHandler and a DownRunnable. Both reach the dialog only
 * through weak references, so neither keeps it alive. The runnable reads the volatile
 * shwoDissDialog flag on its worker thread, while onDismiss and the handler write it on the main
 * thread.
 */
package com.telterex.dealer.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telterex.dealer.R;
import com.telterex.dealer.ui.widget.APPDownLoadProgressbar;
import com.telterex.dealer.utils.APPDownUpdateUtils;
import com.telterex.dealer.utils.ScreentUtil;

import java.lang.ref.WeakReference;

/**
 * Shows download progress and starts a background thread from onCreate. Dismissing the dialog
 * clears the flag that the thread checks before it downloads.
 */
public class DownAppDialog extends Dialog implements DialogInterface.OnDismissListener {

    /**
     * Ceiling and current value of the progress, in the units the caption labels KB; the handler
     * moves currentLong toward maxLong.
     */
    private long maxLong = 1000000;
    private long currentLong = 0;
    private String url;
    private Context mContext;
    private APPDownLoadProgressbar progressbar;
    private DownHandler downHandler;
    private DownRunnable downRunnable;
    /**
     * Volatile because DownRunnable reads it on a worker thread while the main thread clears it;
     * it starts true so a fresh dialog allows the download.
     */
    private volatile boolean shwoDissDialog = true;
    private TextView tvDownprogressdesc;

    public DownAppDialog(@NonNull Context context, String url) {
        super(context, R.style.TransParent_CommonDialog);
        this.mContext = context;
        this.url = url;
        // Outside taps do not close it, but the back key still can, and that dismissal runs
        // onDismiss and clears the flag.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_downapp);
        // The views must be bound before the bar is first drawn below and before the handler can
        // update them.
        progressbar = (APPDownLoadProgressbar) findViewById(R.id.dialog_downapp_progressbar);
        tvDownprogressdesc = (TextView) findViewById(R.id.tv_dialog_downapp_downprogressdesc);
        progressbar.setCurrentValue(currentLong, maxLong);
        downHandler = new DownHandler(this);
        downRunnable = new DownRunnable(this, url);
        // Registered before the thread starts, so a dismissal before the download starts is seen
        // by the thread's check.
        setOnDismissListener(this);
        new Thread(downRunnable).start();

    }



    @Override
    public void show() {
        super.show();
        // Set after super.show() so the attributes reach the shown window: 80% of the phone width,
        // e.g. 1080 px gives 864 after the int cast truncates.
        int phoneWidth = (ScreentUtil.getInstance().getPhoneWidth(mContext));
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) (phoneWidth * 0.8);
        getWindow().setAttributes(params);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // DownRunnable skips the download if this flag is already cleared.
        shwoDissDialog = false;
    }

    static class DownHandler extends Handler {
        /**
         * Weak so a pending message does not keep a closed dialog in memory.
         */
        private WeakReference<DownAppDialog> weakReference;

        public DownHandler(DownAppDialog dialog) {
            if (weakReference == null)
                weakReference = new WeakReference<DownAppDialog>(dialog);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // Each message adds 10000. From 0 with a ceiling of 1000000, the hundredth message
            // reaches 1000000 exactly and still updates caption and bar, because the check is <=.
            // The hundred-and-first reaches 1010000, so only the flag is cleared and the view
            // keeps its last values.
            weakReference.get().currentLong = weakReference.get().currentLong + 10000;
            if (weakReference.get().currentLong <= weakReference.get().maxLong) {
                weakReference.get().tvDownprogressdesc.setText(String.format("%sKB/总%sKB", weakReference.get().currentLong, weakReference.get().maxLong));
                weakReference.get().progressbar.setCurrentValue(weakReference.get().currentLong, weakReference.get().maxLong);
            } else {
                weakReference.get().shwoDissDialog = false;
            }
        }
    }

    /**
     * Runs off the main thread and makes the download call once if the flag is still true.
     */
    static class DownRunnable implements Runnable {

        /**
         * The url is stored here so run needs the dialog only for its flag.
         */
        private WeakReference<DownAppDialog> weakReference;
        private String url;

        public DownRunnable(DownAppDialog dialog, String url) {
            if (weakReference == null)
                weakReference = new WeakReference<DownAppDialog>(dialog);
            this.url = url;
        }

        @Override
        public void run() {

            // The flag is read once, before the call, so a dismissal after this point does not
            // stop downAPKFileFromService.
            if (weakReference.get().shwoDissDialog) {
                APPDownUpdateUtils.getInstance().downAPKFileFromService(url);
            }
        }
    }
}
