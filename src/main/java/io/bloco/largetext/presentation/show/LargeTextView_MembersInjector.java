/*
 * Fills the three injectable fields of a LargeTextView: the layout helper, the typeface loader and
 * the text size cache. The values come from providers held since construction. injectMembers pulls
 * one value from each provider and hands it to the matching static setter, which writes the view's
 * field directly, so those fields must be reachable from this package. The static setters can also
 * be called alone to set a single field when the value is already at hand.
 */
package io.bloco.largetext.presentation.show;

import dagger.MembersInjector;

import io.bloco.largetext.data.models.TextSizeCache;
import io.bloco.largetext.presentation.common.TypefaceLoader;
import io.bloco.largetext.presentation.main.LargeTextSizeLayoutHelper;

import javax.inject.Provider;

public final class LargeTextView_MembersInjector
    implements MembersInjector<LargeTextView> {
  private final Provider<LargeTextSizeLayoutHelper> largeTextSizeLayoutHelperProvider;

  private final Provider<TypefaceLoader> typefaceLoaderProvider;

  private final Provider<TextSizeCache> cacheProvider;

  public LargeTextView_MembersInjector(
      Provider<LargeTextSizeLayoutHelper> largeTextSizeLayoutHelperProvider,
      Provider<TypefaceLoader> typefaceLoaderProvider,
      Provider<TextSizeCache> cacheProvider) {
    this.largeTextSizeLayoutHelperProvider = largeTextSizeLayoutHelperProvider;
    this.typefaceLoaderProvider = typefaceLoaderProvider;
    this.cacheProvider = cacheProvider;
  }

  /**
   * Static factory that does the same as the constructor but returns the interface type, so
   * callers depend only on MembersInjector.
   */
  public static MembersInjector<LargeTextView> create(
      Provider<LargeTextSizeLayoutHelper> largeTextSizeLayoutHelperProvider,
      Provider<TypefaceLoader> typefaceLoaderProvider,
      Provider<TextSizeCache> cacheProvider) {
    return new LargeTextView_MembersInjector(
        largeTextSizeLayoutHelperProvider, typefaceLoaderProvider, cacheProvider);
  }

  @Override
  public void injectMembers(LargeTextView instance) {
    // Each call asks the providers again, so what the view receives depends on how the providers
    // are scoped.
    injectLargeTextSizeLayoutHelper(
        instance, largeTextSizeLayoutHelperProvider.get());
    injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    injectCache(instance, cacheProvider.get());
  }

  /**
   * Assigns without any null check, so passing null leaves the field null.
   */
  public static void injectLargeTextSizeLayoutHelper(
      LargeTextView instance, LargeTextSizeLayoutHelper largeTextSizeLayoutHelper) {
    instance.largeTextSizeLayoutHelper = largeTextSizeLayoutHelper;
  }

  public static void injectTypefaceLoader(
      LargeTextView instance, TypefaceLoader typefaceLoader) {
    instance.typefaceLoader = typefaceLoader;
  }

  public static void injectCache(LargeTextView instance, TextSizeCache cache) {
    instance.cache = cache;
  }
}
