/*
 * Fills HistoryView's injectable fields after the view exists. injectMembers asks each provider
 * for a value and writes the presenter first, then the theme repository, straight into the fields.
 * The static inject methods let a caller set a single field, which is why those fields must be at
 * least package-visible.
 */
package io.bloco.largetext.presentation.history;

import dagger.MembersInjector;

import io.bloco.largetext.data.ThemeRepository;

import javax.inject.Provider;

public final class HistoryView_MembersInjector implements MembersInjector<HistoryView> {
  private final Provider<HistoryPresenter> presenterProvider;

  private final Provider<ThemeRepository> themeRepositoryProvider;

  public HistoryView_MembersInjector(Provider<HistoryPresenter> presenterProvider,
      Provider<ThemeRepository> themeRepositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.themeRepositoryProvider = themeRepositoryProvider;
  }

  public static MembersInjector<HistoryView> create(Provider<HistoryPresenter> presenterProvider,
      Provider<ThemeRepository> themeRepositoryProvider) {
    return new HistoryView_MembersInjector(presenterProvider, themeRepositoryProvider);
  }

  @Override
  public void injectMembers(HistoryView instance) {
    // These are plain field writes, so HistoryView cannot use either field before injectMembers
    // has run.
    injectPresenter(instance, presenterProvider.get());
    injectThemeRepository(instance, themeRepositoryProvider.get());
  }

  public static void injectPresenter(HistoryView instance, HistoryPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectThemeRepository(HistoryView instance, ThemeRepository themeRepository) {
    instance.themeRepository = themeRepository;
  }
}
