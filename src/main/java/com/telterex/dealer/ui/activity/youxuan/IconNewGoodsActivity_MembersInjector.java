/*
 * Writes a YouxuanPresenter from its Provider into the activity's mPersenter field. The
 * constructor and create only store the provider, and each injectMembers call takes one value from
 * it.
 */
package com.telterex.dealer.ui.activity.youxuan;

import com.telterex.dealer.persenter.youxuan.YouxuanPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IconNewGoodsActivity_MembersInjector implements MembersInjector<IconNewGoodsActivity> {
  private final Provider<YouxuanPresenter> mPersenterProvider;

  public IconNewGoodsActivity_MembersInjector(Provider<YouxuanPresenter> mPersenterProvider) {
    this.mPersenterProvider = mPersenterProvider;
  }

  public static MembersInjector<IconNewGoodsActivity> create(
      Provider<YouxuanPresenter> mPersenterProvider) {
    return new IconNewGoodsActivity_MembersInjector(mPersenterProvider);
  }

  @Override
  public void injectMembers(IconNewGoodsActivity instance) {
    injectMPersenter(instance, mPersenterProvider.get());
  }

  /**
   * Being static, this lets a caller that already holds a presenter set the field without any
   * Provider.
   */
  public static void injectMPersenter(IconNewGoodsActivity instance, YouxuanPresenter mPersenter) {
    instance.mPersenter = mPersenter;
  }
}
