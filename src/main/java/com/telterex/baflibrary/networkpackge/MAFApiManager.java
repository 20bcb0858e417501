/*
 * Builds one shared Retrofit client and hands out API proxies from it. initApiManager stores the
 * base URL and a flag in static fields and then creates the singleton, whose constructor reads
 * MAFBaseUrl. initApiManager must therefore run before any other getInstence call. Once the
 * instance exists, a later initApiManager call with another URL leaves the existing Retrofit on
 * the first one.
 */
package com.telterex.baflibrary.networkpackge;

import com.telterex.baflibrary.networkpackge.apiservice.MAFApiService;
import com.telterex.baflibrary.networkpackge.interceptor.HttpInterceptor;
import com.telterex.baflibrary.networkpackge.interceptor.NullOnEmptyConverterFactory;
import com.telterex.baflibrary.networkpackge.interceptor.TokenInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class MAFApiManager {
    private OkHttpClient mClient;
    private Retrofit retrofit;
    public static String MAFBaseUrl;//http连接接口地址
    public static boolean MAFisDevModel;

    private static MAFApiManager sMAFApiManager = null;

    public static void initApiManager(String sHttpLink, boolean isBuyRelease){
         MAFBaseUrl = sHttpLink;
         MAFisDevModel=isBuyRelease;
        getInstence();
    }
    /**
     * The first caller builds the client with whatever MAFBaseUrl holds at that moment, and
     * Retrofit rejects a null base URL.
     */
    public static MAFApiManager getInstence() {
        if (sMAFApiManager == null) {
            synchronized (MAFApiManager.class) {
                if (sMAFApiManager == null) {
                    sMAFApiManager = new MAFApiManager();
                }
            }
        }
        return sMAFApiManager;
    }

    private MAFApiManager() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // At level NONE the logging interceptor passes traffic through without writing anything.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        // Application interceptors run in the order they are added: token, then common parameters,
        // then logging.
        mClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new TokenInterceptor()) //token拦截器
                .addInterceptor(new HttpInterceptor())// 公共参数添加拦截器
                .addInterceptor(logging)// 日志
                .retryOnConnectionFailure(true)
                .build();// 用于配置所有Retrofit实现类的共有参数

        retrofit = new Retrofit.Builder()
                .baseUrl(MAFBaseUrl)
                .client(mClient)
                .addConverterFactory(new NullOnEmptyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())// 解析方法
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())// 使得Retrofit从返回RxJava的Observable
                .build();
    }

    public MAFApiService createBaseApi(){
        return getApi(MAFApiService.class);
    }

    /**
     * 获取接口Api
     */
    @SuppressWarnings("unchecked")
    private <T> T getApi(Class<?> clazz) {
        return (T) retrofit.create(clazz);
    }

}
