/*
 * Gives typed access to the enter-dob fragment layout: a LinearLayout root with a DatePicker, a
 * title, body text and a submit button. inflate builds the tree from fragment_enter_dob and passes
 * its root to bind. bind resolves the four children by id and throws naming the first missing one.
 * The root is also passed to the constructor a second time as container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.PepperButton;

public final class EnterDobFragmentBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final DatePicker datePicker;

  public final DefaultFontTextView datePickerBody;

  public final DefaultFontTextView datePickerTitle;

  public final PepperButton submit;

  public EnterDobFragmentBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout container, @NonNull final DatePicker datePicker,
      @NonNull final DefaultFontTextView datePickerBody,
      @NonNull final DefaultFontTextView datePickerTitle, @NonNull final PepperButton submit) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.datePickerBody = datePickerBody;
    this.datePickerTitle = datePickerTitle;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterDobFragmentBinding bind(@NonNull final View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // container is the root itself, cast before any lookup, so a root of another type throws
      // ClassCastException before any missing child is reported.
      final LinearLayout container = (LinearLayout) rootView;

      // Lookup order is datePicker, datePickerBody, datePickerTitle, submit; only the first absent
      // id reaches the error message.
      id = R.id.datePicker;
      final DatePicker datePicker = (DatePicker) ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.datePickerBody;
      final DefaultFontTextView datePickerBody = (DefaultFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (datePickerBody == null) {
        break missingId;
      }

      id = R.id.datePickerTitle;
      final DefaultFontTextView datePickerTitle = (DefaultFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (datePickerTitle == null) {
        break missingId;
      }

      id = R.id.submit;
      final PepperButton submit = (PepperButton) ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The root is cast again here, so the rootView and container arguments are the same
      // LinearLayout.
      return new EnterDobFragmentBinding((LinearLayout) rootView, container, datePicker,
          datePickerBody, datePickerTitle, submit);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static EnterDobFragmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToParent true with a null parent fails at addView; with false the root is returned
    // detached for the caller to place.
    final View root = inflater.inflate(R.layout.fragment_enter_dob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
