/*
 * Dagger factory for NotificationDisplayer: get pulls a Context from the provider and calls the
 * constructor, giving a new instance per call; it passes only that argument, so the displayer's
 * injected intentHelper field is not set here.
 */
package io.bloco.largetext.presentation.common;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationDisplayer_Factory implements Factory<NotificationDisplayer> {
  private final Provider<Context> contextProvider;

  public NotificationDisplayer_Factory(Provider<Context> contextProvider) {  
    this.contextProvider = contextProvider;
  }

  @Override public NotificationDisplayer get() {  
    return newInstance(contextProvider.get());
  }

  public static NotificationDisplayer_Factory create(Provider<Context> contextProvider) {  
    return new NotificationDisplayer_Factory(contextProvider);
  }

  public static NotificationDisplayer newInstance(Context context) {  
    return new NotificationDisplayer(context);
  }
}
