/*
 * Factory for SchoolService that reads LocalRetrofit from its Provider on each get(), passes it to
 * LocalServiceModule and null-checks the result. The static providerSchoolService does the same
 * without a Factory instance.
 */
package com.telterex.dealer.net.model;

import com.telterex.dealer.net.LocalRetrofit;
import com.telterex.dealer.service.SchoolService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for LocalServiceModule.providerSchoolService(LocalRetrofit). Every get() takes
 * the LocalRetrofit from its provider and calls the module method; the DoubleCheck that wraps it
 * in DaggerAppComponent caches the result.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalServiceModule_ProviderSchoolServiceFactory implements Factory<SchoolService> {
  private final LocalServiceModule module;

  // Held as a Provider, so LocalRetrofit is only fetched when get() runs, not when this factory is
  // built.
  private final Provider<LocalRetrofit> localRetrofitProvider;

  public LocalServiceModule_ProviderSchoolServiceFactory(LocalServiceModule module,
      Provider<LocalRetrofit> localRetrofitProvider) {
    this.module = module;
    this.localRetrofitProvider = localRetrofitProvider;
  }

  @Override
  public SchoolService get() {
    // If fetching LocalRetrofit throws, the module method is never reached; a null SchoolService
    // from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.providerSchoolService(localRetrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LocalServiceModule_ProviderSchoolServiceFactory create(LocalServiceModule module,
      Provider<LocalRetrofit> localRetrofitProvider) {
    return new LocalServiceModule_ProviderSchoolServiceFactory(module, localRetrofitProvider);
  }

  public static SchoolService providerSchoolService(LocalServiceModule instance,
      LocalRetrofit localRetrofit) {
    // For callers holding the module and a ready LocalRetrofit; the null rule is the same as in
    // get().
    return Preconditions.checkNotNull(instance.providerSchoolService(localRetrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
