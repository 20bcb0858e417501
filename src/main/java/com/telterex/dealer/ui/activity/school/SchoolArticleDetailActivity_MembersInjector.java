/*
 * Gives a SchoolArticleDetailActivity its SchoolArticlePresenter by writing the provider's value
 * into mPresenter each time injectMembers runs. injectMPresenter lets a caller set the field
 * directly from a presenter it already holds.
 */
package com.telterex.dealer.ui.activity.school;

import com.telterex.dealer.persenter.school.SchoolArticlePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchoolArticleDetailActivity_MembersInjector implements MembersInjector<SchoolArticleDetailActivity> {
  private final Provider<SchoolArticlePresenter> mPresenterProvider;

  public SchoolArticleDetailActivity_MembersInjector(
      Provider<SchoolArticlePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SchoolArticleDetailActivity> create(
      Provider<SchoolArticlePresenter> mPresenterProvider) {
    return new SchoolArticleDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SchoolArticleDetailActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SchoolArticleDetailActivity instance,
      SchoolArticlePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
