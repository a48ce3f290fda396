/*
 * Binds fragment_register_stripe_card: a LinearLayout root with a title, an explanation text, a
 * CardInputWidget for entering a card, and add, scan and cancel buttons. inflate creates the view
 * without attaching it and passes it to bind. bind looks up five children by id in order and
 * throws NullPointerException naming the first id it cannot find. The root is cast once after the
 * first lookup and again when the binding is built.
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
import com.stripe.android.view.CardInputWidget;

public final class RegisterStripeCardBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final PepperButton addCardButton;

  @NonNull
  public final PepperButton cancelButton;

  /**
   * A CardInputWidget from com.stripe.android.view, found under R.id.cardInputWidget like the
   * other children.
   */
  @NonNull
  public final CardInputWidget cardInputWidget;

  /**
   * Found under R.id.registerCardExplanationTv. The field name drops the Tv suffix.
   */
  @NonNull
  public final DefaultFontTextView registerCardExplanation;

  @NonNull
  public final PepperButton scanCardButton;

  @NonNull
  public final DefaultFontTextView titleText;

  public RegisterStripeCardBinding(@NonNull LinearLayout rootLayout,
                                   @NonNull PepperButton addCardButton, @NonNull LinearLayout root,
                                   @NonNull PepperButton cancelButton,
                                   @NonNull CardInputWidget cardInputWidget,
                                   @NonNull DefaultFontTextView registerCardExplanation,
                                   @NonNull PepperButton scanCardButton,
                                   @NonNull DefaultFontTextView titleText) {
    this.rootLayout = rootLayout;
    this.addCardButton = addCardButton;
    this.cancelButton = cancelButton;
    this.cardInputWidget = cardInputWidget;
    this.registerCardExplanation = registerCardExplanation;
    this.scanCardButton = scanCardButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RegisterStripeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params. When attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_register_stripe_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterStripeCardBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.addCardBtn;
      PepperButton addCardButton = ViewBindings.findChildViewById(rootView, id);
      if (addCardButton == null) {
        break missingId;
      }

      // This cast runs after addCardBtn is found but before the other lookups. If addCardBtn is
      // present but the root is the wrong type, bind throws ClassCastException. If addCardBtn is
      // missing, bind still throws the missing-view NullPointerException.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.cancelBtn;
      PepperButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cardInputWidget;
      CardInputWidget cardInputWidget = ViewBindings.findChildViewById(rootView, id);
      if (cardInputWidget == null) {
        break missingId;
      }

      id = R.id.registerCardExplanationTv;
      DefaultFontTextView registerCardExplanation = ViewBindings.findChildViewById(rootView, id);
      if (registerCardExplanation == null) {
        break missingId;
      }

      id = R.id.scanCardBtn;
      PepperButton scanCardButton = ViewBindings.findChildViewById(rootView, id);
      if (scanCardButton == null) {
        break missingId;
      }

      // findChildViewById searches only under rootView, so this titleTv resolves within this
      // layout alone.
      id = R.id.titleTv;
      DefaultFontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Several arguments share a type: the add, cancel and scan buttons, and the two text views.
      // Swapping any of them here still compiles but puts views in the wrong fields.
      return new RegisterStripeCardBinding((LinearLayout) rootView, addCardButton, root,
          cancelButton, cardInputWidget, registerCardExplanation, scanCardButton, titleText);
    }
    // For example, if addCardBtn, cancelBtn and cardInputWidget are found but
    // registerCardExplanationTv is not, id holds that id here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
