/*
 * Factory for LocalRetrofit that takes its OkHttpClient from a Provider on each get() and hands it
 * to RetrofitModule. A static method does the same for a caller that already holds both the module
 * and the client.
 */
package com.telterex.dealer.net;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger factory for RetrofitModule.providerLocalRetrofit(OkHttpClient). Every get() takes the
 * client from its provider and calls the module method; the DoubleCheck that wraps it in
 * DaggerAppComponent caches the result.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RetrofitModule_ProviderLocalRetrofitFactory implements Factory<LocalRetrofit> {
  private final RetrofitModule module;

  // A Provider rather than a client, so the client is only fetched when a LocalRetrofit is
  // actually requested.
  private final Provider<OkHttpClient> okHttpClientProvider;

  public RetrofitModule_ProviderLocalRetrofitFactory(RetrofitModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public LocalRetrofit get() {
    // The client provider is called first, then the module; if the module returns null, this
    // throws with the given message.
    return Preconditions.checkNotNull(module.providerLocalRetrofit(okHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RetrofitModule_ProviderLocalRetrofitFactory create(RetrofitModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new RetrofitModule_ProviderLocalRetrofitFactory(module, okHttpClientProvider);
  }

  public static LocalRetrofit providerLocalRetrofit(RetrofitModule instance,
      OkHttpClient okHttpClient) {
    // Same null check as get(), but the caller supplies the client, so no provider is involved.
    return Preconditions.checkNotNull(instance.providerLocalRetrofit(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
