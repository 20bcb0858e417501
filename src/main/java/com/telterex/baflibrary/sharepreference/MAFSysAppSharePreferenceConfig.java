/*
 * Binds the shared read/write wrapper to the application-level preferences file, kept apart from
 * the user file.
 */
package com.telterex.baflibrary.sharepreference;

import android.content.Context;

import com.telterex.baflibrary.model.MAFConstans;

/**
 * 系统（应用级）的 SharedPreferences（文件 MAFConstans.SysAppSharePreferenceConfigName），退出登录不清空
 */
public class MAFSysAppSharePreferenceConfig extends MAFShaPreferIConfig {

    public MAFSysAppSharePreferenceConfig(Context context) {
        super(context, MAFConstans.SysAppSharePreferenceConfigName);
    }

    public static MAFSysAppSharePreferenceConfig getPreferenceConfig(Context context) {
        // A new wrapper on every call; Android caches the underlying preferences object per name.
        return new MAFSysAppSharePreferenceConfig(context);
    }
}
