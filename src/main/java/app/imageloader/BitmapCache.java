package app.imageloader;

import android.graphics.Bitmap;

/** An in-memory cache for storing images. */
public interface BitmapCache {
  /** Discards all entries from the cache that match the specified key prefix. */
  void removePrefix(String keyPrefix);

  /** Retrieve the image for the specified {@code key} or {@code null}. */
  Bitmap get(String key);

  /** Store the given {@code bitmap} under the specified {@code key}. */
  void set(String key, Bitmap bitmap);

  /** Returns the maximum size that the cache can hold. */
  int getMaxSize();

  /**
   * Returns the current size of the cache.
   */
  int size();
}
