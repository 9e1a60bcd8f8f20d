/*
 * Supplies Resources by passing the Context from its provider to ApplicationModule.resources. The
 * Context is requested only when get runs, and a null result throws NullPointerException. The
 * component caches one Resources object and combines it with the activity's TypefaceLoader to
 * build each LargeTextSizeLayoutHelper.
 */
package io.bloco.largetext.common.di;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ResourcesFactory implements Factory<Resources> {
  private final ApplicationModule module;
  private final Provider<Context> contextProvider;

  public ApplicationModule_ResourcesFactory(ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    return resources(module, contextProvider.get());
  }

  public static ApplicationModule_ResourcesFactory create(ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ResourcesFactory(module, contextProvider);
  }

  public static Resources resources(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.resources(context));
  }
}
