/*
 * Fills the five injectable fields of a MainActivity: presenter, keyboard controller, typeface
 * loader, error displayer and image manager. The providers are stored once, through either the
 * constructor or create. injectMembers reads each provider and passes the value to a static setter
 * that assigns the field directly. Each setter can also be called alone to set a single field
 * without touching the others.
 */
package io.bloco.largetext.presentation.main;

import dagger.MembersInjector;

import io.bloco.largetext.presentation.common.ErrorDisplayer;
import io.bloco.largetext.presentation.common.ImageManager;
import io.bloco.largetext.presentation.common.KeyboardController;
import io.bloco.largetext.presentation.common.TypefaceLoader;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainPresenter> presenterProvider;

  private final Provider<KeyboardController> keyboardControllerProvider;

  private final Provider<TypefaceLoader> typefaceLoaderProvider;

  private final Provider<ErrorDisplayer> errorDisplayerProvider;

  private final Provider<ImageManager> imageManagerProvider;

  /**
   * The providers are only stored here; no provider is read until injectMembers runs.
   */
  public MainActivity_MembersInjector(
      Provider<MainPresenter> presenterProvider,
      Provider<KeyboardController> keyboardControllerProvider,
      Provider<TypefaceLoader> typefaceLoaderProvider,
      Provider<ErrorDisplayer> errorDisplayerProvider,
      Provider<ImageManager> imageManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.keyboardControllerProvider = keyboardControllerProvider;
    this.typefaceLoaderProvider = typefaceLoaderProvider;
    this.errorDisplayerProvider = errorDisplayerProvider;
    this.imageManagerProvider = imageManagerProvider;
  }

  /**
   * Gives the same result as the constructor, returned through the MembersInjector type.
   */
  public static MembersInjector<MainActivity> create(
      Provider<MainPresenter> presenterProvider,
      Provider<KeyboardController> keyboardControllerProvider,
      Provider<TypefaceLoader> typefaceLoaderProvider,
      Provider<ErrorDisplayer> errorDisplayerProvider,
      Provider<ImageManager> imageManagerProvider) {
    return new MainActivity_MembersInjector(presenterProvider, keyboardControllerProvider,
        typefaceLoaderProvider, errorDisplayerProvider, imageManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Fields are set in declaration order, presenter first. Each provider's get() runs once per
    // injection, so a new activity receives values fetched anew from every provider.
    injectPresenter(instance, presenterProvider.get());
    injectKeyboardController(instance, keyboardControllerProvider.get());
    injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    injectErrorDisplayer(instance, errorDisplayerProvider.get());
    injectImageManager(instance, imageManagerProvider.get());
  }

  /**
   * Assigns whatever it is given, with no null check.
   */
  public static void injectPresenter(MainActivity instance, MainPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectKeyboardController(MainActivity instance,
      KeyboardController keyboardController) {
    instance.keyboardController = keyboardController;
  }

  /**
   * The activity and each LargeEditText get their TypefaceLoader from separate providers.
   */
  public static void injectTypefaceLoader(MainActivity instance, TypefaceLoader typefaceLoader) {
    instance.typefaceLoader = typefaceLoader;
  }

  public static void injectErrorDisplayer(MainActivity instance, ErrorDisplayer errorDisplayer) {
    instance.errorDisplayer = errorDisplayer;
  }

  public static void injectImageManager(MainActivity instance, ImageManager imageManager) {
    instance.imageManager = imageManager;
  }
}
