/*
 * Supplies application-wide objects, all taken from the application given to the constructor: the
 * application itself as the Context, its mode, and objects derived from that context. Every
 * provider except the ContentResolver is scoped per application, so one instance is shared, and
 * the mode chooses which preferences file is opened.
 */
package io.bloco.largetext.common.di;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import io.bloco.largetext.AndroidApplication;

@Module
public class ApplicationModule {
  private static final String PREFERENCES_NAME = "largetext";
  private static final String TEST_PREFERENCES_NAME = "largetext_test";

  private final AndroidApplication application;

  public ApplicationModule(AndroidApplication application) {
    this.application = application;
  }

  @Provides @PerApplication Context applicationContext() {
    return application;
  }

  @Provides @PerApplication AndroidApplication.Mode applicationMode() {
    return application.getMode();
  }

  /**
   * Tests keep their preferences in a file of their own.
   */
  @Provides @PerApplication SharedPreferences sharedPreferences(Context context,
      AndroidApplication.Mode appMode) {
    // Only Mode.TEST selects the test file; NORMAL gets the regular one, and MODE_PRIVATE keeps
    // either file to this app.
    String name = appMode == AndroidApplication.Mode.TEST ? TEST_PREFERENCES_NAME : PREFERENCES_NAME;
    return context.getSharedPreferences(name, Context.MODE_PRIVATE);
  }

  @Provides @PerApplication Gson gson() {
    return new Gson();
  }

  @Provides @PerApplication AssetManager assetManager(Context context) {
    return context.getAssets();
  }

  @Provides @PerApplication Resources resources(Context context) {
    return context.getResources();
  }

  /**
   * Unscoped, unlike the other providers, so each injection asks the context again.
   */
  @Provides ContentResolver contentResolver(Context context) {
    return context.getContentResolver();
  }
}
