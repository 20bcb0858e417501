/*
 * Initialises the process-wide application object on top of Tinker's loader application. Before
 * the parent's onCreate it gives WebView a data directory suffix named after this process, and
 * after it stores itself in a static field that the library reads through getApplication(). The
 * preference configs and the user-info singleton are created on first request and cached in public
 * fields. The preference getters rely on getApplication() being non-null, which holds only once
 * onCreate has run.
 */
package com.telterex.baflibrary;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import com.telterex.baflibrary.base.UserInfoConfig;
import com.telterex.baflibrary.sharepreference.MAFSharePreferenceConfig;
import com.telterex.baflibrary.sharepreference.MAFSysAppSharePreferenceConfig;
import com.tencent.tinker.loader.app.TinkerApplication;

public class MAFApplication extends TinkerApplication {
    public UserInfoConfig userInfoConfig;
    public MAFSharePreferenceConfig userShareConig;
    public MAFSysAppSharePreferenceConfig systemShareConig;

    private int appContentViewHeight;

    /**
     * Passes Tinker's flags, delegate class name, loader class name and verify flag through
     * unchanged; because it is protected, only a subclass supplies them.
     */
    protected MAFApplication(int tinkerFlags, String delegateClassName, String loaderClassName, boolean tinkerLoadVerifyFlag) {
        super(tinkerFlags, delegateClassName, loaderClassName, tinkerLoadVerifyFlag);
    }

    @Override
    public void onCreate() {
        // Runs before super.onCreate() because the WebView data directory suffix must be set
        // before the process first uses WebView, or the platform throws.
        onPreCreateApplication();
        super.onCreate();
        // Application on create method.
        doOnCreate();
    }

    /**
     * 在 Application 创建之前执行的初始化
     */
    public void onPreCreateApplication() {
        webviewSetPath(this);

    }

    private static MAFApplication application;

    /**
     * 初始化当前的application 的使用
     */
    private void doOnCreate() {
        // Until this line getApplication() returns null, so code that reaches the preference
        // helpers during super.onCreate() gets no application.
        application = this;
    }

    public UserInfoConfig getUserInfoConfig() {
        if (userInfoConfig == null) {
            // getInstance() is static, so calling it through the still-null field resolves to
            // UserInfoConfig.getInstance() and returns the shared singleton.
            userInfoConfig = userInfoConfig.getInstance();
        }
        return userInfoConfig;
    }

    /**
     * 得到用户的 SharedPreferences 配置
     */
    public MAFSharePreferenceConfig getUserAppSharePrefence() {
        if (userShareConig == null) {
            userShareConig = MAFSharePreferenceConfig.getPreferenceConfig(this);
        }

        return userShareConig;
    }

    /**
     * 得到系统的 SharedPreferences 配置
     */
    public MAFSysAppSharePreferenceConfig getSystemSharePrefence() {
        if (systemShareConig == null) {

            systemShareConig = MAFSysAppSharePreferenceConfig.getPreferenceConfig(this);

        }

        return systemShareConig;
    }

    /**
     * 得到用户的 SharedPreferences 配置（可能为空）
     */
    public MAFSharePreferenceConfig getUserShareConig() {
        return userShareConig;
    }

    /**
     * 获取系统的 SharedPreferences 配置
     */
    public MAFSysAppSharePreferenceConfig getSystemShareConig() {
        // Uses the same systemShareConig field as getSystemSharePrefence(), so whichever runs
        // first decides the instance both return afterwards.
        if (systemShareConig == null) {
            systemShareConig = new MAFSysAppSharePreferenceConfig(this);
        }
        return systemShareConig;
    }


    public int getAppContentViewHeight() {
        return appContentViewHeight;
    }

    public void setAppContentViewHeight(int appContentViewHeight) {
        this.appContentViewHeight = appContentViewHeight;
    }

    public static MAFApplication getApplication() {

        return application;
    }

    /**
     * Android P 起，按进程名为 WebView 设置数据目录后缀
     *
     * @param context
     */
    public void webviewSetPath(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(context);
            WebView.setDataDirectorySuffix(processName);
        }
    }

    /**
     * 返回当前进程的名字，找不到时返回 null
     *
     * @param context
     */
    public String getProcessName(Context context) {
        if (context == null) return null;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The first running-process entry whose pid equals this process's pid supplies the name.
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }
}
