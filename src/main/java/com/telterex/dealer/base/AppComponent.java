/*
 * Root Dagger component built from the app, OkHttp, Retrofit and local-service modules, with
 * @Singleton bindings living as long as one instance of it. Each addSub overload takes a feature
 * module and returns the matching subcomponent, which can use these bindings; the parameter type
 * alone picks the overload.
 */
package com.telterex.dealer.base;

import com.telterex.dealer.component.SchoolArticleComponent;
import com.telterex.dealer.component.SchoolComponent;
import com.telterex.dealer.component.SchoolExchangeComponent;
import com.telterex.dealer.component.YouxuanComponent;
import com.telterex.dealer.net.OkHttpModule;
import com.telterex.dealer.net.RetrofitModule;
import com.telterex.dealer.net.model.LocalServiceModule;
import com.telterex.dealer.net.model.SchoolArticleModule;
import com.telterex.dealer.net.model.SchoolExchangeModule;
import com.telterex.dealer.net.model.SchoolModule;
import com.telterex.dealer.net.model.YouxuanModule;

import dagger.Component;

import javax.inject.Singleton;

/**
 * 此类需要使用对应的 modules 进行实例化
 **/
@Singleton
@Component(modules = {AppModule.class, OkHttpModule.class, RetrofitModule.class, LocalServiceModule.class})
public interface AppComponent {
    SchoolComponent addSub(SchoolModule model);
    SchoolArticleComponent addSub(SchoolArticleModule model);
    SchoolExchangeComponent addSub(SchoolExchangeModule model);
    YouxuanComponent addSub(YouxuanModule model);
}
