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
 * Binding for the address overlay; it has only bind, so the caller supplies an already inflated
 * root, which must be a FrameLayout.
 */
public final class AddressOverlayBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final DefaultFontTextView address;

  public final ImageView imageView;

  public final LinearLayout overlay;

  public final DefaultFontTextView title;

  public AddressOverlayBinding(@NonNull final FrameLayout rootView,
      @NonNull final DefaultFontTextView address, @NonNull final ImageView imageView,
      @NonNull final LinearLayout overlay, @NonNull final DefaultFontTextView title) {
    this.rootView = rootView;
    this.address = address;
    this.imageView = imageView;
    this.overlay = overlay;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressOverlayBinding bind(@NonNull final View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first lookup that finds nothing ends the block, and that id is the one reported.
    missingId: {
      id = R.id.address;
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
      return new AddressOverlayBinding((FrameLayout) rootView, address, imageView, overlay, title);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
