/*
 * Inflates its layout, injects itself and sets up a grid whose span sizes come from the injected
 * adapter, with theme clicks going to the presenter. While the view is attached, the presenter
 * drives it through showThemes, markThemesAsPurchased and showError. Purchases start through
 * startProductPurchase, which hands this view's activity to Billing.
 */
package io.bloco.largetext.presentation.themes;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import io.bloco.largetext.R;
import io.bloco.largetext.common.di.ViewModule;
import io.bloco.largetext.data.billing.Billing;
import io.bloco.largetext.data.billing.BillingResponse;
import io.bloco.largetext.data.models.Theme;
import io.bloco.largetext.presentation.BaseActivity;
import io.bloco.largetext.presentation.common.ErrorDisplayer;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * The themes page: every theme in its own look, under the Action and Emotion headers.
 */
public class ThemesView extends FrameLayout implements ThemesPresenter.View {
  @Inject ThemesPresenter presenter;
  @Inject ErrorDisplayer errorDisplayer;
  @Inject ThemesAdapter adapter;
  @Inject Billing billing;

  RecyclerView list;
  int columns;

  public ThemesView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflate(context, R.layout.view_themes, this);
    ((BaseActivity) context).getActivityComponent().plus(new ViewModule(this)).inject(this);
    ButterKnife.bind(this);

    GridLayoutManager layoutManager = new GridLayoutManager(context, columns);
    // Span sizes come from the adapter, so one item may cover several of the columns.
    layoutManager.setSpanSizeLookup(adapter.getSpanSizeLookup());
    list.setLayoutManager(layoutManager);
    adapter.setItemClickListener(theme -> presenter.themeClicked(theme));
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.start(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.stop();
    super.onDetachedFromWindow();
  }

  @Override public void showThemes(List<Theme> themes) {
    adapter.setItems(themes);
    // The adapter is attached only once themes arrive, so the list stays empty before that.
    // Setting it again on a later call makes the list drop its cells and bind them anew.
    list.setAdapter(adapter);
  }

  @Override public void markThemesAsPurchased(String sku) {
    adapter.markAsPurchased(sku);
  }

  @Override public void showError(int messageRes) {
    errorDisplayer.show(messageRes);
  }

  @Override public Observable<BillingResponse> startProductPurchase(String sku) {
    // The context is cast to Activity, so this view must sit directly in one.
    return billing.startProductPurchase((Activity) getContext(), sku);
  }
}
