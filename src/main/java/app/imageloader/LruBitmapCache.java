/*
 * Keeps decoded bitmaps in an Android LruCache whose size is counted in bytes, not entries. Each
 * entry stores the bitmap together with its byte count, and sizeOf returns that count, so eviction
 * happens when the total bytes exceed the maximum.
 */
package app.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.squareup.picasso.Utils;

import java.util.Set;

/** A memory cache which uses a least-recently used eviction policy. */
public final class LruBitmapCache implements BitmapCache {
  public final LruCache<String, CacheEntry> cache;

  public LruBitmapCache(Context context) {
    // The byte budget is derived from the context by Picasso's Utils.
    this(Utils.calculateMemoryCacheSize(context));
  }

  public LruBitmapCache(int maxByteCount) {
    cache = new LruCache<String, CacheEntry>(maxByteCount) {
      @Override public int sizeOf(String key, CacheEntry value) {
        return value.byteCount;
      }
    };
  }

  @Override public int getMaxSize() {
    return cache.maxSize();
  }

  @Override public void removePrefix(String keyPrefix) {
    // Iterates a snapshot copy, so removing entries during the loop does not change the map being
    // walked. A key matches only when the prefix is followed directly by a newline. Example:
    // prefix "a" removes "a\nx" but keeps "ab" and "a".
    Set<String> keys = cache.snapshot().keySet();
    for (String key : keys) {
      if (key.startsWith(keyPrefix) && key.length() > keyPrefix.length()) {
        if (key.charAt(keyPrefix.length()) == '\n') {
          cache.remove(key);
        }
      }
    }
  }

  @Override public Bitmap get(String key) {
    CacheEntry entry = cache.get(key);
    return entry != null ? entry.bitmap : null;
  }

  @Override public void set(String key, Bitmap bitmap) {
    if (key == null || bitmap == null) {
      throw new NullPointerException("key == null || bitmap == null");
    }

    int byteCount = Utils.getBitmapBytes(bitmap);
    // A bitmap larger than the whole cache is not stored, and any older entry under the same key
    // is dropped.
    if (byteCount > getMaxSize()) {
      cache.remove(key);
      return;
    }

    cache.put(key, new CacheEntry(bitmap, byteCount));
  }

  @Override public int size() {
    return cache.size();
  }

  public static final class CacheEntry {
    /** The {@link Bitmap} of the cached image. */
    public final Bitmap bitmap;

    /**
     * The number of bytes as dictated by {@link Utils#getBitmapBytes}.
     */
    public final int byteCount;

    public CacheEntry(Bitmap bitmap, int byteCount) {
      this.bitmap = bitmap;
      this.byteCount = byteCount;
    }
  }
}
