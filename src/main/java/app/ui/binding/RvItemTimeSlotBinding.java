/*
 * Binds a time slot row whose whole layout is one DefaultFontTextView. inflate creates the row
 * without attaching it, adds it to parent when asked, and hands it to bind. bind only checks and
 * casts the root, because there are no children to find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;

/**
 * The layout root is itself the only view, so root and titleTv always hold the same object.
 */
public final class RvItemTimeSlotBinding implements ViewBinding {
  @NonNull
  public final DefaultFontTextView root;

  @NonNull
  public final DefaultFontTextView titleTv;

  /**
   * Stores the two views as given; bind always passes one object for both.
   */
  public RvItemTimeSlotBinding(@NonNull DefaultFontTextView rootView,
      @NonNull DefaultFontTextView textView) {
    this.root = rootView;
    this.titleTv = textView;
  }

  @Override
  @NonNull
  public DefaultFontTextView getRoot() {
    return root;
  }

  @NonNull
  public static RvItemTimeSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and returned as is; a null parent with attachToParent true throws on
    // addView.
    View root = inflater.inflate(R.layout.rv_item_time_slot, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemTimeSlotBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-ID path, so a null root is the only failure
    // reported by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting the root itself; a layout whose root is not a DefaultFontTextView throws
    // ClassCastException here.
    DefaultFontTextView textView = (DefaultFontTextView) rootView;

    // Both arguments are the same object, cast once for each parameter.
    return new RvItemTimeSlotBinding((DefaultFontTextView) rootView, textView);
  }
}
