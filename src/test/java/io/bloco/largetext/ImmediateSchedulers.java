/*
 * A JUnit rule that, before each test, swaps RxJava's io scheduler and RxAndroid's main-thread
 * scheduler for the immediate scheduler, and restores both defaults afterwards. Work scheduled on
 * either one therefore runs synchronously on the subscribing thread.
 */
package io.bloco.largetext;

import org.junit.rules.ExternalResource;

import rx.Scheduler;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * Runs the io and main-thread work of a test on the test's own thread, in order.
 */
public class ImmediateSchedulers extends ExternalResource {
  @Override protected void before() {
    RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
    // RxAndroidPlugins accepts only one hook and throws if one is already registered, so it is
    // reset first.
    RxAndroidPlugins.getInstance().reset();
    RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
      @Override public Scheduler getMainThreadScheduler() {
        return Schedulers.immediate();
      }
    });
  }

  @Override protected void after() {
    // Restoring here keeps the immediate schedulers from leaking into later tests.
    RxJavaHooks.reset();
    RxAndroidPlugins.getInstance().reset();
  }
}
