/*
 * Wraps the checkout layout's view tree in one object whose final fields point at 42 named child
 * views plus the root FrameLayout. Callers either pass a LayoutInflater to inflate, which builds
 * the layout and then calls bind, or pass an already built root view straight to bind. bind looks
 * up every child by resource id in a fixed order and stops at the first one it cannot find,
 * throwing an error that carries that id's resource name. The constructor is called only when all
 * lookups succeed. The binding holds references to live views, so it stays tied to the one view
 * tree it was bound to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;
import com.elnono.tenants.tenantname.ui.customViews.MoneyEditText;
import com.elnono.tenants.tenantname.ui.customViews.PepperButton;
import com.elnono.tenants.tenantname.ui.customViews.PepperCheckBox;
import com.elnono.tenants.tenantname.ui.customViews.PepperTextView;

/**
 * Implements ViewBinding so generic code can reach the layout root through getRoot without knowing
 * the concrete view types held here. Every field is final and set once in the constructor, so the
 * set of views a binding points at never changes after construction.
 */
public final class NewOrderCheckoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind fills it by casting the view it was given,
   * so a root that is not a FrameLayout fails with a ClassCastException rather than with the
   * missing-view error.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final DefaultFontTextView awardNameTv;

  @NonNull
  public final DefaultFontTextView awardPriceTv;

  @NonNull
  public final MaterialCardView awardsContainer;

  @NonNull
  public final DefaultFontTextView awardsContainerTitleTv;

  /**
   * One of five RecyclerView fields; nothing in this class sets an adapter or layout manager on
   * them, so that is left to whoever uses the binding.
   */
  @NonNull
  public final RecyclerView awardsPickerRv;

  @NonNull
  public final PepperTextView changePaymentMethodBtn;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final MoneyEditText customTipEt;

  @NonNull
  public final RecyclerView itemsRv;

  @NonNull
  public final MaterialCardView itemsRvContainer;

  @NonNull
  public final ImageView navigateToBottomBtn;

  @NonNull
  public final MaterialCardView orderNotesContainer;

  @NonNull
  public final DefaultFontTextView orderNotesContainerTitleTv;

  @NonNull
  public final RecyclerView orderNotesRv;

  @NonNull
  public final PepperButton payBtn;

  /**
   * The only field typed as plain View. bind stores its lookup result without a cast, so any view
   * type carrying this id is accepted.
   */
  @NonNull
  public final View payBtnOverlay;

  @NonNull
  public final MaterialCardView paymentInfosContainer;

  @NonNull
  public final DefaultFontTextView paymentInfosContainerBodyTv;

  @NonNull
  public final DefaultFontTextView paymentInfosContainerTitleTv;

  @NonNull
  public final RecyclerView paymentInfosRv;

  @NonNull
  public final MaterialCardView paymentMethodContainer;

  @NonNull
  public final DefaultFontTextView paymentMethodTitleTv;

  @NonNull
  public final MaterialCardView phoneNumberContainer;

  @NonNull
  public final DefaultFontTextView phoneNumberContainerBodyTv;

  @NonNull
  public final DefaultFontTextView phoneNumberContainerTitleTv;

  /**
   * Reached directly through its own id rather than through phoneNumberEtLay, so both must exist
   * under separate ids for bind to succeed.
   */
  @NonNull
  public final TextInputEditText phoneNumberEt;

  @NonNull
  public final TextInputLayout phoneNumberEtLay;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView scrollingContainer;

  @NonNull
  public final PepperTextView selectPaymentMethodBtn;

  @NonNull
  public final PepperTextView selectedAwardClearBtn;

  @NonNull
  public final LinearLayout selectedAwardContainer;

  @NonNull
  public final LinearLayout selectedPaymentMethodContainer;

  @NonNull
  public final ImageView selectedPaymentMethodIv;

  @NonNull
  public final PepperTextView selectedPaymentMethodTv;

  @NonNull
  public final PepperCheckBox storeTipAsDefaultCb;

  @NonNull
  public final MaterialCardView tipsContainer;

  @NonNull
  public final DefaultFontTextView tipsContainerBodyTv;

  @NonNull
  public final DefaultFontTextView tipsContainerCustomTipLabelTv;

  @NonNull
  public final DefaultFontTextView tipsContainerTitleTv;

  @NonNull
  public final RecyclerView tipsRv;

  /**
   * A second FrameLayout, distinct from rootView. bind searches only below the root, so the root's
   * own id can never satisfy this lookup.
   */
  @NonNull
  public final FrameLayout touchInterceptor;

  /**
   * Takes the root first, then the 42 children in the same order bind looks them up. No argument
   * is checked, and the NonNull annotations are not enforced at run time, so a caller other than
   * bind that passes null gets a binding with a null field.
   */
  public NewOrderCheckoutBinding(@NonNull FrameLayout rootView,
      @NonNull DefaultFontTextView awardNameTv, @NonNull DefaultFontTextView awardPriceTv,
      @NonNull MaterialCardView awardsContainer, @NonNull DefaultFontTextView awardsContainerTitleTv,
      @NonNull RecyclerView awardsPickerRv, @NonNull PepperTextView changePaymentMethodBtn,
      @NonNull LinearLayout contentContainer, @NonNull MoneyEditText customTipEt,
      @NonNull RecyclerView itemsRv, @NonNull MaterialCardView itemsRvContainer,
      @NonNull ImageView navigateToBottomBtn, @NonNull MaterialCardView orderNotesContainer,
      @NonNull DefaultFontTextView orderNotesContainerTitleTv, @NonNull RecyclerView orderNotesRv,
      @NonNull PepperButton payBtn, @NonNull View payBtnOverlay,
      @NonNull MaterialCardView paymentInfosContainer,
      @NonNull DefaultFontTextView paymentInfosContainerBodyTv,
      @NonNull DefaultFontTextView paymentInfosContainerTitleTv,
      @NonNull RecyclerView paymentInfosRv, @NonNull MaterialCardView paymentMethodContainer,
      @NonNull DefaultFontTextView paymentMethodTitleTv,
      @NonNull MaterialCardView phoneNumberContainer,
      @NonNull DefaultFontTextView phoneNumberContainerBodyTv,
      @NonNull DefaultFontTextView phoneNumberContainerTitleTv,
      @NonNull TextInputEditText phoneNumberEt, @NonNull TextInputLayout phoneNumberEtLay,
      @NonNull ProgressBar progressBar, @NonNull NestedScrollView scrollingContainer,
      @NonNull PepperTextView selectPaymentMethodBtn,
      @NonNull PepperTextView selectedAwardClearBtn, @NonNull LinearLayout selectedAwardContainer,
      @NonNull LinearLayout selectedPaymentMethodContainer,
      @NonNull ImageView selectedPaymentMethodIv,
      @NonNull PepperTextView selectedPaymentMethodTv,
      @NonNull PepperCheckBox storeTipAsDefaultCb, @NonNull MaterialCardView tipsContainer,
      @NonNull DefaultFontTextView tipsContainerBodyTv,
      @NonNull DefaultFontTextView tipsContainerCustomTipLabelTv,
      @NonNull DefaultFontTextView tipsContainerTitleTv, @NonNull RecyclerView tipsRv,
      @NonNull FrameLayout touchInterceptor) {
    // Plain reference assignments: the binding and the view tree share the same view objects, so a
    // change made through a field shows up in the displayed layout.
    this.rootView = rootView;
    this.awardNameTv = awardNameTv;
    this.awardPriceTv = awardPriceTv;
    this.awardsContainer = awardsContainer;
    this.awardsContainerTitleTv = awardsContainerTitleTv;
    this.awardsPickerRv = awardsPickerRv;
    this.changePaymentMethodBtn = changePaymentMethodBtn;
    this.contentContainer = contentContainer;
    this.customTipEt = customTipEt;
    this.itemsRv = itemsRv;
    this.itemsRvContainer = itemsRvContainer;
    this.navigateToBottomBtn = navigateToBottomBtn;
    this.orderNotesContainer = orderNotesContainer;
    this.orderNotesContainerTitleTv = orderNotesContainerTitleTv;
    this.orderNotesRv = orderNotesRv;
    this.payBtn = payBtn;
    this.payBtnOverlay = payBtnOverlay;
    this.paymentInfosContainer = paymentInfosContainer;
    this.paymentInfosContainerBodyTv = paymentInfosContainerBodyTv;
    this.paymentInfosContainerTitleTv = paymentInfosContainerTitleTv;
    this.paymentInfosRv = paymentInfosRv;
    this.paymentMethodContainer = paymentMethodContainer;
    this.paymentMethodTitleTv = paymentMethodTitleTv;
    this.phoneNumberContainer = phoneNumberContainer;
    this.phoneNumberContainerBodyTv = phoneNumberContainerBodyTv;
    this.phoneNumberContainerTitleTv = phoneNumberContainerTitleTv;
    this.phoneNumberEt = phoneNumberEt;
    this.phoneNumberEtLay = phoneNumberEtLay;
    this.progressBar = progressBar;
    this.scrollingContainer = scrollingContainer;
    this.selectPaymentMethodBtn = selectPaymentMethodBtn;
    this.selectedAwardClearBtn = selectedAwardClearBtn;
    this.selectedAwardContainer = selectedAwardContainer;
    this.selectedPaymentMethodContainer = selectedPaymentMethodContainer;
    this.selectedPaymentMethodIv = selectedPaymentMethodIv;
    this.selectedPaymentMethodTv = selectedPaymentMethodTv;
    this.storeTipAsDefaultCb = storeTipAsDefaultCb;
    this.tipsContainer = tipsContainer;
    this.tipsContainerBodyTv = tipsContainerBodyTv;
    this.tipsContainerCustomTipLabelTv = tipsContainerCustomTipLabelTv;
    this.tipsContainerTitleTv = tipsContainerTitleTv;
    this.tipsRv = tipsRv;
    this.touchInterceptor = touchInterceptor;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers get the root's concrete type
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the checkout layout and binds it in one call; parent may be null only when
   * attachToParent is false.
   */
  @NonNull
  public static NewOrderCheckoutBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root rather than the parent; if the
    // inflater attached the view itself, it would return the parent and bind would search and cast
    // the wrong view. Passing parent still lets the inflater create layout params for the root
    // that match the parent's type.
    var root = inflater.inflate(R.layout.fragment_new_order_checkout,
        parent, false);
    // Attaching happens here by hand, after inflation. A caller passing true must also pass a
    // non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if a child is missing the exception is thrown while the root
    // is already inside the parent.
    return bind(root);
  }

  /**
   * Finds each required child below rootView and builds the binding, or throws a
   * NullPointerException naming the first id it could not find. Each found view is cast to its
   * field's type, so a view of the wrong type under a known id fails with a ClassCastException
   * instead.
   */
  @NonNull
  public static NewOrderCheckoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the failure path after the block can still read the id
    // that was being looked up when the block was left.
    int id;
    // Every path through this block either returns a finished binding or breaks out of it, so the
    // code after the block runs only when a lookup came back null.
    missingId: {
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. The lookups run in alphabetical order of id, so when several views are missing
      // only the first in that order is reported; with both awardNameTv and tipsRv absent, the
      // error names awardNameTv.
      id = R.id.awardNameTv;
      var awardNameTv = (DefaultFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (awardNameTv == null) {
        break missingId;
      }

      id = R.id.awardPriceTv;
      var awardPriceTv = (DefaultFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (awardPriceTv == null) {
        break missingId;
      }

      id = R.id.awardsContainer;
      var awardsContainer = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (awardsContainer == null) {
        break missingId;
      }

      id = R.id.awardsContainerTitleTv;
      var awardsContainerTitleTv = (DefaultFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (awardsContainerTitleTv == null) {
        break missingId;
      }

      id = R.id.awardsPickerRv;
      var awardsPickerRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (awardsPickerRv == null) {
        break missingId;
      }

      id = R.id.changePaymentMethodBtn;
      var changePaymentMethodBtn = (PepperTextView) ViewBindings.findChildViewById(rootView, id);
      if (changePaymentMethodBtn == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      var contentContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.customTipEt;
      // The cast assumes the layout declares this id with the custom money input type; any other
      // view type here stops bind with a ClassCastException before later lookups run.
      var customTipEt = (MoneyEditText) ViewBindings.findChildViewById(rootView, id);
      if (customTipEt == null) {
        break missingId;
      }

      id = R.id.itemsRv;
      var itemsRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (itemsRv == null) {
        break missingId;
      }

      id = R.id.itemsRvContainer;
      var itemsRvContainer = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (itemsRvContainer == null) {
        break missingId;
      }

      id = R.id.navigateToBottomBtn;
      var navigateToBottomBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (navigateToBottomBtn == null) {
        break missingId;
      }

      id = R.id.orderNotesContainer;
      var orderNotesContainer = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (orderNotesContainer == null) {
        break missingId;
      }

      id = R.id.orderNotesContainerTitleTv;
      var orderNotesContainerTitleTv = (DefaultFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (orderNotesContainerTitleTv == null) {
        break missingId;
      }

      id = R.id.orderNotesRv;
      var orderNotesRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (orderNotesRv == null) {
        break missingId;
      }

      id = R.id.payBtn;
      var payBtn = (PepperButton) ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.payBtnOverlay;
      // No cast here, matching the plain View type of the payBtnOverlay field.
      var payBtnOverlay = ViewBindings.findChildViewById(rootView, id);
      if (payBtnOverlay == null) {
        break missingId;
      }

      id = R.id.paymentInfosContainer;
      var paymentInfosContainer = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (paymentInfosContainer == null) {
        break missingId;
      }

      id = R.id.paymentInfosContainerBodyTv;
      var paymentInfosContainerBodyTv = (DefaultFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentInfosContainerBodyTv == null) {
        break missingId;
      }

      id = R.id.paymentInfosContainerTitleTv;
      var paymentInfosContainerTitleTv = (DefaultFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentInfosContainerTitleTv == null) {
        break missingId;
      }

      id = R.id.paymentInfosRv;
      var paymentInfosRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (paymentInfosRv == null) {
        break missingId;
      }

      id = R.id.paymentMethodContainer;
      var paymentMethodContainer = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodContainer == null) {
        break missingId;
      }

      id = R.id.paymentMethodTitleTv;
      var paymentMethodTitleTv = (DefaultFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodTitleTv == null) {
        break missingId;
      }

      id = R.id.phoneNumberContainer;
      var phoneNumberContainer = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberContainer == null) {
        break missingId;
      }

      id = R.id.phoneNumberContainerBodyTv;
      var phoneNumberContainerBodyTv = (DefaultFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberContainerBodyTv == null) {
        break missingId;
      }

      id = R.id.phoneNumberContainerTitleTv;
      var phoneNumberContainerTitleTv = (DefaultFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberContainerTitleTv == null) {
        break missingId;
      }

      id = R.id.phoneNumberEt;
      var phoneNumberEt = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEt == null) {
        break missingId;
      }

      id = R.id.phoneNumberEtLay;
      var phoneNumberEtLay = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEtLay == null) {
        break missingId;
      }

      // Worked case: if every earlier view exists but progressBar does not, id still holds
      // R.id.progressBar when the break runs, so the error names progressBar and the remaining
      // fourteen lookups never happen.
      id = R.id.progressBar;
      var progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollingContainer;
      var scrollingContainer = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollingContainer == null) {
        break missingId;
      }

      id = R.id.selectPaymentMethodBtn;
      var selectPaymentMethodBtn = (PepperTextView) ViewBindings.findChildViewById(rootView, id);
      if (selectPaymentMethodBtn == null) {
        break missingId;
      }

      id = R.id.selectedAwardClearBtn;
      var selectedAwardClearBtn = (PepperTextView) ViewBindings.findChildViewById(rootView, id);
      if (selectedAwardClearBtn == null) {
        break missingId;
      }

      id = R.id.selectedAwardContainer;
      var selectedAwardContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (selectedAwardContainer == null) {
        break missingId;
      }

      id = R.id.selectedPaymentMethodContainer;
      var selectedPaymentMethodContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (selectedPaymentMethodContainer == null) {
        break missingId;
      }

      id = R.id.selectedPaymentMethodIv;
      var selectedPaymentMethodIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectedPaymentMethodIv == null) {
        break missingId;
      }

      id = R.id.selectedPaymentMethodTv;
      var selectedPaymentMethodTv = (PepperTextView) ViewBindings.findChildViewById(rootView, id);
      if (selectedPaymentMethodTv == null) {
        break missingId;
      }

      id = R.id.storeTipAsDefaultCb;
      var storeTipAsDefaultCb = (PepperCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (storeTipAsDefaultCb == null) {
        break missingId;
      }

      id = R.id.tipsContainer;
      var tipsContainer = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (tipsContainer == null) {
        break missingId;
      }

      id = R.id.tipsContainerBodyTv;
      var tipsContainerBodyTv = (DefaultFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (tipsContainerBodyTv == null) {
        break missingId;
      }

      id = R.id.tipsContainerCustomTipLabelTv;
      var tipsContainerCustomTipLabelTv = (DefaultFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (tipsContainerCustomTipLabelTv == null) {
        break missingId;
      }

      id = R.id.tipsContainerTitleTv;
      var tipsContainerTitleTv = (DefaultFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (tipsContainerTitleTv == null) {
        break missingId;
      }

      id = R.id.tipsRv;
      var tipsRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (tipsRv == null) {
        break missingId;
      }

      // Last of the 42 lookups; getting past this check means every required child was found.
      id = R.id.touchInterceptor;
      var touchInterceptor = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (touchInterceptor == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all children are found, so a missing child is
      // reported ahead of a wrong root type.
      return new NewOrderCheckoutBinding((FrameLayout) rootView, awardNameTv, awardPriceTv,
          awardsContainer, awardsContainerTitleTv, awardsPickerRv, changePaymentMethodBtn,
          contentContainer, customTipEt, itemsRv, itemsRvContainer, navigateToBottomBtn,
          orderNotesContainer, orderNotesContainerTitleTv, orderNotesRv, payBtn, payBtnOverlay,
          paymentInfosContainer, paymentInfosContainerBodyTv, paymentInfosContainerTitleTv,
          paymentInfosRv, paymentMethodContainer, paymentMethodTitleTv, phoneNumberContainer,
          phoneNumberContainerBodyTv, phoneNumberContainerTitleTv, phoneNumberEt, phoneNumberEtLay,
          progressBar, scrollingContainer, selectPaymentMethodBtn, selectedAwardClearBtn,
          selectedAwardContainer, selectedPaymentMethodContainer, selectedPaymentMethodIv,
          selectedPaymentMethodTv, storeTipAsDefaultCb, tipsContainer, tipsContainerBodyTv,
          tipsContainerCustomTipLabelTv, tipsContainerTitleTv, tipsRv, touchInterceptor);
    }
    // getResourceName turns the numeric id left in id into its full package:type/entry name, so
    // the message names the view rather than a raw integer. That call throws
    // Resources.NotFoundException if the id has no name.
    var missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so neither bind nor inflate ever hands back a partly
    // filled binding. The message is the fixed prefix followed by the resource name from the
    // previous step.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
