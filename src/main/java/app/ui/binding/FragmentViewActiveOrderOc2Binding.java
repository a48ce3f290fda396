/*
 * Binds the fragment_view_active_order_oc2 layout, whose root must be a LinearLayout. It exposes
 * the header card, the item RecyclerView, the location image and text, and several
 * DefaultFontTextView labels and buttons. inflate creates the root view and passes it to bind, and
 * bind can also be called directly on an existing root. bind checks each required child in a fixed
 * order and builds the binding only when all are found; otherwise it throws with the resource name
 * of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.v4.BannerImageView;

/**
 * All fields are final and assigned once, so the binding always refers to the views found when
 * bind ran.
 */
public final class FragmentViewActiveOrderOc2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DefaultFontTextView directionsButton;

  @NonNull
  public final MaterialCardView headerContainer;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final BannerImageView locationIv;

  @NonNull
  public final DefaultFontTextView locationTv;

  @NonNull
  public final DefaultFontTextView newOrderButton;

  @NonNull
  public final DefaultFontTextView orderLabelTv;

  @NonNull
  public final DefaultFontTextView timeLeftText;

  /**
   * Five parameters share the DefaultFontTextView type, so the compiler cannot catch a reordering.
   * The call in bind must list directionsButton, locationTv, newOrderButton, orderLabelTv and
   * timeLeftText at the same positions as here.
   */
  public FragmentViewActiveOrderOc2Binding(@NonNull LinearLayout rootView,
      @NonNull DefaultFontTextView directionsButton, @NonNull MaterialCardView headerContainer,
      @NonNull RecyclerView itemsList, @NonNull BannerImageView locationIv,
      @NonNull DefaultFontTextView locationTv, @NonNull DefaultFontTextView newOrderButton,
      @NonNull DefaultFontTextView orderLabelTv, @NonNull DefaultFontTextView timeLeftText) {
    this.rootView = rootView;
    this.directionsButton = directionsButton;
    this.headerContainer = headerContainer;
    this.itemsList = itemsList;
    this.locationIv = locationIv;
    this.locationTv = locationTv;
    this.newOrderButton = newOrderButton;
    this.orderLabelTv = orderLabelTv;
    this.timeLeftText = timeLeftText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * inflate always passes false to the inflater and attaches the root by hand, so parent has to be
   * non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentViewActiveOrderOc2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_view_active_order_oc2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewActiveOrderOc2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The first null result exits the block with id set to that view. For example, if the header
    // card is present but the list is absent, id is R.id.itemsList, and the views after it are not
    // searched.
    missingId: {
      id = R.id.directionsButton;
      DefaultFontTextView directionsButton = ViewBindings.findChildViewById(rootView, id);
      if (directionsButton == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      MaterialCardView headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.itemsList;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = R.id.locationIv;
      BannerImageView locationIv = ViewBindings.findChildViewById(rootView, id);
      if (locationIv == null) {
        break missingId;
      }

      id = R.id.locationTv;
      DefaultFontTextView locationTv = ViewBindings.findChildViewById(rootView, id);
      if (locationTv == null) {
        break missingId;
      }

      id = R.id.newOrderButton;
      DefaultFontTextView newOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (newOrderButton == null) {
        break missingId;
      }

      id = R.id.orderLabelTv;
      DefaultFontTextView orderLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (orderLabelTv == null) {
        break missingId;
      }

      id = R.id.timeLeftText;
      DefaultFontTextView timeLeftText = ViewBindings.findChildViewById(rootView, id);
      if (timeLeftText == null) {
        break missingId;
      }

      // The root cast happens last, so the LinearLayout requirement is checked only once every
      // child has been found.
      return new FragmentViewActiveOrderOc2Binding((LinearLayout) rootView, directionsButton,
          headerContainer, itemsList, locationIv, locationTv, newOrderButton, orderLabelTv,
          timeLeftText);
    }
    // Using the resource name makes the error identify the view by its layout id rather than by an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
