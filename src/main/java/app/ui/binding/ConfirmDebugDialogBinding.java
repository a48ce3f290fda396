/*
 * Binds the dialog_confirm_debug layout: a password field with cancel and unlock buttons under a
 * LinearLayout root. inflate creates the view tree detached, attaches it only when asked, and
 * delegates to bind. bind looks up cancelBtn, password and unlockBtn in that order and stops at
 * the first one not found, throwing a NullPointerException that names that id. Only when all three
 * exist does it build the binding.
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
import com.elnono.tenants.tenantname.ui.customViews.PepperButton;
import com.elnono.tenants.tenantname.ui.customViews.PepperEditText;

public final class ConfirmDebugDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PepperButton cancelButton;

  @NonNull
  public final PepperEditText password;

  @NonNull
  public final PepperButton unlockButton;

  public ConfirmDebugDialogBinding(@NonNull LinearLayout rootView,
      @NonNull PepperButton cancelButton, @NonNull PepperEditText password,
      @NonNull PepperButton unlockButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.password = password;
    this.unlockButton = unlockButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmDebugDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_confirm_debug, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmDebugDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      PepperButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.password;
      PepperEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.unlockBtn;
      PepperButton unlockButton = ViewBindings.findChildViewById(rootView, id);
      if (unlockButton == null) {
        break missingId;
      }

      return new ConfirmDebugDialogBinding((LinearLayout) rootView, cancelButton, password,
          unlockButton);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null. For
    // example, if cancelBtn was found but password was not, id is R.id.password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
