/*
 * Binds the enrollment screen, which nests the consent panel through an included layout and adds a
 * submit button. inflate builds the activity_active_user_gdpr_enrollment layout and passes its
 * root to bind. bind finds the include by its id, hands it to GdprBodyBinding.bind for the nested
 * views, then finds the button and returns a composite holder.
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

public final class GdprEnrollmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This field is a nested binding rather than a view, so the switches are reached as
   * gdprLayout.marketingCheckBox and gdprLayout.shareCheckBox.
   */
  @NonNull
  public final GdprBodyBinding gdprLayout;

  @NonNull
  public final PepperButton submitButton;

  public GdprEnrollmentBinding(@NonNull LinearLayout rootView,
      @NonNull GdprBodyBinding gdprLayout, @NonNull PepperButton submitButton) {
    this.rootView = rootView;
    this.gdprLayout = gdprLayout;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GdprEnrollmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate methods, parent only supplies layout params here. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_active_user_gdpr_enrollment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GdprEnrollmentBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.incGdprLayout;
      View incGdprLayout = ViewBindings.findChildViewById(rootView, id);
      if (incGdprLayout == null) {
        break missingId;
      }
      // If a view inside the include is missing, the exception comes from GdprBodyBinding.bind and
      // names that inner id, not incGdprLayout. The submit button is then never looked up.
      GdprBodyBinding gdprLayout = GdprBodyBinding.bind(incGdprLayout);

      id = R.id.submit;
      PepperButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      return new GdprEnrollmentBinding((LinearLayout) rootView, gdprLayout, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
