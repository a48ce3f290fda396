/*
 * Gives typed access to a sheet for entering one value: a LinearLayout root with a title, a hint,
 * a text input inside an input layout, and a button. inflate creates the view and passes it to
 * bind. bind finds the five children by id in a fixed order and throws with the first missing
 * one's resource name. It then passes the views to the constructor, which stores them under
 * slightly different names.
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
import com.elnono.tenants.tenantname.ui.customViews.CustomFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.PepperButton;
import com.elnono.tenants.tenantname.ui.customViews.PepperEditText;
import com.elnono.tenants.tenantname.ui.customViews.PepperTextInputLayout;

public final class EnterFieldSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PepperButton button;

  @NonNull
  public final DefaultFontTextView hintText;

  @NonNull
  public final PepperEditText inputEt;

  @NonNull
  public final PepperTextInputLayout inputLayout;

  @NonNull
  public final CustomFontTextView titleTv;

  /**
   * Parameter names differ from the field names: input is stored as inputEt and title as titleTv.
   * bind passes its arguments in the same order as its lookups.
   */
  public EnterFieldSheetBinding(@NonNull LinearLayout rootView, @NonNull PepperButton button,
      @NonNull DefaultFontTextView hintText, @NonNull PepperEditText input,
      @NonNull PepperTextInputLayout inputLayout, @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.button = button;
    this.hintText = hintText;
    this.inputEt = input;
    this.inputLayout = inputLayout;
    this.titleTv = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterFieldSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached and added afterwards only when asked, so parent must not be
    // null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_enter_field_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterFieldSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      // Lookups run in the order button, hint, input, input layout, title. If several views are
      // absent, the exception names only the first of them in this order.
      id = R.id.button;
      PepperButton button = ViewBindings.findChildViewById(rootView, R.id.button);
      if (button == null) {
        break missingId;
      }

      id = R.id.hintTv;
      DefaultFontTextView hintText = ViewBindings.findChildViewById(rootView, R.id.hintTv);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.inputEt;
      PepperEditText input = ViewBindings.findChildViewById(rootView, R.id.inputEt);
      if (input == null) {
        break missingId;
      }

      // The edit text and its input layout are fetched separately by id. Nothing here checks that
      // the edit text actually sits inside that layout.
      id = R.id.inputEtLay;
      PepperTextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, R.id.inputEtLay);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      CustomFontTextView title = ViewBindings.findChildViewById(rootView, R.id.titleTv);
      if (title == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups pass, so a non-LinearLayout root fails here
      // with ClassCastException rather than with the missing-view message.
      return new EnterFieldSheetBinding((LinearLayout) rootView, button, hintText, input,
          inputLayout, title);
    }
    // The id left over from the last assignment before the break is the one named. For example, a
    // layout lacking both inputEtLay and titleTv reports inputEtLay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
