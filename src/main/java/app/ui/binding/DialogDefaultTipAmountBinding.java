/*
 * Wraps the default tip amount dialog's views. inflate creates the layout detached, adds it to
 * parent when attachToParent is set, and passes the root to bind. bind requires three children and
 * throws a NullPointerException naming the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.ExtendedNumberPicker;
import com.elnono.tenants.tenantname.ui.customViews.PepperButton;

/**
 * Binds the default tip amount dialog layout: a number picker, a set button and a title, all
 * required.
 */
public final class DialogDefaultTipAmountBinding implements ViewBinding {
  /**
   * Named root rather than rootView; getRoot returns it.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ExtendedNumberPicker amountPicker;

  @NonNull
  public final PepperButton setButton;

  @NonNull
  public final DefaultFontTextView titleTv;

  /**
   * bind is the usual caller and passes only non-null views it has found.
   */
  public DialogDefaultTipAmountBinding(@NonNull LinearLayout rootView,
      @NonNull ExtendedNumberPicker amountPicker, @NonNull PepperButton setButton,
      @NonNull DefaultFontTextView titleTv) {
    this.root = rootView;
    this.amountPicker = amountPicker;
    this.setButton = setButton;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same LinearLayout that bind cast from its argument.
    return root;
  }

  @NonNull
  public static DialogDefaultTipAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back detached so bind works on the layout root; attaching to a null parent
    // below would throw.
    View root = inflater.inflate(R.layout.dialog_default_tip_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDefaultTipAmountBinding bind(@NonNull View rootView) {
    int id;
    // One shared exit for all null lookups; id identifies which view was not found.
    missingId: {
      // Checked in the order picker, button, title, so with both the picker and the title absent
      // the message names amountPicker.
      id = R.id.amountPicker;
      // A view at this id that is not an ExtendedNumberPicker throws a ClassCastException here
      // instead of reaching the null check.
      ExtendedNumberPicker amountPicker = ViewBindings.findChildViewById(rootView, id);
      if (amountPicker == null) {
        break missingId;
      }

      id = R.id.setButton;
      PepperButton setButton = ViewBindings.findChildViewById(rootView, id);
      if (setButton == null) {
        break missingId;
      }

      id = R.id.titleTv;
      DefaultFontTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Requires a LinearLayout root, otherwise the cast fails after the child lookups succeed.
      return new DialogDefaultTipAmountBinding((LinearLayout) rootView, amountPicker, setButton, titleTv);
    }
    // Converts the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
