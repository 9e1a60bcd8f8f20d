/*
 * Dagger factory for FullscreenController: get fetches an Activity from the provider and calls the
 * constructor, yielding a new controller on each call, while newInstance takes the Activity
 * directly without a provider.
 */
package io.bloco.largetext.presentation.common;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FullscreenController_Factory implements Factory<FullscreenController> {
  private final Provider<Activity> activityProvider;

  public FullscreenController_Factory(Provider<Activity> activityProvider) {  
    this.activityProvider = activityProvider;
  }

  @Override public FullscreenController get() {  
    return newInstance(activityProvider.get());
  }

  public static FullscreenController_Factory create(Provider<Activity> activityProvider) {  
    return new FullscreenController_Factory(activityProvider);
  }

  public static FullscreenController newInstance(Activity activity) {  
    return new FullscreenController(activity);
  }
}
