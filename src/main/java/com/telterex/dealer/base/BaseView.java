package com.telterex.dealer.base;

/**
 * View contract: reports a failure with a numeric code and a message.
 */
public interface BaseView {
    /**
     * 返回来的错误反馈
     * @param failCode
     * @param errorMsg
     */
    void onError(int failCode, String errorMsg);



}
