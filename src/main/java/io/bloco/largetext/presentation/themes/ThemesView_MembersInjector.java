/*
 * Fills four fields of a ThemesView: presenter, error displayer, adapter and billing.
 * injectMembers pulls one value from each provider in that order and hands each to a static setter
 * that writes the field directly. The setters can also be called alone when a value is already at
 * hand.
 */
package io.bloco.largetext.presentation.themes;

import dagger.MembersInjector;

import io.bloco.largetext.data.billing.Billing;
import io.bloco.largetext.presentation.common.ErrorDisplayer;

import javax.inject.Provider;

public final class ThemesView_MembersInjector implements MembersInjector<ThemesView> {
  private final Provider<ThemesPresenter> presenterProvider;

  private final Provider<ErrorDisplayer> errorDisplayerProvider;

  private final Provider<ThemesAdapter> adapterProvider;

  private final Provider<Billing> billingProvider;

  public ThemesView_MembersInjector(
      Provider<ThemesPresenter> presenterProvider,
      Provider<ErrorDisplayer> errorDisplayerProvider,
      Provider<ThemesAdapter> adapterProvider,
      Provider<Billing> billingProvider) {
    this.presenterProvider = presenterProvider;
    this.errorDisplayerProvider = errorDisplayerProvider;
    this.adapterProvider = adapterProvider;
    this.billingProvider = billingProvider;
  }

  public static MembersInjector<ThemesView> create(
      Provider<ThemesPresenter> presenterProvider,
      Provider<ErrorDisplayer> errorDisplayerProvider,
      Provider<ThemesAdapter> adapterProvider,
      Provider<Billing> billingProvider) {
    return new ThemesView_MembersInjector(
        presenterProvider, errorDisplayerProvider, adapterProvider, billingProvider);
  }

  @Override
  public void injectMembers(ThemesView instance) {
    injectPresenter(instance, presenterProvider.get());
    injectErrorDisplayer(instance, errorDisplayerProvider.get());
    // When this provider is backed by ThemesAdapter_Factory, each injection gets its own new
    // adapter.
    injectAdapter(instance, adapterProvider.get());
    injectBilling(instance, billingProvider.get());
  }

  /**
   * Takes an Object and casts it, so a value that is not a ThemesPresenter throws
   * ClassCastException here at run time instead of failing to compile.
   */
  public static void injectPresenter(ThemesView instance, Object presenter) {
    instance.presenter = (ThemesPresenter) presenter;
  }

  public static void injectErrorDisplayer(
      ThemesView instance, ErrorDisplayer errorDisplayer) {
    instance.errorDisplayer = errorDisplayer;
  }

  public static void injectAdapter(ThemesView instance, ThemesAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectBilling(ThemesView instance, Billing billing) {
    instance.billing = billing;
  }
}
