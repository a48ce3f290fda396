/*
 * Drives the start-order screen in two modes, PAT and OTT. startPayment sets the mode;
 * submitStartOrder, or a deep link through handleAction, then calls tryToStartPAT or
 * tryToStartOTT, each building one Rx chain: fetch the location, validate the table, ask the view
 * to confirm, check the location's services, and for PAT also load location settings and place the
 * order. Failures of these chains end in handleError2, which picks a view action class per
 * exception type. Two BehaviorSubjects hold the chosen mode and one cached location's settings,
 * and their latest pair feeds observePayAtTableSettings.
 */
package com.elnono.tenants.tenantname.features.start_order.start.main;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import app.navigation.AppNavigator;

import com.elnono.tenants.tenantname.features.deeplinks.DeepLinkType;
import com.elnono.tenants.tenantname.features.main.payments.payment_method_manager.PaymentMethodManager;
import com.elnono.tenants.tenantname.managers.AvatarManager;
import com.elnono.tenants.tenantname.managers.CheckInManager;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.dorvono.peppersdk.model.cards.Card;
import com.dorvono.peppersdk.model.error.RestError;
import com.dorvono.peppersdk.model.locations.Location;
import com.dorvono.peppersdk.model.order.OrderV4;
import com.dorvono.peppersdk.model.settings.OrderToTableSettings;
import com.dorvono.peppersdk.model.settings.PayAtTableSettings;
import com.dorvono.peppersdk.model.settings.TenantSettings;

import app.util.AppExtensionsKt;
import app.util.Optional;

import app.deeplink.DeepLink;

import app.startorder.StartOrderBasePresenter;
import app.startorder.StartOrderView;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import app.menu.UuidKeyedMap;

import app.activity.feed.PepperRepository;

import kotlin.text.StringsKt;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;

import app.util2.DistanceCalculator;
import app.util2.NetworkErrorHandler;

import dagger.Lazy;

import app.payment.LocalizedResources;
import app.payment.NfcTagReader;
import app.payment.ProgressDialogHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StartOrderPresenter extends StartOrderBasePresenter {
    public final NfcTagReader nfcManager;
    public final PepperRepository sdkHelper;
    public final ProgressDialogHelper uiLoadingManager;
    public final AppNavigator navigationCallback;
    public final LocalizedResources resourceManager;
    public final Lazy<AvatarManager> avatarManager;
    public final TenantSettingsManager configDataManager;
    public final Lazy<PaymentMethodManager> paymentMethodManager;
    /**
     * Payload of the last PAT attempt that reached joinTable; tryToStartPAT compares the next
     * payload with it to decide whether to rotate the registry key. Null until the first join, so
     * the first attempt never rotates.
     */
    public StartPATPayload lastStartPATPayload;
    /**
     * Passed into every placeOrder call; its key is rotated only when the requested table changes,
     * so repeated attempts for the same payload share a key.
     */
    public final UuidKeyedMap requestRegistry;

    /**
     * Empty until the first startPayment; while empty, submitStartOrder does nothing and
     * isPayAtTableEnabled2 returns false.
     */
    public final BehaviorSubject<StartOrderType> orderModeSubject;
    /**
     * Cache for one location's settings, with the location id in the pair's first slot;
     * applyLocationContext compares against that id and replaces the whole entry on a new fetch.
     */
    public final BehaviorSubject<Optional<Pair<String, TenantSettings>>> locationContextSubject;
    public final Observable<Optional<PayAtTableSettings.RetrievalBy>> retrievalBySource;

    public StartOrderPresenter(NfcTagReader nfcManager, PepperRepository sdkHelper, ProgressDialogHelper uiLoadingManager, AppNavigator navigationCallback,
                               LocalizedResources resourceManager, Lazy<AvatarManager> avatarManager, TenantSettingsManager configDataManager, Lazy<PaymentMethodManager> paymentMethodManager) {
        super();
        this.nfcManager = nfcManager;
        this.sdkHelper = sdkHelper;
        this.uiLoadingManager = uiLoadingManager;
        this.navigationCallback = navigationCallback;
        this.resourceManager = resourceManager;
        this.avatarManager = avatarManager;
        this.configDataManager = configDataManager;
        this.paymentMethodManager = paymentMethodManager;
        this.requestRegistry = new UuidKeyedMap();
        BehaviorSubject<StartOrderType> orderModes = BehaviorSubject.create();
        this.orderModeSubject = orderModes;
        BehaviorSubject<Optional<Pair<String, TenantSettings>>> locationContexts = BehaviorSubject.create();
        this.locationContextSubject = locationContexts;
        // combineLatest emits only once both subjects hold a value, then again on each change of
        // either. Example: mode PAT with settings whose retrieval is set emits that value;
        // switching to OTT then emits TABLE without any new settings.
        Observable retrievalBy = Observable.combineLatest(locationContexts, orderModes, (context, mode) -> pairSettingsAndMode(context, mode))
                .map(pair -> mapRetrievalBy(pair));
        this.retrievalBySource = retrievalBy;
    }

    /**
     * Step of the PAT chain after the service check: reuses or fetches the settings for locationId
     * through applyLocationContext and reduces them to the multi-part flag that joinTable reads.
     */
    public static final SingleSource<Boolean> fetchMultiPartEnabled(StartOrderPresenter presenter, String locationId, Location location) {
        return presenter.applyLocationContext(locationId).map(context -> isMultiPartEnabled(context));
    }

    /**
     * Returns false when any link is missing: absent context, null settings, or no
     * OrderToTableSettings.
     */
    public static final Boolean isMultiPartEnabled(Optional context) {
        Pair pair = (Pair) context.getValue();
        boolean multiPartEnabled = false;
        if (pair != null) {
            TenantSettings settings = (TenantSettings) pair.getSecond();
            if (settings != null) {
                OrderToTableSettings orderToTableSettings = settings.getOrderToTableSettings();
                if (orderToTableSettings != null) {
                    multiPartEnabled = orderToTableSettings.isMultiPartEnabled();
                }
            }
        }
        return multiPartEnabled;
    }

    /**
     * Records the payload before the order request, so a retry with the same arguments is seen as
     * equal by tryToStartPAT even if placeOrder fails.
     */
    public static final SingleSource<OrderV4> joinTable(StartOrderPresenter presenter, StartPATPayload startPATPayload, String checkNumber,
                                                        String locationId, String tableNumber, Boolean isMpoEnabled) {
        presenter.lastStartPATPayload = startPATPayload;
        // A new table is opened only when multi-part ordering is on and no check number was given
        boolean openTableIfNotFound = isMpoEnabled && (checkNumber == null || StringsKt.isBlank(checkNumber));
        return presenter.sdkHelper.placeOrder(locationId, tableNumber, checkNumber, openTableIfNotFound, presenter.requestRegistry, null);
    }

    /**
     * Runs as onErrorResumeNext over the whole PAT chain, so it sees failures from every earlier
     * step, not only placeOrder. Only RestErrors with the two listed codes are replaced: one
     * becomes OrderNotFoundException carrying the location id, the other
     * PaymentMethodRequiredException with a localized message and a retry action. Every other
     * error is re-emitted unchanged.
     */
    public static final SingleSource<OrderV4> mapJoinTableError(String locationId, StartOrderPresenter presenter, String locationName, String tableNumber,
                                                                String checkNumber, boolean fromNfc, Throwable error) {
        boolean isRestError = error instanceof RestError;
        // Invoking it runs the whole PAT flow again through restartPat with the same location,
        // table, check and NFC flag; since joinTable already stored an equal payload, the registry
        // key is kept.
        final class RetryStartPatAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                retry();
                return Unit.INSTANCE;
            }

            public final void retry() {
                StartOrderPresenter.restartPat(presenter, locationId, locationName, tableNumber, checkNumber, fromNfc);
            }

            public RetryStartPatAction() {
                super(0);
            }
        }
        // E-ORD-0317: order not found, E-ORD-0085: payment method required
        return isRestError && Intrinsics.areEqual(((RestError) error).getErrorCode(), "E-ORD-0317")
                ? Single.error(new OrderStartException.OrderNotFoundException(locationId, error.getMessage()))
                : isRestError && Intrinsics.areEqual(((RestError) error).getErrorCode(), "E-ORD-0085")
                ? Single.error(new OrderStartException.PaymentMethodRequiredException(presenter.resourceManager.getString(com.elnono.tenants.blueowlcoffee.R.string.error_card_required_for_pat),
                new RetryStartPatAction())) : Single.error(error);
    }

    /**
     * Leaves this screen first, then opens the bill for the id of the order just joined.
     */
    public static final void onPatStarted(StartOrderPresenter presenter, OrderV4 order) {
        presenter.navigationCallback.goBack();
        AppNavigator appNavigator = presenter.navigationCallback;
        String id = order.getId();
        appNavigator.showBill(id);
    }

    public static final void onPatStartFailed(StartOrderPresenter presenter, Throwable error) {
        presenter.handleError2(error);
    }

    public static final void restartPat(StartOrderPresenter presenter, String locationId, String locationName, String tableNumber, String checkNumber, boolean fromNfc) {
        presenter.tryToStartPAT(locationId, locationName, tableNumber, checkNumber, fromNfc);
    }

    /**
     * Pairs the requested id with its settings, the shape applyLocationContext later reads back
     * for its cache check.
     */
    public static final Optional wrapLocationContext(String locationId, TenantSettings settings) {
        return AppExtensionsKt.optionalOf(TuplesKt.to(locationId, settings));
    }

    public static final void publishLocationContext(StartOrderPresenter presenter, Optional context) {
        presenter.locationContextSubject.onNext(context);
    }

    /**
     * Keeps only the message of the original failure; the original error still continues down the
     * Single, since doOnError does not consume it.
     */
    public static final void onLocationContextFailed(StartOrderPresenter presenter, Throwable error) {
        presenter.handleError2(new OrderStartException.ApplyLocationContextFailed(error.getMessage()));
    }

    /**
     * Re-runs the pending action once a card is obtained; with a null callback there is nothing to
     * repeat and the card itself is not used here.
     */
    public static final void onCardAdded(Function0 retry, Card card) {
        if (retry != null) {
            retry.invoke();
        }
    }

    /**
     * Reports failures of addPaymentMethod. PaymentMethodManager.CanceledError leads to no view
     * call; any other error shows its message as a PAT start error with the boolean left to its
     * default (mask 2).
     */
    public static final void showPaymentError(StartOrderPresenter presenter, Throwable error) {
        final class ShowAddPaymentMethodErrorAction extends Lambda implements Function1 {
            public final void showOnView(StartOrderView view) {
                if (!(error instanceof PaymentMethodManager.CanceledError)) {
                    StartOrderView.ViewDefaults.showPATStartErrorDefaults(view, error.getMessage(), false, 2, null);
                }
            }

            @Override
            public Object invoke(Object p1) {
                showOnView((StartOrderView) p1);
                return Unit.INSTANCE;
            }

            public ShowAddPaymentMethodErrorAction() {
                super(1);
            }
        }
        presenter.runOnView(new ShowAddPaymentMethodErrorAction());
    }

    /**
     * Fails through Intrinsics.checkNotNull when the context is absent or holds no settings. The
     * resulting error goes to onOrderNotFoundFailed.
     */
    public static final TenantSettings requireTenantSettings(Optional context) {
        Pair pair = (Pair) context.getValue();
        TenantSettings settings;
        if (pair == null) {
            settings = null;
        } else {
            settings = (TenantSettings) pair.getSecond();
        }
        Intrinsics.checkNotNull(settings);
        return settings;
    }

    /**
     * Picks the view for an order-not-found case: when noTableCheckFoundUrl is missing or blank
     * the default text is shown as a PAT start error; otherwise showConfirmation gets both the
     * text and the URL.
     */
    public static final void showTableCheckStatus(StartOrderPresenter presenter, String defaultErrorText, TenantSettings settings) {
        PayAtTableSettings payAtTableSettings = settings.getPayAtTableSettings();
        String noTableCheckFoundUrl;
        if (payAtTableSettings == null) {
            noTableCheckFoundUrl = null;
        } else {
            noTableCheckFoundUrl = payAtTableSettings.getNoTableCheckFoundUrl();
        }
        if (noTableCheckFoundUrl == null || StringsKt.isBlank(noTableCheckFoundUrl)) {
            final class ShowPatStartErrorTextAction extends Lambda implements Function1 {
                public final void showOnView(StartOrderView view) {
                    StartOrderView.ViewDefaults.showPATStartErrorDefaults(view, defaultErrorText, false, 2, null);
                }

                @Override
                public Object invoke(Object p1) {
                    showOnView((StartOrderView) p1);
                    return Unit.INSTANCE;
                }

                public ShowPatStartErrorTextAction() {
                    super(1);
                }
            }
            presenter.runOnView(new ShowPatStartErrorTextAction());
        } else {
            final class ShowNoTableCheckFoundAction extends Lambda implements Function1 {
                public final void showOnView(StartOrderView view) {
                    // The URL is read again when the action runs; checkNotNull relies on the
                    // non-blank check above having looked at the same settings object.
                    PayAtTableSettings currentPayAtTableSettings = settings.getPayAtTableSettings();
                    String url;
                    if (currentPayAtTableSettings == null) {
                        url = null;
                    } else {
                        url = currentPayAtTableSettings.getNoTableCheckFoundUrl();
                    }
                    Intrinsics.checkNotNull(url);
                    view.showConfirmation(defaultErrorText, url);
                }

                @Override
                public Object invoke(Object p1) {
                    showOnView((StartOrderView) p1);
                    return Unit.INSTANCE;
                }

                public ShowNoTableCheckFoundAction() {
                    super(1);
                }
            }
            presenter.runOnView(new ShowNoTableCheckFoundAction());
        }
    }

    public static final void onOrderNotFoundFailed(StartOrderPresenter presenter, Throwable error) {
        presenter.handleError2(error);
    }

    /**
     * Drops the location id, leaving (settings or null, mode) for mapRetrievalBy.
     */
    public static final Pair pairSettingsAndMode(Optional settings, StartOrderType mode) {
        Pair pair = (Pair) settings.getValue();
        return TuplesKt.to(pair == null ? null : (TenantSettings) pair.getSecond(), mode);
    }

    /**
     * Case order: PAT with loaded settings gives their PAT retrieval value, which may itself be
     * absent; OTT always gives TABLE whatever the settings; PAT before settings load, or any other
     * mode, gives absent.
     */
    public static final Optional mapRetrievalBy(Pair $dstr$settings$mode) {
        TenantSettings tenantSettings = (TenantSettings) $dstr$settings$mode.component1();
        StartOrderType mode = (StartOrderType) $dstr$settings$mode.component2();
        if (mode == StartOrderType.PAT && tenantSettings != null) {
            PayAtTableSettings payAtTableSettings = tenantSettings.getPayAtTableSettings();
            return AppExtensionsKt.optionalOf(payAtTableSettings == null ? null : payAtTableSettings.getRetrievalBy());
        } else if (mode == StartOrderType.OTT) {
            return AppExtensionsKt.optionalOf(PayAtTableSettings.RetrievalBy.TABLE);
        } else {
            Optional absent = Optional.Companion.absent();
            return absent;
        }
    }

    /**
     * Steps run in this order: fetch the location, check the table number, ask the view to
     * confirm, check OTT services for the entry source, then onOttStarted. Validation throws
     * inside doOnSuccess, so a bad table stops the chain before the prompt appears. The dialog
     * transformer is composed after all steps and so covers the whole chain; the Disposable is
     * kept by the presenter.
     */
    public static final void startOttOnView(StartOrderPresenter presenter, String locationId, String tableNumber, String locationName,
                                            boolean fromNfc, String deliveryLocation, StartOrderView view) {
        Disposable disposable = presenter.sdkHelper.fetchLocation(locationId, null)
                .doOnSuccess(location -> validateTableOnLocation(tableNumber, presenter, location))
                .flatMap(location -> confirmOttLocation(view, locationName, location))
                .doOnSuccess(location -> checkOttServices(fromNfc, presenter, location))
                .compose(NetworkErrorHandler.Companion.dialogSingle(ProgressDialogHelper.createDialogFromResIdsDefault(presenter.uiLoadingManager,
                        com.elnono.tenants.blueowlcoffee.R.string.progress_abstract, 0, false, null, 10, null)))
                .subscribe(location -> onOttStarted(presenter, tableNumber, deliveryLocation, location), error -> onOttStartFailed(presenter, error));
        presenter.addDisposable(disposable);
    }

    /**
     * A fully validated OTT start still does not navigate when the location is closed now; the
     * view then gets the location with the same table and delivery values.
     */
    public static final void onOttStarted(StartOrderPresenter presenter, String tableNumber, String deliveryLocation, Location location) {
        if (location.getOpeningHours().isOpenNow()) {
            presenter.navigationCallback.goBack();
            AppNavigator appNavigator = presenter.navigationCallback;
            appNavigator.startPreOrderOc2(location, tableNumber, deliveryLocation);
        } else {
            presenter.showLocationClosed(location, tableNumber, deliveryLocation);
        }
    }

    public static final void onOttStartFailed(StartOrderPresenter presenter, Throwable error) {
        presenter.handleError2(error);
    }

    /**
     * Null or blank table numbers pass, since an OTT start may carry only a delivery location. A
     * non-null result of validateTableNumber2 is raised through rethrow so the Single fails with
     * that exception.
     */
    public static final void validateTableOnLocation(String tableNumber, StartOrderPresenter presenter, Location location) {
        try {
            if (!(tableNumber == null || StringsKt.isBlank(tableNumber))) {
                Throwable error = presenter.validateTableNumber2(tableNumber, location);
                if (error != null) {
                    throw error;
                }
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Turns the view's yes/no answer into the location or UserCanceled; handleError2 shows nothing
     * for UserCanceled, so declining ends quietly.
     */
    public static final SingleSource<Location> confirmOttLocation(StartOrderView view, String locationName, Location location) {
        return view.isTableAvailable(locationName).flatMap(confirmed -> confirmedLocationOrCancel(location, confirmed));
    }

    public static final SingleSource<Location> confirmedLocationOrCancel(Location location, Boolean confirmed) {
        return confirmed.booleanValue() ? Single.just(location) : Single.error(OrderStartException.UserCanceled.INSTANCE);
    }

    /**
     * Which service flag matters depends on the entry source: an NFC start needs
     * isOrderToTableNFCEnabled, any other start needs isOrderToTableEnabled. Both exceptions are
     * built with mask 2, so nfcOnly is false and handleError2 sends them to
     * ShowOttStartErrorAction.
     */
    public static final void checkOttServices(boolean fromNfc, StartOrderPresenter presenter, Location location) {
        if (fromNfc && !location.getServices().isOrderToTableNFCEnabled()) {
            String string = presenter.resourceManager.getString(com.elnono.tenants.blueowlcoffee.R.string.error_location_ott_nfc_disabled);
            throw new OrderStartException.OTTStartException(string, false, 2, (DefaultConstructorMarker) null);
        } else if (!fromNfc && !location.getServices().isOrderToTableEnabled()) {
            String string2 = presenter.resourceManager.getString(com.elnono.tenants.blueowlcoffee.R.string.error_location_ott_disabled);
            throw new OrderStartException.OTTStartException(string2, false, 2, (DefaultConstructorMarker) null);
        }
    }

    /**
     * Same first steps as the OTT flow, then two more: read the multi-part flag from location
     * settings and join the table. onErrorResumeNext follows all of them and precedes the dialog
     * transformer, so mapJoinTableError can convert an error from any step before the subscriber
     * sees it.
     */
    public static final void startPatOnView(StartOrderPresenter presenter, String locationId, String tableNumber, String locationName,
                                            boolean fromNfc, StartPATPayload startPATPayload, String checkNumber, StartOrderView view) {
        Disposable disposable = presenter.sdkHelper.fetchLocation(locationId, null)
                .doOnSuccess(location -> validatePatTableOnLocation(tableNumber, presenter, location))
                .flatMap(location -> confirmPatLocation(view, locationName, tableNumber, location))
                .doOnSuccess(location -> checkPatServices(fromNfc, presenter, location))
                .flatMap(location -> fetchMultiPartEnabled(presenter, locationId, location))
                .flatMap(isMpoEnabled -> joinTable(presenter, startPATPayload, checkNumber, locationId, tableNumber, isMpoEnabled))
                .onErrorResumeNext(error -> mapJoinTableError(locationId, presenter, locationName, tableNumber, checkNumber, fromNfc, error))
                .compose(NetworkErrorHandler.Companion.dialogSingle(ProgressDialogHelper.createDialogFromResIdsDefault(presenter.uiLoadingManager,
                        com.elnono.tenants.blueowlcoffee.R.string.progress_abstract, 0, false, null, 10, null)))
                .subscribe(order -> onPatStarted(presenter, order), error -> onPatStartFailed(presenter, error));
        presenter.addDisposable(disposable);
    }

    /**
     * Same rule as the OTT check: a null or blank table passes, which lets a start with only a
     * check number go on.
     */
    public static final void validatePatTableOnLocation(String tableNumber, StartOrderPresenter presenter, Location location) {
        try {
            if (!(tableNumber == null || StringsKt.isBlank(tableNumber))) {
                Throwable error = presenter.validateTableNumber2(tableNumber, location);
                if (error != null) {
                    throw error;
                }
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Like the OTT confirmation, but the prompt also gets the table number; declining ends in
     * UserCanceled.
     */
    public static final SingleSource<Location> confirmPatLocation(StartOrderView view, String locationName, String tableNumber, Location location) {
        return view.confirmPATStart(locationName, tableNumber).flatMap(confirmed -> confirmedPatLocationOrCancel(location, confirmed));
    }

    public static final SingleSource<Location> confirmedPatLocationOrCancel(Location location, Boolean confirmed) {
        return confirmed.booleanValue() ? Single.just(location) : Single.error(OrderStartException.UserCanceled.INSTANCE);
    }

    /**
     * An NFC start needs isPayAtTableNFCEnabled and any other start isPayAtTableEnabled; with mask
     * 2 both exceptions have nfcOnly false and reach ShowPatStartErrorAction.
     */
    public static final void checkPatServices(boolean fromNfc, StartOrderPresenter presenter, Location location) {
        if (fromNfc && !location.getServices().isPayAtTableNFCEnabled()) {
            String string = presenter.resourceManager.getString(com.elnono.tenants.blueowlcoffee.R.string.error_location_ott_nfc_disabled);
            throw new OrderStartException.PATStartException(string, false, 2, (DefaultConstructorMarker) null);
        } else if (!fromNfc && !location.getServices().isPayAtTableEnabled()) {
            String string2 = presenter.resourceManager.getString(com.elnono.tenants.blueowlcoffee.R.string.error_location_ott_disabled);
            throw new OrderStartException.PATStartException(string2, false, 2, (DefaultConstructorMarker) null);
        }
    }

    /**
     * Returns the error instead of throwing it, and null means valid. Blank input and a number
     * DistanceCalculator rejects for this location both give the same localized
     * TableNumberValidationFailedException.
     */
    public final Throwable validateTableNumber2(String tableNumber, Location location) {
        if (tableNumber == null || StringsKt.isBlank(tableNumber)) {
            return new OrderStartException.TableNumberValidationFailedException(this.resourceManager.getString(com.elnono.tenants.blueowlcoffee.R.string.error_table_number_invalid));
        } else if (DistanceCalculator.INSTANCE.isValidTableNumber(location, tableNumber)) {
            return null;
        } else {
            return new OrderStartException.TableNumberValidationFailedException(this.resourceManager.getString(com.elnono.tenants.blueowlcoffee.R.string.error_table_number_invalid));
        }
    }

    /**
     * The order of checks decides the view: CheckInError with getUserFacing false first, then OTT
     * and PAT start exceptions with nfcOnly false, then order-not-found, location-context failure,
     * UserCanceled (nothing shown), payment method required, and last everything else, including
     * nfcOnly start exceptions, through ShowUnknownErrorAction.
     */
    public final void handleError2(Throwable error) {
        error.printStackTrace();
        if ((error instanceof CheckInManager.CheckInError) && !((CheckInManager.CheckInError) error).getUserFacing()) {
            runOnView(new ShowCheckInErrorAction(error));
        } else if (!(error instanceof OrderStartException.OTTStartException) || ((OrderStartException.OTTStartException) error).isNfcOnly()) {
            if (!(error instanceof OrderStartException.PATStartException) || ((OrderStartException.PATStartException) error).isNfcOnly()) {
                if (error instanceof OrderStartException.OrderNotFoundException) {
                    String locationId = ((OrderStartException.OrderNotFoundException) error).getLocationId();
                    String string2 = error.getMessage();
                    // A null message falls back to the generic localized error text, so the
                    // order-not-found view always has text.
                    if (string2 == null) {
                        string2 = this.resourceManager.getString(com.elnono.tenants.blueowlcoffee.R.string.error_abstract);
                    }
                    showOrderNotFoundError2(locationId, string2);
                    return;
                } else if (error instanceof OrderStartException.ApplyLocationContextFailed) {
                    runOnView(new ShowLocationContextErrorAction(error));
                    return;
                } else if (error instanceof OrderStartException.UserCanceled) {
                    return;
                } else {
                    if (error instanceof OrderStartException.PaymentMethodRequiredException) {
                        runOnView(new ShowPaymentMethodRequiredAction(error));
                    } else {
                        runOnView(new ShowUnknownErrorAction(error));
                    }
                }
            } else {
                runOnView(new ShowPatStartErrorAction(error));
            }
        } else {
            runOnView(new ShowOttStartErrorAction(error));
        }
    }

    /**
     * Needs the location settings to find the no-check URL, so it reuses or fetches them first. If
     * that fails or the settings are absent, the error reaches handleError2 through
     * onOrderNotFoundFailed; a fetch failure is also reported as ApplyLocationContextFailed by
     * applyLocationContext itself.
     */
    public final void showOrderNotFoundError2(String locationId, String defaultErrorText) {
        StartOrderPresenter presenter = this;
        addDisposable(applyLocationContext(locationId).map(context -> requireTenantSettings(context))
                .subscribe(settings -> showTableCheckStatus(presenter, defaultErrorText, settings), error -> onOrderNotFoundFailed(presenter, error)));
    }

    public final void showLocationClosed(Location location, String tableNumber, String deliveryLocation) {
        runOnView(new ShowLocationClosedAction(location, tableNumber, deliveryLocation));
    }

    /**
     * Returns without any call when both table number and delivery location are null or blank;
     * otherwise the chain is started through whenReady with the view it passes in.
     */
    public final void tryToStartOTT(String locationId, String locationName, String tableNumber, String deliveryLocation, boolean fromNfc) {
        if ((tableNumber == null || StringsKt.isBlank(tableNumber)) && (deliveryLocation == null || StringsKt.isBlank(deliveryLocation))) {
            return;
        }
        whenReady(view -> startOttOnView(this, locationId, tableNumber, locationName, fromNfc, deliveryLocation, view));
    }

    /**
     * Three outcomes: a null or blank id gives absent with no request; the id of the cached
     * context returns the cached value; any other id fetches settings behind a progress dialog,
     * publishes them, replacing the previous location, and reports failure through
     * onLocationContextFailed while still failing the Single. Example: L1 twice makes one request;
     * L1, L2, L1 makes three.
     */
    @Override
    public Single<Optional<Pair<String, TenantSettings>>> applyLocationContext(String locationId) {
        Single z;
        if (locationId == null || StringsKt.isBlank(locationId)) {
            z = Single.just(Optional.Companion.absent());
        } else {
            Optional<Pair<String, TenantSettings>> current = this.locationContextSubject.getValue();
            String currentLocationId = null;
            if (current != null) {
                Pair<String, TenantSettings> pair = current.getValue();
                if (pair != null) {
                    currentLocationId = pair.getFirst();
                }
            }
            if (!Intrinsics.areEqual(currentLocationId, locationId)) {
                StartOrderPresenter presenter = this;
                z = this.sdkHelper.fetchSettingsForTenant(this.configDataManager.getTenantId(), locationId)
                        .compose(NetworkErrorHandler.Companion.dialogSingle(ProgressDialogHelper.createDialogFromResIdsDefault(this.uiLoadingManager,
                                com.elnono.tenants.blueowlcoffee.R.string.progress_fetching_location_details, 0, false, null, 10, null)))
                        .map(settings -> wrapLocationContext(locationId, settings))
                        .doOnSuccess(context -> publishLocationContext(presenter, context))
                        .doOnError(error -> onLocationContextFailed(presenter, error));
            } else {
                // take(1) on a BehaviorSubject replays its current value, so this completes at
                // once with the cached context.
                z = this.locationContextSubject.take(1L).singleOrError();
            }
        }
        return z;
    }

    @Override
    public Observable<Optional<PayAtTableSettings.RetrievalBy>> observePayAtTableSettings() {
        return this.retrievalBySource;
    }

    /**
     * Obtains a card through the lazily created PaymentMethodManager; on success the given
     * callback runs, on failure showPaymentError decides whether anything is shown.
     */
    @Override
    public void addPaymentMethod(Function0<Unit> callback) {
        StartOrderPresenter presenter = this;
        addDisposable(((PaymentMethodManager) this.paymentMethodManager.get()).obtainCard()
                .subscribe(card -> onCardAdded(callback, card), error -> showPaymentError(presenter, error)));
    }

    // The streams are wired in the constructor; there is nothing more to start.
    @Override
    public void onInitialize() {
    }

    @Override
    public void refreshStartOrder() {
        ((AvatarManager) this.avatarManager.get()).requestGalleryPermission();
    }

    @Override
    public void handleAction(DeepLink action) {
        // Each deep link passes null for the field only the other flow uses: an OTT link has no
        // table number, so it needs a delivery location or tryToStartOTT does nothing; a PAT link
        // has no check number, so it needs a table number. The NFC flag comes from the link's
        // source.
        if (action instanceof DeepLink.StartOtt) {
            tryToStartOTT(action.getLocationId(), action.getLocationName(), null, ((DeepLink.StartOtt) action).getDeliveryLocation(), action.getSource() == DeepLinkType.NFC);
        } else if (action instanceof DeepLink.StartPat) {
            tryToStartPAT(action.getLocationId(), action.getLocationName(), ((DeepLink.StartPat) action).getTableNumber(), null, action.getSource() == DeepLinkType.NFC);
        }
    }

    @Override
    public void onStartOrder() {
        ((AvatarManager) this.avatarManager.get()).requestCameraPermission();
    }

    /**
     * Pushing the mode re-emits the retrieval stream and decides what submitStartOrder and
     * isPayAtTableEnabled2 do next.
     */
    @Override
    public void startPayment(StartOrderType orderMode) {
        this.orderModeSubject.onNext(orderMode);
    }

    /**
     * Through the double negation on z, the result is the tenant's NFC flag for the current mode,
     * and only when device NFC is on. With no mode chosen yet getValue is null and the result is
     * false.
     */
    @Override
    public boolean isPayAtTableEnabled2() {
        boolean z = true;
        if (!this.nfcManager.isNfcEnabled()) {
            return false;
        }
        StartOrderType orderMode = (StartOrderType) this.orderModeSubject.getValue();
        if (orderMode == StartOrderType.PAT) {
            if (this.configDataManager.isPatNfcEnabled()) {
                z = false;
            }
            return !z;
        } else if (orderMode != StartOrderType.OTT) {
            return false;
        } else {
            if (this.configDataManager.isOttNfcEnabled()) {
                z = false;
            }
            return !z;
        }
    }

    /**
     * Needs a table number or a check number; with both null or blank it returns without any call.
     * Key rule example: after a join for (L1, 5, null), starting (L1, 5, null) again keeps the
     * key, while (L1, 6, null) rotates it first.
     */
    public final void tryToStartPAT(String locationId, String locationName, String tableNumber, String checkNumber, boolean fromNfc) {
        if ((tableNumber == null || StringsKt.isBlank(tableNumber)) && (checkNumber == null || StringsKt.isBlank(checkNumber))) {
            return;
        }
        StartPATPayload startPATPayload = new StartPATPayload(locationId, tableNumber, checkNumber);
        StartPATPayload previous = this.lastStartPATPayload;
        // A different table request gets a fresh key
        if (previous != null && !Intrinsics.areEqual((Object) previous, (Object) startPATPayload)) {
            this.requestRegistry.rotateKey();
        }
        whenReady(view -> startPatOnView(this, locationId, tableNumber, locationName, fromNfc, startPATPayload, checkNumber, view));
    }

    @Override
    public void submitStartOrder(String locationId, String locationName, String tableNumber, String checkNumber, String deliveryLocation) {
        // Manual entry, so fromNfc is false; with no mode chosen yet neither flow runs. The
        // delivery location is not passed on for PAT, nor the check number for OTT.
        StartOrderType orderMode = (StartOrderType) this.orderModeSubject.getValue();
        if (orderMode == StartOrderType.PAT) {
            tryToStartPAT(locationId, locationName, tableNumber, checkNumber, false);
        } else if (orderMode == StartOrderType.OTT) {
            tryToStartOTT(locationId, locationName, tableNumber, deliveryLocation, false);
        }
    }

    // Throws any throwable unchecked, so lambdas may pass it on unwrapped
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is; no
        // value is ever returned.
        throw (T) thrown;
    }

    /**
     * Base of the errors handleError2 branches on; the marker constructor only delegates to the
     * message constructor.
     */
    public abstract static class OrderStartException extends RuntimeException {
        public OrderStartException(String message) {
            super(message);
        }

        public OrderStartException(String message, DefaultConstructorMarker marker) {
            this(message);
        }

        /**
         * One shared instance, emitted when the user declines a confirmation prompt; handleError2
         * shows nothing for it.
         */
        public static final class UserCanceled extends OrderStartException {
            public static final UserCanceled INSTANCE = new UserCanceled();

            private UserCanceled() {
                super("User Canceled", null);
            }
        }

        public static final class ApplyLocationContextFailed extends OrderStartException {
            public ApplyLocationContextFailed(String message) {
                super(message, null);
            }
        }

        /**
         * handleError2 has no branch of its own for it, so it is shown through
         * ShowUnknownErrorAction.
         */
        public static final class TableNumberValidationFailedException extends OrderStartException {
            public TableNumberValidationFailedException(String message) {
                super(message, null);
            }
        }

        /**
         * nfcOnly decides routing in handleError2: false goes to ShowPatStartErrorAction, true
         * falls through to ShowUnknownErrorAction.
         */
        public static final class PATStartException extends OrderStartException {

            public final boolean nfcOnly;

            public PATStartException(String message, boolean nfcOnly) {
                super(message, null);
                this.nfcOnly = nfcOnly;
            }

            public final boolean isNfcOnly() {
                return this.nfcOnly;
            }

            // Default-argument form: bit 2 of mask means nfcOnly was left out
            public PATStartException(String message, boolean nfcOnly, int mask, DefaultConstructorMarker marker) {
                // Example: checkPatServices passes (message, false, 2, null); mask & 2 is 2, so
                // nfcOnly becomes false whatever was passed.
                this(message, (mask & 2) != 0 ? false : nfcOnly);
            }
        }

        public static final class OTTStartException extends OrderStartException {

            public final boolean nfcOnly;

            public OTTStartException(String message, boolean nfcOnly) {
                super(message, null);
                this.nfcOnly = nfcOnly;
            }

            public final boolean isNfcOnly() {
                return this.nfcOnly;
            }

            // Default-argument form: bit 2 of mask means nfcOnly was left out
            public OTTStartException(String message, boolean nfcOnly, int mask, DefaultConstructorMarker marker) {
                this(message, (mask & 2) != 0 ? false : nfcOnly);
            }
        }

        /**
         * Carries the location id so handleError2 can load that location's settings and look up
         * the no-check URL.
         */
        public static final class OrderNotFoundException extends OrderStartException {
            public final String locationId;

            public OrderNotFoundException(String locationId, String message) {
                super(message, null);
                this.locationId = locationId;
            }

            public final String getLocationId() {
                return this.locationId;
            }
        }

        /**
         * Holds the retry callback built in mapJoinTableError; ShowPaymentMethodRequiredAction
         * hands it to the view along with the message.
         */
        public static final class PaymentMethodRequiredException extends OrderStartException {
            public final Function0<Unit> retryAction;

            public PaymentMethodRequiredException(String message, Function0<Unit> callback) {
                super(message, null);
                this.retryAction = callback;
            }

            public final Function0<Unit> getRetryAction() {
                return this.retryAction;
            }
        }
    }

    /**
     * Identity of one PAT request; equality over all three fields decides whether tryToStartPAT
     * rotates the registry key.
     */
    public static final class StartPATPayload {
        public final String locationId;
        public final String tableNumber;
        public final String checkNumber;

        public StartPATPayload(String locationId, String tableNumber, String checkNumber) {
            this.locationId = locationId;
            this.tableNumber = tableNumber;
            this.checkNumber = checkNumber;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof StartPATPayload)) {
                return false;
            }
            StartPATPayload startPATPayload = (StartPATPayload) other;
            if (!Intrinsics.areEqual((Object) this.locationId, (Object) startPATPayload.locationId) || !Intrinsics.areEqual((Object) this.tableNumber, (Object) startPATPayload.tableNumber) || !Intrinsics.areEqual((Object) this.checkNumber, (Object) startPATPayload.checkNumber)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Computes (h(locationId) * 31 + h(tableNumber)) * 31 + h(checkNumber), where a null
            // table or check counts as 0; with only locationId set the result is h(locationId) *
            // 961.
            int result = this.locationId.hashCode() * 31;
            String str = this.tableNumber;
            int i = 0;
            int hashCode = (result + (str == null ? 0 : str.hashCode())) * 31;
            String str2 = this.checkNumber;
            if (str2 != null) {
                i = str2.hashCode();
            }
            return hashCode + i;
        }

        @Override
        public String toString() {
            // Example: StartPATPayload(locationId=L1, tableNumber=5, checkNumber=null).
            return "StartPATPayload(locationId=" + this.locationId + ", tableNumber=" + this.tableNumber + ", checkNumber=" + this.checkNumber + ')';
        }
    }
}
