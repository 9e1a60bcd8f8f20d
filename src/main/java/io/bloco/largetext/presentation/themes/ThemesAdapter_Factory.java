/*
 * Supplies ThemesAdapter instances. The factory itself is one shared instance, created lazily
 * through InstanceHolder, while each get call still constructs a fresh adapter.
 */
package io.bloco.largetext.presentation.themes;

import dagger.internal.Factory;

public final class ThemesAdapter_Factory implements Factory<ThemesAdapter> {
  @Override
  public ThemesAdapter get() {
    return newInstance();
  }

  public static ThemesAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ThemesAdapter newInstance() {
    return new ThemesAdapter();
  }

  private static final class InstanceHolder {
    private static final ThemesAdapter_Factory INSTANCE = new ThemesAdapter_Factory();
  }
}
