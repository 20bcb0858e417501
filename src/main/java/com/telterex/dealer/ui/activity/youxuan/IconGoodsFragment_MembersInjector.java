/*
 * Sets the fragment's presenter field from a Provider. Each injectMembers call takes one value
 * from the provider and writes it straight into the package-visible field, which is why mPresenter
 * cannot be private.
 */
package com.telterex.dealer.ui.activity.youxuan;

import com.telterex.dealer.persenter.youxuan.YouxuanPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IconGoodsFragment_MembersInjector implements MembersInjector<IconGoodsFragment> {
  private final Provider<YouxuanPresenter> mPresenterProvider;

  public IconGoodsFragment_MembersInjector(Provider<YouxuanPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IconGoodsFragment> create(
      Provider<YouxuanPresenter> mPresenterProvider) {
    return new IconGoodsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IconGoodsFragment instance) {
    // Whether successive fragments share a presenter depends on how the provider is bound, because
    // a fresh get() is made for each injection.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(IconGoodsFragment instance, YouxuanPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
