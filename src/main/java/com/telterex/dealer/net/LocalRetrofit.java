/*
 * Wraps one Retrofit instance, built once in the constructor from an injected OkHttpClient.
 * create() turns service interfaces into implementations that all share that client, base URL,
 * converter and call adapter.
 */
package com.telterex.dealer.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.telterex.dealer.base.appconfig.APPConfig;

import java.io.IOException;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * SchoolService 等 RxJava 1 接口使用的 Retrofit：以 APPConfig.getServerRoot() 为 baseUrl，
 * Gson 解析，RxJava 1 的 CallAdapter。
 * DataResponse&lt;Void&gt; 的 result 一律读成 null：Gson 默认用反射构造 java.lang.Void，
 * 在 Java 9 以上的 JVM（如 Robolectric 宿主）上会因模块封装而失败。
 */
public class LocalRetrofit {
    private final Retrofit retrofit;

    public LocalRetrofit(OkHttpClient okHttpClient) {
        retrofit = new Retrofit.Builder()
                .baseUrl(APPConfig.getServerRoot())
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(createGson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * Only Void gets a custom adapter here; every other type keeps Gson's default reflective
     * handling.
     */
    private static Gson createGson() {
        return new GsonBuilder()
                .registerTypeAdapter(Void.class, new TypeAdapter<Void>() {
                    @Override
                    public void write(JsonWriter out, Void value) throws IOException {
                        // A Void reference can only be null, so writing one always emits JSON
                        // null.
                        out.nullValue();
                    }

                    @Override
                    public Void read(JsonReader in) throws IOException {
                        // The value must be consumed even though it is thrown away; otherwise the
                        // reader stays in front of it and parsing the enclosing object fails on
                        // the next name.
                        in.skipValue();
                        return null;
                    }
                })
                .create();
    }

    /**
     * 生成接口实现
     */
    public <T> T create(Class<T> service) {
        // Each call builds a new proxy, so callers that want one shared instance keep it
        // themselves, as the singleton binding in LocalServiceModule does.
        return retrofit.create(service);
    }
}
