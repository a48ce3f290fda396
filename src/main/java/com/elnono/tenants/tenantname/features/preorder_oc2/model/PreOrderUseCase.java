/*
 * Holds the state of one pre-order or table-order journey and drives it with RxJava subjects. The
 * location, scenario, time slot, filters, basket, award and order notes live in subjects, and
 * derived streams turn them into menu maps, filter groups, category groups, order history, basket
 * totals and awards. initialize must be called first: it fetches the location, connects tenant
 * settings, loads time slots, menu and recent orders, and keeps basket and filters in step,
 * holding its subscriptions in a CompositeDisposable that clear() disposes. Several streams wait
 * on settingsFetchedCallback. Submission builds a SubmitOrderRequest and sends it plain, with
 * PayByBankManager or GooglePayManager, or adds it to an existing order in MPO mode.
 */
package com.elnono.tenants.tenantname.features.preorder_oc2.model;

import app.order.model.BasketAward;
import app.order.model.BasketInfo;
import app.order.model.MenuCategoryGroup;
import app.order.model.MenuFilterGroup;
import app.order.model.OrderNote;
import app.order.model.OrderResult;
import app.order.model.PreorderHelper;
import app.order.model.ProductPricingKt;
import app.order.model.RecentOrder;
import app.order.model.PreorderFilter;
import app.order.model.TimeSlot;

import app.menu.Product;
import app.menu.UuidKeyedMap;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.elnono.tenants.tenantname.payment.gpay.GooglePayManager;
import com.elnono.tenants.tenantname.payment.paybybank.PayByBankManager;
import com.dorvono.peppersdk.model.common.MenuCategoryGroupDisplayCode;
import com.dorvono.peppersdk.model.error.RestError;
import com.dorvono.peppersdk.model.locations.Location;
import com.dorvono.peppersdk.model.locations.OpeningHours;
import com.dorvono.peppersdk.model.menu.MenuV4;
import com.dorvono.peppersdk.model.menu.MenuV4Category;
import com.dorvono.peppersdk.model.order.OrderScenario;
import com.dorvono.peppersdk.model.order.OrderTotals;
import com.dorvono.peppersdk.model.order.OrderV4;
import com.dorvono.peppersdk.model.order.OrderV4Adjustment;
import com.dorvono.peppersdk.model.order.OrderV4Item;
import com.dorvono.peppersdk.model.order.OrderV4ItemModifier;
import com.dorvono.peppersdk.model.order.OrderV4ItemModifierOption;
import com.dorvono.peppersdk.model.order.ThreeDSClientAuth;
import com.dorvono.peppersdk.model.order.ThreeDSDeviceData;
import com.dorvono.peppersdk.model.timeslot.TimeSlotModel;
import com.dorvono.peppersdk.model.users.Tip;

import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;

import kotlin.jvm.functions.Function1;

import app.util2.DistanceCalculator;
import app.util2.NetworkErrorHandler;

import dagger.Lazy;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.CompletableSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import app.payment.LocalizedResources;
import app.payment.ProgressDialogHelper;
import app.payment.TipCalculator;

import kotlin.text.StringsKt;

import threeds.auth.ThreeDSAuthProvider;

import kotlin.Pair;
import kotlin.Triple;

import app.util.AppExtensionsKt;
import app.util.Optional;

/**
 * Not thread-confined: basket edits are synchronized on the instance, order-note edits on the
 * orderNotes subject, and most derived streams hop between the computation and main schedulers.
 */
public final class PreOrderUseCase {

    /**
     * Adapts the package-level ProductMatchFilter to a Kotlin Function1 so it can be handed out by
     * createProductMatcher and used as a plain predicate over basket items.
     */
    private static class ProductMatchFilter implements Function1<OrderV4Item, Boolean> {
        /**
         * The product every invoked basket item is compared against; fixed for the life of the
         * filter.
         */
        private final Product product;

        /**
         * Only built through createProductMatcher, one instance per product lookup.
         */
        ProductMatchFilter(Product product) {
            this.product = product;
        }


        /**
         * Builds a fresh package-level matcher on each call, so matching holds no state between
         * items.
         */
        @Override
        public Boolean invoke(OrderV4Item orderV4Item) {
            // The fully qualified name is required because this nested class has the same simple
            // name as the top-level class and would otherwise refer to itself.
            return new com.elnono.tenants.tenantname.features.preorder_oc2.model.ProductMatchFilter(this.product).matches(orderV4Item);
        }
    }

    // Matches a stored filter against the filter groups of the current menu
    private static class ItemMatchPredicate implements Function1<MenuFilterGroup, Boolean> {
        /**
         * A filter restored from storage that preFillFiltersFromStored wants to keep only if the
         * current menu still offers it.
         */
        private final PreorderFilter filter;

        /**
         * Created once per stored filter inside preFillFiltersFromStored.
         */
        ItemMatchPredicate(PreorderFilter filter) {
            this.filter = filter;
        }

        /**
         * Returns true for a filter group that the stored filter belongs to, as decided by the
         * package-level ItemMatchPredicate.
         */
        @Override
        public Boolean invoke(MenuFilterGroup group) {
            // Fully qualified for the same reason as in ProductMatchFilter: the nested class
            // shadows the top-level one of the same name.
            return new com.elnono.tenants.tenantname.features.preorder_oc2.model.ItemMatchPredicate(this.filter).matches(group);
        }
    }

    /**
     * Immutable snapshot of everything needed to place an order, produced by getSubmitOrderRequest
     * and consumed by submitOrderInternal and submitMpoOrder; price already includes the tip.
     */
    public static final class SubmitOrderRequest {
        public final OrderScenario scenario;
        public final String locationId;
        public final List<OrderV4Item> items;
        public final List<OrderV4Adjustment> adjustments;
        public final double price;
        public final double tipAmount;
        public final String deliveryLocation;
        public final String orderNotes;
        public final UuidKeyedMap nonce;
        public final String pendingOrderId;

        public final Date timeSlotStart;
        public final Date timeSlotEnd;

        /**
         * The lists are stored as passed, not copied, so a caller that later mutates them changes
         * the request too.
         */
        public SubmitOrderRequest(OrderScenario scenario,
                                  String locationId,
                                  List<? extends OrderV4Item> items,
                                  List<? extends OrderV4Adjustment> adjustments,
                                  double price,
                                  double tipAmount,
                                  String deliveryLocation,
                                  String orderNotes,
                                  UuidKeyedMap nonce,
                                  String pendingOrderId,
                                  Date timeSlotStart,
                                  Date timeSlotEnd) {
            this.scenario = scenario;
            this.locationId = locationId;
            // The unchecked cast only widens the element type of the stored reference; the fields
            // are exposed read-only through getters.
            this.items = (List<OrderV4Item>) items;
            this.adjustments = (List<OrderV4Adjustment>) adjustments;
            this.price = price;
            this.tipAmount = tipAmount;
            this.deliveryLocation = deliveryLocation;
            this.orderNotes = orderNotes;
            this.nonce = nonce;
            this.pendingOrderId = pendingOrderId;
            this.timeSlotStart = timeSlotStart;
            this.timeSlotEnd = timeSlotEnd;
        }

        public final List<OrderV4Adjustment> getAdjustments() {
            return adjustments;
        }

        public final String getDeliveryLocation() {
            return deliveryLocation;
        }

        public final List<OrderV4Item> getItems() {
            return items;
        }

        public final String getLocationId() {
            return locationId;
        }

        public final UuidKeyedMap getNonce() {
            return nonce;
        }

        public final String getOrderNotes() {
            return orderNotes;
        }

        public final String getPendingOrderId() {
            return pendingOrderId;
        }

        public final double getPrice() {
            return price;
        }

        public final OrderScenario getScenario() {
            return scenario;
        }

        public final Date getTimeSlotEnd() {
            return timeSlotEnd;
        }

        public final Date getTimeSlotStart() {
            return timeSlotStart;
        }

        public final double getTipAmount() {
            return tipAmount;
        }
    }

    /**
     * Errors surfaced to the UI through errorEmitter or as failures of submit Singles; the subtype
     * tells the caller how to react rather than carrying a cause.
     */
    public abstract static class JourneyError extends RuntimeException {
        public JourneyError(String message) {
            super(message);
        }

        /**
         * Used here when ordering is disabled for the location, a case the user can still be told
         * about without ending the journey.
         */
        public static final class GeneralError extends JourneyError {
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

        /**
         * Used for failures loading the location, menu, settings, category groups, time slots or
         * order totals; the message falls back to a localized generic error when the cause has
         * none.
         */
        public static final class FatalError extends JourneyError {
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

        /**
         * Raised by handleOrderError after a failed submit that was already of this type, once
         * time slots have been refreshed.
         */
        public static final class TimeSlotNotAvailableError extends JourneyError {
            public TimeSlotNotAvailableError() {
                super("Time Slot Not Available");
            }
        }

        /**
         * Emitted by removeInvalidBasketItems when a menu update drops one or more basket items.
         */
        public static final class BasketInvalidatedError extends JourneyError {
            public BasketInvalidatedError() {
                super("Basket Content Changed");
            }
        }
    }


    // region dependencies

    public final PepperRepository sdkHelper;
    public final PreferencesStore storageHelper;
    public final ProgressDialogHelper loadingManager;
    public final LocalizedResources resourceManager;
    public final TenantSettingsManager configDataManager;
    /**
     * The Lazy wrappers are resolved on first get(), so tip, wallet, bank payment and 3DS services
     * are only created when a submit path actually needs them.
     */
    public final Lazy<TipCalculator> tipManager;
    public final Lazy<GooglePayManager> googlePayManager;
    public final Lazy<PayByBankManager> payByBankManager;
    public final NetworkErrorHandler rxUtils;
    public final Lazy<ThreeDSAuthProvider> threeDSAuthManager;

    // endregion

    // region constructor

    public PreOrderUseCase(PepperRepository sdkHelper,
                           PreferencesStore storageHelper,
                           ProgressDialogHelper loadingManager,
                           LocalizedResources resourceManager,
                           TenantSettingsManager configDataManager,
                           Lazy<TipCalculator> tipManager,
                           Lazy<GooglePayManager> googlePayManager,
                           Lazy<PayByBankManager> payByBankManager,
                           NetworkErrorHandler rxUtils,
                           Lazy<ThreeDSAuthProvider> threeDSAuthManager) {
        // The constructor only stores dependencies; no network work starts until initialize is
        // called.
        this.sdkHelper = sdkHelper;
        this.storageHelper = storageHelper;
        this.loadingManager = loadingManager;
        this.resourceManager = resourceManager;
        this.configDataManager = configDataManager;
        this.tipManager = tipManager;
        this.googlePayManager = googlePayManager;
        this.payByBankManager = payByBankManager;
        this.rxUtils = rxUtils;
        this.threeDSAuthManager = threeDSAuthManager;
    }

    // endregion

    // region models

    public final UuidKeyedMap nonce = new UuidKeyedMap();

    // endregion

    // region connections

    public final PublishSubject<JourneyError> errorEmitter = PublishSubject.create();

    /**
     * A PublishSubject keeps no history, so errors emitted before the UI subscribes are lost;
     * subscribe before calling initialize.
     */
    public final PublishSubject<JourneyError> getErrorEmitter() {
        return errorEmitter;
    }

    /**
     * Completes once the first location's settings are connected; as a CompletableSubject it stays
     * completed, so later andThen chains start at once and later completions have no effect.
     */
    public final CompletableSubject settingsFetchedCallback = CompletableSubject.create();

    // endregion

    // region internal state

    public final BehaviorSubject<Location> location = BehaviorSubject.create();

    /**
     * Null until fetchLocation in initialize has emitted.
     */
    public final Location getLocation() {
        return location.getValue();
    }

    /**
     * Replays the latest location to each new subscriber because the backing subject is a
     * BehaviorSubject.
     */
    public final Observable<Location> getLocationStream() {
        return location;
    }

    /**
     * Starts as PREORDER so getters have a scenario before initialize pushes the real one.
     */
    public final BehaviorSubject<OrderScenario> orderScenario = BehaviorSubject.createDefault(OrderScenario.PREORDER);

    /**
     * The null guard covers a subject that has been terminated, in which case getValue returns
     * null.
     */
    public final OrderScenario getOrderScenario() {
        OrderScenario scenario = this.orderScenario.getValue();
        return scenario != null ? scenario : OrderScenario.PREORDER;
    }

    /**
     * Recomputed for each location emission using the preferred delivery location current at that
     * moment; a later change to that field is not seen until the location emits again.
     */
    public final Observable<Optional<String>> zoneId = location.map(location ->
            AppExtensionsKt.optionalOf(DistanceCalculator.INSTANCE.zoneIdFor(location, getPreferredDeliveryLocation())));

    /**
     * Starts empty; the persistence subscription in initialize skips this default so it is not
     * written over stored filters.
     */
    public final BehaviorSubject<List<PreorderFilter>> selectedFilters = BehaviorSubject.createDefault(Collections.emptyList());

    public final BehaviorSubject<List<PreorderFilter>> getSelectedFilters() {
        return selectedFilters;
    }

    /**
     * Filled by getTimeSlotsForLocation; initialize reacts to each list by choosing a default slot
     * when none is selected.
     */
    public final BehaviorSubject<List<TimeSlot>> availableTimeSlots = BehaviorSubject.createDefault(Collections.emptyList());

    public final BehaviorSubject<List<TimeSlot>> getAvailableTimeSlots() {
        return availableTimeSlots;
    }

    /**
     * Has no default value, so combineLatest in loadMenuForLocation and getSubmitOrderRequest
     * waits until a slot or an absent Optional is pushed.
     */
    public final BehaviorSubject<Optional<TimeSlot>> selectedTimeSlot = BehaviorSubject.create();

    public final BehaviorSubject<Optional<TimeSlot>> getSelectedTimeSlot() {
        return selectedTimeSlot;
    }

    /**
     * Same subject as the menu field; lets callers push a menu or observe the one loaded by
     * loadMenuForLocation.
     */
    public final BehaviorSubject<MenuV4> getMenuSubject() {
        return menu;
    }

    // endregion

    // region rx setup

    public final BehaviorSubject<MenuV4> menu = BehaviorSubject.create();

    /**
     * Declared after menu on purpose: instance initializers run top to bottom, and a stream
     * declared above its source would be built from a null field. replay(1).refCount() shares one
     * grouping pass among all subscribers and replays the latest map.
     */
    public final Observable<Map<MenuV4Category, List<Product>>> mappedProducts = this.menu
            .observeOn(Schedulers.computation())
            .map(PreorderHelper.INSTANCE::groupProductsByCategory)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError(this::onMenuLoadingError)
            .onTerminateDetach()
            .replay(1)
            .refCount();

    /**
     * Drops categories whose isVisible() is false before filtering, keeping the remaining
     * categories in their original order via LinkedHashMap; re-evaluates whenever either the menu
     * map or the filter selection changes.
     */
    public final Observable<Map<MenuV4Category, List<Product>>> filteredMenuProducts = Observable.combineLatest(
            mappedProducts.map(map -> {
                // A fresh map per emission, so the shared map from mappedProducts is never
                // modified.
                Map<MenuV4Category, List<Product>> result = new LinkedHashMap<>();
                for (Map.Entry<MenuV4Category, List<Product>> entry : map.entrySet())
                {
                    if (entry.getKey().isVisible())
                    {
                        result.put(entry.getKey(), entry.getValue());
                    }
                }
                return result;
            }),
            this.selectedFilters,
            PreorderHelper.INSTANCE::filterMenuByFilters);

    /**
     * Emits only after both the menu map and the filter subject have emitted once; filters have a
     * default, so the menu is what gates it.
     */
    public final Observable<Map<MenuV4Category, List<Product>>> getFilteredMenuCategories() {
        return filteredMenuProducts;
    }

    /**
     * preFillFiltersFromStored runs as a side effect on every menu emission and, since this stream
     * is not shared, once per subscriber.
     */
    public final Observable<List<MenuFilterGroup>> menuFilters = this.menu
            .map(PreorderHelper.INSTANCE::buildFilters)
            .doOnNext(this::preFillFiltersFromStored);

    public final Observable<List<MenuFilterGroup>> getMenuFilterStream() {
        return menuFilters;
    }

    /**
     * Starts only after settings are connected because shouldShowCategoryGroups is read from them;
     * combines the grouped products with the raw menu for each update.
     */
    public final Observable<Map<String, MenuCategoryGroup>> categoryGroups = settingsFetchedCallback
            .andThen(Observable.combineLatest(this.mappedProducts, this.menu,
                    (Map<MenuV4Category, List<Product>> t1, MenuV4 t2) -> new Pair<>(t1, t2)))
            .map(mappedAndOriginal -> {
                Map<MenuV4Category, List<Product>> mappedMenu = mappedAndOriginal.getFirst();
                MenuV4 originalMenu = mappedAndOriginal.getSecond();
                Map<String, MenuCategoryGroup> groups;
                // When the tenant setting is off the stream still emits, with an empty map, so
                // subscribers can hide the group UI.
                if (PreOrderUseCase.this.configDataManager.shouldShowCategoryGroups()) {
                    groups = PreorderHelper.INSTANCE.buildCategoryGroups(mappedMenu, originalMenu, MenuCategoryGroupDisplayCode.SMALL);
                } else {
                    groups = Collections.emptyMap();
                }
                return groups;
            })
            .doOnError(last -> this.errorEmitter.onNext(new JourneyError.FatalError(
                    last.getMessage() != null
                            ? last.getMessage()
                            : PreOrderUseCase.this.resourceManager.getString(R.string.error_abstract))));

    /**
     * Errors are reported to errorEmitter and then still terminate this stream for its
     * subscribers.
     */
    public final Observable<Map<String, MenuCategoryGroup>> getCategoryGroups() {
        return this.categoryGroups;
    }

    // endregion

    // region previous order history

    public final BehaviorSubject<List<OrderV4>> recentOrders = BehaviorSubject.create();

    /**
     * Built at construction with a limit of three recent orders; fetchPreviousOrderProducts can be
     * used for other limits.
     */
    public final Observable<List<RecentOrder>> previousOrderProducts = fetchPreviousOrderProducts(DEFAULT_PREV_ORDER_LIMIT);

    public final Observable<List<RecentOrder>> getPreviousOrderProducts() {
        return previousOrderProducts;
    }

    /**
     * Re-evaluates when either the menu map or recentOrders changes, so history entries are
     * rebuilt against the current menu.
     */
    public final Observable<List<RecentOrder>> fetchPreviousOrderProducts(int limit) {
        return Observable.combineLatest(mappedProducts, recentOrders, (products, orders) ->
                PreorderHelper.INSTANCE.buildOrderHistory(products, orders, limit));
    }

    // endregion

    // region Basket setup

    public final BehaviorSubject<List<OrderV4Item>> basketItems = BehaviorSubject.createDefault(new ArrayList<>());

    /**
     * Starts with a mutable ArrayList; addToBasket and setBasketItemQuantity edit that same list
     * and re-emit it.
     */
    public final BehaviorSubject<List<OrderV4Item>> getBasketItemsStream() {
        return basketItems;
    }

    /**
     * Recomputes count and price locally on every basket emission, with no network call.
     */
    public final Observable<BasketInfo> basketInfo = this.basketItems
            .map(this::getBasketInfo);

    public final Observable<BasketInfo> getBasketInfoStream() {
        return basketInfo;
    }

    /**
     * Starts absent so combineLatest in order and getSubmitOrderRequest can emit before any award
     * is chosen.
     */
    public final BehaviorSubject<Optional<BasketAward>> selectedAward =
            BehaviorSubject.createDefault(Optional.Companion.absent());

    public final BehaviorSubject<Optional<BasketAward>> getSelectedAward() {
        return selectedAward;
    }

    /**
     * Pairs each basket with the current award; the 100 ms debounce collapses quick successive
     * edits, such as three taps on a plus button, into one totals request, and switchMapSingle
     * drops a request still in flight when a newer basket arrives.
     */
    public final Observable<OrderV4> order = Observable.combineLatest(this.basketItems, this.selectedAward,
            (List<OrderV4Item> items, Optional<BasketAward> award) -> new Pair<>(items, award.get()))
            .debounce(100L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .switchMapSingle(itemsAndAward -> {
                List<OrderV4Item> items = itemsAndAward.getFirst();
                BasketAward award = itemsAndAward.getSecond();
                // In MPO mode totals are not requested; a local order with empty OrderTotals is
                // built against the current location, since items are added to an existing order
                // later.
                if (isInMPOMode())
                    return Single.just(OrderV4.create(
                            OrderScenario.ORDER_TO_TABLE,
                            items,
                            new OrderTotals(),
                            this.location.getValue().get_id()
                    ));
                else
                    return calculateOrderTotals(items, award);
            })
            .doOnError(error -> {
                this.errorEmitter.onNext(new JourneyError.FatalError(
                        error.getMessage() != null
                                ? error.getMessage()
                                : PreOrderUseCase.this.resourceManager.getString(R.string.error_abstract)));
            })
            .doOnNext(order -> {
                // The pending order id from the latest calculation is reused by
                // calculateOrderTotals and carried into SubmitOrderRequest, so repeated
                // calculations refer to the same pending order.
                this.pendingOrderId = order.getPendingOrderId();
            })
            .onTerminateDetach()
            .replay(1)
            .refCount();

    /**
     * Holds the last calculated basket: the items and award it was for, the time in milliseconds
     * it was stored, and the resulting order. Cleared by initialize when the location or scenario
     * changes.
     */
    public Triple<Pair<List<OrderV4Item>, BasketAward>, Long, OrderV4> cachedBasketCalculations;

    public final Observable<OrderV4> getOrderStream() {
        return order;
    }

    /**
     * A null item list on the order is treated as empty, so subscribers still get a list.
     */
    public final Observable<List<OrderV4Item>> groupedOrderModifiers =
            this.order.map(it -> PreorderHelper.INSTANCE.flattenOrderItems(it.getOrderItems() != null
                    ? it.getOrderItems() : Collections.emptyList()));

    public final Observable<List<OrderV4Item>> getGroupedOrderModifiers() {
        return groupedOrderModifiers;
    }

    /**
     * Rebuilt from each new order, so the offered awards follow the latest totals calculation.
     */
    public final Observable<List<BasketAward>> availableAwards =
            this.order.map(this::getAvailableAwards);

    public final Observable<List<BasketAward>> getAvailableAwardsStream() {
        return availableAwards;
    }

    // endregion

    // region order notes

    public final BehaviorSubject<List<OrderNote>> orderNotes = BehaviorSubject.createDefault(Collections.emptyList());

    /**
     * Filled by initialize from the location's note fields and edited by updateOrderNote.
     */
    public final BehaviorSubject<List<OrderNote>> getOrderNotes() {
        return orderNotes;
    }

    /**
     * One note per pair from OrderNoteFields.forLocation, with null content until the user
     * fills it in.
     */
    public final List<OrderNote> getOrderNotesForLocation(Location location) {
        // Each pair yields a title and description; content starts null so getSubmitOrderRequest
        // leaves the note out until it is filled.
        final List<OrderNote> notes = new ArrayList<>();
        for (Pair<String, String> locPair : OrderNoteFields.forLocation(location, getOrderScenario())) {
            notes.add(new OrderNote(locPair.getFirst(), locPair.getSecond(), null));
        }
        return notes;
    }

    /**
     * The note must equal an entry in the current list, content included; if none matches nothing
     * is emitted.
     */
    public final void updateOrderNote(OrderNote note, String newContent) {
        // Locks on the subject so two concurrent edits cannot both copy the old list and lose one
        // update.
        synchronized (this.orderNotes) {
            List<OrderNote> notes = getOrderNotes().getValue();
            if (notes == null) {
                notes = Collections.emptyList();
            }
            // Finds the first equal note; duplicates after it are left as they are.
            int index = -1;
            for (int i = 0; i < notes.size(); i++) {
                if (Objects.equals(notes.get(i), note)) {
                    index = i;
                    break;
                }
            }
            // The replacement goes back at the same index, so notes keep their order in the UI and
            // in the joined submit text.
            if (index != -1) {
                final List<OrderNote> updatedNotes = new ArrayList<>(notes);
                updatedNotes.remove(index);
                // Trimming means a value such as "  extra hot  " is stored as "extra hot", and an
                // all-space value becomes empty and is then skipped at submit.
                updatedNotes.add(index, note.copy(note.getTitle(), note.getDescription(), newContent.trim()));
                getOrderNotes().onNext(updatedNotes);
            }
        }
    }

    // endregion

    // region general state

    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Set by initialize; preferred wins over default in getDeliveryLocation, and only the
     * preferred one feeds zoneId.
     */
    public String preferredDeliveryLocation;
    public String defaultDeliveryLocation;
    /**
     * Updated from each calculated order and cleared when initialize sees a new location or
     * scenario.
     */
    public String pendingOrderId;
    /**
     * A non-null value together with ORDER_TO_TABLE puts the use case in MPO mode.
     */
    public String orderId;

    public final String getOrderId() {
        return orderId;
    }

    public final String getPreferredDeliveryLocation() {
        return preferredDeliveryLocation;
    }

    /**
     * Example: preferred null and default "A12" gives "A12"; preferred "B3" gives "B3" regardless
     * of the default.
     */
    public final String getDeliveryLocation() {
        final String result = preferredDeliveryLocation != null
                ? preferredDeliveryLocation
                : defaultDeliveryLocation;
        return result;
    }

    public final String getDefaultDeliveryLocation() {
        return defaultDeliveryLocation;
    }

    // endregion

    // region methods

    private static final int DEFAULT_PREV_ORDER_LIMIT = 3;

    /**
     * Starts every stream for one journey and must be called before the order, menu or submit
     * paths are used. Each call adds new subscriptions to disposables, so call clear() before
     * re-initializing to avoid duplicate work.
     */
    public final void initialize(String locationId,
                                 OrderScenario scenario,
                                 String preferredDeliveryLocation,
                                 String defaultDeliveryLocation,
                                 String orderId) {
        // Compared before the new values are pushed, so a change of location id or scenario
        // invalidates cached totals and the pending order id tied to the old context.
        final Location previousLocation = this.location.getValue();
        if (previousLocation == null
                || !Objects.equals(previousLocation.get_id(), locationId)
                || this.orderScenario.getValue() != scenario) {
            this.cachedBasketCalculations = null;
            this.pendingOrderId = null;
        }
        // Pushed before the location is fetched, so the scenario is already set when streams
        // combining location and scenario first fire.
        this.orderScenario.onNext(scenario);
        this.preferredDeliveryLocation = preferredDeliveryLocation;
        this.defaultDeliveryLocation = defaultDeliveryLocation;
        this.orderId = orderId;

        // The fetched location seeds every location-driven stream; a failure is reported as a menu
        // loading error.
        this.disposables.add(this.sdkHelper.fetchLocation(
                locationId,
                this.loadingManager.createLoader(R.string.progress_fetching_location_details))
                .subscribe(location -> {
                    this.location.onNext(location);
                }, error -> {
                    onMenuLoadingError(error);
                }));

        // Rebuilds the note fields whenever the location emits, replacing any content the user had
        // typed.
        this.disposables.add(this.location
                .subscribeOn(Schedulers.computation())
                .map(this::getOrderNotesForLocation)
                .subscribe(list -> {
                    this.orderNotes.onNext(list);
                }, error -> {
                    onMenuLoadingError(error);
                }));

        // Settings are fetched again only when the location id changes, not on every location
        // emission. A failed connection ends the stream and is reported as a menu loading error.
        this.disposables.add(this.location
                .distinctUntilChanged(l -> l.get_id())
                .switchMapSingle(location -> {
                    // The second part of the returned pair is a Disposable for the connection
                    // work, added so clear() also cancels it.
                    final Pair<Completable, Disposable> applyContextTask = this.configDataManager.connectToLocation(location.get_id());
                    // Held in the same CompositeDisposable as the other subscriptions.
                    this.disposables.add(applyContextTask.getSecond());
                    return applyContextTask.getFirst()
                            // Very strange hack for rxjava BehaviourSubject + switchMapCompletable issue...
                            .toSingle(() -> "")
                            .compose(this.rxUtils.showDialogSingle(this.loadingManager.createLoader(R.string.progress_abstract, false)));
                })
                .subscribe(sigil -> {
                    // Completing this subject releases every stream chained behind
                    // settingsFetchedCallback.andThen.
                    this.settingsFetchedCallback.onComplete();
                }, error -> {
                    onMenuLoadingError(error);
                }));

        // Only pre-orders use time slots; other scenarios push an absent slot so streams waiting
        // on selectedTimeSlot can proceed.
        if (scenario == OrderScenario.PREORDER) {
            this.disposables.add(invalidateTimeSlots(true).subscribe(() -> {
            }, e -> {
            }));

            // After each slot list, a default slot is chosen only if none is selected yet.
            this.disposables.add(availableTimeSlots.subscribe(list -> {
                invalidateSelectedTimeSlot(list);
            }, e -> {
            }));
        } else {
            this.selectedTimeSlot.onNext(Optional.Companion.absent());
        }

        // Errors from the menu fetch are already handled inside loadMenuForLocation, so this
        // handler covers failures of the combined inputs.
        this.disposables.add(loadMenuForLocation().subscribe(() -> {
                }
                , error -> {
                    onMenuLoadingError(error);
                }));

        // Failures inside the recent-orders load are turned into an empty list there, so nothing
        // is reported here.
        this.disposables.add(loadRecentOrders().subscribe(() -> {
                }
                , e -> {
                }));

        // Every later filter selection is persisted, including the one restored by
        // preFillFiltersFromStored.
        this.disposables.add(this.selectedFilters
                .skip(1) // Skips default empty list
                .subscribe(list -> {
                    this.storageHelper.saveSelectedMenuFilters(list);
                }, e -> {
                    e.printStackTrace();
                }));

        // Flattens all categories, visible or not, into one product list so basket items are
        // checked against the whole menu after every menu change.
        this.disposables.add(this.mappedProducts
                .subscribe(filteredMenuCategories -> {
                    final List<Product> products = new ArrayList<>();
                    for (List<Product> categoryProducts : filteredMenuCategories.values()) {
                        products.addAll(categoryProducts);
                    }
                    removeInvalidBasketItems(products);
                }, Throwable::printStackTrace));

        // Runs once settings are connected, warning the user if ordering is disabled.
        this.disposables.add(settingsFetchedCallback
                .subscribe(() -> {
                    validateLocationSettings();
                }, Throwable::printStackTrace));
    }

    /**
     * Disposes all subscriptions added by initialize but keeps the instance reusable; subjects
     * keep their current values.
     */
    public final void clear() {
        this.disposables.clear();
    }

    /**
     * Reloads the menu whenever location, scenario, selected slot start or zone id changes;
     * switchMapCompletable cancels an older fetch still running when an input changes.
     */
    public final Completable loadMenuForLocation() {
        return Observable.combineLatest(this.location, this.orderScenario,
                this.selectedTimeSlot.map(it -> {
                    final TimeSlot slot = it.get();
                    return Optional.Companion.of(slot == null ? null : slot.getStart());
                }),
                this.zoneId,
                (location, scenario, time, zoneId) -> {
                    // No selected slot, or the ASAP slot if its start is null, means the menu is
                    // fetched for the current time.
                    final Calendar calendar = time.get();
                    final Date timeSlotStart = calendar == null ? null : new Date(calendar.getTimeInMillis());
                    // isInMPOMode is read when inputs change, not stored as a stream, so a later
                    // orderId change alone does not refetch.
                    return new DataForMenuFetch(
                            location,
                            scenario,
                            timeSlotStart == null ? new Date() : timeSlotStart,
                            zoneId.get(),
                            isInMPOMode());
                })
                .switchMapCompletable(data -> {
                    // MPO mode fetches the TABLE menu. On failure an empty menu is pushed so
                    // dependent views clear, the error is reported, and onErrorComplete keeps the
                    // outer stream alive for the next input change.
                    return (sdkHelper.fetchMenuV4(
                            configDataManager.getTenantId(),
                            data.getLocation().get_id(),
                            data.isInMPOMode() ? OrderScenario.TABLE : data.getScenario(),
                            data.getTimeSlotStart(),
                            data.getZoneId(),
                            this.loadingManager.createLoader(R.string.progress_loading_menu, false)))
                            .doOnSuccess(this.menu::onNext)
                            .doOnError(e -> this.menu.onNext(new MenuV4()))
                            .doOnError(e -> e.printStackTrace())
                            .doOnError(this::onMenuLoadingError)
                            .ignoreElement()
                            .onErrorComplete();
                });
    }

    /**
     * Value holder for one menu fetch's inputs, built inside loadMenuForLocation's combiner.
     */
    private static class DataForMenuFetch {
        private final Location location;
        private final OrderScenario scenario;
        private final Date timeSlotStart;
        private final String zoneId;
        private final boolean isInMPOMode;

        DataForMenuFetch(Location location, OrderScenario scenario, Date timeSlotStart, String zoneId, boolean isInMPOMode) {
            this.location = location;
            this.scenario = scenario;
            this.timeSlotStart = timeSlotStart;
            this.zoneId = zoneId;
            this.isInMPOMode = isInMPOMode;
        }

        Location getLocation() {
            return location;
        }

        OrderScenario getScenario() {
            return scenario;
        }

        Date getTimeSlotStart() {
            return timeSlotStart;
        }

        String getZoneId() {
            return zoneId;
        }

        boolean isInMPOMode() {
            return isInMPOMode;
        }
    }

    /**
     * Waits for settings, then refetches for every location or scenario change; when the tenant
     * disables recent orders an empty list is used without a request.
     */
    public final Completable loadRecentOrders()
    {
        // combineLatest emits only once both location and scenario have values.
        return this.settingsFetchedCallback
                .andThen(Observable.combineLatest(this.location, this.orderScenario,
                        (Location l, OrderScenario j) -> new Pair<>(l, j)))
                .switchMapCompletable
                        (
                                locationAndScenario ->
                                {
                                    Location location = locationAndScenario.getFirst();
                                    OrderScenario orderScenario = locationAndScenario.getSecond();
                                    // MPO mode looks up TABLE orders; the two null arguments are
                                    // passed through to fetchOrdersByScenario as given.
                                    final Single<List<OrderV4>> task = this.configDataManager.shouldShowRecentOrders()
                                            ? this.sdkHelper.fetchOrdersByScenario(
                                                    false,
                                                    new OrderScenario[]{isInMPOMode() ?
                                                            OrderScenario.TABLE : orderScenario},
                                            null,
                                            null
                                            )
                                            : Single.just(Collections.<OrderV4>emptyList());
                                    // Keeps only orders placed at the current location; on failure
                                    // recentOrders becomes empty and the error is swallowed so the
                                    // history section simply hides.
                                    final Completable action = task
                                            .map(list ->
                                                    list.stream()
                                                            .filter(order -> Objects.equals(order.getLocationId(), location.get_id()))
                                                            .collect(Collectors.toList()))
                                            .doOnSuccess(list -> this.recentOrders.onNext(list))
                                            .doOnError(e -> this.recentOrders.onNext(Collections.emptyList()))
                                            .doOnError(Throwable::printStackTrace)
                                            .ignoreElement();
                                    return action;
                                }
                        );
    }

    /**
     * Refreshes slots and converts failures to FatalError on errorEmitter. Code 422 on a RestError
     * is shown as the not-accepting-orders message; other errors use their own message or the
     * generic one.
     */
    public final Completable invalidateTimeSlots(boolean showProgress) {
        return getTimeSlotsForLocation(showProgress)
                .flatMap(t -> t.isEmpty()
                        ? Single.<List<TimeSlot>>error(new RuntimeException(resourceManager.getString(R.string.error_no_time_slots_available)))
                        : Single.just(t))
                .doOnError(e -> {
                    // Checking the type first keeps the cast from failing for other exceptions.
                    if (e instanceof RestError && ((RestError) e).getCode() == 422) {
                        errorEmitter.onNext(new JourneyError.FatalError(resourceManager.getString(R.string.error_location_not_accepting_orders)));
                    } else {
                        errorEmitter.onNext(new JourneyError.FatalError(e.getMessage() != null ? e.getMessage() : resourceManager.getString(R.string.error_abstract)));
                    }
                })
                .ignoreElement();
    }

    /**
     * Waits for settings, uses only the first location id, and publishes the result to
     * availableTimeSlots. With showProgress false no loader is passed, which suits background
     * refreshes such as the one after a failed submit.
     */
    public final Single<List<TimeSlot>> getTimeSlotsForLocation(boolean showProgress) {
        return settingsFetchedCallback.andThen(this.location.map(l -> l.get_id()))
                .switchMapSingle(locationId -> {
                    // With time slots disabled the list from the server is replaced by an empty
                    // one, so only ASAP or UNAVAILABLE can result.
                    if (this.configDataManager.isTimeSlotsEnabled()) {
                        return this.sdkHelper.fetchTimeSlots(
                                this.configDataManager.getTenantId(),
                                locationId,
                                new Date(),
                                showProgress ? this.loadingManager.createLoader(R.string.progress_loading_timeslots, false) : null);
                    }
                    else {
                        return Single.just(Collections.<TimeSlotModel>emptyList());
                    }
                })
                .take(1L).singleOrError()
                .map(timeslots -> {
                    // Example: ordering on, location open, ASAP allowed, two slots from the server
                    // with only the second available gives [ASAP, second slot]; ordering off gives
                    // just [UNAVAILABLE].
                    if (configDataManager.isOrderingAvailable()) {
                        List<TimeSlot> result = new ArrayList<>();
                        // ASAP goes first, so invalidateSelectedTimeSlot picks it as the default
                        // whenever it is offered.
                        if (isLocationAvailableForAsapOrdering()) {
                            result.add(TimeSlot.Companion.getASAP());
                        }

                        // Unavailable slots are dropped; each kept slot's start and end are copied
                        // into Calendars in the device's default time zone.
                        timeslots.stream()
                                .filter(TimeSlotModel::isAvailable)
                                .forEach(slot -> {
                                    Calendar fromCal = Calendar.getInstance();
                                    fromCal.setTimeInMillis((slot.getStart().getTime()));
                                    Calendar toCal = Calendar.getInstance();
                                    toCal.setTimeInMillis((slot.getEnd().getTime()));
                                    result.add(new TimeSlot(fromCal, toCal));
                                });

                        // The list is never left empty: UNAVAILABLE acts as a placeholder the UI
                        // can show and that getSubmitOrderRequest rejects.
                        if (result.isEmpty()) {
                            result.add(TimeSlot.Companion.getUNAVAILABLE());
                        }

                        return result;
                    }
                    else {
                        return Collections.singletonList(TimeSlot.Companion.getUNAVAILABLE());
                    }
                })
                .doOnSuccess(availableTimeSlots::onNext);
    }

    /**
     * Maps each adjustment offered on the order to a BasketAward; no adjustments gives an empty
     * list.
     */
    public final List<BasketAward> getAvailableAwards(OrderV4 order) {
        final List<OrderV4Adjustment> rawAwards = order.getAvailableOrderAdjustments();
        if (rawAwards != null) {
            return rawAwards.stream()
                    .map(BasketAward.companion::fromAdjustment)
                    .collect(Collectors.toList());
        }
        else {
            return Collections.emptyList();
        }
    }

    /**
     * Emits only when the slot differs, because each emission reloads the menu through
     * loadMenuForLocation.
     */
    public final void updateTimeSlot(TimeSlot slot) {
        final Optional<TimeSlot> currentSlot = this.selectedTimeSlot.getValue();
        if (!Objects.equals(currentSlot == null ? null : currentSlot.get(), slot)) {
            this.selectedTimeSlot.onNext(Optional.Companion.of(slot));
        }
    }

    // endregion

    // region aliases and helpers

    // region ops

    public final synchronized void setBasketItemQuantity(OrderV4Item item, int quantity) {
        // Edits the first item that areItemsEquivalent matches: a non-zero quantity replaces its
        // quantity, zero removes it, and an unmatched item leaves the list unchanged. Any edit
        // path resets the selected award before re-emitting the basket.
        List<OrderV4Item> currentItems = this.basketItems.getValue();
        if (currentItems == null)
            currentItems = new ArrayList<>();
        if (quantity != 0) {
            final List<OrderV4Item> items = currentItems;
            // Index search so the updated copy can be put back in the same position.
            int index = IntStream.range(0, items.size()).filter(i -> {
                return PreorderHelper.INSTANCE.areItemsEquivalent(items.get(i), item);
            }).findFirst().orElse(-1);
            if (index != -1) {
                OrderV4Item updated = currentItems.get(index)
                        .alter()
                        .setQuantity(quantity)
                        .createOrderV4Item();
                currentItems.set(index, updated);
            }
        }
        else {
            // Removes only the first equivalent entry.
            OrderV4Item found = currentItems.stream().filter(it -> PreorderHelper.INSTANCE.areItemsEquivalent(it, item)).findFirst().orElse(null);
            if (found != null) {
                currentItems.remove(found);
            }
        }
        // Cleared because an award chosen for the old contents may not apply to the new ones; this
        // also retriggers the order stream.
        this.setSelectedAward(null);
        this.basketItems.onNext(currentItems);
    }

    /**
     * Returns the cached order when the items have the same elements, the award is equal and the
     * cache is under five minutes old (5 × 60000 = 300000 ms). Example: stored at 1,000,000 ms and
     * asked again at 1,250,000 ms, the difference 250,000 is below the limit, so no request is
     * made.
     */
    public final Single<OrderV4> calculateOrderTotals(List<? extends OrderV4Item> orderItems,
                                                      BasketAward award) {

        final Triple<Pair<List<OrderV4Item>, BasketAward>, Long, OrderV4> cached = this.cachedBasketCalculations;
        if (cached != null
                && System.currentTimeMillis() - cached.getSecond() < (5 * 60000)
                && AppExtensionsKt.sameElements(cached.getFirst().getFirst(), orderItems)
                && Objects.equals(cached.getFirst().getSecond(), award)) {
            return Single.just(cached.getThird());
        }

        // Fails as a Single instead of throwing, so the order stream's error handler reports it.
        final OrderScenario scenario = this.orderScenario.getValue();
        if (scenario == null) {
            return Single.error(new IllegalArgumentException("Unspecified Order Scenario"));
        }
        final Location location = this.location.getValue();
        final String locationId = location == null ? null : location.get_id();
        if (locationId == null) {
            return Single.error(new IllegalArgumentException(resourceManager.getString(R.string.error_fetching_location_info)));
        }
        // A single order-level adjustment is sent when an award is selected, none otherwise.
        List<OrderV4Adjustment> orderLevelAdjustments = award == null ? null : Collections.singletonList(
                award.toOrderAdjustment()
        );

        // Items are copied before splitModifierItems, so the basket list is not passed to the
        // helper directly; the pending order id links repeated calculations to one pending order.
        return sdkHelper.createOrderForScenario(
                this.configDataManager.getTenantId(),
                locationId,
                PreorderHelper.INSTANCE.splitModifierItems(new ArrayList<OrderV4Item>(orderItems)),
                scenario,
                orderLevelAdjustments,
                this.pendingOrderId,
                getDeliveryLocation(),
                this.loadingManager.createLoader(R.string.progress_order_totals, false))
                .doOnSuccess(order -> {
                    // The cache keeps its own copy of the items, so later in-place basket edits do
                    // not make a stale entry look current.
                    this.cachedBasketCalculations = new Triple<>(
                            new Pair<>(new ArrayList<OrderV4Item>(orderItems), award),
                            System.currentTimeMillis(),
                            order);
                });
    }

    /**
     * A null list gives zero price and count. Count adds quantities, so items of quantity 2 and 1
     * give 3; price adds itemPrice of each item.
     */
    public final BasketInfo getBasketInfo(List<? extends OrderV4Item> basketItems2) {
        if (basketItems2 == null) {
            return new BasketInfo(0.0, 0);
        }

        double price = 0;
        int count = 0;
        for (OrderV4Item item : basketItems2) {
            count += item.getQuantity();
            price += ProductPricingKt.itemPrice(item);
        }

        return new BasketInfo(price, count);
    }

    /**
     * Returns the largest prep time helper value over the basket, or 0 with no basket.
     */
    public final int getBasketPrepTimePadding() {
        final List<OrderV4Item> items = this.basketItems.getValue();
        return items == null ? 0 : PreorderHelper.INSTANCE.getMaxPrepTime(items);
    }

    /**
     * Sums quantities over all basket lines matching the product, so the same product with
     * different modifiers counts together; a null product gives 0.
     */
    public final int getBasketQuantityForProduct(Product product) {
        if (product == null) {
            return 0;
        }
        final List<OrderV4Item> items = getBasketItemsForProduct(product);
        return items == null ? 0 :
                items.stream()
                        .mapToInt(OrderV4Item::getQuantity)
                        .sum();
    }

    /**
     * Returns null only when the basket subject has no value; otherwise a new list, empty when
     * nothing matches.
     */
    public final List<OrderV4Item> getBasketItemsForProduct(Product product) {
        final List<OrderV4Item> items = this.basketItems.getValue();
        if (items == null) {
            return null;
        }
        final Function1<OrderV4Item, Boolean> matcher = createProductMatcher(product);
        final List<OrderV4Item> result = new ArrayList<>();
        for (OrderV4Item item : items) {
            if (matcher.invoke(item)) {
                result.add(item);
            }
        }
        return result;
    }

    public final Function1<OrderV4Item, Boolean> createProductMatcher(Product product) {
        return new ProductMatchFilter(product);
    }

    /**
     * True only when the product has a prep time, ASAP is selected and that prep time exceeds the
     * longest one already in the basket, e.g. 15 against a basket maximum of 10, so the UI can
     * warn that ASAP will take longer.
     */
    public final boolean extendsAsapPrepTime(Product product) {
        final int prepTime = PreorderHelper.INSTANCE.getProductPrepTime(product);
        if (prepTime > 0) {
            final Optional<TimeSlot> currentSlot = this.selectedTimeSlot.getValue();
            if (Objects.equals(currentSlot == null ? null : currentSlot.get(), TimeSlot.Companion.getASAP())
                    && prepTime > getBasketPrepTimePadding()) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null item is ignored. Otherwise the item is appended, or, when isSameItem matches an
     * existing line, that line's quantity grows by the new one: 2 plus 1 becomes 3.
     */
    public final synchronized void addToBasket(OrderV4Item item) {
        if (item == null) {
            return;
        }

        List<OrderV4Item> items = this.basketItems.getValue();
        if (items == null)
            items = new ArrayList<>();

        // isSameItem is used here while setBasketItemQuantity relocates the line with
        // areItemsEquivalent.
        OrderV4Item sameSkuItem = items.stream()
                .filter(existing -> existing.isSameItem(item))
                .findFirst()
                .orElse(null);

        // Appending does not clear the award; merging goes through setBasketItemQuantity, which
        // does.
        if (sameSkuItem == null) {
            items.add(item);
            this.basketItems.onNext(items);
        }
        else {
            this.setBasketItemQuantity(sameSkuItem, sameSkuItem.getQuantity() + item.getQuantity());
        }
    }

    /**
     * Passing null clears the award; the subject always receives an Optional wrapper.
     */
    public final void setSelectedAward(BasketAward award) {
        this.selectedAward.onNext(Optional.Companion.of(award));
    }

    /**
     * Keeps only items for which a matching product exists in validProducts. The basket is
     * re-emitted and BasketInvalidatedError raised only when at least one item was dropped, so an
     * unchanged menu causes no event.
     */
    public final void removeInvalidBasketItems(List<? extends Product> validProducts) {
        final List<OrderV4Item> fullBasket = this.basketItems.getValue();

        if (fullBasket == null || fullBasket.isEmpty())
            return;

        final List<OrderV4Item> validatedItems = fullBasket.stream()
                .filter(item -> PreorderHelper.INSTANCE.findMatchingProduct(validProducts, item) != null)
                .collect(Collectors.toList());

        if (validatedItems.size() != fullBasket.size()) {
            this.basketItems.onNext(new ArrayList<>(validatedItems));
            this.errorEmitter.onNext(new JourneyError.BasketInvalidatedError());
        }
    }

    /**
     * Toggles one filter: removes it when an equal one is selected, otherwise appends it, then
     * emits a new list so BehaviorSubject subscribers see a change.
     */
    public final void toggleFilter(AttributeType filterType, String groupId, String filterId) {
        final List<PreorderFilter> current = this.selectedFilters.getValue();
        final List<PreorderFilter> updated = new ArrayList<>(current == null ? Collections.<PreorderFilter>emptyList() : current);
        final PreorderFilter toggled = new PreorderFilter(filterType, groupId, filterId);
        if (!updated.removeIf(filter -> filter.equals(toggled))) {
            updated.add(new PreorderFilter(filterType, groupId, filterId));
        }
        this.selectedFilters.onNext(updated);
    }

    // endregion

    // region utils

    public final void onMenuLoadingError(Throwable error) {
        // The cause is not used; every menu-related failure shows the same localized message.
        this.errorEmitter.onNext(new JourneyError.FatalError(resourceManager.getString(R.string.error_loading_menu)));
    }

    /**
     * Restores stored filters only when nothing is selected yet, so a menu reload never overrides
     * the user's current choice.
     */
    public final void preFillFiltersFromStored(List<MenuFilterGroup> validFilterGroups) {
        List<PreorderFilter> filterCurrent = this.selectedFilters.getValue();
        if (filterCurrent != null && !filterCurrent.isEmpty()) {
            return;
        }

        List<PreorderFilter> storedFilters = storageHelper.getSelectedMenuFilters();

        if (storedFilters == null) {
            storedFilters = Collections.emptyList();
        }
        // Stored filters that no current filter group accepts are dropped, so filters from another
        // menu cannot hide every product.
        final List<PreorderFilter> newFilters = storedFilters.stream()
                .filter(filter -> AppExtensionsKt.anyMatch
                        (validFilterGroups, new ItemMatchPredicate(filter)))
                .collect(Collectors.toList());

        // Skips the emission when the kept list has the same elements as the current one, avoiding
        // a needless refilter and a redundant save.
        if (!(filterCurrent != null && AppExtensionsKt.sameElements(filterCurrent, newFilters))) {
            this.selectedFilters.onNext(newFilters);
        }
    }

    /**
     * Selects the first slot of the list only when no slot, or an empty Optional, is selected; an
     * existing choice is kept even if it is no longer listed.
     */
    public final void invalidateSelectedTimeSlot(List<TimeSlot> list) {
        final Optional<TimeSlot> currentTimeSlot = this.selectedTimeSlot.getValue();

        if (currentTimeSlot == null || currentTimeSlot.get() == null) {
            final TimeSlot firstAvailableTimeSlot = list.isEmpty() ? null : list.get(0);
            if (firstAvailableTimeSlot != null) {
                getSelectedTimeSlot().onNext(Optional.Companion.of(firstAvailableTimeSlot));
            }
        }
    }

    /**
     * Checked once settings are connected; the error is a GeneralError, not a FatalError.
     */
    public final void validateLocationSettings() {
        if (!this.configDataManager.isOrderingAvailable()) {
            this.errorEmitter.onNext(new JourneyError.GeneralError(resourceManager.getString(R.string.error_ordering_disabled)));
        }
    }

    /**
     * Needs both the location's opening hours to say open now and the tenant setting to allow
     * ASAP; a missing location or missing hours gives false.
     */
    public final boolean isLocationAvailableForAsapOrdering() {
        final Location l = this.getLocation();
        final OpeningHours openingHours = l == null ? null : l.getOpeningHours();
        return (openingHours != null && openingHours.isOpenNow()) && this.configDataManager.isAsapOrderingAvailable();
    }

    /**
     * ORDER_TO_TABLE needs ordering enabled and the location open now. PREORDER with ASAP follows
     * isLocationAvailableForAsapOrdering; any other slot counts unless it is UNAVAILABLE or none
     * is selected. Other scenarios, or none, give false.
     */
    public final boolean getIsOrderingAvailableNow() {
        OrderScenario os = this.orderScenario.getValue();
        if (os == null) {
            return false;
        }
        switch (os) {
            case ORDER_TO_TABLE: {
                if (!this.configDataManager.isOrderingAvailable()) {
                    return false;
                }
                final Location l = this.getLocation();
                final OpeningHours openingHours = l == null ? null : l.getOpeningHours();
                return openingHours != null && openingHours.isOpenNow();
            }
            case PREORDER: {
                final Optional<TimeSlot> currentTimeSlot = selectedTimeSlot.getValue();
                final TimeSlot timeslot = currentTimeSlot != null ? currentTimeSlot.get() : null;
                if (Objects.equals(timeslot, TimeSlot.Companion.getASAP())) {
                    return this.isLocationAvailableForAsapOrdering();
                }
                else {
                    return !Objects.equals(timeslot, TimeSlot.Companion.getUNAVAILABLE()) && timeslot != null;
                }
            }
            default:
                return false;
        }
    }

    /**
     * True only for the PREORDER scenario with pre-ordering enabled in tenant settings.
     */
    public final boolean isPreOrderAllowed() {
        return this.orderScenario.getValue() == OrderScenario.PREORDER
                && this.configDataManager.isPreOrderEnabled();
    }

    public final boolean getIsOrderingEnabled() {
        return this.configDataManager.isOrderingAvailable();
    }

    /**
     * Takes the first combination of basket, award, current totals, time slot and notes and turns
     * it into one request; any exception thrown while building it fails the Single.
     */
    public final Single<SubmitOrderRequest> getSubmitOrderRequest(Tip tip) {

        final OrderScenario scenario = this.orderScenario.getValue();
        if (scenario == null)
            return Single.error(new IllegalArgumentException("Unspecified Order Scenario}"));

        // order.take(1) reads the replayed totals, which triggers a totals calculation when no
        // subscriber holds the order stream.
        return Observable.combineLatest(this.basketItems,
                this.selectedAward,
                this.order.take(1L).map(OrderV4::getTotals),
                this.selectedTimeSlot,
                (basketItems, selectedAward, totals, timeSlotOptional) -> {

                    final Location location = this.location.getValue();
                    final String locationId = location == null ? null : location.get_id();
                    if (locationId == null) throw new IllegalArgumentException("Unspecified location");

                    final BasketAward award = selectedAward.get();

                    final List<OrderV4Adjustment> orderLevelAdjustments = award == null ? null :
                            Collections.singletonList(
                                    OrderV4Adjustment.createAward((award.getAwardId()), award.getQuantity())
                            );

                    // Rebuilds each split item with only ids: modifiers without options are
                    // dropped and each option keeps only its id; a modifier list left empty is
                    // sent as null.
                    final List<OrderV4Item> items = PreorderHelper.INSTANCE.splitModifierItems(basketItems).stream().map(item -> {
                        final List<OrderV4ItemModifier> modifiers =
                                item.getModifiers() == null ? null : item.getModifiers().stream()
                                        .filter(modifier -> (modifier.getOptions() != null && !modifier.getOptions().isEmpty()))
                                        .map(optionsModifier -> {
                                            return OrderV4ItemModifier.createOptionsModifier(
                                                    optionsModifier.getId(),
                                                    null,
                                                    optionsModifier.getOptions() == null ? null :
                                                            optionsModifier.getOptions().stream().map(option ->
                                                                            OrderV4ItemModifierOption.create(option.getId()))
                                                                    .collect(Collectors.toList()));
                                        })
                                        .collect(Collectors.toList());
                        return OrderV4Item.createItem(
                                item.getCategoryId(),
                                item.getProductId(),
                                item.getQuantity(),
                                AppExtensionsKt.nullIfEmpty(modifiers),
                                item.getReferenceId(),
                                item.getParentReferenceId());
                    }).collect(Collectors.toList());

                    // Totals are rounded to two decimals before tip maths, so tip and final price
                    // use the same base.
                    final double orderPrice = AppExtensionsKt.roundTo(totals.getTotal(), 2);

                    // Any tip scheme is converted to an ABSOLUTE amount on the rounded total, so
                    // the server receives a money value rather than a percentage.
                    final Tip absoluteTipFinal = tip == null ?
                            null :
                            new Tip(Tip.TipScheme.ABSOLUTE, AppExtensionsKt.roundTo(this.tipManager.get().calculateTipAmountForTip(tip, orderPrice), 2));
                    final double priceWithTip = AppExtensionsKt.roundTo(this.tipManager.get().calculateTotalForTip(orderPrice, absoluteTipFinal), 2);

                    final List<OrderNote> currentNotes = this.orderNotes.getValue();
                    // Notes with null or blank content are left out.
                    final List<OrderNote> orderNotesWithContent = currentNotes == null ? null : currentNotes.stream()
                            .filter(note -> note.getContent() != null && !StringsKt.isBlank(note.getContent()))
                            .collect(Collectors.toList());
                    // Remaining notes become "title: content" joined by "; ", e.g. two notes give
                    // "Table: 4; Allergy: nuts"; none gives null.
                    final String orderNotes = orderNotesWithContent == null || orderNotesWithContent.isEmpty()
                            ? null
                            : orderNotesWithContent.stream()
                            .map(note -> note.getTitle() + ": " + note.getContent())
                            .collect(Collectors.joining("; "));

                    final TimeSlot selectedSlot = timeSlotOptional.get();
                    // ASAP and no selection both become a null slot, so the order carries no start
                    // or end time.
                    final TimeSlot timeSlot = selectedSlot == null || Objects.equals(selectedSlot, TimeSlot.Companion.getASAP())
                            ? null
                            : selectedSlot;

                    // UNAVAILABLE is rejected here, so the placeholder slot can never be
                    // submitted.
                    if (Objects.equals(timeSlot, TimeSlot.Companion.getUNAVAILABLE())) {
                        throw new IllegalArgumentException("Ordering not available");
                    }

                    final Date timeSlotStart = timeSlot == null ? null : new Date(timeSlot.getStart().getTimeInMillis());
                    final Date timeSlotEnd = timeSlot == null ? null : new Date(timeSlot.getEnd().getTimeInMillis());

                    // Checked after splitting and rebuilding, on the final item list.
                    if (items.isEmpty()) {
                        throw new IllegalArgumentException("Empty basket");
                    }
                    else {
                        return new SubmitOrderRequest(
                                scenario, locationId, items, orderLevelAdjustments,
                                priceWithTip, absoluteTipFinal == null ? 0.0 : absoluteTipFinal.getAmount(),
                                getDeliveryLocation(), orderNotes, nonce, this.pendingOrderId,
                                timeSlotStart, timeSlotEnd);
                    }
                })
                .firstOrError();
    }

    /**
     * Sends the request with whichever payment data is present. The result type is chosen in
     * order: bank payment data gives Alternate, wallet data gives GooglePayment, neither gives
     * Standard. Failures go to handleOrderError, which may retry with 3DS client auth.
     */
    public final Single<OrderResult> submitOrderInternal(
            SubmitOrderRequest request,
            GooglePayManager.GooglePayPaymentResult gPayData,
            PayByBankManager.PBBPaymentSuccess pbbData,
            ThreeDSClientAuth clientAuth,
            ThreeDSDeviceData deviceData
    ) {
        // Without wallet data both token and wallet are sent as null.
        final GooglePayManager.GooglePayResultData paymentData = gPayData == null ? null : gPayData.getData();
        return this.sdkHelper.createOrderFull(
                request.getScenario(),
                request.getLocationId(),
                request.getItems(),
                request.getAdjustments(),
                request.getPrice(),
                request.getTipAmount(),
                request.getDeliveryLocation(),
                request.getNonce(),
                paymentData == null ? null : paymentData.getToken(),
                paymentData == null ? null : paymentData.getWallet(),
                request.getOrderNotes(),
                request.getPendingOrderId(),
                request.getTimeSlotStart(),
                request.getTimeSlotEnd(),
                pbbData == null ? null : pbbData.getToken(),
                clientAuth,
                deviceData,
                null
        )
                .map(order -> {
                    OrderResult moveMenuLocation;
                    // Bank payment data is checked first, so it decides the result type if both
                    // kinds are passed.
                    if (pbbData != null) {
                        moveMenuLocation = new OrderResult.Alternate(order);
                    }
                    else if (gPayData != null) {
                        moveMenuLocation = new OrderResult.GooglePayment(order, gPayData);
                    }
                    else {
                        moveMenuLocation = new OrderResult.Standard(order);
                    }
                    return moveMenuLocation;
                })
                .onErrorResumeNext(throwable -> handleOrderError(throwable, request, gPayData, pbbData, clientAuth, deviceData));
    }

    /**
     * Decides how a failed submit surfaces: time slot errors refresh slots first, one RestError
     * code triggers a single 3DS retry, and a failure with a bank payment token is wrapped so the
     * token is not lost.
     */
    public final Single<OrderResult> handleOrderError(
            Throwable throwable,
            SubmitOrderRequest request,
            GooglePayManager.GooglePayPaymentResult gPayData,
            PayByBankManager.PBBPaymentSuccess pbbData,
            ThreeDSClientAuth clientAuth,
            ThreeDSDeviceData deviceData
    ) {
        // Refreshes slots without a loader, emits TimeSlotNotAvailableError to the UI, then still
        // fails with the original error so the caller's Single ends in error.
        if (throwable instanceof JourneyError.TimeSlotNotAvailableError) {
            return invalidateTimeSlots(false)
                    .toSingleDefault("")
                    .doOnSuccess(ignored -> this.errorEmitter.onNext(new JourneyError.TimeSlotNotAvailableError()))
                    .flatMap(ignored -> Single.<OrderResult>error(throwable));
        }
        if (throwable instanceof RestError) {
            final RestError restError = (RestError) throwable;
            // The null check on clientAuth allows one retry: the retry call carries client auth,
            // so a repeat of this error falls through instead of looping.
            if (Objects.equals(restError.getErrorCode(), "E-ORD-0354") && clientAuth == null) {
                final ThreeDSAuthProvider authProvider = this.threeDSAuthManager.get();
                final Map<String, Object> additionalData = restError.getAdditionalData();
                return authProvider
                        .fetchClientAuth(additionalData == null ? Collections.<String, Object>emptyMap() : additionalData)
                        .flatMap(clientAuthOptional -> clientAuthOptional.isPresent()
                                ? submitOrderInternal(request, gPayData, pbbData, clientAuthOptional.get(), deviceData)
                                : Single.<OrderResult>error(throwable));
            }
        }
        // A null or blank bank payment token returns the original error unchanged; otherwise the
        // error becomes a PBBPaymentError carrying the token and message, or an empty message.
        final String token = pbbData == null ? null : pbbData.getToken();
        if (token == null || StringsKt.isBlank(token)) {
            return Single.error(throwable);
        }
        else {
            final String message = throwable.getMessage();
            return Single.error(new PayByBankManager.PBBPaymentError(
                    pbbData != null ? pbbData.getToken() : null,
                    message != null ? message : ""));
        }
    }

    /**
     * Builds the request, fetches 3DS device data, then submits without wallet or bank data; the
     * device data Optional may hold null.
     */
    public final Single<? extends OrderResult> submitOrder(Tip tip) {
        return getSubmitOrderRequest(tip)
                .flatMap(request -> {
                    return this.threeDSAuthManager.get().fetchDeviceData()
                            .map(deviceDataOptional -> {
                                return new Pair<>(request, deviceDataOptional.get());
                            });
                })
                .flatMap(requestAndDeviceData -> {
                    return submitOrderInternal(requestAndDeviceData.getFirst(), null, null, null, requestAndDeviceData.getSecond());
                });
    }

    /**
     * The bank payment is created for the request price, which already includes the tip, before
     * the order is submitted with its token.
     */
    public final Single<? extends OrderResult> submitWithPayByBank(Tip tip) {
        return getSubmitOrderRequest(tip)
                .flatMap(requestData -> {
                    return this.payByBankManager.get().createPayment(requestData.getPrice()).map(pbbData -> new Pair<>(requestData, pbbData));
                })
                .flatMap(paymentToPbbData -> {
                    return submitOrderInternal(paymentToPbbData.getFirst(), null, paymentToPbbData.getSecond(), null, null);
                });
    }

    /**
     * The wallet payment is requested for the tipped price; the order is submitted only after it
     * succeeds.
     */
    public final Single<? extends OrderResult> submitWithGooglePay(Tip tip) {
        return getSubmitOrderRequest(tip)
                .flatMap(requestData -> {
                    final Single<GooglePayManager.GooglePayPaymentResult> payment = this.googlePayManager.get().requestPayment(requestData.getPrice());
                    return payment.map(gPayData -> new Pair<>(requestData, gPayData));
                })
                .flatMap(paymentToGPayData -> {
                    return submitOrderInternal(paymentToGPayData.getFirst(), paymentToGPayData.getSecond(), null, null, null);
                });
    }

    /**
     * Adds the basket to the existing order given by orderId instead of creating one; fails at
     * once unless orderId is non-blank and MPO mode is active. No tip is applied.
     */
    public final Single<OrderV4> submitMpoOrder() {
        final String orderId = this.orderId;
        if (orderId == null || StringsKt.isBlank(orderId) || !isInMPOMode())
        {
            return Single.error(new IllegalStateException("Not Suitable for MPO order"));
        }

        return this.getSubmitOrderRequest(null)
                .flatMap(requestData -> {
                    final String notes = requestData.getOrderNotes();
                    final List<OrderV4Item> items;
                    // With notes present, the joined text is put on the first item's note, since
                    // addItemsToOrder takes no order-level notes; an empty item list is passed on
                    // unchanged.
                    if (notes == null || StringsKt.isBlank(notes)) {
                        items = requestData.getItems();
                    } else {
                        final OrderV4Item firstItem = requestData.getItems().isEmpty() ? null : requestData.getItems().get(0);
                        if (firstItem != null) {
                            final OrderV4Item firstItemWithNote = firstItem.alter()
                                    .setNote(requestData.getOrderNotes())
                                    .createOrderV4Item();
                            final List<OrderV4Item> updatedItems = new ArrayList<>(requestData.getItems());
                            updatedItems.remove(0);
                            updatedItems.add(0, firstItemWithNote);
                            items = updatedItems;
                        } else {
                            items = requestData.getItems();
                        }
                    }

                    // Sends the same nonce map as every other submit from this instance.
                    return sdkHelper.addItemsToOrder(
                            orderId,
                            items,
                            requestData.getNonce(),
                            null
                    );
                });
    }

    /**
     * Needs both an orderId and ORDER_TO_TABLE; a table order without an orderId is treated as a
     * normal order.
     */
    public final boolean isInMPOMode() {
        return orderId != null && getOrderScenario() == OrderScenario.ORDER_TO_TABLE;
    }

    // endregion

    // endregion
}
