/*
 * Holds typed references to the views of the dialog_locations layout, so callers avoid repeated
 * lookups. Callers either go through inflate, which creates the tree and passes its root to bind,
 * or hand an existing root straight to bind. bind builds an instance only when every looked-up
 * child exists; otherwise it throws, naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.PepperButton;

public final class DialogLocationsBinding implements ViewBinding {
  /**
   * bind fills this by casting the layout root. A root that is not a LinearLayout fails with a
   * ClassCastException, but only after every lookup has succeeded.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PepperButton cancelButton;

  @NonNull
  public final RecyclerView locationsList;

  @NonNull
  public final DefaultFontTextView text1;

  @NonNull
  public final DefaultFontTextView titleText;

  /**
   * Field names differ from the view ids: btnCancel becomes cancelButton, rvLocations becomes
   * locationsList, tvText1 becomes text1 and tvTitle becomes titleText.
   */
  public DialogLocationsBinding(@NonNull LinearLayout rootView, @NonNull PepperButton btnCancel,
      @NonNull FrameLayout flMap, @NonNull RecyclerView rvLocations,
      @NonNull DefaultFontTextView tvText1, @NonNull DefaultFontTextView tvTitle) {
    this.rootView = rootView;
    this.cancelButton = btnCancel;
    this.locationsList = rvLocations;
    this.text1 = tvText1;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, while
    // parent still supplies layout params. Attaching is then done by hand.
    View root = inflater.inflate(R.layout.dialog_locations, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one breaks out to the throw below.
    int id;
    missingId: {
      id = R.id.btnCancel;
      PepperButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.flMap;
      FrameLayout flMap = ViewBindings.findChildViewById(rootView, id);
      if (flMap == null) {
        break missingId;
      }

      id = R.id.rvLocations;
      RecyclerView rvLocations = ViewBindings.findChildViewById(rootView, id);
      if (rvLocations == null) {
        break missingId;
      }

      id = R.id.tvText1;
      DefaultFontTextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      DefaultFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogLocationsBinding((LinearLayout) rootView, btnCancel, flMap, rvLocations,
          tvText1, tvTitle);
    }
    // getResourceName turns the id into its package:type/entry form, so the message names the view
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
