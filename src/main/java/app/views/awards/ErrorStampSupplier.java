/*
 * Supplies the default filled-circle stamp when the Picasso target reports that the stamp image
 * failed to load.
 */
package app.views.awards;

import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ErrorStampSupplier extends Lambda<Drawable> implements Function0<Drawable> {
    public final StampImageView stampImageView;

    @Override
    public final Drawable invoke() {
        return StampImageView.defaultStampDrawable(this.stampImageView);
    }

    public ErrorStampSupplier(StampImageView stampImageView) {
        super(0);
        this.stampImageView = stampImageView;
    }
}
