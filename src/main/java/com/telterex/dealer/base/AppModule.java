package com.telterex.dealer.base;

import dagger.Module;

/**
 * AppComponent 的应用级 Module，持有 BaseApplication。
 * 它不提供任何绑定，所以 DaggerAppComponent.Builder.appModule(...) 只做非空检查。
 */
@Module
public class AppModule {
    private final BaseApplication application;

    public AppModule(BaseApplication application) {
        this.application = application;
    }
}
