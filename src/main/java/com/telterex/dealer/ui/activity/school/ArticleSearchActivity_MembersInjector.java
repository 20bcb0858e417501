/*
 * Fills ArticleSearchActivity.mpersenter from a Provider of SchoolPresenter. injectMembers asks
 * the provider for an instance on each call and passes it to injectMpersenter, which writes the
 * field directly, so that field cannot be private.
 */
package com.telterex.dealer.ui.activity.school;

import com.telterex.dealer.persenter.school.SchoolPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class ArticleSearchActivity_MembersInjector implements MembersInjector<ArticleSearchActivity> {
  private final Provider<SchoolPresenter> mpersenterProvider;

  public ArticleSearchActivity_MembersInjector(Provider<SchoolPresenter> mpersenterProvider) {
    this.mpersenterProvider = mpersenterProvider;
  }

  public static MembersInjector<ArticleSearchActivity> create(
      Provider<SchoolPresenter> mpersenterProvider) {
    return new ArticleSearchActivity_MembersInjector(mpersenterProvider);
  }

  @Override
  public void injectMembers(ArticleSearchActivity instance) {
    injectMpersenter(instance, mpersenterProvider.get());
  }

  @SuppressWarnings("WeakerAccess")
  public static void injectMpersenter(ArticleSearchActivity instance,
      SchoolPresenter mpersenter) {
    instance.mpersenter = mpersenter;
  }
}
