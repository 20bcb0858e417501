/*
 * Gates four ArticleResultActivity actions (video, single image, image list, share) behind the
 * same pair of external-storage read and write permissions. Each ...WithPermissionCheck method
 * runs its action at once when both permissions are held. Otherwise it stores a request object
 * holding the arguments in that action's static PENDING_ field and asks the system, using the
 * action's request code. onRequestPermissionsResult uses the code to pick the pending request: it
 * runs the request on grant, or reports never-ask-again or denial, and then clears the field.
 * Because the fields are static, each action has one pending slot shared by all activity
 * instances.
 */
package com.telterex.dealer.ui.activity;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class ArticleResultActivityPermissionsDispatcher {
    /**
     * Request codes 0 to 3 are the only way onRequestPermissionsResult tells the four actions
     * apart, so they must stay distinct.
     */
    private static final int REQUEST_IMAGEMAP = 0;

    /**
     * Holds at most one pending request per action; a second call made before the result arrives
     * replaces the first, and only the latest arguments run.
     */
    private static GrantableRequest PENDING_IMAGEMAP;

    private static final int REQUEST_IMAGESOLA = 1;

    private static GrantableRequest PENDING_IMAGESOLA;

    private static final int REQUEST_SHARE = 2;

    private static GrantableRequest PENDING_SHARE;

    private static final int REQUEST_VIDEO = 3;

    private static GrantableRequest PENDING_VIDEO;

    private static final String[] PERMISSION_IMAGEMAP = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private static final String[] PERMISSION_IMAGESOLA = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private static final String[] PERMISSION_SHARE = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private static final String[] PERMISSION_VIDEO = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private ArticleResultActivityPermissionsDispatcher() {
    }

    /**
     * When both permissions are held, Video(url) runs synchronously. Otherwise the url is
     * captured, and Video runs later only if the user grants both permissions.
     */
    static void VideoWithPermissionCheck(ArticleResultActivity target, String url) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_VIDEO)) {
            target.Video(url);
        } else {
            PENDING_VIDEO = new ArticleResultActivityVideoPermissionRequest(target, url);
            ActivityCompat.requestPermissions(target, PERMISSION_VIDEO, REQUEST_VIDEO);
        }
    }

    static void ImageSolaWithPermissionCheck(ArticleResultActivity target,
                                             String imageUrl) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_IMAGESOLA)) {
            target.ImageSola(imageUrl);
        } else {
            PENDING_IMAGESOLA = new ArticleResultActivityImageSolaPermissionRequest(target, imageUrl);
            ActivityCompat.requestPermissions(target, PERMISSION_IMAGESOLA, REQUEST_IMAGESOLA);
        }
    }

    static void ImageMapWithPermissionCheck(ArticleResultActivity target, ArrayList<String> list) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_IMAGEMAP)) {
            target.ImageMap(list);
        } else {
            PENDING_IMAGEMAP = new ArticleResultActivityImageMapPermissionRequest(target, list);
            ActivityCompat.requestPermissions(target, PERMISSION_IMAGEMAP, REQUEST_IMAGEMAP);
        }
    }

    /**
     * All four arguments are copied into the pending request, so Share receives the same values
     * after the system dialog as it would have received directly.
     */
    static void ShareWithPermissionCheck(ArticleResultActivity target, int shareMode, int type, String postion, ArrayList<String> shareImageUrls) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHARE)) {
            target.Share(shareMode, type, postion, shareImageUrls);
        } else {
            PENDING_SHARE = new ArticleResultActivitySharePermissionRequest(target, shareMode, type, postion, shareImageUrls);
            ActivityCompat.requestPermissions(target, PERMISSION_SHARE, REQUEST_SHARE);
        }
    }

    /**
     * Must be given the request code and grant results that the activity receives from the system.
     * Codes other than 0 to 3 fall to default and change nothing.
     */
    static void onRequestPermissionsResult(ArticleResultActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_IMAGEMAP:
                // Grant path: verifyPermissions requires every entry to be granted, and the null
                // check skips the action when no request is stored for this code.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_IMAGEMAP != null) {
                        PENDING_IMAGEMAP.grant();
                    }
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_IMAGEMAP)) {
                    target.showNeverAskAgain();
                } else {
                    target.showDenied();
                }
                // Cleared on every outcome, so a stale request cannot run on a later result.
                PENDING_IMAGEMAP = null;
                break;
            // Same grant, never-ask and denied branching as above, for the single-image action.
            case REQUEST_IMAGESOLA:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_IMAGESOLA != null) {
                        PENDING_IMAGESOLA.grant();
                    }
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_IMAGESOLA)) {
                    target.showNeverAskAgain();
                } else {
                    target.showDenied();
                }
                PENDING_IMAGESOLA = null;
                break;
            // Same branching for sharing; the stored request replays all four Share arguments.
            case REQUEST_SHARE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_SHARE != null) {
                        PENDING_SHARE.grant();
                    }
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHARE)) {
                    target.showNeverAskAgain();
                } else {
                    target.showDenied();
                }
                PENDING_SHARE = null;
                break;
            // Same branching for the video action.
            case REQUEST_VIDEO:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_VIDEO != null) {
                        PENDING_VIDEO.grant();
                    }
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_VIDEO)) {
                    target.showNeverAskAgain();
                } else {
                    target.showDenied();
                }
                PENDING_VIDEO = null;
                break;
            default:
                break;
        }
    }

    /**
     * Holds the activity through a weak reference, so a request left in a static field does not
     * keep a finished activity alive; each callback returns silently once the activity has been
     * collected.
     */
    private static final class ArticleResultActivityImageMapPermissionRequest implements GrantableRequest {
        private final WeakReference<ArticleResultActivity> weakTarget;

        private final ArrayList<String> list;

        private ArticleResultActivityImageMapPermissionRequest(ArticleResultActivity target, ArrayList<String> list) {
            this.weakTarget = new WeakReference<>(target);
            this.list = list;
        }

        /**
         * proceed asks for the same permissions again and cancel reports denial, for code that
         * holds the request and wants to retry or give up.
         */
        @Override
        public void proceed() {
            ArticleResultActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_IMAGEMAP, REQUEST_IMAGEMAP);
        }

        @Override
        public void cancel() {
            ArticleResultActivity target = weakTarget.get();
            if (target == null) return;
            target.showDenied();
        }

        /**
         * Runs ImageMap with the captured list; onRequestPermissionsResult calls this only after
         * every requested permission is granted.
         */
        @Override
        public void grant() {
            ArticleResultActivity target = weakTarget.get();
            if (target == null) return;
            target.ImageMap(list);
        }
    }

    /**
     * Same pattern as the image-list request, but it holds a single image URL for ImageSola.
     */
    private static final class ArticleResultActivityImageSolaPermissionRequest implements GrantableRequest {
        private final WeakReference<ArticleResultActivity> weakTarget;

        private final String imageUrl;

        private ArticleResultActivityImageSolaPermissionRequest(ArticleResultActivity target, String imageUrl) {
            this.weakTarget = new WeakReference<>(target);
            this.imageUrl = imageUrl;
        }

        @Override
        public void proceed() {
            ArticleResultActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_IMAGESOLA, REQUEST_IMAGESOLA);
        }

        @Override
        public void cancel() {
            ArticleResultActivity target = weakTarget.get();
            if (target == null) return;
            target.showDenied();
        }

        @Override
        public void grant() {
            ArticleResultActivity target = weakTarget.get();
            if (target == null) return;
            target.ImageSola(imageUrl);
        }
    }

    /**
     * Keeps all four Share arguments in final fields, so a delayed grant replays exactly the
     * original call.
     */
    private static final class ArticleResultActivitySharePermissionRequest implements GrantableRequest {
        private final WeakReference<ArticleResultActivity> weakTarget;

        private final int shareMode;

        private final int type;

        private final String postion;

        private final ArrayList<String> shareImageUrls;

        private ArticleResultActivitySharePermissionRequest(ArticleResultActivity target, int shareMode, int type, String postion, ArrayList<String> shareImageUrls) {
            this.weakTarget = new WeakReference<>(target);
            this.shareMode = shareMode;
            this.type = type;
            this.postion = postion;
            this.shareImageUrls = shareImageUrls;
        }

        @Override
        public void proceed() {
            ArticleResultActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_SHARE, REQUEST_SHARE);
        }

        @Override
        public void cancel() {
            ArticleResultActivity target = weakTarget.get();
            if (target == null) return;
            target.showDenied();
        }

        @Override
        public void grant() {
            ArticleResultActivity target = weakTarget.get();
            if (target == null) return;
            target.Share(shareMode, type, postion, shareImageUrls);
        }
    }

    /**
     * Same pattern, holding the url that is passed to Video.
     */
    private static final class ArticleResultActivityVideoPermissionRequest implements GrantableRequest {
        private final WeakReference<ArticleResultActivity> weakTarget;

        private final String url;

        private ArticleResultActivityVideoPermissionRequest(ArticleResultActivity target, String url) {
            this.weakTarget = new WeakReference<>(target);
            this.url = url;
        }

        @Override
        public void proceed() {
            ArticleResultActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_VIDEO, REQUEST_VIDEO);
        }

        @Override
        public void cancel() {
            ArticleResultActivity target = weakTarget.get();
            if (target == null) return;
            target.showDenied();
        }

        @Override
        public void grant() {
            ArticleResultActivity target = weakTarget.get();
            if (target == null) return;
            target.Video(url);
        }
    }
}
