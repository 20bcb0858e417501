/*
 * Supplies SchoolMineArticleActivity's mPresenter from a Provider: create wraps the provider, and
 * injectMembers fetches a SchoolPresenter and assigns it through injectMPresenter, which writes
 * the package-visible field directly.
 */
package com.telterex.dealer.ui.activity.school;

import com.telterex.dealer.persenter.school.SchoolPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchoolMineArticleActivity_MembersInjector implements MembersInjector<SchoolMineArticleActivity> {
  private final Provider<SchoolPresenter> mPresenterProvider;

  public SchoolMineArticleActivity_MembersInjector(Provider<SchoolPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SchoolMineArticleActivity> create(
      Provider<SchoolPresenter> mPresenterProvider) {
    return new SchoolMineArticleActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SchoolMineArticleActivity instance) {
    // Calls get() on every injection; whether that returns a new or a shared presenter depends on
    // the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      SchoolMineArticleActivity instance, SchoolPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
