/*
 * Binds the forgot-password layout. inflate creates it detached, attaches it when asked and passes
 * the root to bind. bind requires four children and throws a NullPointerException carrying the
 * resource name of the first id that is missing. The resulting binding is a set of final
 * references, and nothing is shared between calls.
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
 * Binding for the forgot-password layout; the body text, send button, credential field and its
 * layout are all required.
 */
public final class FragmentForgotPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under id bodyTv.
   */
  @NonNull
  public final DefaultFontTextView bodyText;

  /**
   * Found under id btnSend.
   */
  @NonNull
  public final PepperButton sendButton;

  @NonNull
  public final PepperEditText credential;

  /**
   * Typed as PepperTextInputLayout, so a view of another type at credentialLayout fails with a
   * ClassCastException in bind.
   */
  @NonNull
  public final PepperTextInputLayout credentialLayout;

  /**
   * linearLayout is accepted but not stored; it is the same object as rootView.
   */
  public FragmentForgotPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultFontTextView bodyText, @NonNull PepperButton sendButton,
      @NonNull LinearLayout linearLayout, @NonNull PepperEditText credential,
      @NonNull PepperTextInputLayout credentialLayout) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.sendButton = sendButton;
    this.credential = credential;
    this.credentialLayout = credentialLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received.
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.bodyTv;
      // Passes R.id.bodyTv directly instead of id; both hold the same value, so the error message
      // still names the right view.
      DefaultFontTextView bodyText = ViewBindings.findChildViewById(rootView, R.id.bodyTv);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.btnSend;
      PepperButton sendButton = ViewBindings.findChildViewById(rootView, R.id.btnSend);
      if (sendButton == null) {
        break missingId;
      }

      // The root is reused rather than looked up, so it takes no id; the cast fails if the root is
      // not a LinearLayout.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.credential;
      // credential is checked before credentialLayout, so if both are missing the message names
      // credential.
      PepperEditText credential = ViewBindings.findChildViewById(rootView, R.id.credential);
      if (credential == null) {
        break missingId;
      }

      id = R.id.credentialLayout;
      PepperTextInputLayout credentialLayout = ViewBindings.findChildViewById(rootView, R.id.credentialLayout);
      if (credentialLayout == null) {
        break missingId;
      }

      // Reached only when all four child lookups have succeeded.
      return new FragmentForgotPasswordBinding((LinearLayout) rootView, bodyText, sendButton, linearLayout,
          credential, credentialLayout);
    }
    // id holds the last assignment made before the break, which is always the id whose lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
