/*
 * Builds TextSizeCache objects for Dagger. get and newInstance each call the constructor, while
 * create returns one shared factory held in a lazily loaded holder class.
 */
package io.bloco.largetext.data.models;

import dagger.internal.Factory;

public final class TextSizeCache_Factory implements Factory<TextSizeCache> {
  @Override
  public TextSizeCache get() {
    return newInstance();
  }

  public static TextSizeCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TextSizeCache newInstance() {
    return new TextSizeCache();
  }

  private static final class InstanceHolder {
    private static final TextSizeCache_Factory INSTANCE = new TextSizeCache_Factory();
  }
}
