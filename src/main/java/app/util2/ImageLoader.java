/*
 * Wraps the Picasso image loader for ImageViews: set-up, loading, prefetching, cancelling and
 * cache invalidation. initPicasso installs a singleton with an OkHttp disk cache and a header
 * interceptor, and it has to run before the first Picasso.get() call, because setSingletonInstance
 * throws once a default instance exists. Every loading entry point ends in the ten-argument
 * loadImage, either directly or through loadImageWithDefaults, which replaces arguments chosen by
 * bit flags. loadImage builds a placeholder, an error image, a size policy, transformations and
 * cache policies on one RequestCreator, then sends the result into the view.
 */
package app.util2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;
import android.widget.ImageView;

import com.elnono.tenants.blueowlcoffee.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.dorvono.peppersdk.model.view.BannerSize;

import kotlin.jvm.internal.Intrinsics;
import app.util3.FileUtils;
import kotlin.text.StringsKt;

import okhttp3.Interceptor;
import okhttp3.Response;

import java.io.File;
import java.io.IOException;

public final class ImageLoader {
    
    public static final ImageLoader INSTANCE = new ImageLoader();
    
    public final void cancelLoad(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Picasso.get().cancelRequest(imageView);
        // Clearing the bitmap after cancelling stops an earlier image from staying visible while
        // the view is reused.
        imageView.setImageBitmap(null);
    }
    
    public final void prefetch(String url) {
        if (url != null) {
            // fetch() downloads into Picasso's caches with no target; a null url does nothing.
            Picasso.get().load(url).fetch();
        }
    }
    
    // Adds a five-day max-age Cache-Control header to every image request.
    public static final Response rewriteCacheControl(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder().header("Cache-Control", "max-age=432000").build());
    }
    
    public static final void invalidateImage(String src, boolean refetch) {
        Intrinsics.checkNotNullParameter(src, "src");
        // Invalidate drops only the memory-cache entry; with refetch, NO_CACHE skips the disk
        // cache and forces a network load of the same source.
        Picasso.get().invalidate(src);
        if (refetch) {
            Picasso.get().load(src).networkPolicy(com.squareup.picasso.NetworkPolicy.NO_CACHE).fetch();
        }
    }
    
    // Each bit set in mask replaces the matching argument with its default value.
    public static void loadImageWithDefaults(ImageView imageView, String url, boolean showProgress, boolean useCache, BannerSize bannerSize, Drawable errorDrawable, com.squareup.picasso.Transformation[] transformations, com.squareup.picasso.Callback callback, boolean fitCenterCrop, Drawable placeholderDrawable, int mask, Object obj) {
        // Bits 4, 8, 16, 32, 128, 256 and 512 map to showProgress, useCache, bannerSize,
        // errorDrawable, callback, fitCenterCrop and placeholderDrawable; imageView, url and
        // transformations are always passed through, and obj is ignored. For example, mask 16
        // keeps every argument except bannerSize, which becomes null.
        loadImage(imageView, url, (mask & 4) != 0 ? true : showProgress, (mask & 8) != 0 ? true : useCache, (mask & 16) != 0 ? null : bannerSize, (mask & 32) != 0 ? null : errorDrawable, transformations, (mask & 128) != 0 ? null : callback, (mask & 256) != 0 ? false : fitCenterCrop, (mask & 512) != 0 ? null : placeholderDrawable);
    }
    
    /**
     * The same call under the name that screens use for it.
     */
    public static void loadImage$default(ImageView imageView, String url, boolean showProgress, boolean useCache, BannerSize bannerSize, Drawable errorDrawable, com.squareup.picasso.Transformation[] transformations, com.squareup.picasso.Callback callback, boolean fitCenterCrop, Drawable placeholderDrawable, int mask, Object obj) {
        loadImageWithDefaults(imageView, url, showProgress, useCache, bannerSize, errorDrawable, transformations, callback, fitCenterCrop, placeholderDrawable, mask, obj);
    }

    public static void loadImageDefaults$default(ImageView imageView, String url, boolean showProgress, boolean useCache, BannerSize bannerSize, Drawable errorDrawable, com.squareup.picasso.Transformation[] transformations, com.squareup.picasso.Callback callback, boolean fitCenterCrop, Drawable placeholderDrawable, int mask, Object obj) {
        loadImageWithDefaults(imageView, url, showProgress, useCache, bannerSize, errorDrawable, transformations, callback, fitCenterCrop, placeholderDrawable, mask, obj);
    }

    public static final void loadImageWithOptions(ImageView imageView, String url, boolean showProgress, boolean useCache, BannerSize bannerSize, com.squareup.picasso.Transformation... transformations) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(transformations, "transformations");
        // Mask 928 is 32+128+256+512, so errorDrawable, callback, fitCenterCrop and
        // placeholderDrawable take their defaults while the caller's flags and banner size are
        // kept.
        loadImageWithDefaults(imageView, url, showProgress, useCache, bannerSize, null, transformations, null, false, null, 928, null);
    }
    
    public static final void loadTransformedImage(ImageView imageView, String url, com.squareup.picasso.Transformation... transformations) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(transformations, "transformations");
        // Mask 956 adds 4+8+16 to 928, so the false, false, null passed here are replaced:
        // progress is shown, caching is on and no banner size applies.
        loadImageWithDefaults(imageView, url, false, false, null, null, transformations, null, false, null, 956, null);
    }
    
    public static final void initPicasso(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        File cacheDir = FileUtils.getSubDirectory(context, "picasso-cache");
        long cacheSize = FileUtils.computeDiskCacheSize(cacheDir);
        // addInterceptor makes the header rewrite apply to every request this client sends, and
        // the Cache sizes its store from the value computed for that directory.
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient.Builder().cache(new okhttp3.Cache(cacheDir, cacheSize)).addInterceptor(chain -> rewriteCacheControl(chain)).build();
        Picasso.setSingletonInstance(new Picasso.Builder(context).downloader(new com.squareup.picasso.OkHttp3Downloader(client)).build());
    }
    
    /**
     * Loads the image with the default options: a progress indicator, cached, no resize.
     */
    public static final void loadImage(ImageView imageView, String url) {
        // Matches loadImageWithDefaults with every defaultable bit set.
        loadImage(imageView, url, true, true, null, null, new com.squareup.picasso.Transformation[0], null, false, null);
    }

    public static final void loadImage(ImageView imageView, String url, boolean showProgress, boolean useCache, BannerSize bannerSize, Drawable errorDrawable, com.squareup.picasso.Transformation[] transformations, com.squareup.picasso.Callback callback, boolean fitCenterCrop, Drawable placeholderDrawable) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(transformations, "transformations");
        // A null or blank url clears the view and starts no request.
        if (url == null || StringsKt.isBlank(url)) {
            imageView.setImageDrawable(null);
            return;
        }
        androidx.swiperefreshlayout.widget.CircularProgressDrawable progressDrawable;
        if (showProgress) {
            progressDrawable = new androidx.swiperefreshlayout.widget.CircularProgressDrawable(imageView.getContext());
            // Sizes are given in dp and turned into pixels; at a density of 2.0 the stroke is 8 px
            // and the radius 24 px.
            progressDrawable.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0F, imageView.getResources().getDisplayMetrics()));
            progressDrawable.setCenterRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0F, imageView.getResources().getDisplayMetrics()));
            progressDrawable.setColorSchemeColors(androidx.core.content.ContextCompat.getColor(imageView.getContext(), R.color.uiProperties_tintColour));
            progressDrawable.start();
        } else {
            progressDrawable = null;
        }
        // The progress indicator is drawn on top of the given placeholder when both exist.
        Drawable placeholder;
        if (progressDrawable != null && placeholderDrawable != null) {
            placeholder = new LayerDrawable(new Drawable[]{placeholderDrawable, progressDrawable});
        } else if (progressDrawable != null) {
            placeholder = progressDrawable;
        } else {
            placeholder = placeholderDrawable;
        }
        RequestCreator request = Picasso.get().load(url);
        // The error image is set only when a placeholder exists, so without progress or a
        // placeholder any errorDrawable passed in is ignored; otherwise a missing errorDrawable
        // becomes a gray ColorDrawable.
        if (placeholder != null) {
            request.placeholder(placeholder);
            request.error(errorDrawable == null ? new ColorDrawable(Color.GRAY) : errorDrawable);
        }
        RequestCreator resized = null;
        // A non-null resized marks that an explicit banner size was applied, which makes
        // fitCenterCrop be ignored below; Picasso rejects a request that uses both fit() and
        // resize().
        if (bannerSize != null) {
            request.resize(bannerSize.getWidth(), bannerSize.getHeight());
            resized = request.centerCrop();
        }
        if (resized == null && fitCenterCrop) {
            // fit() defers decoding until the view has been measured, then the image is cropped to
            // the view's size.
            request.fit();
            request.centerCrop();
        }
        // An empty array adds no transformations, so callers can always pass one.
        if (transformations.length != 0) {
            request.transform(kotlin.collections.ArraysKt.toList(transformations));
        }
        if (!useCache) {
            // With caching off, the memory cache is neither read nor written, and NO_CACHE makes
            // the network layer skip the disk cache.
            request.memoryPolicy(com.squareup.picasso.MemoryPolicy.NO_CACHE, com.squareup.picasso.MemoryPolicy.NO_STORE);
            com.squareup.picasso.NetworkPolicy networkPolicy = com.squareup.picasso.NetworkPolicy.NO_CACHE;
            request.networkPolicy(networkPolicy, networkPolicy);
        }
        if (callback == null) {
            request.into(imageView);
        } else {
            request.into(imageView, callback);
        }
    }
}
