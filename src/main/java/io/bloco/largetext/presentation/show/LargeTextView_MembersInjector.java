package io.bloco.largetext.presentation.show;

import dagger.MembersInjector;

import io.bloco.largetext.presentation.common.TypefaceLoader;
import io.bloco.largetext.presentation.main.LargeTextSizeLayoutHelper;

import javax.inject.Provider;

public final class LargeTextView_MembersInjector
    implements MembersInjector<LargeTextView> {
  private final Provider<LargeTextSizeLayoutHelper> largeTextSizeLayoutHelperProvider;

  private final Provider<TypefaceLoader> typefaceLoaderProvider;

  public LargeTextView_MembersInjector(
      Provider<LargeTextSizeLayoutHelper> largeTextSizeLayoutHelperProvider,
      Provider<TypefaceLoader> typefaceLoaderProvider) {
    this.largeTextSizeLayoutHelperProvider = largeTextSizeLayoutHelperProvider;
    this.typefaceLoaderProvider = typefaceLoaderProvider;
  }

  public static MembersInjector<LargeTextView> create(
      Provider<LargeTextSizeLayoutHelper> largeTextSizeLayoutHelperProvider,
      Provider<TypefaceLoader> typefaceLoaderProvider) {
    return new LargeTextView_MembersInjector(
        largeTextSizeLayoutHelperProvider, typefaceLoaderProvider);
  }

  @Override
  public void injectMembers(LargeTextView instance) {
    // Each call asks both providers again, so what the view receives depends on how the providers
    // are scoped.
    injectLargeTextSizeLayoutHelper(
        instance, largeTextSizeLayoutHelperProvider.get());
    injectTypefaceLoader(instance, typefaceLoaderProvider.get());
  }

  public static void injectLargeTextSizeLayoutHelper(
      LargeTextView instance, LargeTextSizeLayoutHelper largeTextSizeLayoutHelper) {
    instance.largeTextSizeLayoutHelper = largeTextSizeLayoutHelper;
  }

  public static void injectTypefaceLoader(
      LargeTextView instance, TypefaceLoader typefaceLoader) {
    instance.typefaceLoader = typefaceLoader;
  }
}
