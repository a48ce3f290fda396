/*
 * Shows the pre-order basket screen and acts as the view side of a presenter pair. The presenter
 * calls the BasketView methods to fill in the total, tip, tax and reward rows or to open dialogs.
 * Click handlers on the views and dialogs send the user's choices back as presenter calls. The
 * pickup location comes in through the fragment arguments, is restored from saved state after
 * recreation, and is read by the presenter through getLocation. initViews wires the toolbar, list
 * and buttons before calling presenter.start, so presenter callbacks that write into the binding
 * run after the views exist.
 */
package app.basket;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.checkout.ui.BasketRewardsDialog;
import app.checkout.ui.PreorderBasketQuantityDialog;
import app.checkout.ui.SetDefaultTipAmountDialog;
import app.dialog.CustomDialog;
import app.dialog.DialogType;
import kotlin.jvm.functions.Function3;
import app.injection3.BaseFragment;
import kotlin.Unit;
import app.menu.Product;
import app.payment.AnalyticsTracker;
import app.payment.BasketModel;
import app.strings.StringPlaceholderData;
import app.ui.binding.ViewBasketFragmentBinding;
import app.util2.CurrencyFormatter;
import app.util2.DialogHelper;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.features.preorder.PreOrderActivity;
import com.dorvono.peppersdk.model.locations.Location;
import com.dorvono.peppersdk.model.order.BasketItem;
import com.dorvono.peppersdk.model.users.Tip;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public class BasketFragment extends BaseFragment<BasketView, BasketPresenter, ViewBasketFragmentBinding>
  implements BasketView {

  /**
   * Bundle key used for the location in both the fragment arguments and the saved instance state,
   * so onCreate reads either source with the same key.
   */
  private static final String ARG_LOCATION = "location";

  /**
   * Pickup location set in onCreate; showBalancePayment reads its title, so it must be non-null
   * before that dialog is built.
   */
  public Location location;

  /**
   * Button one of the pre-order success dialog; it returns control to the presenter through
   * onCancel instead of only closing the dialog.
   */
  private void onPreorderSuccessConfirm(View view) {
    presenter.onCancel();
  }

  /**
   * Returns null because the dialog listener expects a Unit and the value is not used here.
   */
  private Unit onTipAmountChanged(final Tip tip) {
    // Called from the SetDefaultTipAmountDialog opened by showOrderPlaced; the chosen tip goes to
    // presenter.setTip, whereas onDefaultTipUpdateConfirm calls saveTip.
    AnalyticsTracker.INSTANCE.logEvent("Preorder_Basket_Tip_Amount_Changed");
    presenter.setTip(tip);
    return null;
  }

  /**
   * Button two of the top-up timeout dialog leads into the presenter's no-payment-card path.
   */
  private void onTopUpTimeoutConfirm(View view) {
    presenter.onNoPaymentCard();
  }

  /**
   * Button one of the dialog from showCardPrompt.
   */
  private void onTopUpConfirm(View view) {
    presenter.onTopUp();
  }

  /**
   * Button two of the showCardPrompt dialog; it forwards to presenter.onAutoTopUp.
   */
  private void onTopUpCancel(View view) {
    presenter.onAutoTopUp();
  }

  /**
   * Confirms the dialog from showTipChanged; newTip is captured by that lambda, so the saved tip
   * is the one named in the dialog message.
   */
  private void onDefaultTipUpdateConfirm(Tip tip, View view) {
    AnalyticsTracker.INSTANCE.logEvent("Preorder_Basket_Default_Tip_Updated");
    presenter.saveTip(tip);
  }

  /**
   * Passed to BasketItemAdapter as its remove listener, so a tap on any basket row ends in
   * presenter.onAddItem with that row's item.
   */
  private void onBasketItemSelected(BasketItem item) {
    presenter.onAddItem(item);
  }

  /**
   * Use this instead of the constructor: the location goes into the arguments Bundle, which the
   * framework keeps across recreation, and onCreate reads it back; putSerializable needs Location
   * to be Serializable.
   */
  public static BasketFragment newInstance(final Location location) {
    BasketFragment fragment = new BasketFragment();
    Bundle args = new Bundle();
    args.putSerializable(ARG_LOCATION, location);
    fragment.setArguments(args);
    return fragment;
  }

  private void onCheckoutClick(View view) {
    presenter.onPayNow();
  }

  /**
   * Tip row clicks go through onTipClick, so every path that reaches it logs the same event and
   * calls presenter.onConfirmed.
   */
  private void onTipViewClick(View view) {
    onTipClick();
  }

  private void onRedeemClick(View view) {
    presenter.onViewRewards();
  }

  /**
   * Static because it uses no fragment state; button one of the complementary-product dialog only
   * logs an analytics event.
   */
  public static void onComplementaryNotNowClick(View view) {
    AnalyticsTracker.INSTANCE.logEvent("Preorder_Basket_Compl_Alert_NotNow");
  }

  /**
   * Button two of the complementary-product dialog; the product captured when the dialog was built
   * is passed to presenter.onRewardSelected.
   */
  private void onComplementaryAddClick(Product product, View view) {
    AnalyticsTracker.INSTANCE.logEvent("Preorder_Basket_Compl_Alert_AddToBasket");
    presenter.onRewardSelected(product);
  }

  private void onAddCardConfirm(View view) {
    presenter.onAddCard();
  }

  /**
   * The empty-basket dialog from hideLoading is not cancelable, so this button is its only exit;
   * dismissDialog then sends a back press to the activity.
   */
  private void onEmptyBasketConfirm(View view) {
    dismissDialog();
  }

  /**
   * Receives the award picked in BasketRewardsDialog and hands it to the presenter.
   */
  private void onRewardSelectedConfirm(BasketModel.AwardAssignment redemption) {
    presenter.setRedemption(redemption);
  }

  /**
   * Button one of the confirm dialog from showBalancePayment logs the event and then submits the
   * order.
   */
  private void onConfirmOrderClick(View view) {
    AnalyticsTracker.INSTANCE.logEvent("Preorder_Basket_Confirm_Order_D_Confirm");
    presenter.onSubmitOrder();
  }

  /**
   * Button two of the same dialog; it only logs, and nothing reaches the presenter.
   */
  public static void onConfirmOrderCancel(View view) {
    AnalyticsTracker.INSTANCE.logEvent("Preorder_Basket_Confirm_Order_D_Canceled");
  }

  /**
   * The picker is captured so its selection is read at click time, giving the value the user ended
   * on rather than the starting count.
   */
  private void onItemOptionsConfirm(final BasketItem item, final PreorderBasketQuantityDialog picker, View view) {
    presenter.onItemQuantityChanged(item, picker.getSelectedValue());
  }

  @Override
  public void showEmptyBasket() {
    // Hides the whole rewards row; nothing in this class sets these three views back to VISIBLE.
    getBinding().rewardsLabel.setVisibility(View.GONE);
    getBinding().rewardsButton.setVisibility(View.GONE);
    getBinding().rewardsSeparator.setVisibility(View.GONE);
  }

  @Override
  public void showPaymentError(String s) {
    showError(s);
  }

  @Override
  public void showRewardDialog(Product product) {
    navigationCallback.showProductDetails(product, false);
  }

  @Override
  public void showRewards(List<BasketModel.AwardAssignment> rewards) {
    // Shown on getFragmentManager with an empty tag, unlike most dialogs here, which use the child
    // manager; the pick returns through onRewardSelectedConfirm.
    BasketRewardsDialog f = BasketRewardsDialog.newInstance(rewards, uiDecorator);
    f.setListener(redemption -> onRewardSelectedConfirm(redemption));
    f.show(getFragmentManager(), "");
  }

  public void onTipClick() {
    AnalyticsTracker.INSTANCE.logEvent("Preorder_Basket_Tip_Click");
    presenter.onConfirmed();
  }

  @Override
  public void showTipChanged(final Tip initialTip, final Tip newTip) {
    // Both tips are formatted with the same currency symbol from resources, so the old and new
    // amounts read alike in the message.
    String currencySymbol = CurrencyFormatter.getCurrencySymbol(getResources());
    String message = getString(
      R.string.dialog_update_default_tip_text,
      StringPlaceholderData.oldTipPlaceholder(initialTip.asString(currencySymbol)),
      StringPlaceholderData.newTipPlaceholder(newTip.asString(currencySymbol))
    );

    CustomDialog dialog = CustomDialog.newInstanceWithTitle(DialogType.DIALOG_UPDATE_DEFAULT_TIP, message);
    // Only button two gets a listener; the other button has no handler from this class.
    dialog.setButtonTwoClickListener(view -> this.onDefaultTipUpdateConfirm(newTip, view));
    DialogHelper.showDialog(dialog, getChildFragmentManager());
  }

  /**
   * Used by showPaymentSuccess; the expectation string becomes the dialog body, and confirming
   * goes to onPreorderSuccessConfirm.
   */
  public final void showPreorderSuccessDialog(final String expectation) {
    CustomDialog dialog = CustomDialog.newInstanceWithTitle(DialogType.DIALOG_PREORDER_SUCCESS_CARD, expectation);
    dialog.setButtonOneClickListener(view -> this.onPreorderSuccessConfirm(view));
    DialogHelper.showDialog(dialog, getChildFragmentManager());
  }

  @Override
  public void initViews() {
    setupToolbar();
    // Tells RecyclerView that adapter changes do not change the list's own size, so it can skip a
    // layout pass of the list itself.
    getBinding().itemsList.setHasFixedSize(true);
    getBinding().itemsList.setLayoutManager(new LinearLayoutManager(getContext()));
    getBinding().checkoutButton.setOnClickListener(view -> this.onCheckoutClick(view));
    getBinding().tipAmount.setOnClickListener(view -> this.onTipViewClick(view));
    getBinding().rewardsButton.setOnClickListener(view -> this.onRedeemClick(view));
    // Runs last because presenter callbacks write into the binding and listeners set above.
    presenter.start();
  }

  @Override
  public void showTotal(double value) {
    // The presenter may call back after the fragment is detached; without this guard getResources
    // would throw IllegalStateException.
    if (!isAdded()) {
      return;
    }
    // The total is written into the tipAmount view.
    getBinding().tipAmount.setText(CurrencyFormatter.formatCurrency(getResources(), value));
  }

  @Override
  public void showItemQuantity(BasketItem item, int count) {
    // count sets the picker's starting value; a new picker is built and shown with an empty tag on
    // each call.
    PreorderBasketQuantityDialog picker = PreorderBasketQuantityDialog.newInstance(count);
    picker.setOnConfirmListener(view -> this.onItemOptionsConfirm(item, picker, view));
    picker.show(getFragmentManager(), "");
  }

  @Override
  public void showOrderPlaced() {
    SetDefaultTipAmountDialog dialog = SetDefaultTipAmountDialog.create();
    dialog.setOnTipSelectedListener(tip -> this.onTipAmountChanged(tip));
    dialog.show(getChildFragmentManager(), "");
  }

  @Override
  public void showCardPrompt() {
    CustomDialog dialog = CustomDialog.newInstance(DialogType.DIALOG_TOPUP);
    dialog.setButtonOneClickListener(view -> this.onTopUpConfirm(view));
    dialog.setButtonTwoClickListener(view -> this.onTopUpCancel(view));
    DialogHelper.showDialog(dialog, getChildFragmentManager());
  }

  @Override
  public void showPaymentSuccess(String orderId) {
    // orderId fills the check-id placeholder of the success body text.
    String message = getString(R.string.dialog_preorder_w_card_success_body, StringPlaceholderData.checkId(orderId));
    showPreorderSuccessDialog(message);
  }

  @Override
  public void setTopUpVisible(boolean autoTopUp) {
    // Tip label and amount are shown or hidden together by the autoTopUp flag.
    getBinding().tipLabel.setVisibility(autoTopUp ? View.VISIBLE : View.GONE);
    getBinding().tipAmount.setVisibility(autoTopUp ? View.VISIBLE : View.GONE);
  }

  @Override
  public void showRedemptionForItem(Product product, BasketItem item) {
    // Label first, title second: label Muffin and title Latte give "A Muffin goes well with the
    // Latte in your basket."
    String message = String.format("A %s goes well with the %s in your basket.", product.getLabel(), item.getTitle());
    CustomDialog dialog = CustomDialog.newInstanceWithImage(DialogType.DIALOG_PREORDER_COMPLEMENTARY_PRODUCT, product.getDetail(), null, message);
    dialog.setButtonOneClickListener(view -> onComplementaryNotNowClick(view));
    dialog.setButtonTwoClickListener(view -> this.onComplementaryAddClick(product, view));
    // Shown on getFragmentManager, not the child manager used by most dialogs here.
    DialogHelper.showDialog(dialog, getFragmentManager());
  }

  @Override
  public void showPaymentMethods() {
    navigationCallback.showSwitch();
  }

  @Override
  public void showSubtotal(double value) {
    if (!isAdded()) {
      return;
    }
    // The subtotal goes into the totalAmount view, behind the same detached guard as showTotal.
    getBinding().totalAmount.setText(CurrencyFormatter.formatCurrency(getResources(), value));
  }

  @Override
  public void dismissDialog() {
    // Sends a back press to the activity, so whatever the activity does on back happens here.
    getActivity().onBackPressed();
  }

  @Override
  public void setTaxVisible(boolean visible) {
    // The tax label and amount show or hide together.
    getBinding().taxLabel.setVisibility(visible ? View.VISIBLE : View.GONE);
    getBinding().taxAmount.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @SuppressLint("StringFormatMatches")
  @Override
  public void showBalancePayment() {
    // location's title fills the first placeholder, and the ready window comes from two integer
    // resources.
    String message = getString(
      R.string.dialog_preorder_confirm_text,
      StringPlaceholderData.locationPlaceholder(location.getTitle()),
      StringPlaceholderData.readyStartPlaceholder(getResources().getInteger(R.integer.preorder_readyPeriodStart)),
      StringPlaceholderData.readyEndPlaceholder(getResources().getInteger(R.integer.preorder_readyPeriodEnd)));
    CustomDialog dialog = CustomDialog.newInstanceWithTitle(DialogType.DIALOG_CONFIRM_PREORDER, message);
    dialog.setButtonOneClickListener(view -> this.onConfirmOrderClick(view));
    dialog.setButtonTwoClickListener(view -> onConfirmOrderCancel(view));
    DialogHelper.showDialog(dialog, getChildFragmentManager());
  }

  @Override
  public void showErrorMessage(String message) {
    // A null or empty message falls back to the generic top-up error text, so the dialog never has
    // a blank body.
    if (message == null || message.isEmpty()) {
      message = getResources().getString(R.string.dialog_top_up_error_text);
    }

    DialogHelper.showDialog(
      CustomDialog.newInstanceWithTitle(DialogType.DIALOG_TOP_UP_ERROR, message),
      getChildFragmentManager()
    );
  }

  @Override
  public Location getLocation() {
    return location;
  }

  @Override
  public void showLoading() {
    // Finishes the host activity.
    getActivity().finish();
  }

  @Override
  public void showAddRewards() {
    getBinding().rewardsLabel.setText(R.string.redeem_reward_label);
    getBinding().rewardsButton.setText(R.string.no_rewards_button_text);
  }

  @Override
  public void hideLoading() {
    // Shows the non-cancelable empty-basket dialog; its only button calls dismissDialog.
    CustomDialog dialog = CustomDialog.newInstance(DialogType.DIALOG_ERROR_NO_ITEMS_IN_BASKET);
    dialog.setCancelable(false);
    dialog.setButtonOneClickListener(view -> this.onEmptyBasketConfirm(view));
    DialogHelper.showDialog(dialog, getChildFragmentManager());
  }

  @Override
  public void showSelectedRedemption(BasketModel.AwardAssignment redemption) {
    getBinding().rewardsLabel.setText(redemption.getAward().getTitle());
    // The award price is shown as a discount, a minus sign before the formatted price; for 3.5
    // that is "-" followed by however CurrencyFormatter renders 3.5.
    getBinding().rewardsButton.setText(String.format("-%s", CurrencyFormatter.formatCurrency(getResources(), redemption.getBasketItem().getPrice().doubleValue())));
  }

  @Override
  public void showAddPaymentCard() {
    CustomDialog dialog = CustomDialog.newInstance(DialogType.DIALOG_ADD_CARD);
    dialog.setButtonOneClickListener(view -> this.onAddCardConfirm(view));
    DialogHelper.showDialog(dialog, getChildFragmentManager());
  }

  public final void setupToolbar() {
    ((PreOrderActivity) getActivity()).setupToolbar(getBinding().toolbar);
    getBinding().title.setText(R.string.basket_screen_title);
    // The toolbar's own title is blanked because the screen title sits in the separate title view.
    getBinding().toolbar.setTitle("");
    uiDecorator.decorateAppBar(getBinding().appBar);
    // Push the app bar content below the status bar.
    getBinding().appBar.setPadding(
      getBinding().appBar.getPaddingLeft(),
      DialogHelper.getStatusBarHeight(getContext()),
      getBinding().appBar.getPaddingRight(),
      getBinding().appBar.getPaddingBottom()
    );
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // After recreation the saved state wins; otherwise the arguments from newInstance are used,
    // and getArguments would be null for a fragment built without newInstance.
    if (savedInstanceState != null) {
      location = (Location) savedInstanceState.getSerializable(ARG_LOCATION);
    } else {
      location = (Location) getArguments().getSerializable(ARG_LOCATION);
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Saved under the key onCreate reads back.
    outState.putSerializable(ARG_LOCATION, location);
  }

  @Override
  public void showNoPaymentCardMessage() {
    navigationCallback.showAddCardDialog();
  }

  @Override
  public void showItemCount(int amountInCents) {
    // amountInCents goes to formatCurrency as is, with no conversion from cents here, and the
    // result fills the top-up success text.
    String amount = CurrencyFormatter.formatCurrency(getResources(), amountInCents);
    String message = getResources().getString(R.string.dialog_top_up_success_text, StringPlaceholderData.amountPlaceholder(amount));
    DialogHelper.showDialog(
      CustomDialog.newInstanceWithTitle(DialogType.DIALOG_TOP_UP_SUCCESS, message),
      getChildFragmentManager()
    );
  }

  @SuppressLint("StringFormatMatches")
  @Override
  public void showTipPercent(double percentage) {
    getBinding().tipLabel.setText(
      getString(
        R.string.tip_placeholder,
        StringPlaceholderData.tipPercentPlaceholder(String.format(Locale.getDefault(), "%.2f%%", percentage))
      )
    );
  }

  @Override
  public void showTopUpTimeout() {
    CustomDialog dialog = CustomDialog.newInstance(DialogType.DIALOG_TOP_UP_TIME_OUT);
    dialog.setButtonTwoClickListener(view -> this.onTopUpTimeoutConfirm(view));
    DialogHelper.showDialog(dialog, getChildFragmentManager());
  }

  @Override
  public void showBalance(double amount) {
    if (!isAdded()) {
      return;
    }

    // The sign is dropped before display, so -2.5 and 2.5 both show as formatted 2.5 in the
    // taxAmount view.
    if (amount < 0) {
      getBinding().taxAmount.setText(CurrencyFormatter.formatCurrency(getResources(), amount * -1));
    } else {
      getBinding().taxAmount.setText(CurrencyFormatter.formatCurrency(getResources(), amount));
    }
  }

  @Override
  public Function3<LayoutInflater, ViewGroup, Boolean, ViewBasketFragmentBinding> getBindingInflater() {
    // The method reference fits the inflater, parent and attach-flag shape the base class asks
    // for.
    return ViewBasketFragmentBinding::inflate;
  }

  @Override
  public void showBasketItems(Map<BasketItem, BasketModel.ItemCount> itemDetails) {
    // A new adapter is built on each call, so the whole list is rebound; row taps go to
    // onBasketItemSelected.
    getBinding().itemsList.setAdapter(new BasketItemAdapter(getContext(), itemDetails, this::onBasketItemSelected));
  }

  @Override
  public void showTopUpError(String message) {
    showError(message);
  }

  @Override
  public BasketView getView2() {
    return this;
  }

  @Override
  public String getScreenName() {
    return "fragViewBasket";
  }

  @Override
  public String getToolbarTitle() {
    // setupToolbar writes the screen title to the title view directly.
    return null;
  }
}
