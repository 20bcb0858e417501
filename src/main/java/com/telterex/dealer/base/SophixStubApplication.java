/*
 * Stub Application that the Sophix hot-fix library starts before the application class named on
 * RealApplicationStub. attachBaseContext installs MultiDex, configures and initializes
 * SophixManager, then initializes ARouter; the patch listener only logs load results.
 */
package com.telterex.dealer.base;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;

public class SophixStubApplication extends SophixApplication {
    private final String TAG = "SophixStubApplication";
    // 此处SophixEntry应指定真正的Application，并且保证RealApplicationStub类名不被混淆。
    @Keep
    @SophixEntry(BaseApplication.class)
    static class RealApplicationStub {
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex goes first so that classes in secondary dex files can be loaded by the Sophix
        // and ARouter setup that follows.
        MultiDex.install(this);

        initSophix();
        ARouter.init(this);
    }

    private void initSophix(){
        // Fallback kept when the package lookup throws, because the catch block leaves it
        // unchanged; either it or versionName goes to setAppVersion.
        String appVersion = "0.0.0";
        try {
            appVersion = this.getPackageManager().getPackageInfo(this.getPackageName(),0).versionName;
        }catch (Exception e) {

        }
        final SophixManager instance = SophixManager.getInstance();
        // Settings are chained onto the singleton and initialize() is called last; the listener
        // logs only for codes 1 and 12 and ignores every other code.
        instance.setContext(this)
                .setAppVersion(appVersion)
                .setSecretMetaData(null, null, null)
                .setEnableDebug(false)
                .setEnableFullLog()
                .setPatchLoadStatusStub(new PatchLoadStatusListener() {

                    @Override
                    public void onLoad(final int mode, final int code, final String info, final int handlerCode) {
                        if (code == 1) {
                            // 表明补丁加载成功
                            Log.i(TAG, "sophix load patch success!");

                        } else if (code == 12) {
                            // 表明新补丁生效需要重启. 开发者可提示用户或者强制重启;
                            Log.i(TAG, "sophix preload patch success. restart app to make effect.");
                        }
                    }

                }).initialize();
    }

}
