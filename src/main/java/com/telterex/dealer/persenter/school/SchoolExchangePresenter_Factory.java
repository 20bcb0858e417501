/*
 * Creates SchoolExchangePresenter instances for Dagger's Factory interface from a view provider
 * and a SchoolService provider. It keeps the providers rather than resolved values, so every get()
 * calls both providers again and returns a new presenter. The static create method just wraps the
 * constructor.
 */
package com.telterex.dealer.persenter.school;

import com.telterex.dealer.constract.SchoolExchangeContract;
import com.telterex.dealer.service.SchoolService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SchoolExchangePresenter_Factory implements Factory<SchoolExchangePresenter> {
  private final Provider<SchoolExchangeContract.SchoolExchangeView> mViewProvider;

  private final Provider<SchoolService> schoolServiceProvider;

  public SchoolExchangePresenter_Factory(
      Provider<SchoolExchangeContract.SchoolExchangeView> mViewProvider,
      Provider<SchoolService> schoolServiceProvider) {
    this.mViewProvider = mViewProvider;
    this.schoolServiceProvider = schoolServiceProvider;
  }

  @Override
  public SchoolExchangePresenter get() {
    // Arguments follow the presenter constructor's order: the view first, then the service.
    return new SchoolExchangePresenter(mViewProvider.get(), schoolServiceProvider.get());
  }

  public static Factory<SchoolExchangePresenter> create(
      Provider<SchoolExchangeContract.SchoolExchangeView> mViewProvider, Provider<SchoolService> schoolServiceProvider) {
    return new SchoolExchangePresenter_Factory(mViewProvider, schoolServiceProvider);
  }
}
