/*
 * Builds and attaches click listeners for call-to-action views and module items, and runs the
 * flows behind them: check-in and check-out, pay-at-table tabs, order-to-table and pre-order, room
 * and table booking links, offline barcode check-in and external loyalty sign-up. Each bind method
 * sets a listener from a create method, and most listeners call a public static handler that
 * receives the factory and works through its public collaborator fields. Session state such as
 * login, current check-in, tab, orders and payment card is read from the preferences store when a
 * click happens, not when the listener is built. Asynchronous steps are Rx Single or Completable
 * chains subscribed here, whose results reach the user through the navigator as screens, dialogs
 * or toasts.
 */
package com.elnono.tenants.tenantname.ui.customViews.v4;

import app.navigation.AppNavigator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Pair;
import android.view.View;

import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;
import app.checkout.ui.BarcodeDialog;
import app.dialog.CustomDialog;
import app.dialog.DialogType;
import app.payment.AnalyticsTracker;
import app.payment.LocalizedResources;
import app.payment.ProgressDialogHelper;
import app.strings.StringPlaceholderData;
import app.theme.TemplatedUiSettings;
import app.util.AppExtensionsKt;
import app.util.ChainedClickListener;
import app.util2.BarcodeGenerator;
import app.util2.Logger;

import com.elnono.secretdj.ui.activity.SecretDjActivity;
import com.elnono.tenants.tenantname.managers.CheckInManager;
import com.elnono.tenants.tenantname.managers.PrepayChecker;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.elnono.tenants.tenantname.managers.PlaceholderReplacer;
import com.dorvono.peppersdk.model.awards.Award;
import com.dorvono.peppersdk.model.checkin.Checkin;
import com.dorvono.peppersdk.model.locations.Location;
import com.dorvono.peppersdk.model.locations.LocationSummary;
import com.dorvono.peppersdk.model.locations.LocationsSummaryResponse;
import com.dorvono.peppersdk.model.order.OrderV4;
import com.dorvono.peppersdk.model.users.User;
import com.dorvono.peppersdk.model.view.Module;
import com.dorvono.peppersdk.model.view.ItemAction;
import com.dorvono.peppersdk.model.view.ItemType;
import com.dorvono.peppersdk.model.view.ModuleItem;
import com.dorvono.peppersdk.model.view.ModuleItemProperties;
import com.dorvono.peppersdk.model.view.ModuleSecondaryAction;
import com.dorvono.peppersdk.model.view.ModuleType;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import kotlin.text.StringsKt;

import java.util.Collection;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

@SuppressLint("CheckResult")
public final class CTAListenerFactory {

    static {
        // The companion has no members; this instance is created once, when the class is loaded.
        new Companion(null);
    }

    /**
     * Every collaborator is checked for null before any field is set, so a half-built factory
     * never exists; a null argument throws at once and names the parameter.
     */
    public CTAListenerFactory(
            PepperRepository pepperSdkHelper,
            AppNavigator navigationCallback,
            ProgressDialogHelper loadingManager,
            PreferencesStore storageHelper,
            TemplatedUiSettings templatedUiSettings,
            PlaceholderReplacer urlWrapManager,
            CheckInManager checkInManager,
            LocalizedResources resourceManager,
            TenantSettingsManager configDataManager,
            BarcodeGenerator offlineCheckInHelper,
            PrepayChecker paymentModeManager
    ) {
        Intrinsics.checkNotNullParameter(pepperSdkHelper, "pepperSdkHelper");
        Intrinsics.checkNotNullParameter(navigationCallback, "navigationCallback");
        Intrinsics.checkNotNullParameter(loadingManager, "loadingManager");
        Intrinsics.checkNotNullParameter(storageHelper, "storageHelper");
        Intrinsics.checkNotNullParameter(templatedUiSettings, "templatedUiSettings");
        Intrinsics.checkNotNullParameter(urlWrapManager, "urlWrapManager");
        Intrinsics.checkNotNullParameter(checkInManager, "checkInManager");
        Intrinsics.checkNotNullParameter(resourceManager, "resourceManager");
        Intrinsics.checkNotNullParameter(configDataManager, "configDataManager");
        Intrinsics.checkNotNullParameter(offlineCheckInHelper, "offlineCheckInHelper");
        Intrinsics.checkNotNullParameter(paymentModeManager, "paymentModeManager");
        this.pepperSdkHelper = pepperSdkHelper;
        this.navigationCallback = navigationCallback;
        this.loadingManager = loadingManager;
        this.storageHelper = storageHelper;
        this.urlWrapManager = urlWrapManager;
        this.checkInManager = checkInManager;
        this.resourceManager = resourceManager;
        this.configDataManager = configDataManager;
        this.offlineCheckInHelper = offlineCheckInHelper;
        this.paymentModeManager = paymentModeManager;
    }

    /**
     * The listener opens the tab flow with no preset location. The tracking step reads hasTab at
     * click time, so the same view reports a my-tab click once a tab exists and an open-tab click
     * before that.
     */
    public final void bindTrackedClick(View view) {
        CTAListenerFactory factory = this;
        view.setOnClickListener(ChainedClickListener.Companion.create(createLocationClickListenerOrDefault(this, null, 1, null), () -> trackTabState(factory)));
    }

    /**
     * The check-in listener toggles: with a current check-in it checks out, otherwise it checks
     * in. The tracker mirrors this by reporting check-out or check-in from hasCheckin at click
     * time.
     */
    public final void bindCheckInClick(View view) {
        CTAListenerFactory factory = this;
        view.setOnClickListener(ChainedClickListener.Companion.create(createCheckInListenerOrDefault(this, null, 1, null), () -> trackCheckInMode(factory)));
    }

    public final void bindCheckoutClick(View view) {
        view.setOnClickListener(createCheckoutListener());
    }

    public final void bindProfileClick(View view) {
        view.setOnClickListener(createProfileClickListener());
    }

    public final void bindUrlClick(View view, String url) {
        view.setOnClickListener(createUrlListener(url));
    }

    /**
     * When the item has no usable URL, createBookRoomListener returns null, and that null listener
     * is what gets chained with the book-room tracker.
     */
    public final void bindBookRoomClick(View view, ModuleItem item) {
        view.setOnClickListener(ChainedClickListener.Companion.create(createBookRoomListener(item), () -> trackNavigationMenu()));
    }

    /**
     * Same shape as the room booking binding, but with the table URL and the book-table tracker.
     */
    public final void bindBookTableClick(View view, ModuleItem item) {
        view.setOnClickListener(ChainedClickListener.Companion.create(createBookTableListener(item), () -> trackOrderOpen()));
    }

    public final void bindOfflineCheckIn(View view) {
        view.setOnClickListener(createOfflineCheckInListener());
    }

    public final void bindOrderMenuClick(View view) {
        view.setOnClickListener(createOrderMenuListener());
    }

    public final void bindOrderButtonClick(View view) {
        view.setOnClickListener(createOrderButtonListener());
    }

    public final void bindOpenPaymentClick(View view) {
        view.setOnClickListener(createOpenPaymentListener());
    }

    /**
     * A null item returns before setOnClickListener, so the view keeps whatever listener it
     * already had.
     */
    public final void bindItemAction(View view, ModuleItem item) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (item == null) {
            return;
        }
        View.OnClickListener listener;
        // The action, not the item type, picks the listener, and several pairings differ from
        // their names: REFERRALS opens support, VOUCHER opens the catalog, USER_DETAILS opens
        // notifications, USER_PREFERENCES opens the store and FAVOURITES opens favourites. A null
        // action or any action not listed gives a null listener.
        if (item.getAction() != null) {
            switch (item.getAction()) {
                case NATIVE: {
                    listener = createItemPropertiesListener(item);
                    break;
                }
                case BROWSER: {
                    // A null or blank URL makes createUrlListener return null; the browser tracker
                    // is chained either way.
                    listener = ChainedClickListener.Companion.create(createUrlListener(item.getProperties().getUrl()), () -> trackSecretDjEvent());
                    break;
                }
                case LOCATION: {
                    // Goes to the item's location details, or to the favourites screen when the
                    // item has no location id.
                    listener = createItemLocationListener(item);
                    break;
                }
                case VOUCHER: {
                    listener = createOpenPaymentListener();
                    break;
                }
                case REFERRALS: {
                    listener = createNavigateClickListener();
                    break;
                }
                case BARCODE: {
                    listener = createOfflineCheckInListener();
                    break;
                }
                case USER_DETAILS: {
                    listener = createOpenMenuListener();
                    break;
                }
                case FAVOURITES: {
                    listener = createMenuClickListener();
                    break;
                }
                case PREORDER: {
                    listener = createOrderButtonListener();
                    break;
                }
                case TABLE_ORDER: {
                    listener = createOrderMenuListener();
                    break;
                }
                case TABS: {
                    listener = createLocationClickListenerOrDefault(this, null, 1, null);
                    break;
                }
                case CHECKIN: {
                    listener = createCheckInListenerOrDefault(this, null, 1, null);
                    break;
                }
                case PAY_AT_TABLE: {
                    listener = createCheckoutListener();
                    break;
                }
                case USER_PREFERENCES: {
                    listener = createOpenOrdersListener();
                    break;
                }
                default: {
                    listener = null;
                    break;
                }
            }
        } else {
            listener = null;
        }
        // The tracker reports the item's action, which is read from the item when the click
        // happens.
        view.setOnClickListener(ChainedClickListener.Companion.create(listener, () -> trackItemAction(item)));
    }

    /**
     * A null location lets performCheckIn check in by item type or check out of the current
     * check-in, without comparing against a chosen location.
     */
    public final View.OnClickListener createCheckInListener(Location location) {
        CTAListenerFactory factory = this;
        return (view) -> onCheckInClick(factory, location, view);
    }

    /**
     * The item type decides which fixed binding applies, and only MESSAGE falls through to the
     * action-based mapping. A null type or any type not listed returns without touching the view's
     * listener.
     */
    public final void bindModuleItem(View view, ModuleItem item, Module module) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getType() == null) {
            return;
        }
        ItemType it = item.getType();
        switch (it) {
            case MESSAGE:
                bindItemAction(view, item);
                return;
            case PREORDER:
                bindOrderButtonClick(view);
                return;
            case CHECKIN:
                bindCheckInClick(view);
                return;
            case TABS:
                bindTrackedClick(view);
                return;
            case BOOK_ROOM:
                bindBookRoomClick(view, item);
                return;
            case BOOK_TABLE:
                bindBookTableClick(view, item);
                return;
            case REFERRAL:
                bindProfileClick(view);
                return;
            case VOUCHER:
                bindOpenPaymentClick(view);
                return;
            case BARCODE:
                bindOfflineCheckIn(view);
                return;
            case TABLE_ORDER:
                bindOrderMenuClick(view);
                return;
            case PAY_AT_TABLE:
                bindCheckoutClick(view);
                return;
            case BROWSER:
                // The item's properties must be non-null here, since getUrl is called on them
                // directly; only a null or blank URL is handled, by giving a null listener.
                bindUrlClick(view, item.getProperties().getUrl());
                return;
            default:
                return;
        }
    }

    /**
     * When logged in this opens support, otherwise the sign-in-required prompt; the login check
     * runs at click time.
     */
    public final View.OnClickListener createProfileClickListener() {
        CTAListenerFactory factory = this;
        return (view) -> onProfileClick(factory, view);
    }

    /**
     * Unlike the profile listener, this one opens support with no login check.
     */
    public final View.OnClickListener createNavigateClickListener() {
        CTAListenerFactory factory = this;
        return (view) -> onOpenScreenClick(factory, view);
    }

    public final View.OnClickListener createSecretDjClickListener() {
        return createSecretDjBrowseOnClickListener(false);
    }

    public final View.OnClickListener createSecretDjFallbackListener() {
        return createSecretDjBrowseOnClickListener(false);
    }

    /**
     * Despite its name, the listener shows the sign-in-required prompt and nothing else.
     */
    public final View.OnClickListener createBackClickListener() {
        CTAListenerFactory factory = this;
        return view -> onBackClick(factory, view);
    }

    public final View.OnClickListener createMenuClickListener() {
        CTAListenerFactory factory = this;
        return (view) -> onMenuClick(factory, view);
    }

    /**
     * SECRET_DJ opens the Secret DJ screen without the now-playing action, FAVOURITES and
     * LOCATIONS both open favourites, BARCODE shows the offline barcode, and any other or null
     * action gives a null listener. The module-type tracker is chained in every case, and it
     * records moduleType as a string.
     */
    public final View.OnClickListener createSecondaryActionListener(ModuleType moduleType, ModuleSecondaryAction action) {
        Intrinsics.checkNotNullParameter(moduleType, "moduleType");
        View.OnClickListener listener;
        if (action != null) {
            switch (action) {
                case SECRET_DJ: {
                    listener = createSecretDjFallbackListener();
                    break;
                }
                case FAVOURITES:
                case LOCATIONS: {
                    listener = createMenuClickListener();
                    break;
                }
                case BARCODE: {
                    listener = createOfflineCheckInListener();
                    break;
                }
                default: {
                    listener = null;
                    break;
                }
            }
        } else {
            listener = null;
        }
        return ChainedClickListener.Companion.create(listener, () -> trackModuleClick(moduleType));
    }

    public final View.OnClickListener createSelectLocationListener() {
        CTAListenerFactory factory = this;
        return (view) -> onSelectLocationClick(factory, view);
    }

    public final View.OnClickListener createAwardClickListener(Award award) {
        Intrinsics.checkNotNullParameter(award, "award");
        CTAListenerFactory factory = this;
        return (view) -> onAwardClick(factory, award, view);
    }

    public final View.OnClickListener createExternalLoyaltyListener() {
        CTAListenerFactory factory = this;
        return (view) -> onExternalLoyaltyClick(factory, view);
    }

    /**
     * Each click runs openTab, which decides between showing the bill, checking in or switching
     * location based on the stored session at that moment.
     */
    public final View.OnClickListener createLocationTabListener(Location location) {
        CTAListenerFactory factory = this;
        return view -> onLocationTabClick(factory, location, view);
    }

    /**
     * Chooses between the order-to-location flow and the pre-order flow from the tenant's isOC1
     * setting at click time.
     */
    public final View.OnClickListener createOrderLocationListener(Location location) {
        CTAListenerFactory factory = this;
        return view -> openLocationFromOrder(factory, location, view);
    }

    public final View.OnClickListener createAwardStampListener(Award award) {
        Intrinsics.checkNotNullParameter(award, "award");
        CTAListenerFactory factory = this;
        return (view) -> onAwardStampClick(award, factory, view);
    }

    public final View.OnClickListener createOfflineCheckInListener() {
        CTAListenerFactory factory = this;
        return (view) -> onOfflineCheckInClick(factory, view);
    }

    /**
     * Returns null for a null or blank URL, so the bind methods can tell there is nothing to open.
     * The URL is captured now, and placeholder replacement happens only when the view is clicked.
     */
    public final View.OnClickListener createUrlListener(String url) {
        View.OnClickListener listener;
        if ((url == null || StringsKt.isBlank(url)) ? true : false) {
            listener = null;
        } else {
            CTAListenerFactory factory = this;
            listener = (view) -> onUrlClick(factory, url, view);
        }
        return listener;
    }

    /**
     * The URL template is captured now; the book-room id of the location chosen later is
     * substituted into it on click. Null or blank gives a null listener.
     */
    public final View.OnClickListener createBookRoomListener(ModuleItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        String url = item.getProperties().getUrl();
        View.OnClickListener listener;
        if ((url == null || StringsKt.isBlank(url)) ? true : false) {
            listener = null;
        } else {
            CTAListenerFactory factory = this;
            listener = (view) -> onBookRoomClick(factory, url, view);
        }
        return listener;
    }

    public final View.OnClickListener createOpenMenuListener() {
        CTAListenerFactory factory = this;
        return (view) -> onOpenMenuClick(factory, view);
    }

    public final View.OnClickListener createOpenOrdersListener() {
        CTAListenerFactory factory = this;
        return (view) -> onOpenOrdersClick(factory, view);
    }

    public final View.OnClickListener createOpenPaymentListener() {
        CTAListenerFactory factory = this;
        return (view) -> onOpenPaymentClick(factory, view);
    }

    public final View.OnClickListener createBookTableListener(ModuleItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        String url = item.getProperties().getUrl();
        View.OnClickListener listener;
        if ((url == null || StringsKt.isBlank(url)) ? true : false) {
            listener = null;
        } else {
            CTAListenerFactory factory = this;
            listener = (view) -> onBookTableClick(factory, url, view);
        }
        return listener;
    }

    public final View.OnClickListener createCancelListener() {
        CTAListenerFactory factory = this;
        return (view) -> onCancelClick(factory, view);
    }

    /**
     * The URL is opened as given, with no placeholder replacement, which differs from
     * createUrlListener.
     */
    public final View.OnClickListener createExternalLinkListener(String url, String title) {
        CTAListenerFactory factory = this;
        return (view) -> onExternalLinkClick(factory, url, title, view);
    }

    /**
     * The summary's id must be non-null; a null id throws here while the listener is being built,
     * not on click.
     */
    public final View.OnClickListener createLocationSummaryListener(LocationSummary locationSummary) {
        Intrinsics.checkNotNullParameter(locationSummary, "locationSummary");
        String locationId = locationSummary.getId();
        Intrinsics.checkNotNullExpressionValue(locationId, "locationSummary.id");
        return createLocationIdListener(locationId);
    }

    /**
     * Null properties and a null or blank location id both fall back to the favourites listener,
     * so the view stays clickable.
     */
    public final View.OnClickListener createItemLocationListener(ModuleItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        ModuleItemProperties properties = item.getProperties();
        String locationId = properties == null ? null : properties.getLocationId();
        if ((locationId == null || StringsKt.isBlank(locationId)) ? true : false) {
            return createMenuClickListener();
        } else {
            return createLocationIdListener(locationId);
        }
    }

    public final View.OnClickListener createItemPropertiesListener(ModuleItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        CTAListenerFactory factory = this;
        return view -> onItemPropertiesClick(factory, item, view);
    }

    public final View.OnClickListener createLocationIdListener(String locationId) {
        CTAListenerFactory factory = this;
        return (view) -> onLocationClick(factory, locationId, view);
    }

    public final View.OnClickListener createCheckoutListener() {
        CTAListenerFactory factory = this;
        return (view) -> onCheckoutClick(factory, view);
    }

    public final View.OnClickListener createOrderButtonListener() {
        CTAListenerFactory factory = this;
        return (view) -> onOrderButtonClick(factory, view);
    }

    public final View.OnClickListener createOrderMenuListener() {
        CTAListenerFactory factory = this;
        return (view) -> onOrderMenuClick(factory, view);
    }

    /**
     * With nowPlaying true, the intent carries an action the activity can use to open on its
     * now-playing view.
     */
    public final View.OnClickListener createSecretDjBrowseOnClickListener(boolean nowPlaying) {
        return (v) -> openSecretDjFromClick(nowPlaying, v);
    }

    /**
     * The class-loading failure is caught and logged, so a build without the Secret DJ activity
     * leaves the click as a no-op instead of crashing the app.
     */
    public static final void openSecretDjFromClick(boolean nowPlaying, View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // Reading a static field of the activity loads its class
            int classMarker = SecretDjActivity.ZERO;
            Intent intent = new Intent(v.getContext(), SecretDjActivity.class);
            // Without this flag the activity gets a plain intent with no action and opens in its
            // default browse mode.
            if (nowPlaying) {
                intent.setAction("SECRET_DJ_ACTION_NOW_PLAYING");
            }
            v.getContext().startActivity(intent);
        } catch (ClassNotFoundException e) {
            Logger.logError("CTAListenerFactory", "createSecretDjBrowseOnClickListener", e);
        }
    }

    // Default-argument bridge: bit 0 of the mask means no location was given
    public static View.OnClickListener createLocationClickListenerOrDefault(CTAListenerFactory ctaListenerFactory, Location optLocation, int mask, Object marker) {
        if ((1 & mask) != 0) {
            optLocation = null;
        }
        return ctaListenerFactory.createLocationTabListener(optLocation);
    }

    // Default-argument bridge: bit 0 of the mask means no location was given
    public static View.OnClickListener createCheckInListenerOrDefault(CTAListenerFactory ctaListenerFactory, Location optLocation, int mask, Object marker) {
        if ((1 & mask) != 0) {
            optLocation = null;
        }
        return ctaListenerFactory.createCheckInListener(optLocation);
    }

    /**
     * Refuses to check out while a tab is open: it shows a message and returns an error
     * Completable. Because of that error, any andThen chained after it (such as a check-in at
     * another location) never subscribes.
     */
    public final Completable checkOut(Checkin checkin) {
        if (this.storageHelper.hasTab()) {
            this.navigationCallback.showMessage(this.resourceManager.getString(com.elnono.tenants.blueowlcoffee.R.string.dialog_checkout_w_tab_title), this.resourceManager.getString(com.elnono.tenants.blueowlcoffee.R.string.dialog_checkout_w_tab_body));
            Completable completable = Completable.error(new RuntimeException("User has open tab"));
            Intrinsics.checkNotNullExpressionValue(completable, "error(RuntimeException(\"User has open tab\"))");
            return completable;
        }
        CTAListenerFactory factory = this;
        // The error dialog is a side effect; the error still goes downstream, so callers see the
        // failure too.
        Completable completable = checkInManager.checkOut(checkin).doOnError(error -> showCheckoutError(factory, error));
        Intrinsics.checkNotNullExpressionValue(
                completable,
                "checkInManager.startCheckout(currentCheckIn)\n            .doOnError {\n                navigationCallback.showErrorDialog(\n                    resourceManager.getString(R.string.error_checkout_title), it.message\n                )\n            }"
        );
        return completable;
    }

    /**
     * With a pre-selected location, check-in goes straight to validateAndCheckIn. Without one, it
     * checks in by item type, and only that path adds showCheckInError here.
     */
    public final Single<Checkin> checkIn(ItemType itemType, Location preSelectedLocation) {
        Single<Checkin> result;
        if (preSelectedLocation == null) {
            result = null;
        } else {
            // This yields a non-null Single whenever a location is given, so the item-type
            // fallback below runs only when the location is null.
            result = CheckInManager.validateAndCheckIn$default(checkInManager, preSelectedLocation, false, null, 6, null);
        }
        if (result == null) {
            CTAListenerFactory factory = this;
            result = checkInManager.checkInByItemType(itemType)
                    .doOnError(error -> showCheckInError(factory, error));
            Intrinsics.checkNotNullExpressionValue(
                    result,
                    "checkInManager.checkInByItemType(itemType)\n                .doOnError { error ->\n                    if (error is CheckInError) {\n                        if (!error.isHandled) {\n                            navigationCallback.showErrorDialog(\n                                resourceManager.getString(R.string.error_checkin_title),\n                                error.message\n                            )\n                        }\n                    } else {\n                        navigationCallback.showErrorDialog(\n                            resourceManager.getString(R.string.error_checkin_title),\n                            error.message\n                        )\n                    }\n                }"
            );
        }
        return result;
    }

    /**
     * Single.create is lazy: nothing is checked and no card prompt appears until subscription, and
     * each subscription evaluates again against the current session.
     */
    public final Single<Boolean> requirePaymentMethod() {
        CTAListenerFactory factory = this;
        Single<Boolean> result = Single.create(emitter -> evaluatePaymentEligibility(factory, emitter));
        Intrinsics.checkNotNullExpressionValue(
                result,
                "create { emitter: SingleEmitter<Boolean> ->\n            if (storageHelper.isUserLoggedIn) {\n                if (paymentModeManager.isPrepayMode && storageHelper.user!!.balance > 0) {\n                    emitter.onSuccess(true)\n                } else if (storageHelper.hasPaymentCard()) {\n                    emitter.onSuccess(true)\n                } else {\n                    navigationCallback.loadPaymentCardPromptDialog(\n                        okCallback = { emitter.onSuccess(false) },\n                        skipCallback = { emitter.onSuccess(true) },\n                        dismissCallback = { emitter.onSuccess(false) }\n                    )\n                }\n            } else {\n                emitter.onSuccess(false)\n            }\n        }"
        );
        return result;
    }

    /**
     * When the tenant has multiple locations, the user picks one on the locations screen and its
     * id is fetched in full. Otherwise the first result of a list filtered by item type is
     * fetched, behind a loading dialog.
     */
    public final Single<Location> findLocation(ItemType itemType) {
        Single<Location> result;
        if (configDataManager.isMultipleLocationsEnabled()) {
            CTAListenerFactory factory = this;
            // The Single emits only when the picker's callback fires; if the user leaves without
            // choosing, it never succeeds or fails, and downstream subscribers never run.
            result = Single.<String>create(emitter -> requestLocationSelection(factory, itemType, emitter))
                    .flatMap(locationId -> loadLocationDetails(factory, locationId));
            Intrinsics.checkNotNullExpressionValue(
                    result,
                    "{\n            Single.create { emitter: SingleEmitter<String> ->\n                navigationCallback.loadLocationsFragment(itemType) { location: LocationSummary ->\n                    emitter.onSuccess(location.id)\n                }\n            }.flatMap { locationId: String ->\n                pepperSdkHelper.fetchLocation(locationId, null)\n            }\n        }"
            );
        } else {
            CTAListenerFactory factory = this;
            // A null or empty location list becomes an error carrying the localized no-locations
            // message, which handlers such as showPreOrderLoadError show as a toast.
            result = pepperSdkHelper.fetchLocationsWithLimit(
                    null, null, false, itemType, null, 1, 1,
                    ProgressDialogHelper.showLoadingWithCancelDefault(loadingManager, com.elnono.tenants.blueowlcoffee.R.string.progress_searching_for_locations, false, 2, null))
                    .flatMap(response -> loadFirstLocationDetails(factory, response));
            Intrinsics.checkNotNullExpressionValue(
                    result,
                    "{\n            pepperSdkHelper.fetchLocationsWithLimit(\n                null, null, false, itemType,\n                null, 1, 1, loadingManager.showLoading(R.string.progress_searching_for_locations)\n            ).flatMap { res: LocationsSummaryResponse ->\n                if (!res.locations.isNullOrEmpty()) {\n                    pepperSdkHelper.fetchLocation(res.locations[0].id, null)\n                } else {\n                    Single.error(RuntimeException(resourceManager.getString(R.string.error_no_locations)))\n                }\n            }\n        }"
            );
        }
        return result;
    }

    @SuppressLint("WrongConstant")
    public final void handleAwardExternalLoyaltyClick() {
        User user;
        if (this.storageHelper.isLoggedIn()) {
            user = this.storageHelper.getUser();
        } else {
            user = null;
        }
        if (user != null) {
            String externalLoyaltyId = user.getExternalLoyaltyId();
            if ((externalLoyaltyId == null || StringsKt.isBlank(externalLoyaltyId)) ? true : false) {
                Completable completable;
                // A user without a phone credential goes through the sign-in session first. Any
                // failure there is mapped to AddCredentialException, so the account sync never
                // runs, and the error handler stays silent for that one case.
                if (!user.hasPhoneCredential()) {
                    completable = this.navigationCallback.loadSignInSession().onErrorResumeNext(error -> toCredentialError(error));
                    Intrinsics.checkNotNullExpressionValue(
                            completable,
                            "{\n                navigationCallback.loadAddPhoneCredentialFragment()\n                    .onErrorResumeNext { Completable.error(AddCredentialException()) }\n            }"
                    );
                } else {
                    completable = Completable.complete();
                    Intrinsics.checkNotNullExpressionValue(completable, "{\n                Completable.complete()\n            }");
                }
                CTAListenerFactory factory = this;
                // The sync waits behind the credential step because of andThen, and it shows the
                // create-account progress dialog while it runs. Success is ignored, and any error
                // other than AddCredentialException becomes a toast.
                completable.andThen(this.pepperSdkHelper.syncUser(ProgressDialogHelper.createDialogFromResIdsDefault(this.loadingManager, com.elnono.tenants.blueowlcoffee.R.string.progress_create_external_loyalty_acc, 0, false, null, 14, null)))
                        .subscribe(Functions.emptyConsumer(),
                                error -> showLoyaltyError(factory, error));
            }
        }
    }

    @SuppressLint("CheckResult")
    public final void performCheckIn(Location preSelectedLocation) {
        if (!this.storageHelper.isLoggedIn()) {
            this.navigationCallback.showSignInRequired();
            return;
        }
        Checkin currentCheckIn = this.storageHelper.getCurrentCheckin();
        if (preSelectedLocation != null) {
            if (currentCheckIn != null) {
                if (Intrinsics.areEqual(currentCheckIn.getLocationId(), preSelectedLocation.get_id())) {
                    AppExtensionsKt.subscribeIgnoringResult(checkOut(currentCheckIn));
                } else {
                    // andThen subscribes to the check-in only after the check-out completes. If
                    // the check-out fails (for example because of an open tab), the user stays
                    // checked in at the old location.
                    Single<Checkin> result = checkOut(currentCheckIn)
                            .andThen(checkIn(ItemType.CHECKIN, preSelectedLocation));
                    Intrinsics.checkNotNullExpressionValue(
                            result,
                            "checkOut(currentCheckIn)\n                        .andThen(checkIn(ItemType.CHECKIN, preSelectedLocation))"
                    );
                    AppExtensionsKt.subscribeIgnoringSingle(result);
                }
            } else {
                AppExtensionsKt.subscribeIgnoringSingle(checkIn(ItemType.CHECKIN, preSelectedLocation));
            }
        } else {
            if (currentCheckIn == null) {
                AppExtensionsKt.subscribeIgnoringSingle(checkIn(ItemType.CHECKIN, null));
            } else {
                AppExtensionsKt.subscribeIgnoringResult(checkOut(currentCheckIn));
            }
        }
    }

    /**
     * Needs pay-at-table enabled and a logged-in user. An existing tab shows its bill; with no
     * tab, a new pay-at-table order starts.
     */
    public final void openCurrentTab() {
        if (!this.configDataManager.isPatEnabled()) {
            return;
        }
        if (!this.storageHelper.isLoggedIn()) {
            this.navigationCallback.showSignInRequired();
            return;
        }
        OrderV4 currentTab = this.storageHelper.getCurrentTab();
        // handled stays null only when there is no current tab, which is the cue for starting a
        // new order below.
        Unit handled;
        if (currentTab == null) {
            handled = null;
        } else {
            AppNavigator appNavigator = this.navigationCallback;
            String id = currentTab.getId();
            Intrinsics.checkNotNullExpressionValue(id, "it.id");
            appNavigator.showBill(id);
            handled = Unit.INSTANCE;
        }
        if (handled == null) {
            AppNavigator.startPatOrderWithDefaults(this.navigationCallback, null, 1, null);
        }
    }

    /**
     * Mirrors openCurrentTab for order-to-table: it needs the feature flag and a login, then shows
     * the current order if there is one, or starts a new one.
     */
    public final void openCurrentOrder() {
        if (!this.configDataManager.isOttEnabled()) {
            return;
        }
        if (!this.storageHelper.isLoggedIn()) {
            this.navigationCallback.showSignInRequired();
            return;
        }
        OrderV4 currentOtt = this.storageHelper.getCurrentOtt();
        Unit handled;
        if (currentOtt == null) {
            handled = null;
        } else {
            this.navigationCallback.showOrder(currentOtt);
            handled = Unit.INSTANCE;
        }
        if (handled == null) {
            AppNavigator.startOttOrderWithDefaults(this.navigationCallback, null, 1, null);
        }
    }

    /**
     * The branches run in order: an existing pre-order is shown; a pre-selected location starts a
     * new order there; otherwise the location is looked up first.
     */
    public final void startOrderFlow(Location preSelectedLocation) {
        if (!this.configDataManager.isPreOrderEnabled()) {
            return;
        }
        if (!this.storageHelper.isLoggedIn()) {
            this.navigationCallback.showSignInRequired();
            return;
        }
        OrderV4 currentOrder = this.storageHelper.getCurrentPreOrder();
        if (currentOrder != null) {
            if (preSelectedLocation == null) {
                this.navigationCallback.showOrder(currentOrder);
            } else {
                // An existing order at a different location blocks a new one with a toast. For
                // example, an order at A with a tap for B shows error_order_other_location and
                // keeps the order at A.
                if (Intrinsics.areEqual(currentOrder.getLocationId(), preSelectedLocation.get_id())) {
                    this.navigationCallback.showOrder(currentOrder);
                } else {
                    this.navigationCallback.showToast(this.resourceManager.getString(com.elnono.tenants.blueowlcoffee.R.string.error_order_other_location));
                }
            }
        } else if (preSelectedLocation != null) {
            this.navigationCallback.startPreOrderOc2Location(preSelectedLocation);
        } else {
            CTAListenerFactory factory = this;
            // findLocation may show a picker or a loading dialog; on success, the handler calls
            // goUp before starting the order.
            findLocation(ItemType.PREORDER)
                    .subscribe(location -> onPreOrderLocationLoaded(factory, location),
                            error -> showPreOrderLoadError(factory, error));
        }
    }

    @SuppressLint("CheckResult")
    public final void openTab(Location preDefinedLocation) {
        if (!this.storageHelper.isLoggedIn()) {
            this.navigationCallback.showSignInRequired();
            return;
        }
        if (!this.storageHelper.hasPaymentCard()) {
            this.navigationCallback.showAddCardDialog();
            return;
        }
        OrderV4 currentTab = this.storageHelper.getCurrentTab();
        if (currentTab != null) {
            // A null preDefinedLocation always matches, so the current bill opens. For example, a
            // tab at A with a tap for B shows error_user_has_tab.
            if (preDefinedLocation != null && !Intrinsics.areEqual(currentTab.getLocationId(), preDefinedLocation.get_id())) {
                this.navigationCallback.showToast(this.resourceManager.getString(com.elnono.tenants.blueowlcoffee.R.string.error_user_has_tab));
            } else {
                AppNavigator appNavigator = this.navigationCallback;
                String id = currentTab.getId();
                Intrinsics.checkNotNullExpressionValue(id, "currentTab.id");
                appNavigator.showBill(id);
            }
        } else {
            Checkin currentCheckIn = this.storageHelper.getCurrentCheckin();
            if (currentCheckIn == null) {
                CTAListenerFactory factory = this;
                // Check-in errors are swallowed by the empty consumer. On the item-type path,
                // showCheckInError has already shown a dialog for them.
                checkIn(ItemType.TABS, preDefinedLocation)
                        .subscribe(checkinLoaded -> openCheckInLocation(factory, checkinLoaded), Functions.emptyConsumer());
            } else {
                // For example, a check-in at A with a tap for B checks out of A and then checks in
                // at B for tabs. A failed check-out ends the chain silently, apart from the dialog
                // that checkOut shows.
                if (preDefinedLocation != null && !Intrinsics.areEqual(currentCheckIn.getLocationId(), preDefinedLocation.get_id())) {
                    CTAListenerFactory factory = this;
                    checkOut(currentCheckIn).andThen(checkIn(ItemType.TABS, preDefinedLocation))
                            .subscribe(checkinLoaded -> openTabLocation(factory, checkinLoaded), Functions.emptyConsumer());
                } else {
                    Single<Location> result;
                    // A location that is already known is used as is; otherwise the current
                    // check-in's location is fetched, because its tab support has to be checked.
                    if (preDefinedLocation != null) {
                        result = Single.just(preDefinedLocation);
                        Intrinsics.checkNotNullExpressionValue(
                                result,
                                "{\n                        // If we already know location details - we could just use it\n                        Single.just(preDefinedLocation)\n                    }"
                        );
                    } else {
                        result = this.pepperSdkHelper.fetchLocation(currentCheckIn.getLocationId(),
                                ProgressDialogHelper.showLoadingWithCancelDefault(this.loadingManager, com.elnono.tenants.blueowlcoffee.R.string.progress_fetching_location_details, false, 2, null));
                        Intrinsics.checkNotNullExpressionValue(
                                result,
                                "{\n                        // In case when we just have current checkIn - we should fetch location details (to know if it supports tabs)\n                        pepperSdkHelper.fetchLocation(\n                            currentCheckIn.locationId,\n                            loadingManager.showLoading(R.string.progress_fetching_location_details)\n                        )\n                    }"
                        );
                    }
                    CTAListenerFactory factory = this;
                    // The current check-in and the original preDefinedLocation are passed along so
                    // the handler can open offers or offer a retry check-in.
                    result.subscribe((Consumer<Location>) location -> onLocationLoadedForTabs(factory, currentCheckIn, preDefinedLocation, location),
                            (Consumer<Throwable>) error -> showLocationError(factory, error));
                }
            }
        }
    }

    /**
     * Needs pre-order enabled and a login. The payment check may show the card prompt, and only a
     * true result continues into onPaymentCheckResult.
     */
    public final void openOrderLocation(Location preSelectedLocation) {
        if (!this.configDataManager.isPreOrderEnabled()) {
            return;
        }
        if (!this.storageHelper.isLoggedIn()) {
            this.navigationCallback.showSignInRequired();
            return;
        }
        CTAListenerFactory factory = this;
        requirePaymentMethod().subscribe(canProceed -> onPaymentCheckResult(factory, preSelectedLocation, canProceed),
                error -> logPaymentCheckError(error));
    }

    public final void openLocationById(String locationId) {
        this.navigationCallback.showLocationDetails(locationId);
    }

    public static final void openLocationFromOrder(CTAListenerFactory factory, Location location, View view) {
        Intrinsics.checkNotNullParameter(factory, "this$0");
        if (factory.configDataManager.isOC1()) {
            factory.openOrderLocation(location);
        } else {
            factory.startOrderFlow(location);
        }
    }

    public static final void trackTabState(CTAListenerFactory factory) {
        Intrinsics.checkNotNullParameter(factory, "this$0");
        if (factory.storageHelper.hasTab()) {
            AnalyticsTracker.INSTANCE.trackCtaMyTabClick();
        } else {
            AnalyticsTracker.INSTANCE.trackCtaOpenTabClick();
        }
    }

    public static final void onProfileClick(CTAListenerFactory factory, View view) {
        Intrinsics.checkNotNullParameter(factory, "this$0");
        if (factory.storageHelper.isLoggedIn()) {
            factory.navigationCallback.showSupport();
        } else {
            factory.navigationCallback.showSignInRequired();
        }
    }

    /**
     * A CheckInError whose user-facing flag is true gets no dialog here. Any other error shows the
     * check-in error title with the exception's message, which may be null.
     */
    public static final void showCheckInError(CTAListenerFactory factory, Throwable error) {
        Intrinsics.checkNotNullParameter(factory, "this$0");
        if (error instanceof CheckInManager.CheckInError) {
            if (!((CheckInManager.CheckInError) error).getUserFacing()) {
                factory.navigationCallback.showMessage(factory.resourceManager.getString(com.elnono.tenants.blueowlcoffee.R.string.error_checkin_title),
                        error.getMessage());
            }
        } else {
            factory.navigationCallback.showMessage(factory.resourceManager.getString(com.elnono.tenants.blueowlcoffee.R.string.error_checkin_title),
                    error.getMessage());
        }
    }

    public static final void onOpenScreenClick(CTAListenerFactory factory, View view) {
        Intrinsics.checkNotNullParameter(factory, "this$0");
        factory.navigationCallback.showSupport();
    }

    public static final void showCheckoutError(CTAListenerFactory factory, Throwable error) {
        Intrinsics.checkNotNullParameter(factory, "this$0");
        factory.navigationCallback.showMessage(factory.resourceManager.getString(com.elnono.tenants.blueowlcoffee.R.string.error_checkout_title),
                error.getMessage());
    }

    // Emits true when ordering may go on: a prepaid balance, a saved payment method, or skipping the card prompt
    public static final void evaluatePaymentEligibility(CTAListenerFactory factory, SingleEmitter emitter) {
        Intrinsics.checkNotNullParameter(factory, "this$0");
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        // A logged-out user gets false straight away, so the caller ends silently without any
        // prompt.
        if (factory.storageHelper.isLoggedIn()) {
            if (factory.paymentModeManager.isPrepay()) {
                User user = factory.storageHelper.getUser();
                // Prepay mode requires a stored user when logged in; a missing user throws here
                // instead of emitting.
                Intrinsics.checkNotNull(user);
                // Only a positive balance skips the card check; a balance of exactly 0.0 falls
                // through to the payment-card test.
                if (user.getBalance() > 0.0) {
                    emitter.onSuccess(Boolean.TRUE);
                    return;
                }
            }
            if (factory.storageHelper.hasPaymentCard()) {
                emitter.onSuccess(Boolean.TRUE);
            } else {
                // Each of the three callbacks emits once. A Single takes only its first result, so
                // any later callback has no effect.
                factory.navigationCallback.showAddCardPrompt(() -> onCardPromptOk(emitter), () -> onCardPromptSkip(emitter), () -> onCardPromptDismiss(emitter));
            }
        } else {
            emitter.onSuccess(Boolean.FALSE);
        }
    }

    /**
     * Choosing OK on the card prompt emits false, so the order flow stops; only skip lets it go
     * on.
     */
    public static final void onCardPromptOk(SingleEmitter emitter) {
        Intrinsics.checkNotNullParameter(emitter, "$emitter");
        emitter.onSuccess(Boolean.FALSE);
    }

    /**
     * Shows the sign-in-required prompt, as onCancelClick does.
     */
    public static final void onBackClick(CTAListenerFactory factory, View view) {
        Intrinsics.checkNotNullParameter(factory, "this$0");
        factory.navigationCallback.showSignInRequired();
    }

    public static final void onCardPromptSkip(SingleEmitter emitter) {
        Intrinsics.checkNotNullParameter(emitter, "$emitter");
        emitter.onSuccess(Boolean.TRUE);
    }

    public static final void onCardPromptDismiss(SingleEmitter emitter) {
        Intrinsics.checkNotNullParameter(emitter, "$emitter");
        emitter.onSuccess(Boolean.FALSE);
    }

    public static final void onSelectLocationClick(CTAListenerFactory factory, View view) {
        Intrinsics.checkNotNullParameter(factory, "this$0");
        // Passing a null item type means the location search is not filtered by feature.
        factory.findLocation(null).subscribe(location -> onSelectedLocationLoaded(factory, location), error -> showSelectLocationError(factory, error));
    }

    public static final void onAwardClick(CTAListenerFactory factory, Award award, View view) {
        Intrinsics.checkNotNullParameter(factory, "this$0");
        Intrinsics.checkNotNullParameter(award, "$award");
        factory.navigationCallback.showAward(award);
    }

    /**
     * goUp runs before the details screen opens, as in the other handlers that follow a location
     * lookup.
     */
    public static final void onSelectedLocationLoaded(CTAListenerFactory factory, Location location) {
        Intrinsics.checkNotNullParameter(factory, "this$0");
        Intrinsics.checkNotNullParameter(location, "location");
        factory.navigationCallback.goUp();
        AppNavigator appNavigator = factory.navigationCallback;
        String locationId = location.get_id();
        Intrinsics.checkNotNullExpressionValue(locationId, "location._id");
        appNavigator.showLocationDetails(locationId);
    }

    public static final void showSelectLocationError(CTAListenerFactory factory, Throwable error) {
        Intrinsics.checkNotNullParameter(factory, "this$0");
        factory.navigationCallback.showToast(error.getMessage());
    }

    public static final void onExternalLoyaltyClick(CTAListenerFactory factory, View view) {
        Intrinsics.checkNotNullParameter(factory, "this$0");
        factory.handleAwardExternalLoyaltyClick();
    }

    public static final void onAwardStampClick(Award award, CTAListenerFactory factory, View view) {
        Intrinsics.checkNotNullParameter(award, "$award");
        Intrinsics.checkNotNullParameter(factory, "this$0");
        // Only stamp-card awards get the details screen, and only when physical stamps are
        // enabled; every other award opens the regular award screen.
        if (award.getAwardType() == Award.AwardType.STAMP_CARD && factory.configDataManager.isPhysicalStampsEnabled()) {
            factory.navigationCallback.showAwardDetails(award);
        } else {
            factory.navigationCallback.showAward(award);
        }
    }

    public static final void onLocationTabClick(CTAListenerFactory factory, Location location, View view) {
        Intrinsics.checkNotNullParameter(factory, "this$0");
        factory.openTab(location);
    }

    /**
     * The barcode dialog needs a login. Its format and content come from the barcode generator
     * each time, so they reflect the current state rather than a cached value.
     */
    public static final void onOfflineCheckInClick(CTAListenerFactory factory, View view) {
        Intrinsics.checkNotNullParameter(factory, "this$0");
        if (!factory.storageHelper.isLoggedIn()) {
            factory.navigationCallback.showSignInRequired();
        } else {
            AppNavigator appNavigator = factory.navigationCallback;
            BarcodeDialog.DialogFactory dialogFactory = BarcodeDialog.factory;
            String title = factory.resourceManager.getString(com.elnono.tenants.blueowlcoffee.R.string.dialog_offline_checkin_title);
            Intrinsics.checkNotNullExpressionValue(title, "resourceManager.getString(R.string.dialog_offline_checkin_title)");
            String text = factory.resourceManager.getString(com.elnono.tenants.blueowlcoffee.R.string.dialog_offline_checkin_text);
            Intrinsics.checkNotNullExpressionValue(text, "resourceManager.getString(R.string.dialog_offline_checkin_text)");
            appNavigator.showCustomDialog(dialogFactory.create(title, text, factory.offlineCheckInHelper.barcodeFormat(), factory.offlineCheckInHelper.barcodeContent()));
        }
    }

    public static final void onUrlClick(CTAListenerFactory factory, String url, View view) {
        Intrinsics.checkNotNullParameter(factory, "this$0");
        AppNavigator appNavigator = factory.navigationCallback;
        // Placeholders are filled with the replacer's default parameters; the result is asserted
        // non-null before it goes to the browser.
        String wrappedUrl = PlaceholderReplacer.replaceNullableDefault(factory.urlWrapManager, url, null, 2, null);
        Intrinsics.checkNotNull(wrappedUrl);
        AppNavigator.openBrowserWithDefaults(appNavigator, wrappedUrl, null, 2, null);
    }

    /**
     * Book-room requires a login; the location lookup is filtered by BOOK_ROOM so the search only
     * covers locations for that feature.
     */
    public static final void onBookRoomClick(CTAListenerFactory factory, String url, View view) {
        Intrinsics.checkNotNullParameter(factory, "this$0");
        if (factory.storageHelper.isLoggedIn()) {
            factory.findLocation(ItemType.BOOK_ROOM).subscribe(location -> onBookRoomLocationLoaded(factory, url, location), error -> showBookRoomError(factory, error));
        } else {
            factory.navigationCallback.showSignInRequired();
        }
    }

    public static final void onOpenMenuClick(CTAListenerFactory factory, View view) {
        Intrinsics.checkNotNullParameter(factory, "this$0");
        factory.navigationCallback.showNotifications();
    }

    public static final void onBookRoomLocationLoaded(CTAListenerFactory factory, String url, Location location) {
        Intrinsics.checkNotNullParameter(factory, "this$0");
        Intrinsics.checkNotNullParameter(location, "location");
        factory.navigationCallback.goUp();
        AppNavigator appNavigator = factory.navigationCallback;
        PlaceholderReplacer wrapManager = factory.urlWrapManager;
        Pair[] pairs = new Pair[1];
        // Only the book-room id placeholder is given. The location's bookRoomId is substituted
        // into the captured URL template, and any other placeholders are left to the replacer.
        Pair pair = Pair.create(PlaceholderReplacer.PlaceholderKey.BOOKROOMID, location.getBookRoomId());
        Intrinsics.checkNotNullExpressionValue(pair,
                "create(\n                                                UrlWrapManager.Params.BOOKROOMID,\n                                                location.bookRoomId\n                                            )");
        pairs[0] = pair;
        String wrappedUrl = wrapManager.replaceNullable(url, wrapManager.toParamMap(pairs));
        Intrinsics.checkNotNull(wrappedUrl);
        AppNavigator.openBrowserWithDefaults(appNavigator, wrappedUrl, null, 2, null);
    }

    public static final void showBookRoomError(CTAListenerFactory factory, Throwable error) {
        Intrinsics.checkNotNullParameter(factory, "this$0");
        factory.navigationCallback.showToast(error.getMessage());
    }

    /**
     * Opens the store when logged in, otherwise the sign-in-required prompt.
     */
    public static final void onOpenOrdersClick(CTAListenerFactory factory, View view) {
        Intrinsics.checkNotNullParameter(factory, "this$0");
        if (factory.storageHelper.isLoggedIn()) {
            factory.navigationCallback.showStore();
        } else {
            factory.navigationCallback.showSignInRequired();
        }
    }

    public static final void onBookTableClick(CTAListenerFactory factory, String url, View view) {
        Intrinsics.checkNotNullParameter(factory, "this$0");
        if (factory.storageHelper.isLoggedIn()) {
            factory.findLocation(ItemType.BOOK_TABLE).subscribe(location -> onBookTableLocationLoaded(factory, url, location), error -> showBookTableError(factory, error));
        } else {
            factory.navigationCallback.showSignInRequired();
        }
    }

    public static final void onOpenPaymentClick(CTAListenerFactory factory, View view) {
        Intrinsics.checkNotNullParameter(factory, "this$0");
        factory.navigationCallback.showCatalog();
    }

    public static final void onBookTableLocationLoaded(CTAListenerFactory factory, String url, Location location) {
        Intrinsics.checkNotNullParameter(factory, "this$0");
        Intrinsics.checkNotNullParameter(location, "location");
        factory.navigationCallback.goUp();
        AppNavigator appNavigator = factory.navigationCallback;
        PlaceholderReplacer wrapManager = factory.urlWrapManager;
        Pair[] pairs = new Pair[1];
        // Same substitution as the room flow, using the location's book-table id instead of its
        // book-room id.
        Pair pair = Pair.create(PlaceholderReplacer.PlaceholderKey.BOOKTABLEID, location.getBookTableId());
        Intrinsics.checkNotNullExpressionValue(pair,
                "create(\n                                                UrlWrapManager.Params.BOOKTABLEID,\n                                                location.bookTableId\n                                            )");
        pairs[0] = pair;
        String wrappedUrl = wrapManager.replaceNullable(url, wrapManager.toParamMap(pairs));
        Intrinsics.checkNotNull(wrappedUrl);
        AppNavigator.openBrowserWithDefaults(appNavigator, wrappedUrl, null, 2, null);
    }

    public static final void showBookTableError(CTAListenerFactory factory, Throwable error) {
        Intrinsics.checkNotNullParameter(factory, "this$0");
        factory.navigationCallback.showToast(error.getMessage());
    }

    /**
     * Drops the original cause; every failure of the sign-in step becomes the same marker
     * exception.
     */
    public static final CompletableSource toCredentialError(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Completable.error(new AddCredentialException());
    }

    public static final void showLoyaltyError(CTAListenerFactory factory, Throwable error) {
        Intrinsics.checkNotNullParameter(factory, "this$0");
        // AddCredentialException produces no toast, so leaving the credential step shows no error.
        if (!(error instanceof AddCredentialException)) {
            factory.navigationCallback.showToast(error.getMessage());
        }
    }

    public static final void onCheckInClick(CTAListenerFactory factory, Location location, View view) {
        Intrinsics.checkNotNullParameter(factory, "this$0");
        factory.performCheckIn(location);
    }

    public static final void onExternalLinkClick(CTAListenerFactory factory, String url, String title, View view) {
        Intrinsics.checkNotNullParameter(factory, "this$0");
        factory.navigationCallback.openBrowser(url, null);
    }

    public static final void openCheckInLocation(CTAListenerFactory factory, Checkin checkin) {
        Intrinsics.checkNotNullParameter(factory, "this$0");
        AppNavigator appNavigator = factory.navigationCallback;
        String locationId = checkin.getLocationId();
        Intrinsics.checkNotNullExpressionValue(locationId, "it.locationId");
        appNavigator.showLocationOffers(locationId);
    }

    /**
     * When tabs are enabled, the offers opened are those of the current check-in's location, not
     * the fetched one. Otherwise an error dialog names the fetched location and offers to retry.
     */
    public static final void onLocationLoadedForTabs(CTAListenerFactory factory, Checkin currentCheckIn, Location preDefinedLocation, Location location) {
        Intrinsics.checkNotNullParameter(factory, "this$0");
        Intrinsics.checkNotNullParameter(location, "location");
        if (location.isTabsEnabled()) {
            AppNavigator appNavigator = factory.navigationCallback;
            String locationId = currentCheckIn.getLocationId();
            Intrinsics.checkNotNullExpressionValue(locationId, "currentCheckIn.locationId");
            appNavigator.showLocationOffers(locationId);
        } else {
            CustomDialog.Companion dialogFactory = CustomDialog.Companion;
            DialogType dialogType = DialogType.DIALOG_ERROR_LOCATION_NO_TABS;
            LocalizedResources resources = factory.resourceManager;
            Object[] formatArgs = new Object[1];
            StringPlaceholderData.Companion placeholders = StringPlaceholderData.Companion;
            String title = location.getTitle();
            Intrinsics.checkNotNullExpressionValue(title, "location.title");
            formatArgs[0] = placeholders.withLocation(title);
            CustomDialog dialog = dialogFactory.newInstance(dialogType,
                    resources.getString(com.elnono.tenants.blueowlcoffee.R.string.dialog_error_location_no_tabs_body, formatArgs));
            // The retry uses the original preDefinedLocation; when that was null, the retry checks
            // in by the TABS item type instead.
            dialog.setButtonOneClickListener(view -> retryTabCheckIn(factory, preDefinedLocation, view));
            factory.navigationCallback.showCustomDialog(dialog);
        }
    }

    /**
     * Errors are swallowed here. Only the item-type path has already shown a dialog through
     * showCheckInError.
     */
    public static final void retryTabCheckIn(CTAListenerFactory factory, Location location, View view) {
        Intrinsics.checkNotNullParameter(factory, "this$0");
        factory.checkIn(ItemType.TABS, location)
                .subscribe(checkin -> openTabAfterRetry(factory, checkin), Functions.emptyConsumer());
    }

    public static final void openTabAfterRetry(CTAListenerFactory factory, Checkin checkin) {
        Intrinsics.checkNotNullParameter(factory, "this$0");
        AppNavigator appNavigator = factory.navigationCallback;
        String locationId = checkin.getLocationId();
        Intrinsics.checkNotNullExpressionValue(locationId, "it.locationId");
        appNavigator.showLocationOffers(locationId);
    }

    public static final void onLocationClick(CTAListenerFactory factory, String locationId, View view) {
        Intrinsics.checkNotNullParameter(factory, "this$0");
        Intrinsics.checkNotNullParameter(locationId, "$locationId");
        factory.openLocationById(locationId);
    }

    public static final void showLocationError(CTAListenerFactory factory, Throwable error) {
        Intrinsics.checkNotNullParameter(factory, "this$0");
        factory.navigationCallback.showToast(error.getMessage());
    }

    public static final void openTabLocation(CTAListenerFactory factory, Checkin checkin) {
        Intrinsics.checkNotNullParameter(factory, "this$0");
        AppNavigator appNavigator = factory.navigationCallback;
        String locationId = checkin.getLocationId();
        Intrinsics.checkNotNullExpressionValue(locationId, "it.locationId");
        appNavigator.showLocationOffers(locationId);
    }

    public static final void trackNavigationMenu() {
        AnalyticsTracker.INSTANCE.trackCtaBookRoomClick();
    }

    public static final void onMenuClick(CTAListenerFactory factory, View view) {
        Intrinsics.checkNotNullParameter(factory, "this$0");
        factory.navigationCallback.showFavorites();
    }

    public static final void trackOrderOpen() {
        AnalyticsTracker.INSTANCE.trackCtaBookTableClick();
    }

    public static final void trackModuleClick(ModuleType moduleType) {
        Intrinsics.checkNotNullParameter(moduleType, "$moduleType");
        AnalyticsTracker.INSTANCE.trackModuleSecondaryActionClick(moduleType.toString());
    }

    /**
     * A false result ends the flow silently. An existing order location wins when no location is
     * given or when the ids match; a different location gets a toast; with no order location, the
     * given location is used, or one is looked up.
     */
    public static final void onPaymentCheckResult(CTAListenerFactory factory, Location location, boolean canProceed) {
        Intrinsics.checkNotNullParameter(factory, "this$0");
        if (!canProceed) {
            return;
        }
        Location orderLocation = factory.storageHelper.getOrderLocation();
        if (orderLocation != null) {
            if (location == null) {
                factory.navigationCallback.showPreorderLocation(orderLocation);
            } else if (Intrinsics.areEqual(orderLocation.get_id(), location.get_id())) {
                factory.navigationCallback.showPreorderLocation(orderLocation);
            } else {
                factory.navigationCallback.showToast(factory.resourceManager.getString(com.elnono.tenants.blueowlcoffee.R.string.error_order_other_location));
            }
        } else if (location != null) {
            factory.navigationCallback.startPreOrderLocation(location);
        } else {
            // Lookup filtered by PREORDER; on success the handler calls goUp before starting the
            // order.
            factory.findLocation(ItemType.PREORDER).subscribe(selected -> onOrderLocationLoaded(factory, selected), error -> showOrderLocationError(factory, error));
        }
    }

    public static final void onItemPropertiesClick(CTAListenerFactory factory, ModuleItem item, View view) {
        Intrinsics.checkNotNullParameter(factory, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        factory.navigationCallback.showModuleItem(item.getProperties());
    }

    public static final void onOrderLocationLoaded(CTAListenerFactory factory, Location location) {
        Intrinsics.checkNotNullParameter(factory, "this$0");
        Intrinsics.checkNotNullParameter(location, "location");
        factory.navigationCallback.goUp();
        factory.navigationCallback.startPreOrderLocation(location);
    }

    /**
     * Decides from hasCheckin at click time, matching the toggle that performCheckIn applies.
     */
    public static final void trackCheckInMode(CTAListenerFactory factory) {
        Intrinsics.checkNotNullParameter(factory, "this$0");
        if (factory.storageHelper.hasCheckin()) {
            AnalyticsTracker.INSTANCE.trackCtaCheckOutClick();
        } else {
            AnalyticsTracker.INSTANCE.trackCtaCheckInClick();
        }
    }

    public static final void showOrderLocationError(CTAListenerFactory factory, Throwable error) {
        Intrinsics.checkNotNullParameter(factory, "this$0");
        factory.navigationCallback.showToast(error.getMessage());
    }

    public static final void onCancelClick(CTAListenerFactory factory, View view) {
        Intrinsics.checkNotNullParameter(factory, "this$0");
        factory.navigationCallback.showSignInRequired();
    }

    public static final void logPaymentCheckError(Throwable error) {
        error.printStackTrace();
    }

    public static final void trackSecretDjEvent() {
        AnalyticsTracker.INSTANCE.trackMarketingWidgetOpenWebView();
    }

    /**
     * Reads the item's action on click and requires it to be non-null for the tracker.
     */
    public static final void trackItemAction(ModuleItem item) {
        AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
        ItemAction action = item.getAction();
        Intrinsics.checkNotNullExpressionValue(action, "item.action");
        tracker.trackMarketingWidgetClick(action);
    }

    public static final void onOrderMenuClick(CTAListenerFactory factory, View view) {
        Intrinsics.checkNotNullParameter(factory, "this$0");
        factory.openCurrentOrder();
    }

    /**
     * The loaded location is asserted non-null before the pre-order flow starts.
     */
    public static final void onPreOrderLocationLoaded(CTAListenerFactory factory, Location location) {
        Intrinsics.checkNotNullParameter(factory, "this$0");
        factory.navigationCallback.goUp();
        AppNavigator appNavigator = factory.navigationCallback;
        Intrinsics.checkNotNull(location);
        appNavigator.startPreOrderOc2Location(location);
    }

    public static final void showPreOrderLoadError(CTAListenerFactory factory, Throwable error) {
        Intrinsics.checkNotNullParameter(factory, "this$0");
        factory.navigationCallback.showToast(error.getMessage());
    }

    public static final void onCheckoutClick(CTAListenerFactory factory, View view) {
        Intrinsics.checkNotNullParameter(factory, "this$0");
        factory.openCurrentTab();
    }

    /**
     * The item type filters the list screen; picking an entry emits its id into the Single that
     * findLocation then maps to full location details.
     */
    public static final void requestLocationSelection(CTAListenerFactory factory, ItemType itemType, SingleEmitter emitter) {
        Intrinsics.checkNotNullParameter(factory, "this$0");
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        // Passes the id of the location picked on the locations screen to the emitter
        final class LocationIdCallback extends Lambda implements Function1 {
            public final void emitLocationId(LocationSummary location) {
                Intrinsics.checkNotNullParameter(location, "location");
                // Only the id is passed on, so findLocation must fetch the full location
                // afterwards.
                emitter.onSuccess(location.getId());
            }

            @Override
            public Object invoke(Object obj) {
                emitLocationId((LocationSummary) obj);
                return Unit.INSTANCE;
            }

            public LocationIdCallback() {
                super(1);
            }
        }
        factory.navigationCallback.showItemList(itemType, new LocationIdCallback());
    }

    /**
     * Same OC1 switch as openLocationFromOrder, but with no preset location, so both flows may
     * look one up.
     */
    public static final void onOrderButtonClick(CTAListenerFactory factory, View view) {
        Intrinsics.checkNotNullParameter(factory, "this$0");
        if (factory.configDataManager.isOC1()) {
            factory.openOrderLocation(null);
        } else {
            factory.startOrderFlow(null);
        }
    }

    public static final SingleSource<Location> loadLocationDetails(CTAListenerFactory factory, String locationId) {
        Intrinsics.checkNotNullParameter(factory, "this$0");
        Intrinsics.checkNotNullParameter(locationId, "locationId");
        return factory.pepperSdkHelper.fetchLocation(locationId, null);
    }

    /**
     * For example, a response with three summaries fetches only the first one's id; null or empty
     * fails with the no-locations message.
     */
    public static final SingleSource<Location> loadFirstLocationDetails(CTAListenerFactory factory, LocationsSummaryResponse response) {
        Intrinsics.checkNotNullParameter(factory, "this$0");
        Intrinsics.checkNotNullParameter(response, "res");
        Collection locations = response.getLocations();
        return (locations == null || locations.isEmpty())
                ? Single.error(new RuntimeException(factory.resourceManager.getString(com.elnono.tenants.blueowlcoffee.R.string.error_no_locations)))
                : factory.pepperSdkHelper.fetchLocation(((LocationSummary) response.getLocations().get(0)).getId(), null);
    }

    /**
     * Set once in the constructor and public, so the static handlers can reach them through the
     * factory argument they receive.
     */
    public final PepperRepository pepperSdkHelper;
    public final AppNavigator navigationCallback;
    public final ProgressDialogHelper loadingManager;
    public final PreferencesStore storageHelper;
    public final PlaceholderReplacer urlWrapManager;
    public final CheckInManager checkInManager;
    public final LocalizedResources resourceManager;
    public final TenantSettingsManager configDataManager;
    public final BarcodeGenerator offlineCheckInHelper;
    public final PrepayChecker paymentModeManager;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
