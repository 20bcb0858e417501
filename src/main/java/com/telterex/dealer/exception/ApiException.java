/*
 * Carries a numeric code and an optional display message to the interface, wrapping the throwable
 * that caused the failure.
 */
package com.telterex.dealer.exception;

/**
 * 交给界面的统一异常：code 为服务器返回的 status（-1、-2、-999、0 ...）或
 * ExceptionEngine 定义的网络错误码（1000-1003），errorMessage 为要显示的提示。
 */
public class ApiException extends Exception {
    private final int code;
    /**
     * Null until setErrorMessage is called; it is not final, so it can be filled in after
     * construction.
     */
    private String errorMessage;

    public ApiException(Throwable throwable, int code) {
        // Through super(throwable), getMessage() returns the cause's toString(), not errorMessage.
        super(throwable);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
