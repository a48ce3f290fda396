package com.elnono.secretdj.ui;

import android.widget.ImageView;

import com.elnono.secretdj.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import transformations.ImageTransformation;

import callback.ImageLoadCallback;

/**
 * Loads remote images into ImageViews through Picasso. A placeholder shows while loading, and a
 * fallback image replaces it on failure.
 */
public class ImageBinder {
    private void bindInternal(final ImageView imageView, int size, String image, boolean transparent) {
        RequestCreator load = Picasso.get().load(image).n(R.drawable.getting);
        // A size of zero or below skips the square resize, so the bind overloads pass -1 to keep
        // the original dimensions.
        if (size > 0) {
            load = load.p(size, size).a();
        }
        if (transparent) {
            load = load.transform(new ImageTransformation(imageView.getContext(), 10, 1));
        }
        // On error the placeholder is replaced with the "missing" drawable. Success needs no extra
        // work because Picasso has already set the bitmap.
        load.into(imageView, new ImageLoadCallback() {

            @Override
            public void onError(Exception ex) {
                imageView.setImageResource(R.drawable.missing);
            }

            @Override
            public void onSuccess() {

            }
        });
    }

    public void bind(ImageView view, String image) {
        bind(view, image, false);
    }

    public void bind(ImageView view, String image, boolean transparent) {
        bindInternal(view, -1, image, transparent);
    }

    public void bind(final ImageView view, int size, String image) {
        bindInternal(view, size, image, false);
    }
}
