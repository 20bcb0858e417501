/*
 * Reports whether notifications are enabled for this app and opens the system settings screen
 * where the user can change that. Both methods are static and keep no state.
 */
package com.telterex.dealer.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * 通知权限：是否已打开，以及跳到系统设置里本应用的通知页
 */
public class IsPermissionOpenUtils {

    /**
     * 本应用的通知是否打开
     */
    public static boolean isPermissionOpen(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 打开本应用的通知设置页（API 26 以下打开应用详情页）
     */
    public static void openPermissionSetting(Context context) {
        Intent intent;
        // The per-app notification settings action and its package extra exist only from API 26.
        // Older systems get the app details page, which is addressed by a package: Uri built from
        // the package name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        context.startActivity(intent);
    }
}
