/*
 * Dagger module that builds the singleton LocalRetrofit from the OkHttpClient the graph provides.
 */
package com.telterex.dealer.net;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

/**
 * 提供 LocalRetrofit
 */
@Module
public class RetrofitModule {

    @Singleton
    @Provides
    public LocalRetrofit providerLocalRetrofit(OkHttpClient okHttpClient) {
        return new LocalRetrofit(okHttpClient);
    }
}
