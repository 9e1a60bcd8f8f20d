/*
 * When the process starts, onCreate stores this object in a static field, picks a mode by trying
 * to load a test class, and then builds the application component around an ApplicationModule that
 * wraps this object. The mode is set before the component is built, so the module's getMode call
 * always finds it assigned. Both getters, and getInstance, return null until onCreate has run.
 */
package io.bloco.largetext;

import android.app.Application;

import io.bloco.largetext.common.di.ApplicationComponent;
import io.bloco.largetext.common.di.ApplicationModule;
import io.bloco.largetext.common.di.DaggerApplicationComponent;

/**
 * Publishes itself through getInstance() and builds the application graph once it is created.
 */
public class AndroidApplication extends Application {

  public enum Mode {
    NORMAL, TEST
  }

  private static AndroidApplication instance;

  private Mode mode;
  private ApplicationComponent applicationComponent;

  public static AndroidApplication getInstance() {
    return instance;
  }

  @Override public void onCreate() {
    super.onCreate();
    instance = this;

    // Test mode is chosen only when the ApplicationTest class can be loaded. Any exception from
    // the lookup falls back to normal.
    try {
      getClassLoader().loadClass("io.bloco.largetext.ApplicationTest");
      mode = Mode.TEST;
    } catch (Exception e) {
      mode = Mode.NORMAL;
    }

    applicationComponent = DaggerApplicationComponent.builder()
        .applicationModule(new ApplicationModule(this))
        .build();
  }

  public Mode getMode() {
    return mode;
  }

  public ApplicationComponent getApplicationComponent() {
    return applicationComponent;
  }
}
