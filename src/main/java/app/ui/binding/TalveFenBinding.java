/*
 * Provides typed references for the verified-login layout: a body text, a code field with its
 * input layout, a password field with its input layout, and a login button. inflate builds the
 * tree and passes the root to bind. bind looks up six views by ID in order, stopping at the first
 * one that is absent and throwing with its resource name. The constructor receives the root a
 * second time as layoutInputs but does not keep it.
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

public final class TalveFenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DefaultFontTextView bodyText;

  @NonNull
  public final PepperEditText codeInput;

  @NonNull
  public final PepperTextInputLayout codeLayout;

  @NonNull
  public final PepperButton loginButton;

  @NonNull
  public final PepperEditText passwordInput;

  @NonNull
  public final PepperTextInputLayout passwordLayout;

  /**
   * Each argument except layoutInputs is stored in its matching field. Field names follow the
   * parameters, not the layout IDs, so for instance the view found under codeEt lands in
   * codeInput.
   */
  public TalveFenBinding(@NonNull LinearLayout rootView, @NonNull DefaultFontTextView bodyText,
      @NonNull PepperEditText codeInput, @NonNull PepperTextInputLayout codeLayout,
      @NonNull LinearLayout layoutInputs, @NonNull PepperButton loginButton,
      @NonNull PepperEditText passwordInput, @NonNull PepperTextInputLayout passwordLayout) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.codeInput = codeInput;
    this.codeLayout = codeLayout;
    this.loginButton = loginButton;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TalveFenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is needed when attachToParent is true, since the root is then passed to
    // parent.addView.
    View root = inflater.inflate(R.layout.fragment_verified_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalveFenBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id at the first missing view. For
    // example, if bodyTv and codeEt exist but codeEtLayout does not, the exception names
    // codeEtLayout and the login and password lookups never run.
    missingId: {
      id = R.id.bodyTv;
      DefaultFontTextView bodyText = (DefaultFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.codeEt;
      PepperEditText codeEt = (PepperEditText) ViewBindings.findChildViewById(rootView, id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.codeEtLayout;
      PepperTextInputLayout codeEtLayout = (PepperTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (codeEtLayout == null) {
        break missingId;
      }

      // layoutInputs is the root itself, not a child lookup, so it needs no null check and cannot
      // end the block early. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout layoutInputs = (LinearLayout) rootView;

      id = R.id.loginBtn;
      PepperButton loginBtn = (PepperButton) ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.passwordEt;
      PepperEditText passwordEt = (PepperEditText) ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.passwordEtLayout;
      PepperTextInputLayout passwordEtLayout = (PepperTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (passwordEtLayout == null) {
        break missingId;
      }

      return new TalveFenBinding((LinearLayout) rootView, bodyText, codeEt, codeEtLayout,
          layoutInputs, loginBtn, passwordEt, passwordEtLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
