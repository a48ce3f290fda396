/*
 * Builds a typed holder for the views of the fragment_time_slot_picker layout. inflate creates the
 * tree and passes it to bind, which resolves each required child by ID. bind then constructs the
 * binding or throws on the first missing child. The fields are final and set once, so the binding
 * mirrors exactly the tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.PepperButton;

public final class TimeSlotPickerBinding implements ViewBinding {
  /**
   * Set from the view bind receives after casting it to FrameLayout; a root of another type fails
   * at that cast.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final PepperButton applyBtn;

  @NonNull
  public final View btnDivider;

  @NonNull
  public final RecyclerView daysRV;

  @NonNull
  public final RecyclerView timeRV;

  @NonNull
  public final View titleDivider;

  @NonNull
  public final DefaultFontTextView titleTv;

  /**
   * Assigns the views exactly as given; only bind guarantees they were found in the layout.
   */
  public TimeSlotPickerBinding(@NonNull FrameLayout rootView, @NonNull PepperButton applyBtn,
      @NonNull View btnDivider, @NonNull RecyclerView daysRV, @NonNull RecyclerView timeRV,
      @NonNull View titleDivider, @NonNull DefaultFontTextView titleTv) {
    this.root = rootView;
    this.applyBtn = applyBtn;
    this.btnDivider = btnDivider;
    this.daysRV = daysRV;
    this.timeRV = timeRV;
    this.titleDivider = titleDivider;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static TimeSlotPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only borrows parent's layout params. Attaching
    // happens below, and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_time_slot_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeSlotPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup writes id first, so the failure path reports the first missing view in this
      // order. For example, with applyBtn and btnDivider present but daysRV absent, id ends as
      // R.id.daysRV.
      id = R.id.applyBtn;
      PepperButton applyBtn = ViewBindings.findChildViewById(rootView, id);
      if (applyBtn == null) {
        break missingId;
      }

      id = R.id.btnDivider;
      View btnDivider = ViewBindings.findChildViewById(rootView, id);
      if (btnDivider == null) {
        break missingId;
      }

      id = R.id.daysRV;
      RecyclerView daysRV = ViewBindings.findChildViewById(rootView, id);
      if (daysRV == null) {
        break missingId;
      }

      id = R.id.timeRV;
      RecyclerView timeRV = ViewBindings.findChildViewById(rootView, id);
      if (timeRV == null) {
        break missingId;
      }

      id = R.id.titleDivider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      id = R.id.titleTv;
      DefaultFontTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Built only after all six lookups have succeeded.
      return new TimeSlotPickerBinding((FrameLayout) rootView, applyBtn, btnDivider, daysRV, timeRV,
          titleDivider, titleTv);
    }
    // Runs only after a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
