/*
 * Binds the sign-up secondary credential layout. inflate() creates it from
 * R.layout.fragment_sign_up_secondary_credential, optionally adds it to a parent, and hands the
 * root to bind(). bind() checks six children by id in order and throws a NullPointerException
 * naming the first missing one. Otherwise it builds the instance. The root is also passed as the
 * contentLayout argument, so the layout's root must be a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.PepperButton;
import com.elnono.tenants.tenantname.ui.customViews.PepperEditText;
import com.elnono.tenants.tenantname.ui.customViews.PepperTextInputLayout;

/**
 * Holds the views of R.layout.fragment_sign_up_secondary_credential: a body text, a credential
 * field, its repeat field and a continue button.
 */
public final class FragmentSignUpSecondaryCredentialBinding implements ViewBinding {
  /**
   * This is the same object bind() passes as contentLayout. Both constructor arguments come from
   * one cast of the root.
   */
  public final LinearLayout rootView;

  public final DefaultFontTextView bodyTv;

  public final PepperButton continueBtn;

  public final PepperEditText credentialEt;

  /**
   * Each edit text and its PepperTextInputLayout are separate required lookups. A layout with the
   * field but not its wrapper fails at the wrapper's id.
   */
  public final PepperTextInputLayout credentialEtLayout;

  public final PepperEditText repeatCredentialEt;

  public final PepperTextInputLayout repeatCredentialEtLayout;

  /**
   * contentLayout is accepted but not stored; bind passes the root view itself as contentLayout.
   */
  public FragmentSignUpSecondaryCredentialBinding(LinearLayout rootView,
      DefaultFontTextView bodyTv, LinearLayout contentLayout,
      PepperButton continueBtn, PepperEditText credentialEt,
      PepperTextInputLayout credentialEtLayout,
      PepperEditText repeatCredentialEt,
      PepperTextInputLayout repeatCredentialEtLayout) {
    this.rootView = rootView;
    this.bodyTv = bodyTv;
    this.continueBtn = continueBtn;
    this.credentialEt = credentialEt;
    this.credentialEtLayout = credentialEtLayout;
    this.repeatCredentialEt = repeatCredentialEt;
    this.repeatCredentialEtLayout = repeatCredentialEtLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentSignUpSecondaryCredentialBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent only if attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sign_up_secondary_credential, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSignUpSecondaryCredentialBinding bind(View rootView) {
    int id;
    // id holds the view being searched for when the block is left, so the exception names the
    // first missing one.
    missingId: {
      id = R.id.bodyTv;
      // The result type comes from the assignment through the generic findChildViewById, so a view
      // of another type throws ClassCastException here.
      DefaultFontTextView bodyTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyTv == null) {
        break missingId;
      }

      // contentLayout is the root itself, not a child found by id, so it is never null and needs
      // no check. The cast throws if the root is not a LinearLayout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // The root cast above runs before this check. A root that is not a LinearLayout throws
      // ClassCastException after only bodyTv was checked. If bodyTv is also missing, the
      // NullPointerException comes first.
      id = R.id.continueBtn;
      PepperButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.credentialEt;
      PepperEditText credentialEt = ViewBindings.findChildViewById(rootView, id);
      if (credentialEt == null) {
        break missingId;
      }

      id = R.id.credentialEtLayout;
      PepperTextInputLayout credentialEtLayout = ViewBindings.findChildViewById(rootView, id);
      if (credentialEtLayout == null) {
        break missingId;
      }

      id = R.id.repeatCredentialEt;
      PepperEditText repeatCredentialEt = ViewBindings.findChildViewById(rootView, id);
      if (repeatCredentialEt == null) {
        break missingId;
      }

      id = R.id.repeatCredentialEtLayout;
      // This is the last lookup. Its wrapper comes after the repeat field, so a layout missing
      // both repeat views reports repeatCredentialEt.
      PepperTextInputLayout repeatCredentialEtLayout = ViewBindings.findChildViewById(rootView, id);
      if (repeatCredentialEtLayout == null) {
        break missingId;
      }

      // This is reached only when every required child was found, so every field of the result is
      // non-null.
      return new FragmentSignUpSecondaryCredentialBinding((LinearLayout) rootView, bodyTv, contentLayout,
          continueBtn, credentialEt, credentialEtLayout, repeatCredentialEt,
          repeatCredentialEtLayout);
    }
    // Example: a missing continueBtn gives the message prefix followed by the package name and
    // ":id/continueBtn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
