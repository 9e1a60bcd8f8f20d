/*
 * Builds a ShowPresenter by pulling a ThemeRepository and a UserRepository from providers on each
 * get call, so every call yields a new presenter. Each presenter holds whatever instances the
 * providers return. newInstance skips the providers for callers that already hold both
 * repositories, and create is a static alias for the constructor.
 */
package io.bloco.largetext.presentation.show;

import dagger.internal.Factory;

import io.bloco.largetext.data.ThemeRepository;
import io.bloco.largetext.data.UserRepository;

import javax.inject.Provider;

public final class ShowPresenter_Factory implements Factory<ShowPresenter> {
  private final Provider<ThemeRepository> themeRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ShowPresenter_Factory(
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.themeRepositoryProvider = themeRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ShowPresenter get() {
    // Arguments follow the constructor's parameter order: themes first, users second.
    return newInstance(themeRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static ShowPresenter_Factory create(
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ShowPresenter_Factory(themeRepositoryProvider, userRepositoryProvider);
  }

  public static ShowPresenter newInstance(
      ThemeRepository themeRepository, UserRepository userRepository) {
    return new ShowPresenter(themeRepository, userRepository);
  }
}
