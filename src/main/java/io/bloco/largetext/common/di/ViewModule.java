/*
 * Supplies the view passed to the constructor to anything injected in the per-view scope.
 */
package io.bloco.largetext.common.di;

import android.view.View;

import dagger.Module;
import dagger.Provides;

@Module
public class ViewModule {
  private final View view;

  public ViewModule(View view) {
    this.view = view;
  }

  @Provides @PerView View view() {
    return view;
  }
}
