/*
 * Binds fragment_register_torbetix_card, a LinearLayout form with card number, expiry and CVV
 * fields, an explanation, a progress bar, add, scan and cancel buttons, and a container for extra
 * buttons. inflate creates the view without attaching it and passes it to bind. bind looks up
 * thirteen children by id in a fixed order and casts the root right after the first lookup. It
 * throws NullPointerException naming the first id it cannot find. The binding keeps each found
 * view in a final field, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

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
 * Holds the views of fragment_register_torbetix_card, including each input field and the text
 * input layout that wraps it.
 */
public final class RegisterTorbetixCardBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * The field keeps the layout id name addCardBtn, while the constructor parameter is
   * addCardButton.
   */
  @NonNull
  public final PepperButton addCardBtn;

  /**
   * A LinearLayout child found by its own id. It is a different view from the root LinearLayout.
   */
  @NonNull
  public final LinearLayout additionalButtonsContainer;

  @NonNull
  public final PepperButton cancelButton;

  /**
   * Each edit text and its PepperTextInputLayout are found under separate ids, cardNumberEt and
   * cardNumberEtLay, so both must be present. The CVV and expiry pairs follow the same rule.
   */
  @NonNull
  public final PepperEditText cardNumberEt;

  @NonNull
  public final PepperTextInputLayout cardNumberLayout;

  @NonNull
  public final PepperEditText cvvEt;

  @NonNull
  public final PepperTextInputLayout cvvLayout;

  @NonNull
  public final PepperEditText expEt;

  @NonNull
  public final PepperTextInputLayout expLayout;

  /**
   * Found under R.id.progressBar like any other child; nothing in this class changes its state.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Found under R.id.registerCardExplanationTv.
   */
  @NonNull
  public final DefaultFontTextView registerCardExplanationText;

  @NonNull
  public final PepperButton scanCardButton;

  @NonNull
  public final DefaultFontTextView titleText;

  /**
   * The parameters follow the lookup order in bind, with root placed after addCardButton, where
   * bind casts it. bind passes the same object as both rootLayout and root.
   */
  public RegisterTorbetixCardBinding(@NonNull LinearLayout rootLayout,
                                     @NonNull PepperButton addCardButton, @NonNull LinearLayout root,
                                     @NonNull LinearLayout additionalButtonsContainer,
                                     @NonNull PepperButton cancelButton,
                                     @NonNull PepperEditText cardNumberEditText,
                                     @NonNull PepperTextInputLayout cardNumberLayout,
                                     @NonNull PepperEditText cvvEditText,
                                     @NonNull PepperTextInputLayout cvvLayout,
                                     @NonNull PepperEditText expEditText,
                                     @NonNull PepperTextInputLayout expLayout,
                                     @NonNull ProgressBar progressBar,
                                     @NonNull DefaultFontTextView registerCardExplanationText,
                                     @NonNull PepperButton scanCardButton,
                                     @NonNull DefaultFontTextView titleText) {
    this.rootLayout = rootLayout;
    this.addCardBtn = addCardButton;
    this.additionalButtonsContainer = additionalButtonsContainer;
    this.cancelButton = cancelButton;
    this.cardNumberEt = cardNumberEditText;
    this.cardNumberLayout = cardNumberLayout;
    this.cvvEt = cvvEditText;
    this.cvvLayout = cvvLayout;
    this.expEt = expEditText;
    this.expLayout = expLayout;
    this.progressBar = progressBar;
    this.registerCardExplanationText = registerCardExplanationText;
    this.scanCardButton = scanCardButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RegisterTorbetixCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params for the root. When attachToParent is true,
    // parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_register_torbetix_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterTorbetixCardBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.addCardBtn;
      PepperButton addCardButton = ViewBindings.findChildViewById(rootView, id);
      if (addCardButton == null) {
        break missingId;
      }

      // The cast runs after addCardBtn is found and before the other twelve lookups. If addCardBtn
      // is present but the root is not a LinearLayout, bind throws ClassCastException. If
      // addCardBtn is missing, bind still throws the missing-view NullPointerException.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.additionalButtonsContainer;
      LinearLayout additionalButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (additionalButtonsContainer == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      PepperButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // Each edit text is checked before its layout. If cardNumberEt and cardNumberEtLay are both
      // absent, the message names cardNumberEt.
      id = R.id.cardNumberEt;
      PepperEditText cardNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberEditText == null) {
        break missingId;
      }

      id = R.id.cardNumberEtLay;
      PepperTextInputLayout cardNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberLayout == null) {
        break missingId;
      }

      id = R.id.cvvEt;
      PepperEditText cvvEditText = ViewBindings.findChildViewById(rootView, id);
      if (cvvEditText == null) {
        break missingId;
      }

      id = R.id.cvvEtLay;
      PepperTextInputLayout cvvLayout = ViewBindings.findChildViewById(rootView, id);
      if (cvvLayout == null) {
        break missingId;
      }

      id = R.id.expEt;
      PepperEditText expEditText = ViewBindings.findChildViewById(rootView, id);
      if (expEditText == null) {
        break missingId;
      }

      id = R.id.expEtLay;
      PepperTextInputLayout expLayout = ViewBindings.findChildViewById(rootView, id);
      if (expLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.registerCardExplanationTv;
      DefaultFontTextView registerCardExplanationText = ViewBindings.findChildViewById(rootView, id);
      if (registerCardExplanationText == null) {
        break missingId;
      }

      id = R.id.scanCardBtn;
      PepperButton scanCardButton = ViewBindings.findChildViewById(rootView, id);
      if (scanCardButton == null) {
        break missingId;
      }

      id = R.id.titleTv;
      DefaultFontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Most arguments share a type with others: three buttons, three edit texts, three input
      // layouts, two text views and three LinearLayouts. A swap here still compiles but binds
      // views to the wrong fields.
      return new RegisterTorbetixCardBinding((LinearLayout) rootView, addCardButton, root,
          additionalButtonsContainer, cancelButton, cardNumberEditText, cardNumberLayout,
          cvvEditText, cvvLayout, expEditText, expLayout, progressBar, registerCardExplanationText,
          scanCardButton, titleText);
    }
    // For example, if every id is present except expEtLay, id holds R.id.expEtLay here and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
