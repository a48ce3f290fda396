/*
 * Gives typed access to the reset-password form: a ScrollView root holding body text, a
 * confirmation code field and its layout, a password field and its layout, and a submit button.
 * inflate creates the view from its layout and hands it to bind. bind looks up the six children by
 * id in a fixed order and throws with the first missing view's resource name. After all are found
 * it casts the root and passes everything to the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.PepperButton;
import com.elnono.tenants.tenantname.ui.customViews.PepperEditText;
import com.elnono.tenants.tenantname.ui.customViews.PepperTextInputLayout;

public final class ResetPasswordBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final DefaultFontTextView bodyText;

  @NonNull
  public final PepperEditText confirmationCode;

  @NonNull
  public final PepperTextInputLayout confirmationCodeLayout;

  @NonNull
  public final PepperEditText password;

  @NonNull
  public final PepperTextInputLayout passwordLayout;

  @NonNull
  public final PepperButton submit;

  /**
   * confirmationCode and password share a type, as do confirmationCodeLayout and passwordLayout.
   * Swapping either pair at a call compiles, but binds the wrong field, so the order must match
   * the parameter list.
   */
  public ResetPasswordBinding(@NonNull ScrollView rootView, @NonNull DefaultFontTextView bodyText,
      @NonNull PepperEditText confirmationCode,
      @NonNull PepperTextInputLayout confirmationCodeLayout, @NonNull ScrollView scrollView,
      @NonNull PepperEditText password, @NonNull PepperTextInputLayout passwordLayout,
      @NonNull PepperButton submit) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.confirmationCode = confirmationCode;
    this.confirmationCodeLayout = confirmationCodeLayout;
    this.password = password;
    this.passwordLayout = passwordLayout;
    this.submit = submit;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached and added to parent only when asked, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      // Lookups go body text, code, code layout, password, password layout, submit. A layout
      // missing several views reports only the earliest of them in this order.
      id = R.id.bodyTv;
      DefaultFontTextView bodyText = ViewBindings.findChildViewById(rootView, R.id.bodyTv);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.confirmationCode;
      PepperEditText confirmationCode = ViewBindings.findChildViewById(rootView, R.id.confirmationCode);
      if (confirmationCode == null) {
        break missingId;
      }

      id = R.id.confirmationCodeLayout;
      PepperTextInputLayout confirmationCodeLayout = ViewBindings.findChildViewById(rootView, R.id.confirmationCodeLayout);
      if (confirmationCodeLayout == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a ScrollView throws ClassCastException
      // before the password, password layout and submit views are checked.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.password;
      PepperEditText password = ViewBindings.findChildViewById(rootView, R.id.password);
      if (password == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      PepperTextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, R.id.passwordLayout);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.submit;
      PepperButton submit = ViewBindings.findChildViewById(rootView, R.id.submit);
      if (submit == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView and once as the scrollView argument.
      return new ResetPasswordBinding((ScrollView) rootView, bodyText, confirmationCode,
          confirmationCodeLayout, scrollView, password, passwordLayout, submit);
    }
    // getResourceName resolves the id left set before the break. For example, a form lacking its
    // submit button reports the full resource name of R.id.submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
