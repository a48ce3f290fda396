/*
 * A top-level function that loads the product picture, and an object that animates a view's
 * elevation with a ValueAnimator.
 */
package product.ui

import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView
import app.util2.ImageLoader
import com.squareup.picasso.Callback

/**
 * Loads the product's picture with the default options (progress indicator, cache) and tells the
 * callback when it has loaded or failed, so the screen's shared-element transition can start.
 */
fun loadImage(imageView: ImageView, url: String?, callback: Callback) {
    // Positional arguments of ImageLoader.loadImage; only the view, the url and the callback vary
    // here, and every other argument is fixed.
    ImageLoader.loadImage(imageView, url, true, true, null, null, arrayOf(), callback, false, null)
}

/** Lifts or lowers a view by animating its elevation. */
object ElevationAnimator {

    /** Animates the view's elevation from [from] to [to] over [durationMs] milliseconds. */
    fun animate(view: View, from: Float, to: Float, durationMs: Long) {
        ValueAnimator.ofFloat(from, to).apply {
            duration = durationMs
            // The animator was built with ofFloat, so each animated value is a Float and the cast
            // holds.
            addUpdateListener { view.elevation = it.animatedValue as Float }
            start()
        }
    }
}
