/*
 * Builds a typed holder for the views of the fragment_locations layout. inflate creates the view
 * tree and passes it to bind. bind looks up each required child by ID and hands them all to the
 * constructor, whose public final fields then give callers direct access. bind stops at the first
 * child it cannot find and throws, so it never returns a partly filled binding. The holder has no
 * state beyond the view references set once at construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.PepperEditText;
import com.elnono.tenants.tenantname.ui.customViews.v4.MapView;

public final class LocationsBinding implements ViewBinding {
  /**
   * bind casts the view it is given to ConstraintLayout, so a layout root of any other type fails
   * there with a ClassCastException before this field is set.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView clearBtn;

  @NonNull
  public final MaterialCardView contentContainer;

  @NonNull
  public final RecyclerView locationsList;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View searchDivider;

  @NonNull
  public final PepperEditText searchEt;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final DefaultFontTextView tvPlaceholder;

  public LocationsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView clearBtn,
      @NonNull MaterialCardView contentContainer, @NonNull RecyclerView locationsList,
      @NonNull MapView mapView, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout searchContainer, @NonNull View searchDivider,
      @NonNull PepperEditText searchEt, @NonNull ImageView searchIv,
      @NonNull DefaultFontTextView tvPlaceholder) {
    this.root = rootView;
    this.clearBtn = clearBtn;
    this.contentContainer = contentContainer;
    this.locationsList = locationsList;
    this.mapView = mapView;
    this.progressBar = progressBar;
    this.searchDivider = searchDivider;
    this.searchEt = searchEt;
    this.searchIv = searchIv;
    this.tvPlaceholder = tvPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the parent shape the root's layout
    // params without adding the root yet. The explicit addView below attaches it only when asked,
    // and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_locations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child still throws even though the view has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static LocationsBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so it still holds the last ID tried when a lookup
    // fails and control jumps past the block.
    int id;
    missingId: {
      // Each step sets id before its lookup, so on a break id names exactly the view not found,
      // and with several missing the earliest in this order is reported. For example, if clearBtn
      // is found but contentContainer is not, the block exits with id equal to
      // R.id.contentContainer.
      id = R.id.clearBtn;
      ImageView clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      MaterialCardView contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.locationsList;
      RecyclerView locationsList = ViewBindings.findChildViewById(rootView, id);
      if (locationsList == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.searchDivider;
      View searchDivider = ViewBindings.findChildViewById(rootView, id);
      if (searchDivider == null) {
        break missingId;
      }

      id = R.id.searchEt;
      PepperEditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.searchIv;
      ImageView searchIv = ViewBindings.findChildViewById(rootView, id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.tvPlaceholder;
      DefaultFontTextView tvPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholder == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null.
      return new LocationsBinding((ConstraintLayout) rootView, clearBtn, contentContainer,
          locationsList, mapView, progressBar, searchContainer, searchDivider, searchEt, searchIv,
          tvPlaceholder);
    }
    // getResourceName returns the package:type/entry form, so the message ends in something like
    // id/contentContainer rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
