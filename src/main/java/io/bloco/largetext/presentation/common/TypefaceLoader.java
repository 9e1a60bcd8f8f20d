/*
 * Loads typefaces from the app's assets under the "typefaces/" folder, either by a theme's
 * typeface path or by a path given directly; for example "x.ttf" resolves to "typefaces/x.ttf".
 * Each call creates a new Typeface, without caching.
 */
package io.bloco.largetext.presentation.common;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import io.bloco.largetext.common.di.PerActivity;
import io.bloco.largetext.data.models.Theme;

import javax.inject.Inject;

@PerActivity public class TypefaceLoader {
  private final AssetManager assetManager;

  @Inject public TypefaceLoader(AssetManager assetManager) {
    this.assetManager = assetManager;
  }

  public Typeface getTypeface(Theme theme) {
    return getTypeface(theme.getTypeface());
  }

  public Typeface getTypeface(String path) {
    return Typeface.createFromAsset(assetManager, "typefaces/" + path);
  }
}
