/*
 * Wraps the app's backend calls from ApiClient as RxJava Singles and Completables, composing retry
 * and, for most calls, error-dialog transformers from NetworkErrorHandler onto each request. Calls
 * that change account, card, checkin or order state add doOnSuccess or doOnComplete steps that
 * write to PreferencesStore and then post an AppEvents object on the EventBus, so subscribers that
 * read the store after an event see the new value. User-scoped calls read the user id from
 * PreferencesStore when the method is invoked, not when the result is subscribed; completeLogin is
 * where that id, the token and the cached user are stored. Order methods share one stored open
 * tab, which several paths keep only when the current user is present on the returned order.
 */
package app.activity.feed;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.dorvono.peppersdk.model.awards.AwardsResponse;
import com.dorvono.peppersdk.model.cards.AddCardRequest;
import com.dorvono.peppersdk.model.cards.Card;
import com.dorvono.peppersdk.model.cards.CardSetupResponse;
import com.dorvono.peppersdk.model.cards.ClientToken;
import com.dorvono.peppersdk.model.causes.CausesResponse;
import com.dorvono.peppersdk.model.checkin.Checkin;
import com.dorvono.peppersdk.model.checkin.CheckinListResponse;
import com.dorvono.peppersdk.model.events.Action;
import com.dorvono.peppersdk.model.events.ActionsResponse;
import com.dorvono.peppersdk.model.favourites.FavouriteItem;
import com.dorvono.peppersdk.model.gift.CreateGiftResponse;
import com.dorvono.peppersdk.model.locations.Location;
import com.dorvono.peppersdk.model.locations.LocationSummary;
import com.dorvono.peppersdk.model.locations.LocationsSummaryResponse;
import com.dorvono.peppersdk.model.menu.Menu;
import com.dorvono.peppersdk.model.menu.MenuV4;
import com.dorvono.peppersdk.model.order.BasketItem;
import com.dorvono.peppersdk.model.order.Order;
import com.dorvono.peppersdk.model.order.OrderScenario;
import com.dorvono.peppersdk.model.order.OrderV4;
import com.dorvono.peppersdk.model.order.OrderV4Adjustment;
import com.dorvono.peppersdk.model.order.OrderV4Item;
import com.dorvono.peppersdk.model.order.Redemption;
import com.dorvono.peppersdk.model.order.ThreeDSClientAuth;
import com.dorvono.peppersdk.model.order.ThreeDSDeviceData;
import com.dorvono.peppersdk.model.order.TorbetixDeviceDataCollectionInfo;
import com.dorvono.peppersdk.model.referal.ClaimReferalResponse;
import com.dorvono.peppersdk.model.referal.CreateReferalResponse;
import com.dorvono.peppersdk.model.settings.TenantSettings;
import com.dorvono.peppersdk.model.stamps.ApplyStampCardEffectResponse;
import com.dorvono.peppersdk.model.stamps.CreateStampNonceResponse;
import com.dorvono.peppersdk.model.timeslot.TimeSlotModel;
import com.dorvono.peppersdk.model.topup.TopupResponse;
import com.dorvono.peppersdk.model.users.Credential;
import com.dorvono.peppersdk.model.users.Tip;
import com.dorvono.peppersdk.model.users.UpdateUserDetailsRequest;
import com.dorvono.peppersdk.model.users.User;
import com.dorvono.peppersdk.model.users.UserActivateResponse;
import com.dorvono.peppersdk.model.users.UserCredential;
import com.dorvono.peppersdk.model.users.UserLoginResponse;
import com.dorvono.peppersdk.model.users.UserRegistrationResponse;
import com.dorvono.peppersdk.model.view.ItemType;
import com.dorvono.peppersdk.model.view.Screens;
import com.dorvono.peppersdk.model.vouchers.VouchersResponse;

import app.util.Optional;

import client.ApiClient;

import app.checkout.ui.DetailDialog;

import app.menu.UuidKeyedMap;

import app.util2.CollectionUtils;
import app.util2.DateFormatter;
import app.util2.NetworkErrorHandler;
import app.util2.NonceRetryTransformer;
import app.util2.OrderBill;

import app.payment.PerformanceTraceKt;

import events.AppEvents;

import org.greenrobot.eventbus.EventBus;

import search.LocationsSummaryQuery;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps no mutable fields of its own. Cached session data lives in PreferencesStore, change
 * notifications go through the EventBus, and the only other shared state it touches is the static
 * access token set on ApiClient in completeLogin.
 */
public class PepperRepository {
    public final ApiClient api;
    /**
     * Holds the user id, cached user, stored open tab, checkin and payment card. Many request
     * builders call getUserId here eagerly, while the method is building its Single, so a later
     * login does not change an already built request.
     */
    public final PreferencesStore preferences;
    /**
     * Receives an AppEvents object after each local state change. Posts happen inside doOnSuccess
     * or doOnComplete, on whichever thread delivers the result.
     */
    public final EventBus eventBus;
    /**
     * Supplies the retry and error-dialog transformers. Each compose wraps everything above it, so
     * whichever of the two is composed last wraps the other, and that order differs between
     * methods in this class.
     */
    public final NetworkErrorHandler transformers;

    public PepperRepository(PreferencesStore preferences, ApiClient api, EventBus eventBus, NetworkErrorHandler transformers) {
        this.preferences = preferences;
        this.api = api;
        this.eventBus = eventBus;
        this.transformers = transformers;
    }

    public Single<AwardsResponse> fetchAwards(DetailDialog detailDialog) {
        return api.getAwards().compose(transformers.retrySingle())
                .compose(transformers.showDialogSingle(detailDialog));
    }

    /**
     * The second argument is the qr value only when status is true and qr is non-null, otherwise
     * null. For example, (true, "X") sends "X", while (false, "X") and (true, null) both send
     * null.
     */
    public Completable setOrderTable(boolean status, String qr, DetailDialog detailDialog) {
        return api.changePassword(preferences.getUserId(), qr != null ? (status ? qr : null) : null)
                .compose(transformers.showDialogCompletable(detailDialog))
                .compose(transformers.retryCompletable());
    }

    /**
     * On success, completeLogin stores the token, user and card and posts LoggedInEvent before the
     * retry and dialog transformers see the result.
     */
    public Single<UserLoginResponse> loginWithPassword(String email, String password, String gcmToken, DetailDialog detailDialog) {
        return api.loginWithEmail(email, password, gcmToken)
                .doOnSuccess(this::onSessionStarted)
                .compose(transformers.retrySingle())
                .compose(transformers.showDialogSingle(detailDialog));
    }

    /**
     * Reads the stored tab inside fromCallable on the io scheduler, then resolves a live order and
     * finally keeps it only if the current user is on it. selectCurrentOrder saves that order as
     * the open tab or clears the tab, so this read also rewrites local state and posts
     * OpenOrderEvent.
     */
    public Single<Optional<OrderV4>> observeCurrentOrder(DetailDialog detailDialog) {
        return Single.fromCallable(this::currentOrderOptional)
                .subscribeOn(Schedulers.io())
                .flatMap(orderOpt -> findActiveTabOrder(detailDialog, orderOpt))
                .map(this::selectCurrentOrder)
                .compose(transformers.showDialogSingle(detailDialog))
                .compose(transformers.retrySingle());
    }

    // Refreshes the stored order, or else looks up the newest open tab or table order.
    private SingleSource<Optional<OrderV4>> findActiveTabOrder(DetailDialog detailDialog, Optional<OrderV4> orderOpt) {
        // A stored tab is re-fetched by id with no dialog, and any error is turned into an empty
        // result instead of failing the chain. fetchOrderAndRestore also runs restoreCurrentOrder,
        // which can replace or clear the stored tab before selectCurrentOrder runs.
        if (orderOpt.isPresent()) {
            return fetchOrderAndRestore(orderOpt.get()
                    .getId(), null)
                    .map(Optional::of)
                    .onErrorReturn(PepperRepository::emptyOnError);
        }
        // With no stored tab, requests open TAB and TABLE orders, which fetchOrdersByScenario has
        // already sorted newest first. It picks the first one isTabOrder accepts, and an empty
        // list yields an empty Optional.
        return fetchOrdersByScenario(true, new OrderScenario[]{OrderScenario.TAB, OrderScenario.TABLE}, null, detailDialog)
                .map(PepperRepository::filterTabOrders);
    }

    public Single<CheckinListResponse> fetchCheckinList(DetailDialog detailDialog) {
        return api.getCheckins(preferences.getUserId())
                .compose(transformers.retrySingle())
                .compose(transformers.showDialogSingle(detailDialog));
    }

    /**
     * Besides the boolean, this stores the first checkin in the list as the current one, or clears
     * it when the list is null or empty. CheckinSavedEvent is posted in both cases.
     */
    public Single<Boolean> observeHasCheckins(DetailDialog detailDialog) {
        return fetchCheckinList(detailDialog)
                .doOnSuccess(this::selectFirstCheckin)
                .map(PepperRepository::hasCheckins);
    }

    /**
     * Fixes the page at 1. A limit of zero or below leaves the limit out of the query.
     */
    public Single<LocationsSummaryResponse> fetchLocationsSummary(android.location.Location location, int limit, DetailDialog detailDialog) {
        return fetchLocationsFiltered(null, null, false, null, location, limit, detailDialog);
    }

    /**
     * Passes -1 as the limit, so the query carries no limit, because fetchLocationsWithLimit only
     * sets positive limits.
     */
    public Single<LocationsSummaryResponse> fetchLocationsByType(ItemType type, android.location.Location location, DetailDialog detailDialog) {
        return fetchLocationsFiltered(null, null, false, type, location, -1, detailDialog);
    }

    public Single<LocationsSummaryResponse> fetchLocationsFiltered(String searchText, Set<String> tags, boolean favouritesOnly, ItemType type, android.location.Location location, int limit, DetailDialog detailDialog) {
        return fetchLocationsWithLimit(searchText, tags, favouritesOnly, type, location, 1, limit, detailDialog);
    }

    /**
     * Sets each query field only when it holds a usable value: page and limit when positive,
     * coordinates when a location is given, item type when non-null, and search text when neither
     * null nor empty.
     */
    public Single<LocationsSummaryResponse> fetchLocationsWithLimit(String searchText, Set<String> tags, boolean favouritesOnly, ItemType type, android.location.Location location, int page, int limit, DetailDialog detailDialog) {
        LocationsSummaryQuery query = new LocationsSummaryQuery();
        if (page > 0) {
            query.setPage(page);
        }
        if (limit > 0) {
            query.setLimit(limit);
        }
        if (location != null) {
            query.setLatitude(location.getLatitude());
            query.setLongitude(location.getLongitude());
        }
        if (type != null) {
            query.setItemType(ItemType.fromItemTypeToService(type));
        }
        if (!TextUtils.isEmpty(searchText)) {
            query.setSearchText(searchText);
        }
        // The favourites-only flag goes out as 1 or 0 rather than a boolean.
        query.setFavourites(favouritesOnly ? 1 : 0);
        // Joins tags into one comma-separated ids value, in the set's iteration order, so
        // {"a","b"} becomes "a,b". A null or empty set sends null.
        query.setIds(tags != null && !tags.isEmpty() ? TextUtils.join(",", tags) : null);
        return api.getLocationsSummary(query.build())
                .compose(transformers.retrySingle())
                .compose(transformers.showDialogSingle(detailDialog));
    }

    /**
     * After check-out, clears the stored checkin only if its id matches the one ended.
     * CheckinRemovedEvent is posted either way, so a checkin that was not current still produces
     * the event.
     */
    public Completable endCheckin(Checkin checkin, DetailDialog detailDialog) {
        return api.checkOut(checkin.get_id())
                .doOnComplete(() -> clearCheckinIfCurrent(checkin))
                .doOnComplete(() -> emitCheckinRemoved(checkin))
                .compose(transformers.showDialogCompletable(detailDialog))
                .compose(transformers.retryCompletable());
    }

    /**
     * LoggedInEvent is posted twice here: once by completeLogin inside onLoginSuccess, and again
     * by emitLoginEvent after the success has reached downstream.
     */
    public Single<UserLoginResponse> loginWithEmail(String token, String email, String password, String pushToken, DetailDialog detailDialog) {
        return api.loginVerified(token, email, password, pushToken)
                .doOnSuccess(this::onLoginSuccess)
                .doAfterSuccess(this::emitLoginEvent)
                .compose(transformers.retrySingle())
                .compose(transformers.showDialogSingle(detailDialog));
    }

    /**
     * Nothing is cached on success. Unlike loginWithPassword or activateUser, no token, user id or
     * user is stored here.
     */
    public Single<UserRegistrationResponse> register(List<Credential> credentials, String firstName, String lastName, boolean firstConsent, boolean secondConsent, String birthDate, String referralCode, DetailDialog detailDialog) {
        return api.registerUser(firstName, lastName, credentials, firstConsent, secondConsent, birthDate, referralCode)
                .compose(transformers.showDialogSingle(detailDialog))
                .compose(transformers.retrySingle());
    }

    /**
     * Sends the given email value with the stored user id to api.updateGcmToken. The returned user
     * is passed through without being saved locally.
     */
    public Single<User> fetchUserByToken(String email, DetailDialog detailDialog) {
        return api.updateGcmToken(email, preferences.getUserId())
                .compose(transformers.retrySingle())
                .compose(transformers.showDialogSingle(detailDialog));
    }

    /**
     * Delegates with the flag off. addEmailCredentialFlagged lets the caller set it.
     */
    public Single<UserCredential> addEmailCredential(String email, DetailDialog detailDialog) {
        return addEmailCredentialFlagged(email, false, detailDialog);
    }

    public Single<UserCredential> addPhoneCredential(String phone, DetailDialog detailDialog) {
        return addPhoneCredentialFlagged(phone, false, detailDialog);
    }

    /**
     * The returned basket token is stored as the current order id together with the location, and
     * CurrentOrderIdEvent is posted before retry and dialog handling.
     */
    public Single<String> requestBasketToken(Location location, List<BasketItem> items, List<Redemption> redemptions, Double total, String deviceId, DetailDialog detailDialog) {
        return api.createPreorder(location.get_id(), items, redemptions, total, deviceId)
                .doOnSuccess(basketToken -> saveLocation(location, basketToken))
                .compose(transformers.retrySingle())
                .compose(transformers.showDialogSingle(detailDialog));
    }

    /**
     * The settings, screens, module and favourite-location fetches compose only the retry
     * transformer and no dialog, so any error handling beyond retry is left to the subscriber.
     */
    public Single<TenantSettings> fetchSettingsForTenant(String phone, String tenantId) {
        return api.fetchTenantSettings(phone, tenantId)
                .compose(transformers.retrySingle());
    }

    public Single<CausesResponse> fetchCauses(DetailDialog detailDialog) {
        return api.getCauses()
                .compose(transformers.retrySingle())
                .compose(transformers.showDialogSingle(detailDialog));
    }

    public Single<TenantSettings> fetchTenantSettings(String phone) {
        return api.getTenantSettings(phone)
                .compose(transformers.retrySingle());
    }

    /**
     * Adds the top-up amount to the cached balance locally rather than reading a balance from the
     * response. With a cached balance of 500 and an amount of 200, 700 is saved and posted in
     * BalanceUpdatedEvent.
     */
    public Single<TopupResponse> topUpBalance(int amount, String paymentNonce, DetailDialog detailDialog) {
        return api.topUp(amount, paymentNonce)
                .doOnSuccess(topupResponse -> applyTopup(amount, topupResponse))
                .compose(transformers.showDialogSingle(detailDialog))
                .compose(transformers.retrySingle());
    }

    /**
     * Activation doubles as a login: onActivated runs completeLogin, which stores the session and
     * posts LoggedInEvent, and UserActivatedEvent is posted after it.
     */
    public Single<UserActivateResponse> activateUser(String activationToken, String email, DetailDialog detailDialog) {
        return api.activateUser(activationToken, email)
                .doOnSuccess(this::onActivated)
                .doOnSuccess(this::emitActivated)
                .compose(transformers.showDialogSingle(detailDialog))
                .compose(transformers.retrySingle());
    }

    public Single<CreateGiftResponse> sendGift(String email, int amount, DetailDialog detailDialog) {
        return api.createGift(email, preferences.getUserId(), amount)
                .compose(transformers.retrySingle())
                .compose(transformers.showDialogSingle(detailDialog));
    }

    public Single<VouchersResponse> fetchVouchers(String code, DetailDialog detailDialog) {
        return api.redeemVoucher(preferences.getUserId(), code)
                .compose(transformers.retrySingle())
                .compose(transformers.showDialogSingle(detailDialog));
    }

    /**
     * A null orderTime is sent as null. Otherwise it goes out as an ISO date-time string from
     * DateFormatter.
     */
    public Single<MenuV4> fetchMenuV4(String tenantId, String locationId, OrderScenario scenario, Date orderTime, String orderId, DetailDialog detailDialog) {
        return api.getMenuV4(tenantId, locationId, scenario, orderTime != null ? DateFormatter.formatIsoDateTime(orderTime) : null, orderId)
                .compose(transformers.retrySingle())
                .compose(transformers.showDialogSingle(detailDialog));
    }

    public Single<ClientToken> fetchBraintreeToken(DetailDialog detailDialog) {
        return api.getClientToken("BRAINTREE")
                .compose(transformers.showDialogSingle(detailDialog))
                .compose(transformers.retrySingle());
    }

    public Single<CardSetupResponse> fetchCardSetup(DetailDialog detailDialog) {
        return api.getCardSetupStatus()
                .compose(transformers.showDialogSingle(detailDialog))
                .compose(transformers.retrySingle());
    }

    /**
     * Uses retrySingleTransformer(true), the same variant that createOrderFull, submitOrderPayment
     * and addItemsToOrder use, instead of retrySingle.
     */
    public Single<TorbetixDeviceDataCollectionInfo> fetchDeviceData(DetailDialog detailDialog) {
        return api.getTorbetixDeviceData()
                .compose(transformers.retrySingleTransformer(true))
                .compose(transformers.showDialogSingle(detailDialog));
    }

    /**
     * Runs three steps in order: it stores the card in preferences, copies it onto the cached user
     * with hasPaymentCard set to true, then posts CardAddedEvent. The middle step is skipped when
     * no user is cached.
     */
    public Single<Card> addCard(AddCardRequest request, DetailDialog detailDialog) {
        return api.addCard(request)
                .doOnSuccess(preferences::savePaymentCard)
                .doOnSuccess(this::saveCardToUser)
                .doOnSuccess(this::emitCardAdded)
                .compose(transformers.showDialogSingle(detailDialog))
                .compose(transformers.retrySingle());
    }

    /**
     * Mirrors addCard in reverse: it clears the stored card, removes the card from the cached user
     * and sets hasPaymentCard to false, then posts PaymentCardRemovedEvent.
     */
    public Completable removeCard(String cardId, DetailDialog detailDialog) {
        return api.removeCard(cardId)
                .doOnComplete(this::clearCard)
                .doOnComplete(this::clearPaymentCard)
                .doOnComplete(this::emitPaymentCardRemoved)
                .compose(transformers.showDialogCompletable(detailDialog))
                .compose(transformers.retryCompletable());
    }

    /**
     * Requests only these seven action types for the stored user, passing true as the third
     * argument, and unwraps the response to its list of actions.
     */
    public Single<List<Action>> fetchActions(DetailDialog detailDialog) {
        final List<Action.ActionType> types = Arrays.asList(Action.ActionType.TYPE_PURCHASE, Action.ActionType.TYPE_CHECKIN,
                Action.ActionType.TYPE_ORDER_CREATED, Action.ActionType.TYPE_MEMBER_ADDED, Action.ActionType.TYPE_MEMBER_REMOVED,
                Action.ActionType.TYPE_USER_ACTIVATION_RESENT, Action.ActionType.TYPE_USER_CHANGED);
        return api.getEvents(preferences.getUserId(), types, true)
                .map(ActionsResponse::getActions)
                .compose(transformers.showDialogSingle(detailDialog))
                .compose(transformers.retrySingle());
    }

    public Completable requestLoginToken(String credential, String instanceId, DetailDialog detailDialog) {
        return api.loginWithToken(credential, instanceId)
                .compose(transformers.retryCompletable())
                .compose(transformers.showDialogCompletable(detailDialog));
    }

    /**
     * The date is sent as an ISO date-time string from DateFormatter.
     */
    public Single<List<TimeSlotModel>> fetchTimeSlots(String locationId, String dateId, Date date, DetailDialog detailDialog) {
        return api.getTimeSlots(locationId, dateId, DateFormatter.formatIsoDateTime(date))
                .compose(transformers.retrySingle())
                .compose(transformers.showDialogSingle(detailDialog));
    }

    /**
     * Once the flag call completes, the stored open tab is cleared whatever value closed had, and
     * OpenOrderEvent with null is posted.
     */
    public Completable closeOrder(String orderId, boolean closed, DetailDialog detailDialog) {
        return api.setOrderFlag(orderId, closed)
                .doOnComplete(this::resetOpenOrder)
                .compose(transformers.showDialogCompletable(detailDialog))
                .compose(transformers.retryCompletable());
    }

    /**
     * Clears the stored open tab after the cancel succeeds. cancelOrder further down makes the
     * same API call but leaves local state untouched.
     */
    public Completable leaveOrder(String orderId, DetailDialog detailDialog) {
        return api.cancelOrder(orderId)
                .doOnComplete(this::clearOpenOrder)
                .compose(transformers.showDialogCompletable(detailDialog))
                .compose(transformers.retryCompletable());
    }

    /**
     * Only id and enabled come from the caller. The last two arguments are fixed at 10 whether
     * auto top-up is being turned on or off.
     */
    public Completable setAutoTopUp(boolean enabled, String id, DetailDialog detailDialog) {
        return api.setAutoTopUp(id, enabled, 10, 10)
                .compose(transformers.showDialogCompletable(detailDialog))
                .compose(transformers.retryCompletable());
    }

    public Single<UserCredential> addEmailCredentialFlagged(String email, boolean flagEnabled, DetailDialog detailDialog) {
        return api.addEmail(email, flagEnabled)
                .compose(transformers.retrySingle())
                .compose(transformers.showDialogSingle(detailDialog));
    }

    public Single<UserCredential> addPhoneCredentialFlagged(String phone, boolean flagEnabled, DetailDialog detailDialog) {
        return api.addPhone(phone, flagEnabled)
                .compose(transformers.retrySingle())
                .compose(transformers.showDialogSingle(detailDialog));
    }

    public Single<Menu> fetchMenu(String wineListUid, DetailDialog detailDialog) {
        return api.getMenu(wineListUid)
                .compose(transformers.retrySingle())
                .compose(transformers.showDialogSingle(detailDialog));
    }

    public Single<com.dorvono.peppersdk.model.view.Module> fetchMenuModule(String moduleId, String sortedItems) {
        return api.getModule(moduleId, sortedItems)
                .compose(transformers.retrySingle());
    }

    /**
     * Saving through this::saveUser also posts UserUpdatedEvent. updateUserDefaultTip below saves
     * through preferences directly and posts nothing.
     */
    public Single<User> uploadAvatar(Bitmap picture, DetailDialog detailDialog) {
        return api.updateAvatar(picture, preferences.getUserId())
                .doOnSuccess(this::saveUser)
                .compose(transformers.showDialogSingle(detailDialog))
                .compose(transformers.retrySingle());
    }

    /**
     * Stores the returned user without posting UserUpdatedEvent, unlike uploadAvatar,
     * updateUserDetails and setFavourites.
     */
    public Single<User> updateUserDefaultTip(Tip tip, DetailDialog detailDialog) {
        return api.updateDefaultTip(tip, preferences.getUserId())
                .doOnSuccess(preferences::saveUser)
                .compose(transformers.showDialogSingle(detailDialog))
                .compose(transformers.retrySingle());
    }

    public Single<User> updateUserDetails(UpdateUserDetailsRequest updateData, DetailDialog detailDialog) {
        return api.updateUserDetails(updateData, preferences.getUserId())
                .doOnSuccess(this::saveUser)
                .compose(transformers.retrySingle())
                .compose(transformers.showDialogSingle(detailDialog));
    }

    public Single<ClaimReferalResponse> fetchReferralClaim(String referalCode, DetailDialog detailDialog) {
        return api.claimReferal(referalCode)
                .compose(transformers.retrySingle())
                .compose(transformers.showDialogSingle(detailDialog));
    }

    public Single<CreateReferalResponse> createReferral(DetailDialog detailDialog) {
        return api.createReferal()
                .compose(transformers.retrySingle())
                .compose(transformers.showDialogSingle(detailDialog));
    }

    public Single<CreateStampNonceResponse> createStampNonce(DetailDialog detailDialog) {
        return api.createStampNonce()
                .compose(transformers.retrySingle())
                .compose(transformers.showDialogSingle(detailDialog));
    }

    public Completable updateUserSetting(String userId, String freeCode, DetailDialog detailDialog) {
        return api.confirmResetToken(userId, freeCode)
                .compose(transformers.showDialogCompletable(detailDialog))
                .compose(transformers.retryCompletable());
    }

    /**
     * Sets the new password with the reset code sent to the credential.
     */
    public Single<UserLoginResponse> resetPassword(String resetCode, String credential, String password, String instanceId, DetailDialog detailDialog) {
        // A successful reset logs the user in through completeLogin, which stores the token, user
        // id, user and card and posts LoggedInEvent.
        return api.resetPassword(resetCode, credential, password, instanceId)
                .doOnSuccess(this::onSignupSuccess)
                .compose(transformers.showDialogSingle(detailDialog))
                .compose(transformers.retrySingle());
    }

    /**
     * Sends a new activation code to the credential of an account not yet activated.
     */
    public Completable resendActivation(String credential, DetailDialog detailDialog) {
        return api.resendActivation(credential)
                .compose(transformers.showDialogCompletable(detailDialog))
                .compose(transformers.retryCompletable());
    }

    /**
     * Verifies a credential added to the account with the code sent to it.
     */
    public Completable activateAdditionalCredential(String credentialId, String code, DetailDialog detailDialog) {
        return api.verifyAdditional(credentialId, code)
                .compose(transformers.showDialogCompletable(detailDialog))
                .compose(transformers.retryCompletable());
    }

    public Single<OrderV4> submitOrderPayment(String orderId, List<String> ignoredChecks, Integer paymentMethod, double amount, double tipAmount, String noncePayment, Map<String, Object> nonceRequest, String idempotencyKey, List<OrderV4Adjustment> adjustments, UuidKeyedMap lineItems, ThreeDSClientAuth clientAuth, ThreeDSDeviceData deviceData, DetailDialog detailDialog) {
        List<OrderV4Adjustment> adjustmentsList;
        // Sends null instead of an empty list when there is neither a positive tip nor any extra
        // adjustment. Otherwise a positive tip comes first, then the caller's adjustments: tip 1.5
        // with [discount] gives [tip(1.5), discount], and tip 0 with [discount] gives [discount].
        if (tipAmount <= 0.0 && (adjustments == null || adjustments.isEmpty())) {
            adjustmentsList = null;
        } else {
            adjustmentsList = new ArrayList<>();
            if (tipAmount > 0.0) {
                adjustmentsList.add(OrderV4Adjustment.createTip(tipAmount));
            }
            if (adjustments != null && !adjustments.isEmpty()) {
                adjustmentsList.addAll(adjustments);
            }
        }
        // The tip reaches the server only inside the adjustments, and amount is sent as given. The
        // call is traced as SUBMIT_ORDER_PAYMENT and passed through the nonce retry for lineItems,
        // then the returned order becomes the open tab if the current user is on it, otherwise the
        // tab is cleared.
        return api.payForOrder(orderId, ignoredChecks, paymentMethod, amount, noncePayment, nonceRequest, idempotencyKey, adjustmentsList, lineItems, clientAuth, deviceData)
                .compose(PerformanceTraceKt.traceTransformer("SUBMIT_ORDER_PAYMENT"))
                .compose(NonceRetryTransformer.nonceRetryTransformer(lineItems))
                .doOnSuccess(this::selectOpenOrder)
                .compose(transformers.showDialogSingle(detailDialog))
                .compose(transformers.retrySingleTransformer(true));
    }

    public Single<Order> fetchLegacyOrder(String orderId, DetailDialog detailDialog) {
        return api.getOrder(orderId)
                .compose(transformers.retrySingle())
                .compose(transformers.showDialogSingle(detailDialog));
    }

    public Single<Map<String, String>> fetchStringMap(String key, DetailDialog detailDialog) {
        return api.getScreenSettings(key)
                .compose(transformers.retrySingle())
                .compose(transformers.showDialogSingle(detailDialog));
    }

    /**
     * Opens a tab through api.openTab and stores the result as the open tab without checking
     * whether the current user is on it.
     */
    public Single<OrderV4> fetchOrderById(String locationId, String orderId, DetailDialog detailDialog) {
        return api.openTab(locationId, orderId)
                .doOnSuccess(this::saveOpenOrder)
                .compose(transformers.showDialogSingle(detailDialog))
                .compose(transformers.retrySingle());
    }

    /**
     * Each ignoredChecks entry is parsed with Long.valueOf through CollectionUtils.mapList while
     * the request is being built. fetchOrderByIds parses the same kind of list with
     * Integer.valueOf.
     */
    public Single<OrderV4> fetchOrderWithAdjustment(String orderId, OrderV4Adjustment adjustment, Integer pax, List<String> ignoredChecks, DetailDialog detailDialog) {
        return api.getOrderCheckoutInfo(orderId, adjustment, pax, ignoredChecks != null ? CollectionUtils.mapList(ignoredChecks, Long::valueOf) : null)
                .compose(transformers.retrySingle())
                .compose(transformers.showDialogSingle(detailDialog));
    }

    /**
     * Besides returning the order, restoreCurrentOrder may replace or clear the stored open tab,
     * depending on whether this order matches it.
     */
    public Single<OrderV4> fetchOrderAndRestore(String id, DetailDialog detailDialog) {
        return api.getOrderV4(id)
                .doOnSuccess(this::restoreCurrentOrder)
                .compose(transformers.showDialogSingle(detailDialog))
                .compose(transformers.retrySingle());
    }

    /**
     * Updates the guest count. The returned order becomes the open tab when the current user is on
     * it, otherwise the stored tab is cleared.
     */
    public Single<OrderV4> fetchOrderDetails(String id, int pax, DetailDialog detailDialog) {
        return api.updateOrderGuests(id, pax)
                .doOnSuccess(this::setOpenOrderIfCurrent)
                .compose(transformers.showDialogSingle(detailDialog))
                .compose(transformers.retrySingle());
    }

    public Single<OrderV4> fetchOrderByIds(String locationId, List<String> ignoredChecks, DetailDialog detailDialog) {
        return api.claimItems(locationId, ignoredChecks != null ? CollectionUtils.mapList(ignoredChecks, Integer::valueOf) : null)
                .compose(transformers.retrySingle())
                .compose(transformers.showDialogSingle(detailDialog));
    }

    /**
     * Joins the tab through api.joinTab and stores the result as the open tab unconditionally.
     */
    public Single<OrderV4> fetchOrder(String orderId, String minSum, DetailDialog detailDialog) {
        return api.joinTab(orderId, minSum)
                .doOnSuccess(this::saveOpenOrder)
                .compose(transformers.showDialogSingle(detailDialog))
                .compose(transformers.retrySingle());
    }

    /**
     * Stores the checkin through preferences directly, so no CheckinSavedEvent is posted; only
     * CheckinLoadedEvent follows.
     */
    public Single<Checkin> checkIn(String id, String password, String locationType, DetailDialog detailDialog) {
        return api.checkIn(preferences.getUserId(), id, password, locationType)
                .doOnSuccess(preferences::saveCheckin)
                .doOnSuccess(this::emitCheckinLoaded)
                .compose(transformers.showDialogSingle(detailDialog))
                .compose(transformers.retrySingle());
    }

    public Completable cancelOrder(String type, DetailDialog detailDialog) {
        return api.cancelOrder(type)
                .compose(transformers.showDialogCompletable(detailDialog))
                .compose(transformers.retryCompletable());
    }

    public Single<OrderV4> createOrderForScenario(String locationId, String scenario, List<OrderV4Item> items, OrderScenario type, List<OrderV4Adjustment> adjustments, String pax, String orderId, DetailDialog detailDialog) {
        // pax is parsed before the Single exists, so a non-numeric value throws
        // NumberFormatException from this method itself instead of arriving as an onError. For
        // example, "4" becomes 4L and null stays null.
        Long paxLong = pax != null ? Long.valueOf(pax) : null;

        return api.calculateOrder(locationId, scenario, items, paxLong, adjustments, orderId, type)
                .compose(transformers.retrySingle())
                .compose(transformers.showDialogSingle(detailDialog));
    }

    public Single<OrderV4> createOrderFull(OrderScenario orderScenario, String locationId, List<OrderV4Item> items, List<OrderV4Adjustment> adjustments, double total, double tip, String paymentProvider, UuidKeyedMap lineItems, String paymentToken, Map<String, Object> callbackResponse, String tabCode, String pax, Date preorderAt, Date timeslotStartedAt, String timeslot, ThreeDSClientAuth clientAuth, ThreeDSDeviceData deviceData, DetailDialog detailDialog) {
        // Unlike submitOrderPayment, the adjustment list is always non-null. Tip 2.0 with null
        // adjustments gives [tip(2.0)], and tip 0 with null adjustments gives an empty list.
        List<OrderV4Adjustment> orderAdjustments = new ArrayList<>();
        if (tip > 0.0) {
            orderAdjustments.add(OrderV4Adjustment.createTip(tip));
        }
        if (adjustments != null && !adjustments.isEmpty()) {
            orderAdjustments.addAll(adjustments);
        }

        // Parsed eagerly, so a non-numeric pax throws from this method rather than through the
        // returned Single.
        Long pax_ = pax != null ? Long.valueOf(pax) : null;

        // Each date stays null when absent. Otherwise it is sent as an ISO date-time string from
        // DateFormatter.
        String preorderAt_ = null, timeslotStartedAt_ = null;
        if (preorderAt != null) {
            preorderAt_ = DateFormatter.formatIsoDateTime(preorderAt);
        }
        if (timeslotStartedAt != null) {
            timeslotStartedAt_ = DateFormatter.formatIsoDateTime(timeslotStartedAt);
        }

        // The call is traced as CREATE_ORDER and passed through the nonce retry for lineItems. On
        // success, routeOrderByScenario stores preorders and order-to-table orders, and other
        // scenarios store nothing.
        return api.createOrder(orderScenario, locationId, items, orderAdjustments, total, paymentProvider, paymentToken, callbackResponse, tabCode, lineItems, pax_, preorderAt_, timeslotStartedAt_, timeslot, clientAuth, deviceData)
                .compose(PerformanceTraceKt.traceTransformer("CREATE_ORDER"))
                .compose(NonceRetryTransformer.nonceRetryTransformer(lineItems))
                .doOnSuccess(order -> routeOrderByScenario(orderScenario, order))
                .compose(transformers.showDialogSingle(detailDialog))
                .compose(transformers.retrySingleTransformer(true));
    }

    /**
     * The stored open tab is replaced only when the user is on both the stored tab and the
     * returned order. Here retry wraps the raw call first and the dialog wraps the retrying
     * stream.
     */
    public Single<OrderV4> addItemsToOrder(String orderId, List<OrderV4Item> items, UuidKeyedMap lineItems, DetailDialog detailDialog) {
        return api.addItemsToOrder(orderId, items, lineItems)
                .compose(PerformanceTraceKt.traceTransformer("ADD_ITEMS_TO_ORDER"))
                .compose(NonceRetryTransformer.nonceRetryTransformer(lineItems))
                .doOnSuccess(this::refreshOpenOrder)
                .compose(transformers.retrySingleTransformer(true))
                .compose(transformers.showDialogSingle(detailDialog));
    }

    /**
     * Has a nonce retry but no performance trace. The result becomes the open tab without a check
     * on whether the user is present.
     */
    public Single<OrderV4> placeOrder(String locationId, String basketId, String ottId, boolean split, UuidKeyedMap lineItems, DetailDialog detailDialog) {
        return api.joinTable(locationId, basketId, ottId, split, lineItems)
                .compose(NonceRetryTransformer.nonceRetryTransformer(lineItems))
                .doOnSuccess(this::saveOpenOrder)
                .compose(transformers.showDialogSingle(detailDialog))
                .compose(transformers.retrySingle());
    }

    public Completable resendReceipt(String actionId, String email, DetailDialog detailDialog) {
        return api.resendReceipt(actionId, email)
                .compose(transformers.showDialogCompletable(detailDialog))
                .compose(transformers.retryCompletable());
    }

    /**
     * Both stamp methods call applyStampCard and differ only in the action string, "REDEEM" or
     * "REWARD". Each posts AwardEvent with the response's award.
     */
    public Single<ApplyStampCardEffectResponse> redeemStampCard(String userId, String stampCardCheckInReq, int offerId, DetailDialog detailDialog) {
        return api.applyStampCard(userId, stampCardCheckInReq, offerId, "REDEEM")
                .doOnSuccess(this::emitStampRedeemed)
                .compose(transformers.retrySingle())
                .compose(transformers.showDialogSingle(detailDialog));
    }

    public Single<ApplyStampCardEffectResponse> rewardStamp(String userId, String stampCardCheckInReq, int offerId, DetailDialog detailDialog) {
        return api.applyStampCard(userId, stampCardCheckInReq, offerId, "REWARD")
                .doOnSuccess(this::emitRewardApplied)
                .compose(transformers.retrySingle())
                .compose(transformers.showDialogSingle(detailDialog));
    }

    /**
     * Maps any failure to an empty Optional so the chain continues with a value instead of an
     * error. observeCurrentOrder uses it for the stored-tab refetch.
     */
    public static Optional<OrderV4> emptyOnError(Throwable ignored) {
        return Optional.empty();
    }

    /**
     * Accepts only orders that are open and whose scenario is TAB or TABLE.
     */
    public static Boolean isTabOrder(OrderV4 order) {
        return order.isOpen() && (order.getOrderScenario() == OrderScenario.TAB || order.getOrderScenario() == OrderScenario.TABLE);
    }

    /**
     * An empty list short-circuits to an empty Optional. Otherwise the first order in list order
     * that isTabOrder accepts is taken, which after sortByCreatedAtDesc is the newest such order.
     */
    public static Optional<OrderV4> filterTabOrders(List<OrderV4> orders) {
        if (orders.isEmpty()) {
            return Optional.empty();
        }
        return Optional.of(CollectionUtils.findFirst(orders, PepperRepository::isTabOrder));
    }

    /**
     * Compares the second order's date against the first's, so newer orders sort first. For
     * example, an order created at 10:00 against one created at 11:00 gives a positive value,
     * placing the 10:00 order after. If either date is null, 0 is returned, so that order compares
     * equal to anything.
     */
    public static int compareByCreatedAtDesc(OrderV4 order, OrderV4 n) {

        if (order.getCreatedAt() != null && n.getCreatedAt() != null) {
            return n.getCreatedAt().compareTo(order.getCreatedAt());
        }

        return 0;
    }

    public static List<OrderV4> sortByCreatedAtDesc(List<OrderV4> filtered) {
        // Sorts the given list in place and returns the same instance, so the list must support
        // modification. Collections.sort is stable, so orders that compare equal keep their
        // incoming order.
        Collections.sort(filtered, PepperRepository::compareByCreatedAtDesc);
        return filtered;
    }

    public static Boolean hasCheckins(CheckinListResponse response) {
        // True only for a non-null, non-empty checkin list.
        return response.getCheckins() != null && response.getCheckins().size() != 0;
    }

    /**
     * onLoginSuccess, onSessionStarted, onActivated and onSignupSuccess all hand the response's
     * user and id to completeLogin. Separate names only distinguish their call sites.
     */
    private void onLoginSuccess(UserLoginResponse response) {
        completeLogin(response.getUser(), response.getId());
    }

    private void onSessionStarted(UserLoginResponse response) {
        completeLogin(response.getUser(), response.getId());
    }

    /**
     * Ignores the response. It exists to post LoggedInEvent from doAfterSuccess.
     */
    private void emitLoginEvent(UserLoginResponse response) {
        eventBus.post(new AppEvents.LoggedInEvent());
    }

    private void emitPendingReset() {
        eventBus.post(new AppEvents.PendingResetEvent());
    }

    /**
     * Posts the balance as it stands on the user just received, after saveUser has stored that
     * user.
     */
    private void emitBalance(User user) {
        eventBus.post(new AppEvents.BalanceUpdatedEvent(user.getBalance()));
    }

    private void emitCheckinLoaded(Checkin checkin) {
        eventBus.post(new AppEvents.CheckinLoadedEvent(checkin));
    }

    private void emitCheckinRemoved(Checkin checkin) {
        eventBus.post(new AppEvents.CheckinRemovedEvent(checkin));
    }

    private void emitRewardApplied(ApplyStampCardEffectResponse response) {
        eventBus.post(new AppEvents.AwardEvent(response.getAward()));
    }

    private void emitPaymentCardRemoved() {
        eventBus.post(new AppEvents.PaymentCardRemovedEvent());
    }

    private void emitActivated(UserActivateResponse response) {
        eventBus.post(new AppEvents.UserActivatedEvent());
    }

    private void onActivated(UserActivateResponse response) {
        completeLogin(response.getUser(), response.getId());
    }

    private void onSignupSuccess(UserLoginResponse response) {
        completeLogin(response.getUser(), response.getId());
    }

    private void saveCardToUser(Card card) {
        // Does nothing when no user is cached. It saves through preferences directly, so no
        // UserUpdatedEvent is posted for the card change.
        User user = preferences.getUser();
        if (user != null) {
            user.setCard(card);
            user.setHasPaymentCard(true);
            preferences.saveUser(user);
        }
    }

    private void emitCardAdded(Card card) {
        eventBus.post(new AppEvents.CardAddedEvent());
    }

    private void emitStampRedeemed(ApplyStampCardEffectResponse response) {
        eventBus.post(new AppEvents.AwardEvent(response.getAward()));
    }

    /**
     * Writes to preferences before posting UserUpdatedEvent, so handlers reading the store see the
     * new user.
     */
    public void saveUser(User user) {
        preferences.saveUser(user);
        eventBus.post(new AppEvents.UserUpdatedEvent(user));
    }

    /**
     * Accepts null: the stored tab is cleared and OpenOrderEvent carries null, which is how the
     * clear and reset helpers signal that no tab is open.
     */
    public void saveOpenOrder(OrderV4 order) {
        preferences.saveCurrentTab(order);
        eventBus.post(new AppEvents.OpenOrderEvent(order));
    }

    public void completeLogin(User user, String token) {
        // The access token is set on ApiClient first so requests made by event handlers already
        // carry it. The user must be non-null, since user.getId() is called. Id, token and login
        // flag are saved asynchronously, while the user goes through saveUser and posts
        // UserUpdatedEvent before the final LoggedInEvent.
        ApiClient.setAccessToken(token);
        preferences.saveLoggedInAsync(true);
        preferences.saveTokenAsync(token);
        preferences.saveUserIdAsync(user.getId());
        saveUser(user);
        preferences.savePaymentCard(user.getCard());
        eventBus.post(new AppEvents.LoggedInEvent());
    }

    public Single<User> syncUser(DetailDialog detailDialog) {
        // On success it saves the user (posting UserUpdatedEvent), stores the card taken from that
        // user, and posts BalanceUpdatedEvent, in that order.
        return api.getUser(preferences.getUserId())
                .doOnSuccess(this::saveUser)
                .doOnSuccess(this::syncCardFromUser)
                .doOnSuccess(this::emitBalance)
                .compose(transformers.showDialogSingle(detailDialog))
                .compose(transformers.retrySingle());
    }

    public Completable syncUserOnLogin(DetailDialog detailDialog) {
        // The result of getCurrentUser is dropped. refreshUser starts a second request through
        // syncUser, so the user saved here comes from that call, and it is saved twice with two
        // UserUpdatedEvents before PendingResetEvent is posted.
        return api.getCurrentUser(preferences.getUserId())
                .flatMap(user -> refreshUser(detailDialog, user))
                .doOnSuccess(this::saveUser)
                .ignoreElement()
                .doOnComplete(this::emitPendingReset)
                .compose(transformers.retryCompletable())
                .compose(transformers.showDialogCompletable(detailDialog));
    }

    private SingleSource<User> refreshUser(DetailDialog detailDialog, User user) {
        // Ignores its user argument and returns a fresh syncUser request.
        return syncUser(detailDialog);
    }

    private void syncCardFromUser(User user) {
        // Mirrors whatever card the server user carries, including null, into the stored payment
        // card.
        preferences.savePaymentCard(user.getCard());
    }

    private void clearCard() {
        preferences.savePaymentCard(null);
    }

    private void clearPaymentCard() {
        // Leaves state alone when no user is cached. Otherwise it removes the card, sets
        // hasPaymentCard to false, and saves without posting UserUpdatedEvent.
        User user = preferences.getUser();
        if (user != null) {
            user.setCard(null);
            user.setHasPaymentCard(false);
            preferences.saveUser(user);
        }
    }

    private void applyTopup(int credit, TopupResponse response) {
        // Skipped entirely, including the event, when no user is cached, so the balance change is
        // then visible only after a later syncUser.
        User user = preferences.getUser();
        if (user != null) {
            user.setBalance(user.getBalance() + credit);
            preferences.saveUser(user);
            eventBus.post(new AppEvents.BalanceUpdatedEvent(user.getBalance()));
        }
    }

    private void setOpenOrderIfCurrent(OrderV4 order) {
        // Keeps the order as the open tab only when OrderBill reports the stored user as present
        // on it, otherwise it clears the stored tab.
        if (OrderBill.isUserPresent(order, preferences.getUserId())) {
            saveOpenOrder(order);
        } else {
            saveOpenOrder(null);
        }
    }

    private void refreshOpenOrder(OrderV4 order) {
        // Never clears. With no stored tab, or when the user is missing from either order, the
        // stored tab stays as it was.
        String userId = preferences.getUserId();
        OrderV4 openOrder = preferences.getCurrentTab();
        if (openOrder != null) {
            if (OrderBill.isUserPresent(openOrder, userId) && OrderBill.isUserPresent(order, userId)) {
                saveOpenOrder(order);
            }
        }
    }

    private void restoreCurrentOrder(OrderV4 order) {
        // Non-tab orders leave the stored tab untouched. For a tab order, a missing stored tab or
        // a different id clears it; the same id is kept only if the user is on the order.
        // TextUtils.equals treats two null ids as equal.
        if (OrderBill.isTabOrder(order)) {
            OrderV4 openOrder = preferences.getCurrentTab();
            if (openOrder == null || !TextUtils.equals(openOrder.getId(), order.getId())) {
                saveOpenOrder(null);
                return;
            }

            if (OrderBill.isUserPresent(order, preferences.getUserId())) {
                saveOpenOrder(order);
            } else {
                saveOpenOrder(null);
            }
        }
    }

    private void resetOpenOrder() {
        saveOpenOrder(null);
    }

    /**
     * Stores the order-to-table order separately from the open tab and posts CurrentOttEvent.
     */
    public final void saveOrderToTable(OrderV4 order) {
        preferences.saveCurrentOtt(order);
        eventBus.post(new AppEvents.CurrentOttEvent(order));
    }

    /**
     * Stores the preorder separately from the open tab and posts CurrentPreOrderEvent.
     */
    public final void savePreorder(OrderV4 order) {
        preferences.saveCurrentPreOrder(order);
        eventBus.post(new AppEvents.CurrentPreOrderEvent(order));
    }

    public final void saveCheckin(Checkin checkin) {
        // Unlike checkIn, this path posts CheckinSavedEvent, including when the checkin is null.
        preferences.saveCheckin(checkin);
        eventBus.post(new AppEvents.CheckinSavedEvent(checkin));
    }

    private void selectFirstCheckin(CheckinListResponse response) {
        // Takes the first entry as the current checkin without regard to its contents. A null or
        // empty list clears the stored checkin.
        if (response.getCheckins() != null && response.getCheckins().size() > 0) {
            saveCheckin((Checkin) response.getCheckins().get(0));
        } else {
            saveCheckin(null);
        }
    }

    private void selectOpenOrder(OrderV4 order) {
        // Same rule as setOpenOrderIfCurrent, applied after a payment: the paid order stays open
        // locally only for a user still on it.
        if (OrderBill.isUserPresent(order, preferences.getUserId())) {
            saveOpenOrder(order);
        } else {
            saveOpenOrder(null);
        }
    }

    private void clearOpenOrder() {
        saveOpenOrder(null);
    }

    private Optional<OrderV4> selectCurrentOrder(Optional<OrderV4> orderOpt) {
        // Returns the order only when the current user is on it, storing it as the open tab.
        // Otherwise it clears the stored tab and returns empty, so the caller sees the same
        // outcome that was written to preferences.
        OrderV4 order = orderOpt.get();
        if (OrderBill.isUserPresent(order, preferences.getUserId())) {
            saveOpenOrder(order);
            return Optional.of(order);
        }
        saveOpenOrder(null);
        return Optional.empty();
    }

    private Optional<OrderV4> currentOrderOptional() {
        // Runs inside fromCallable in observeCurrentOrder, so reading the stored tab happens on
        // the io scheduler rather than on the calling thread.
        return Optional.of(preferences.getCurrentTab());
    }

    private void saveLocation(Location location, String orderId) {
        // Saves the basket token as the order id asynchronously and the location directly, then
        // posts CurrentOrderIdEvent carrying the token.
        preferences.saveOrderIdAsync(orderId);
        preferences.saveOrderLocation(location);
        eventBus.post(new AppEvents.CurrentOrderIdEvent(orderId));
    }

    private void clearCheckinIfCurrent(Checkin checkin) {
        // Clears only a matching checkin, so ending an older checkin keeps the current one.
        // TextUtils.equals counts two null ids as a match.
        Checkin current = preferences.getCurrentCheckin();
        if (current != null && TextUtils.equals(current.get_id(), checkin.get_id())) {
            preferences.saveCheckin(null);
        }
    }

    private void routeOrderByScenario(OrderScenario orderScenario, OrderV4 order) {
        // Only PREORDER and ORDER_TO_TABLE are routed. TAB, TABLE and other scenarios leave the
        // preorder and order-to-table slots unchanged.
        if (orderScenario == OrderScenario.PREORDER) {
            savePreorder(order);
        } else if (orderScenario == OrderScenario.ORDER_TO_TABLE) {
            saveOrderToTable(order);
        }
    }

    public Single<List<OrderV4>> fetchOrdersByScenario(boolean openOnly, OrderScenario[] type, Integer tabCode, DetailDialog detailDialog) {
        // Sorting happens before the dialog and retry transformers, so subscribers always receive
        // the list newest first.
        return api.getOrders(openOnly, type, tabCode)
                .map(PepperRepository::sortByCreatedAtDesc)
                .compose(transformers.showDialogSingle(detailDialog))
                .compose(transformers.retrySingle());
    }

    public Single<Location> fetchLocation(String locationId, DetailDialog detailDialog) {
        return api.getLocation(locationId)
                .compose(transformers.showDialogSingle(detailDialog))
                .compose(transformers.retrySingle());
    }

    public Single<Screens> fetchScreens(String tenantId) {
        return api.getScreens(tenantId)
                .compose(transformers.retrySingle());
    }

    public Single<List<LocationSummary>> fetchLocationSummaries() {
        return api.getFavouriteLocations()
                .compose(transformers.retrySingle());
    }

    public Single<User> setFavourites(List<FavouriteItem> favouriteItems, DetailDialog detailDialog) {
        // The server's returned user replaces the cached one through saveUser, which posts
        // UserUpdatedEvent.
        return api.updateFavourites(favouriteItems, preferences.getUserId())
                .doOnSuccess(this::saveUser)
                .compose(transformers.retrySingle())
                .compose(transformers.showDialogSingle(detailDialog));
    }
}
