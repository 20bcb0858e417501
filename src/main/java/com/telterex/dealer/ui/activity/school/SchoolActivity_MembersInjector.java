/*
 * Dagger members injector that fills SchoolActivity.mPersenter from a provider. Each injectMembers
 * call takes one presenter from mPersenterProvider and assigns it through the static
 * injectMPersenter, which can also be called without an injector instance.
 */
package com.telterex.dealer.ui.activity.school;

import com.telterex.dealer.persenter.school.SchoolPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchoolActivity_MembersInjector implements MembersInjector<SchoolActivity> {
  private final Provider<SchoolPresenter> mPersenterProvider;

  public SchoolActivity_MembersInjector(Provider<SchoolPresenter> mPersenterProvider) {
    this.mPersenterProvider = mPersenterProvider;
  }

  public static MembersInjector<SchoolActivity> create(Provider<SchoolPresenter> mPersenterProvider) {
    return new SchoolActivity_MembersInjector(mPersenterProvider);
  }

  @Override
  public void injectMembers(SchoolActivity instance) {
    injectMPersenter(instance, mPersenterProvider.get());
  }

  public static void injectMPersenter(SchoolActivity instance, SchoolPresenter mPersenter) {
    instance.mPersenter = mPersenter;
  }
}
