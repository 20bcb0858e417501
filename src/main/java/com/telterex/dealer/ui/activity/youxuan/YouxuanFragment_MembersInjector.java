/*
 * Dagger member injector for YouxuanFragment.mPresenter. injectMembers takes one presenter from
 * the provider on each call and assigns it through the static helper, which is also callable on
 * its own.
 */
package com.telterex.dealer.ui.activity.youxuan;

import com.telterex.dealer.persenter.youxuan.YouxuanPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YouxuanFragment_MembersInjector implements MembersInjector<YouxuanFragment> {
  private final Provider<YouxuanPresenter> mPresenterProvider;

  public YouxuanFragment_MembersInjector(Provider<YouxuanPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<YouxuanFragment> create(
      Provider<YouxuanPresenter> mPresenterProvider) {
    return new YouxuanFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(YouxuanFragment instance) {
    // Runs during the inject call made in setUpFragmentComponent.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(YouxuanFragment instance, YouxuanPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
