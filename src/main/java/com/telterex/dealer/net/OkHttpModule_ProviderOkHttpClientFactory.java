/*
 * Adapts OkHttpModule to Dagger's Factory interface, either as an object (create, then get) or
 * through a static method that takes the module directly.
 */
package com.telterex.dealer.net;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for OkHttpModule.providerOkHttpClient(). Every get() calls the module method; the
 * DoubleCheck that wraps it in DaggerAppComponent caches the result.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OkHttpModule_ProviderOkHttpClientFactory implements Factory<OkHttpClient> {
  private final OkHttpModule module;

  public OkHttpModule_ProviderOkHttpClientFactory(OkHttpModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    // If the module returns null, checkNotNull throws NullPointerException with this message, so a
    // missing client fails at injection instead of on first use.
    return Preconditions.checkNotNull(module.providerOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OkHttpModule_ProviderOkHttpClientFactory create(OkHttpModule module) {
    return new OkHttpModule_ProviderOkHttpClientFactory(module);
  }

  // For callers that already hold the module and need no Factory object; it applies the same null
  // check as get().
  public static OkHttpClient providerOkHttpClient(OkHttpModule instance) {
    return Preconditions.checkNotNull(instance.providerOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
