/*
 * Binds the rv_item_location row layout, rooted at a LinearLayout, to typed fields for a title, an
 * address, a distance group and a favourite icon. inflate builds the tree unattached and calls
 * bind. bind resolves six child ids in a fixed order and builds the binding only when every one is
 * found; otherwise it throws a NullPointerException naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;

public final class LocationItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Field names differ from the layout ids: address is addressTv, distance is distanceTv,
   * distanceIcon is distanceIv, favoriteIcon is favIv and title is titleTv, while
   * distanceContainer keeps its id's name.
   */
  @NonNull
  public final DefaultFontTextView address;

  @NonNull
  public final LinearLayout distanceContainer;

  @NonNull
  public final ImageView distanceIcon;

  @NonNull
  public final DefaultFontTextView distance;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final DefaultFontTextView title;

  public LocationItemBinding(@NonNull LinearLayout rootView, @NonNull DefaultFontTextView address,
      @NonNull LinearLayout distanceContainer, @NonNull ImageView distanceIcon,
      @NonNull DefaultFontTextView distance, @NonNull ImageView favoriteIcon,
      @NonNull DefaultFontTextView title) {
    this.rootView = rootView;
    this.address = address;
    this.distanceContainer = distanceContainer;
    this.distanceIcon = distanceIcon;
    this.distance = distance;
    this.favoriteIcon = favoriteIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false and the root added by hand, so a
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.rv_item_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in the order below, so when several views are missing the first one in
      // this order decides which id the error reports.
      id = R.id.addressTv;
      DefaultFontTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.distanceContainer;
      LinearLayout distanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (distanceContainer == null) {
        break missingId;
      }

      id = R.id.distanceIv;
      ImageView distanceIcon = ViewBindings.findChildViewById(rootView, id);
      if (distanceIcon == null) {
        break missingId;
      }

      id = R.id.distanceTv;
      DefaultFontTextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.favIv;
      ImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = R.id.titleTv;
      DefaultFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type fails with ClassCastException.
      return new LocationItemBinding((LinearLayout) rootView, address, distanceContainer,
          distanceIcon, distance, favoriteIcon, title);
    }
    // getResourceName gives the id's full package:type/name form, so the message names the layout
    // id itself, such as titleTv, not the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
