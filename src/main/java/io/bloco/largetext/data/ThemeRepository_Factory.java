/*
 * Builds ThemeRepository instances from a SharedPreferences provider. create and the constructor
 * only keep the provider, while get reads it and calls newInstance.
 */
package io.bloco.largetext.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThemeRepository_Factory implements Factory<ThemeRepository> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ThemeRepository_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ThemeRepository get() {
    // A new repository, and so a fresh theme list, is built on every call.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static ThemeRepository_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ThemeRepository_Factory(sharedPreferencesProvider);
  }

  /**
   * Builds directly from a value, without the provider.
   */
  public static ThemeRepository newInstance(SharedPreferences sharedPreferences) {
    return new ThemeRepository(sharedPreferences);
  }
}
