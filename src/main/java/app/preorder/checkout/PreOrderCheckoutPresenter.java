/*
 * Drives the pre-order checkout screen by turning the pre-order use case's reactive basket, award,
 * note and order streams into the checkout models the base presenter and its view consume, and
 * then places the order. The constructor builds each exposed stream once and stores it in a field,
 * and several of them fall back to an empty list, empty optional or zero when upstream fails.
 * observeStreams watches for an empty basket and flips the loading state around the first order
 * load. pay only validates and shows a confirmation, while retryPayment captures the phone number,
 * snapshots tip and payment method, submits through the matching use-case call behind a progress
 * dialog, and routes the result or error back to the view. The static helpers hold the bodies of
 * the stream lambdas, with the presenter passed in explicitly.
 */
package app.preorder.checkout;

import app.checkout2.CheckoutAward;
import app.checkout2.CheckoutOrderItem;
import app.checkout2.CheckoutOrderItemsKt;
import app.checkout2.CheckoutOrderNote;
import app.checkout2.CheckoutOrderNoteKt;
import app.checkout2.CheckoutPaymentInfo;
import app.checkout2.PaymentMethod2;
import app.checkout2.CheckoutTip;
import app.checkout2.PaymentHelper;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.data.model.NoInternetException;
import com.elnono.tenants.tenantname.data.model.RetryCanceledException;
import com.elnono.tenants.tenantname.features.main.payments.payment_method_manager.PaymentMethodManager;
import com.elnono.tenants.tenantname.features.preorder_oc2.model.PreOrderUseCase;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.elnono.tenants.tenantname.payment.gpay.GooglePayManager;
import com.elnono.tenants.tenantname.payment.paybybank.PayByBankManager;
import com.dorvono.peppersdk.model.locations.Location;
import com.dorvono.peppersdk.model.order.OrderScenario;
import com.dorvono.peppersdk.model.order.OrderTotals;
import com.dorvono.peppersdk.model.order.OrderV4;
import com.dorvono.peppersdk.model.order.OrderV4Adjustment;
import com.dorvono.peppersdk.model.order.OrderV4Item;
import com.dorvono.peppersdk.model.users.Tip;

import app.util2.CredentialManager;
import app.util2.NetworkErrorHandler;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import app.order.model.BasketAward;
import app.order.model.OrderNote;
import app.order.model.OrderResult;
import app.order.model.TimeSlot;

import preorder3.PreOrderPresenterBase;

import app.payment.LocalizedResources;
import app.payment.ProgressDialogHelper;
import app.payment.ReviewManager;
import app.payment.TipCalculator;

import app.activity.feed.PreferencesStore;

import app.util.AppExtensionsKt;
import app.util.Optional;

/**
 * Every stream field is assigned once in the constructor, and the matching getter returns that
 * same field instead of building a new chain; getPrepTimePadding is the exception and builds a
 * fresh chain per call.
 */
public final class PreOrderCheckoutPresenter extends BaseCheckoutPresenter {

  /**
   * Holds the same LocalizedResources instance handed to super; here it is used only to look up
   * the labels for the payment-info lines.
   */
  public final LocalizedResources resourceManager2;

  public final ProgressDialogHelper uiLoadingManager;

  public final PreOrderUseCase preOrderUseCase;

  public final NetworkErrorHandler rxUtils;

  public final ReviewManager appReviewManager;

  public final PreOrderPresenterBase parentPresenter;

  /**
   * Wraps a tenant setting read once at construction, so a later change to that setting is not
   * seen by subscribers.
   */
  public final Observable<Boolean> shouldCapturePhoneNumber;

  public final Observable<List<CheckoutOrderItem>> basketItems;

  public final Observable<Optional<CheckoutAward>> selectedAward;

  public final Observable<List<CheckoutAward>> availableAwards;

  public final Observable<List<CheckoutOrderNote>> orderNotes;

  public final Observable<List<CheckoutPaymentInfo>> paymentInfo;

  /**
   * Pre-tip order total taken from the order's totals; exposed through getPreTipTotal and fed into
   * tipTotal.
   */
  public final Observable<Double> orderTotal;

  /**
   * Final amount including the selected tip; this, not orderTotal, is what getTotal returns.
   */
  public final Observable<Double> tipTotal;

  public PreOrderCheckoutPresenter(
      TenantSettingsManager configDataManager,
      TipCalculator tipManager,
      GooglePayManager googlePayManager,
      PayByBankManager payByBankManager,
      PreferencesStore storageHelper,
      PaymentMethodManager paymentMethodManager,
      PaymentHelper checkoutHelper,
      CredentialManager credentialUtils,
      LocalizedResources resourceManager,
      ProgressDialogHelper uiLoadingManager,
      PreOrderUseCase preOrderUseCase,
      NetworkErrorHandler rxUtils,
      ReviewManager appReviewManager,
      PreOrderPresenterBase parentPresenter) {

    super(
        configDataManager,
        tipManager,
        googlePayManager,
        payByBankManager,
        storageHelper,
        paymentMethodManager,
        checkoutHelper,
        resourceManager,
        credentialUtils
    );

    this.resourceManager2 = resourceManager;
    this.uiLoadingManager = uiLoadingManager;
    this.preOrderUseCase = preOrderUseCase;
    this.rxUtils = rxUtils;
    this.appReviewManager = appReviewManager;
    this.parentPresenter = parentPresenter;

    Observable shouldCapture = Observable.just(configDataManager.shouldCapturePhoneNumberForPreOrder());
    shouldCapturePhoneNumber = shouldCapture;

    final Observable basketItemsStream = preOrderUseCase.getBasketItemsStream()
        .map(list -> mapBasketItems(list));
    basketItems = basketItemsStream;

    // A failure in the award stream becomes an empty optional via noAward, so the view shows no
    // award instead of an error.
    final Observable awardStream = preOrderUseCase.getSelectedAward()
        .map(award -> mapSelectedAward(PreOrderCheckoutPresenter.this, award))
        .onErrorReturn(error -> noAward(error));
    selectedAward = awardStream;

    final Observable awardsStream = preOrderUseCase.getAvailableAwardsStream()
        .map(list -> mapAwards(PreOrderCheckoutPresenter.this, list))
        .onErrorReturn(error -> emptyAwards(error));
    availableAwards = awardsStream;

    final Observable notesStream = preOrderUseCase.getOrderNotes()
        .map(list -> mapOrderNotes(list))
        .onErrorReturn(error -> emptyOrderNotes(error));
    orderNotes = notesStream;

    // combineLatest emits only after both the order stream and the selected tip amount have
    // emitted once, then again whenever either changes, rebuilding every payment line; on error
    // onErrorReturn emits an empty list and the stream completes.
    final Observable paymentStream = Observable.combineLatest(preOrderUseCase.getOrderStream(), getSelectedTipAmount(),
        (order, tip) -> extractPaymentInfo(PreOrderCheckoutPresenter.this, order, tip))
        .onErrorReturn(error -> emptyPaymentInfo(error));
    paymentInfo = paymentStream;

    // If an order has no totals, getTotalValue throws inside map and onErrorReturn turns that into
    // 0.0, ending the stream.
    final Observable totalStream = preOrderUseCase.getOrderStream()
        .map(order -> getTotalValue(order))
        .onErrorReturn(error -> zeroTotal(error));
    orderTotal = totalStream;

    // Must stay after orderTotal is assigned: getPreTipTotal returns that field, and calling it
    // earlier would hand combineLatest a null source. Unlike the streams above, this one has no
    // error fallback.
    final Observable tipStream = Observable.combineLatest(getPreTipTotal(), getSelectedTip(),
        (preTipTotal, tip) -> addTipToTotal(tipManager, preTipTotal, tip));
    tipTotal = tipStream;
  }

  @Override
  public Observable<Boolean> getShouldCapturePhoneNumber() {
    return shouldCapturePhoneNumber;
  }

  @Override
  public Observable<Double> getTotal() {
    return tipTotal;
  }

  @Override
  public void selectAward(CheckoutAward a) {
    // A null award clears the selection; otherwise all seven fields are copied into a BasketAward,
    // the reverse of toCheckoutAward.
    preOrderUseCase.setSelectedAward(a == null ? null : new BasketAward(a.getId(), a.getAwardId(), a.getDescription(),
        a.getQuantity(), a.getValue(), a.getTaxToAdd(), a.getTotalValue()));
  }

  @Override
  public void setOrderNote(CheckoutOrderNote orderNote) {
    // Only asks the view to show the voucher entry for this note; the entered text is applied
    // later through applyVoucher.
    runOnView(view -> {
      view.showVoucher(orderNote);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void pay() {
    // pay itself submits nothing: a successful validation leads to showConfirmationDialog, and
    // order submission lives in retryPayment. A validation error goes to the common error handler.
    final Disposable disposable = validateCheckout()
        .subscribe(() -> showConfirmationDialog(PreOrderCheckoutPresenter.this),
            error -> onConfirmError(PreOrderCheckoutPresenter.this, error));
    addDisposable(disposable);
  }

  /**
   * Three outcomes: a cancelled retry whose cause is NoInternetException closes the screen;
   * TimeSlotNotAvailableError is deliberately not handled here; anything else goes to the common
   * handler. For example, a RetryCanceledException caused by a timeout reaches the common handler,
   * not finish.
   */
  public final void handleOrderError(Throwable e) {
    if (e instanceof RetryCanceledException &&
        ((RetryCanceledException) e).getCause() instanceof NoInternetException) {
      runOnView(view -> {
        view.finish();
        return Unit.INSTANCE;
      });
    } else if (!(e instanceof PreOrderUseCase.JourneyError.TimeSlotNotAvailableError)) {
      // the second argument keeps its default value
      handleCommonError$default(this, e, 0, 2, null);
    }
  }

  @Override
  public void observeStreams() {
    super.observeStreams();

    // An empty basket list makes the view show its error state; this runs on every basket
    // emission, not just the first.
    Disposable basketDisposable = getCheckoutPaymentItems()
        .subscribe(list -> showEmptyBasketIfNeeded(PreOrderCheckoutPresenter.this, list),
            error -> logTipAmountError(error));
    addDisposable(basketDisposable);

    // take(1) before singleOrError turns the first emitted order into a Single. If the stream
    // fails, loading is turned off; the use case reports the error as a fatal journey error.
    Disposable orderDisposable = preOrderUseCase.getOrderStream()
        .take(1L)
        .singleOrError()
        .doOnSubscribe(disposable -> showLoadingOnSubscribe(PreOrderCheckoutPresenter.this, disposable))
        .subscribe(order -> onOrderLoaded(PreOrderCheckoutPresenter.this, order), error -> setLoadingState(false));
    addDisposable(orderDisposable);
  }

  /**
   * Builds the lines in a fixed order: item cost, charges, discounts, exclusive taxes, the tip if
   * positive, and the total last. An order with no totals yields an empty list and no lines at
   * all.
   */
  public final List<CheckoutPaymentInfo> buildPaymentInfo(OrderV4 order, double tipAmount) {

    if (order.getTotals() == null) {
      return CollectionsKt.emptyList();
    }

    OrderTotals totals = order.getTotals();

    ArrayList<CheckoutPaymentInfo> items = new ArrayList<>();

    // Keeps only live, non-allocation CHARGE adjustments; a null adjustment list leaves this null
    // so the charge section is skipped, while an empty list simply adds nothing.
    List<OrderV4Adjustment> list = order.getAdjustments();
    ArrayList<OrderV4Adjustment> adjustmentCharges = null;
    if (list != null) {
      adjustmentCharges = new ArrayList<>();
      for (OrderV4Adjustment adjustment : list) {
        if (!adjustment.isDeleted() && !adjustment.isAllocation() &&
            adjustment.getAdjustmentType() == OrderV4Adjustment.AdjustmentType.CHARGE) {
          adjustmentCharges.add(adjustment);
        }
      }
    }

    // A second pass over the same list for DISCOUNT adjustments, so charges always come before
    // discounts whatever their order in the list.
    List<OrderV4Adjustment> list1 = order.getAdjustments();
    ArrayList<OrderV4Adjustment> adjustmentDiscounts = null;
    if (list1 != null) {
      adjustmentDiscounts = new ArrayList<>();
      for (OrderV4Adjustment adjustment2 : list1) {
        if (!adjustment2.isDeleted() && !adjustment2.isAllocation() &&
            adjustment2.getAdjustmentType() == OrderV4Adjustment.AdjustmentType.DISCOUNT) {
          adjustmentDiscounts.add(adjustment2);
        }
      }
    }

    String string = resourceManager2.getString(R.string.bill_checkout_payment_info_items);
    double cost = totals.getCost();

    items.add(new CheckoutPaymentInfo(string, cost, false, 4, null));

    if (adjustmentCharges != null) {
      for (OrderV4Adjustment a : adjustmentCharges) {
        String description = a.getDescription();
        double totalValue = a.getTotalValue();

        items.add(new CheckoutPaymentInfo(description, totalValue, false, 4, null));
      }
    }

    if (adjustmentDiscounts != null) {
      for (OrderV4Adjustment a : adjustmentDiscounts) {
        String description = a.getDescription();
        double totalValue = a.getTotalValue();

        // Discount values are shown as stored; their sign is not changed here.
        items.add(new CheckoutPaymentInfo(description, totalValue, false, 4, null));
      }
    }

    // Only exclusive taxes get a line of their own; inclusive taxes are left out of the breakdown.
    Iterable list2 = totals.getTaxes();
    ArrayList<OrderTotals.TaxPart> taxes = new ArrayList<>();
    for (Object tax : list2) {
      if (!((OrderTotals.TaxPart) tax).isInclusive()) {
        taxes.add((OrderTotals.TaxPart) tax);
      }
    }

    for (OrderTotals.TaxPart t : taxes) {
      String name = t.getName();
      double amount = t.getAmount();

      items.add(new CheckoutPaymentInfo(name, amount, false, 4, null));
    }

    // A zero tip adds no line, yet tipAmount is still added to the grand total below, where zero
    // has no effect.
    if (tipAmount > 0) {
      String tipString = resourceManager2.getString(R.string.bill_checkout_payment_info_tip);

      items.add(new CheckoutPaymentInfo(tipString, tipAmount, false, 4, null));
    }

    String totalString = resourceManager2.getString(R.string.bill_checkout_payment_info_total_to_pay);
    // The total is not summed from the lines above but is the order's own total plus the tip.
    // Example: totals.getTotal() of 12.30 with a tip of 1.20 gives a last line of 13.50.
    double grandTotal = totals.getTotal() + tipAmount;

    items.add(new CheckoutPaymentInfo(totalString, grandTotal, true));

    return items;
  }

  @Override
  public void updateItemQuantity(OrderV4Item item, int quantity) {
    preOrderUseCase.setBasketItemQuantity(item, quantity);
  }

  @Override
  public void applyVoucher(CheckoutOrderNote orderNote, String input) {
    // Converts the checkout note back to an OrderNote and passes the raw user input to the use
    // case unchanged.
    preOrderUseCase.updateOrderNote(new OrderNote(orderNote.getTitle(), orderNote.getDescription(), orderNote.getContent()), input);
  }

  @Override
  public void retryPayment() {
    // Phone capture must complete first. take(1).singleOrError then freezes the first tip and
    // payment-method pair, so later selection changes cannot trigger a second submit, and the
    // progress dialog is tied to the submit Single. If the combined stream completes without
    // emitting, singleOrError errors and the error reaches handleOrderError.
    final Disposable paymentDisposable = phoneCaptureCompletable()
        .andThen(Observable.combineLatest(getSelectedTip(), getSelectedPaymentMethod(), (tipOptional, paymentMethod) -> combineTipAndPayment(tipOptional, paymentMethod)))
        .take(1L)
        .singleOrError()
        .flatMap(selection -> submitWithSelection(PreOrderCheckoutPresenter.this, selection))
        .compose(rxUtils.showDialogSingle(ProgressDialogHelper
                .createDialogFromResIdsDefault(uiLoadingManager, R.string.progress_place_order, 0, false, null, 10, null)))
        .subscribe(result -> onOrderPlaced(PreOrderCheckoutPresenter.this, result),
            error -> onOrderError(PreOrderCheckoutPresenter.this, error));
    addDisposable(paymentDisposable);
  }

  @Override
  public Observable<List<CheckoutAward>> getAvailableAwards() {
    return availableAwards;
  }

  @Override
  public String getTableNumber() {
    // The table number shown at checkout is the use case's preferred delivery location.
    return preOrderUseCase.getPreferredDeliveryLocation();
  }

  @Override
  public Location getLocation() {
    return preOrderUseCase.getLocation();
  }

  @Override
  public Observable<Integer> getPrepTimePadding() {
    // Builds a new chain on each call; every basket emission maps to the use case's current
    // padding, and the list contents are ignored.
    Observable paddingStream = preOrderUseCase.getBasketItemsStream()
        .map(list -> mapToPrepTimePadding(PreOrderCheckoutPresenter.this, list));
    return paddingStream;
  }

  @Override
  public Observable<List<CheckoutPaymentInfo>> getPaymentInfoLines() {
    return paymentInfo;
  }

  @Override
  public void refreshOrder() {
    parentPresenter.reloadOrder();
  }

  @Override
  public Observable<List<CheckoutOrderItem>> getCheckoutPaymentItems() {
    return basketItems;
  }

  @Override
  public void selectPaymentMethod(CheckoutOrderItem item) {
    // Acts only when the item's extra is an OrderV4Item, opening that item in the view; any other
    // extra is ignored.
    if (item.getExtra() instanceof OrderV4Item) {
      runOnView(view -> {
        view.showOrderItem((OrderV4Item) item.getExtra());
        return Unit.INSTANCE;
      });
    }
  }

  public final CheckoutAward toCheckoutAward(BasketAward award) {
    return new CheckoutAward(award.getId(), award.getAwardId(), award.getDescription(), award.getQuantity(),
        award.getValue(), award.getTaxToAdd(), award.getTotalValue());
  }

  @Override
  public Observable<List<CheckoutOrderNote>> getOrderNotes() {
    return orderNotes;
  }

  @Override
  public Observable<Double> getPreTipTotal() {
    return orderTotal;
  }

  @Override
  public Observable<Optional<CheckoutAward>> getSelectedAward() {
    return selectedAward;
  }

  /**
   * The basket list is unused; the emission serves only as a trigger to re-read the padding.
   */
  public static final Integer mapToPrepTimePadding(PreOrderCheckoutPresenter presenter, List list) {
    return presenter.preOrderUseCase.getBasketPrepTimePadding();
  }

  public static final List mapAwards(PreOrderCheckoutPresenter presenter, List awards) {
    // Presizes the result to the input size; collectionSizeOrDefault falls back to 10 only when
    // the argument is not a Collection.
    ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(awards, 10));
    for (Object award : awards) {
      list.add(presenter.toCheckoutAward((BasketAward) award));
    }
    return list;
  }

  public static final List emptyAwards(Throwable error) {
    return CollectionsKt.emptyList();
  }

  /**
   * The tip is unwrapped here and the payment method is left wrapped for submitWithSelection,
   * which treats a null tip as no tip.
   */
  public static final Pair combineTipAndPayment(Optional tipOptional, Optional paymentMethod) {
    return TuplesKt.to(tipOptional.get(), paymentMethod);
  }

  /**
   * CARD and FREE both use the plain submitOrder path, while GPAY and PAY_BY_BANK each have their
   * own call. A null or unlisted method becomes an IllegalArgumentException Single, which ends up
   * in onOrderError. The tip's scheme and value are copied into a Tip.
   */
  public static final SingleSource<OrderResult> submitWithSelection(PreOrderCheckoutPresenter presenter, Pair selection) {
    CheckoutTip selectedTip = (CheckoutTip) selection.component1();
    Optional paymentMethod = (Optional) selection.component2();
    Tip tip;
    if (selectedTip == null) {
      tip = null;
    } else {
      tip = new Tip(selectedTip.getScheme(), selectedTip.getValue());
    }
    PaymentMethod2 method = (PaymentMethod2) paymentMethod.get();
    Single<OrderResult> single;
    if (method == null) {
      single = Single.error(new IllegalArgumentException());
    } else {
      switch (method) {
        case CARD:
        case FREE:
          single = presenter.preOrderUseCase.submitOrder(tip).map(result -> (OrderResult) result);
          break;
        case GPAY:
          single = presenter.preOrderUseCase.submitWithGooglePay(tip).map(result -> (OrderResult) result);
          break;
        case PAY_BY_BANK:
          single = presenter.preOrderUseCase.submitWithPayByBank(tip).map(result -> (OrderResult) result);
          break;
        default:
          single = Single.error(new IllegalArgumentException());
          break;
      }
    }
    return single;
  }

  /**
   * Payment preferences are stored and the user is marked for review before the view reacts. The
   * scenario is read when the view callback runs: PREORDER shows tip selection, ORDER_TO_TABLE
   * shows the summary, and any other scenario shows nothing.
   */
  public static final void onOrderPlaced(PreOrderCheckoutPresenter presenter, OrderResult result) {
    presenter.storePaymentPreferences();
    presenter.appReviewManager.markUserGoodToReview();
    presenter.runOnView(view -> {
      OrderScenario scenario = presenter.preOrderUseCase.getOrderScenario();
      switch (scenario) {
        case PREORDER:
          view.showTipSelection(result);
          break;
        case ORDER_TO_TABLE:
          view.showSummary(result);
          break;
        default:
          break;
      }
      return Unit.INSTANCE;
    });
  }

  public static final void onOrderError(PreOrderCheckoutPresenter presenter, Throwable error) {
    presenter.handleOrderError(error);
  }

  /**
   * Unlike onOrderPlaced, an unsupported scenario here throws inside the view callback instead of
   * being ignored.
   */
  public static final void showConfirmationDialog(PreOrderCheckoutPresenter presenter) {
    presenter.runOnView(view -> {
      OrderScenario scenario = presenter.preOrderUseCase.getOrderScenario();
      switch (scenario) {
        case PREORDER: {
          // If the time-slot source holds no value yet, a null slot is passed to the view together
          // with the prep-time padding.
          Optional<TimeSlot> timeSlot = (Optional) presenter.preOrderUseCase.getSelectedTimeSlot().getValue();
          view.showPaymentResult(timeSlot == null ? null : timeSlot.get(),
              presenter.preOrderUseCase.getBasketPrepTimePadding());
          break;
        }
        case ORDER_TO_TABLE:
          view.showProgress();
          break;
        default:
          throw new IllegalArgumentException("Unsupported Order Scenario: " + presenter.preOrderUseCase.getOrderScenario());
      }
      return Unit.INSTANCE;
    });
  }

  public static final void onConfirmError(PreOrderCheckoutPresenter presenter, Throwable error) {
    // the second argument keeps its default value
    handleCommonError$default(presenter, error, 0, 2, null);
  }

  public static final List mapBasketItems(List orderItems) {
    ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(orderItems, 10));
    for (Object item : orderItems) {
      list.add(CheckoutOrderItemsKt.toCheckoutOrderItem((OrderV4Item) item));
    }
    return list;
  }

  public static final List emptyOrderNotes(Throwable error) {
    return CollectionsKt.emptyList();
  }

  public static final List mapOrderNotes(List notes) {
    ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(notes, 10));
    for (Object note : notes) {
      list.add(CheckoutOrderNoteKt.toCheckoutOrderNote((OrderNote) note));
    }
    return list;
  }

  public static final List extractPaymentInfo(PreOrderCheckoutPresenter presenter, OrderV4 order, Double tip) {
    return presenter.buildPaymentInfo(order, tip);
  }

  public static final List emptyPaymentInfo(Throwable error) {
    return CollectionsKt.emptyList();
  }

  /**
   * There is no null check on totals; the error fallback on the orderTotal stream covers that
   * case.
   */
  public static final Double getTotalValue(OrderV4 order) {
    OrderTotals totals = order.getTotals();
    return totals.getTotal();
  }

  public static final Double zeroTotal(Throwable error) {
    return 0.0;
  }

  public static final Optional mapSelectedAward(PreOrderCheckoutPresenter presenter, Optional award) {
    // An empty award optional maps to an empty CheckoutAward optional; otherwise the award is
    // converted with toCheckoutAward.
    BasketAward basketAward = (BasketAward) award.get();
    return AppExtensionsKt.optionalOf(basketAward == null ? null : presenter.toCheckoutAward(basketAward));
  }

  public static final Optional noAward(Throwable error) {
    return Optional.Companion.empty();
  }

  public static final void showEmptyBasketIfNeeded(PreOrderCheckoutPresenter presenter, List list) {
    if (list.isEmpty()) {
      presenter.runOnView(view -> {
        view.showError();
        return Unit.INSTANCE;
      });
    }
  }

  /**
   * The disposable argument is unused; it exists only to fit doOnSubscribe's consumer signature.
   */
  public static final void showLoadingOnSubscribe(PreOrderCheckoutPresenter presenter, Disposable disposable) {
    presenter.setLoadingState(true);
  }

  /**
   * The loaded order is not used; only the loading flag is cleared.
   */
  public static final void onOrderLoaded(PreOrderCheckoutPresenter presenter, OrderV4 order) {
    presenter.setLoadingState(false);
  }

  /**
   * The tip counts only when tipping is enabled and a tip is selected, and the scheme decides how
   * calculateTotal applies the value. Otherwise the pre-tip total passes through unchanged: with
   * tipping disabled, 20.0 stays 20.0.
   */
  public static final Double addTipToTotal(TipCalculator tipManager, Double preTipTotal, Optional tip) {
    double total;
    if (tipManager.isTipEnabled() && tip.isPresent()) {
      double preTip = preTipTotal;
      double tipValue = ((CheckoutTip) tip.get()).getValue();
      total = tipManager.calculateTotal(preTip, tipValue, ((CheckoutTip) tip.get()).getScheme());
    } else {
      total = preTipTotal;
    }
    return total;
  }

  public static final void ignoreError(Throwable error) {}
}
