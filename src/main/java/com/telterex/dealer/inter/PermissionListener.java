/*
 * Two callbacks, each given the array of permission names involved.
 */
package com.telterex.dealer.inter;

/**
 * 申请权限的回调文件
 */

public interface PermissionListener {

    void permissionGranted(String[] permissions);

    void permissionDenied(String[] permissions);
}
