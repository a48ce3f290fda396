/*
 * Defers a Picasso load until the ImageView has a real size. The view is held through a weak
 * reference. A pre-draw listener is registered while the view is attached. On the first pre-draw
 * with positive width and height, all listeners are removed and the request is resized to those
 * dimensions.
 */
package app.imageloader;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.squareup.picasso.RequestCreator;

import java.lang.ref.WeakReference;

public class PreDrawLoader implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    public final RequestCreator request;
    public final WeakReference<ImageView> viewRef;
    public LoadCallback callback;

    public PreDrawLoader(RequestCreator request, ImageView imageView, LoadCallback loadCallback) {
        this.request = request;
        viewRef = new WeakReference<ImageView>(imageView);
        callback = loadCallback;
        imageView.addOnAttachStateChangeListener((View.OnAttachStateChangeListener)this);
        // A view that is already attached will get no attach callback, so the pre-draw listener is
        // added directly.
        if (imageView.getWindowToken() != null) {
            this.onViewAttachedToWindow(imageView);
        }

    }

    /**
     * The tag is cleared and the callback dropped even when the view is already gone.
     */
    public void cancel() {
        request.clearTag();
        callback = null;
        ImageView imageView = viewRef.get();
        if (imageView == null) {
            return;
        }

        viewRef.clear();
        imageView.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener)this);
        ViewTreeObserver viewTreeObserver = imageView.getViewTreeObserver();
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnPreDrawListener((ViewTreeObserver.OnPreDrawListener)this);
        }

    }

    public boolean onPreDraw() {
        ImageView imageView = viewRef.get();
        if (imageView == null) {
            return true;
        }

        ViewTreeObserver viewTreeObserver = imageView.getViewTreeObserver();
        if (!viewTreeObserver.isAlive()) {
            return true;
        }



        final int width = imageView.getWidth();
        final int height = imageView.getHeight();
        // Returning true lets drawing go ahead and keeps the listener for a later pass, once
        // layout gives the view a size.
        if (width <= 0) return true;
        if (height <= 0) return true;

            imageView.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener)this);
            viewTreeObserver.removeOnPreDrawListener((ViewTreeObserver.OnPreDrawListener)this);
            // Clearing the reference makes the loader one-shot: a later cancel returns early.
            viewRef.clear();
            request.unfit().resize(width, height).into(imageView, callback);
        return true;
    }

    public void onViewAttachedToWindow(View view) {
        view.getViewTreeObserver().addOnPreDrawListener((ViewTreeObserver.OnPreDrawListener)this);
    }

    public void onViewDetachedFromWindow(View view) {
        view.getViewTreeObserver().removeOnPreDrawListener((ViewTreeObserver.OnPreDrawListener)this);
    }
}
