/*
 * Exposes the view stored in SchoolArticleModule as a Factory, either through create() and get()
 * or through the static providerView when a module is already at hand.
 */
package com.telterex.dealer.net.model;

import com.telterex.dealer.constract.SchoolArticleContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for SchoolArticleModule.providerView(). Every get() calls the module method; the
 * DoubleCheck that wraps it in DaggerAppComponent caches the result.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SchoolArticleModule_ProviderViewFactory implements Factory<SchoolArticleContract.SchoolArticleView> {
  private final SchoolArticleModule module;

  public SchoolArticleModule_ProviderViewFactory(SchoolArticleModule module) {
    this.module = module;
  }

  @Override
  public SchoolArticleContract.SchoolArticleView get() {
    // If the module was built with a null view, this throws NullPointerException with the message
    // below rather than injecting null.
    return Preconditions.checkNotNull(module.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SchoolArticleModule_ProviderViewFactory create(SchoolArticleModule module) {
    return new SchoolArticleModule_ProviderViewFactory(module);
  }

  // Same null check as get(), for callers that hold the module directly.
  public static SchoolArticleContract.SchoolArticleView providerView(SchoolArticleModule instance) {
    return Preconditions.checkNotNull(instance.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
