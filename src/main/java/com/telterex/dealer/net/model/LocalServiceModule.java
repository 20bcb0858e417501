/*
 * Dagger module that turns the shared LocalRetrofit into a singleton SchoolService implementation,
 * so the interface proxy is created only once per component.
 */
package com.telterex.dealer.net.model;

import com.telterex.dealer.net.LocalRetrofit;
import com.telterex.dealer.service.SchoolService;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * 提供商学院/优选的接口 SchoolService
 */
@Module
public class LocalServiceModule {

    @Singleton
    @Provides
    public SchoolService providerSchoolService(LocalRetrofit localRetrofit) {
        return localRetrofit.create(SchoolService.class);
    }
}
