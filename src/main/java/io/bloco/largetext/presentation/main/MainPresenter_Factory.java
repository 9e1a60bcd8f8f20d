/*
 * Creates MainPresenter instances for dependency injection. It stores providers for the user,
 * theme and text repositories. get() fetches one value from each, and newInstance passes them to
 * the package-private constructor, which this factory can reach because it shares the package.
 */
package io.bloco.largetext.presentation.main;

import dagger.internal.Factory;

import io.bloco.largetext.data.TextRepository;
import io.bloco.largetext.data.ThemeRepository;
import io.bloco.largetext.data.UserRepository;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ThemeRepository> themeRepositoryProvider;

  private final Provider<TextRepository> textRepositoryProvider;

  public MainPresenter_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<TextRepository> textRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.themeRepositoryProvider = themeRepositoryProvider;
    this.textRepositoryProvider = textRepositoryProvider;
  }

  @Override
  public MainPresenter get() {
    // Providers are read in constructor-argument order: user, theme, text.
    return newInstance(userRepositoryProvider.get(), themeRepositoryProvider.get(), textRepositoryProvider.get());
  }

  public static MainPresenter_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<TextRepository> textRepositoryProvider) {
    // Gives the same result as the constructor, through a static method.
    return new MainPresenter_Factory(userRepositoryProvider, themeRepositoryProvider, textRepositoryProvider);
  }

  public static MainPresenter newInstance(UserRepository userRepository,
      ThemeRepository themeRepository, TextRepository textRepository) {
    return new MainPresenter(userRepository, themeRepository, textRepository);
  }
}
