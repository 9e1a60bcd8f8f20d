/*
 * Sets a ShowActivity's presenter and fullscreen controller. injectMembers pulls one value from
 * each provider, presenter first, and passes each to a static setter that assigns the field
 * directly; the setters can also be used alone. With ShowPresenter_Factory behind
 * presenterProvider, each injection gets a new presenter.
 */
package io.bloco.largetext.presentation.show;

import dagger.MembersInjector;

import io.bloco.largetext.presentation.common.FullscreenController;

import javax.inject.Provider;

public final class ShowActivity_MembersInjector
    implements MembersInjector<ShowActivity> {
  private final Provider<ShowPresenter> presenterProvider;

  private final Provider<FullscreenController> fullscreenControllerProvider;

  public ShowActivity_MembersInjector(
      Provider<ShowPresenter> presenterProvider,
      Provider<FullscreenController> fullscreenControllerProvider) {
    this.presenterProvider = presenterProvider;
    this.fullscreenControllerProvider = fullscreenControllerProvider;
  }

  /**
   * Static factory that does the same as the constructor but returns the interface type.
   */
  public static MembersInjector<ShowActivity> create(
      Provider<ShowPresenter> presenterProvider,
      Provider<FullscreenController> fullscreenControllerProvider) {
    return new ShowActivity_MembersInjector(presenterProvider, fullscreenControllerProvider);
  }

  @Override
  public void injectMembers(ShowActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectFullscreenController(instance, fullscreenControllerProvider.get());
  }

  public static void injectPresenter(ShowActivity instance, ShowPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectFullscreenController(
      ShowActivity instance, FullscreenController fullscreenController) {
    instance.fullscreenController = fullscreenController;
  }
}
