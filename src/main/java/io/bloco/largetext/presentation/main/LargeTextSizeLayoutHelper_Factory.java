/*
 * Builds LargeTextSizeLayoutHelper instances for dependency injection. The factory holds providers
 * for a TypefaceLoader and Resources. get() pulls one value from each and hands them to
 * newInstance, which calls the constructor, so every get() yields a new helper.
 */
package io.bloco.largetext.presentation.main;

import android.content.res.Resources;

import dagger.internal.Factory;

import io.bloco.largetext.presentation.common.TypefaceLoader;

import javax.inject.Provider;

public final class LargeTextSizeLayoutHelper_Factory implements Factory<LargeTextSizeLayoutHelper> {
  private final Provider<TypefaceLoader> typefaceLoaderProvider;

  private final Provider<Resources> resourcesProvider;

  public LargeTextSizeLayoutHelper_Factory(
      Provider<TypefaceLoader> typefaceLoaderProvider,
      Provider<Resources> resourcesProvider) {
    this.typefaceLoaderProvider = typefaceLoaderProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public LargeTextSizeLayoutHelper get() {
    // Each call builds a separate helper with its own TextPaint.
    return newInstance(typefaceLoaderProvider.get(), resourcesProvider.get());
  }

  public static LargeTextSizeLayoutHelper_Factory create(
      Provider<TypefaceLoader> typefaceLoaderProvider,
      Provider<Resources> resourcesProvider) {
    return new LargeTextSizeLayoutHelper_Factory(typefaceLoaderProvider, resourcesProvider);
  }

  /**
   * Can also be called directly when both dependencies are already at hand.
   */
  public static LargeTextSizeLayoutHelper newInstance(TypefaceLoader typefaceLoader,
      Resources resources) {
    return new LargeTextSizeLayoutHelper(typefaceLoader, resources);
  }
}
