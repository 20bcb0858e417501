/*
 * Maps any error from a request into an ApiException carrying a numeric code and display message,
 * choosing by the error's type in a fixed order: HTTP failures 1003, server-reported errors keep
 * their own code and message, parse failures 1001, connection failures 1002, anything else 1000.
 */
package com.telterex.dealer.exception;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import java.net.ConnectException;

import org.json.JSONException;

import retrofit2.adapter.rxjava.HttpException;

public class ExceptionEngine {
    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;

    /**
     * 异常处理工厂
     */
    public static ApiException handleException(Throwable e) {
        ApiException ex;
        // Every error's trace is printed first; a null argument throws NullPointerException here.
        e.printStackTrace();
        // Only the status survives, in the message text: a 502 response gives code 1003 and a
        // message starting with [502].
        if (e instanceof HttpException) {//HTTP错误
            HttpException httpException = (HttpException) e;
            ex = new ApiException(e, 1003);
            httpException.code();
            ex.setErrorMessage("[" + httpException.code() + "]" + "服务器异常");
            return ex;
        } else if (e instanceof ServerException) {    //服务器返回的错误
            ServerException resultException = (ServerException) e;
            ex = new ApiException(resultException, resultException.getCode());
            ex.setErrorMessage(resultException.getMsg());
            return ex;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            ex = new ApiException(e, 1001);
            ex.setErrorMessage("解析错误");
            return ex;
        } else if (e instanceof ConnectException) {
            ex = new ApiException(e, 1002);
            ex.setErrorMessage("连接失败");
            return ex;
        } else {
            ex = new ApiException(e, 1000);
            ex.setErrorMessage("[101]网络异常");
            ex.printStackTrace();
            return ex;
        }
    }
}
