/*
 * Dagger factory for DoubleTapDetector: get pulls a View from the provider and passes it to the
 * constructor, so every call yields a new detector; create keeps the provider, and newInstance
 * builds from a given View.
 */
package io.bloco.largetext.presentation.common;

import android.view.View;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DoubleTapDetector_Factory implements Factory<DoubleTapDetector> {
  private final Provider<View> viewProvider;

  public DoubleTapDetector_Factory(Provider<View> viewProvider) {  
    this.viewProvider = viewProvider;
  }

  @Override public DoubleTapDetector get() {  
    return newInstance(viewProvider.get());
  }

  public static DoubleTapDetector_Factory create(Provider<View> viewProvider) {  
    return new DoubleTapDetector_Factory(viewProvider);
  }

  public static DoubleTapDetector newInstance(View view) {  
    return new DoubleTapDetector(view);
  }
}
