/*
 * Supplies SharedPreferences by passing both the Context and the AndroidApplication.Mode to
 * ApplicationModule.sharedPreferences, throwing NullPointerException on a null result. Both are
 * read from their providers only when get runs. Once the component caches it, this one
 * SharedPreferences object backs UserRepository, ThemeRepository and TextRepository, so all three
 * share one store.
 */
package io.bloco.largetext.common.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.bloco.largetext.AndroidApplication;

import javax.inject.Provider;

public final class ApplicationModule_SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final ApplicationModule module;
  private final Provider<Context> contextProvider;
  private final Provider<AndroidApplication.Mode> appModeProvider;

  public ApplicationModule_SharedPreferencesFactory(ApplicationModule module, Provider<Context> contextProvider, Provider<AndroidApplication.Mode> appModeProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appModeProvider = appModeProvider;
  }

  @Override
  public SharedPreferences get() {
    return sharedPreferences(module, contextProvider.get(), appModeProvider.get());
  }

  public static ApplicationModule_SharedPreferencesFactory create(ApplicationModule module, Provider<Context> contextProvider, Provider<AndroidApplication.Mode> appModeProvider) {
    return new ApplicationModule_SharedPreferencesFactory(module, contextProvider, appModeProvider);
  }

  /**
   * The static form takes values that are already resolved, so a caller holding the Context and
   * mode can skip the providers but still gets the same null check.
   */
  public static SharedPreferences sharedPreferences(ApplicationModule instance, Context context, AndroidApplication.Mode appMode) {
    return Preconditions.checkNotNullFromProvides(instance.sharedPreferences(context, appMode));
  }
}
