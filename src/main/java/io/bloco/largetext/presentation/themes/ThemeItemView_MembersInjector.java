/*
 * Sets the injected TypefaceLoader field of a ThemeItemView. injectMembers takes one value from
 * the stored provider per call and passes it to the static setter, which assigns the field
 * directly. The setter can also be used alone when a loader is already at hand.
 */
package io.bloco.largetext.presentation.themes;

import dagger.MembersInjector;

import io.bloco.largetext.presentation.common.TypefaceLoader;

import javax.inject.Provider;

public final class ThemeItemView_MembersInjector
    implements MembersInjector<ThemeItemView> {
  private final Provider<TypefaceLoader> typefaceLoaderProvider;

  public ThemeItemView_MembersInjector(
      Provider<TypefaceLoader> typefaceLoaderProvider) {
    this.typefaceLoaderProvider = typefaceLoaderProvider;
  }

  /**
   * Static factory that does the same as the constructor but returns the interface type.
   */
  public static MembersInjector<ThemeItemView> create(
      Provider<TypefaceLoader> typefaceLoaderProvider) {
    return new ThemeItemView_MembersInjector(typefaceLoaderProvider);
  }

  @Override
  public void injectMembers(ThemeItemView instance) {
    injectTypefaceLoader(instance, typefaceLoaderProvider.get());
  }

  public static void injectTypefaceLoader(
      ThemeItemView instance, TypefaceLoader typefaceLoader) {
    instance.typefaceLoader = typefaceLoader;
  }
}
