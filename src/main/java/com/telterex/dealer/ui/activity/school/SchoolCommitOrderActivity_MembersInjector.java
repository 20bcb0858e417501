/*
 * Sets the activity's mPresenter from a Provider. create wraps the provider, and each
 * injectMembers call takes one presenter from provider.get() and assigns it through
 * injectMPresenter. The direct field write needs mPresenter to be visible from this package.
 */
package com.telterex.dealer.ui.activity.school;

import com.telterex.dealer.persenter.school.SchoolExchangePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchoolCommitOrderActivity_MembersInjector implements MembersInjector<SchoolCommitOrderActivity> {
  private final Provider<SchoolExchangePresenter> mPresenterProvider;

  public SchoolCommitOrderActivity_MembersInjector(
      Provider<SchoolExchangePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SchoolCommitOrderActivity> create(
      Provider<SchoolExchangePresenter> mPresenterProvider) {
    return new SchoolCommitOrderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SchoolCommitOrderActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SchoolCommitOrderActivity instance,
      SchoolExchangePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
