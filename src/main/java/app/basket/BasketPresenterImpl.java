/*
 * Runs the basket screen: it reads items and counts from basketManager, prices them, and pushes
 * subtotal, tip and tax figures to the BasketView. Rewards are fetched through paymentHelper and
 * turned into award assignments. One assignment may be chosen as selectedRedemption, which lowers
 * the total, leaves one unit out of the tax and marks one unit redeemed when the order is built.
 * The tip comes from the user's default or from tipHelper and is held in the tip field, either as
 * an absolute amount or as a percentage of the subtotal. onInitialize sets the tip, renders, then
 * loads rewards; many later changes re-render pricing through renderBasketState.
 */
package app.basket;

import android.content.DialogInterface;

import app.activity.feed.FavouriteItemResolver;
import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;
import app.menu.Product;
import app.payment.BasketModel;
import app.payment.BasketModel.AwardAssignment;
import app.payment.BasketModel.ItemCount;
import app.payment.OrderPlacer;
import app.payment.ProgressDialogHelper;
import app.payment.TipCalculator;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.managers.PrepayChecker;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.elnono.tenants.tenantname.managers.TopUpManager;
import com.dorvono.peppersdk.model.awards.AwardsResponse;
import com.dorvono.peppersdk.model.menu.MenuTaxScheme;
import com.dorvono.peppersdk.model.order.BasketItem;
import com.dorvono.peppersdk.model.order.Redemption;
import com.dorvono.peppersdk.model.users.Tip;
import com.dorvono.peppersdk.model.users.User;

import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class BasketPresenterImpl extends BasketPresenter {

  public final BasketModel basketManager;

  public final PepperRepository paymentHelper;

  public final PrepayChecker cardManager;

  public final TenantSettingsManager configDataManager;

  public final TopUpManager topUpManager;

  public final ProgressDialogHelper loadingManager;

  public final OrderPlacer orderSubmitter;

  public final PreferencesStore rewardsRepository;

  public final FavouriteItemResolver menuProvider;

  public final TipCalculator tipHelper;
  /**
   * Current tip; it stays null until onInitialize runs with tipping enabled or setTip is called,
   * and while it is null the tip amount and tip percent are both 0.
   */
  public Tip tip;

  /**
   * Award assignments offered for this basket; cleared and refilled on each successful rewards
   * fetch, and left as they are when the fetch fails.
   */
  public final List<AwardAssignment> redemptions = new ArrayList<>();
  /**
   * Chosen assignment, or null for none; pricing, tax, order items and order redemptions all read
   * it.
   */
  public AwardAssignment selectedRedemption;

  public BasketPresenterImpl(PreferencesStore userManager,
      PepperRepository paymentHelper,
      OrderPlacer orderSubmitter,
      ProgressDialogHelper loadingManager,
      BasketModel basketManager,
      FavouriteItemResolver menuProvider,
      TopUpManager topUpManager,
      PrepayChecker cardManager,
      TenantSettingsManager configDataManager,
      TipCalculator tipHelper) {
    this.rewardsRepository = userManager;
    this.paymentHelper = paymentHelper;
    this.orderSubmitter = orderSubmitter;
    this.loadingManager = loadingManager;
    this.basketManager = basketManager;
    this.menuProvider = menuProvider;
    this.topUpManager = topUpManager;
    this.cardManager = cardManager;
    this.configDataManager = configDataManager;
    this.tipHelper = tipHelper;
  }

  private void renderBasket(BasketView view) {
    view.showBasketItems(basketManager.getBasketMap());

    view.setTopUpVisible(configDataManager.isTippingEnabled());
  }

  public static void renderQuantity(final int quantity, BasketView view) {
    view.showItemCount(quantity);
  }

  /**
   * Called after a successful top-up with the top-up amount; after showing it, onInitialize
   * re-reads the tip, re-renders and fetches rewards again.
   */
  private void onQuantityUpdated(final int quantity) {
    whenReady(view -> renderQuantity(quantity, view));
    onInitialize();
  }

  public static void showError(Throwable error, BasketView view) {
    view.showTopUpError(error.getMessage());
  }

  private void onTopUpFailure(final Throwable error) {
    if(error instanceof TopUpManager.TopUpTimeoutError) {
      whenReady(BasketView::showTopUpTimeout);
    } else {
      whenReady(it -> BasketPresenterImpl.showError(error, it));
    }
  }

  private void renderTotals(BasketView view) {
    view.showBasketItems(basketManager.getBasketMap());

    view.showSubtotal(getTotalDue());

    view.showTipPercent(getTipPercent());

    view.showTotal(getTipAmount());
  }

  private void renderPricing(BasketView view) {
    view.showSubtotal(getTotalDue());

    view.showTipPercent(getTipPercent());

    view.showTotal(getTipAmount());

    view.showBalance(calculateTaxTotal());
  }

  public static void resetLoading(BasketView view) {
    view.hideLoading();
  }

  /**
   * An empty redemptions list takes precedence over a selection, so showEmptyBasket appears even
   * while selectedRedemption is still set.
   */
  private void renderRewardState(BasketView view) {
    if (redemptions.isEmpty()) {
      view.showEmptyBasket();
    } else if (selectedRedemption != null) {
      view.showSelectedRedemption(selectedRedemption);
    } else {
      view.showAddRewards();
    }
  }

  /**
   * Only reads the quantity basketManager holds for the item and shows it; the basket itself is
   * not changed here.
   */
  @Override public void onAddItem(final BasketItem item) {
        getCurrent().showItemQuantity(item, basketManager.getQuantity(item));
    }

  @Override public void onCancel() {
    getCurrent().showLoading();
  }

  public static void showErrorMessageFor(final Throwable error, BasketView view) {
    view.showErrorMessage(error.getMessage());
  }

  private void onTipError(final Throwable error) {
    whenReady(it -> showErrorMessageFor(error, it));
  }

  public final void renderRewards() {
    whenReady(it -> renderRewardState(it));
  }

  // Offers the first available complement of a basket item that is not in the basket yet.
  public final void addComplements() {
        // Entries with a dot name one menu item, and the part before the first dot names its
        // category, so "sides.fries" checks category "sides". Entries without a dot name a whole
        // category. At most one offer is shown per call, because each offer returns at once.
        for (final BasketItem basketItem : basketManager.getBasketItems()) {
            for(final String complement : basketItem.getComplements()) {
        if(complement.contains(".")) {
          final String parentKey = complement.split("\\.")[0];
          final Product item = menuProvider.findMenuItemByKey(complement);
          // The item is offered only if basketManager reports neither the product nor any item of
          // its parent category, and the item is available.
          if(!basketManager.hasProductInCategory(item) && item.isAvailable() && !basketManager.hasCategoryItems(parentKey)) {
            getCurrent().showRedemptionForItem(item, basketItem);
            return;
          }
        } else if(!basketManager.hasCategoryItems(complement)) {
          // The category is skipped when the basket already has items from it; otherwise its first
          // available item is offered.
          for(Product categoryItem : menuProvider.getMenuItemsInCategory(complement)) {
            if(categoryItem.isAvailable()) {
              getCurrent().showRedemptionForItem(categoryItem, basketItem);
              return;
            }
          }
        }
      }
    }
  }

  /**
   * The earlier selection is matched against the new list before rendering, so renderRewardState
   * and the pricing see either the restored choice or none.
   */
  private void onRewardsFetched(final AwardsResponse resp) {
    redemptions.clear();

    redemptions.addAll(basketManager.getAwardAssignments(resp.getAwards(),
        configDataManager.isPreorderDiscountCheapestProduct()));

    restoreRedemption(selectedRedemption);

    renderRewards();

    renderBasketState();

    addComplements();
  }

  public final void renderBasketState() {
    whenReady(it -> renderPricing(it));
  }

  /**
   * On failure the old redemptions list stays, and the screen is still rendered and complements
   * are still offered.
   */
  private void onRewardsFetchError(final Throwable error) {
    renderRewards();

    renderBasketState();

    addComplements();
  }

  private void onProgressCancelled(final DialogInterface it) {
    getCurrent().dismissDialog();
  }

  /**
   * Prompts only when the user has a default tip, the new tip differs from it and its amount is
   * not zero; newTip must be non-null, since equals is called on it.
   */
  public final void notifyTipChanged(final Tip newTip) {
    final Tip current = rewardsRepository.getUser().getDefaultTip();

    if(current != null && !newTip.equals(current) && newTip.getAmount() != 0.0D) {
      getCurrent().showTipChanged(current, newTip);
    }
  }

  /**
   * Returns a new BasketItem whose price has tax added for exclusive schemes: a price of 4.0 at
   * rate 0.2 gives 4.8. The item's own scheme wins and the category's scheme is the fallback; with
   * no scheme found, or with an inclusive one, the price is kept.
   */
  public final BasketItem toTaxedItem(BasketItem item, boolean redeemed) {
  double price = item.getPrice();

    String taxScheme = item.getTaxScheme();

    if(taxScheme == null) {
      taxScheme = menuProvider.findCategoryTaxScheme(item.getCategory());
    }
    if(taxScheme != null) {
      final MenuTaxScheme scheme = menuProvider.findTaxScheme(taxScheme);

      if(scheme != null) {
        final double rate = menuProvider.getTakeAwayTaxRate(scheme);

        if(scheme.isExclusive()) {
          price = item.getPrice() * (1 + rate);
        }
      }
    }
    return new BasketItem(item, price, redeemed);
  }

  // Only the first unit of the selected redemption's item is marked as redeemed.
  public final List<BasketItem> buildBasketItems() {
    final List<BasketItem> basketItems = new ArrayList<>();

        final Map<BasketItem, ItemCount> map = basketManager.getBasketMap();

    boolean redemptionUsed = false;

    // redemptionUsed spans all keys, so at most one unit in the whole list is marked redeemed; an
    // entry with total 3 that matches the selection yields three items, and only the first is
    // redeemed.
    for (BasketItem key : map.keySet()) {
      final BasketItem product = key;

    for(int i = 0; i < map.get(product).getTotal(); ++i) {
        if(!redemptionUsed && (selectedRedemption != null && selectedRedemption.getBasketItem().equals(product))) {
          basketItems.add(toTaxedItem(product, true));

          redemptionUsed = true;
        } else {
          basketItems.add(toTaxedItem(product, false));
        }
      }
    }
    return basketItems;
  }

  /**
   * Returns null when nothing is selected or when no item in the list equals the selection's
   * basket item; otherwise a single redemption for the first equal item.
   */
  public final List<Redemption> getRedemptions(final List<BasketItem> items) {
    if(selectedRedemption == null) {

      return null;
    } else {
      for(BasketItem item : items) {
        if(selectedRedemption.getBasketItem().equals(item)) {
          return Collections.singletonList(
              selectedRedemption.getAward().getRedemptionForProduct(item));
        }
      }
      return null;
    }
  }

  /**
   * The selection's full item price is what comes off the total; with nothing selected it is 0.
   */
  public final double getRedemptionPrice() {
    return selectedRedemption != null ? selectedRedemption.getBasketItem().getPrice()
        .doubleValue() : 0.0D;
  }

  public final double getBasketSubtotal() {
    return basketManager.getTotalPrice();
  }

  /**
   * An absolute tip is used as it is; a percentage tip is taken of the basket subtotal before any
   * redemption, so 15 on a subtotal of 20 gives 3.
   */
  public final double getTipAmount() {
    final Tip currentTip = tip;

    if(currentTip != null) {
      final double subtotal = getBasketSubtotal();

      return currentTip.getScheme() == Tip.TipScheme.ABSOLUTE ? tip.getAmount() : tip.getAmount()
          * subtotal / 100.0D;
    } else {
        return 0.0D;
    }
  }

  /**
   * The reverse of getTipAmount: a percentage tip is returned as it is, and an absolute one is
   * turned into a percent of the subtotal, so 3 on 20 gives 15.
   */
  public final double getTipPercent() {
    final Tip currentTip = tip;

    if(currentTip != null) {
      final double subtotal = getBasketSubtotal();

      return currentTip.getScheme() == Tip.TipScheme.PERCENTAGE ? tip.getAmount()
          : tip.getAmount() * (double) 100 / subtotal;
    } else {
        return 0.0D;
    }
  }

  /**
   * For example, subtotal 10, redemption 3, tip 1 and tax 0.5 give 8.5. Tax is added only when it
   * is positive.
   */
  public final double getTotalDue() {
    if(calculateTaxTotal() <= 0.0D) {
      return (getBasketSubtotal() - getRedemptionPrice()) + getTipAmount();
    } else {
        return (getBasketSubtotal() - getRedemptionPrice() + getTipAmount())
              + calculateTaxTotal();
    }
  }

  /**
   * A tip is chosen only when tipping is enabled: the user's stored default if present, else
   * tipHelper's default scheme and amount; otherwise tip keeps its value. Rendering and pricing
   * come before the rewards fetch, which renders again when it ends.
   */
  @Override public void onInitialize() {
    if(configDataManager.isTippingEnabled()) {
      boolean hasTip = rewardsRepository.getUser().hasDefaultTip();

      if(hasTip) {
        tip = rewardsRepository.getUser().getDefaultTip();
      } else {
        tip = new Tip(tipHelper.getDefaultTipScheme(), tipHelper.getDefaultTipAmount());
      }
    }

    whenReady(it -> renderBasket(it));

    renderBasketState();

    loadRewards();
  }

  @Override public void onAddCard() {
    getCurrent().showPaymentMethods();
  }

  /**
   * A reward with customizations opens a dialog on a new Product made from it and is not added
   * yet; otherwise it goes straight into the basket, and the items and pricing are redrawn.
   */
  @Override public void onRewardSelected(Product reward) {
    if(reward.hasCustomizations()) {
      getCurrent().showRewardDialog(new Product(reward));
    } else {
      basketManager.addItem(reward, false);
      getCurrent().showBasketItems(basketManager.getBasketMap());

      renderBasketState();
    }
  }

  /**
   * Checked in order: with prepay and a balance covering getTotalDue, pay from the balance; with
   * no card, ask for one; with prepay but too little balance, show the card prompt; else show the
   * balance payment. For example, prepay with a balance of 5, a total of 8.5 and a card gives the
   * card prompt.
   */
  @Override public void onPayNow() {
    final User user = rewardsRepository.getUser();

    if(cardManager.isPrepay() && user.getBalance() >= getTotalDue()) {
      getCurrent().showBalancePayment();
    } else if(!user.getHasPaymentCard()) {
      getCurrent().showAddPaymentCard();
    } else if(cardManager.isPrepay()) {
      getCurrent().showCardPrompt();
    } else {
      getCurrent().showBalancePayment();
    }
  }

  /**
   * Shows a progress dialog while awards are fetched, and cancelling it dismisses the view's
   * dialog. Results go to onRewardsFetched or onRewardsFetchError, and the subscription is kept
   * through addDisposable.
   */
  public final void loadRewards() {
    addDisposable(paymentHelper.fetchAwards(
                    loadingManager.showLoading(R.string.progress_fetching_rewards, this::onProgressCancelled))
            .subscribe(this::onRewardsFetched,
                    this::onRewardsFetchError));
  }

  /**
   * getRedemptions searches the same list that is sent as the order items, so the redemption is
   * looked up among the items actually placed. The view's location is read at submit time, and the
   * listener shows either the success string or the error message.
   */
  @Override public void onSubmitOrder() {
        final List<BasketItem> basketItems = buildBasketItems();
        orderSubmitter.placeOrder(
                basketItems,
                getRedemptions(basketItems),
                getTipAmount(),
                basketManager.getBasketId(),
                getCurrent().getLocation(),
                new OrderPlacer.PlaceOrderListener()
                {
                    @Override public void onSuccess(String s)
                    {
                        getCurrent().showPaymentSuccess(s);
                    }

                    @Override public void onError(String message)
                    {
                        getCurrent().showPaymentError(message);
                    }
                }
        );
    }

  /**
   * Finds the assignment in the fresh list with the same award id and basket item id, compared
   * with Objects.equals so that null ids match null, and marks it selected. If none matches, the
   * selection is cleared through setRedemption, which also re-renders. A null argument does
   * nothing.
   */
  public final void restoreRedemption(AwardAssignment selection) {
    if(selection == null) {
      return;
    }
    for(AwardAssignment map : redemptions) {
      if(Objects.equals(map.getAward().getId(), selection.getAward().getId()) && Objects.equals(
          map.getBasketItem().getId(), selection.getBasketItem().getId())) {
        map.setSelected(true);
        return;
      }
    }
    setRedemption(null);
  }

  @Override public void onNoPaymentCard() {
    getCurrent().showNoPaymentCardMessage();
  }

  /**
   * Tops up with the stored payment card's method type; success is handled as a quantity update
   * with the amount, and failure goes to onTopUpFailure.
   */
  public final void startTopUp(final int amount) {
    String methodType = rewardsRepository.getPaymentCard().getMethodType();

    addDisposable(topUpManager.topUp(methodType, amount).subscribe(() -> onQuantityUpdated(amount),
        this::onTopUpFailure));
  }

  /**
   * The selection is dropped only when its basket item is this very object (compared with ==) and
   * the new quantity is 0. Rewards are then fetched again, and loading is hidden if the basket is
   * now empty.
   */
  @Override public void onItemQuantityChanged(final BasketItem item, final int quantity) {
    basketManager.setQuantity(item, quantity);

    if(selectedRedemption != null && selectedRedemption.getBasketItem() == item && quantity == 0) {
      setRedemption(null);
    }

    loadRewards();

    whenReady(it -> renderTotals(it));

    if(basketManager.isEmpty()) {
      whenReady(it -> resetLoading(it));
    }
  }

  // Only tax of exclusive schemes counts, inclusive prices already contain theirs; one redeemed unit is left out.
  public double calculateTaxTotal() {
        final Map<BasketItem, ItemCount> map = basketManager.getBasketMap();
    double tax = 0.0D;
        for(BasketItem key : map.keySet())
        {
            final BasketItem item = key;

            String taxScheme = item.getTaxScheme();
            if(taxScheme == null)
            {
                taxScheme = menuProvider.findCategoryTaxScheme(item.getCategory());
            }
            if(taxScheme != null)
            {
                final MenuTaxScheme scheme = menuProvider.findTaxScheme(taxScheme);
                if(scheme != null)
                {
                    final double rate = menuProvider.getTakeAwayTaxRate(scheme);
                    final int quantity = map.get(item).getTotal();
                    int quantityFree = 0;
                    // The selected redemption's item has one unit left out: 3 units at 2.0 with an
                    // exclusive rate of 0.1 give (3 - 1) * 2.0 * 0.1 = 0.4.
                    if(selectedRedemption != null && selectedRedemption.getBasketItem().equals(item))
                    {
                        quantityFree = -1;
                    }

                    final double total = (quantity + quantityFree) * item.getPrice();
                    if(scheme.getInclusive())
                    {
                        // The price already contains this tax.
                    } else
                    {
                        tax += (total * rate);
                    }
                }
            }
        }

        // The tax line shows only when the tax total is not zero, and this runs on every call that
        // computes tax.
        if(tax == 0)
        {
            getCurrent().setTaxVisible(false);
        } else
        {
            getCurrent().setTaxVisible(true);
        }

        return tax;
    }

  /**
   * Pricing is redrawn because both the subtotal deduction and the tax depend on the selection,
   * and the reward area is redrawn to show it.
   */
  @Override public void setRedemption(AwardAssignment selection) {
    selectedRedemption = selection;

    renderBasketState();

    renderRewards();
  }

  @Override public void onViewRewards() {
    getCurrent().showRewards(redemptions);
  }

  @Override public void onConfirmed() {
    getCurrent().showOrderPlaced();
  }

  /**
   * Updates only this basket's tip, not the stored default, then checks whether to show the change
   * against the default.
   */
  @Override public void setTip(Tip newTip) {
    tip = newTip;

    renderBasketState();

    notifyTipChanged(newTip);
  }

  @Override public void onTopUp() {
    startTopUp(configDataManager.getTopupAmountAlternative());
  }

  @Override public void onAutoTopUp() {
    startTopUp(configDataManager.getTopupAmountDefault());
  }

  /**
   * Stores the tip as the user's default; success is ignored and errors are shown through
   * onTipError.
   */
  @Override public void saveTip(Tip newTip) {
    addDisposable(paymentHelper.updateUserDefaultTip(newTip, null)
        .subscribe(Functions.emptyConsumer(), this::onTipError));
  }
}
