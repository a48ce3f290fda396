/*
 * Cuts the centred square out of the source bitmap, then paints that square through a shader as a
 * filled circle on a new bitmap of the same size. Both the source and the square are recycled, so
 * only the returned bitmap stays alive.
 */
package image.circle;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import app.imageloader.BitmapTransformation;

import com.squareup.picasso.Transformation;

/**
 * Crops an image to the largest centred circle (used for avatars); usable with Picasso and with
 * the app's own image loader.
 */
public final class CircleCropTransformation implements Transformation, BitmapTransformation {

    @Override
    public Bitmap transform(Bitmap source) {
        // For a 300 by 200 source, size is 200, x is 50 and y is 0, which keeps the middle 200 by
        // 200.
        int size = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
        // createBitmap may return the source itself when the square is the whole image; in that
        // case the source is not recycled here but through squared further down.
        if (squared != source) {
            source.recycle();
        }
        // getConfig can be null, and ARGB_8888 keeps an alpha channel, so the corners outside the
        // circle stay transparent.
        Bitmap.Config config = squared.getConfig() != null ? squared.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap result = Bitmap.createBitmap(size, size, config);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        float radius = size / 2f;
        canvas.drawCircle(radius, radius, radius, paint);
        squared.recycle();
        return result;
    }

    @Override
    public String key() {
        return "circle";
    }
}
