/*
 * Supplies the bitmap that StampImageView's Picasso target loaded, wrapped in a BitmapDrawable
 * built with the view's resources so it is scaled for the screen density; onStampImageReady
 * invokes it.
 */
package app.views.awards;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BitmapStampSupplier extends Lambda<Drawable> implements Function0<Drawable> {
    public final StampImageView stampImageView;
    public final Bitmap bitmap;

    @Override
    public final Drawable invoke() {
        return new BitmapDrawable(this.stampImageView.getContext().getResources(), this.bitmap);
    }

    public BitmapStampSupplier(StampImageView stampImageView, Bitmap bitmap) {
        super(0);
        this.stampImageView = stampImageView;
        this.bitmap = bitmap;
    }
}
