/*
 * Dagger factory that builds a YouxuanPresenter from one provider for the view and one for
 * SchoolService; create wraps both providers in a new factory.
 */
package com.telterex.dealer.persenter.youxuan;

import com.telterex.dealer.constract.YouxuanContract;
import com.telterex.dealer.service.SchoolService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class YouxuanPresenter_Factory implements Factory<YouxuanPresenter> {
  private final Provider<YouxuanContract.YouxuanView> mViewProvider;
  private final Provider<SchoolService> schoolServiceProvider;

  public YouxuanPresenter_Factory(
      Provider<YouxuanContract.YouxuanView> mViewProvider,
      Provider<SchoolService> schoolServiceProvider) {
    this.mViewProvider = mViewProvider;
    this.schoolServiceProvider = schoolServiceProvider;
  }

  @Override
  public YouxuanPresenter get() {
    // Each get call reads both providers again and returns a new presenter, with no caching here.
    return new YouxuanPresenter(mViewProvider.get(), schoolServiceProvider.get());
  }

  public static Factory<YouxuanPresenter> create(
      Provider<YouxuanContract.YouxuanView> mViewProvider,
      Provider<SchoolService> schoolServiceProvider) {
    return new YouxuanPresenter_Factory(mViewProvider, schoolServiceProvider);
  }
}
