/*
 * Runs each of four SchoolArticleActivity actions (File, Video, ImageSola, ImageMap) only once
 * external storage read and write permissions are held. A ...WithPermissionCheck method calls its
 * action at once if both are granted. Otherwise it stores a pending request carrying the action's
 * argument in a static slot and asks the system, tagging the request with that action's code. The
 * activity must pass the system's answer to onRequestPermissionsResult, which picks the slot by
 * code. On a grant it runs the stored action; otherwise it shows the never-ask-again or the denied
 * message, and in every case it then empties the slot. Pending requests hold the activity only
 * weakly, so a collected activity makes them do nothing.
 */
package com.telterex.dealer.ui.activity.school;

import androidx.core.app.ActivityCompat;

import com.telterex.dealer.model.SchoolArticleBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class SchoolArticleActivityPermissionsDispatcher {
  /**
   * Distinct codes route each system answer back to its own action; for example, an answer
   * carrying 16 reaches the ImageSola branch.
   */
  private static final int REQUEST_FILE = 14;

  private static final int REQUEST_IMAGEMAP = 15;

  private static final int REQUEST_IMAGESOLA = 16;

  private static final int REQUEST_VIDEO = 17;

  /**
   * All four arrays list the same two storage permissions, so once one action's request is
   * granted, the other three checks pass at once as well.
   */
  private static final String[] PERMISSION_FILE = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final String[] PERMISSION_IMAGEMAP = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final String[] PERMISSION_IMAGESOLA = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final String[] PERMISSION_VIDEO = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  /**
   * Each slot holds at most one waiting request per action. A second request for the same action
   * before the answer arrives replaces the first, so only the latest argument is acted on.
   */
  private static GrantableRequest PENDING_FILE;

  private static GrantableRequest PENDING_IMAGEMAP;

  private static GrantableRequest PENDING_IMAGESOLA;

  private static GrantableRequest PENDING_VIDEO;

  private SchoolArticleActivityPermissionsDispatcher() {
  }

  /**
   * If both permissions are held, File runs synchronously here; otherwise it runs later, from
   * onRequestPermissionsResult, and only if the answer is a grant.
   */
  static void FileWithPermissionCheck(SchoolArticleActivity target, String path) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_FILE)) {
      target.File(path);
    } else {
      PENDING_FILE = new SchoolArticleActivityFilePermissionRequest(target, path);
      ActivityCompat.requestPermissions(target, PERMISSION_FILE, REQUEST_FILE);
    }
  }

  static void VideoWithPermissionCheck(SchoolArticleActivity target, String url) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_VIDEO)) {
      target.Video(url);
    } else {
      PENDING_VIDEO = new SchoolArticleActivityVideoPermissionRequest(target, url);
      ActivityCompat.requestPermissions(target, PERMISSION_VIDEO, REQUEST_VIDEO);
    }
  }

  static void ImageSolaWithPermissionCheck(SchoolArticleActivity target, String url) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_IMAGESOLA)) {
      target.ImageSola(url);
    } else {
      PENDING_IMAGESOLA = new SchoolArticleActivityImageSolaPermissionRequest(target, url);
      ActivityCompat.requestPermissions(target, PERMISSION_IMAGESOLA, REQUEST_IMAGESOLA);
    }
  }

  static void ImageMapWithPermissionCheck(SchoolArticleActivity target,
                                   ArrayList<SchoolArticleBean.ListBean.ImageBean> list) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_IMAGEMAP)) {
      target.ImageMap(list);
    } else {
      PENDING_IMAGEMAP = new SchoolArticleActivityImageMapPermissionRequest(target, list);
      ActivityCompat.requestPermissions(target, PERMISSION_IMAGEMAP, REQUEST_IMAGEMAP);
    }
  }

  /**
   * Request codes not listed here fall to the default branch and are ignored, so the activity can
   * forward every result without filtering it first.
   */
  static void onRequestPermissionsResult(SchoolArticleActivity target, int requestCode,
                                  int[] grantResults) {
    switch (requestCode) {
      case REQUEST_FILE:
        // verifyPermissions requires every entry in grantResults to be granted, so a grant of only
        // one of the two storage permissions counts as a denial.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          // The null check covers an answer arriving after this slot was already emptied, for
          // example a repeated result for the same code.
          if (PENDING_FILE != null) {
            PENDING_FILE.grant();
          }
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_FILE)) {
          target.showNeverAskAgain();
        } else {
          target.showDenied();
        }
        // The slot is cleared on every outcome, so a stale path cannot be run by a later grant.
        PENDING_FILE = null;
        break;
      case REQUEST_IMAGEMAP:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (PENDING_IMAGEMAP != null) {
            PENDING_IMAGEMAP.grant();
          }
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_IMAGEMAP)) {
          target.showNeverAskAgain();
        } else {
          target.showDenied();
        }
        PENDING_IMAGEMAP = null;
        break;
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
   * Holds the path until the answer arrives; grant runs File with it, proceed asks the system
   * again under the same code, and cancel shows the denial.
   */
  private static final class SchoolArticleActivityFilePermissionRequest implements GrantableRequest {
    private final WeakReference<SchoolArticleActivity> weakTarget;

    private final String path;

    private SchoolArticleActivityFilePermissionRequest(SchoolArticleActivity target, String path) {
      // The weak reference keeps a waiting request from holding a finished activity in memory;
      // each method returns quietly once the activity has been collected.
      this.weakTarget = new WeakReference<SchoolArticleActivity>(target);
      this.path = path;
    }

    @Override
    public void proceed() {
      SchoolArticleActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_FILE, REQUEST_FILE);
    }

    @Override
    public void cancel() {
      SchoolArticleActivity target = weakTarget.get();
      if (target == null) return;
      target.showDenied();
    }

    @Override
    public void grant() {
      SchoolArticleActivity target = weakTarget.get();
      if (target == null) return;
      target.File(path);
    }
  }

  /**
   * Carries the url for Video and follows the same weak-reference pattern as the file request.
   */
  private static final class SchoolArticleActivityVideoPermissionRequest implements GrantableRequest {
    private final WeakReference<SchoolArticleActivity> weakTarget;

    private final String url;

    private SchoolArticleActivityVideoPermissionRequest(SchoolArticleActivity target, String url) {
      this.weakTarget = new WeakReference<SchoolArticleActivity>(target);
      this.url = url;
    }

    @Override
    public void proceed() {
      SchoolArticleActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_VIDEO, REQUEST_VIDEO);
    }

    @Override
    public void cancel() {
      SchoolArticleActivity target = weakTarget.get();
      if (target == null) return;
      target.showDenied();
    }

    @Override
    public void grant() {
      SchoolArticleActivity target = weakTarget.get();
      if (target == null) return;
      target.Video(url);
    }
  }

  /**
   * Carries the url for ImageSola under the ImageSola request code.
   */
  private static final class SchoolArticleActivityImageSolaPermissionRequest implements GrantableRequest {
    private final WeakReference<SchoolArticleActivity> weakTarget;

    private final String url;

    private SchoolArticleActivityImageSolaPermissionRequest(SchoolArticleActivity target, String url) {
      this.weakTarget = new WeakReference<SchoolArticleActivity>(target);
      this.url = url;
    }

    @Override
    public void proceed() {
      SchoolArticleActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_IMAGESOLA, REQUEST_IMAGESOLA);
    }

    @Override
    public void cancel() {
      SchoolArticleActivity target = weakTarget.get();
      if (target == null) return;
      target.showDenied();
    }

    @Override
    public void grant() {
      SchoolArticleActivity target = weakTarget.get();
      if (target == null) return;
      target.ImageSola(url);
    }
  }

  private static final class SchoolArticleActivityImageMapPermissionRequest implements GrantableRequest {
    private final WeakReference<SchoolArticleActivity> weakTarget;

    /**
     * Stores the caller's list reference as given, so changes made to that list before the grant
     * are what ImageMap receives.
     */
    private final ArrayList<SchoolArticleBean.ListBean.ImageBean> list;

    private SchoolArticleActivityImageMapPermissionRequest(SchoolArticleActivity target,
                                                    ArrayList<SchoolArticleBean.ListBean.ImageBean> list) {
      this.weakTarget = new WeakReference<SchoolArticleActivity>(target);
      this.list = list;
    }

    @Override
    public void proceed() {
      SchoolArticleActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_IMAGEMAP, REQUEST_IMAGEMAP);
    }

    @Override
    public void cancel() {
      SchoolArticleActivity target = weakTarget.get();
      if (target == null) return;
      target.showDenied();
    }

    @Override
    public void grant() {
      SchoolArticleActivity target = weakTarget.get();
      if (target == null) return;
      target.ImageMap(list);
    }
  }
}
