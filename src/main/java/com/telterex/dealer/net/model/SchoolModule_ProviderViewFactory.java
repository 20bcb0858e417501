/*
 * Exposes the view stored in SchoolModule as a Factory, through create() and get() or through the
 * static providerView.
 */
package com.telterex.dealer.net.model;

import com.telterex.dealer.constract.SchoolContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for SchoolModule.providerView(). Every get() calls the module method; the
 * DoubleCheck that wraps it in DaggerAppComponent caches the result.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SchoolModule_ProviderViewFactory implements Factory<SchoolContract.SchoolView> {
  private final SchoolModule module;

  public SchoolModule_ProviderViewFactory(SchoolModule module) {
    this.module = module;
  }

  @Override
  public SchoolContract.SchoolView get() {
    // A null view from the module throws NullPointerException here with the message below.
    return Preconditions.checkNotNull(module.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SchoolModule_ProviderViewFactory create(SchoolModule module) {
    return new SchoolModule_ProviderViewFactory(module);
  }

  public static SchoolContract.SchoolView providerView(SchoolModule instance) {
    // Same behaviour as get(), for callers that already hold the module.
    return Preconditions.checkNotNull(instance.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
