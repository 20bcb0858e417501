/*
 * Uses reflection to release a context held by a system singleton. It reads the static
 * sGestureBoostManager instance of android.gestureboost.GestureBoostManager and clears its
 * mContext field when that field points at the given context. If the class or either field is
 * absent, hasField turns false and every later call returns at once.
 */
package com.telterex.baflibrary.utils.fixhuaweileak;

import android.content.Context;

import java.lang.reflect.Field;

/**
 * 华为手机 GestureBoostManager 的静态 mContext 持有 Activity 造成内存泄漏，页面销毁时置空
 */
public class FixMemLeak {

    private static Field field;
    private static boolean hasField = true;

    public static void fixLeak(Context context) {
        if (!hasField) {
            return;
        }
        try {
            Class<?> clazz = Class.forName("android.gestureboost.GestureBoostManager");
            Field instanceField = clazz.getDeclaredField("sGestureBoostManager");
            instanceField.setAccessible(true);
            if (field == null) {
                field = clazz.getDeclaredField("mContext");
                field.setAccessible(true);
            }
            Object manager = instanceField.get(null);
            // Compared by identity, so only the context passed in is cleared and any other value
            // is left untouched.
            if (manager != null && field.get(manager) == context) {
                field.set(manager, null);
            }
        } catch (ClassNotFoundException | NoSuchFieldException e) {
            // 不是华为的系统类，不再尝试
            hasField = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
