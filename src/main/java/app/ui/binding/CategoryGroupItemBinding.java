/*
 * Binds a menu category group list item: a FrameLayout root holding a card container, an
 * aspect-ratio image and overlay text. inflate builds the item layout against the given parent and
 * hands it to bind. bind checks the three children in order and throws an exception naming the
 * first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.AspectRatioImageView;

public final class CategoryGroupItemBinding implements ViewBinding {
    public final MaterialCardView contentContainer;
    public final AspectRatioImageView imageView;
    public final TextView overlayText;
    public final FrameLayout rootView;

    public CategoryGroupItemBinding(FrameLayout rootView, MaterialCardView contentContainer, AspectRatioImageView imageView, TextView overlayText) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.imageView = imageView;
        this.overlayText = overlayText;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static CategoryGroupItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent while not attaching lets the inflater give the root layout params
        // generated by that parent. Actual attachment happens only through the addView call below.
        View root = inflater.inflate(R.layout.rv_item_menu_category_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CategoryGroupItemBinding bind(View rootView) {
        // i is reassigned before each lookup, so the final exception reports the ID that came back
        // null.
        int i = R.id.contentContainer;
        MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, i);
        if (materialCardView != null) {
            i = R.id.imageIv;
            AspectRatioImageView aspectRatioImageView = (AspectRatioImageView) ViewBindings.findChildViewById(rootView, i);
            if (aspectRatioImageView != null) {
                i = R.id.overlayTv;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (textView != null) {
                    // The root is cast to FrameLayout only once all three children are found. A
                    // root of another type throws ClassCastException here.
                    return new CategoryGroupItemBinding((FrameLayout) rootView, materialCardView, aspectRatioImageView, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
