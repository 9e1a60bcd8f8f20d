/*
 * Remembers font sizes that have already been worked out, keyed on the available width and height,
 * the typeface name and the text, so a caller can check for a stored size before computing one
 * again. Each public method builds a new CacheKey from its four arguments and uses it with one
 * HashMap. No method here removes entries, so the map grows with each new combination.
 */
package io.bloco.largetext.data.models;

import androidx.annotation.Nullable;

import io.bloco.largetext.common.di.PerApplication;

import java.util.HashMap;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Temporary cache to remember the computed font size for a given combination of dimensions,
 * font and text.
 */
@PerApplication
public class TextSizeCache {
    private final HashMap<CacheKey, Integer> cache = new HashMap<>();

    @Inject
    TextSizeCache() { }

    public void cacheSize(int size, int availableWidth, int availableHeight, String typeface, String text) {
        // Storing the same four values again replaces the earlier size.
        cache.put(new CacheKey(availableWidth, availableHeight, typeface, text), size);
    }

    public boolean hasCacheSized(int availableWidth, int availableHeight, String typeface, String text) {
        return cache.containsKey(new CacheKey(availableWidth, availableHeight, typeface, text));
    }

    /**
     * Returns null when no size was stored for these values, so handle null before unboxing to
     * int, or call hasCacheSized first.
     */
    public Integer getCachedSized(int availableWidth, int availableHeight, String typeface, String text) {
        return cache.get(new CacheKey(availableWidth, availableHeight, typeface, text));
    }

    /**
     * A key built from scratch can find an entry stored under a different key object only because
     * equals and hashCode compare all four fields. typeface and text are compared with equals, so
     * they are expected to be non-null.
     */
    private class CacheKey {
        private final int width;
        private final int height;
        private final String typeface;
        private final String text;

        public CacheKey(int width, int height, String typeface, String text) {
            this.width = width;
            this.height = height;
            this.typeface = typeface;
            this.text = text;
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            CacheKey cacheKey = (CacheKey) o;
            return width == cacheKey.width &&
                    height == cacheKey.height &&
                    typeface.equals(cacheKey.typeface) &&
                    text.equals(cacheKey.text);
        }

        @Override
        public int hashCode() {
            // Hashes exactly the fields that equals compares, so equal keys always land in the
            // same bucket.
            return Objects.hash(width, height, typeface, text);
        }
    }
}
