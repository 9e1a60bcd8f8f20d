/*
 * Drives the history screen. start stores the view and subscribes to the repository's texts; each
 * emitted list goes first to the app shortcuts and then to the view, as either a list or an empty
 * state. Taps go to the main presenter, long taps ask the view for a delete alert, and confirmed
 * deletes go through the repository. All subscriptions share one CompositeSubscription, which stop
 * cancels.
 */
package io.bloco.largetext.presentation.history;

import io.bloco.largetext.data.TextRepository;
import io.bloco.largetext.data.models.Text;
import io.bloco.largetext.presentation.main.MainPresenter;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class HistoryPresenter {

    private final MainPresenter mainPresenter;
    private final TextRepository textRepository;
    private final TextShortcutController textShortcutController;

    private final CompositeSubscription subscriptions;

    private View view;

    interface View {

        void showTexts(List<Text> texts);

        void showDeleteTextAlert(Text text);

        void showEmpty();
    }

    @Inject
    HistoryPresenter(final MainPresenter mainPresenter, final TextRepository textRepository,
            final TextShortcutController textShortcutController) {
        this.mainPresenter = mainPresenter;
        this.textRepository = textRepository;
        this.textShortcutController = textShortcutController;
        subscriptions = new CompositeSubscription();
    }

    /**
     * Must run before the click handlers, since textLongClicked uses the stored view.
     */
    void start(final View view) {
        this.view = view;

        getTexts();
    }

    void stop() {
        // A CompositeSubscription that has been unsubscribed also unsubscribes anything added to
        // it later, so this presenter cannot be restarted after stop.
        subscriptions.unsubscribe();
    }

    void textClicked(final Text text) {
        mainPresenter.historyTextPicked(text);
    }

    void textLongClicked(final Text text) {
        view.showDeleteTextAlert(text);
    }

    void deleteClicked(final Text text) {
        // Subscribing is what triggers the delete; no success or error handler is attached here.
        subscriptions.add(textRepository.deleteText(text).subscribe());
    }

    private void getTexts() {
        subscriptions.add(textRepository.getTexts()
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(texts -> {
                                            // Runs on every emission, including an empty list, so
                                            // the shortcut set always mirrors the latest history.
                                            textShortcutController.setupTextShortcuts(texts);

                                            if (texts.isEmpty()) {
                                                view.showEmpty();
                                            } else {
                                                view.showTexts(texts);
                                            }
                                        }));
    }
}
