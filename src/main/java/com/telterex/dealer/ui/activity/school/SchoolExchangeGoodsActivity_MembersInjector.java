/*
 * Supplies SchoolExchangeGoodsActivity with its presenter: each injectMembers call takes a value
 * from mPresenterProvider and writes it straight into the activity's package-visible mPresenter
 * field. The write happens in the static injectMPresenter, which can also be called with a
 * presenter obtained elsewhere.
 */
package com.telterex.dealer.ui.activity.school;

import com.telterex.dealer.persenter.school.SchoolExchangePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchoolExchangeGoodsActivity_MembersInjector implements MembersInjector<SchoolExchangeGoodsActivity> {
  private final Provider<SchoolExchangePresenter> mPresenterProvider;

  public SchoolExchangeGoodsActivity_MembersInjector(
      Provider<SchoolExchangePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SchoolExchangeGoodsActivity> create(
      Provider<SchoolExchangePresenter> mPresenterProvider) {
    return new SchoolExchangeGoodsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SchoolExchangeGoodsActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SchoolExchangeGoodsActivity instance,
      SchoolExchangePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
