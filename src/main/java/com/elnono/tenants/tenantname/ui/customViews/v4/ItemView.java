/*
 * Binds an image and a title, found in the inflated layout, onto a card tile. Both setters do
 * nothing until inflation has found the views.
 */
package com.elnono.tenants.tenantname.ui.customViews.v4;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnono.tenants.blueowlcoffee.R;
import com.google.android.material.card.MaterialCardView;

import app.theme.TemplatedUiSettings;

/**
 * A plain home tile (layout v4_inc_module_item): an image with an optional text, used for the
 * add-favourite tile and the placeholders.
 */
public final class ItemView extends MaterialCardView {
    public ImageView imageView;
    public TextView textView;

    public ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // These lookups work only once the layout's children exist, which is why they run in
        // onFinishInflate. Until then both fields are null.
        imageView = findViewById(R.id.image);
        textView = findViewById(R.id.title);
    }

    public final void setImage(Drawable drawable) {
        if (imageView != null) {
            imageView.setImageDrawable(drawable);
        }
    }

    /**
     * A null or empty text hides the text view; otherwise it shows in the template's tint colour.
     */
    public final void bindTemplatedText(String text, TemplatedUiSettings templatedUiSettings) {
        if (textView == null) {
            return;
        }
        boolean hasText = text != null && !text.isEmpty();
        textView.setVisibility(hasText ? View.VISIBLE : View.GONE);
        // The text is set even when hidden, so a null or empty value also clears an earlier title.
        textView.setText(text);
        // templatedUiSettings is read even when the text is hidden, so it must not be null.
        textView.setTextColor(templatedUiSettings.getTintColour());
    }
}
