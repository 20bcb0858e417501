/*
 * Runs GoodsDetailsActivity.ImageSola only when both external storage permissions are held. If
 * they are, ImageSolaWithPermissionCheck calls it directly. Otherwise it stores a pending request
 * carrying the url in a static field and asks the system for the permissions. The activity must
 * forward its permission results to onRequestPermissionsResult, which grants the pending request
 * or reports the denial, then clears it.
 */
package com.telterex.dealer.ui.activity.homepage;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class GoodsDetailsActivityPermissionsDispatcher {
  /**
   * Request code used both to ask for the permissions and to recognise the matching result.
   * Results with other codes are ignored.
   */
  private static final int REQUEST_IMAGESOLA = 8;

  private static final String[] PERMISSION_IMAGESOLA = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  /**
   * Holds at most one waiting request. A new check replaces an earlier one whose result has not
   * arrived yet.
   */
  private static GrantableRequest PENDING_IMAGESOLA;

  private GoodsDetailsActivityPermissionsDispatcher() {
  }

  static void ImageSolaWithPermissionCheck(@NonNull GoodsDetailsActivity target, String url) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_IMAGESOLA)) {
        target.ImageSola(url);
    } else {
      PENDING_IMAGESOLA = new GoodsDetailsActivityImageSolaPermissionRequest(target, url);
      ActivityCompat.requestPermissions(target, PERMISSION_IMAGESOLA, REQUEST_IMAGESOLA);
    }
  }

  static void onRequestPermissionsResult(@NonNull GoodsDetailsActivity target,
      int requestCode, @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_IMAGESOLA:
        // Takes the grant path only if every entry in grantResults is granted. Any single denial
        // goes to the else branch.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (PENDING_IMAGESOLA != null) {
            PENDING_IMAGESOLA.grant();
          }
        } else {
          // A denial with no rationale to show is treated as a permanent refusal.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_IMAGESOLA)) {
            target.showNeverAskAgain();
          } else {
            target.showDenied();
          }
        }
        // Cleared after both outcomes, so a later result cannot replay this request.
        PENDING_IMAGESOLA = null;
        break;
      default:
        break;
    }
  }

  private static final class GoodsDetailsActivityImageSolaPermissionRequest implements GrantableRequest {
    /**
     * Weak so the static pending request does not keep a finished activity alive. Each method
     * below does nothing once the activity has been collected.
     */
    private final WeakReference<GoodsDetailsActivity> weakTarget;
    private final String url;

    private GoodsDetailsActivityImageSolaPermissionRequest(@NonNull GoodsDetailsActivity target, String url) {
      this.weakTarget = new WeakReference<>(target);
      this.url = url;
    }

    @Override
    public void proceed() {
      GoodsDetailsActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_IMAGESOLA, REQUEST_IMAGESOLA);
    }

    @Override
    public void cancel() {
      GoodsDetailsActivity target = weakTarget.get();
      if (target == null) return;
      target.showDenied();
    }

    @Override
    public void grant() {
      GoodsDetailsActivity target = weakTarget.get();
      if (target == null) return;
        target.ImageSola(url);
    }
  }
}
