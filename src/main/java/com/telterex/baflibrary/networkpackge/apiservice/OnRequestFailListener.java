/*
 * Receives failures as a numeric status and message from MAFMobileRequest.
 */
package com.telterex.baflibrary.networkpackge.apiservice;

/**
 * 请求失败的回调接口
 */

public interface OnRequestFailListener {
    void onReqeustFail(int status, String msg);
}
