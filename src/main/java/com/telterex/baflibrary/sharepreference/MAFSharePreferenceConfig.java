/*
 * Binds the shared read/write wrapper to the user preferences file.
 */
package com.telterex.baflibrary.sharepreference;

import android.content.Context;

import com.telterex.baflibrary.model.MAFConstans;

/**
 * 用户的 SharedPreferences（文件 MAFConstans.SharePreferenceConfigName），退出登录时清空
 */
public class MAFSharePreferenceConfig extends MAFShaPreferIConfig {

    public MAFSharePreferenceConfig(Context context) {
        super(context, MAFConstans.SharePreferenceConfigName);
    }

    public static MAFSharePreferenceConfig getPreferenceConfig(Context context) {
        // Each call builds a new wrapper, but Android hands back the same cached preferences for
        // the file name.
        return new MAFSharePreferenceConfig(context);
    }
}
