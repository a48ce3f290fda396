/*
 * Gives typed access to the login layout: two input fields with their input layouts, the
 * forgot-password text and the sign-in button. inflate creates the layout detached, optionally
 * attaches it, then delegates to bind. bind casts the root to LinearLayout first, then finds each
 * child by id and throws a NullPointerException naming the first one that is missing. The returned
 * object only holds references and adds no behaviour to the views.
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
import com.elnono.tenants.tenantname.ui.customViews.PepperButton;
import com.elnono.tenants.tenantname.ui.customViews.PepperEditText;
import com.elnono.tenants.tenantname.ui.customViews.PepperTextInputLayout;

/**
 * Binds fragment_login, whose root must be a LinearLayout, exposing the credential and password
 * fields together with their input layouts.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * credential and credentialLayout are looked up independently, and bind does not check that the
   * edit text sits inside its input layout; the same holds for password and passwordLayout.
   */
  @NonNull
  public final PepperEditText credential;

  @NonNull
  public final PepperTextInputLayout credentialLayout;

  @NonNull
  public final DefaultFontTextView forgotPassword;

  @NonNull
  public final PepperEditText password;

  @NonNull
  public final PepperTextInputLayout passwordLayout;

  @NonNull
  public final PepperButton signIn;

  /**
   * llRoot is the root itself, passed again, and is not stored.
   */
  public FragmentLoginBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull PepperEditText credential, @NonNull PepperTextInputLayout credentialLayout,
      @NonNull DefaultFontTextView forgotPassword, @NonNull PepperEditText password,
      @NonNull PepperTextInputLayout passwordLayout, @NonNull PepperButton signIn) {
    this.rootView = rootView;
    this.credential = credential;
    this.credentialLayout = credentialLayout;
    this.forgotPassword = forgotPassword;
    this.password = password;
    this.passwordLayout = passwordLayout;
    this.signIn = signIn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached, then added only if attachToParent is true; a null parent with true
    // throws.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the root after any addView, so the returned binding wraps the same view that
    // was attached to parent.
    return bind(root);
  }

  /**
   * Two failure modes are possible: a root that is not a LinearLayout gives ClassCastException,
   * and a missing child gives NullPointerException. A non-null return means all six child fields
   * are set.
   */
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one breaks out to the throw below.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a LinearLayout throws ClassCastException
      // before any missing child is reported.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.credential;
      // The lookup result is cast to PepperEditText on assignment, so a view of another class with
      // this id throws ClassCastException instead of breaking to the missing-id path.
      PepperEditText credential = ViewBindings.findChildViewById(rootView, id);
      if (credential == null) {
        break missingId;
      }

      id = R.id.credentialLayout;
      PepperTextInputLayout credentialLayout = ViewBindings.findChildViewById(rootView, id);
      if (credentialLayout == null) {
        break missingId;
      }

      id = R.id.forgotPassword;
      DefaultFontTextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.password;
      PepperEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      PepperTextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      // signIn is checked last, so if it and an earlier child are both missing, the earlier
      // child's id is the one reported.
      id = R.id.signIn;
      PepperButton signIn = ViewBindings.findChildViewById(rootView, id);
      if (signIn == null) {
        break missingId;
      }

      return new FragmentLoginBinding((LinearLayout) rootView, llRoot, credential, credentialLayout,
          forgotPassword, password, passwordLayout, signIn);
    }
    // The message names the first missing child; id always holds an ID here because every break
    // follows an assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
