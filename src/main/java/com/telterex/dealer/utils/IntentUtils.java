/*
 * Opens the login screen from any code path by starting it from the application context, so no
 * activity is needed. One lazily created instance is shared.
 */
package com.telterex.dealer.utils;

import android.content.Context;
import android.content.Intent;

import com.telterex.baflibrary.MAFApplication;
import com.telterex.dealer.ui.activity.user.LoginActivity;

/**
 * 常用页面跳转
 */
public class IntentUtils {
    private static volatile IntentUtils intentUtils;

    private IntentUtils() {
    }

    public static IntentUtils getInstance() {
        if (intentUtils == null) {
            synchronized (IntentUtils.class) {
                if (intentUtils == null) {
                    intentUtils = new IntentUtils();
                }
            }
        }
        return intentUtils;
    }

    /**
     * 打开登录页
     */
    public void toLogin() {
        Context context = MAFApplication.getApplication();
        Intent intent = new Intent(context, LoginActivity.class);
        // The application context is not an activity, so starting an activity from it requires
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
