/*
 * Loads a bitmap from a content URI with the platform decoder that suits the API level, and scales
 * a bitmap to a fixed-size thumbnail; both are stateless static helpers.
 */
package app.util2;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class BitmapUtils {

    public static final BitmapUtils INSTANCE = new BitmapUtils();
    private BitmapUtils() {
    }

    // Returns null when the image cannot be read.
    public static final Bitmap loadBitmap(Uri uri, ContentResolver contentResolver) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(contentResolver, "contentResolver");
        Bitmap bitmap = null;
        try {
            // API 28 and later use ImageDecoder; older levels fall back to
            // MediaStore.Images.Media.getBitmap.
            if (Build.VERSION.SDK_INT >= 28) {
                ImageDecoder.Source source = ImageDecoder.createSource(contentResolver, uri);
                Intrinsics.checkNotNullExpressionValue(source, "createSource(contentResolver, uri)");
                bitmap = ImageDecoder.decodeBitmap(source);
            } else {
                bitmap = MediaStore.Images.Media.getBitmap(contentResolver, uri);
            }
        } catch (IOException ignored) {
        }
        return bitmap;
    }

    public static final Bitmap createThumbnail(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        // The result is always 200 by 200 pixels, so a non-square source is stretched, and passing
        // false turns off bilinear filtering.
        Bitmap bitmap2 = Bitmap.createScaledBitmap(bitmap, 200, 200, false);
        Intrinsics.checkNotNullExpressionValue(bitmap2, "createScaledBitmap(bitmap, 200, 200, false)");
        return bitmap2;
    }
}
