/*
 * Creates TextShortcutController instances for Dagger from a Context provider. get asks the
 * provider for a context and passes it to the constructor through newInstance, and create wraps a
 * provider in a new factory.
 */
package io.bloco.largetext.presentation.history;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TextShortcutController_Factory implements Factory<TextShortcutController> {
  private final Provider<Context> contextProvider;

  public TextShortcutController_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TextShortcutController get() {
    return newInstance(contextProvider.get());
  }

  public static TextShortcutController_Factory create(Provider<Context> contextProvider) {
    return new TextShortcutController_Factory(contextProvider);
  }

  /** Proxies {@link TextShortcutController#TextShortcutController(Context)}. */
  public static TextShortcutController newInstance(Context context) {
    return new TextShortcutController(context);
  }
}
