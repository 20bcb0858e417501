/*
 * Shows short toasts: a plain one through the application context, or a centred one that can carry
 * an icon above its text. Both methods return without showing anything when the context is missing
 * or the message is empty, as judged by StringUtils.isEmpty.
 */
package com.telterex.baflibrary.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.telterex.baflibrary.MAFApplication;

/**
 * Toast 工具
 */
public class ToastUtils {

    /**
     * 用 Application 弹出普通的短 Toast
     */
    public static void showNormalMessage(String msg) {
        Context context = MAFApplication.getApplication();
        if (context == null || StringUtils.isEmpty(msg)) return;
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 居中的短 Toast；iconRes 不为 0 时在文字上方显示该图标（如成功/失败图标）
     */
    public static void createToast(Context context, String msg, int iconRes) {
        if (context == null || StringUtils.isEmpty(msg)) return;
        // Falls back to the given context only when it has no application context, so a toast can
        // still be built.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Toast toast;
        if (iconRes != 0) {
            TextView textView = new TextView(appContext);
            textView.setText(msg);
            textView.setGravity(Gravity.CENTER);
            // The icon is set as the top drawable only, so it sits above the centred text in the
            // hand-built view.
            textView.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
            toast = new Toast(appContext);
            toast.setView(textView);
            toast.setDuration(Toast.LENGTH_SHORT);
        } else {
            toast = Toast.makeText(appContext, msg, Toast.LENGTH_SHORT);
        }
        // Applied in both branches, so plain and icon toasts both appear in the middle with zero x
        // and y offsets.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
