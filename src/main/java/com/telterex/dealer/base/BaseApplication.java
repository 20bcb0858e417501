/*
 * Application subclass that stores a static context and instance for global access and sets up
 * analytics only when a stored flag allows it. It also creates its config objects and the
 * dependency component on first request. Its static status field starts at KILLERAPPSTATUS, which
 * BaseActivity reads to detect a process rebuilt after being killed.
 */
package com.telterex.dealer.base;

import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.telterex.baflibrary.MAFApplication;
import com.telterex.baflibrary.sharepreference.MAFSysAppSharePreferenceConfig;
import com.telterex.baflibrary.utils.StringUtils;
import com.telterex.dealer.base.remoteserviceconfig.SysServiceModelConfig;
import com.telterex.dealer.utils.SPUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class BaseApplication extends MAFApplication {
    private String TAG = BaseApplication.class.getSimpleName();
    // -1 代表进程被强杀后重建
    public static int mAppStatus = BaseApplication.KILLERAPPSTATUS;
    public static final int KILLERAPPSTATUS = -1;
    public static final int NORMALSTATUS = 0;

    private static Context mContext;//全局上下文
    public static Context getContext() {return mContext;}
    private SysServiceModelConfig sysServiceModelConfig;//服务端数据
    private MAFSysAppSharePreferenceConfig sysShareConfig;
    private static AppComponent appComponent;
    public static BaseApplication baseApplication;

    /**
     * Passes fixed settings and two class names to the MAFApplication constructor.
     */
    public BaseApplication() {
        super(15,
                "com.telterex.dealer.thirdpartypackage.bugly.BuglyHotFixApplicationLike",
                "com.tencent.tinker.loader.TinkerLoader",
                false);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.P)
    public void onCreate() {
        super.onCreate();
        // getContext returns null until this line runs.
        mContext = this;
        initThridLib();
        UMConfigure.preInit(this, "YOUR_UMENG_PREINIT_APP_KEY", "Umeng");
        // Set last, so getInstance and getSysAppSharePreference see null while the setup above is
        // still running.
        baseApplication = this;
    }

    private void initThridLib() {
        //初始化友盟统计
        initUM();
    }

    private void initUM() {
        if (!StringUtils.isEmpty("YOUR_UMENG_APP_KEY") && !StringUtils.isEmpty("YOUR_UMENG_APP_KEY")) {
            // Analytics start only when the stored "uminit" value is 1; an absent value defaults
            // to 0, so a fresh install skips init. The cast assumes SPUtils returns an Integer for
            // this key.
            if ((int) SPUtils.get("uminit", 0) == 1) {
                UMConfigure.init(this.getApplication(), "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, null);
                //普通模式
                MobclickAgent.setScenarioType(BaseApplication.this, MobclickAgent.EScenarioType.E_UM_NORMAL);
                //开启页面自动采集
                MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

                UMConfigure.setLogEnabled(false);
                MobclickAgent.setDebugMode(true);

            }
        }

    }


    public MAFSysAppSharePreferenceConfig getSysAppSharePreference() {
        // Built once from the static instance and cached; a call before onCreate sets
        // baseApplication would pass null.
        if (sysShareConfig == null) sysShareConfig = MAFSysAppSharePreferenceConfig.getPreferenceConfig(baseApplication);
        return sysShareConfig;
    }

    public SysServiceModelConfig getSysServiceModelConfig() {
        if (sysServiceModelConfig == null) sysServiceModelConfig = SysServiceModelConfig.getInstance();
        return sysServiceModelConfig;
    }

    public static BaseApplication getInstance() {
        return baseApplication;
    }

    private void setupApplicationComponent() {
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
    }

    public static BaseApplication get(Context context) {
        // The application context must be a BaseApplication, or the cast throws
        // ClassCastException.
        return (BaseApplication) context.getApplicationContext();
    }

    public strictfp AppComponent getAppComponent() {
        // The component is built the first time it is requested and kept in a static field, so
        // every later call shares it.
        if (appComponent == null) {
            setupApplicationComponent();
        }
        return appComponent;
    }

}
