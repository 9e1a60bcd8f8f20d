/*
 * Gives a transformer for compose(): the upstream subscribes on Rx's IO scheduler, and its items
 * are delivered on the Android main thread.
 */
package io.bloco.largetext.common;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Moves work off the main thread and brings its results back to it.
 */
public class Schedulers {

  @Inject public Schedulers() {
  }

  public <T> Observable.Transformer<T, T> apply() {
    return observable -> observable.subscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }
}
