/*
 * Requests runtime permissions for a FragmentActivity and reports one combined outcome.
 * requestPermisson filters out permissions that are already granted and calls onSuccess at once
 * when none remain. Otherwise it finds or adds a headless PermissionFragment under a fixed tag and
 * has it request only the missing ones. The fragment holds the listener until the system result
 * arrives, then clears it before calling back, so each listener is answered at most once.
 */
package com.telterex.dealer.utils;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请。未授权的权限交给一个无界面的 Fragment 去申请，结果回调给 OnPermissonsListener：
 * 全部授权 onSuccess，否则 onFail。
 */
public class PermissonsUtil {
    private static final String FRAGMENT_TAG = "PermissonsUtil";
    private static final int REQUEST_CODE = 0x5a;

    /**
     * App 需要的运行时权限：存储（保存/上传图片和素材）、相机（扫码）、设备信息（设备标识）
     */
    public String[] getAppNedPermissonsArray() {
        // A new array is built on every call, so callers may change it freely.
        return new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE
        };
    }

    public void requestPermisson(FragmentActivity activity, String[] permissions, OnPermissonsListener listener) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // An empty permissions array also ends here with onSuccess.
        if (denied.isEmpty()) {
            listener.onSuccess();
            return;
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // Looking the fragment up by tag reuses one instance across calls instead of stacking
        // fragments. A new request replaces the listener of any request still pending.
        PermissionFragment fragment = (PermissionFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new PermissionFragment();
            // commitNow attaches the fragment synchronously, because requestPermissions throws on
            // a fragment that is not yet attached. Allowing state loss lets this run after
            // onSaveInstanceState.
            fragmentManager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        }
        fragment.request(denied.toArray(new String[0]), listener);
    }

    public interface OnPermissonsListener {
        void onSuccess();

        void onFail();
    }

    /**
     * 只用来申请权限、接收结果的无界面 Fragment
     */
    public static class PermissionFragment extends Fragment {
        private OnPermissonsListener listener;

        void request(String[] permissions, OnPermissonsListener listener) {
            this.listener = listener;
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE || listener == null) {
                return;
            }
            // An empty grantResults, which is what an interrupted request delivers, counts as
            // failure. Otherwise every single entry must be granted.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            // The field is cleared before the callback runs, so a callback that starts a new
            // request keeps its new listener and a repeated result is ignored.
            OnPermissonsListener callback = listener;
            listener = null;
            if (granted) {
                callback.onSuccess();
            } else {
                callback.onFail();
            }
        }
    }
}
