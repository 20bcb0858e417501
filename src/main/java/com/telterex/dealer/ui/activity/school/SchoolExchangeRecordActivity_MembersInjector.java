/*
 * Sets the activity's mPresenter field from a Provider, using Dagger member injection for
 * SchoolExchangeRecordActivity.
 */
package com.telterex.dealer.ui.activity.school;

import com.telterex.dealer.persenter.school.SchoolExchangePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchoolExchangeRecordActivity_MembersInjector implements MembersInjector<SchoolExchangeRecordActivity> {
  private final Provider<SchoolExchangePresenter> mPresenterProvider;

  public SchoolExchangeRecordActivity_MembersInjector(
      Provider<SchoolExchangePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SchoolExchangeRecordActivity> create(
      Provider<SchoolExchangePresenter> mPresenterProvider) {
    return new SchoolExchangeRecordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SchoolExchangeRecordActivity instance) {
    // Each call asks the provider for a presenter, so whether instances are shared depends on the
    // provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SchoolExchangeRecordActivity instance,
      SchoolExchangePresenter mPresenter) {
    // Writes the field directly, which needs mPresenter to be visible within the package rather
    // than private.
    instance.mPresenter = mPresenter;
  }
}
