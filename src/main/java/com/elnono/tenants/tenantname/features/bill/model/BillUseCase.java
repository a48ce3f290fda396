/*
 * Keeps the state of one bill while a user views, splits and pays it, and exposes that state as Rx
 * streams that the constructor builds once from a handful of subjects. Orders reach orderSubject
 * through refreshOrder, claimItems, changeSplitCovers and payment results. onOrderDataObtained and
 * runCheckoutCalculation also fill checkoutOrderSubject, which the checkout items, totals, taxes
 * and adjustments combine with the chosen split and award. The feature flags, retrieval settings
 * and payment submission wait for locationContextApplied, which completes once the order's
 * location has been connected. Payment gathers method-specific data and submits it, retrying once
 * with 3DS client auth when the server returns E-ORD-0354, and completes the one-shot
 * user-finished and order-closed emitters when the user leaves or the tab ends. Many failures are
 * also pushed to the errors stream as JourneyError values, and dispose2 ends every subscription
 * gathered in disposables.
 */
package com.elnono.tenants.tenantname.features.bill.model;

import app.checkout2.PaymentMethod2;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.data.model.NoInternetException;
import com.elnono.tenants.tenantname.data.model.RetryCanceledException;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.elnono.tenants.tenantname.payment.gpay.GooglePayManager;
import com.elnono.tenants.tenantname.payment.paybybank.PayByBankManager;
import com.dorvono.peppersdk.model.error.ClaimError;
import com.dorvono.peppersdk.model.error.RestError;
import com.dorvono.peppersdk.model.locations.Location;
import com.dorvono.peppersdk.model.order.OrderTotals;
import com.dorvono.peppersdk.model.order.OrderUser;
import com.dorvono.peppersdk.model.order.OrderV4;
import com.dorvono.peppersdk.model.order.OrderV4Adjustment;
import com.dorvono.peppersdk.model.order.OrderV4Item;
import com.dorvono.peppersdk.model.order.ThreeDSClientAuth;
import com.dorvono.peppersdk.model.order.ThreeDSDeviceData;
import com.dorvono.peppersdk.model.settings.PayAtTableSettings;

import app.util.AppExtensionsKt;
import app.util.Optional;

import app.checkout.ui.DetailDialog;

import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;

import javax.inject.Provider;
import dagger.Lazy;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.CompletableSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import order.model.PaymentItem;
import order.model.PaymentResult;
import order.model.SplittableOrderItem;
import order.model.BillSuccessFunction;

import app.menu.UuidKeyedMap;

import app.payment.AnalyticsTracker;
import app.payment.LocalizedResources;
import app.payment.ProgressDialogHelper;

import threeds.auth.ThreeDSAuthProvider;

import kotlin.Pair;
import kotlin.Triple;

import app.util2.NetworkErrorHandler;
import app.util2.OrderBill;

public final class BillUseCase {
        /**
         * Observer of the claim in flight. Each claimItems subscription disposes the one recorded
         * before it and records its own, and the field returns to null when that claim ends by
         * success, error or disposal.
         */
        public Disposable lastClaimCall;
        /**
         * Bill id set through setOrderId. While it is null, finishTab, changeSplitCovers,
         * leaveOrder and refreshOrder return a Completable failed with IllegalArgumentException,
         * and submitPayment throws.
         */
        public String orderId;
        public final PepperRepository sdkHelper;
        public final PreferencesStore storageHelper;
        public final TenantSettingsManager configDataManager;
        public final NetworkErrorHandler rxUtils;
        public final OrderBill orderUtils;
        public final Lazy<GooglePayManager> googlePayManager;
        public final Lazy<PayByBankManager> payByBankManager;
        public final LocalizedResources resourceManager;
        public final ProgressDialogHelper loadingManager;
        public final Lazy<ThreeDSAuthProvider> threeDsAuthManager;
        public final CompositeDisposable disposables;
        /**
         * Progress count handed to rxUtils' counter helpers by the cover, location, refresh and
         * checkout requests; seeded with 0 so loading starts out false.
         */
        public final BehaviorSubject<Integer> loadingCounter;
        public final Observable<Boolean> loading;
        /**
         * Created as a CompletableSubject but typed as Completable, so every completion casts
         * after an instanceof check. A completed subject stays completed and ignores later calls,
         * which lets hasPendingCheckout read it at any time.
         */
        public final Completable orderClosedEmitter;
        /**
         * Completes when the user is done with the tab: after a successful finishTab or
         * leaveOrder, or after a payment where the user left or the tab is no longer active.
         */
        public final Completable userFinishedEmitter;
        /**
         * Handed to every submitOrderPayment call, the 3DS retry included, and cleared only when a
         * submission fails with a RetryCanceledException caused by NoInternetException.
         */
        public final UuidKeyedMap nonce;
        /**
         * Completes after the first successful location connection. The flags, retrieval settings
         * and submitPayment chain after it with andThen, so they run only once that has happened;
         * later onComplete calls on the subject have no effect.
         */
        public final CompletableSubject locationContextApplied;
        /**
         * A PublishSubject, so errors emitted while nothing is subscribed are lost rather than
         * replayed.
         */
        public final PublishSubject<JourneyError> errorEmitter;
        public final Observable<JourneyError> errors;
        public final BehaviorSubject<Location> locationSubject;
        public final Observable<Location> location;
        /**
         * Latest bill as the user sees it. Refreshes, claims, cover changes and payment results
         * publish here, and the users, payment items, balance, table, check, pin, passphrase and
         * splittable items all map from it.
         */
        public final BehaviorSubject<OrderV4> orderSubject;
        public final Observable<OrderV4> order;
        public final Observable<Boolean> fenroTecByItemAvailable;
        public final Observable<Boolean> fenroTecByPercentageAvailable;
        public final Observable<Boolean> fenroTecAvailable;
        public final Observable<Boolean> mpoAvailable;
        /**
         * A Single evaluated per subscriber after locationContextApplied completes;
         * deliveryLocation, checkId, pin and passphrase each branch on it.
         */
        public final Single<Boolean> patEnabledFlag;
        public final Single<PayAtTableSettings.RetrievalBy> billRetrievalBy;
        public final Observable<String> deliveryLocation;
        public final Observable<String> checkId;
        public final Observable<String> pin;
        public final Observable<String> passphrase;
        public final Observable<List<OrderUser>> activeUsers;
        public final Observable<List<PaymentItem>> paymentItems;
        public final Observable<Double> balance;
        /**
         * Absent means no split. runCheckoutCalculation and submitPayment read its current value
         * directly, while checkoutItems and checkoutTotal combine it with the checkout order.
         */
        public final BehaviorSubject<Optional<SplittingOption>> splittingOptionSubject;
        public final Observable<Optional<SplittingOption>> splittingOption;
        /**
         * Bill as last prepared for checkout. Only onOrderDataObtained and runCheckoutCalculation
         * publish here, so claims, cover changes and payment results update orderSubject but leave
         * this as it was.
         */
        public final BehaviorSubject<OrderV4> checkoutOrderSubject;
        public final Observable<List<OrderV4Adjustment>> availableOrderAdjustments;
        /**
         * Award the user picked, absent when none. runCheckoutCalculation sends it with the
         * repricing request, and submitPayment turns it into a single award adjustment.
         */
        public final BehaviorSubject<Optional<OrderV4Adjustment>> appliedAwardSubject;
        public final Observable<Optional<OrderV4Adjustment>> appliedAward;
        public final Observable<List<PaymentItem>> checkoutItems;
        public final Observable<OrderTotals> checkoutTotal;
        public final Observable<List<OrderTotals.TaxPart>> checkoutTaxes;
        public final Observable<List<SplittableOrderItem>> splittableItems;

        /**
         * Builds every derived stream and starts three subscriptions: two watch for the tab
         * becoming inactive and one connects each new location. Nothing is fetched here; fetching
         * starts with setOrderId or a refresh.
         */
        public BillUseCase(PepperRepository sdkHelper, PreferencesStore storageHelper, TenantSettingsManager configDataManager, NetworkErrorHandler rxUtils,
                        OrderBill orderUtils,
                        Lazy<GooglePayManager> googlePayManager,
                        Lazy<PayByBankManager> payByBankManager, LocalizedResources resourceManager, ProgressDialogHelper loadingManager,
                        Lazy<ThreeDSAuthProvider> threeDsAuthManager) {
                this.sdkHelper = sdkHelper;
                this.storageHelper = storageHelper;
                this.configDataManager = configDataManager;
                this.rxUtils = rxUtils;
                this.orderUtils = orderUtils;
                this.googlePayManager = googlePayManager;
                this.payByBankManager = payByBankManager;
                this.resourceManager = resourceManager;
                this.loadingManager = loadingManager;
                this.threeDsAuthManager = threeDsAuthManager;
                disposables = new CompositeDisposable();
                loadingCounter = BehaviorSubject.createDefault(0);
                // Turns the count into a flag: counts 0, 1, 2, 1, 0 give false, true, true, true,
                // false.
                loading = loadingCounter.map(count -> count > 0);
                orderClosedEmitter = CompletableSubject.create();
                userFinishedEmitter = CompletableSubject.create();
                nonce = new UuidKeyedMap();
                locationContextApplied = CompletableSubject.create();
                errorEmitter = PublishSubject.create();
                errors = errorEmitter;
                locationSubject = BehaviorSubject.create();
                location = locationSubject;
                orderSubject = BehaviorSubject.create();
                order = orderSubject;

                // Each subscriber waits for locationContextApplied and then reads the setting
                // once; one that subscribes after completion reads it straight away.
                fenroTecByItemAvailable = locationContextApplied
                                .andThen(Observable.fromCallable(() -> configDataManager.isBillSplittingByItemEnabled()));
                fenroTecByPercentageAvailable = locationContextApplied
                                .andThen(Observable.fromCallable(() -> configDataManager.isBillSplittingByPercentageEnabled()));
                // True when either split mode is enabled; it emits only once both flags have
                // emitted.
                fenroTecAvailable = Observable.combineLatest(fenroTecByItemAvailable, fenroTecByPercentageAvailable,
                                (t1, t2) -> t1 || t2);
                // Gated the same way as the split flags.
                mpoAvailable = locationContextApplied
                                .andThen(Observable.fromCallable(() -> configDataManager.isMpoEnabled()));
                patEnabledFlag = locationContextApplied.andThen(Single.fromCallable(() -> configDataManager.isPatEnabled()));
                // Read once per subscriber after the location context is applied; deliveryLocation
                // and checkId pair it with patEnabledFlag.
                billRetrievalBy = locationContextApplied
                                .andThen(Single.fromCallable(() -> configDataManager.getPayAtTableRetrievalBy()));

                // Shows the table from the order only when pay-at-table is on and retrieval is
                // TABLE or BOTH; otherwise it is a single empty string. For example, pay-at-table
                // on with CHECK gives "", while on with BOTH follows every order update. Both
                // sources emit one value, so switchMap selects a branch only once.
                deliveryLocation = Observable.combineLatest(patEnabledFlag.toObservable(), billRetrievalBy.toObservable(),
                                (Boolean t1, PayAtTableSettings.RetrievalBy t2) -> new Pair<>(t1, t2))
                                .switchMap(pair -> {
                                        Boolean patEnabled = pair.component1();
                                        PayAtTableSettings.RetrievalBy retrievalBy = pair.component2();
                                        if (patEnabled) {
                                                if (retrievalBy == PayAtTableSettings.RetrievalBy.TABLE || retrievalBy == PayAtTableSettings.RetrievalBy.BOTH) {
                                                        return order.map(it -> {
                                                                String value = it.getDeliveryLocation();
                                                                // A null delivery location shows as an empty string.
                                                                return value == null ? "" : value;
                                                        });
                                                } else {
                                                        return Observable.just("");
                                                }
                                        } else {
                                                return Observable.just("");
                                        }
                                });

                // Same rule as deliveryLocation, applied to the check id, which shows for CHECK or
                // BOTH.
                checkId = Observable.combineLatest(patEnabledFlag.toObservable(), billRetrievalBy.toObservable(),
                                (Boolean t1, PayAtTableSettings.RetrievalBy t2) -> new Pair<>(t1, t2))
                                .switchMap(pair -> {
                                        Boolean patEnabled = pair.component1();
                                        PayAtTableSettings.RetrievalBy retrievalBy = pair.component2();
                                        if (patEnabled) {
                                                if (retrievalBy == PayAtTableSettings.RetrievalBy.CHECK || retrievalBy == PayAtTableSettings.RetrievalBy.BOTH) {
                                                        return order.map(it -> {
                                                                String value = it.getCheckId();
                                                                return value == null ? "" : value;
                                                        });
                                                } else {
                                                        return Observable.just("");
                                                }
                                        } else {
                                                return Observable.just("");
                                        }
                                });

                // The opposite condition to the pay-at-table streams: the pin comes from the order
                // only when pay-at-table is off, and is "" when it is on.
                pin = patEnabledFlag.flatMapObservable(patEnabled -> {
                        if (!patEnabled) {
                                return order.map(it -> {
                                        String value = it.getPin();
                                        return value == null ? "" : value;
                                });
                        } else {
                                return Observable.just("");
                        }
                });

                // Follows the pin rule: taken from the order only with pay-at-table off, with null
                // mapped to "".
                passphrase = patEnabledFlag.flatMapObservable(patEnabled -> {
                        if (!patEnabled) {
                                return order.map(it -> {
                                        String value = it.getPassphrase();
                                        return value == null ? "" : value;
                                });
                        } else {
                                return Observable.just("");
                        }
                });

                // Users whose isHasLeft is false; an order without a users list gives an empty
                // list, never null.
                activeUsers = order.map(it -> {
                        List<OrderUser> users = it.getUsers();
                        List<OrderUser> result;
                        if (users == null) {
                                result = null;
                        } else {
                                result = new ArrayList<>();
                                for (OrderUser user : users) {
                                        if (!user.isHasLeft()) {
                                                result.add(user);
                                        }
                                }
                        }
                        return result == null ? Collections.<OrderUser>emptyList() : result;
                });

                // Starts with an empty list so subscribers get a value before any order, and
                // replay(1).autoConnect(1) shares a single mapping of the order among all
                // subscribers, giving late ones the last list.
                paymentItems = order.map(it -> orderUtils.getPaymentItems(it, true))
                                .startWith(Collections.<PaymentItem>emptyList())
                                .replay(1).autoConnect(1);

                // Remaining amount: the totals' balance, the total when the balance is null, and
                // 0.0 when the order has no totals. For example, balance null with total 18.5
                // gives 18.5.
                balance = order.map(it -> {
                        OrderTotals totals = it.getTotals();
                        Double value = totals == null ? null : totals.getBalance();
                        if (value == null) {
                                OrderTotals fallbackTotals = it.getTotals();
                                value = fallbackTotals == null ? 0.0 : fallbackTotals.getTotal();
                        }
                        return value;
                });

                // Seeded with absent so checkoutItems and checkoutTotal, which combine it with the
                // checkout order, emit as soon as the first checkout order arrives.
                splittingOptionSubject = BehaviorSubject.createDefault(Optional.Companion.absent());
                splittingOption = splittingOptionSubject;

                checkoutOrderSubject = BehaviorSubject.create();
                // A checkout order whose adjustments list is null gives an empty list.
                availableOrderAdjustments = checkoutOrderSubject.map(it -> {
                        List<OrderV4Adjustment> adjustments = it.getAvailableOrderAdjustments();
                        return adjustments == null ? Collections.<OrderV4Adjustment>emptyList() : adjustments;
                });

                // Seeded with absent so applyAward, runCheckoutCalculation and submitPayment find
                // a value to read.
                appliedAwardSubject = BehaviorSubject.createDefault(Optional.Companion.absent());
                appliedAward = appliedAwardSubject;

                // Lines shown at checkout. With no split, or with a percentage split, only the
                // lines that are not ITEM are kept. With an item split, each ITEM line becomes
                // single-unit copies for the units the user claimed, and other lines pass through
                // unchanged in their original order.
                checkoutItems = Observable.combineLatest(checkoutOrderSubject, splittingOption,
                                (OrderV4 checkoutOrder, Optional<SplittingOption> splittingInfoOptional) -> {
                                        // A null from get() selects the no-split branch below.
                                        SplittingOption splittingInfo = splittingInfoOptional.get();
                                        List<PaymentItem> items;
                                        if (splittingInfo != null) {
                                                if (splittingInfo instanceof SplittingOption.SplitByPercentage) {
                                                        // We don't need to show items when splitting by %
                                                        items = new ArrayList<>();
                                                        for (PaymentItem item : orderUtils.getPaymentItems(checkoutOrder, true)) {
                                                                if (item.getItemType() != BillLineType.ITEM) {
                                                                        items.add(item);
                                                                }
                                                        }
                                                } else {
                                                        // Any other SplittingOption subclass makes the
                                                        // combiner throw NoWhenBranchMatchedException, which
                                                        // ends this stream with an error.
                                                        if (!(splittingInfo instanceof SplittingOption.SplitByItem)) {
                                                                throw new NoWhenBranchMatchedException();
                                                        }
                                                        // Copied because matched ids are removed from it,
                                                        // which must leave the SplitByItem list untouched.
                                                        // The copy is shared by all lines, so an id used up
                                                        // by one line is no longer available to a later line
                                                        // with the same id.
                                                        List<String> claimedItemsIds = new ArrayList<>(
                                                                        ((SplittingOption.SplitByItem) splittingInfo).getItemIds());
                                                        List<List<PaymentItem>> itemGroups = new ArrayList<>();
                                                        for (PaymentItem item : orderUtils.getPaymentItems(checkoutOrder, true)) {
                                                                List<PaymentItem> group;
                                                                if (item.getItemType() == BillLineType.ITEM) {
                                                                        Iterable<PaymentItem> modifiers = item.getModifiers();
                                                                        List<String> modifierIds;
                                                                        if (modifiers == null) {
                                                                                modifierIds = null;
                                                                        } else {
                                                                                modifierIds = new ArrayList<>();
                                                                                for (PaymentItem modifier : modifiers) {
                                                                                        // Modifier ids that nonBlankOrNull maps to null are
                                                                                        // left out; a line with no modifiers matches on its
                                                                                        // own id alone.
                                                                                        String modifierId = AppExtensionsKt.nonBlankOrNull(modifier.getId());
                                                                                        if (modifierId != null) {
                                                                                                modifierIds.add(modifierId);
                                                                                        }
                                                                                }
                                                                        }
                                                                        if (modifierIds == null) {
                                                                                modifierIds = Collections.emptyList();
                                                                        }
                                                                        // A unit counts as claimed only when the item id and
                                                                        // every kept modifier id are all present in the
                                                                        // remaining claimed list.
                                                                        List<String> relatedItemIds = new ArrayList<>(modifierIds);
                                                                        relatedItemIds.add(item.getId());
                                                                        group = new ArrayList<>();
                                                                        // one single-count copy per unit whose ids are all claimed
                                                                        for (int index = 0; index < item.getCount(); index++) {
                                                                                PaymentItem claimedItem;
                                                                                // Worked example: item a with modifier m and count
                                                                                // 3, claimed list [a, m, a, m]. Units one and two
                                                                                // each find a and m, remove them and are kept; unit
                                                                                // three finds neither and is dropped, giving two
                                                                                // single-unit lines.
                                                                                if (claimedItemsIds.containsAll(relatedItemIds)) {
                                                                                        for (String id : relatedItemIds) {
                                                                                                // List.remove(Object) drops only the first match, so
                                                                                                // each claimed unit uses up one occurrence of each
                                                                                                // id.
                                                                                                claimedItemsIds.remove(id);
                                                                                        }
                                                                                        claimedItem = PaymentItem.copy$default(item, null, null, 0.0, 1, null,
                                                                                                        null, null, null, 247, null);
                                                                                } else {
                                                                                        claimedItem = null;
                                                                                }
                                                                                // Units not fully claimed add no line, so an item
                                                                                // with no claimed units disappears from the list
                                                                                // entirely.
                                                                                if (claimedItem != null) {
                                                                                        group.add(claimedItem);
                                                                                }
                                                                        }
                                                                } else {
                                                                        // Lines that are not ITEM are kept once, as they
                                                                        // are.
                                                                        group = Collections.singletonList(item);
                                                                }
                                                                itemGroups.add(group);
                                                        }
                                                        // Flattening the groups keeps the lines in the order
                                                        // getPaymentItems returned them.
                                                        items = new ArrayList<>();
                                                        for (List<PaymentItem> group : itemGroups) {
                                                                items.addAll(group);
                                                        }
                                                }
                                        } else {
                                                // We don't need to show items when not splitting
                                                items = new ArrayList<>();
                                                for (PaymentItem item : orderUtils.getPaymentItems(checkoutOrder, true)) {
                                                        if (item.getItemType() != BillLineType.ITEM) {
                                                                items.add(item);
                                                        }
                                                }
                                        }
                                        return items;
                                });

                // With any split, the split totals are shown with the whole order's balance
                // swapped in; without one, the order totals are used. A missing totals object
                // makes requireNonNull throw and ends this stream with an error.
                checkoutTotal = Observable.combineLatest(checkoutOrderSubject, splittingOption,
                                (OrderV4 checkoutOrder, Optional<SplittingOption> splittingInfoOptional) -> {
                                        OrderTotals totals;
                                        if (splittingInfoOptional.isPresent()) {
                                                OrderTotals splitTotals = Objects.requireNonNull(checkoutOrder.getSplitTotals());
                                                OrderTotals orderTotals = Objects.requireNonNull(checkoutOrder.getTotals());
                                                totals = splitTotals.withBalance(orderTotals.getBalance());
                                        } else {
                                                totals = Objects.requireNonNull(checkoutOrder.getTotals());
                                        }
                                        return totals;
                                });

                // Inclusive taxes are dropped; for example, one inclusive and one exclusive tax
                // give a list holding only the exclusive one.
                checkoutTaxes = checkoutTotal.map(totals -> {
                        List<OrderTotals.TaxPart> taxes = new ArrayList<>();
                        for (OrderTotals.TaxPart tax : totals.getTaxes()) {
                                if (!tax.isInclusive()) {
                                        taxes.add(tax);
                                }
                        }
                        return taxes;
                });

                // The stored user id is read again for every order emitted.
                splittableItems = order.map(it -> orderUtils.getSplittableOrderItems(it, storageHelper.getUserId()));

                // Either watch completes orderClosedEmitter when orderUtils reports the tab as no
                // longer active, whether the order or the checkout order shows it first;
                // completions after the first have no effect.
                DisposableKt.plusAssign(disposables, order.map(it -> orderUtils.isTabStillActive(it))
                                .filter(active -> !active)
                                .subscribe(active -> {
                                        Completable closedEmitter = getOrderClosedEmitter();
                                        if (closedEmitter instanceof CompletableSubject) {
                                                ((CompletableSubject) closedEmitter).onComplete();
                                        }
                                }));
                DisposableKt.plusAssign(disposables, checkoutOrderSubject.map(it -> orderUtils.isTabStillActive(it))
                                .filter(active -> !active)
                                .subscribe(active -> {
                                        Completable closedEmitter = getOrderClosedEmitter();
                                        if (closedEmitter instanceof CompletableSubject) {
                                                ((CompletableSubject) closedEmitter).onComplete();
                                        }
                                }));
                // distinctUntilChanged on the id skips reconnecting when the same location is
                // published again, and switchMapSingle drops a connection still in progress when a
                // different location arrives.
                DisposableKt.plusAssign(disposables, location.distinctUntilChanged(l -> l.get_id())
                                .switchMapSingle(it -> {
                                        // Of the returned pair, the Completable is waited on
                                        // behind the progress dialog, and the Disposable goes into
                                        // disposables so dispose2 also ends it.
                                        Pair<Completable, Disposable> applyContextTask = configDataManager.connectToLocation(it.get_id());
                                        DisposableKt.plusAssign(disposables, applyContextTask.getSecond());
                                        // converted to a Single to work around a BehaviorSubject + switchMapCompletable issue
                                        return applyContextTask.getFirst()
                                                        .toSingle(() -> "")
                                                        .compose(rxUtils.tieToDialogSingle(ProgressDialogHelper.createDialogFromResIdsDefault(
                                                                        loadingManager, R.string.progress_abstract, 0, false, null, 10, null)));
                                })
                                .subscribe(ignored -> locationContextApplied.onComplete(), e -> {
                                        // A failed connection becomes a FatalError with the
                                        // exception's message, or a generic text when it has none.
                                        String message = e.getMessage();
                                        if (message == null) {
                                                message = resourceManager.getString(R.string.error_abstract);
                                        }
                                        errorEmitter.onNext(new JourneyError.FatalError(message));
                                }));
        }

        /**
         * Items of the latest order passed through orderUtils.filterOrderItems; with no order yet,
         * or no items, the filter receives an empty list. isOrderEmpty builds on this.
         */
        public final List<OrderV4Item> getUserOrderItems() {
                OrderV4 orderData = orderSubject.getValue();
                List<OrderV4Item> items = orderData == null ? null : orderData.getOrderItems();
                return orderUtils.filterOrderItems(items == null ? Collections.<OrderV4Item>emptyList() : items);
        }

        /**
         * Publishes the new award first, because runCheckoutCalculation reads appliedAwardSubject
         * when it subscribes, and then reprices. A null award clears the selection. On failure the
         * earlier award is put back and a GeneralError is emitted; the subscription lives in
         * disposables.
         */
        public final void applyAward(OrderV4Adjustment award) {
                Optional<OrderV4Adjustment> appliedAwardOptional = appliedAwardSubject.getValue();
                // Remembered so a failed repricing can restore it.
                OrderV4Adjustment previousAward = appliedAwardOptional == null ? null : appliedAwardOptional.get();
                appliedAwardSubject.onNext(Optional.Companion.ofNullable(award));
                DisposableKt.plusAssign(disposables,
                                runCheckoutCalculation().ignoreElement()
                                                .subscribe(() -> {
                                                }, e -> {
                                                        // Restores the award read before the change, absent
                                                        // if there was none.
                                                        appliedAwardSubject.onNext(AppExtensionsKt.optionalOf(previousAward));
                                                        String message = e.getMessage();
                                                        if (message == null) {
                                                                message = resourceManager.getString(R.string.error_loading_order);
                                                        }
                                                        errorEmitter.onNext(new JourneyError.GeneralError(message));
                                                }));
        }

        /**
         * Recalculates only when the option really changes. Options of the same kind compare by
         * split count, or by differsFrom on the item ids; different kinds, or null on either side,
         * count as a change. For example, SplitByPercentage(3) after SplitByPercentage(3)
         * completes without a request, while SplitByPercentage(2) triggers one.
         */
        public final Completable changeSplittingOption(SplittingOption splittingInfo) {
                Optional<SplittingOption> currentOptional = splittingOptionSubject.getValue();
                SplittingOption currSplittingOption = currentOptional == null ? null : currentOptional.get();
                // Starts as changed, so only the two same-kind checks below can turn it off.
                boolean splittingChanged = true;
                if (currSplittingOption != null && splittingInfo != null) {
                        if (currSplittingOption instanceof SplittingOption.SplitByPercentage
                                        && splittingInfo instanceof SplittingOption.SplitByPercentage) {
                                if (((SplittingOption.SplitByPercentage) currSplittingOption).getSplitCount()
                                                == ((SplittingOption.SplitByPercentage) splittingInfo).getSplitCount()) {
                                        splittingChanged = false;
                                }
                        } else if (currSplittingOption instanceof SplittingOption.SplitByItem
                                        && splittingInfo instanceof SplittingOption.SplitByItem) {
                                splittingChanged = AppExtensionsKt.differsFrom(
                                                ((SplittingOption.SplitByItem) currSplittingOption).getItemIds(),
                                                ((SplittingOption.SplitByItem) splittingInfo).getItemIds());
                        }
                }
                Completable completable;
                if (splittingChanged) {
                        // Nothing happens until the caller subscribes, since the update sits in
                        // fromAction. On failure the previous option is restored and a
                        // GeneralError is emitted, and the error still reaches the subscriber.
                        completable = Completable.fromAction(() -> splittingOptionSubject.onNext(AppExtensionsKt.optionalOf(splittingInfo)))
                                        .andThen(runCheckoutCalculation())
                                        .ignoreElement()
                                        .doOnError(e -> {
                                                // Restores the option captured when
                                                // changeSplittingOption was called, not when it was
                                                // subscribed.
                                                splittingOptionSubject.onNext(AppExtensionsKt.optionalOf(currSplittingOption));
                                                String message = e.getMessage();
                                                if (message == null) {
                                                        message = resourceManager.getString(R.string.error_loading_order);
                                                }
                                                errorEmitter.onNext(new JourneyError.GeneralError(message));
                                        });
                } else {
                        completable = Completable.complete();
                }
                return completable;
        }

        public final void refreshOrderSilently() {
                // Mask 1 makes loadOrderDefault pass cached as true, so a stored copy of this
                // order is published before the network result; the result is subscribed through
                // subscribeSafely and kept in disposables.
                DisposableKt.plusAssign(disposables, AppExtensionsKt.subscribeSafely(loadOrderDefault(this, false, 1, null)));
        }

        /**
         * Closing is allowed only when the filtered user items are empty; otherwise, or with no
         * orderId, the Completable fails with IllegalArgumentException. A completed close
         * completes userFinishedEmitter.
         */
        public final Completable finishTab(DetailDialog progressDialog) {
                String orderId = this.orderId;
                if (orderId == null) {
                        return Completable.error(new IllegalArgumentException());
                }
                Completable completable;
                if (isOrderEmpty()) {
                        completable = sdkHelper.closeOrder(orderId, false, progressDialog)
                                        .doOnComplete(() -> emitUserFinishedEvent());
                } else {
                        completable = Completable.error(new IllegalArgumentException());
                }
                return completable;
        }

        public final boolean isOrderEmpty() {
                List<OrderV4Item> items = getUserOrderItems();
                return items == null || items.isEmpty();
        }

        /**
         * False while no order is loaded or it lacks a primary user id; otherwise compares that id
         * with the stored user id.
         */
        public final boolean isPrimaryUser() {
                OrderV4 orderData = orderSubject.getValue();
                String primaryUserId = orderData == null ? null : orderData.getPrimaryUserId();
                return primaryUserId != null && Objects.equals(primaryUserId, storageHelper.getUserId());
        }

        /**
         * True once userFinishedEmitter or orderClosedEmitter has completed, false while neither
         * has.
         */
        public final boolean hasPendingCheckout() {
                Completable userFinished = this.userFinishedEmitter;
                CompletableSubject userFinishedSubject = userFinished instanceof CompletableSubject
                                ? (CompletableSubject) userFinished
                                : null;
                if (userFinishedSubject == null || !userFinishedSubject.hasComplete()) {
                        Completable orderClosed = this.orderClosedEmitter;
                        CompletableSubject orderClosedSubject = orderClosed instanceof CompletableSubject
                                        ? (CompletableSubject) orderClosed
                                        : null;
                        if (orderClosedSubject == null || !orderClosedSubject.hasComplete()) {
                                return false;
                        }
                }
                return true;
        }

        /**
         * Refetches the order with the new cover count and publishes it to orderSubject only,
         * counting toward loading; errors emit a GeneralError and still fail the returned
         * Completable.
         */
        public final Completable changeSplitCovers(int splitCovers) {
                String orderId = this.orderId;
                if (orderId == null) {
                        return Completable.error(new IllegalArgumentException());
                }
                return sdkHelper.fetchOrderDetails(orderId, splitCovers, null)
                                .doOnSuccess(it -> orderSubject.onNext(it))
                                .ignoreElement()
                                .compose(rxUtils.tieProgressCounterCompletable(loadingCounter))
                                .doOnError(e -> {
                                        String message = e.getMessage();
                                        if (message == null) {
                                                message = resourceManager.getString(R.string.error_loading_order);
                                        }
                                        errorEmitter.onNext(new JourneyError.GeneralError(message));
                                });
        }

        /**
         * Leaves through the SDK and then completes userFinishedEmitter; with no orderId the
         * Completable fails with IllegalArgumentException.
         */
        public final Completable leaveOrder(DetailDialog progressDialog) {
                String orderId = this.orderId;
                if (orderId == null) {
                        return Completable.error(new IllegalArgumentException());
                }
                return sdkHelper.leaveOrder(orderId, progressDialog)
                                .doOnComplete(() -> emitUserFinishedEvent());
        }

        /**
         * Fetches the location unless one is already loaded whose id matches the current order's
         * location id. The check reads the order rather than the argument; from
         * onOrderDataObtained the two agree, because the order is published first. A null id does
         * nothing, and fetch errors become a FatalError.
         */
        public final void loadLocation(String locationId) {
                if (locationId != null) {
                        // With no location loaded yet, the fetch always runs.
                        if (locationSubject.getValue() != null) {
                                OrderV4 orderData = orderSubject.getValue();
                                String orderLocationId = orderData == null ? null : orderData.getLocationId();
                                Location currentLocation = locationSubject.getValue();
                                if (Objects.equals(orderLocationId, currentLocation == null ? null : currentLocation.get_id())) {
                                        return;
                                }
                        }
                        DisposableKt.plusAssign(disposables,
                                        sdkHelper.fetchLocation(locationId, null)
                                                        .compose(rxUtils.tieProgressCounterSingle(loadingCounter))
                                                        .subscribe(it -> locationSubject.onNext(it), e -> {
                                                                String message = e.getMessage();
                                                                if (message == null) {
                                                                        message = resourceManager.getString(R.string.error_fetching_location_info);
                                                                }
                                                                errorEmitter.onNext(new JourneyError.FatalError(message));
                                                        }));
                }
        }

        /**
         * With cached set, a stored tab for this same order id is published at call time, before
         * subscription. The network fetch always follows on subscribe, and its result goes through
         * onOrderDataObtained. Load errors emit a FatalError and fail the Completable.
         */
        public final Completable refreshOrder(boolean cached) {
                String orderId = this.orderId;
                if (orderId == null) {
                        return Completable.error(new IllegalArgumentException());
                }
                if (cached) {
                        OrderV4 cachedOrder = storageHelper.getCurrentTab();
                        // A tab saved for another order id is ignored.
                        if (cachedOrder != null && Objects.equals(cachedOrder.getId(), orderId)) {
                                onOrderDataObtained(cachedOrder);
                        }
                }
                return sdkHelper.fetchOrderAndRestore(orderId, null)
                                .compose(rxUtils.tieProgressCounterSingle(loadingCounter))
                                .doOnSuccess(it -> onOrderDataObtained(it))
                                .doOnError(e -> {
                                        String message = e.getMessage();
                                        if (message == null) {
                                                message = resourceManager.getString(R.string.error_loading_order);
                                        }
                                        errorEmitter.onNext(new JourneyError.FatalError(message));
                                })
                                .ignoreElement();
        }

        /**
         * Bit 0 of mask forces cached to true, otherwise the cached argument stands: mask 1 gives
         * true whatever is passed, mask 0 gives cached.
         */
        public static Completable loadOrderDefault(BillUseCase useCase, boolean cached, int mask, Object marker) {
                return useCase.refreshOrder((mask & 1) != 0 ? true : cached);
        }

        /**
         * Sends the claimed item ids and publishes the returned order to orderSubject. A
         * ClaimError publishes the order carried by the error with a clash message; any other
         * error republishes the order read when claimItems was called. Errors still fail the
         * Completable, and no loaded order gives IllegalArgumentException.
         */
        public final Completable claimItems(List<String> items, DisposableObserver<OrderV4> observer) {
                OrderV4 currentOrder = orderSubject.getValue();
                if (currentOrder == null) {
                        return Completable.error(new IllegalArgumentException());
                }
                String id = currentOrder.getId();
                return sdkHelper.fetchOrderByIds(id, items, null)
                                .doOnSuccess(it -> orderSubject.onNext(it))
                                .doOnSubscribe(subscription -> {
                                        // Cancels the observer recorded by the previous claim, so
                                        // only the newest claim's observer stays active.
                                        Disposable lastCall = lastClaimCall;
                                        if (lastCall != null) {
                                                lastCall.dispose();
                                        }
                                        // Records the caller's observer, not this Completable's
                                        // own subscriber.
                                        lastClaimCall = observer;
                                })
                                .doFinally(() -> lastClaimCall = null)
                                .doOnError(e -> {
                                        if (e instanceof ClaimError) {
                                                orderSubject.onNext(((ClaimError) e).getOrder());
                                                errorEmitter.onNext(new JourneyError.GeneralError(
                                                                resourceManager.getString(R.string.error_claim_clash)));
                                        } else {
                                                orderSubject.onNext(currentOrder);
                                                String message = e.getMessage();
                                                if (message == null) {
                                                        message = resourceManager.getString(R.string.error_abstract);
                                                }
                                                errorEmitter.onNext(new JourneyError.GeneralError(message));
                                        }
                                })
                                .ignoreElement();
        }

        /**
         * Publishes to both order subjects, replacing any repriced checkout order with this one
         * until runCheckoutCalculation runs again, and asks loadLocation for the order's location.
         * The tab is then stored if OrderBill reports it cacheable for this user, or the stored
         * tab is cleared with null; this part runs even for a null order.
         */
        public final void onOrderDataObtained(OrderV4 orderData) {
                if (orderData != null) {
                        orderSubject.onNext(orderData);
                        checkoutOrderSubject.onNext(orderData);
                        loadLocation(orderData.getLocationId());
                }
                boolean cacheable = OrderBill.Companion.isCacheable(orderData, storageHelper.getUserId());
                storageHelper.saveCurrentTab(!cacheable ? null : orderData);
        }

        /**
         * Disposes everything added to disposables, including the constructor's subscriptions and
         * the location connection. A disposed CompositeDisposable also disposes anything added to
         * it afterwards at once.
         */
        public final void dispose2() {
                disposables.dispose();
        }

        /**
         * Resets award and split to absent together without repricing; runCheckoutCalculation is
         * not called.
         */
        public final void clearAward() {
                appliedAwardSubject.onNext(Optional.Companion.absent());
                splittingOptionSubject.onNext(Optional.Companion.absent());
        }

        /**
         * Completes the one-shot user-finished signal; later calls have no effect.
         */
        public final void emitUserFinishedEvent() {
                Completable completable = userFinishedEmitter;
                if (completable instanceof CompletableSubject) {
                        ((CompletableSubject) completable).onComplete();
                }
        }

        /**
         * Works out the amount and options at call time. It then waits for locationContextApplied,
         * gathers method data and submits through submitPaymentInternal with no client auth,
         * behind progressDialog.
         */
        public final Single<PaymentResult> submitPayment(PaymentMethod2 paymentMethod, double tipAmount,
                        DetailDialog progressDialog) {
                // Charges the balance when hasAmountDue is true and the total otherwise, plus the
                // tip. For example, a split total of 30.00 with a balance of 12.50 and a 2.00 tip
                // gives 14.50 before roundTo with 2. blockingFirst waits for checkoutTotal, so a
                // checkout order must already be published.
                final double amount = AppExtensionsKt.roundTo(
                                (hasAmountDue() ? checkoutTotal.blockingFirst().getBalance() : checkoutTotal.blockingFirst().getTotal())
                                                + tipAmount,
                                2);
                Optional<OrderV4Adjustment> appliedAwardOptional = appliedAwardSubject.getValue();
                OrderV4Adjustment selectedAward;
                List<OrderV4Adjustment> orderAdjustments;
                // A selected award is sent as a new award adjustment built from its award id and
                // quantity; with none, adjustments stay null.
                if (appliedAwardOptional != null && (selectedAward = appliedAwardOptional.get()) != null) {
                        orderAdjustments = Collections.singletonList(
                                        OrderV4Adjustment.createAward(selectedAward.getAwardId(), selectedAward.getQuantity()));
                } else {
                        orderAdjustments = null;
                }
                // Throws NullPointerException at call time when no orderId is set.
                String orderId = Objects.requireNonNull(this.orderId);
                Optional<SplittingOption> claimedItemsOptional = splittingOptionSubject.getValue();
                SplittingOption claimedItemsInfo = claimedItemsOptional == null ? null : claimedItemsOptional.get();
                // Item ids go with an item split and the split count with a percentage split, so
                // at most one of the two is non-null.
                List<String> claimedItems = claimedItemsInfo instanceof SplittingOption.SplitByItem
                                ? ((SplittingOption.SplitByItem) claimedItemsInfo).getItemIds()
                                : null;
                Optional<SplittingOption> splitCountOptional = splittingOptionSubject.getValue();
                SplittingOption splitCountInfo = splitCountOptional == null ? null : splitCountOptional.get();
                Integer splitCount = splitCountInfo instanceof SplittingOption.SplitByPercentage
                                ? Integer.valueOf(((SplittingOption.SplitByPercentage) splitCountInfo).getSplitCount())
                                : null;
                Single<PaymentData> paymentDataSource;
                // Each method yields a PaymentData holding only its own data. Card and free
                // payments fetch 3DS device data, Google Pay waits for a loaded order and then
                // requests a payment of the amount, and pay-by-bank creates one. Any other method
                // throws NoWhenBranchMatchedException at call time.
                switch (paymentMethod) {
                        case CARD:
                        case FREE:
                                paymentDataSource = threeDsAuthManager.get().fetchDeviceData()
                                                .map(it -> new PaymentData(null, null, (ThreeDSDeviceData) it.get()));
                                break;
                        case GPAY:
                                // The order value itself is not used; firstElement only makes the
                                // request wait until an order has been published.
                                paymentDataSource = order.firstElement()
                                                .flatMapSingle(it -> googlePayManager.get().requestPayment(amount))
                                                .map(it -> new PaymentData(it, null, null));
                                break;
                        case PAY_BY_BANK:
                                // The pay-by-bank payment is created for the amount including the
                                // tip.
                                paymentDataSource = payByBankManager.get().createPayment(amount)
                                                .map(it -> new PaymentData(null, it, null));
                                break;
                        default:
                                throw new NoWhenBranchMatchedException();
                }
                // settings must be loaded before paying
                return locationContextApplied.andThen(paymentDataSource)
                                .flatMap(data -> submitPaymentInternal(orderId, claimedItems, splitCount, amount, tipAmount,
                                                orderAdjustments, data.getGPayData(), data.getPbbData(), null,
                                                data.getDeviceData(), progressDialog))
                                .compose(rxUtils.tieToDialogSingle(progressDialog));
        }

        public final Observable<List<OrderV4Adjustment>> getAvailableOrderAdjustments() {
                return availableOrderAdjustments;
        }

        public final Observable<Boolean> getFenroTecByItemAvailable() {
                return fenroTecByItemAvailable;
        }

        public final Observable<Boolean> getFenroTecByPercentageAvailable() {
                return fenroTecByPercentageAvailable;
        }

        public final Observable<Boolean> getFenroTecAvailable() {
                return fenroTecAvailable;
        }

        public final Observable<Boolean> getMpoAvailable() {
                return mpoAvailable;
        }

        public final Observable<String> getCheckId() {
                return checkId;
        }

        public final Observable<List<OrderTotals.TaxPart>> getCheckoutTaxes() {
                return checkoutTaxes;
        }

        public final Completable refreshOrderWithoutCache() {
                return refreshOrder(false);
        }

        public final Observable<List<PaymentItem>> getCheckoutItems() {
                return checkoutItems;
        }

        /**
         * Reads the order id, award and split when subscribed, not when called, so callers publish
         * new values first. Requests the repriced order with the award and either the split count
         * or the claimed ids, and publishes it to checkoutOrderSubject only. With no loaded order
         * it fails with RuntimeException.
         */
        public final Single<OrderV4> runCheckoutCalculation() {
                return Single.fromCallable(() -> {
                        OrderV4 orderData = orderSubject.getValue();
                        String orderId = orderData == null ? null : orderData.getId();
                        if (orderId == null) {
                                throw new RuntimeException();
                        }
                        Optional<OrderV4Adjustment> appliedAwardOptional = appliedAwardSubject.getValue();
                        OrderV4Adjustment selectedAward = appliedAwardOptional == null ? null : appliedAwardOptional.get();
                        Optional<SplittingOption> splittingInfoOptional = splittingOptionSubject.getValue();
                        SplittingOption splittingInfo = splittingInfoOptional != null ? splittingInfoOptional.get() : null;
                        return new Triple<>(orderId, selectedAward, splittingInfo);
                }).flatMap(info -> {
                        String orderId = info.component1();
                        OrderV4Adjustment selectedAward = info.component2();
                        SplittingOption splittingInfo = info.component3();
                        // At most one of split count and claimed ids is set, matching the split
                        // kind.
                        Integer splitCount = splittingInfo instanceof SplittingOption.SplitByPercentage
                                        ? Integer.valueOf(((SplittingOption.SplitByPercentage) splittingInfo).getSplitCount())
                                        : null;
                        List<String> claimedItems = splittingInfo instanceof SplittingOption.SplitByItem
                                        ? ((SplittingOption.SplitByItem) splittingInfo).getItemIds()
                                        : null;
                        return sdkHelper.fetchOrderWithAdjustment(orderId, selectedAward, splitCount, claimedItems, null);
                }).compose(rxUtils.tieProgressCounterSingle(loadingCounter))
                                .doOnSuccess(it -> checkoutOrderSubject.onNext(it));
        }

        public final Observable<OrderTotals> getCheckoutTotal() {
                return checkoutTotal;
        }

        public final Observable<JourneyError> getErrors() {
                return errors;
        }

        public final Observable<String> getPin() {
                return pin;
        }

        public final Observable<Location> getLocation() {
                return location;
        }

        /**
         * False until a checkout order exists. With no split, any difference between total and
         * balance counts. With a split, only a total above the balance counts; for example, a
         * share of 10 against a remaining balance of 6 is due. An item split whose items appear in
         * the checkout order counts likewise: its items are paid, not the whole balance.
         */
        public final boolean hasAmountDue() {
                OrderV4 checkoutOrder = checkoutOrderSubject.getValue();
                if (checkoutOrder == null) {
                        return false;
                }
                // blockingFirst returns at once here: the checkout order exists and the split
                // subject has a default, so checkoutTotal emits on subscription.
                OrderTotals totals = checkoutTotal.blockingFirst();
                Optional<SplittingOption> splittingOptionType = splittingOptionSubject.getValue();
                SplittingOption splittingInfo = splittingOptionType != null ? splittingOptionType.get() : null;
                boolean isSplit = splittingInfo != null;
                boolean itemSplit = splittingInfo instanceof SplittingOption.SplitByItem
                                ? orderUtils.containsClaimedItems(checkoutOrder, ((SplittingOption.SplitByItem) splittingInfo).getItemIds())
                                : false;
                // Exact double comparison: without a split, a total of 20.0 and a balance of 19.99
                // counts as due.
                boolean notSplit = !isSplit && totals.getTotal() != totals.getBalance();
                // For example, a split total of 8 against a balance of 20 is not due.
                boolean partialSplit = isSplit && totals.getTotal() > totals.getBalance();
                boolean partialItemSplit = itemSplit && totals.getTotal() > totals.getBalance();
                return notSplit || partialSplit || partialItemSplit;
        }

        public final Observable<OrderV4> getOrder() {
                return order;
        }

        public final Completable getOrderClosedEmitter() {
                return orderClosedEmitter;
        }

        /**
         * Refreshes from the cached tab on every call and returns true only when the id changed;
         * setting a new id twice returns true, then false.
         */
        public final boolean setOrderId(String orderId) {
                if (!Objects.equals(orderId, this.orderId)) {
                        this.orderId = orderId;
                        refreshOrderSilently();
                        return true;
                }
                refreshOrderSilently();
                return false;
        }

        public final Observable<List<PaymentItem>> getPaymentItems() {
                return paymentItems;
        }

        /**
         * Pulls the Google Pay token and wallet and the pay-by-bank token out of the gathered data
         * and submits. It wraps the order as Paying with the Google Pay data, Completed for
         * pay-by-bank, or Idle otherwise.
         */
        public final Single<PaymentResult> submitPaymentInternal(String orderId, List<String> claimedItems, Integer splitCount,
                        double amount, double tipAmount, List<? extends OrderV4Adjustment> adjustments,
                        GooglePayManager.GooglePayPaymentResult gPayData, PayByBankManager.PBBPaymentSuccess pbbData,
                        ThreeDSClientAuth clientAuth, ThreeDSDeviceData deviceData, DetailDialog progressDialog) {
                GooglePayManager.GooglePayResultData tokenData;
                String gPayToken;
                // Token and wallet both come from gPayData.getData(), and each is null when that
                // data is missing.
                if (gPayData != null && (tokenData = gPayData.getData()) != null) {
                        gPayToken = tokenData.getToken();
                } else {
                        gPayToken = null;
                }
                GooglePayManager.GooglePayResultData walletData;
                Map<String, Object> gPayWallet;
                if (gPayData != null && (walletData = gPayData.getData()) != null) {
                        gPayWallet = walletData.getWallet();
                } else {
                        gPayWallet = null;
                }
                String pbbToken = pbbData != null ? pbbData.getToken() : null;
                // The analytics hooks sit before the leave step, so they track the submission
                // only: the start with whether a tip was given, success with whether the order is
                // still open, and failure with its message.
                return sdkHelper.submitOrderPayment(orderId, claimedItems, splitCount, amount, tipAmount, gPayToken, gPayWallet,
                                pbbToken, (List<OrderV4Adjustment>) adjustments, nonce, clientAuth, deviceData, null)
                                .map(it -> {
                                        PaymentResult result;
                                        // The kind is chosen by which data is present, Google Pay
                                        // first; card and free payments end up Idle.
                                        if (gPayData != null) {
                                                result = new PaymentResult.Paying(it, gPayData);
                                        } else if (pbbData != null) {
                                                result = new PaymentResult.Completed(it);
                                        } else {
                                                result = new PaymentResult.Idle(it);
                                        }
                                        return result;
                                })
                                .doOnSubscribe(subscription -> AnalyticsTracker.INSTANCE.trackPayCloseTabStarted(tipAmount > 0.0))
                                .doOnSuccess(it -> AnalyticsTracker.INSTANCE.trackPayCloseTabSuccess(it.getOrder().isOpen()))
                                .doOnError(e -> AnalyticsTracker.INSTANCE.trackPayCloseTabError(e.getMessage()))
                                .flatMap(paymentResult -> {
                                        // In PAT all users should go back to view bill screen if order.isOpen==true
                                        // In TAB secondary user should leave the tab and navigate to anchor screen
                                        if (!configDataManager.isPatEnabled() && paymentResult.getOrder().isOpen()
                                                        && !Objects.equals(paymentResult.getOrder().getPrimaryUserId(), storageHelper.getUserId())) {
                                                // Outside pay-at-table, a payer who is not the
                                                // primary user leaves an order that is still open;
                                                // the Boolean records that the leave happened.
                                                Pair<PaymentResult, Boolean> leftResult = new Pair<>(paymentResult, Boolean.TRUE);
                                                // A failed leave fails this Single even though the
                                                // submission succeeded.
                                                return sdkHelper.leaveOrder(paymentResult.getOrder().getId(), null)
                                                                .toSingleDefault(leftResult);
                                        } else {
                                                // Pay-at-table payers, the primary user and payers
                                                // of a closed order stay, with the Boolean false.
                                                Pair<PaymentResult, Boolean> stayedResult = new Pair<>(paymentResult, Boolean.FALSE);
                                                return Single.just(stayedResult);
                                        }
                                })
                                .doOnSuccess(it -> {
                                        // After a leave, both the user-finished and order-closed
                                        // signals complete; otherwise only a tab that is no longer
                                        // active completes the user-finished one. The order is
                                        // published either way, and the constructor's watch may
                                        // then complete orderClosedEmitter too.
                                        PaymentResult paymentResult = it.component1();
                                        if (it.component2()) {
                                                emitUserFinishedEvent();
                                                Completable closedEmitter = getOrderClosedEmitter();
                                                if (closedEmitter instanceof CompletableSubject) {
                                                        ((CompletableSubject) closedEmitter).onComplete();
                                                }
                                        } else if (!orderUtils.isTabStillActive(paymentResult.getOrder())) {
                                                emitUserFinishedEvent();
                                        }
                                        orderSubject.onNext(paymentResult.getOrder());
                                })
                                .doOnError(e -> {
                                        if (e instanceof RetryCanceledException
                                                        && ((RetryCanceledException) e).getCause() instanceof NoInternetException) {
                                                // Only a retry cancelled for lack of a connection
                                                // clears nonce; other errors leave it as it was.
                                                nonce.clear();
                                        }
                                })
                                .map(it -> it.getFirst())
                                .onErrorResumeNext(error -> {
                                        // At most one 3DS round: the retry carries the fetched
                                        // client auth, so a second E-ORD-0354 on it is returned as
                                        // an error. The hooks above have already run for the first
                                        // failure.
                                        if (error instanceof RestError) {
                                                RestError restError = (RestError) error;
                                                // 3DS authentication is required and has not been done yet
                                                if (Objects.equals(restError.getErrorCode(), "E-ORD-0354") && clientAuth == null) {
                                                        ThreeDSAuthProvider authProvider = threeDsAuthManager.get();
                                                        Map<String, Object> additionalData = restError.getAdditionalData();
                                                        // The provider receives the error's additional data,
                                                        // or an empty map when the server sent none; an
                                                        // absent result gives back the original error.
                                                        return authProvider.fetchClientAuth(additionalData == null
                                                                        ? Collections.<String, Object>emptyMap()
                                                                        : additionalData)
                                                                        .flatMap(it -> {
                                                                                if (it.isPresent()) {
                                                                                        return submitPaymentInternal(orderId, claimedItems, splitCount,
                                                                                                        amount, tipAmount, adjustments, gPayData, pbbData,
                                                                                                        (ThreeDSClientAuth) it.get(), deviceData, progressDialog);
                                                                                } else {
                                                                                        return Single.<PaymentResult>error(error);
                                                                                }
                                                                        });
                                                }
                                        }
                                        return Single.<PaymentResult>error(error);
                                });
        }

        /**
         * The 3DS retry of submitPaymentInternal: an E-ORD-0354 error with no client auth yet asks
         * the provider for one and, when it is present, submits again with it (through
         * retryWithClientAuth). Any other error is rethrown.
         */
        public static SingleSource<PaymentResult> retryWith3dsAuth(ThreeDSClientAuth clientAuth, BillUseCase useCase, String orderId,
                        List<String> claimedItems, Integer splitCount, double amount, double tipAmount, List<? extends OrderV4Adjustment> adjustments,
                        GooglePayManager.GooglePayPaymentResult gPayData, PayByBankManager.PBBPaymentSuccess pbbData,
                        ThreeDSDeviceData deviceData, DetailDialog progressDialog, Throwable error) {
                // The error's additional data, or an empty map when there is none, goes to the
                // provider, and BillSuccessFunction receives the other arguments for the
                // resubmission.
                if (error instanceof RestError && Objects.equals(((RestError) error).getErrorCode(), "E-ORD-0354") && clientAuth == null) {
                        Map<String, Object> additionalData = ((RestError) error).getAdditionalData();
                        return useCase.threeDsAuthManager.get()
                                        .fetchClientAuth(additionalData == null ? Collections.<String, Object>emptyMap() : additionalData)
                                        .flatMap(new BillSuccessFunction(useCase, orderId, claimedItems, splitCount, amount, tipAmount, adjustments,
                                                        gPayData, pbbData, deviceData, progressDialog, error));
                }
                return Single.<PaymentResult>error(error);
        }

        /**
         * Submits the payment again with the client auth when the provider returned one, otherwise
         * rethrows the error that asked for it.
         */
        public static SingleSource<PaymentResult> retryWithClientAuth(BillUseCase useCase, String orderId, List<String> claimedItems,
                        Integer splitCount, double amount, double tipAmount, List<? extends OrderV4Adjustment> adjustments,
                        GooglePayManager.GooglePayPaymentResult gPayData, PayByBankManager.PBBPaymentSuccess pbbData,
                        ThreeDSDeviceData deviceData, DetailDialog progressDialog, Throwable error, Optional<?> clientAuth) {
                // The present value is cast to ThreeDSClientAuth and passed to
                // submitPaymentInternal as the client auth.
                if (clientAuth.isPresent()) {
                        return useCase.submitPaymentInternal(orderId, claimedItems, splitCount, amount, tipAmount, adjustments, gPayData,
                                        pbbData, (ThreeDSClientAuth) clientAuth.get(), deviceData, progressDialog);
                }
                return Single.<PaymentResult>error(error);
        }

        public final Observable<Double> getBalance() {
                return balance;
        }

        public final Observable<List<OrderUser>> getActiveUsers() {
                return activeUsers;
        }

        public final Observable<String> getPassphrase() {
                return passphrase;
        }

        public final Observable<Boolean> getLoading() {
                return loading;
        }

        public final Observable<Optional<OrderV4Adjustment>> getAppliedAward() {
                return appliedAward;
        }

        public final Observable<List<SplittableOrderItem>> getSplittableItems() {
                return splittableItems;
        }

        public final Observable<Optional<SplittingOption>> getSplittingOption() {
                return splittingOption;
        }

        public final Observable<String> getDeliveryLocation() {
                return deliveryLocation;
        }

        public final Completable getUserFinishedEmitter() {
                return userFinishedEmitter;
        }

        /**
         * Sent on the errors stream rather than thrown: GeneralError for award, split, cover and
         * claim failures, FatalError for location connection, location fetch and order load
         * failures.
         */
        public abstract static class JourneyError extends RuntimeException {
                public JourneyError(String message) {
                        super(message);
                }

                public static final class GeneralError extends JourneyError {
                        /**
                         * Keeps the constructor's message, which getMessage returns.
                         */
                        public final String message;

                        public GeneralError(String message) {
                                super(message);
                                this.message = message;
                        }

                        @Override
                        public String getMessage() {
                                return message;
                        }
                }

                public static final class FatalError extends JourneyError {
                        /**
                         * Same message handling as GeneralError.
                         */
                        public final String message;

                        public FatalError(String message) {
                                super(message);
                                this.message = message;
                        }

                        @Override
                        public String getMessage() {
                                return message;
                        }
                }
        }

        /**
         * An absent Optional means no split. runCheckoutCalculation and submitPayment send
         * SplitByPercentage as a split count and SplitByItem as claimed item ids.
         */
        public abstract static class SplittingOption {
                public SplittingOption() {
                }

                public static final class SplitByPercentage extends SplittingOption {
                        public final int splitCount;

                        public SplitByPercentage(int splitCount) {
                                super();
                                this.splitCount = splitCount;
                        }

                        public final int getSplitCount() {
                                return splitCount;
                        }
                }

                public static final class SplitByItem extends SplittingOption {
                        public final List<String> itemIds;

                        public SplitByItem(List<String> itemIds) {
                                super();
                                // Stores the list as given; checkoutItems works on a copy, so the
                                // ids held here are not consumed by matching.
                                this.itemIds = itemIds;
                        }

                        public final List<String> getItemIds() {
                                return itemIds;
                        }
                }
        }
}
