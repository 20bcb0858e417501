/*
 * Stores and reads small settings in one private preferences file, choosing the typed accessor
 * from the runtime class of the value or the default. put and get must use the same type for a
 * key. SharedPreferences throws ClassCastException when, say, an int is stored and get is called
 * with a String default.
 */
package com.telterex.dealer.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.telterex.baflibrary.MAFApplication;

/**
 * App 自己的 SharedPreferences 读写（文件 dealer_share_data），值的类型由默认值 / 存入值决定：
 * String、Integer、Boolean、Float、Long。
 * Context 取自 MAFApplication.getApplication()：它在 MAFApplication.onCreate 的开头部分
 * (doOnCreate) 就已设置，早于 BaseApplication.onCreate 里第一次调用 SPUtils.get("uminit", 0)，
 * 而 BaseApplication.baseApplication 那时还是 null。
 */
public class SPUtils {
    private static final String FILE_NAME = "dealer_share_data";

    private static SharedPreferences getSharedPreferences() {
        // The framework returns the same SharedPreferences object for a given name, so fetching it
        // on every call does not reload the file.
        return MAFApplication.getApplication().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存数据，例如 put("uminit", 1)、put("isClose", true)
     */
    public static void put(String key, Object object) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type is stored as its String.valueOf text. A null value is stored as the
            // text "null", which get(key, null) then returns.
            editor.putString(key, String.valueOf(object));
        }
        // apply updates the in-memory map at once and writes to disk in the background, so a
        // following get already sees the new value.
        editor.apply();
    }

    /**
     * 读取数据，返回值的类型与默认值相同，例如 (int) get("uminit", 0)
     */
    public static Object get(String key, Object defaultObject) {
        SharedPreferences sp = getSharedPreferences();
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // Defaults of other types are read back as strings, and a null default yields null when
        // the key is absent.
        return sp.getString(key, defaultObject == null ? null : String.valueOf(defaultObject));
    }

    /**
     * 清除所有数据
     */
    public static void clear() {
        // Removes every key in this file only.
        getSharedPreferences().edit().clear().apply();
    }
}
