/*
 * Rewrites every outgoing request URL to carry platform=android before passing it down the chain.
 */
package com.telterex.baflibrary.networkpackge.interceptor;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 公共参数添加拦截器：每个请求的 url 上加 platform=android
 */
public class HttpInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // setQueryParameter replaces an existing value, so ?platform=ios becomes ?platform=android
        // rather than gaining a second parameter.
        HttpUrl url = request.url().newBuilder()
                .setQueryParameter("platform", "android")
                .build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
