/*
 * Makes KeyboardController objects. create wraps an Activity provider, and each get() asks that
 * provider for an Activity and passes it to newInstance, which calls the constructor directly.
 * Nothing is cached, so every get() returns a new controller.
 */
package io.bloco.largetext.presentation.common;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds KeyboardController instances from an Activity provider.
 */
public final class KeyboardController_Factory implements Factory<KeyboardController> {
  private final Provider<Activity> activityProvider;

  public KeyboardController_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override public KeyboardController get() {
    return newInstance(activityProvider.get());
  }

  public static KeyboardController_Factory create(Provider<Activity> activityProvider) {
    return new KeyboardController_Factory(activityProvider);
  }

  public static KeyboardController newInstance(Activity activity) {
    return new KeyboardController(activity);
  }
}
