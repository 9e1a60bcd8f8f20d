/*
 * Builds TextRepository instances from three providers. The constructor and create only keep the
 * providers. get asks each provider for a value and passes the three values to newInstance, which
 * calls the TextRepository constructor directly.
 */
package io.bloco.largetext.data;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TextRepository_Factory implements Factory<TextRepository> {
  /**
   * Supplies the preferences store that TextRepository wraps.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ThemeRepository> themeRepositoryProvider;

  public TextRepository_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider,
      Provider<ThemeRepository> themeRepositoryProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.themeRepositoryProvider = themeRepositoryProvider;
  }

  @Override
  public TextRepository get() {
    // Each call builds a new TextRepository, and no instance is cached here.
    return newInstance(
        sharedPreferencesProvider.get(), gsonProvider.get(), themeRepositoryProvider.get());
  }

  public static TextRepository_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider,
      Provider<ThemeRepository> themeRepositoryProvider) {
    return new TextRepository_Factory(
        sharedPreferencesProvider, gsonProvider, themeRepositoryProvider);
  }

  /**
   * Lets callers build a repository from plain values without providers.
   */
  public static TextRepository newInstance(
      SharedPreferences sharedPreferences, Gson gson, ThemeRepository themeRepository) {
    return new TextRepository(sharedPreferences, gson, themeRepository);
  }
}
