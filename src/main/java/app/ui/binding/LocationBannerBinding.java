/*
 * Wraps an inflated location banner so its image, overlay and two text views can be reached
 * through typed fields. bind finds the four children in a fixed order and names the first absent
 * one in a NullPointerException. Otherwise it casts the root to FrameLayout and hands everything
 * to the constructor. Nothing here inflates or attaches views, and the fields are final, so each
 * binding stays tied to the tree it was given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;

/**
 * Binding for the location banner, an image under an overlay with the location's name and address;
 * it has only bind, so the caller supplies an already inflated root, which must be a FrameLayout.
 */
public final class LocationBannerBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final DefaultFontTextView addressText;

  public final ImageView imageView;

  public final LinearLayout bannerBackground;

  public final DefaultFontTextView locationName;

  /**
   * Field names differ from the IDs that fill them: address goes to addressText, overlay to
   * bannerBackground and title to locationName. address and title share a type, so swapping them
   * still compiles.
   */
  public LocationBannerBinding(@NonNull final FrameLayout rootView,
      @NonNull final DefaultFontTextView address, @NonNull final ImageView imageView,
      @NonNull final LinearLayout overlay, @NonNull final DefaultFontTextView title) {
    this.rootView = rootView;
    this.addressText = address;
    this.imageView = imageView;
    this.bannerBackground = overlay;
    this.locationName = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationBannerBinding bind(@NonNull final View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first lookup that finds nothing ends the block, and that id is the one reported.
    missingId: {
      id = R.id.address;
      // A view of another class under this ID throws ClassCastException here rather than the
      // missing-view error.
      final DefaultFontTextView address = (DefaultFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.imageView;
      final ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.overlay;
      final LinearLayout overlay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      // This title id is taken from the sqip.cardentry R class.
      id = sqip.cardentry.R.id.title;
      final DefaultFontTextView title = (DefaultFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The FrameLayout cast fails for any other root type.
      return new LocationBannerBinding((FrameLayout) rootView, address, imageView, overlay, title);
    }
    // getResourceName gives the id as package:type/entry text for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
