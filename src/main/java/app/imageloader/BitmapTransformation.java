package app.imageloader;

import android.graphics.Bitmap;

/**
 * Transforms a {@link Bitmap}.
 */
public interface BitmapTransformation {
    /** Transform the supplied bitmap. */
    Bitmap transform(Bitmap bitmap);

    /** Return a key that identifies this transformation. */
    String key();
}
