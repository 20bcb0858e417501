/*
 * Unchecked exception pairing a numeric code with a message, so it can be thrown from code that
 * declares no checked exceptions.
 */
package com.telterex.dealer.exception;

/**
 * 服务器返回 status != 1 时由 ServerResultFunc 抛出，保存 status 和 msg。
 */
public class ServerException extends RuntimeException {
    private final int code;
    private final String msg;

    public ServerException(int code, String msg) {
        // Passing msg to super makes getMessage() return the same text as getMsg().
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
