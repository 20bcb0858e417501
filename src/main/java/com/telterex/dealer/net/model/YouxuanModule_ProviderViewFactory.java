/*
 * Exposes the view stored in YouxuanModule as a Factory, through create() and get() or through the
 * static providerView when the module is at hand.
 */
package com.telterex.dealer.net.model;

import com.telterex.dealer.constract.YouxuanContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for YouxuanModule.providerView(). Every get() calls the module method; the
 * DoubleCheck that wraps it in DaggerAppComponent caches the result.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class YouxuanModule_ProviderViewFactory implements Factory<YouxuanContract.YouxuanView> {
  private final YouxuanModule module;

  public YouxuanModule_ProviderViewFactory(YouxuanModule module) {
    this.module = module;
  }

  @Override
  public YouxuanContract.YouxuanView get() {
    // Throws NullPointerException with the message below if the module holds a null view.
    return Preconditions.checkNotNull(module.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static YouxuanModule_ProviderViewFactory create(YouxuanModule module) {
    return new YouxuanModule_ProviderViewFactory(module);
  }

  public static YouxuanContract.YouxuanView providerView(YouxuanModule instance) {
    // Static route with the same null check, taking the module directly.
    return Preconditions.checkNotNull(instance.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
