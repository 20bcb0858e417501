/*
 * Dagger subcomponent under ActivityScope that fills the injected fields of six school screens
 * from SchoolModule bindings. A binding carrying the same scope is built once per component
 * instance and shared by everything that instance injects.
 */
package com.telterex.dealer.component;

import com.telterex.dealer.base.ActivityScope;
import com.telterex.dealer.net.model.SchoolModule;
import com.telterex.dealer.ui.activity.school.ArticleSearchActivity;
import com.telterex.dealer.ui.activity.school.SchoolActivity;
import com.telterex.dealer.ui.activity.school.SchoolArticleActivity;
import com.telterex.dealer.ui.activity.school.SchoolMineArticleActivity;
import com.telterex.dealer.ui.activity.school.SchoolModelActivity;
import com.telterex.dealer.ui.activity.school.SchoolResultActivity;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = SchoolModule.class)
public interface SchoolComponent {
    /**
     * The overload that runs is picked by the argument's declared type.
     */
    void inject(SchoolArticleActivity activity);

    void inject(SchoolModelActivity activity);

    void inject(SchoolResultActivity activity);

    void inject(SchoolMineArticleActivity activity);

    void inject(ArticleSearchActivity activity);

    void inject(SchoolActivity activity);
}
