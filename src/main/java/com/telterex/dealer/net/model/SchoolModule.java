/*
 * Puts the school screen's view into the Dagger graph: providerView returns the exact object given
 * to the constructor, scoped to the activity.
 */
package com.telterex.dealer.net.model;

import com.telterex.dealer.base.ActivityScope;
import com.telterex.dealer.constract.SchoolContract;

import dagger.Module;
import dagger.Provides;

/**
 * 商学院页面的 Module：把页面 (SchoolView) 提供给 SchoolPresenter
 */
@Module
public class SchoolModule {
    /**
     * Must be non-null, or injection fails in the factory's null check.
     */
    private final SchoolContract.SchoolView mView;

    public SchoolModule(SchoolContract.SchoolView view) {
        this.mView = view;
    }

    @ActivityScope
    @Provides
    public SchoolContract.SchoolView providerView() {
        return mView;
    }
}
