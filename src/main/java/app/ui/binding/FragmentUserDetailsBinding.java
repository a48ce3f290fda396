/*
 * Connects the fragment_user_details layout to Java code by holding final references to its views,
 * which are found once and never refreshed. inflate builds the tree from the resource, optionally
 * adds it to parent, and hands the layout's own root to bind. bind resolves each required child by
 * ID in a fixed order. It either throws at the first absent child or passes the root and children
 * to the constructor, which only stores them. Callers then read the public fields directly instead
 * of repeating lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.PepperButton;
import com.elnono.tenants.tenantname.ui.customViews.PepperEditText;

/**
 * Binds fragment_user_details with a FrameLayout root. All seven children are mandatory, including
 * both the read-only birthday text and the editable birthday field.
 */
public final class FragmentUserDetailsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final PepperButton addSecondaryCredentialBtn;

  @NonNull
  public final DefaultFontTextView birthday;

  @NonNull
  public final LinearLayout birthdayContainer;

  @NonNull
  public final PepperEditText birthdayEditable;

  @NonNull
  public final PepperEditText firstName;

  @NonNull
  public final PepperEditText lastName;

  @NonNull
  public final PepperButton submit;

  public FragmentUserDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull PepperButton addSecondaryCredentialBtn, @NonNull DefaultFontTextView birthday,
      @NonNull LinearLayout birthdayContainer, @NonNull PepperEditText birthdayEditable,
      @NonNull PepperEditText firstName, @NonNull PepperEditText lastName,
      @NonNull PepperButton submit) {
    this.rootView = rootView;
    this.addSecondaryCredentialBtn = addSecondaryCredentialBtn;
    this.birthday = birthday;
    this.birthdayContainer = birthdayContainer;
    this.birthdayEditable = birthdayEditable;
    this.firstName = firstName;
    this.lastName = lastName;
    this.submit = submit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added afterwards only when attachToParent is true; passing
    // true with a null parent causes an exception on addView.
    View root = inflater.inflate(R.layout.fragment_user_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the inflated layout root whether or not it was attached, since addView does not
    // change which view inflate returned.
    return bind(root);
  }

  @NonNull
  public static FragmentUserDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one breaks out to the throw below.
    int id;
    missingId: {
      id = R.id.addSecondaryCredentialBtn;
      // findChildViewById searches the views under rootView for the ID, and its generic result is
      // assigned as PepperButton. A view of another class under this ID therefore throws
      // ClassCastException here instead of reaching the missing-view message.
      PepperButton addSecondaryCredentialBtn = ViewBindings.findChildViewById(rootView, id);
      if (addSecondaryCredentialBtn == null) {
        break missingId;
      }

      id = R.id.birthday;
      DefaultFontTextView birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.birthdayContainer;
      LinearLayout birthdayContainer = ViewBindings.findChildViewById(rootView, id);
      if (birthdayContainer == null) {
        break missingId;
      }

      // birthday and birthdayEditable are both required, so a layout that offers only one form of
      // the birthday fails here or at the lookup above.
      id = R.id.birthdayEditable;
      PepperEditText birthdayEditable = ViewBindings.findChildViewById(rootView, id);
      if (birthdayEditable == null) {
        break missingId;
      }

      id = R.id.firstName;
      PepperEditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.lastName;
      PepperEditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.submit;
      PepperButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The cast to FrameLayout throws if the root of the layout passed in differs. The arguments
      // share types in pairs (two buttons, three edit texts), so their order matters.
      return new FragmentUserDetailsBinding((FrameLayout) rootView, addSecondaryCredentialBtn, birthday,
          birthdayContainer, birthdayEditable, firstName, lastName, submit);
    }
    // Reached only by a break, and id names the first absent view, so the exception identifies
    // which layout variant is missing it.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with birthdayContainer and submit both absent, the lookups stop at
    // birthdayContainer and never reach submit. id still holds R.id.birthdayContainer when the
    // block ends, so only that name appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
