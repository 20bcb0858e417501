/*
 * Creates SchoolArticlePresenter instances for Dagger's Factory interface from a view provider and
 * a SchoolService provider. It stores the providers rather than their values, so each get() asks
 * both again and returns a new presenter. The static create method is a shortcut to the
 * constructor.
 */
package com.telterex.dealer.persenter.school;

import com.telterex.dealer.constract.SchoolArticleContract;
import com.telterex.dealer.service.SchoolService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SchoolArticlePresenter_Factory implements Factory<SchoolArticlePresenter> {
  private final Provider<SchoolArticleContract.SchoolArticleView> mViewProvider;

  private final Provider<SchoolService> schoolServiceProvider;

  public SchoolArticlePresenter_Factory(
      Provider<SchoolArticleContract.SchoolArticleView> mViewProvider,
      Provider<SchoolService> schoolServiceProvider) {
    this.mViewProvider = mViewProvider;
    this.schoolServiceProvider = schoolServiceProvider;
  }

  @Override
  public SchoolArticlePresenter get() {
    // Arguments follow the presenter constructor's order: the view first, then the service.
    return new SchoolArticlePresenter(mViewProvider.get(), schoolServiceProvider.get());
  }

  public static Factory<SchoolArticlePresenter> create(
      Provider<SchoolArticleContract.SchoolArticleView> mViewProvider, Provider<SchoolService> schoolServiceProvider) {
    return new SchoolArticlePresenter_Factory(mViewProvider, schoolServiceProvider);
  }
}
