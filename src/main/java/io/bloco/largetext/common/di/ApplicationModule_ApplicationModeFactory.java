/*
 * Supplies the AndroidApplication.Mode from the module and throws NullPointerException on a null
 * result. After the component caches the mode, it is passed with the Context into the
 * SharedPreferences factory, and no other factory shown here takes it.
 */
package io.bloco.largetext.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.bloco.largetext.AndroidApplication;

public final class ApplicationModule_ApplicationModeFactory implements Factory<AndroidApplication.Mode> {
  private final ApplicationModule module;

  public ApplicationModule_ApplicationModeFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AndroidApplication.Mode get() {
    return applicationMode(module);
  }

  public static ApplicationModule_ApplicationModeFactory create(ApplicationModule module) {
    return new ApplicationModule_ApplicationModeFactory(module);
  }

  public static AndroidApplication.Mode applicationMode(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.applicationMode());
  }
}
