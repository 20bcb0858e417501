/*
 * Receives the envelope status as text, the message, and the chosen result object.
 */
package com.telterex.baflibrary.networkpackge.apiservice;

/**
 * 请求成功的回调接口
 */

public interface OnRequestSuccessListener {
    void onRequestSuccess(String status, String msg, Object result);
}
