/*
 * Gives typed access to a FrameLayout-rooted payment-method layout whose ten required children mix
 * app widgets, a SwitchCompat, a MaterialCardView and a library CreditCardView. inflate builds the
 * layout without attaching it and passes the root to bind. bind looks up each child by id in
 * declaration order, keeping the current id in a local. The first lookup that returns null skips
 * the constructor, and that id's resource name goes into a NullPointerException. When all lookups
 * succeed, the constructor stores every reference.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.PepperButton;
import com.vinaygaba.creditcardview.CreditCardView;

public final class RegisteredPaymentMethodBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * bind requires every field's view. Any bound instance therefore holds the add and remove
   * buttons, both containers, the card view and the PayPal views at once.
   */
  @NonNull
  public final PepperButton addPaymentMethod;

  @NonNull
  public final SwitchCompat autoTopupSwitch;

  @NonNull
  public final DefaultFontTextView autoTopupText;

  /**
   * The lookup casts to CreditCardView, so this id must belong to that class or a subclass;
   * otherwise a ClassCastException is thrown rather than the missing-id error.
   */
  @NonNull
  public final CreditCardView cardLayout;

  @NonNull
  public final DefaultFontTextView noMethodText;

  @NonNull
  public final LinearLayout noPaymentMethodContainer;

  @NonNull
  public final DefaultFontTextView paypalEmail;

  @NonNull
  public final MaterialCardView paypalLayout;

  @NonNull
  public final LinearLayout registeredPaymentMethodContainer;

  @NonNull
  public final PepperButton removePaymentMethod;

  /**
   * Performs no lookups or checks. Only bind guarantees that each reference is non-null and comes
   * from the same layout.
   */
  public RegisteredPaymentMethodBinding(@NonNull FrameLayout rootView,
      @NonNull PepperButton addPaymentMethod, @NonNull SwitchCompat autoTopupSwitch,
      @NonNull DefaultFontTextView autoTopupText, @NonNull CreditCardView cardLayout,
      @NonNull DefaultFontTextView noMethodText,
      @NonNull LinearLayout noPaymentMethodContainer, @NonNull DefaultFontTextView paypalEmail,
      @NonNull MaterialCardView paypalLayout,
      @NonNull LinearLayout registeredPaymentMethodContainer,
      @NonNull PepperButton removePaymentMethod) {
    this.rootView = rootView;
    this.addPaymentMethod = addPaymentMethod;
    this.autoTopupSwitch = autoTopupSwitch;
    this.autoTopupText = autoTopupText;
    this.cardLayout = cardLayout;
    this.noMethodText = noMethodText;
    this.noPaymentMethodContainer = noPaymentMethodContainer;
    this.paypalEmail = paypalEmail;
    this.paypalLayout = paypalLayout;
    this.registeredPaymentMethodContainer = registeredPaymentMethodContainer;
    this.removePaymentMethod = removePaymentMethod;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisteredPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes root the layout's own FrameLayout rather than parent, as the cast
    // in bind requires. parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_view_registered_payment_method, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisteredPaymentMethodBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error thrown below.
    int id;
    // Checks stop at the first null. If both paypalEmail and removePaymentMethod are absent, the
    // message names only paypalEmail, since it comes earlier in the sequence.
    missingId: {
      id = R.id.addPaymentMethod;
      PepperButton addPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentMethod == null) {
        break missingId;
      }

      id = R.id.autoTopupSwitch;
      SwitchCompat autoTopupSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoTopupSwitch == null) {
        break missingId;
      }

      id = R.id.autoTopupText;
      DefaultFontTextView autoTopupText = ViewBindings.findChildViewById(rootView, id);
      if (autoTopupText == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      CreditCardView cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.noMethodText;
      DefaultFontTextView noMethodText = ViewBindings.findChildViewById(rootView, id);
      if (noMethodText == null) {
        break missingId;
      }

      id = R.id.noPaymentMethodContainer;
      // noPaymentMethodContainer and registeredPaymentMethodContainer are both LinearLayouts
      // looked up by their own ids. Neither is derived from the other views' parents.
      LinearLayout noPaymentMethodContainer = ViewBindings.findChildViewById(rootView, id);
      if (noPaymentMethodContainer == null) {
        break missingId;
      }

      id = R.id.paypalEmail;
      DefaultFontTextView paypalEmail = ViewBindings.findChildViewById(rootView, id);
      if (paypalEmail == null) {
        break missingId;
      }

      id = R.id.paypalLayout;
      MaterialCardView paypalLayout = ViewBindings.findChildViewById(rootView, id);
      if (paypalLayout == null) {
        break missingId;
      }

      id = R.id.registeredPaymentMethodContainer;
      LinearLayout registeredPaymentMethodContainer = ViewBindings.findChildViewById(rootView, id);
      if (registeredPaymentMethodContainer == null) {
        break missingId;
      }

      id = R.id.removePaymentMethod;
      PepperButton removePaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (removePaymentMethod == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeeded. The root cast additionally needs the layout
      // root to be a FrameLayout.
      return new RegisteredPaymentMethodBinding((FrameLayout) rootView, addPaymentMethod,
          autoTopupSwitch, autoTopupText, cardLayout, noMethodText, noPaymentMethodContainer,
          paypalEmail, paypalLayout, registeredPaymentMethodContainer, removePaymentMethod);
    }
    // id is the id of the lookup that broke out. Its resource name, in package:type/entry form,
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
