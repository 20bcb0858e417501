/*
 * Gives a SchoolArticleActivity its SchoolPresenter. injectMembers takes a value from the provider
 * on each call and writes it into the activity's mPresenter field, so that field stays unset until
 * injection has run.
 */
package com.telterex.dealer.ui.activity.school;

import com.telterex.dealer.persenter.school.SchoolPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchoolArticleActivity_MembersInjector implements MembersInjector<SchoolArticleActivity> {
  private final Provider<SchoolPresenter> mPresenterProvider;

  public SchoolArticleActivity_MembersInjector(Provider<SchoolPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SchoolArticleActivity> create(
      Provider<SchoolPresenter> mPresenterProvider) {
    return new SchoolArticleActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SchoolArticleActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so a caller that already holds a presenter can set the field without going through a
   * provider.
   */
  public static void injectMPresenter(SchoolArticleActivity instance,
      SchoolPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
