/*
 * Injects SchoolExchangeActivity: each injectMembers call asks mPresenterProvider for a presenter
 * and writes it into the activity's mPresenter field. The static injectMPresenter does the write
 * on its own, so it accepts any presenter instance, but it needs that field to stay non-private.
 */
package com.telterex.dealer.ui.activity.school;

import com.telterex.dealer.persenter.school.SchoolExchangePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchoolExchangeActivity_MembersInjector implements MembersInjector<SchoolExchangeActivity> {
  private final Provider<SchoolExchangePresenter> mPresenterProvider;

  public SchoolExchangeActivity_MembersInjector(
      Provider<SchoolExchangePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SchoolExchangeActivity> create(
      Provider<SchoolExchangePresenter> mPresenterProvider) {
    return new SchoolExchangeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SchoolExchangeActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SchoolExchangeActivity instance,
      SchoolExchangePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
