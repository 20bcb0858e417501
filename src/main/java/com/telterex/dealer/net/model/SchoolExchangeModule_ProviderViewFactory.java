/*
 * Exposes the view stored in SchoolExchangeModule as a Factory, through create() and get() or
 * through the static providerView for a caller that holds the module.
 */
package com.telterex.dealer.net.model;

import com.telterex.dealer.constract.SchoolExchangeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for SchoolExchangeModule.providerView(). Every get() calls the module method; the
 * DoubleCheck that wraps it in DaggerAppComponent caches the result.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SchoolExchangeModule_ProviderViewFactory implements Factory<SchoolExchangeContract.SchoolExchangeView> {
  private final SchoolExchangeModule module;

  public SchoolExchangeModule_ProviderViewFactory(SchoolExchangeModule module) {
    this.module = module;
  }

  @Override
  public SchoolExchangeContract.SchoolExchangeView get() {
    // A module built with a null view makes this throw NullPointerException with the message
    // below, so no null view is ever injected.
    return Preconditions.checkNotNull(module.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SchoolExchangeModule_ProviderViewFactory create(SchoolExchangeModule module) {
    return new SchoolExchangeModule_ProviderViewFactory(module);
  }

  public static SchoolExchangeContract.SchoolExchangeView providerView(SchoolExchangeModule instance) {
    // Static route with the same null rule as get(), taking the module as an argument.
    return Preconditions.checkNotNull(instance.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
