/*
 * Puts the points-exchange screen's view into the Dagger graph: the constructor stores the view
 * and providerView returns that same object within the activity scope.
 */
package com.telterex.dealer.net.model;

import com.telterex.dealer.base.ActivityScope;
import com.telterex.dealer.constract.SchoolExchangeContract;

import dagger.Module;
import dagger.Provides;

/**
 * 积分兑换页面的 Module：把页面 (SchoolExchangeView) 提供给 SchoolExchangePresenter
 */
@Module
public class SchoolExchangeModule {
    /**
     * Must be non-null; the factory throws at injection if providerView returns null.
     */
    private final SchoolExchangeContract.SchoolExchangeView mView;

    public SchoolExchangeModule(SchoolExchangeContract.SchoolExchangeView view) {
        this.mView = view;
    }

    @ActivityScope
    @Provides
    public SchoolExchangeContract.SchoolExchangeView providerView() {
        return mView;
    }
}
