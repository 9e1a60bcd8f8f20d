/*
 * Dagger factory for Schedulers. create returns one shared factory, made lazily by the holder
 * class, while get builds a new Schedulers on every call.
 */
package io.bloco.largetext.common;

import dagger.internal.Factory;

public final class Schedulers_Factory implements Factory<Schedulers> {
  @Override
  public Schedulers get() {
    return newInstance();
  }

  public static Schedulers_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Schedulers newInstance() {
    return new Schedulers();
  }

  private static final class InstanceHolder {
    private static final Schedulers_Factory INSTANCE = new Schedulers_Factory();
  }
}
