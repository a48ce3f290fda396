/*
 * Binds the payment method picker dialog. inflate inflates the layout detached, optionally
 * attaches it, and hands its root to bind. bind finds fifteen children, each under its own id, and
 * builds a binding whose constructor keeps thirteen of them plus the root as public final fields.
 * The pay-by-bank and GPay logos must exist in the layout but are dropped. Several fields use a
 * Text suffix where the ids use Tv, and the card field comes from the paymentOptionsContainer id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.PepperTextView;

/**
 * Holds typed references to the views of the dialog_payment_method_picker layout.
 */
public final class DialogPaymentMethodPickerBinding implements ViewBinding {
  /**
   * The root that bind was passed, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout addPaymentMethodContainer;

  @NonNull
  public final ImageView addPaymentMethodLogo;

  @NonNull
  public final DefaultFontTextView addPaymentMethodText;

  @NonNull
  public final View cardDivider;

  @NonNull
  public final View gPayAndPbbDivider;

  @NonNull
  public final LinearLayout payByBankContainer;

  /**
   * A PepperTextView, unlike the other option texts, which are DefaultFontTextView.
   */
  @NonNull
  public final PepperTextView payByBankText;

  @NonNull
  public final LinearLayout payWithCardContainer;

  /**
   * payWithCardLogo and addPaymentMethodLogo are the only logos that have fields.
   */
  @NonNull
  public final ImageView payWithCardLogo;

  @NonNull
  public final DefaultFontTextView payWithCardText;

  @NonNull
  public final LinearLayout payWithGPayContainer;

  @NonNull
  public final DefaultFontTextView payWithGPayText;

  /**
   * Holds the view whose id is paymentOptionsContainer.
   */
  @NonNull
  public final MaterialCardView paymentOptionsCard;

  @NonNull
  public final DefaultFontTextView titleText;

  /**
   * Each parameter maps to a field by position. payByBankLogo and payWithGPayLogo have no field,
   * and the Tv parameters are stored in Text fields.
   */
  public DialogPaymentMethodPickerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addPaymentMethodContainer, @NonNull ImageView addPaymentMethodLogo,
      @NonNull DefaultFontTextView addPaymentMethodTv, @NonNull View cardDivider,
      @NonNull View gPayAndPbbDivider, @NonNull LinearLayout payByBankContainer,
      @NonNull ImageView payByBankLogo, @NonNull PepperTextView payByBankTv,
      @NonNull LinearLayout payWithCardContainer, @NonNull ImageView payWithCardLogo,
      @NonNull DefaultFontTextView payWithCardTv, @NonNull LinearLayout payWithGPayContainer,
      @NonNull ImageView payWithGPayLogo, @NonNull DefaultFontTextView payWithGPayTv,
      @NonNull MaterialCardView paymentOptionsContainer, @NonNull DefaultFontTextView titleTv) {
    this.rootView = rootView;
    this.addPaymentMethodContainer = addPaymentMethodContainer;
    this.addPaymentMethodLogo = addPaymentMethodLogo;
    this.addPaymentMethodText = addPaymentMethodTv;
    this.cardDivider = cardDivider;
    this.gPayAndPbbDivider = gPayAndPbbDivider;
    this.payByBankContainer = payByBankContainer;
    this.payByBankText = payByBankTv;
    this.payWithCardContainer = payWithCardContainer;
    this.payWithCardLogo = payWithCardLogo;
    this.payWithCardText = payWithCardTv;
    this.payWithGPayContainer = payWithGPayContainer;
    this.payWithGPayText = payWithGPayTv;
    this.paymentOptionsCard = paymentOptionsContainer;
    this.titleText = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent false so that bind gets the layout root; the root is added to
   * parent afterwards when asked.
   */
  @NonNull
  public static DialogPaymentMethodPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent still lets the inflater take layout params for the root from it, even though
    // the root is not attached here.
    View root = inflater.inflate(R.layout.dialog_payment_method_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fifteen lookups run in declaration order, and the first null stops the rest, so only one
   * missing view is ever reported per call. The two divider lookups are typed as plain View, so
   * any view type at those ids passes.
   */
  @NonNull
  public static DialogPaymentMethodPickerBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that after a break it names the view that failed.
    int id;
    missingId: {
      id = R.id.addPaymentMethodContainer;
      // The explicit cast throws a ClassCastException if the view at this id has another type; a
      // null still passes the cast and reaches the check.
      LinearLayout addPaymentMethodContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (addPaymentMethodContainer == null) {
        break missingId;
      }

      id = R.id.addPaymentMethodLogo;
      ImageView addPaymentMethodLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (addPaymentMethodLogo == null) {
        break missingId;
      }

      id = R.id.addPaymentMethodTv;
      DefaultFontTextView addPaymentMethodTv = (DefaultFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (addPaymentMethodTv == null) {
        break missingId;
      }

      id = R.id.cardDivider;
      View cardDivider = ViewBindings.findChildViewById(rootView, id);
      if (cardDivider == null) {
        break missingId;
      }

      id = R.id.gPayAndPbbDivider;
      View gPayAndPbbDivider = ViewBindings.findChildViewById(rootView, id);
      if (gPayAndPbbDivider == null) {
        break missingId;
      }

      // Lookups follow sorted id order, so when several views are missing the message names the
      // one whose id sorts first, for example payByBankContainer before payWithCardContainer.
      id = R.id.payByBankContainer;
      LinearLayout payByBankContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (payByBankContainer == null) {
        break missingId;
      }

      // Required to exist even though the binding will not keep it.
      id = R.id.payByBankLogo;
      ImageView payByBankLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (payByBankLogo == null) {
        break missingId;
      }

      id = R.id.payByBankTv;
      PepperTextView payByBankTv = (PepperTextView) ViewBindings.findChildViewById(rootView, id);
      if (payByBankTv == null) {
        break missingId;
      }

      id = R.id.payWithCardContainer;
      LinearLayout payWithCardContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (payWithCardContainer == null) {
        break missingId;
      }

      id = R.id.payWithCardLogo;
      ImageView payWithCardLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (payWithCardLogo == null) {
        break missingId;
      }

      id = R.id.payWithCardTv;
      DefaultFontTextView payWithCardTv = (DefaultFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (payWithCardTv == null) {
        break missingId;
      }

      id = R.id.payWithGPayContainer;
      LinearLayout payWithGPayContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (payWithGPayContainer == null) {
        break missingId;
      }

      // As with payByBankLogo, only the presence of this view is checked.
      id = R.id.payWithGPayLogo;
      ImageView payWithGPayLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (payWithGPayLogo == null) {
        break missingId;
      }

      id = R.id.payWithGPayTv;
      DefaultFontTextView payWithGPayTv = (DefaultFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (payWithGPayTv == null) {
        break missingId;
      }

      id = R.id.paymentOptionsContainer;
      // The only Material Components view looked up here; its id and its field name differ.
      MaterialCardView paymentOptionsContainer = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionsContainer == null) {
        break missingId;
      }

      // This is the last lookup, so finding titleTv means all fifteen views were found.
      id = R.id.titleTv;
      DefaultFontTextView titleTv = (DefaultFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The argument order must match the constructor parameter order exactly; many neighbouring
      // parameters share a type, so a swap would still compile.
      return new DialogPaymentMethodPickerBinding((LinearLayout) rootView, addPaymentMethodContainer,
          addPaymentMethodLogo, addPaymentMethodTv, cardDivider, gPayAndPbbDivider,
          payByBankContainer, payByBankLogo, payByBankTv, payWithCardContainer, payWithCardLogo,
          payWithCardTv, payWithGPayContainer, payWithGPayLogo, payWithGPayTv,
          paymentOptionsContainer, titleTv);
    }
    // Reached only by a break from a null lookup; the resource name of id is put into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
