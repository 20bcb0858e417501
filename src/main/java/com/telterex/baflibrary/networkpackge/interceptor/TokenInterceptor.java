/*
 * Adds the stored login token to each request, as a token query parameter and a token header, and
 * leaves the request untouched when no token is available. The token is read again for every
 * request, so a login or logout applies from the next call.
 */
package com.telterex.baflibrary.networkpackge.interceptor;

import com.telterex.baflibrary.MAFApplication;
import com.telterex.baflibrary.base.UserInfoConfig;
import com.telterex.baflibrary.utils.StringUtils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * token拦截器：已登录（本地保存的登录用户 token 不为空）时，
 * 每个请求都带上 query 参数 token 和请求头 token。
 */
public class TokenInterceptor implements Interceptor {

    private static final String TOKEN = "token";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = getToken();
        // StringUtils.isEmpty also treats blank text and the string "null" as no token.
        if (StringUtils.isEmpty(token)) {
            return chain.proceed(request);
        }
        // Both setQueryParameter here and header below replace any existing token value instead of
        // adding another.
        HttpUrl url = request.url().newBuilder()
                .setQueryParameter(TOKEN, token)
                .build();
        Request newRequest = request.newBuilder()
                .url(url)
                .header(TOKEN, token)
                .build();
        return chain.proceed(newRequest);
    }

    private String getToken() {
        // UserInfoConfig reads the user preferences through the application, which is set only
        // once MAFApplication.onCreate has run.
        if (MAFApplication.getApplication() == null) {
            return null;
        }
        return UserInfoConfig.getInstance().getLoginUser().getToken();
    }
}
