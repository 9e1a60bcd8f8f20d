/*
 * Dagger factory for TypefaceLoader: get fetches an AssetManager from the provider and passes it
 * to the constructor, creating a new loader on every call; create keeps the provider, and
 * newInstance builds from an AssetManager supplied directly.
 */
package io.bloco.largetext.presentation.common;

import android.content.res.AssetManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TypefaceLoader_Factory implements Factory<TypefaceLoader> {
  private final Provider<AssetManager> assetManagerProvider;

  public TypefaceLoader_Factory(Provider<AssetManager> assetManagerProvider) {  
    this.assetManagerProvider = assetManagerProvider;
  }

  @Override public TypefaceLoader get() {  
    return newInstance(assetManagerProvider.get());
  }

  public static TypefaceLoader_Factory create(Provider<AssetManager> assetManagerProvider) {  
    return new TypefaceLoader_Factory(assetManagerProvider);
  }

  public static TypefaceLoader newInstance(AssetManager assetManager) {  
    return new TypefaceLoader(assetManager);
  }
}
