/*
 * Runs four actions of ClassrommDetailsActivity (Video, ImageSola, ImageMap and Share) only once
 * the read and write external storage permissions are both held. Each WithPermissionCheck method
 * calls the activity method directly when both are granted. Otherwise it stores a GrantableRequest
 * holding the call's arguments in a static slot and asks the system, tagging the request with its
 * own request code. A stored action runs only after the activity passes the system's answer to
 * onRequestPermissionsResult. That method matches the code, runs the stored request's grant on
 * success or picks showNeverAskAgain or showDenied on denial, and then empties the slot.
 */
package com.telterex.dealer.ui.activity.seeding;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class ClassrommDetailsActivityPermissionsDispatcher {
  /**
   * Request codes 7, 5, 4 and 6 are the only key onRequestPermissionsResult uses to tell the four
   * flows apart, so they must stay distinct from each other.
   */
  private static final int REQUEST_VIDEO = 7;

  /**
   * hasSelfPermissions passes only if every entry is held. The same array is reused for the
   * rationale check after a denial, so both checks see the same pair.
   */
  private static final String[] PERMISSION_VIDEO = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  /**
   * One static slot per action holds at most one waiting request. A second call before the answer
   * arrives overwrites the first, so only the latest url is acted on.
   */
  private static GrantableRequest PENDING_VIDEO;

  private static final int REQUEST_IMAGESOLA = 5;

  private static final String[] PERMISSION_IMAGESOLA = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private static GrantableRequest PENDING_IMAGESOLA;

  private static final int REQUEST_IMAGEMAP = 4;

  private static final String[] PERMISSION_IMAGEMAP = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private static GrantableRequest PENDING_IMAGEMAP;

  private static final int REQUEST_SHARE = 6;

  private static final String[] PERMISSION_SHARE = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private static GrantableRequest PENDING_SHARE;

  /**
   * The private constructor means the class is used only through its static methods.
   */
  private ClassrommDetailsActivityPermissionsDispatcher() {
  }

  /**
   * With both permissions held, Video(url) runs at once. With either missing, the url waits in
   * PENDING_VIDEO until code 7 comes back.
   */
  static void VideoWithPermissionCheck(@NonNull ClassrommDetailsActivity target, String url) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_VIDEO)) {
      target.Video(url);
    } else {
      // The request is stored before asking because the system delivers the answer later, in a
      // separate call to onRequestPermissionsResult.
      PENDING_VIDEO = new ClassrommDetailsActivityVideoPermissionRequest(target, url);
      ActivityCompat.requestPermissions(target, PERMISSION_VIDEO, REQUEST_VIDEO);
    }
  }

  static void ImageSolaWithPermissionCheck(@NonNull ClassrommDetailsActivity target, String sola) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_IMAGESOLA)) {
      target.ImageSola(sola);
    } else {
      PENDING_IMAGESOLA = new ClassrommDetailsActivityImageSolaPermissionRequest(target, sola);
      ActivityCompat.requestPermissions(target, PERMISSION_IMAGESOLA, REQUEST_IMAGESOLA);
    }
  }

  static void ImageMapWithPermissionCheck(@NonNull ClassrommDetailsActivity target,
      ArrayList<String> list) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_IMAGEMAP)) {
      target.ImageMap(list);
    } else {
      PENDING_IMAGEMAP = new ClassrommDetailsActivityImageMapPermissionRequest(target, list);
      ActivityCompat.requestPermissions(target, PERMISSION_IMAGEMAP, REQUEST_IMAGEMAP);
    }
  }

  /**
   * All four Share arguments are copied into the pending request, so a later grant replays exactly
   * this call.
   */
  static void ShareWithPermissionCheck(@NonNull ClassrommDetailsActivity target, int mst,
      int downType, String id, ArrayList<String> list) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHARE)) {
      target.Share(mst, downType, id, list);
    } else {
      PENDING_SHARE = new ClassrommDetailsActivitySharePermissionRequest(target, mst, downType, id, list);
      ActivityCompat.requestPermissions(target, PERMISSION_SHARE, REQUEST_SHARE);
    }
  }

  /**
   * Only requestCode and grantResults are read; the activity is used just for the rationale check
   * and the denial callbacks.
   */
  static void onRequestPermissionsResult(@NonNull ClassrommDetailsActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_VIDEO:
      // verifyPermissions succeeds only when every entry in grantResults is granted.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        // The null check skips the grant when the slot is empty, such as an answer arriving after
        // the slot was already cleared.
        if (PENDING_VIDEO != null) {
        PENDING_VIDEO.grant();
        }
      } else {
        // A false rationale result after a denial leads to showNeverAskAgain; a true one leads to
        // showDenied.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_VIDEO)) {
          target.showNeverAskAgain();
        } else {
          target.showDenied();
        }
      }
      // The slot is cleared on success and on denial alike, so a later answer with the same code
      // can't replay this request.
      PENDING_VIDEO = null;
        break;
      case REQUEST_IMAGESOLA:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (PENDING_IMAGESOLA != null) {
        PENDING_IMAGESOLA.grant();
        }
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_IMAGESOLA)) {
          target.showNeverAskAgain();
        } else {
          target.showDenied();
        }
      }
      PENDING_IMAGESOLA = null;
        break;
      case REQUEST_IMAGEMAP:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (PENDING_IMAGEMAP != null) {
        PENDING_IMAGEMAP.grant();
        }
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_IMAGEMAP)) {
          target.showNeverAskAgain();
        } else {
          target.showDenied();
        }
      }
      PENDING_IMAGEMAP = null;
        break;
      case REQUEST_SHARE:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (PENDING_SHARE != null) {
        PENDING_SHARE.grant();
        }
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHARE)) {
          target.showNeverAskAgain();
        } else {
          target.showDenied();
        }
      }
      PENDING_SHARE = null;
        break;
      // Unknown codes are ignored and leave every pending slot untouched.
      default:
        break;
    }
  }

  /**
   * Keeps the url for a delayed Video call and holds the activity weakly, so a waiting request
   * does not keep a finished activity alive.
   */
  private static final class ClassrommDetailsActivityVideoPermissionRequest implements GrantableRequest {
    private final WeakReference<ClassrommDetailsActivity> weakTarget;

    private final String url;

    private ClassrommDetailsActivityVideoPermissionRequest(@NonNull ClassrommDetailsActivity target,
        String url) {
      this.weakTarget = new WeakReference<>(target);
      this.url = url;
    }

    /**
     * Asks again with the same permissions and code 7, so the answer returns through the
     * REQUEST_VIDEO case.
     */
    @Override
    public void proceed() {
      ClassrommDetailsActivity target = weakTarget.get();
      // If the activity has been collected, the request does nothing.
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_VIDEO, REQUEST_VIDEO);
    }

    @Override
    public void grant() {
      ClassrommDetailsActivity target = weakTarget.get();
      if (target == null) return;
      target.Video(url);
    }

    /**
     * Cancelling reports a plain denial through showDenied, not showNeverAskAgain.
     */
    @Override
    public void cancel() {
      ClassrommDetailsActivity target = weakTarget.get();
      if (target == null) return;
      target.showDenied();
    }
  }

  /**
   * Same pattern as the video request, keeping the sola string for a delayed ImageSola call under
   * code 5.
   */
  private static final class ClassrommDetailsActivityImageSolaPermissionRequest implements GrantableRequest {
    private final WeakReference<ClassrommDetailsActivity> weakTarget;

    private final String sola;

    private ClassrommDetailsActivityImageSolaPermissionRequest(
        @NonNull ClassrommDetailsActivity target, String sola) {
      this.weakTarget = new WeakReference<>(target);
      this.sola = sola;
    }

    @Override
    public void proceed() {
      ClassrommDetailsActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_IMAGESOLA, REQUEST_IMAGESOLA);
    }

    @Override
    public void grant() {
      ClassrommDetailsActivity target = weakTarget.get();
      if (target == null) return;
      target.ImageSola(sola);
    }

    @Override
    public void cancel() {
      ClassrommDetailsActivity target = weakTarget.get();
      if (target == null) return;
      target.showDenied();
    }
  }

  /**
   * Keeps the list reference, not a copy, for a delayed ImageMap call under code 4. Changes made
   * to the list before the grant are therefore seen by ImageMap.
   */
  private static final class ClassrommDetailsActivityImageMapPermissionRequest implements GrantableRequest {
    private final WeakReference<ClassrommDetailsActivity> weakTarget;

    private final ArrayList<String> list;

    private ClassrommDetailsActivityImageMapPermissionRequest(
        @NonNull ClassrommDetailsActivity target, ArrayList<String> list) {
      this.weakTarget = new WeakReference<>(target);
      this.list = list;
    }

    @Override
    public void proceed() {
      ClassrommDetailsActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_IMAGEMAP, REQUEST_IMAGEMAP);
    }

    @Override
    public void grant() {
      ClassrommDetailsActivity target = weakTarget.get();
      if (target == null) return;
      target.ImageMap(list);
    }

    @Override
    public void cancel() {
      ClassrommDetailsActivity target = weakTarget.get();
      if (target == null) return;
      target.showDenied();
    }
  }

  /**
   * Keeps mst, downType, id and list unchanged so grant can repeat the original Share call under
   * code 6.
   */
  private static final class ClassrommDetailsActivitySharePermissionRequest implements GrantableRequest {
    private final WeakReference<ClassrommDetailsActivity> weakTarget;

    private final int mst;

    private final int downType;

    private final String id;

    private final ArrayList<String> list;

    private ClassrommDetailsActivitySharePermissionRequest(
        @NonNull ClassrommDetailsActivity target, int mst, int downType, String id,
        ArrayList<String> list) {
      this.weakTarget = new WeakReference<>(target);
      this.mst = mst;
      this.downType = downType;
      this.id = id;
      this.list = list;
    }

    @Override
    public void proceed() {
      ClassrommDetailsActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_SHARE, REQUEST_SHARE);
    }

    @Override
    public void grant() {
      ClassrommDetailsActivity target = weakTarget.get();
      if (target == null) return;
      // The arguments go to Share in the same order the caller passed them.
      target.Share(mst, downType, id, list);
    }

    @Override
    public void cancel() {
      ClassrommDetailsActivity target = weakTarget.get();
      if (target == null) return;
      target.showDenied();
    }
  }
}
