/*
 * Runs the theme picker. start shows all themes, checks whether in-app billing is supported and
 * tracks purchased products; themeClicked either applies a theme or starts a purchase. The start
 * subscriptions write iapAvailable and purchases, which themeClicked reads to choose between the
 * two. A purchase sets requestingPurchase, which ignores further clicks until
 * PURCHASE_DEBOUNCE_TIME milliseconds after the purchase response arrives. stop clears every
 * subscription.
 */
package io.bloco.largetext.presentation.themes;

import android.os.Handler;

import io.bloco.largetext.R;
import io.bloco.largetext.data.ThemeRepository;
import io.bloco.largetext.data.billing.Billing;
import io.bloco.largetext.data.billing.BillingResponse;
import io.bloco.largetext.data.models.Theme;
import io.bloco.largetext.presentation.main.MainPresenter;

import java.util.Collections;
import java.util.List;
import java.util.TimerTask;

import javax.inject.Inject;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class ThemesPresenter {
  private static final int PURCHASE_DEBOUNCE_TIME = 500;

  private final MainPresenter mainPresenter;
  private final ThemeRepository themeRepository;
  private final Billing billing;

  private View view;
  private final CompositeSubscription subscriptions;

  private List<String> purchases;
  boolean requestingPurchase;

  private boolean iapAvailable;

  @Inject ThemesPresenter(MainPresenter mainPresenter, ThemeRepository themeRepository,
      Billing billing) {
    this.mainPresenter = mainPresenter;
    this.themeRepository = themeRepository;
    this.billing = billing;

    this.subscriptions = new CompositeSubscription();

    this.purchases = Collections.emptyList();
  }

  void start(View view) {
    this.view = view;

    view.showThemes(themeRepository.getThemes());

    // Purchases are refreshed from the store only when billing reports support, and only then does
    // themeClicked let a purchase start.
    subscriptions.addAll(billing.isSupported().subscribe(response -> {
      if (response.isSuccessful()) {
        iapAvailable = true;
        checkForPurchases();
      }
    }), billing.getPurchases().subscribe(purchases -> {
      // Owning "themes_all" swaps the list for Billing.ALL_THEMES, so every product in that list
      // is marked as purchased in the view.
      if (purchases.contains("themes_all")) {
        this.purchases = Billing.ALL_THEMES;
      } else {
        this.purchases = purchases;
      }

      for (String product : this.purchases) {
        view.markThemesAsPurchased(product);
      }
    }));
  }

  /**
   * An IllegalStateException from clear is logged and dropped, so stop does not throw it.
   */
  void stop() {
    try {
      subscriptions.clear();
    } catch (IllegalStateException e) {
      // Ignore
      Timber.w(e);
    }
  }

  synchronized void themeClicked(Theme theme) {
    if (requestingPurchase) {
      return;
    }

    // Example: a free theme, or a premium one whose product is in purchases, skips this branch and
    // is applied at once. A premium theme that is not owned, while billing is unavailable, shows
    // an error and leaves requestingPurchase false.
    if (theme.isPremium() && !purchases.contains(theme.getPremiumProduct())) {
      if (!iapAvailable) {
        view.showError(R.string.themes_iap_not_available);

        return;
      }

      requestingPurchase = true;

      subscriptions.add(
          view.startProductPurchase(theme.getPremiumProduct()).subscribe(response -> {
              // The flag resets 500 ms after the response, whether or not the purchase succeeded;
              // TimerTask serves here only as the Runnable that postDelayed runs.
              new Handler().postDelayed(new TimerTask() {
                @Override public void run() {
                  requestingPurchase = false;
                }
              }, PURCHASE_DEBOUNCE_TIME);

              if (!response.isSuccessful()) {
                Timber.w(response.getError(), "Error purchasing themes");
                view.showError(R.string.themes_purchase_error);
              }
          })
      );
      return;
    }

    // Reached only for free themes or themes whose product is already in purchases.
    themeRepository.setCurrent(theme);
    mainPresenter.themePicked();
  }

  private void checkForPurchases() {
    subscriptions.add(billing.updatePurchasesFromPlayStore().subscribe(response -> {
      if (!response.isSuccessful()) {
        Timber.w(response.getError(), "Error updating purchases");
      }
    }));
  }

  interface View {
    void showThemes(List<Theme> themes);

    void markThemesAsPurchased(String sku);

    void showError(int messageRes);

    Observable<BillingResponse> startProductPurchase(String sku);
  }
}
