/*
 * Supplies the Context from ApplicationModule.applicationContext() and throws NullPointerException
 * if it is null. Each get calls the module again, so the component wraps this factory in
 * DoubleCheck to fetch the Context once and share it.
 */
package io.bloco.largetext.common.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ApplicationContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  public ApplicationModule_ApplicationContextFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return applicationContext(module);
  }

  public static ApplicationModule_ApplicationContextFactory create(ApplicationModule module) {
    return new ApplicationModule_ApplicationContextFactory(module);
  }

  public static Context applicationContext(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.applicationContext());
  }
}
