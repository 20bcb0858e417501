/*
 * Drives the main screen's background work: permission requests, update and privacy checks against
 * the server, cart-count and new-profit lookups, binding the remote binder service, and installing
 * a downloaded APK. The network methods build a URL with APPConfig.getBaseRequest and send it
 * through MAFMobileRequest. On success they parse the data with fastjson or Gson and pass the
 * result to MainActivity methods. onAppDownFish is the download-finished callback: it checks the
 * install permission and then calls installApk.
 */
package com.telterex.dealer.persenter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.telterex.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.telterex.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.telterex.dealer.base.BasePersenter;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.inter.OnAppDownFinishListener;
import com.telterex.dealer.model.CheckPrivacyBean;
import com.telterex.dealer.model.CheckUpdate;
import com.telterex.dealer.model.NewProfit;
import com.telterex.dealer.service.binder.utils.BinderPoolUtils;
import com.telterex.dealer.ui.activity.MainActivity;
import com.telterex.dealer.utils.PermissonsUtil;
import com.telterex.dealer.utils.SPUtils;
import com.telterex.dealer.utils.Utils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class MainPersenter extends BasePersenter<MainActivity> implements OnAppDownFinishListener {
  private   String TAG = MainPersenter.class.getSimpleName();
    private MainActivity mActivity;

    private PermissonsUtil permissonsUtil;
    /**
     * Set by onAppDownFish to the last downloaded file, so the file stays reachable after the
     * callback returns.
     */
    public    File downAppFile;
    public  BinderPoolUtils binderPoolUtils;

    @Override
    public void persenterStart(MainActivity activity) {
        mActivity = activity;
    }


    @Override
    public void persenterDestory() {

    }

    /**
     * 获取权限
     */
    public void getPermissons() {
        // Only the first call requests permissions; once permissonsUtil exists, later calls return
        // at once, even if the earlier request was denied.
        if (permissonsUtil == null) {
            permissonsUtil = new PermissonsUtil();
        }else {
            return;
        }
        permissonsUtil.requestPermisson(mActivity, permissonsUtil.getAppNedPermissonsArray(), new PermissonsUtil.OnPermissonsListener() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFail() {
                // A denial is recorded under the preference key "isClose" rather than acted on
                // here.
                SPUtils.put("isClose", true);
            }
        });
    }

    public void readCheckUpdate() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "android");
        // The version sent is this fixed string, not one read from the installed package.
        params.put("version", "1.1.5");
        MAFMobileRequest.getJsonMapUrlRequest(APPConfig.getBaseRequest("Home", "api.System", "checkUpdate"), params, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String flag, String msg, Object data) {

                if (data != null && isViewAttached()) {
                    // The data is parsed only while the view is still attached, and the resulting
                    // CheckUpdate goes straight to the activity.
                    CheckUpdate checkUpdate = JSON.parseObject(data.toString(), CheckUpdate.class);
                    mActivity.UpDateCheckUpdate(checkUpdate);
                }

            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int code, String msg) {
                // A failure without a message is ignored, so no toast appears.
                if (msg == null){
                    return;
                }
                mActivity.showFailedToast(msg);
            }
        }, this);
    }

    private int getIntByString(String newVersion) {

        String[] strs = newVersion.split("\\.");//定义一个字符串数组，存储分割后的字符串
        int result= 0;
        for (int i = 0; i < strs.length; i++) {
         result += (Integer.valueOf(strs[i]) * (1));
        }
        return  result;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private boolean isHasInstallPermissionWithO(Context context) {
        if (context == null) {
            return false;
        }
        return context.getPackageManager().canRequestPackageInstalls();

    }

    /**
     * 启动和 绑定binder 服务
     */
    public void startBinderRemoteService(){
        // The pool helper is fetched once and reused, and connecting is skipped while the remote
        // service is already running, so repeated calls don't connect twice.
        if (binderPoolUtils == null) {
            binderPoolUtils = BinderPoolUtils.getInstance(mActivity);
        }
        if (!binderPoolUtils.isRemoteServiceRunning()){
            binderPoolUtils.connectBinderPoolService();
        }
    }

    /**
     * Holds the subscription of the install-permission request so that onError and onComplete can
     * dispose it.
     */
    private Disposable disposable;

    /**
     * 安装应用
     */
    @Override
    public void onAppDownFish(File file) {

        downAppFile = file;
        int newVersion = Build.VERSION.SDK_INT;
        // From Android O, installing from an app needs the user's per-app permission, so that
        // permission is checked first; below O the file is installed directly.
        if (newVersion >= Build.VERSION_CODES.O) {
            if (!isHasInstallPermissionWithO(mActivity)) {
                RxPermissions rxPermissions = new RxPermissions(mActivity);
                rxPermissions.request(Manifest.permission.REQUEST_INSTALL_PACKAGES).subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The permission result can arrive after the screen is gone, so nothing is
                        // done once the view is detached.
                        if (!isViewAttached()){
                            return;
                        }
                        if (aBoolean) {
                            //权限已开
                            MainPersenter.this.installApk(file);
                        } else {
                            // When the permission is refused, the activity shows its own dialog
                            // instead of installing.
                            mActivity.showDialogInstall();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (disposable !=null){
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (disposable !=null){
                            disposable.dispose();
                        }
                    }
                });
            }else {
                installApk(file);
            }
        }else {
            installApk(file);
        }
    }

    public void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri apkUri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file),
                    "application/vnd.android.package-archive");
        }
        mActivity.startActivity(intent);
    }

    public void readRecommendGetCartNum() {
        // The inherited requestMap is sent as it currently stands; this method neither clears nor
        // fills it.
        MAFMobileRequest.getJsonMapUrlRequest(APPConfig.getBaseRequest("Home", "api.Cart", "getCartNum"),requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String flag, String msg, Object data) {
                mActivity.hideLoading();
                if (data != null && isViewAttached()) {
                    // The raw data string is passed on as the cart count without any parsing.
                    String cartNum = data.toString();
                        mActivity.UpdataTost(cartNum);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int code, String msg) {
            }
        }, this);
    }
    public void getNewProfit() {
        MAFMobileRequest.getJsonMapUrlRequest(APPConfig.getBaseRequest("Home", "api.User", "getNewProfit"),requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String flag, String msg, Object data) {
                if (data == null) {
                    return;
                }
                NewProfit newProfit = new Gson().fromJson(data.toString(), NewProfit.class);
                // Coupons are passed to the activity only when the parsed state equals 1; any
                // other state is ignored.
                if (newProfit.getState() == 1){
                    mActivity.getnewProfit(newProfit.getCoupon_list());
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int code, String msg) {
            }
        }, this);
    }

    public void CheckPrivacy() {
        Map<String, String> params = new HashMap<>();
        // Identifies this device to the privacy check through the value from Utils.getIMID.
        params.put("equip_id", Utils.getIMID());
        MAFMobileRequest.getJsonMapUrlRequest(APPConfig.getBaseRequest("Home", "api.Article", "checkPrivacy"), params, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String flag, String msg, Object data) {

                if (data != null && isViewAttached()) {
                    CheckPrivacyBean checkPrivacyBean = JSON.parseObject(data.toString(), CheckPrivacyBean.class);
                    // Only the is_open value of the parsed CheckPrivacyBean reaches the activity.
                    mActivity.checkPrivacy(checkPrivacyBean.getIs_open());

                }

            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int code, String msg) {
                if (msg == null){
                    return;
                }
                mActivity.showFailedToast(msg);
            }
        }, this);
    }

    public void updatePrivacy() {
        Map<String, String> params = new HashMap<>();
        // Reports the privacy update for the same equip_id that CheckPrivacy uses; only failures
        // that carry a message surface, as a toast.
        params.put("equip_id", Utils.getIMID());
        MAFMobileRequest.getJsonMapUrlRequest(APPConfig.getBaseRequest("Home", "api.Article", "updateCheckPrivacy"), params, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String flag, String msg, Object data) {
                if (data != null && !isViewAttached()) {


                }

            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int code, String msg) {
                if (msg == null){
                    return;
                }
                mActivity.showFailedToast(msg);
            }
        }, this);
    }
}
