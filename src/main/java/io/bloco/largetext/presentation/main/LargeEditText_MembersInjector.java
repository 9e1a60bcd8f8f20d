/*
 * Fills the two injectable fields of a LargeEditText: the layout helper and the typeface loader.
 * The providers are stored at construction. On every call, injectMembers asks each provider for a
 * value and passes it to the matching static setter, which assigns the field directly, so the
 * fields must be visible inside this package.
 */
package io.bloco.largetext.presentation.main;

import dagger.MembersInjector;

import io.bloco.largetext.presentation.common.TypefaceLoader;

import javax.inject.Provider;

public final class LargeEditText_MembersInjector implements MembersInjector<LargeEditText> {
  private final Provider<LargeTextSizeLayoutHelper> largeTextSizeLayoutHelperProvider;

  private final Provider<TypefaceLoader> typefaceLoaderProvider;

  public LargeEditText_MembersInjector(
      Provider<LargeTextSizeLayoutHelper> largeTextSizeLayoutHelperProvider,
      Provider<TypefaceLoader> typefaceLoaderProvider) {
    this.largeTextSizeLayoutHelperProvider = largeTextSizeLayoutHelperProvider;
    this.typefaceLoaderProvider = typefaceLoaderProvider;
  }

  /**
   * Gives the same result as the constructor, returned through the MembersInjector type.
   */
  public static MembersInjector<LargeEditText> create(
      Provider<LargeTextSizeLayoutHelper> largeTextSizeLayoutHelperProvider,
      Provider<TypefaceLoader> typefaceLoaderProvider) {
    return new LargeEditText_MembersInjector(
        largeTextSizeLayoutHelperProvider, typefaceLoaderProvider);
  }

  @Override
  public void injectMembers(LargeEditText instance) {
    // Providers are read on every injection, not cached here, so injecting two views calls each
    // provider twice.
    injectLargeTextSizeLayoutHelper(instance, largeTextSizeLayoutHelperProvider.get());
    injectTypefaceLoader(instance, typefaceLoaderProvider.get());
  }

  public static void injectLargeTextSizeLayoutHelper(
      LargeEditText instance, LargeTextSizeLayoutHelper largeTextSizeLayoutHelper) {
    instance.largeTextSizeLayoutHelper = largeTextSizeLayoutHelper;
  }

  public static void injectTypefaceLoader(LargeEditText instance, TypefaceLoader typefaceLoader) {
    instance.typefaceLoader = typefaceLoader;
  }
}
