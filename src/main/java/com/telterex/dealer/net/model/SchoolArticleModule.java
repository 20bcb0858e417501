/*
 * Carries the article screen's view into the Dagger graph: the view comes in through the
 * constructor and providerView returns it unchanged, scoped to the activity component.
 */
package com.telterex.dealer.net.model;

import com.telterex.dealer.base.ActivityScope;
import com.telterex.dealer.constract.SchoolArticleContract;

import dagger.Module;
import dagger.Provides;

/**
 * 文章详情页面的 Module：把页面 (SchoolArticleView) 提供给 SchoolArticlePresenter
 */
@Module
public class SchoolArticleModule {
    /**
     * Must be non-null, since the factory rejects a null view at injection.
     */
    private final SchoolArticleContract.SchoolArticleView mView;

    public SchoolArticleModule(SchoolArticleContract.SchoolArticleView view) {
        this.mView = view;
    }

    @ActivityScope
    @Provides
    public SchoolArticleContract.SchoolArticleView providerView() {
        return mView;
    }
}
