/*
 * Wraps one named SharedPreferences file with typed reads and writes, and can store an object as
 * JSON under its class name. Subclasses fix the file name. Every setter commits with apply, so
 * getters see the new value at once while the disk write happens later.
 */
package com.telterex.baflibrary.sharepreference;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * SharedPreferences 的读写封装，子类给出文件名。
 * It reads through the Context it is given (callers pass the Application), so it works before
 * MAFApplication.getApplication() is set.
 */
public class MAFShaPreferIConfig {

    protected final SharedPreferences sharedPreferences;

    public MAFShaPreferIConfig(Context context, String preferenceName) {
        // Android returns the same SharedPreferences instance for a given name within the process,
        // so several wrappers of one file share state.
        sharedPreferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return sharedPreferences.getString(key, defValue);
    }

    public void setString(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return sharedPreferences.getInt(key, defValue);
    }

    public void setInt(String key, int value) {
        sharedPreferences.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return sharedPreferences.getLong(key, defValue);
    }

    public void setLong(String key, long value) {
        sharedPreferences.edit().putLong(key, value).apply();
    }

    /**
     * 以类名为 key 保存对象的 json；null 不保存
     */
    public void setConfig(Object config) {
        if (config == null) {
            return;
        }
        // For a LoginUserBean the key is com.telterex.baflibrary.model.LoginUserBean; by default
        // Gson leaves null fields out of the JSON.
        setString(config.getClass().getName(), new Gson().toJson(config));
    }

    /**
     * 清空这个文件里的所有数据
     */
    public void clear() {
        sharedPreferences.edit().clear().apply();
    }
}
