/*
 * Dagger subcomponent under ActivityScope that fills the injected fields of the article detail
 * activity from bindings in SchoolArticleModule.
 */
package com.telterex.dealer.component;

import com.telterex.dealer.base.ActivityScope;
import com.telterex.dealer.net.model.SchoolArticleModule;
import com.telterex.dealer.ui.activity.school.SchoolArticleDetailActivity;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = SchoolArticleModule.class)
public interface SchoolArticleComponent {
    void inject(SchoolArticleDetailActivity activity);
}
