/*
 * Supplies SchoolPresenter instances for dependency injection: get() asks each stored Provider for
 * a view and a service and passes them to the injected constructor, so each call builds a new
 * presenter.
 */
package com.telterex.dealer.persenter.school;

import com.telterex.dealer.constract.SchoolContract;
import com.telterex.dealer.service.SchoolService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SchoolPresenter_Factory implements Factory<SchoolPresenter> {
  private final Provider<SchoolContract.SchoolView> mViewProvider;

  private final Provider<SchoolService> schoolServiceProvider;

  public SchoolPresenter_Factory(
      Provider<SchoolContract.SchoolView> mViewProvider,
      Provider<SchoolService> schoolServiceProvider) {
    this.mViewProvider = mViewProvider;
    this.schoolServiceProvider = schoolServiceProvider;
  }

  @Override
  public SchoolPresenter get() {
    // The view provider is read before the service provider, matching the constructor's parameter
    // order.
    return new SchoolPresenter(mViewProvider.get(), schoolServiceProvider.get());
  }

  public static Factory<SchoolPresenter> create(
      Provider<SchoolContract.SchoolView> mViewProvider,
      Provider<SchoolService> schoolServiceProvider) {
    return new SchoolPresenter_Factory(mViewProvider, schoolServiceProvider);
  }
}
