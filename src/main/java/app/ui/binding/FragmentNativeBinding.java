/*
 * Binds fragment_native, a layout with body, header and subtitle texts, a button, and an image
 * inside a rounded container. inflate takes the layout from one R class, while bind resolves ids
 * from several R classes. Each lookup therefore succeeds only if the inflated layout carries those
 * exact id values. bind checks every child in order and throws a NullPointerException naming the
 * first absent one. Otherwise it casts the root to LinearLayout and builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrono.judokit.android.R;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.PepperButton;
import com.elnono.tenants.tenantname.ui.customViews.RoundedFrameLayout;
import com.elnono.tenants.tenantname.ui.customViews.v4.BannerImageView;

/**
 * Holds the views of the fragment_native layout, bound once from an inflated root; every view
 * field is non-null after bind succeeds.
 */
public final class FragmentNativeBinding implements ViewBinding {
  /**
   * Unlike the fields below, this is not found by id. It is the view bind was called with, cast to
   * LinearLayout.
   */
  public final LinearLayout rootView;

  public final DefaultFontTextView body;

  public final PepperButton button;

  public final BannerImageView image;

  /**
   * Filled from the imageViewContainer id, so the field name and the layout id differ.
   */
  public final RoundedFrameLayout imageContainer;

  public final DefaultFontTextView subtitle;

  public FragmentNativeBinding(LinearLayout rootView, DefaultFontTextView body,
      PepperButton button, DefaultFontTextView header,
      BannerImageView image, RoundedFrameLayout imageContainer,
      DefaultFontTextView subtitle) {
    this.rootView = rootView;
    this.body = body;
    this.button = button;
    this.image = image;
    this.imageContainer = imageContainer;
    this.subtitle = subtitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is always inflated detached so bind sees a root with no parent; when attachToParent
   * is true the root is added afterwards, so parent must be non-null in that case.
   */
  public static FragmentNativeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with the attach flag false lets the inflater use parent to build the root's
    // layout params, while the attach decision is left to the code below.
    View root = inflater.inflate(com.elnono.tenants.blueowlcoffee.R.layout.fragment_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in a fixed order and fails on the first one
   * absent; rootView itself must be a LinearLayout or the final cast throws ClassCastException.
   */
  public static FragmentNativeBinding bind(View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // body's id comes from the imported R class, while the ids below are fully qualified or come
      // from other R classes. Every one must match an id present in the inflated layout.
      id = R.id.body;
      DefaultFontTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = com.elnono.tenants.blueowlcoffee.R.id.button;
      PepperButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The header view is required here even though the binding keeps no field for it, so a
      // layout without it still fails to bind.
      id = com.elnono.tenants.blueowlcoffee.R.id.header;
      DefaultFontTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // image's id comes from yet another R class, so the lookup finds the layout's image only if
      // that view was given this exact id value.
      id = sqip.cardentry.R.id.image;
      BannerImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = com.elnono.tenants.blueowlcoffee.R.id.imageViewContainer;
      RoundedFrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = com.elnono.tenants.blueowlcoffee.R.id.subtitle;
      DefaultFontTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a missing child is reported before
      // a wrong root type would be.
      return new FragmentNativeBinding((LinearLayout) rootView, body, button, header, image,
          imageContainer, subtitle);
    }
    // Reached only by a break, so id is the lookup that returned null and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
