/*
 * Gates four MainFragmecommercial actions (Video, ImageSola, ImageMap, Share) behind read and
 * write access to external storage. Each *WithPermissionCheck method runs the action at once when
 * both permissions are held. Otherwise it stores a pending request that carries the call's
 * arguments and asks the fragment to request the permissions under that action's own request code.
 * The fragment must forward its permission result to onRequestPermissionsResult, which finds the
 * action by its code and then runs the stored request, or shows the never-ask-again or denied
 * message, and then empties that action's pending slot.
 */
package com.telterex.dealer.ui.fragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class MainFragmecommercialPermissionsDispatcher {
  /**
   * Request codes 9 to 12 are distinct, so the result switch can tell which action asked; reusing
   * a code would route one action's result to another.
   */
  private static final int REQUEST_VIDEO = 12;

  private static final int REQUEST_IMAGESOLA = 10;

  private static final int REQUEST_IMAGEMAP = 9;

  private static final int REQUEST_SHARE = 11;

  /**
   * All four arrays hold the same two permissions, but each action checks and requests its own
   * array.
   */
  private static final String[] PERMISSION_VIDEO = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final String[] PERMISSION_IMAGESOLA = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final String[] PERMISSION_IMAGEMAP = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final String[] PERMISSION_SHARE = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  /**
   * Static pending slots, one per action and shared by every fragment instance: a second check
   * before the first result arrives overwrites the earlier request and its arguments.
   */
  private static GrantableRequest PENDING_VIDEO;

  private static GrantableRequest PENDING_IMAGESOLA;

  private static GrantableRequest PENDING_IMAGEMAP;

  private static GrantableRequest PENDING_SHARE;

  /**
   * Never instantiated; only the static methods are used.
   */
  private MainFragmecommercialPermissionsDispatcher() {
  }

  /**
   * With both permissions already held, Video(url) runs right away on the caller's thread;
   * otherwise it runs only later, from the result handler.
   */
  static void VideoWithPermissionCheck(MainFragmecommercial target, String url) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_VIDEO)) {
      target.Video(url);
    } else {
      // The request is stored before requestPermissions is called, so it is already there when the
      // result comes back.
      PENDING_VIDEO = new MainFragmecommercialVideoPermissionRequest(target, url);
      target.requestPermissions(PERMISSION_VIDEO, REQUEST_VIDEO);
    }
  }

  static void ImageSolaWithPermissionCheck(MainFragmecommercial target, String url) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_IMAGESOLA)) {
      target.ImageSola(url);
    } else {
      PENDING_IMAGESOLA = new MainFragmecommercialImageSolaPermissionRequest(target, url);
      target.requestPermissions(PERMISSION_IMAGESOLA, REQUEST_IMAGESOLA);
    }
  }

  static void ImageMapWithPermissionCheck(MainFragmecommercial target, ArrayList<String> list) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_IMAGEMAP)) {
      target.ImageMap(list);
    } else {
      PENDING_IMAGEMAP = new MainFragmecommercialImageMapPermissionRequest(target, list);
      target.requestPermissions(PERMISSION_IMAGEMAP, REQUEST_IMAGEMAP);
    }
  }

  static void ShareWithPermissionCheck(MainFragmecommercial target, int id, int type, String url,
      ArrayList<String> urls) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHARE)) {
      target.Share(id, type, url, urls);
    } else {
      PENDING_SHARE = new MainFragmecommercialSharePermissionRequest(target, id, type, url, urls);
      target.requestPermissions(PERMISSION_SHARE, REQUEST_SHARE);
    }
  }

  /**
   * The fragment passes the system's grant results here; any code other than the four above falls
   * to default and is ignored.
   */
  static void onRequestPermissionsResult(MainFragmecommercial target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_VIDEO:
      // verifyPermissions is true only when every entry in grantResults is PERMISSION_GRANTED, so
      // granting just one of the two permissions counts as a denial.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        // The slot can be null if no check stored a request in this process, for example when a
        // result arrives after the fragment has been recreated.
        if (PENDING_VIDEO != null) {
          PENDING_VIDEO.grant();
        }
      } else {
        // After a denial, Android reports no rationale to show when the user chose not to be asked
        // again, so that case gets showNeverAskAgain; a plain denial gets showDenied.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_VIDEO)) {
          target.showNeverAskAgain();
        } else {
          target.showDenied();
        }
      }
      // Cleared on both grant and denial, so a later result with the same code cannot replay these
      // arguments.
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
      default:
        break;
    }
  }

  /**
   * Keeps the Video url until permission is granted; the fragment is held weakly, so a stored
   * request does not keep a destroyed fragment in memory.
   */
  private static final class MainFragmecommercialVideoPermissionRequest implements GrantableRequest {
    private final WeakReference<MainFragmecommercial> weakTarget;

    private final String url;

    private MainFragmecommercialVideoPermissionRequest(MainFragmecommercial target, String url) {
      this.weakTarget = new WeakReference<MainFragmecommercial>(target);
      this.url = url;
    }

    /**
     * proceed asks again under the same code, so its answer reaches the same case in
     * onRequestPermissionsResult and the same stored request.
     */
    @Override
    public void proceed() {
      MainFragmecommercial target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_VIDEO, REQUEST_VIDEO);
    }

    @Override
    public void cancel() {
      MainFragmecommercial target = weakTarget.get();
      if (target == null) return;
      target.showDenied();
    }

    /**
     * Each callback returns without effect once the fragment has been collected.
     */
    @Override
    public void grant() {
      MainFragmecommercial target = weakTarget.get();
      if (target == null) return;
      target.Video(url);
    }
  }

  private static final class MainFragmecommercialImageSolaPermissionRequest implements GrantableRequest {
    private final WeakReference<MainFragmecommercial> weakTarget;

    private final String url;

    private MainFragmecommercialImageSolaPermissionRequest(MainFragmecommercial target, String url) {
      this.weakTarget = new WeakReference<MainFragmecommercial>(target);
      this.url = url;
    }

    @Override
    public void proceed() {
      MainFragmecommercial target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_IMAGESOLA, REQUEST_IMAGESOLA);
    }

    @Override
    public void cancel() {
      MainFragmecommercial target = weakTarget.get();
      if (target == null) return;
      target.showDenied();
    }

    @Override
    public void grant() {
      MainFragmecommercial target = weakTarget.get();
      if (target == null) return;
      target.ImageSola(url);
    }
  }

  /**
   * Holds the list reference as it was passed, so changes the caller makes before the grant are
   * seen by ImageMap.
   */
  private static final class MainFragmecommercialImageMapPermissionRequest implements GrantableRequest {
    private final WeakReference<MainFragmecommercial> weakTarget;

    private final ArrayList<String> list;

    private MainFragmecommercialImageMapPermissionRequest(MainFragmecommercial target,
        ArrayList<String> list) {
      this.weakTarget = new WeakReference<MainFragmecommercial>(target);
      this.list = list;
    }

    @Override
    public void proceed() {
      MainFragmecommercial target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_IMAGEMAP, REQUEST_IMAGEMAP);
    }

    @Override
    public void cancel() {
      MainFragmecommercial target = weakTarget.get();
      if (target == null) return;
      target.showDenied();
    }

    @Override
    public void grant() {
      MainFragmecommercial target = weakTarget.get();
      if (target == null) return;
      target.ImageMap(list);
    }
  }

  private static final class MainFragmecommercialSharePermissionRequest implements GrantableRequest {
    private final WeakReference<MainFragmecommercial> weakTarget;

    /**
     * position, index, text and list hold Share's id, type, url and urls, in that order.
     */
    private final int position;

    private final int index;

    private final String text;

    private final ArrayList<String> list;

    private MainFragmecommercialSharePermissionRequest(MainFragmecommercial target, int position,
        int index, String text, ArrayList<String> list) {
      this.weakTarget = new WeakReference<MainFragmecommercial>(target);
      this.position = position;
      this.index = index;
      this.text = text;
      this.list = list;
    }

    @Override
    public void proceed() {
      MainFragmecommercial target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_SHARE, REQUEST_SHARE);
    }

    @Override
    public void cancel() {
      MainFragmecommercial target = weakTarget.get();
      if (target == null) return;
      target.showDenied();
    }

    @Override
    public void grant() {
      MainFragmecommercial target = weakTarget.get();
      if (target == null) return;
      // Passes the fields back in the order Share was called with, e.g. a check with id 3 and type
      // 1 later calls Share(3, 1, url, urls).
      target.Share(position, index, text, list);
    }
  }
}
