/*
 * Supplies SchoolResultActivity with its SchoolPresenter. injectMembers asks the provider for a
 * presenter on each call and writes it into the activity's mPresenter field, which must therefore
 * stay visible within the package.
 */
package com.telterex.dealer.ui.activity.school;

import com.telterex.dealer.persenter.school.SchoolPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchoolResultActivity_MembersInjector
        implements MembersInjector<SchoolResultActivity> {
  private final Provider<SchoolPresenter> mPresenterProvider;

  public SchoolResultActivity_MembersInjector(Provider<SchoolPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SchoolResultActivity> create(Provider<SchoolPresenter> mPresenterProvider) {
    return new SchoolResultActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SchoolResultActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SchoolResultActivity instance, SchoolPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
