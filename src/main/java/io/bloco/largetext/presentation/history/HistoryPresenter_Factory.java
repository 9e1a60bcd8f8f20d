/*
 * Builds HistoryPresenter for Dagger. It holds one Provider per constructor dependency, and each
 * get call asks every provider for a value and passes the values to the package-private
 * constructor through newInstance. The static create and newInstance methods let injection code
 * obtain a factory or build a presenter without calling the constructor directly.
 */
package io.bloco.largetext.presentation.history;

import dagger.internal.Factory;

import io.bloco.largetext.data.TextRepository;
import io.bloco.largetext.presentation.main.MainPresenter;

import javax.inject.Provider;

public final class HistoryPresenter_Factory implements Factory<HistoryPresenter> {
  private final Provider<MainPresenter> mainPresenterProvider;

  private final Provider<TextRepository> textRepositoryProvider;

  private final Provider<TextShortcutController> textShortcutControllerProvider;

  public HistoryPresenter_Factory(Provider<MainPresenter> mainPresenterProvider,
      Provider<TextRepository> textRepositoryProvider,
      Provider<TextShortcutController> textShortcutControllerProvider) {
    this.mainPresenterProvider = mainPresenterProvider;
    this.textRepositoryProvider = textRepositoryProvider;
    this.textShortcutControllerProvider = textShortcutControllerProvider;
  }

  @Override
  public HistoryPresenter get() {
    // Providers are queried in constructor-argument order on every call, and each call returns a
    // new presenter.
    return newInstance(mainPresenterProvider.get(), textRepositoryProvider.get(), textShortcutControllerProvider.get());
  }

  public static HistoryPresenter_Factory create(Provider<MainPresenter> mainPresenterProvider,
      Provider<TextRepository> textRepositoryProvider,
      Provider<TextShortcutController> textShortcutControllerProvider) {
    return new HistoryPresenter_Factory(mainPresenterProvider, textRepositoryProvider, textShortcutControllerProvider);
  }

  /** Proxies {@link io.bloco.largetext.presentation.history.HistoryPresenter#HistoryPresenter(MainPresenter, TextRepository, TextShortcutController)}. */
  public static HistoryPresenter newInstance(MainPresenter mainPresenter,
      TextRepository textRepository, TextShortcutController textShortcutController) {
    return new HistoryPresenter(mainPresenter, textRepository, textShortcutController);
  }
}
