/*
 * Per-activity Dagger subcomponent that injects MainActivity and BaseShowActivity, opens view
 * subcomponents through plus and exposes the app-wide ThemeRepository.
 */
package io.bloco.largetext.common.di;

import dagger.Subcomponent;

import io.bloco.largetext.data.ThemeRepository;
import io.bloco.largetext.presentation.main.MainActivity;
import io.bloco.largetext.presentation.show.BaseShowActivity;

@PerActivity
@Subcomponent(modules = ActivityModule.class)
public interface ActivityComponent {
  void inject(MainActivity activity);
  void inject(BaseShowActivity activity);
  ViewComponent plus(ViewModule viewModule);
  ThemeRepository themeRepository();
}
