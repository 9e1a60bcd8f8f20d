/*
 * Supplies a ContentResolver to Dagger by asking the module's contentResolver method for one,
 * passing a Context taken from the injected provider. A null result from the module becomes an
 * exception instead of being handed on.
 */
package io.bloco.largetext.common.di;

import android.content.ContentResolver;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ContentResolverFactory implements Factory<ContentResolver> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ContentResolverFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContentResolver get() {
    // Each call fetches the Context from the provider and asks the module again. This class stores
    // nothing between calls.
    return contentResolver(module, contextProvider.get());
  }

  public static ApplicationModule_ContentResolverFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ContentResolverFactory(module, contextProvider);
  }

  public static ContentResolver contentResolver(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.contentResolver(context));
  }
}
