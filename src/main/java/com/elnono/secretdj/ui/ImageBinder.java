/*
 * Loads an image URL into an ImageView with Picasso, showing the getting drawable while loading
 * and swapping in the missing drawable on failure. Every public bind overload routes to one
 * private method, which can resize and blur the image.
 */
package com.elnono.secretdj.ui;

import android.widget.ImageView;

import com.elnono.secretdj.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import jp.wasabeef.picasso.transformations.BlurTransformation;

import com.squareup.picasso.Callback;

public class ImageBinder {
    private void bindInternal(final ImageView imageView, int size, String image, boolean transparent) {
        RequestCreator load = Picasso.get().load(image).placeholder(R.drawable.getting);
        // A size of zero or less, such as the -1 the two-argument and transparent overloads pass,
        // leaves the image unresized; otherwise it is scaled to size by size and centre-cropped.
        if (size > 0) {
            load = load.resize(size, size).centerCrop();
        }
        if (transparent) {
            load = load.transform(new BlurTransformation(imageView.getContext(), 10, 1));
        }
        load.into(imageView, new Callback() {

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
