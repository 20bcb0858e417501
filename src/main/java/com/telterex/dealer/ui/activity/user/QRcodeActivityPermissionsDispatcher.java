/*
 * Runs QRcodeActivity.ImageSola only when both storage permissions are held, and asks for them
 * otherwise. When permission is missing, the url is kept in PENDING_IMAGESOLA and a request goes
 * out with REQUEST_IMAGESOLA. onRequestPermissionsResult, called from the activity, then either
 * grants the pending save or reports the refusal through showDenied or showNeverAskAgain. The
 * pending slot is static, so only one save can wait at a time and a later call replaces it.
 */
package com.telterex.dealer.ui.activity.user;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class QRcodeActivityPermissionsDispatcher {
    private static final int REQUEST_IMAGESOLA = 13;

    private static final String[] PERMISSION_IMAGESOLA = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private static GrantableRequest PENDING_IMAGESOLA;

    private QRcodeActivityPermissionsDispatcher() {
    }

    static void ImageSolaWithPermissionCheck(QRcodeActivity target, String url) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_IMAGESOLA)) {
            target.ImageSola(url);
        }else {
            // Keeps the url so the save can run once the result arrives; any earlier pending
            // request is replaced.
            PENDING_IMAGESOLA = new QRcodeActivityImageSolaPermissionRequest(target, url);
            ActivityCompat.requestPermissions(target, PERMISSION_IMAGESOLA, REQUEST_IMAGESOLA);
        }
    }

    static void onRequestPermissionsResult(QRcodeActivity target, int requestCode, int[] grantResults) {
        // Only REQUEST_IMAGESOLA is handled; results for any other code are ignored.
        switch (requestCode) {
            case REQUEST_IMAGESOLA:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_IMAGESOLA != null) {
                        PENDING_IMAGESOLA.grant();
                    }
                }
                else {
                    // If the system would no longer show a rationale, the refusal is treated as
                    // permanent and the settings dialog is shown instead of the plain toast.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_IMAGESOLA)) {
                        target.showNeverAskAgain();
                    } else {
                        target.showDenied();
                    }
                }
                // Cleared after every result for this code, so a pending save runs at most once.
                PENDING_IMAGESOLA = null;
                break;
            default:
                break;
        }
    }

    private static final class QRcodeActivityImageSolaPermissionRequest implements GrantableRequest {
        /**
         * Held weakly so the request does not keep a destroyed activity alive; each method returns
         * without acting once it is gone.
         */
        private final WeakReference<QRcodeActivity> weakTarget;

        private final String url;

        private QRcodeActivityImageSolaPermissionRequest(QRcodeActivity target, String url) {
            this.weakTarget = new WeakReference<>(target);
            this.url = url;
        }

        /**
         * Sends the same permission request again for the stored activity.
         */
        @Override
        public void proceed() {
            QRcodeActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_IMAGESOLA, REQUEST_IMAGESOLA);
        }

        @Override
        public void cancel() {
            QRcodeActivity target = weakTarget.get();
            if (target == null) return;
            target.showDenied();
        }

        /**
         * Runs the save for the stored url on the stored activity.
         */
        @Override
        public void grant() {
            QRcodeActivity target = weakTarget.get();
            if (target == null) return;
            target.ImageSola(url);
        }
    }
}
