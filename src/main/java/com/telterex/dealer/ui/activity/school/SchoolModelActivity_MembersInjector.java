/*
 * Dagger member injector for SchoolModelActivity. It holds a SchoolPresenter provider, and
 * injectMembers takes one presenter from that provider and assigns it to the activity's mPresenter
 * field. The static injectMPresenter performs only the assignment.
 */
package com.telterex.dealer.ui.activity.school;

import com.telterex.dealer.persenter.school.SchoolPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchoolModelActivity_MembersInjector implements MembersInjector<SchoolModelActivity> {
  private final Provider<SchoolPresenter> mPresenterProvider;

  public SchoolModelActivity_MembersInjector(Provider<SchoolPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SchoolModelActivity> create(
      Provider<SchoolPresenter> mPresenterProvider) {
    return new SchoolModelActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SchoolModelActivity instance) {
    // Calls get once per injection; whether that yields a new or a shared presenter depends on the
    // provider's binding.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SchoolModelActivity instance, SchoolPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
