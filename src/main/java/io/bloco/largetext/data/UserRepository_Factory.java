/*
 * Builds UserRepository instances from a SharedPreferences provider. get asks the provider for a
 * value on each call and passes it to newInstance, which calls the constructor.
 */
package io.bloco.largetext.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public UserRepository_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public UserRepository get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static UserRepository_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new UserRepository_Factory(sharedPreferencesProvider);
  }

  /**
   * Builds from a plain value, skipping the provider.
   */
  public static UserRepository newInstance(SharedPreferences sharedPreferences) {
    return new UserRepository(sharedPreferences);
  }
}
