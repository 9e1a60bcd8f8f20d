/*
 * Creates a ThemesPresenter on each get call from three providers: a MainPresenter, a
 * ThemeRepository and a Billing instance, pulled in constructor order. newInstance builds one from
 * values already at hand, and create is a static alias for the constructor. Whether presenters
 * share a MainPresenter or Billing depends on how those providers are scoped.
 */
package io.bloco.largetext.presentation.themes;

import dagger.internal.Factory;

import io.bloco.largetext.data.ThemeRepository;
import io.bloco.largetext.data.billing.Billing;
import io.bloco.largetext.presentation.main.MainPresenter;

import javax.inject.Provider;

public final class ThemesPresenter_Factory implements Factory<ThemesPresenter> {
  private final Provider<MainPresenter> mainPresenterProvider;

  private final Provider<ThemeRepository> themeRepositoryProvider;

  private final Provider<Billing> billingProvider;

  public ThemesPresenter_Factory(
      Provider<MainPresenter> mainPresenterProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<Billing> billingProvider) {
    this.mainPresenterProvider = mainPresenterProvider;
    this.themeRepositoryProvider = themeRepositoryProvider;
    this.billingProvider = billingProvider;
  }

  @Override
  public ThemesPresenter get() {
    // Each call builds a fresh presenter with its own subscriptions and an empty purchase list.
    return newInstance(
        mainPresenterProvider.get(), themeRepositoryProvider.get(), billingProvider.get());
  }

  public static ThemesPresenter_Factory create(
      Provider<MainPresenter> mainPresenterProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<Billing> billingProvider) {
    return new ThemesPresenter_Factory(
        mainPresenterProvider, themeRepositoryProvider, billingProvider);
  }

  public static ThemesPresenter newInstance(
      MainPresenter mainPresenter, ThemeRepository themeRepository, Billing billing) {
    return new ThemesPresenter(mainPresenter, themeRepository, billing);
  }
}
