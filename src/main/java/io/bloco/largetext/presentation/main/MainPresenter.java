/*
 * Drives the main screen through its View interface. start must be called first: it stores the
 * view, subscribes to the first-run hint flag and to the current theme, then opens the text
 * editor. stop unsubscribes both. Later user actions update the view, and showing a text also
 * saves it with the theme last seen on the theme stream.
 */
package io.bloco.largetext.presentation.main;

import io.bloco.largetext.common.di.PerActivity;
import io.bloco.largetext.data.TextRepository;
import io.bloco.largetext.data.ThemeRepository;
import io.bloco.largetext.data.UserRepository;
import io.bloco.largetext.data.models.Text;
import io.bloco.largetext.data.models.Theme;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

@PerActivity
public class MainPresenter {

    private final UserRepository userRepository;
    private final ThemeRepository themeRepository;
    private final TextRepository textRepository;
    private final CompositeSubscription subscriptions;
    /**
     * The last theme the repository emitted; null until the first emission.
     */
    private Theme currentTheme;

    private View view;

    @Inject
    MainPresenter(UserRepository userRepository, ThemeRepository themeRepository,
                  TextRepository textRepository) {
        this.userRepository = userRepository;
        this.themeRepository = themeRepository;
        this.textRepository = textRepository;
        this.subscriptions = new CompositeSubscription();
    }

    void start(View view) {
        this.view = view;
        // Only the first flag value is used. If the hint was not yet seen, it is marked done and
        // then shown once.
        subscriptions.addAll(userRepository.isMainHintDone()
                        .first()
                        .filter(hintSeen -> !hintSeen)
                        .flatMap(aBoolean -> userRepository.markMainHintAsDone())
                        .subscribe(aVoid -> view.setTextHint()),
                themeRepository.getCurrent().doOnNext(theme -> currentTheme = theme)
                        .subscribe(view::setTextTheme));
        view.openEditText();
    }

    void stop() {
        // clear unsubscribes everything but leaves the composite usable for the next start.
        subscriptions.clear();
    }

    void intentReceived(String text, String themeName) {
        // An intent with no text does nothing, even when a theme name is given.
        if (text == null) return;

        if (themeName != null) {
            // The new theme reaches currentTheme only through the stream subscribed in start.
            themeRepository.setCurrent(themeName);
        }
        view.setText(text);
        showClicked(text);
    }

    void pageSelected(int page) {
        if (page != MainPagerAdapter.PAGE_EDIT_TEXT) {
            view.hideKeyboard();
        }
    }

    void showClicked(String text) {
        // Whitespace-only text is neither shown nor saved; null text throws here.
        if (text.trim().isEmpty()) return;

        view.enterShowMode(text);

        // Subscribing starts the save. The subscription is kept so that stop cancels it if it is
        // still pending.
        subscriptions.add(textRepository.saveText(new Text(text, currentTheme))
                .subscribe());
    }

    void clearClicked() {
        view.setText("");
    }

    public void historyTextPicked(Text text) {
        themeRepository.setCurrent(text.getTheme());
        view.setText(text.getContent());
        view.openEditText();
    }

    public void themePicked() {
        view.openEditText();
    }

    //
    // View
    //

    interface View {

        void enterShowMode(String text);

        void hideKeyboard();

        void openEditText();

        void setText(String text);

        void setTextHint();

        void setTextTheme(Theme theme);
    }
}
