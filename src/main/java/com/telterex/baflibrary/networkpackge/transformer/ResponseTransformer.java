/*
 * Turns a stream of Retrofit ResponseBody objects into a stream of JSON strings, reading each body
 * fully and closing it. checkStatus inspects the parsed envelope and either lets the text through
 * or replaces it with a ResponseException. onErrorResumeNext then converts every other failure,
 * such as an HttpException or IOException, through ResponseException.from, so subscribers only
 * ever see ResponseException errors.
 */
package com.telterex.baflibrary.networkpackge.transformer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.HttpException;

/**
 * 响应处理：把 ResponseBody 转成 json 字符串，失败统一转成 ResponseException(status, msg)。
 * Envelope {status, msg, result}: a status above 0 (1, 11, ...) goes on to onNext as the whole
 * JSON text; a status of 0 or below (0, -11, -998, -999, ...) becomes an error, so
 * BaseObserver.onError(status, msg) and MAFMobileRequest.doFailMethod get it. A body that is not
 * such an envelope is passed on unchanged, and doSuccessMethod reports it as -1 "解析错误".
 */
public class ResponseTransformer {

    /**
     * 网络连接失败 / 其他请求异常的状态码；HTTP 错误用 HTTP 状态码本身
     */
    public static final int NETWORK_ERROR = -1;

    public static ObservableTransformer<ResponseBody, String> JsonHandleResult() {
        return new ObservableTransformer<ResponseBody, String>() {
            @Override
            public ObservableSource<String> apply(Observable<ResponseBody> upstream) {
                return upstream
                        .flatMap(new Function<ResponseBody, ObservableSource<String>>() {
                            @Override
                            public ObservableSource<String> apply(ResponseBody responseBody) throws Exception {
                                String json;
                                try {
                                    // string() loads the whole body into memory; the finally block
                                    // closes the body even when the read throws.
                                    json = responseBody.string();
                                } finally {
                                    responseBody.close();
                                }
                                ResponseException failure = checkStatus(json);
                                if (failure != null) {
                                    // The error goes downstream through onErrorResumeNext, where
                                    // from returns it unchanged.
                                    return Observable.error(failure);
                                }
                                return Observable.just(json);
                            }
                        })
                        .onErrorResumeNext(new Function<Throwable, ObservableSource<String>>() {
                            @Override
                            public ObservableSource<String> apply(Throwable throwable) {
                                return Observable.error(ResponseException.from(throwable));
                            }
                        });
            }
        };
    }

    /**
     * 服务端返回的 status <= 0 时返回对应的异常，否则返回 null
     */
    private static ResponseException checkStatus(String json) {
        try {
            // For example, {"status":-11,"msg":"x"} gives ResponseException(-11, "x"),
            // {"status":1} gives null, and {"status":0} with no msg gives (0, "").
            JsonElement element = new JsonParser().parse(json);
            if (!element.isJsonObject()) return null;
            JsonObject jsonObject = element.getAsJsonObject();
            JsonElement statusElement = jsonObject.get("status");
            // A missing status, or one that is an object or array, takes the success path, as does
            // a top-level array at the check above.
            if (statusElement == null || !statusElement.isJsonPrimitive()) return null;
            // A numeric string such as "-999" also parses here. Text like "ok" throws
            // NumberFormatException, which the catch below turns into null.
            int status = statusElement.getAsInt();
            if (status > 0) return null;
            String msg = "";
            if (jsonObject.has("msg") && !jsonObject.get("msg").isJsonNull()) {
                msg = jsonObject.get("msg").getAsString();
            }
            return new ResponseException(status, msg);
        } catch (RuntimeException e) {
            // 不是 json 或 status 不是数字：交给 doSuccessMethod 处理
            return null;
        }
    }

    /**
     * 带 status 和 msg 的请求异常，BaseObserver 把它拆成 onError(status, msg)
     */
    public static class ResponseException extends RuntimeException {
        private final int status;
        private final String msg;

        public ResponseException(int status, String msg) {
            // Passing msg to super makes getMessage return the same text.
            super(msg);
            this.status = status;
            this.msg = msg;
        }

        public int getStatus() {
            return status;
        }

        public String getMsg() {
            return msg;
        }

        /**
         * HTTP 错误 -> HTTP 状态码，网络异常 -> NETWORK_ERROR
         */
        public static ResponseException from(Throwable throwable) {
            // Returning the instance as it is keeps the status and msg from checkStatus intact
            // when onErrorResumeNext passes it through again.
            if (throwable instanceof ResponseException) {
                return (ResponseException) throwable;
            }
            if (throwable instanceof HttpException) {
                int code = ((HttpException) throwable).code();
                // For example, a 404 gives (404, "[404]服务器异常"). HTTP codes are positive, so they
                // never clash with NETWORK_ERROR or with server statuses, which arrive here only
                // when 0 or below.
                return new ResponseException(code, "[" + code + "]服务器异常");
            }
            if (throwable instanceof IOException) {
                // Timeouts and unknown hosts are IOException subclasses and land here.
                return new ResponseException(NETWORK_ERROR, "网络连接失败，请检查网络");
            }
            // Anything else, such as a runtime exception thrown inside the flatMap, also gets
            // NETWORK_ERROR but with a different message.
            return new ResponseException(NETWORK_ERROR, "网络异常");
        }
    }
}
