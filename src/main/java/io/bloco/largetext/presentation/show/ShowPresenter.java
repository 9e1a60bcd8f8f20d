/*
 * Drives the show screen. start stores the view and subscribes to the user's hint state and to the
 * current theme, pushing results to the view, and stop cancels those subscriptions. All
 * subscriptions share one CompositeSubscription, and clear leaves it usable, so start can run
 * again after stop. hintClicked needs start to have run first, because its callback uses the
 * stored view.
 */
package io.bloco.largetext.presentation.show;

import io.bloco.largetext.data.ThemeRepository;
import io.bloco.largetext.data.UserRepository;
import io.bloco.largetext.data.models.Theme;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

public class ShowPresenter {
  private final ThemeRepository themeRepository;
  private final UserRepository userRepository;

  private View view;

  private final CompositeSubscription subscriptions;

  @Inject ShowPresenter(
      ThemeRepository themeRepository,
      UserRepository userRepository
  ) {
    this.themeRepository = themeRepository;
    this.userRepository = userRepository;

    this.subscriptions = new CompositeSubscription();
  }

  void start(View view) {
    this.view = view;

    checkHint();
    getTheme();
  }

  void stop() {
    subscriptions.clear();
  }

  void hintClicked() {
    subscriptions.add(
        userRepository.markShowHintAsDone()
            .subscribe(v -> this.view.hideHint())
    );
  }

  /**
   * Only a false "hint done" value reaches showHint; a true value is filtered out and nothing is
   * shown.
   */
  private void checkHint() {
    subscriptions.add(
        userRepository.isShowHintDone()
            .filter(b -> !b)
            .subscribe(b -> view.showHint())
    );
  }

  private void getTheme() {
    subscriptions.add(
        themeRepository.getCurrent()
            .subscribe(theme -> view.setTheme(theme))
    );
  }

  interface View {
    void setTheme(Theme theme);

    void showHint();

    void hideHint();
  }
}
