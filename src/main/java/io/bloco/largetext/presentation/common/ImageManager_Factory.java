/*
 * Dagger factory for ImageManager, which needs a Context and a NotificationDisplayer: get draws
 * one of each from its providers and hands them to the constructor, so each call builds a new
 * ImageManager from whatever the providers return. create stores both providers, and newInstance
 * builds from given values.
 */
package io.bloco.largetext.presentation.common;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageManager_Factory implements Factory<ImageManager> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationDisplayer> notificationDisplayerProvider;

  public ImageManager_Factory(Provider<Context> contextProvider,
      Provider<NotificationDisplayer> notificationDisplayerProvider) {  
    this.contextProvider = contextProvider;
    this.notificationDisplayerProvider = notificationDisplayerProvider;
  }

  @Override public ImageManager get() {  
    return newInstance(contextProvider.get(), notificationDisplayerProvider.get());
  }

  public static ImageManager_Factory create(Provider<Context> contextProvider,
      Provider<NotificationDisplayer> notificationDisplayerProvider) {  
    return new ImageManager_Factory(contextProvider, notificationDisplayerProvider);
  }

  public static ImageManager newInstance(Context context,
      NotificationDisplayer notificationDisplayer) {  
    return new ImageManager(context, notificationDisplayer);
  }
}
