/*
 * Supplies the bill checkout screen with reactive streams built from BillUseCase and runs the
 * payment. The constructor wires every stream once: items filtered to ITEM lines, awards converted
 * to CheckoutAward, the pre-tip base (balance or full total), the tipped total, and the payment
 * info lines that buildPaymentInfo assembles. The getters hand back those same instances.
 * selectAward and pay subscribe on demand and register their subscriptions with addDisposable. The
 * static methods at the end are the bodies of those operators and take the presenter as an
 * argument where they need its use case or award conversion.
 */
package app.checkout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.TuplesKt;

import bill.presenter.BasePresenter;
import checkout.CheckoutPresenter;

import app.checkout2.CheckoutAward;
import app.checkout2.CheckoutOrderItem;
import app.checkout2.CheckoutOrderItemsKt;
import app.checkout2.CheckoutOrderNote;
import app.checkout2.CheckoutPaymentInfo;
import app.checkout2.PaymentMethod2;
import app.checkout2.CheckoutTip;
import app.checkout2.PaymentHelper;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.data.model.NoInternetException;
import com.elnono.tenants.tenantname.data.model.RetryCanceledException;
import com.elnono.tenants.tenantname.features.bill.model.BillUseCase;
import com.elnono.tenants.tenantname.features.bill.model.BillLineType;
import com.elnono.tenants.tenantname.features.main.payments.payment_method_manager.PaymentMethodManager;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.elnono.tenants.tenantname.payment.gpay.GooglePayManager;
import com.elnono.tenants.tenantname.payment.paybybank.PayByBankManager;
import com.dorvono.peppersdk.model.order.OrderTotals;
import com.dorvono.peppersdk.model.order.OrderV4Adjustment;

import app.util2.CredentialManager;

import app.payment.AnalyticsTracker;
import app.payment.LocalizedResources;
import app.payment.ProgressDialogHelper;
import app.payment.ReviewManager;
import app.payment.TipCalculator;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;


import order.model.PaymentItem;
import order.model.PaymentResult;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import app.activity.feed.PreferencesStore;

import app.util.Optional;

/**
 * getSelectedTip, getSelectedTipAmount, getSelectedPaymentMethod, validateCheckout, runOnView,
 * addDisposable and storePaymentPreferences are reached through the superclass chain; this class
 * only combines them with the bill streams.
 */
public final class BillCheckoutPresenter extends BasePaymentPresenter {

	/**
	 * The source of every stream below and the target of applyAward, clearAward and submitPayment.
	 */
	public final BillUseCase billUseCase;
	/**
	 * Receives close requests and the no-internet case of a failed payment.
	 */
	public final BasePresenter parentPresenter;
	/**
	 * Builds the processing dialog passed to each submitPayment call.
	 */
	public final ProgressDialogHelper uiLoadingManager;
	/**
	 * Told after every successful payment, before the view hears of it.
	 */
	public final ReviewManager appReviewManager;
	/**
	 * Returned by getOrderNotes.
	 */
	public final Observable<List<CheckoutOrderNote>> orderNotes;
	/**
	 * Returned by getShouldCapturePhoneNumber, so that getter always yields false.
	 */
	public final Observable<Boolean> canCheckout;
	/**
	 * Returned by getCheckoutPaymentItems; built once, so every subscriber gets the same filtered
	 * chain.
	 */
	public final Observable<List<CheckoutOrderItem>> checkoutPaymentItems;
	/**
	 * Returned by getSelectedAward.
	 */
	public final Observable<Optional<CheckoutAward>> selectedAward;
	/**
	 * Returned by getAvailableAwards.
	 */
	public final Observable<List<CheckoutAward>> availableAwards;
	/**
	 * The base on which the tip is worked out, and the input of totalWithTip.
	 */
	public final Observable<Double> preTipTotal;
	/**
	 * Returned by getTotal.
	 */
	public final Observable<Double> totalWithTip;
	/**
	 * Returned by getPaymentInfoLines.
	 */
	public final Observable<List<CheckoutPaymentInfo>> paymentInfo;

	/**
	 * All streams are assembled once here and held in final fields. Nothing is subscribed, so the
	 * operator bodies run only when someone subscribes to a getter's result.
	 */
	public BillCheckoutPresenter(
			final TenantSettingsManager configDataManager,
			final TipCalculator tipManager,
			final GooglePayManager googlePayManager,
			final PayByBankManager payByBankManager,
			final PreferencesStore storageHelper,
			final PaymentMethodManager paymentMethodManager,
			final LocalizedResources resourceManager,
			final CredentialManager credentialUtils,
			final PaymentHelper checkoutHelper,
			final BillUseCase billUseCase,
			final BasePresenter parentPresenter,
			final ProgressDialogHelper uiLoadingManager,
			final ReviewManager appReviewManager
	) {
		// The shared payment dependencies go to BasePaymentPresenter; billUseCase,
		// parentPresenter, uiLoadingManager and appReviewManager are kept only here.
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
		// These checks run after super has already received the arguments; a null one stops
		// construction with an exception that names the parameter.
		Intrinsics.checkNotNullParameter(configDataManager, "configDataManager");
		Intrinsics.checkNotNullParameter(tipManager, "tipManager");
		Intrinsics.checkNotNullParameter(googlePayManager, "googlePayManager");
		Intrinsics.checkNotNullParameter(payByBankManager, "payByBankManager");
		Intrinsics.checkNotNullParameter(storageHelper, "storageHelper");
		Intrinsics.checkNotNullParameter(paymentMethodManager, "paymentMethodManager");
		Intrinsics.checkNotNullParameter(resourceManager, "resourceManager");
		Intrinsics.checkNotNullParameter(credentialUtils, "credentialUtils");
		Intrinsics.checkNotNullParameter(checkoutHelper, "checkoutHelper");
		Intrinsics.checkNotNullParameter(billUseCase, "billUseCase");
		Intrinsics.checkNotNullParameter(parentPresenter, "parentPresenter");
		Intrinsics.checkNotNullParameter(uiLoadingManager, "uiLoadingManager");
		Intrinsics.checkNotNullParameter(appReviewManager, "appReviewManager");
		this.billUseCase = billUseCase;
		this.parentPresenter = parentPresenter;
		this.uiLoadingManager = uiLoadingManager;
		this.appReviewManager = appReviewManager;
		// Order notes and the checkout flag are fixed single-value streams: an empty list and
		// false.
		Observable emptyItems = Observable.just(CollectionsKt.emptyList());
		Intrinsics.checkNotNullExpressionValue(emptyItems, "just(emptyList())");
		this.orderNotes = emptyItems;
		Observable falseValue = Observable.just(Boolean.FALSE);
		Intrinsics.checkNotNullExpressionValue(falseValue, "just(false)");
		this.canCheckout = falseValue;
		// Only ITEM lines reach the item list. Payment records and other types are left for the
		// payment info lines.
		Observable paymentItemsObservable = billUseCase
                .getCheckoutItems()
                .map(list -> filterCheckoutItems(list))
                .subscribeOn(Schedulers.computation());
		Intrinsics.checkNotNullExpressionValue(paymentItemsObservable,
                "billUseCase.checkoutPaymentItems.map { paymentItems ->\n            paymentItems\n                .filter { it.itemType == BillLineType.ITEM }\n                .map { it.toCheckoutPaymentItem() }\n        }.subscribeOn(Schedulers.computation())");
		this.checkoutPaymentItems = paymentItemsObservable;
		// The operator bodies are static and take the presenter as an argument; self is the
		// reference they are given.
		final BillCheckoutPresenter self = this;
		// Re-emits whenever the applied award changes; an empty Optional stays empty.
		Observable selectedAwardObservable = billUseCase.getAppliedAward().map(selected -> mapSelectedAward(self, selected));
		Intrinsics.checkNotNullExpressionValue(selectedAwardObservable, "billUseCase.selectedAward.map { it.map { it.toCheckoutAward() } }");
		this.selectedAward = selectedAwardObservable;
		// Every available adjustment becomes one CheckoutAward in the same order, so the view's
		// list matches the use case's list position for position.
		Observable availableAwardsObservable = billUseCase.getAvailableOrderAdjustments().map(list -> mapAwards(self, list));
		Intrinsics.checkNotNullExpressionValue(availableAwardsObservable, "billUseCase.availableAwards.map { it.map { it.toCheckoutAward() } }");
		this.availableAwards = availableAwardsObservable;
		// The splitting info is taken in only so that a split change re-emits the total; its value
		// is not used. The result is the balance when paying the balance, otherwise the full
		// total.
		Observable totalObservable = Observable.combineLatest(
                billUseCase.getCheckoutTotal(),
                billUseCase.getSplittingOption(),
                (totals, splittingOptional) -> computeCheckoutBase(self, totals, splittingOptional));
		Intrinsics.checkNotNullExpressionValue(totalObservable,
                "combineLatest(\n            billUseCase.checkoutTotal,\n            billUseCase.splittingInfo\n        ) { totals, splittingOptional ->\n            if (billUseCase.hasAmountDue())\n                totals.balance\n            else\n                totals.total\n        }");
		this.preTipTotal = totalObservable;
		// This applies the tip whenever one is present and tipping is enabled, passing the value
		// and scheme to getPriceWithTip. It re-emits when either the pre-tip total or the selected
		// tip changes.
		Observable tipTotalObservable = Observable.combineLatest(getPreTipTotal(), getSelectedTip(),
                (preTipTotal, tip) -> applyTip(tipManager, preTipTotal, tip));
		Intrinsics.checkNotNullExpressionValue(tipTotalObservable,
                "combineLatest(preTipTotal, selectedTip, { preTipTotal, tip ->\n            if (tipManager.isTippingEnabled && tip.isPresent())\n                tipManager.getPriceWithTip(preTipTotal, tip.get()!!.value, tip.get()!!.scheme)\n            else\n                preTipTotal\n        })");
		this.totalWithTip = tipTotalObservable;
		// combineLatest emits nothing until all six sources have emitted at least once. After
		// that, any one of them changing rebuilds the whole list of lines on the computation
		// scheduler.
		Observable infoObservable = Observable.combineLatest(
                billUseCase.getCheckoutItems(),
                billUseCase.getCheckoutTaxes(),
                billUseCase.getCheckoutTotal(),
                billUseCase.getSplittingOption(),
                billUseCase.getAppliedAward(),
                getSelectedTip(),
                (paymentItems, taxes, totals, splittingInfoOptional, selectedAwardOptional, tipOptional) -> buildPaymentInfo(self, tipManager, resourceManager, paymentItems, taxes, totals, splittingInfoOptional, selectedAwardOptional, tipOptional)
        ).subscribeOn(Schedulers.computation());
		Intrinsics.checkNotNullExpressionValue(infoObservable,
                "combineLatest(billUseCase.checkoutPaymentItems,\n            billUseCase.checkoutExclusiveTaxes,\n            billUseCase.checkoutTotal,\n            billUseCase.splittingInfo,\n            billUseCase.selectedAward,\n            selectedTip,\n            { paymentItems, taxes, totals, splititngInfoOptional, selectedAwardOptional, tipOptional ->\n                val shouldUseBalance = billUseCase.hasAmountDue()\n\n                val orderPrice =\n                    if (shouldUseBalance) {\n                        totals.balance\n                    } else {\n                        totals.total\n                    }\n\n                val tip = tipOptional.get()\n                val tipAmount =\n                    if (tipManager.isTippingEnabled && tip != null && tip.value > 0)\n                        tipManager.getTipAmountForPrice(tip.value, orderPrice, tip.scheme)\n                    else\n                        0.0\n\n                val splittingInfo = splititngInfoOptional.get()\n                val selectedAward = selectedAwardOptional.get()\n\n                val result = mutableListOf<CheckoutPaymentInfo>()\n\n                // Items/Claimed Items/Your Share\n                val costInfo = when (splittingInfo) {\n                    is BillUseCase.SplittingOption.SplitByPercentage -> CheckoutPaymentInfo(\n                        resourceManager.getString(R.string.bill_checkout_payment_info_split_by_percentage),\n                        totals.cost\n                    )\n                    is BillUseCase.SplittingOption.SplitByItem -> CheckoutPaymentInfo(\n                        resourceManager.getString(R.string.bill_checkout_payment_info_split_by_item),\n                        totals.cost\n                    )\n                    else -> CheckoutPaymentInfo(\n                        resourceManager.getString(R.string.bill_checkout_payment_info_items),\n                        totals.cost\n                    )\n                }\n                result.add(costInfo)\n\n                // Discounts + user applied discount if exists\n                if (totals.discounts != 0.0) {\n                    result.add(\n                        CheckoutPaymentInfo(\n                            resourceManager.getString(R.string.bill_checkout_payment_info_discounts),\n                            totals.discounts\n                        )\n                    )\n                }\n\n                // Other payments (only if non splitting & exist)\n                if (shouldUseBalance && splittingInfo == null) {\n                    val otherPaymentsTotal: Double =\n                        paymentItems.filter { it.itemType == BillLineType.PAYMENT_RECORD }\n                            .sumByDouble { it.price * it.count } + totals.tips // payments are negative (as discounts), tips are positive (as charges)\n                    if (otherPaymentsTotal < 0.0) {\n                        result.add(\n                            CheckoutPaymentInfo(\n                                resourceManager.getString(R.string.bill_checkout_payment_info_payments),\n                                otherPaymentsTotal\n                            )\n                        )\n                    }\n                }\n\n                // Charges\n                if (totals.charges != 0.0) {\n                    result.add(\n                        CheckoutPaymentInfo(\n                            resourceManager.getString(R.string.bill_checkout_payment_info_charges),\n                            totals.charges\n                        )\n                    )\n                }\n\n                // Exclusive taxes\n                taxes.mapTo(result) { CheckoutPaymentInfo(it.name, it.amount) }\n\n                // Balance (if criteria met)\n                if (shouldUseBalance) {\n                    result.add(\n                        CheckoutPaymentInfo(\n                            resourceManager.getString(R.string.bill_checkout_payment_info_balance),\n                            totals.balance,\n                            false\n                        )\n                    )\n                }\n\n                // Tip (if selected)\n                if (tipAmount > 0) {\n                    result.add(\n                        CheckoutPaymentInfo(\n                            resourceManager.getString(R.string.bill_checkout_payment_info_tip),\n                            tipAmount\n                        )\n                    )\n                }\n\n                // \"To Pay\"\n                result.add(\n                    CheckoutPaymentInfo(\n                        resourceManager.getString(R.string.bill_checkout_payment_info_total_to_pay),\n                        orderPrice + tipAmount,\n                        true\n                    )\n                )\n\n                return@combineLatest result as List<CheckoutPaymentInfo>\n            }).subscribeOn(Schedulers.computation())");
		this.paymentInfo = infoObservable;
	}

	@Override
	public Observable<List<CheckoutOrderNote>> getOrderNotes() {
		return orderNotes;
	}

	@Override
	public Observable<Boolean> getShouldCapturePhoneNumber() {
		return canCheckout;
	}

	@Override
	public Observable<List<CheckoutOrderItem>> getCheckoutPaymentItems() {
		return checkoutPaymentItems;
	}

	@Override
	public Observable<Optional<CheckoutAward>> getSelectedAward() {
		return selectedAward;
	}

	@Override
	public Observable<List<CheckoutAward>> getAvailableAwards() {
		return availableAwards;
	}

	@Override
	public Observable<Double> getPreTipTotal() {
		return preTipTotal;
	}

	@Override
	public Observable<List<CheckoutPaymentInfo>> getPaymentInfoLines() {
		return paymentInfo;
	}

	@Override
	public Observable<Double> getTotal() {
		return totalWithTip;
	}

	@Override
	public void onCloseRequested() {
		// Closing is left to the parent presenter; this presenter only forwards the request.
		parentPresenter.close();
	}

	@Override
	public void selectAward(CheckoutAward award) {
		// A null award clears the selection straight away. Otherwise the current available awards
		// are read once, and singleOrError fails if that stream completes without emitting.
		// Failures are only printed, and the selection is left as it was.
		if (award == null) {
			billUseCase.applyAward(null);
		} else {
			final BillCheckoutPresenter self = this;
			// take(1L) ends the read after the first list, so even a stream that keeps emitting
			// yields one value to singleOrError, and the match is made against that snapshot.
			Disposable disposable = billUseCase
                    .getAvailableOrderAdjustments()
                    .take(1L)
                    .singleOrError()
                    .subscribe(list -> applyAward(self, award, list), e -> logError(e));
			Intrinsics.checkNotNullExpressionValue(disposable,
                    "billUseCase.availableAwards.take(1).singleOrError().subscribe({\n                val selectedAward =\n                    it.map { it to it.toCheckoutAward() }\n                        .find { it.second == award }\n                        ?.first\n                billUseCase.applyAward(selectedAward)\n            }, {\n                it.printStackTrace()\n            })");
			// The subscription is registered so it is disposed along with the presenter's other
			// subscriptions.
			addDisposable(disposable);
		}
	}

	@Override
	public void clearSelectedAward() {
		// Clearing goes through clearAward, while selectAward(null) calls applyAward(null).
		billUseCase.clearAward();
	}

	@Override
	public void onPayClicked() {
		// The tap is tracked before validation, so it is counted even when no payment starts.
		AnalyticsTracker.INSTANCE.trackOrderCheckoutPayTapped();
		pay();
	}

	/**
	 * A failed validation skips the combine and goes straight to onPaymentError. So does the
	 * NoSuchElementException from singleOrError when the tip-amount or payment-method stream
	 * completes without emitting.
	 */
	public void pay() {
		final BillCheckoutPresenter self = this;
		// Payment starts only after validateCheckoutConditions completes. take(1) then uses the
		// tip amount and payment method current at that moment, so later changes to either cannot
		// start a second payment.
		Disposable disposable = validateCheckout()
                .andThen(
                        Observable.combineLatest(getSelectedTipAmount(), getSelectedPaymentMethod(), (tipAmount, paymentMethodOptional) -> pairTipWithMethod(tipAmount, paymentMethodOptional))
                ).take(1L)
                .singleOrError().flatMap(tipAndMethod -> startPayment(self, tipAndMethod))
                .subscribe(paymentResult -> onPaymentResult(self, paymentResult), e -> onPaymentError(self, e));
		Intrinsics.checkNotNullExpressionValue(disposable,
                "validateCheckoutConditions()\n                .andThen(\n                    Observable.combineLatest(\n                        selectedTipAmount,\n                        selectedPaymentMethod,\n                        { tipAmount, paymentMethodOptional ->\n                            tipAmount to paymentMethodOptional.get()\n                        })\n                )\n                .take(1)\n                .singleOrError()\n                .flatMap { (tip, paymentMethod) ->\n                    if (paymentMethod == null) {\n                        Single.error(IllegalArgumentException())\n                    } else {\n                        billUseCase.pay(\n                            paymentMethod,\n                            tip,\n                            uiLoadingManager.createLoader(\n                                R.string.progress_processing_payment,\n                                cancellable = false\n                            )\n                        )\n                    }\n                }\n                .subscribe({ paymentResult ->\n                    runUserCheckoutPreferencesStoring()\n                    appReviewManager.recordUserIsGoodToReview()\n                    runOnView {\n                        onPaymentSuccess(paymentResult)\n                    }\n                }, { handleCheckoutError(it) })");
		addDisposable(disposable);
	}

	// A retry canceled because of a missing connection is handed to the parent presenter
	public final void handleCheckoutError(final Throwable e) {
		// Only a RetryCanceledException whose direct cause is NoInternetException goes to the
		// parent presenter. Any other error, including a bare NoInternetException, takes the
		// default handling.
		if ((e instanceof RetryCanceledException)
				&& (((RetryCanceledException) e).getCause() instanceof NoInternetException)) {
			// Only this case leaves the checkout's own error handling; the parent presenter
			// decides how the missing connection is shown.
			parentPresenter.onNoInternet();
		} else {
			// Everything else goes to the shared CheckoutPresenter handler with its default
			// options: a validation failure, a missing payment method or a submitPayment error.
			CheckoutPresenter.handleCommonError$default(this, e, 0, 2, null);
		}
	}

	/**
	 * The award streams and applyAward's matching both convert through here, so selection relies
	 * on CheckoutAward equality between two conversions of the same adjustment.
	 */
	public final CheckoutAward toCheckoutAward(OrderV4Adjustment adjustment) {
		return CheckoutAward.Companion.create(adjustment);
	}


	// region static methods provided to Rx functional interfaces

	public static final List buildPaymentInfo(
			final BillCheckoutPresenter presenter,
			final TipCalculator tipManager,
			final LocalizedResources resourceManager,
			final List paymentItems,
			final List taxes,
			final OrderTotals totals,
			final Optional splititngInfoOptional,
			final Optional selectedAwardOptional,
			final Optional tipOptional
	) {
		// Runs on every emission of any of the six inputs and builds a new list each time, so the
		// view always receives a fresh list rather than a changed one.
		Intrinsics.checkNotNullParameter(presenter, "this$0");
		Intrinsics.checkNotNullParameter(tipManager, "$tipManager");
		Intrinsics.checkNotNullParameter(resourceManager, "$resourceManager");
		Intrinsics.checkNotNullParameter(paymentItems, "paymentItems");
		Intrinsics.checkNotNullParameter(taxes, "taxes");
		Intrinsics.checkNotNullParameter(totals, "totals");
		Intrinsics.checkNotNullParameter(splititngInfoOptional, "splititngInfoOptional");
		Intrinsics.checkNotNullParameter(selectedAwardOptional, "selectedAwardOptional");
		Intrinsics.checkNotNullParameter(tipOptional, "tipOptional");
		// shouldUseBalanceToPay is read each time the combined inputs emit; it is not one of the
		// streams. A change to it alone does not rebuild the lines; it takes effect on the next
		// emission of any input.
		boolean shouldUseBalance = presenter.billUseCase.hasAmountDue();
		// orderPrice is the base for both the tip and the to-pay line.
		double orderPrice;
		// Example: with balance 40 and total 100, an amount due gives 40; without one it gives
		// 100.
		if (shouldUseBalance) {
			orderPrice = totals.getBalance();
		} else {
			orderPrice = totals.getTotal();
		}
		CheckoutTip tip = (CheckoutTip) tipOptional.get();
		double tipAmount;
		// A tip counts only when tipping is enabled, a tip is selected and its value is above
		// zero. It is worked out on the same orderPrice that the to-pay line uses, so with balance
		// payment the tip applies to the balance, not the full total.
		if (tipManager.isTipEnabled() && tip != null && tip.getValue() > 0D) {
			// calculateTipAmount gets the tip's value, the base and the tip's scheme; how the
			// scheme turns these into an amount is up to TipCalculator.
			tipAmount = tipManager.calculateTipAmount(tip.getValue(), orderPrice, tip.getScheme());
		} else {
			tipAmount = 0.0;
		}
		BillUseCase.SplittingOption splittingInfo = (BillUseCase.SplittingOption) splititngInfoOptional.get();
		OrderV4Adjustment selectedAward = (OrderV4Adjustment) selectedAwardOptional.get();
		// Lines are appended in a fixed order: cost, discounts, other payments, charges, each
		// exclusive tax, balance, tip, to pay. Only the first and last are always present. Example
		// with an amount due, no split, cost 50, discounts -5, no payment records, tips 0, charges
		// 0, one tax of 2, balance 40 and a tip of 4: Items 50, Discounts -5, the tax 2, Balance
		// 40, Tip 4, To pay 44.
		List result = new ArrayList();
		CheckoutPaymentInfo costInfo;
		// The first line always shows totals.getCost(). Only its label changes with the split
		// mode, and no split uses the plain items label.
		if (splittingInfo instanceof BillUseCase.SplittingOption.SplitByPercentage) {
			String label = resourceManager.getString(R.string.bill_checkout_payment_info_split_by_percentage);
			Intrinsics.checkNotNullExpressionValue(label, "resourceManager.getString(R.string.bill_checkout_payment_info_split_by_percentage)");
			costInfo = new CheckoutPaymentInfo(label,
                    totals.getCost(),
                    false,
                    4,
                    null
            );
		} else if (splittingInfo instanceof BillUseCase.SplittingOption.SplitByItem) {
			String label = resourceManager.getString(R.string.bill_checkout_payment_info_split_by_item);
			Intrinsics.checkNotNullExpressionValue(label, "resourceManager.getString(R.string.bill_checkout_payment_info_split_by_item)");
			costInfo = new CheckoutPaymentInfo(
                    label,
                    totals.getCost(),
                    false,
                    4,
                    null
            );
		} else {
			String label = resourceManager.getString(R.string.bill_checkout_payment_info_items);
			Intrinsics.checkNotNullExpressionValue(label, "resourceManager.getString(R.string.bill_checkout_payment_info_items)");
			costInfo = new CheckoutPaymentInfo(
                    label,
                    totals.getCost(),
                    false,
                    4,
                    null
            );
		}
		result.add(costInfo);
		// The discounts line is skipped only when discounts are exactly 0.0. Any non-zero value is
		// shown, negative or positive.
		if ((totals.getDiscounts() == 0.0 ? 1 : 0) == 0) {
			String label = resourceManager.getString(R.string.bill_checkout_payment_info_discounts);
			Intrinsics.checkNotNullExpressionValue(label, "resourceManager.getString(R.string.bill_checkout_payment_info_discounts)");
			result.add(
                    new CheckoutPaymentInfo(
                            label,
                            totals.getDiscounts(),
                            false,
                            4,
                            null
                    )
            );
		}
		// The "other payments" line appears only when paying the balance and the bill is not
		// split. It sums price times count over PAYMENT_RECORD items and adds the order's tips.
		// Records are negative and tips positive, so the line shows only when the net is below
		// zero. Example: records -20 x1 and -5 x1 with tips 3 give -22, which is shown; with tips
		// 30 the net is +5 and the line is skipped.
		if (shouldUseBalance && splittingInfo == null) {
			List items = (List) paymentItems;
			Collection paymentRecords = (Collection) (new ArrayList());
			Iterator iterator = items.iterator();
			while (iterator.hasNext()) {
				Object element = iterator.next();
				if ((((PaymentItem) element).getItemType() == BillLineType.PAYMENT_RECORD ? 1 : 0) != 0) {
					paymentRecords.add(element);
				}
			}
			List records = (List) paymentRecords;
			double sum = 0.0;
			Iterator iterator2 = records.iterator();
			while (iterator2.hasNext()) {
				PaymentItem it = (PaymentItem) iterator2.next();
				// A record with price -10 and count 2 adds -20.
				sum += it.getPrice() * it.getCount();
			}
			double otherPaymentsTotal = sum + totals.getTips();
			if (otherPaymentsTotal < 0.0) {
				String label = resourceManager.getString(R.string.bill_checkout_payment_info_payments);
				Intrinsics.checkNotNullExpressionValue(label, "resourceManager.getString(R.string.bill_checkout_payment_info_payments)");
				result.add(
                        new CheckoutPaymentInfo(label, otherPaymentsTotal, false, 4, null)
                );
			}
		}
		// Charges follow the same rule: the line is skipped only when the value is exactly 0.0.
		if ((totals.getCharges() == 0.0 ? 1 : 0) == 0) {
			String label = resourceManager.getString(R.string.bill_checkout_payment_info_charges);
			Intrinsics.checkNotNullExpressionValue(label, "resourceManager.getString(R.string.bill_checkout_payment_info_charges)");
			result.add(
                    new CheckoutPaymentInfo(label, totals.getCharges(), false, 4, null)
            );
		}
		// Each exclusive tax becomes its own line, labelled with the tax's own name, in the order
		// the list gives.
		for (OrderTotals.TaxPart taxPart : (List<OrderTotals.TaxPart>) taxes) {
			String name = taxPart.getName();
			Intrinsics.checkNotNullExpressionValue(name, "it.name");
			result.add(
                    new CheckoutPaymentInfo(name, taxPart.getAmount(), false, 4, null)
            );
		}
		// Shown whenever the balance is paid, whether or not the bill is split.
		if (shouldUseBalance) {
			String label = resourceManager.getString(R.string.bill_checkout_payment_info_balance);
			Intrinsics.checkNotNullExpressionValue(label, "resourceManager.getString(R.string.bill_checkout_payment_info_balance)");
			// The balance line comes after charges and taxes and before the tip, and it is built
			// with the three-argument constructor.
			result.add(new CheckoutPaymentInfo(label, totals.getBalance(), false));
		}
		// With tipping off, no tip or a zero tip, there is no tip line and the to-pay line equals
		// orderPrice.
		if (tipAmount > 0.0) {
			String label = resourceManager.getString(R.string.bill_checkout_payment_info_tip);
			Intrinsics.checkNotNullExpressionValue(label, "resourceManager.getString(R.string.bill_checkout_payment_info_tip)");
			result.add(new CheckoutPaymentInfo(label, tipAmount, false, 4, null));
		}
		String label = resourceManager.getString(R.string.bill_checkout_payment_info_total_to_pay);
		Intrinsics.checkNotNullExpressionValue(label, "resourceManager.getString(R.string.bill_checkout_payment_info_total_to_pay)");
		// The to-pay line is always last and is orderPrice plus the tip. Example: balance 40 with
		// a 10% tip of 4 gives 44. The true flag marks it apart from the other lines, which pass
		// false.
		result.add(new CheckoutPaymentInfo(label, orderPrice + tipAmount, true));
		return result;
	}

	/**
	 * Static bridge that mapSelectedAward uses to reach toCheckoutAward.
	 */
	public static final CheckoutAward toAward(BillCheckoutPresenter presenter, OrderV4Adjustment award) {
		return presenter.toCheckoutAward(award);
	}

	/**
	 * One CheckoutAward per adjustment, in the same order; an empty list gives an empty list.
	 */
	public static final List mapAwards(final BillCheckoutPresenter presenter, final List it) {
		Intrinsics.checkNotNullParameter(presenter, "this$0");
		Intrinsics.checkNotNullParameter(it, "it");
		Iterable adjustments = (Iterable) it;
		// The result list is given a starting capacity based on the input before the one-to-one
		// conversion.
		Collection awards = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(adjustments, 10)));
		Iterator iterator = adjustments.iterator();
		while (iterator.hasNext()) {
			Object item = iterator.next();
			OrderV4Adjustment adjustment = (OrderV4Adjustment) item;
			CheckoutAward award = presenter.toCheckoutAward(adjustment);
			awards.add(award);
		}
		return (List) awards;
	}

	/**
	 * Matches against the list just read. If no converted award equals the chosen one,
	 * applyAward(null) is called, so an award gone from the list clears the selection.
	 */
	public static final void applyAward(final BillCheckoutPresenter presenter, final CheckoutAward award, final List list) {
		Intrinsics.checkNotNullParameter(presenter, "this$0");
		Intrinsics.checkNotNullExpressionValue(list, "it");
		Iterable adjustments = (Iterable) list;
		// Each adjustment is kept beside its converted award so that the matching adjustment, not
		// the view model, is handed back to the use case.
		Collection pairs = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(adjustments, 10)));
		Iterator iterator = adjustments.iterator();
		while (iterator.hasNext()) {
			Object item = iterator.next();
			OrderV4Adjustment it = (OrderV4Adjustment) item;
			Pair pair = TuplesKt.to(it, presenter.toCheckoutAward(it));
			pairs.add(pair);
		}
		// finds the adjustment whose checkout award equals the chosen one
		Iterator pairIterator = ((Iterable) pairs).iterator();
		OrderV4Adjustment selectedAward;
		Object element;
		// The loop stops at the first equal pair, so when two adjustments convert to equal awards
		// the earlier one is applied.
		do {
			if (!pairIterator.hasNext()) {
				element = null;
				break;
			}
			element = pairIterator.next();
		} while (!Intrinsics.areEqual(((Pair) element).getSecond(), award));
		Pair match = (Pair) element;
		if (match != null) {
			selectedAward = (OrderV4Adjustment) match.getFirst();
		} else {
			selectedAward = null;
		}
		presenter.billUseCase.applyAward(selectedAward);
	}

	/**
	 * Error handler of the award lookup; the error goes no further than the stack trace.
	 */
	public static final void logError(Throwable it) {
		it.printStackTrace();
	}

	/**
	 * The pair's second element is whatever the Optional's get gives; startPayment checks it for
	 * null.
	 */
	public static final Pair pairTipWithMethod(Double tipAmount, Optional paymentMethodOptional) {
		Intrinsics.checkNotNullParameter(tipAmount, "tipAmount");
		Intrinsics.checkNotNullParameter(paymentMethodOptional, "paymentMethodOptional");
		return TuplesKt.to(tipAmount, paymentMethodOptional.get());
	}

	/**
	 * Runs once per pay attempt, with the single pair that take(1) let through.
	 */
	public static final SingleSource<PaymentResult> startPayment(final BillCheckoutPresenter presenter, final Pair tipAndMethod) {
		Intrinsics.checkNotNullParameter(presenter, "this$0");
		Intrinsics.checkNotNullParameter(tipAndMethod, "$dstr$tip$paymentMethod");
		Double tip = (Double) tipAndMethod.component1();
		PaymentMethod2 paymentMethod = (PaymentMethod2) tipAndMethod.component2();
		Single<PaymentResult> result;
		// A missing payment method becomes an IllegalArgumentException. It reaches
		// handleCheckoutError and takes the default error path.
		if (paymentMethod == null) {
			result = Single.error(new IllegalArgumentException());
			Intrinsics.checkNotNullExpressionValue(result, "{\n                        Single.error(IllegalArgumentException())\n                    }");
		} else {
			BillUseCase buc = presenter.billUseCase;
			Intrinsics.checkNotNullExpressionValue(tip, "tip");
			// A loader labelled with R.string.progress_processing_payment is built for each
			// attempt and passed to submitPayment with the method and tip. The Single returned is
			// what pay subscribes to.
			result = buc.submitPayment(
                    paymentMethod, tip,
                    ProgressDialogHelper.createDialogFromResIdsDefault(presenter.uiLoadingManager, R.string.progress_processing_payment, 0, false, null,
                            10, null)
            );
		}
		return result;
	}

	/**
	 * On success, preferences are stored and the review flag is recorded before the view is told.
	 * The view step runs through runOnView.
	 */
	public static final void onPaymentResult(final BillCheckoutPresenter presenter, final PaymentResult paymentResult) {
		Intrinsics.checkNotNullParameter(presenter, "this$0");
		// Both steps are unconditional and run before runOnView is called, so they do not depend
		// on how the view step is handled.
		presenter.storePaymentPreferences();
		presenter.appReviewManager.markUserGoodToReview();
		presenter.runOnView(view -> {
			Intrinsics.checkNotNullParameter(view, "$this$runOnView");
			PaymentResult it = paymentResult;
			Intrinsics.checkNotNullExpressionValue(it, "paymentResult");
			view.showPaymentResult(it);
			return Unit.INSTANCE;
		});
	}

	/**
	 * Every failure of the pay chain ends here: validation errors, an empty combine, a missing
	 * method or a failed submitPayment.
	 */
	public static final void onPaymentError(final BillCheckoutPresenter presenter, final Throwable it) {
		Intrinsics.checkNotNullParameter(presenter, "this$0");
		Intrinsics.checkNotNullExpressionValue(it, "it");
		presenter.handleCheckoutError(it);
	}

	/**
	 * This keeps ITEM entries in their original order and converts each with
	 * toCheckoutPaymentItem. An empty input, or one with no ITEM entries, gives an empty list.
	 */
	public static final List filterCheckoutItems(final List paymentItems) {
		Intrinsics.checkNotNullParameter(paymentItems, "paymentItems");
		Iterable items = (Iterable) paymentItems;
		Collection filtered = (Collection) (new ArrayList());
		Iterator iterator = items.iterator();
		while (iterator.hasNext()) {
			Object element = iterator.next();
			PaymentItem it = (PaymentItem) element;
			if ((it.getItemType() == BillLineType.ITEM ? 1 : 0) != 0) {
				filtered.add(element);
			}
		}
		Iterable itemLines = (Iterable) filtered;
		Collection mapped = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(itemLines, 10)));
		Iterator iterator2 = itemLines.iterator();
		while (iterator2.hasNext()) {
			Object next = iterator2.next();
			PaymentItem line = (PaymentItem) next;
			// Conversion is one to one, so the output has exactly as many entries as there are
			// ITEM lines. Example: ITEM, PAYMENT_RECORD, ITEM gives two items, in that order.
			CheckoutOrderItem item = CheckoutOrderItemsKt.toCheckoutOrderItemFromLine(line);
			mapped.add(item);
		}
		return (List) mapped;
	}

	/**
	 * Called with each new pair of latest totals and split option; hasAmountDue is read at that
	 * moment, not as a stream.
	 */
	public static final Double computeCheckoutBase(BillCheckoutPresenter presenter, OrderTotals totals, Optional splittingOptional) {
		Intrinsics.checkNotNullParameter(presenter, "this$0");
		Intrinsics.checkNotNullParameter(totals, "totals");
		Intrinsics.checkNotNullParameter(splittingOptional, "splittingOptional");
		// Pays from the balance when the use case says so, otherwise from the full total.
		return presenter.billUseCase.hasAmountDue() ? totals.getBalance() : totals.getTotal();
	}

	public static final Optional mapSelectedAward(final BillCheckoutPresenter presenter, final Optional<OrderV4Adjustment> it) {
		Intrinsics.checkNotNullParameter(presenter, "this$0");
		Intrinsics.checkNotNullParameter(it, "it");
		// An empty selection stays empty; a present adjustment is converted to a CheckoutAward.
		return it.map(adjustment -> {
			Intrinsics.checkNotNullParameter(adjustment, "it");
			return BillCheckoutPresenter.toAward(presenter, adjustment);
		});
	}

	/**
	 * With tipping disabled or no tip selected, the pre-tip total passes through unchanged.
	 */
	public static final Double applyTip(TipCalculator tipManager, Double preTipTotal, Optional tip) {
		Intrinsics.checkNotNullParameter(tipManager, "$tipManager");
		Intrinsics.checkNotNullParameter(preTipTotal, "preTipTotal");
		Intrinsics.checkNotNullParameter(tip, "tip");
		// The tipped total comes wholly from calculateTotal, given the base and the tip's value
		// and scheme; a present tip is passed on whatever its value.
		return Double.valueOf(
                tipManager.isTipEnabled() && tip.isPresent() ?
                        tipManager.calculateTotal(
                                preTipTotal,
                                ((CheckoutTip) tip.get()).getValue(),
                                ((CheckoutTip) tip.get()).getScheme()
                        ) : preTipTotal);
	}

	// endregion static methods provided to Rx functional interfaces

}
