/*
 * Builds one process-wide Retrofit client, whose base URL and log level come from static fields,
 * and hands out service proxies from it. initApiManager must run before any other getInstence
 * call, because the constructor reads MAFBaseUrl and MAFisDevModel only once. Calling
 * initApiManager again later updates those fields but leaves the existing client unchanged.
 */
package com.telterex.dealer.networkpackage;

import com.telterex.baflibrary.networkpackge.interceptor.HttpInterceptor;
import com.telterex.baflibrary.networkpackge.interceptor.TokenInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class CustomApiManager {
    public static String MAFBaseUrl;
    public static boolean MAFisDevModel;
    private static CustomApiManager sMAFApiManager;
    private Retrofit retrofit;

    private OkHttpClient mClient;

    /**
     * The fields are assigned before getInstence so that the first construction sees them; if an
     * instance already exists, it is returned untouched.
     */
    public static void initApiManager(String baseurl, boolean isDevel) {
        MAFBaseUrl = baseurl;
        MAFisDevModel = isDevel;
        getInstence();
    }

    public static CustomApiManager getInstence() {
        if (sMAFApiManager == null) {
            synchronized (CustomApiManager.class) {
                if (sMAFApiManager == null) {
                    sMAFApiManager = new CustomApiManager();
                }
            }
        }
        return sMAFApiManager;
    }

    private CustomApiManager() {
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
        // 开发模式下输出完整的请求和响应日志
        if (MAFisDevModel) {
            logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        } else {
            logInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        }
        // Application interceptors run in the order added, so the logger sees the request after
        // the token and HTTP interceptors have handled it. Both the connect and read timeouts are
        // 30 seconds.
        mClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new TokenInterceptor())
                .addInterceptor(new HttpInterceptor())
                .addInterceptor(logInterceptor)
                .retryOnConnectionFailure(true)
                .build();


        retrofit = new Retrofit.Builder()
                .baseUrl(MAFBaseUrl)
                .client(mClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public  CustomRequestApiService createBaseApi() {
        return getApi(CustomRequestApiService.class);
    }

    /**
     * The cast is unchecked: T is whatever the caller's assignment expects, so the class passed in
     * must match it.
     */
    private <T> T getApi(Class<?> cls) {
        return (T) retrofit.create(cls);

    }
}
