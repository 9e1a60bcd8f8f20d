/*
 * Supplies an AssetManager by passing the Context from its provider to
 * ApplicationModule.assetManager. The Context is requested only inside get, so building this
 * factory creates nothing, and a null result throws NullPointerException. The component caches one
 * AssetManager and uses it for the per-activity TypefaceLoader.
 */
package io.bloco.largetext.common.di;

import android.content.Context;
import android.content.res.AssetManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_AssetManagerFactory implements Factory<AssetManager> {
  private final ApplicationModule module;
  private final Provider<Context> contextProvider;

  public ApplicationModule_AssetManagerFactory(ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AssetManager get() {
    return assetManager(module, contextProvider.get());
  }

  public static ApplicationModule_AssetManagerFactory create(ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_AssetManagerFactory(module, contextProvider);
  }

  public static AssetManager assetManager(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.assetManager(context));
  }
}
