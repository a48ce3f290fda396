/*
 * Gives typed access to the dialog_locations_filter layout: apply, cancel and clear buttons, a
 * RecyclerView of filters, a checkbox with its container and label, and a title. inflate creates
 * the view tree and hands its root to bind. bind resolves each child and returns a binding only
 * when all eight are present. Otherwise it throws a NullPointerException naming the first id that
 * failed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.PepperButton;

public final class LocationsFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PepperButton btnApply;

  @NonNull
  public final PepperButton btnCancel;

  @NonNull
  public final PepperButton btnClear;

  @NonNull
  public final RecyclerView rvFilters;

  @NonNull
  public final CheckBox showMyLocalsCheckBox;

  @NonNull
  public final LinearLayout showMyLocalsContainer;

  /**
   * The label is looked up under id showMyLocalsTv, not under this field's name.
   */
  @NonNull
  public final DefaultFontTextView showMyLocalsText;

  @NonNull
  public final DefaultFontTextView tvTitle;

  /**
   * The three PepperButton parameters come first, in the same order bind finds them. Swapping
   * btnApply and btnClear would still compile but bind each field to the other button.
   */
  public LocationsFilterBinding(@NonNull LinearLayout rootView, @NonNull PepperButton btnApply,
      @NonNull PepperButton btnCancel, @NonNull PepperButton btnClear,
      @NonNull RecyclerView rvFilters, @NonNull CheckBox showMyLocalsCheckBox,
      @NonNull LinearLayout showMyLocalsContainer, @NonNull DefaultFontTextView showMyLocalsText,
      @NonNull DefaultFontTextView tvTitle) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnCancel = btnCancel;
    this.btnClear = btnClear;
    this.rvFilters = rvFilters;
    this.showMyLocalsCheckBox = showMyLocalsCheckBox;
    this.showMyLocalsContainer = showMyLocalsContainer;
    this.showMyLocalsText = showMyLocalsText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the dialog's own LinearLayout root, which bind casts.
    // Parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_locations_filter, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationsFilterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one breaks out to the throw below.
    int id;
    missingId: {
      id = R.id.btnApply;
      PepperButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      PepperButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnClear;
      PepperButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.rvFilters;
      RecyclerView rvFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvFilters == null) {
        break missingId;
      }

      // The checkbox, its container and its label use separate ids, so each needs its own lookup.
      // Any one of them missing aborts the whole binding.
      id = R.id.showMyLocalsCheckBox;
      CheckBox showMyLocalsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (showMyLocalsCheckBox == null) {
        break missingId;
      }

      id = R.id.showMyLocalsContainer;
      LinearLayout showMyLocalsContainer = ViewBindings.findChildViewById(rootView, id);
      if (showMyLocalsContainer == null) {
        break missingId;
      }

      id = R.id.showMyLocalsTv;
      DefaultFontTextView showMyLocalsText = ViewBindings.findChildViewById(rootView, id);
      if (showMyLocalsText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      DefaultFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all eight lookups succeed. A root of another
      // type throws a ClassCastException instead of the missing-view error.
      return new LocationsFilterBinding((LinearLayout) rootView, btnApply, btnCancel, btnClear,
          rvFilters, showMyLocalsCheckBox, showMyLocalsContainer, showMyLocalsText, tvTitle);
    }
    // If, say, only tvTitle were absent, getResourceName would give its package:type/entry name,
    // and the message would end with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
