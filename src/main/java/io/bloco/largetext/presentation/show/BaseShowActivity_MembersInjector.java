/*
 * Fills the injected presenter and fullscreenController fields of BaseShowActivity. injectMembers
 * takes each value from its provider, and the static inject methods let a caller set each field
 * directly.
 */
package io.bloco.largetext.presentation.show;

import dagger.MembersInjector;

import io.bloco.largetext.presentation.common.FullscreenController;

import javax.inject.Provider;

public final class BaseShowActivity_MembersInjector implements MembersInjector<BaseShowActivity> {
    private final Provider<ShowPresenter> presenterProvider;

    private final Provider<FullscreenController> fullscreenControllerProvider;

    public BaseShowActivity_MembersInjector(Provider<ShowPresenter> presenterProvider,
            Provider<FullscreenController> fullscreenControllerProvider) {
        this.presenterProvider = presenterProvider;
        this.fullscreenControllerProvider = fullscreenControllerProvider;
    }

    public static MembersInjector<BaseShowActivity> create(Provider<ShowPresenter> presenterProvider,
            Provider<FullscreenController> fullscreenControllerProvider) {
        return new BaseShowActivity_MembersInjector(presenterProvider, fullscreenControllerProvider);
    }

    @Override
    public void injectMembers(BaseShowActivity instance) {
        // Each call asks its provider again, so whether instances are shared depends on how those
        // providers are scoped.
        injectPresenter(instance, presenterProvider.get());
        injectFullscreenController(instance, fullscreenControllerProvider.get());
    }

    /**
     * Writes straight into the package-private field, which is why this class must live in the
     * same package as BaseShowActivity.
     */
    public static void injectPresenter(BaseShowActivity instance, ShowPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectFullscreenController(BaseShowActivity instance,
            FullscreenController fullscreenController) {
        instance.fullscreenController = fullscreenController;
    }
}
