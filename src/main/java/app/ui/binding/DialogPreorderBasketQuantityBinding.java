/*
 * Binds the dialog_preorder_basket_quantity layout, whose root must be a LinearLayout, to a
 * confirm button and an ExtendedNumberPicker. inflate creates the root and passes it to bind. bind
 * looks up both children and either returns a binding holding them or throws, naming the first id
 * that was absent.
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
import com.elnono.tenants.tenantname.ui.customViews.ExtendedNumberPicker;
import com.elnono.tenants.tenantname.ui.customViews.PepperButton;

public final class DialogPreorderBasketQuantityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PepperButton confirmButton;

  @NonNull
  public final ExtendedNumberPicker valuePicker;

  public DialogPreorderBasketQuantityBinding(@NonNull LinearLayout rootView,
      @NonNull PepperButton confirmButton, @NonNull ExtendedNumberPicker valuePicker) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.valuePicker = valuePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true, because the root is added by an explicit
   * addView call rather than by the inflater.
   */
  @NonNull
  public static DialogPreorderBasketQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_preorder_basket_quantity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreorderBasketQuantityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If confirmButton is found but valuePicker is not, id is left at R.id.valuePicker and the
    // exception message names that view.
    missingId: {
      id = R.id.confirmButton;
      PepperButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.valuePicker;
      ExtendedNumberPicker valuePicker = ViewBindings.findChildViewById(rootView, id);
      if (valuePicker == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, and it runs only
      // after both lookups succeed.
      return new DialogPreorderBasketQuantityBinding((LinearLayout) rootView, confirmButton,
          valuePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
