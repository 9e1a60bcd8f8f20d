/*
 * Declares a per-view Dagger subcomponent, built with ViewModule, that fills the dependencies of
 * five view types, with one inject method for each type.
 */
package io.bloco.largetext.common.di;

import dagger.Subcomponent;

import io.bloco.largetext.presentation.history.HistoryView;
import io.bloco.largetext.presentation.main.LargeEditText;
import io.bloco.largetext.presentation.show.LargeTextView;
import io.bloco.largetext.presentation.themes.ThemeItemView;
import io.bloco.largetext.presentation.themes.ThemesView;

@PerView
@Subcomponent(modules = {ViewModule.class})
public interface ViewComponent {
  void inject(HistoryView historyView);

  void inject(LargeEditText largeEditText);

  void inject(LargeTextView largeTextView);

  void inject(ThemeItemView themeItemView);

  void inject(ThemesView themesView);
}
