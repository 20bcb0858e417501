/*
 * Puts the Youxuan screen's view, activity or fragment, into the Dagger graph: providerView
 * returns the object given to the constructor, scoped to the activity.
 */
package com.telterex.dealer.net.model;

import com.telterex.dealer.base.ActivityScope;
import com.telterex.dealer.constract.YouxuanContract;

import dagger.Module;
import dagger.Provides;

/**
 * 优选页面 (Activity 或 Fragment) 的 Module：把页面 (YouxuanView) 提供给 YouxuanPresenter
 */
@Module
public class YouxuanModule {
    /**
     * Must be non-null, since a null view is rejected when the factory runs.
     */
    private final YouxuanContract.YouxuanView mView;

    public YouxuanModule(YouxuanContract.YouxuanView view) {
        this.mView = view;
    }

    @ActivityScope
    @Provides
    public YouxuanContract.YouxuanView providerView() {
        return mView;
    }
}
