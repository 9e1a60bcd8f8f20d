/*
 * Supplies the View held by ViewModule. Both get and the static view method call
 * ViewModule.view(), while create and the constructor only keep the module.
 */
package io.bloco.largetext.common.di;

import android.view.View;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ViewFactory implements Factory<View> {
  /**
   * The module whose view() is called again on every get.
   */
  private final ViewModule module;

  public ViewModule_ViewFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public View get() {
    return view(module);
  }

  public static ViewModule_ViewFactory create(ViewModule module) {
    return new ViewModule_ViewFactory(module);
  }

  /**
   * Calls {@link ViewModule#view()} and rejects a null result.
   */
  public static View view(ViewModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.view());
  }
}
