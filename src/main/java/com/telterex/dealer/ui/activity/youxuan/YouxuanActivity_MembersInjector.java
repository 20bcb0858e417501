/*
 * Dagger member injector for YouxuanActivity.mPersenter. injectMembers takes a presenter from the
 * provider and assigns it through the static helper, which other generated code can also call
 * directly.
 */
package com.telterex.dealer.ui.activity.youxuan;

import com.telterex.dealer.persenter.youxuan.YouxuanPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YouxuanActivity_MembersInjector implements MembersInjector<YouxuanActivity> {
  private final Provider<YouxuanPresenter> mPersenterProvider;

  public YouxuanActivity_MembersInjector(Provider<YouxuanPresenter> mPersenterProvider) {
    this.mPersenterProvider = mPersenterProvider;
  }

  public static MembersInjector<YouxuanActivity> create(
      Provider<YouxuanPresenter> mPersenterProvider) {
    return new YouxuanActivity_MembersInjector(mPersenterProvider);
  }

  @Override
  public void injectMembers(YouxuanActivity instance) {
    // get() is called once per injection. Whether the presenter is new or shared depends on how
    // the provider is bound.
    injectMPersenter(instance, mPersenterProvider.get());
  }

  public static void injectMPersenter(YouxuanActivity instance,
      YouxuanPresenter mPersenter) {
    instance.mPersenter = mPersenter;
  }
}
