/*
 * Holds typed references to the views of the active-order layout, built either by inflating that
 * layout or by looking views up in an existing tree. inflate creates the root, adds it to the
 * parent only on request, then hands it to bind. bind looks up seven child views by ID in a fixed
 * order and passes them with the root to the constructor. A failed lookup stops the sequence and
 * throws with the resource name of the missing ID, so callers get either a fully populated binding
 * or an exception.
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

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.v4.BannerImageView;

public final class ActiveOrderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BannerImageView banner;

  @NonNull
  public final BannerImageView bannerOverlay;

  @NonNull
  public final DefaultFontTextView directionsButton;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final DefaultFontTextView newOrderButton;

  @NonNull
  public final DefaultFontTextView orderLabelTv;

  @NonNull
  public final DefaultFontTextView timeLeftText;

  public ActiveOrderBinding(@NonNull LinearLayout rootView, @NonNull BannerImageView banner,
      @NonNull BannerImageView bannerOverlay, @NonNull DefaultFontTextView directionsButton,
      @NonNull RecyclerView itemsList, @NonNull DefaultFontTextView newOrderButton,
      @NonNull DefaultFontTextView orderLabelTv, @NonNull DefaultFontTextView timeLeftText) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerOverlay = bannerOverlay;
    this.directionsButton = directionsButton;
    this.itemsList = itemsList;
    this.newOrderButton = newOrderButton;
    this.orderLabelTv = orderLabelTv;
    this.timeLeftText = timeLeftText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiveOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters suited to that
    // parent. The view is added only when attachToParent is true, and that case needs a non-null
    // parent because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_view_active_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiveOrderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump past the return straight to the throw. id
    // always holds the last ID tried, so the message names the view that was missing.
    missingId: {
      id = R.id.banner;
      BannerImageView banner = (BannerImageView) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bannerOverlay;
      BannerImageView bannerOverlay = (BannerImageView) ViewBindings.findChildViewById(rootView, id);
      if (bannerOverlay == null) {
        break missingId;
      }

      id = R.id.directionsButton;
      DefaultFontTextView directionsButton = (DefaultFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (directionsButton == null) {
        break missingId;
      }

      id = R.id.itemsList;
      RecyclerView itemsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = R.id.newOrderButton;
      DefaultFontTextView newOrderButton = (DefaultFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (newOrderButton == null) {
        break missingId;
      }

      id = R.id.orderLabelTv;
      DefaultFontTextView orderLabelTv = (DefaultFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (orderLabelTv == null) {
        break missingId;
      }

      id = R.id.timeLeftText;
      DefaultFontTextView timeLeftText = (DefaultFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (timeLeftText == null) {
        break missingId;
      }

      // The top-level view of the tree must be a LinearLayout, or this cast throws
      // ClassCastException instead of the missing-view exception.
      return new ActiveOrderBinding((LinearLayout) rootView, banner, bannerOverlay, directionsButton,
          itemsList, newOrderButton, orderLabelTv, timeLeftText);
    }
    // getResourceName turns the numeric ID into its full resource name. For example, if banner and
    // bannerOverlay are found but directionsButton is not, id was last set to
    // R.id.directionsButton, so that name is reported and the remaining four lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
