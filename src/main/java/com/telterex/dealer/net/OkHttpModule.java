/*
 * Dagger module that supplies one singleton OkHttpClient with 30-second connect and read timeouts,
 * a token interceptor and retry on connection failure.
 */
package com.telterex.dealer.net;

import com.telterex.baflibrary.networkpackge.interceptor.TokenInterceptor;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

/**
 * 提供 SchoolService 使用的 OkHttpClient，和 MAF 请求一样由 TokenInterceptor 带上登录用户的 token。
 */
@Module
public class OkHttpModule {

    @Singleton
    @Provides
    public OkHttpClient providerOkHttpClient() {
        // This client adds only the token interceptor, so every request it sends passes through it
        // before going out.
        return new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new TokenInterceptor())//token拦截器
                .retryOnConnectionFailure(true)
                .build();
    }
}
