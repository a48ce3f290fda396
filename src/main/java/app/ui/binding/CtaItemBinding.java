/*
 * Wraps a call-to-action item view with typed references to its image and title, and can only be
 * built from an existing view since no inflate method is given. bind looks up the image first and
 * then the title, and throws naming the first ID not found.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.CustomFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.ImageScaleView;
import com.elnono.tenants.tenantname.ui.customViews.v4.CTAItemView;

public final class CtaItemBinding implements ViewBinding {
  @NonNull
  public final CTAItemView rootView;

  @NonNull
  public final ImageScaleView imageView;

  @NonNull
  public final CustomFontTextView titleText;

  /**
   * The titleTv argument is stored as titleText, so the field name differs from the layout ID it
   * was found by.
   */
  public CtaItemBinding(@NonNull CTAItemView rootView, @NonNull ImageScaleView imageView,
      @NonNull CustomFontTextView titleTv) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleText = titleTv;
  }

  @Override
  @NonNull
  public CTAItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static CtaItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      ImageScaleView imageView = (ImageScaleView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      CustomFontTextView titleTv = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // rootView must be a CTAItemView, or this cast throws ClassCastException.
      return new CtaItemBinding((CTAItemView) rootView, imageView, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
