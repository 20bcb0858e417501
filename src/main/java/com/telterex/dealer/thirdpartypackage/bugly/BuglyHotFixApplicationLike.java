/*
 * Sets up each app process at startup as a Tinker application delegate. onBaseContextAttached runs
 * first and records the process name in currentProcessName, and onCreate and initThirdService both
 * branch on that name. The main process gets MultiDex on older releases, Tinker through Beta, API
 * manager setup, the Bugly patch listener and the third-party service. A process whose name ends
 * in :tools gets only the API manager and the service, and any other process skips all of it.
 */
package com.telterex.dealer.thirdpartypackage.bugly;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.telterex.baflibrary.networkpackge.MAFApiManager;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.base.appconfig.APPConfig;
import com.telterex.dealer.service.ThirdLibIntentService;
import com.telterex.dealer.utils.MLUtils;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.interfaces.BetaPatchListener;
import com.tencent.tinker.entry.DefaultApplicationLike;

public class BuglyHotFixApplicationLike extends DefaultApplicationLike {
    public String TAG = BuglyHotFixApplicationLike.class.getSimpleName();

    public BuglyHotFixApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    /**
     * Set in onBaseContextAttached and read by onCreate and initThirdService; it is null until
     * then, so it must be set before either of them runs.
     */
    private String currentProcessName;//当前进程名称

    @Override
    public void onCreate() {
        super.onCreate();
        // An exact match selects the main package's process, and a suffix match selects a process
        // named with :tools; every other process does nothing here.
        if (currentProcessName.equals("com.telterex.dealer") || currentProcessName.endsWith(":tools")) {
            //初始化接口管理类
            MAFApiManager.initApiManager(APPConfig.getServerRoot(), false);
            initThirdService();
            if (currentProcessName.equals("com.telterex.dealer")) {
            }
        }
    }

    private void initThirdService() {
        // Bugly starts only in the main process, but the service is started in both accepted
        // processes and is passed the process name.
        if (currentProcessName.equals("com.telterex.dealer")) {
            this.initBugly();
        }
        ThirdLibIntentService.start(getApplication(), currentProcessName);
    }


    //bugly 初始化
    private void initBugly() {
        String appId = "";
        // When appId is empty, the method returns before any Bugly call, so no listener is
        // installed and Bugly.init does not run.
        if (StringUtils.isEmpty(appId)) {
            return;
        }
        // The listener is assigned before Bugly.init so that it is already in place when patch
        // events arrive; its callbacks only write error-level log lines, and the progress and
        // rollback callbacks are empty.
        Beta.betaPatchListener = new BetaPatchListener() {
            @Override
            public void onPatchReceived(String s) {
                Log.e(TAG, "补丁下载地址:" + StringUtils.isEmptyValue(s));
            }

            @Override
            public void onDownloadReceived(long l, long l1) {
            }

            @Override
            public void onDownloadSuccess(String s) {
                Log.e(TAG, "补丁下载成功");
            }

            @Override
            public void onDownloadFailure(String s) {
                Log.e(TAG, StringUtils.isEmptyValue(s));
                Log.e(TAG, "补丁下载失败");
            }

            @Override
            public void onApplySuccess(String s) {
                Log.e(TAG, "补丁应用成功");
            }

            @Override
            public void onApplyFailure(String s) {
                Log.e(TAG, "补丁应用失败");
                Log.e(TAG, StringUtils.isEmptyValue(s));
            }

            @Override
            public void onPatchRollback() {
            }
        };
        Bugly.setIsDevelopmentDevice(getApplication(), false);
        Bugly.init(getApplication(), appId, false);
    }


    @Override
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        //分包
        currentProcessName = MLUtils.getInstance().getProcessName();
        if (currentProcessName.equals("com.telterex.dealer")) {
            // MultiDex.install is needed only below API 21 (Lollipop), where the runtime does not
            // load secondary dex files itself; running it in this hook, before onCreate, makes
            // those classes loadable in time.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                MultiDex.install(base);
            }
            Beta.installTinker(this);
        }
    }


    /**
     * Forwards to the wrapped Application, because this delegate is not an Application itself and
     * has no callback registry of its own.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void registerActivityLifecycleCallback(Application.ActivityLifecycleCallbacks callbacks) {
        getApplication().registerActivityLifecycleCallbacks(callbacks);
    }
}
