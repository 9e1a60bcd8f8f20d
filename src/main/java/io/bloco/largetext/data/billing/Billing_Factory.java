/*
 * Dagger factory that builds Billing from providers of its two constructor arguments, either
 * through a factory instance or through the static newInstance.
 */
package io.bloco.largetext.data.billing;

import android.content.Context;

import dagger.internal.Factory;

import io.bloco.largetext.common.Schedulers;

import javax.inject.Provider;

public final class Billing_Factory implements Factory<Billing> {
  private final Provider<Context> contextProvider;

  private final Provider<Schedulers> schedulersProvider;

  public Billing_Factory(Provider<Context> contextProvider, Provider<Schedulers> schedulersProvider) {
    this.contextProvider = contextProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public Billing get() {
    // Each call asks both providers again and constructs a new Billing; this factory keeps no
    // instance of its own.
    return newInstance(contextProvider.get(), schedulersProvider.get());
  }

  public static Billing_Factory create(Provider<Context> contextProvider,
      Provider<Schedulers> schedulersProvider) {
    return new Billing_Factory(contextProvider, schedulersProvider);
  }

  /**
   * Lets callers build Billing directly from values, without providers.
   */
  public static Billing newInstance(Context context, Schedulers schedulers) {
    return new Billing(context, schedulers);
  }
}
