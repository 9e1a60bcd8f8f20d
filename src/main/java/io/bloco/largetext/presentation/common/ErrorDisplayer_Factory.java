/*
 * Dagger factory for ErrorDisplayer: each get call asks the provider for an Activity and
 * constructs a new displayer around it; create wraps a provider, and newInstance builds one from
 * an Activity given directly.
 */
package io.bloco.largetext.presentation.common;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorDisplayer_Factory implements Factory<ErrorDisplayer> {
  private final Provider<Activity> activityProvider;

  public ErrorDisplayer_Factory(Provider<Activity> activityProvider) {  
    this.activityProvider = activityProvider;
  }

  @Override public ErrorDisplayer get() {  
    return newInstance(activityProvider.get());
  }

  public static ErrorDisplayer_Factory create(Provider<Activity> activityProvider) {  
    return new ErrorDisplayer_Factory(activityProvider);
  }

  public static ErrorDisplayer newInstance(Activity activity) {  
    return new ErrorDisplayer(activity);
  }
}
