/*
 * Binds a sign-up form layout with a ConstraintLayout root to typed references for its scroll
 * container, paired edit fields and input layouts, an included section, a submit button and a
 * helper view. inflate builds the tree and passes its root to bind. bind casts the root, looks up
 * sixteen children by ID in a fixed order and stops at the first one missing. The included section
 * is wrapped in its own binding during that pass, so callers reach its children through
 * incGdprLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.PepperButton;
import com.elnono.tenants.tenantname.ui.customViews.PepperEditText;
import com.elnono.tenants.tenantname.ui.customViews.PepperTextInputLayout;

public final class SignUpBinding2 implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ScrollView contentScroll;

  public final PepperEditText credentialEt;

  public final PepperTextInputLayout credentialEtLayout;

  public final PepperEditText firstNameEt;

  public final PepperTextInputLayout firstNameEtLayout;

  /**
   * Holds a GdprBodyBinding built from the included view, not the view itself.
   */
  public final GdprBodyBinding incGdprLayout;

  public final PepperEditText lastNameEt;

  public final PepperTextInputLayout lastNameEtLayout;

  public final PepperEditText passwordEt;

  public final PepperTextInputLayout passwordEtLayout;

  public final PepperEditText refCodeEt;

  public final PepperTextInputLayout refCodeEtLayout;

  public final PepperEditText repeatPasswordEt;

  public final PepperTextInputLayout repeatPasswordEtLayout;

  public final PepperButton submitBtn;

  /**
   * Kept as a plain View, so bind only checks that a view with this ID exists, whatever its class.
   */
  public final View submitHelper;

  public SignUpBinding2(ConstraintLayout rootView, ConstraintLayout rootLayout,
      ScrollView contentScroll,
      PepperEditText credentialEt, PepperTextInputLayout credentialEtLayout,
      PepperEditText firstNameEt, PepperTextInputLayout firstNameEtLayout,
      GdprBodyBinding incGdpr, PepperEditText lastNameEt,
      PepperTextInputLayout lastNameEtLayout, PepperEditText passwordEt,
      PepperTextInputLayout passwordEtLayout, PepperEditText refCodeEt,
      PepperTextInputLayout refCodeEtLayout, PepperEditText repeatPasswordEt,
      PepperTextInputLayout repeatPasswordEtLayout, PepperButton submitBtn,
      View submitHelper) {
    this.rootView = rootView;
    this.contentScroll = contentScroll;
    this.credentialEt = credentialEt;
    this.credentialEtLayout = credentialEtLayout;
    this.firstNameEt = firstNameEt;
    this.firstNameEtLayout = firstNameEtLayout;
    this.incGdprLayout = incGdpr;
    this.lastNameEt = lastNameEt;
    this.lastNameEtLayout = lastNameEtLayout;
    this.passwordEt = passwordEt;
    this.passwordEtLayout = passwordEtLayout;
    this.refCodeEt = refCodeEt;
    this.refCodeEtLayout = refCodeEtLayout;
    this.repeatPasswordEt = repeatPasswordEt;
    this.repeatPasswordEtLayout = repeatPasswordEtLayout;
    this.submitBtn = submitBtn;
    this.submitHelper = submitHelper;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SignUpBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the form's own root for bind. parent is added to
    // by hand and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SignUpBinding2 bind(View rootView) {
    // The cast comes first, so a root that is not a ConstraintLayout throws ClassCastException
    // before any child lookup runs.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    // Kept outside the labeled block so the catch-all throw below still knows which ID failed.
    int id;
    // Each typed lookup is assigned to a local of a specific class, so a view found under the
    // right ID but of another class throws ClassCastException. A null result breaks out instead.
    missingId: {
      id = R.id.contentScroll;
      ScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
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

      id = R.id.firstNameEt;
      PepperEditText firstNameEt = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEt == null) {
        break missingId;
      }

      id = R.id.firstNameEtLayout;
      PepperTextInputLayout firstNameEtLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEtLayout == null) {
        break missingId;
      }

      id = R.id.incGdprLayout;
      // Looked up as a plain View because the included layout is wrapped by its own binding class.
      View incGdpr = ViewBindings.findChildViewById(rootView, id);
      if (incGdpr == null) {
        break missingId;
      }
      // Runs before lastNameEt and the later views are checked, so any exception from this call
      // surfaces ahead of a missing later view.
      GdprBodyBinding incGdprBinding = GdprBodyBinding.bind(incGdpr);

      id = R.id.lastNameEt;
      PepperEditText lastNameEt = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEt == null) {
        break missingId;
      }

      id = R.id.lastNameEtLayout;
      PepperTextInputLayout lastNameEtLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEtLayout == null) {
        break missingId;
      }

      id = R.id.passwordEt;
      PepperEditText passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.passwordEtLayout;
      PepperTextInputLayout passwordEtLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordEtLayout == null) {
        break missingId;
      }

      id = R.id.refCodeEt;
      PepperEditText refCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (refCodeEt == null) {
        break missingId;
      }

      id = R.id.refCodeEtLayout;
      PepperTextInputLayout refCodeEtLayout = ViewBindings.findChildViewById(rootView, id);
      if (refCodeEtLayout == null) {
        break missingId;
      }

      id = R.id.repeatPasswordEt;
      PepperEditText repeatPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (repeatPasswordEt == null) {
        break missingId;
      }

      id = R.id.repeatPasswordEtLayout;
      PepperTextInputLayout repeatPasswordEtLayout = ViewBindings.findChildViewById(rootView, id);
      if (repeatPasswordEtLayout == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      PepperButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.submitHelper;
      // No subclass cast here, unlike the edit fields, so any view carrying this ID satisfies the
      // check.
      View submitHelper = ViewBindings.findChildViewById(rootView, id);
      if (submitHelper == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed and the nested binding has been built.
      return new SignUpBinding2(rootLayout, rootLayout, contentScroll, credentialEt,
          credentialEtLayout, firstNameEt, firstNameEtLayout, incGdprBinding, lastNameEt,
          lastNameEtLayout, passwordEt, passwordEtLayout, refCodeEt, refCodeEtLayout,
          repeatPasswordEt, repeatPasswordEtLayout, submitBtn, submitHelper);
    }
    // Reached only through a break, with id still set to the failing lookup. For example, if
    // passwordEt is absent, the message names passwordEt and refCodeEt onward are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
