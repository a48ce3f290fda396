/*
 * Wraps one network.ApiClient core in a process-wide singleton and exposes each backend call as an
 * RxJava Single or Completable. initialize must run once before getInstance or any static accessor
 * that calls checkInitialized, and a second initialize throws. Every endpoint method gets an API
 * interface through service(), which delegates to core.getService, builds the request body from
 * its arguments, and composes the RxSchedulers transformer before returning. Order mutations that
 * answer with an operation go through OperationUtils poll helpers, which receive getOperation and
 * getOrderV4 as lookups. The static setters write into the shared core, so their values hold for
 * every request made after them.
 */
package client;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;

import com.dorvono.peppersdk.model.api.ResendReceiptRequest;
import com.dorvono.peppersdk.model.awards.AwardsResponse;
import com.dorvono.peppersdk.model.cards.AddCardRequest;
import com.dorvono.peppersdk.model.cards.AutoTopUp;
import com.dorvono.peppersdk.model.cards.Card;
import com.dorvono.peppersdk.model.cards.CardSetupResponse;
import com.dorvono.peppersdk.model.cards.ClientToken;
import com.dorvono.peppersdk.model.cards.PaymentClientTokenRequest;
import com.dorvono.peppersdk.model.cards.ToggleAutoTopupRequest;
import com.dorvono.peppersdk.model.causes.CausesResponse;
import com.dorvono.peppersdk.model.checkin.CheckOutRequest;
import com.dorvono.peppersdk.model.checkin.Checkin;
import com.dorvono.peppersdk.model.checkin.CheckinListResponse;
import com.dorvono.peppersdk.model.checkin.CheckinRequest;
import com.dorvono.peppersdk.model.common.ItemsListResponse;
import com.dorvono.peppersdk.model.common.OperationResult;
import com.dorvono.peppersdk.model.error.ClaimError;
import com.dorvono.peppersdk.model.events.Action;
import com.dorvono.peppersdk.model.events.ActionsResponse;
import com.dorvono.peppersdk.model.favourites.FavouriteItem;
import com.dorvono.peppersdk.model.favourites.UpdateFavouritesRequest;
import com.dorvono.peppersdk.model.gift.CreateGiftRequest;
import com.dorvono.peppersdk.model.gift.CreateGiftResponse;
import com.dorvono.peppersdk.model.locations.FavouritesSummaryResponse;
import com.dorvono.peppersdk.model.locations.Location;
import com.dorvono.peppersdk.model.locations.LocationSummary;
import com.dorvono.peppersdk.model.locations.LocationsSummaryResponse;
import com.dorvono.peppersdk.model.menu.Menu;
import com.dorvono.peppersdk.model.menu.MenuResponse;
import com.dorvono.peppersdk.model.menu.MenuV4;
import com.dorvono.peppersdk.model.order.BasketItem;
import com.dorvono.peppersdk.model.order.ClaimItemsRequest;
import com.dorvono.peppersdk.model.order.CreateOrderOC2Request;
import com.dorvono.peppersdk.model.order.CreateOrderResponse;
import com.dorvono.peppersdk.model.order.CreatePreorderRequest;
import com.dorvono.peppersdk.model.order.GetOrderCheckoutInfo;
import com.dorvono.peppersdk.model.order.JoinOrderRequest;
import com.dorvono.peppersdk.model.order.OpenTabRequest;
import com.dorvono.peppersdk.model.order.Order;
import com.dorvono.peppersdk.model.order.OrderCalculationRequest;
import com.dorvono.peppersdk.model.order.OrderPaymentBlock;
import com.dorvono.peppersdk.model.order.OrderScenario;
import com.dorvono.peppersdk.model.order.OrderV4;
import com.dorvono.peppersdk.model.order.OrderV4Adjustment;
import com.dorvono.peppersdk.model.order.OrderV4Item;
import com.dorvono.peppersdk.model.order.PayForOrderRequest;
import com.dorvono.peppersdk.model.order.Redemption;
import com.dorvono.peppersdk.model.order.ThreeDSClientAuth;
import com.dorvono.peppersdk.model.order.ThreeDSData;
import com.dorvono.peppersdk.model.order.ThreeDSDeviceData;
import com.dorvono.peppersdk.model.order.UpdateOrderRequest;
import com.dorvono.peppersdk.model.order.TorbetixDeviceDataCollectionInfo;
import com.dorvono.peppersdk.model.referal.ClaimReferalResponse;
import com.dorvono.peppersdk.model.referal.CreateReferalResponse;
import com.dorvono.peppersdk.model.settings.TenantSettings;
import com.dorvono.peppersdk.model.stamps.ApplyStampCardEffectRequest;
import com.dorvono.peppersdk.model.stamps.ApplyStampCardEffectResponse;
import com.dorvono.peppersdk.model.stamps.CreateStampNonceResponse;
import com.dorvono.peppersdk.model.timeslot.TimeSlotModel;
import com.dorvono.peppersdk.model.topup.TopupRequest;
import com.dorvono.peppersdk.model.topup.TopupResponse;
import com.dorvono.peppersdk.model.users.AddAvatarRequest;
import com.dorvono.peppersdk.model.users.AddCredentialRequest;
import com.dorvono.peppersdk.model.users.Credential;
import com.dorvono.peppersdk.model.users.LoginTokenRequest;
import com.dorvono.peppersdk.model.users.Tip;
import com.dorvono.peppersdk.model.users.UpdateUserDefaultTipRequest;
import com.dorvono.peppersdk.model.users.UpdateUserDetailsRequest;
import com.dorvono.peppersdk.model.users.User;
import com.dorvono.peppersdk.model.users.UserActivateRequest;
import com.dorvono.peppersdk.model.users.UserActivateResponse;
import com.dorvono.peppersdk.model.users.UserCredential;
import com.dorvono.peppersdk.model.users.UserLoginResponse;
import com.dorvono.peppersdk.model.users.UserPasswordResetRequest;
import com.dorvono.peppersdk.model.users.UserRegistrationRequest;
import com.dorvono.peppersdk.model.users.UserRegistrationResponse;
import com.dorvono.peppersdk.model.users.UserResendActivationRequest;
import com.dorvono.peppersdk.model.users.UserResetTokenRequest;
import com.dorvono.peppersdk.model.users.TalveFenRequest;
import com.dorvono.peppersdk.model.users.VerifyAdditionalRequestBody;
import com.dorvono.peppersdk.model.view.Screens;
import com.dorvono.peppersdk.model.vouchers.RedeemVoucherRequest;
import com.dorvono.peppersdk.model.vouchers.VouchersResponse;
import com.dorvono.peppersdk.utils.OperationUtils;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import retrofit2.HttpException;

import network.ApiClient.ServiceType;

import app.network.api.CardsApi;
import app.network.api.CausesApi;
import app.network.api.CheckinApi;
import app.network.api.GiftApi;
import app.network.api.LocationsApi;
import app.network.api.MenuApi;
import app.network.api.OrderStampApi;
import app.network.api.OrdersApi;
import app.network.api.ReferalApi;
import app.network.api.LocationSettingsApi;
import app.network.api.TimeSlotApi;
import app.network.api.TopupApi;
import app.network.api.UsersApi;
import app.network.api.VouchersApi;
import app.network.api.AppModulesApi;

import transform.MenuTransformer;
import transform.MenuV4Transformer;

import app.util3.BasicAuth;
import app.util3.RequestIdentity;

import rx.RxSchedulers;

public class ApiClient {
    /**
     * Shared singleton that stays null until initialize assigns it. Within this class only
     * initialize writes it, and it refuses to overwrite a non-null value.
     */
    public static ApiClient instance;

    /**
     * Underlying network client built in the constructor. The static setters write the base URL,
     * auth token, user agent, locale value and per-service URLs into it, and service() gets every
     * API interface from it.
     */
    public final network.ApiClient core;

    /**
     * Passes the given value to core.setLocale on the shared instance.
     */
    public static void setSessionToken(String sessionToken) {
        instance.core.setLocale(sessionToken);
    }

    /**
     * Builds a fresh core from the base URL plus an HTTP cache directory and size. Calling this
     * constructor directly does not register the singleton; only initialize does.
     */
    public ApiClient(String baseUrl, File cacheDir, long cacheSize) {
        core = new network.ApiClient(baseUrl, cacheDir, cacheSize);
    }

    /**
     * Returns the initialized instance.
     */
    public static ApiClient getInstance() {
        // Fails through checkInitialized with IllegalStateException instead of returning null.
        checkInitialized();
        return instance;
    }

    /**
     * Returns the URL the core currently maps to the given service type, the same mapping that
     * setHeader writes.
     */
    public static String describeError(ServiceType serviceType) {
        return instance.core.getServiceUrl(serviceType);
    }


    /**
     * Returns the core's current base URL after the initialization check, not a token.
     */
    public static String getSessionToken() {
        checkInitialized();
        return instance.core.getBaseUrl();
    }

    /**
     * Initialises the instance and sets it as the singleton
     */
    public static ApiClient initialize(String baseUrl, File cacheDir, long cacheSize) {
        // A second call throws rather than replacing the instance, so the cache directory and size
        // from the first call stay in effect. Change the URL afterwards with setBaseUrl.
        if (instance == null) {
            instance = new ApiClient(baseUrl, cacheDir, cacheSize);
            return instance;
        } else {
            throw new IllegalStateException("Instance already initialized");
        }
    }

    /**
     * Guard used by getInstance and several static setters. It throws IllegalStateException while
     * instance is still null.
     */
    public static void checkInitialized() {
        if (instance == null) {
            throw new IllegalStateException("You must first call initialise, before trying to access the instance");
        }
    }

    /**
     * Compresses the bitmap into memory as JPEG at quality 70 and returns the bytes Base64-encoded
     * with DEFAULT flags, which wrap the output into lines. It runs synchronously on the calling
     * thread, so updateAvatar defers it inside fromCallable.
     */
    public static String encodeBitmap(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    /**
     * Second step of updateAvatar: sends the already encoded image for the given user id to the
     * users service.
     */
    private SingleSource<User> uploadAvatarRequest(String userId, String encodedBitmap) {
        return service(UsersApi.class).updateAvatar(userId, new AddAvatarRequest(encodedBitmap));
    }

    /**
     * Turns a 409 response carrying an order into a {@link ClaimError}; other errors pass through.
     */
    public static SingleSource wrapError(Throwable throwable) {
        // Only an HTTP 409 is inspected. Its error body is parsed as an OrderV4 with the core
        // singleton's JSON helper, so the subscriber gets a ClaimError that carries the
        // conflicting order.
        if (throwable instanceof HttpException) {
            HttpException e = (HttpException) throwable;
            if (e.code() == 409) {
                try {
                    // Reading the body or parsing it can throw, for example when there is no body
                    // or the JSON is not an order. Any such exception is swallowed, and control
                    // falls to the plain Single.error at the end.
                    OrderV4 orderV4 = network.ApiClient.getInstance().fromJson(e.response().errorBody().string(), OrderV4.class);
                    return Single.error(new ClaimError(e.code(), e.message(), orderV4));

                } catch (Exception exception) {
                    // fall back to the original error
                }
            }
        }
        // Every error that is not a 409, or whose body could not be parsed as an order, is
        // re-emitted unchanged.
        return Single.error(throwable);
    }

    /**
     * Random UUID string. joinTab uses it as the supplier for a new RequestIdentity on each call.
     */
    public static String newRandomId() {
        return UUID.randomUUID().toString();
    }


    /**
     * Hands the token to core.setAuthToken. Requests built after this point see the new value.
     */
    public static void setAccessToken(String accessToken) {
        checkInitialized();
        instance.core.setAuthToken(accessToken);
    }

    /**
     * Stores the user agent in the core after the initialization check.
     */
    public static void setUserAgent(String userAgent) {
        checkInitialized();
        instance.core.setUserAgent(userAgent);
    }

    /**
     * Despite the name, this stores uri as the core's URL for one service type. describeError
     * reads the same mapping back.
     */
    public static void setHeader(ServiceType serviceType, String uri) {
        instance.core.setServiceUrl(serviceType, uri);
    }

    /**
     * The null check runs before the core is touched, so a null argument throws and the current
     * base URL stays in place.
     */
    public static void setBaseUrl(String baseUrl) {
        checkInitialized();
        if (baseUrl == null) throw new IllegalArgumentException("The url cannot be null");

        instance.core.setBaseUrl(baseUrl);
    }

    /**
     * Deletes the card for the given user through the cards service and completes with no value.
     */
    public Completable removeCard(String userId) {
        return service(CardsApi.class).deleteCard(userId).compose(RxSchedulers.applyCompletableSchedulers());

    }

    /**
     * A null actionTypes list sends a null filter. Otherwise the types are joined with commas
     * using each value's toString, so two types X and Y become "X,Y".
     */
    public Single<ActionsResponse> getEvents(String userId, List<Action.ActionType> actionTypes, boolean isCashPayments) {
        String string = null;
        if (actionTypes != null) {
            string = TextUtils.join(",", actionTypes);
        }
        return service(UsersApi.class).getUserActions(userId, string, isCashPayments).compose(RxSchedulers.applySingleSchedulers());

    }

    /**
     * Sends only the push token, wrapped by createGCMRequest in the generic user-details update,
     * and emits the updated User.
     */
    public Single<User> updateGcmToken(String gms, String userId) {
        return service(UsersApi.class).updateUserDetails(userId, UpdateUserDetailsRequest.createGCMRequest(gms))
                .compose(RxSchedulers.applySingleSchedulers());

    }

    public Single<AwardsResponse> getAwards() {
        return service(UsersApi.class).getAwards()
                .compose(RxSchedulers.applySingleSchedulers());
    }

    /**
     * The threshold and amount are sent as given even when autoTopUpEnabled is false, because the
     * AutoTopUp object is always built from all three arguments.
     */
    public Completable setAutoTopUp(String userId, boolean autoTopUpEnabled, int fixedTopUpThreshold, int fixedTopUpAmount) {
        return service(CardsApi.class).updateCardAutoTopup(userId, new ToggleAutoTopupRequest(
                new AutoTopUp(autoTopUpEnabled, fixedTopUpThreshold, fixedTopUpAmount)))
                .compose(RxSchedulers.applyCompletableSchedulers());

    }

    /**
     * Calls createCardSetup on the cards service on every subscription, so each call issues that
     * request rather than reading a cached value.
     */
    public Single<CardSetupResponse> getCardSetupStatus() {
        return service(CardsApi.class).createCardSetup()
                .compose(RxSchedulers.applySingleSchedulers());

    }

    public Single<User> updateFavourites(List<FavouriteItem> favouriteItems, String userId) {
        return service(UsersApi.class).updateFavourites(userId, new UpdateFavouritesRequest(favouriteItems))
                .compose(RxSchedulers.applySingleSchedulers());

    }

    /**
     * Unfiltered variant that passes null for both geo code and category to getCausesFiltered.
     */
    public Single<CausesResponse> getCauses() {
        return getCausesFiltered(null, null);
    }

    public Single<User> updateDefaultTip(Tip tip, String userId) {
        return service(UsersApi.class).updateUserDefaultTip(userId, new UpdateUserDefaultTipRequest(tip))
                .compose(RxSchedulers.applySingleSchedulers());

    }

    /**
     * Both filters may be null and are passed to CausesApi unchanged.
     */
    public Single<CausesResponse> getCausesFiltered(String geoCode, String category) {
        return service(CausesApi.class).getCauses(geoCode, category)
                .compose(RxSchedulers.applySingleSchedulers());
    }

    public Single<User> updateUserDetails(UpdateUserDetailsRequest updateUserDetailsRequest, String userId) {
        return service(UsersApi.class).updateUserDetails(userId, updateUserDetailsRequest)
                .compose(RxSchedulers.applySingleSchedulers());
    }

    public Single<CheckinListResponse> getCheckins(String userId) {
        return service(UsersApi.class).getUserCheckins(userId)
                .compose(RxSchedulers.applySingleSchedulers());

    }

    /**
     * Email and password travel as a Basic auth header built by BasicAuth. The device id is a
     * separate argument to login.
     */
    public Single<UserLoginResponse> loginWithEmail(String email, String password, String deviceId) {
        return service(UsersApi.class).login(BasicAuth.buildBasicAuthHeader(email, password), deviceId)
                .compose(RxSchedulers.applySingleSchedulers());
    }

    /**
     * Always sends summary=1 and favourites=1 as parameters, then unwraps
     * FavouritesSummaryResponse to its list of locations.
     */
    public Single<List<LocationSummary>> getFavouriteLocations() {
        Map<String, String> params = new HashMap<>();
        params.put("summary", "1");
        params.put("favourites", "1");
        return service(LocationsApi.class)
                .getFavouriteLocations(params)
                .map(FavouritesSummaryResponse::getLocations)
                .compose(RxSchedulers.applySingleSchedulers());
    }

    public Completable changePassword(String currentPassword, String newPassword) {
        return service(UsersApi.class).logout(currentPassword, newPassword)
                .compose(RxSchedulers.applyCompletableSchedulers());
    }

    /**
     * Active screen configuration for the given tenant from the app modules service.
     */
    public Single<Screens> getScreens(String tenant) {
        return service(AppModulesApi.class).getActiveScreens(tenant)
                .compose(RxSchedulers.applySingleSchedulers());
    }

    /**
     * Returns a flat string-to-string map fetched from getLocalization for the given path.
     */
    public Single<Map<String, String>> getScreenSettings(String path) {
        return service(AppModulesApi.class).getLocalization(path)
                .compose(RxSchedulers.applySingleSchedulers());
    }


    public Single<Location> getLocation(String locationId) {
        return service(LocationsApi.class).getLocation(locationId)
                .compose(RxSchedulers.applySingleSchedulers());
    }

    /**
     * Copies params before adding summary=1, so the caller's map is never changed. A null map
     * gives a request with only summary=1, and a caller-supplied summary value is overwritten with
     * "1".
     */
    public Single<LocationsSummaryResponse> getLocationsSummary(Map<String, String> params) {
        HashMap<String, String> paramsModified;
        if (params != null) {
            paramsModified = new HashMap<String, String>(params);
        } else {
            paramsModified = new HashMap<>();
        }
        paramsModified.put("summary", "1");
        return service(LocationsApi.class).getLocations(paramsModified)
                .compose(RxSchedulers.applySingleSchedulers());
    }

    /**
     * Returns the menu for the given location
     */
    public Single<Menu> getMenu(String locationId) {
        // Unwraps MenuResponse to its Menu and applies schedulers. MenuTransformer is composed
        // last, so it wraps the already scheduled Single.
        return service(LocationsApi.class).getLocationMenu(locationId)
                .map(MenuResponse::getMenu)
                .compose(RxSchedulers.applySingleSchedulers())
                .compose(new MenuTransformer());
    }

    public Single<MenuV4> getMenuV4(String tenantId, String locationId, OrderScenario orderScenario, String orderId, String pathName) {
        // orderScenario must be non-null because getApiName is read while the request is being
        // built, which happens when this method is called, before any subscription.
        return service(MenuApi.class).getMenuV4(tenantId, locationId, orderScenario.getApiName(), orderId, pathName)
                .compose(RxSchedulers.applySingleSchedulers())
                .compose(new MenuV4Transformer());
    }

    public Single<com.dorvono.peppersdk.model.view.Module> getModule(String moduleName, String pathName) {
        // Note the argument order: the service takes pathName first, then moduleName.
        return service(AppModulesApi.class).getModule(pathName, moduleName)
                .compose(RxSchedulers.applySingleSchedulers());
    }

    /**
     * Fetches one pending operation by id. Every order mutation below passes this to
     * OperationUtils as its operation lookup.
     */
    public Single<OperationResult> getOperation(String operationId) {
        return service(OrdersApi.class).getOperation(operationId)

                .compose(RxSchedulers.applySingleSchedulers());
    }

    /**
     * itemId is sent to getOrderDetails as the order id. The poll transformers use this as the
     * final lookup that turns a finished operation into an OrderV4.
     */
    public Single<OrderV4> getOrderV4(String itemId) {
        return service(OrdersApi.class).getOrderDetails(itemId)

                .compose(RxSchedulers.applySingleSchedulers());
    }

    public Single<OrderV4> getOrderCheckoutInfo(String orderId, OrderV4Adjustment orderV4Adjustment, Integer tip, List<Long> voucherPrototypeIds) {
        // A single adjustment is wrapped in a one-element list. A null adjustment sends null
        // rather than an empty list.
        List<OrderV4Adjustment> adjustments = orderV4Adjustment == null ? null : Collections.singletonList(orderV4Adjustment);
        return service(OrdersApi.class).checkoutOrder(orderId, new GetOrderCheckoutInfo(adjustments, tip, voucherPrototypeIds))
                .compose(RxSchedulers.applySingleSchedulers());
    }

    public Single<Order> getOrder(String itemId) {
        // Uses the OrderStampApi endpoint, which returns the older Order model instead of OrderV4.
        return service(OrderStampApi.class).getOrder(itemId)

                .compose(RxSchedulers.applySingleSchedulers());
    }

    public Single<List<OrderV4>> getOrders(Boolean open, OrderScenario[] scenario, Integer limit) {
        String scenarioString = null;
        // The scenarios are joined with commas through each value's toString, and a null array
        // sends no scenario filter. open and limit are boxed, so either may be null.
        if (scenario != null) {
            scenarioString = TextUtils.join(",", scenario);
        }
        // The response envelope is unwrapped to just its items list.
        return service(OrdersApi.class).getOpenOrders(open, scenarioString, limit)


                .map(ItemsListResponse::getItems)
                .compose(RxSchedulers.applySingleSchedulers());
    }

    public Single<ClientToken> getClientToken(String userId) {
        return service(CardsApi.class).requestClientToken(new PaymentClientTokenRequest(userId))
                .compose(RxSchedulers.applySingleSchedulers());
    }

    /**
     * Single place where API interfaces are obtained from the core. It is final, so subclasses
     * cannot change how services are resolved.
     */
    public final <T> T service(Class<T> service) {
        return core.getService(service);
    }

    public Single<TenantSettings> getTenantSettings(String tenantId) {
        // Common settings for the tenant through LocationSettingsApi.
        return service(LocationSettingsApi.class).getCommonSettings(tenantId)

                .compose(RxSchedulers.applySingleSchedulers());
    }

    public Single<TenantSettings> fetchTenantSettings(String tenantId, String passphrase) {
        // The service receives passphrase first, then tenantId, the reverse of this method's
        // parameters.
        return service(LocationSettingsApi.class).getLocationSettings(passphrase, tenantId)

                .compose(RxSchedulers.applySingleSchedulers());
    }

    public Single<List<TimeSlotModel>> getTimeSlots(String locationId, String dateTimeForTimeSlot, String itemId) {
        // The date-time string and item id are passed through unchanged, and the list envelope is
        // unwrapped to its items.
        return service(TimeSlotApi.class).getTimeSlots(locationId, dateTimeForTimeSlot, itemId)
                .map(ItemsListResponse::getItems)
                .compose(RxSchedulers.applySingleSchedulers());
    }

    /**
     * Fetches one user by id. getCurrentUser makes the identical call.
     */
    public Single<User> getUser(String userId) {
        return service(UsersApi.class).getUser(userId)
                .compose(RxSchedulers.applySingleSchedulers());

    }

    public Single<TorbetixDeviceDataCollectionInfo> getTorbetixDeviceData() {
        return service(OrdersApi.class).getTorbetixDeviceData()
                .compose(RxSchedulers.applySingleSchedulers());
    }

    public Completable verifyAdditional(String userId, String code) {
        // Sends the verification code for an added credential of the given user and completes with
        // no value.
        return service(UsersApi.class).verifyCredential(userId, new VerifyAdditionalRequestBody(code))
                .compose(RxSchedulers.applyCompletableSchedulers());
    }

    public Single<UserActivateResponse> activateUser(String userId, String activationToken) {
        // Both values go into one UserActivateRequest body instead of the path.
        return service(UsersApi.class).activateUser(
                new UserActivateRequest(userId, activationToken))
                .compose(RxSchedulers.applySingleSchedulers());

    }

    public Single<User> updateAvatar(Bitmap bitmap, String userId) {
        // Encoding runs inside fromCallable, so it happens only on subscription and a compression
        // failure arrives as onError. The upload follows through flatMap with the encoded string.
        return Single.fromCallable(() -> encodeBitmap(bitmap))
                .flatMap(base64Bitmap -> uploadAvatarRequest(userId, base64Bitmap))
                .compose(RxSchedulers.applySingleSchedulers());

    }

    public Single<OrderV4> joinTab(String userId, String userPin) {
        // Each call creates a new RequestIdentity from newRandomId, unlike joinTable, whose caller
        // supplies the identity. The join response is then composed with pollOperationTransformer
        // using getOperation and getOrderV4.
        return service(OrdersApi.class).joinOrder(
                new RequestIdentity(ApiClient::newRandomId),
                JoinOrderRequest.createJoinTabRequest(userPin, userId)
        ).compose(OperationUtils.pollOperationTransformer(this::getOperation, this::getOrderV4))
                .compose(RxSchedulers.applySingleSchedulers());

    }

    public Single<Card> addCard(AddCardRequest addCardRequest) {
        return service(CardsApi.class).addCard(addCardRequest)
                .compose(RxSchedulers.applySingleSchedulers());
    }

    /**
     * Builds the request with createJointTableRequest from the pin, user id, membership flag and
     * table session. It then goes through the same poll transformer as joinTab.
     */
    public Single<OrderV4> joinTable(String userId, String userPin, String tableSession, boolean bindTenantMembership, RequestIdentity identity) {
        return service(OrdersApi.class).joinOrder(
                identity,
                JoinOrderRequest.createJointTableRequest(userPin, userId, bindTenantMembership, tableSession))
                .compose(OperationUtils.pollOperationTransformer(this::getOperation, this::getOrderV4))
                .compose(RxSchedulers.applySingleSchedulers());
    }

    public Single<UserCredential> addEmail(String email, boolean confirm) {
        // Registers an email credential. confirm is passed to createAddEmail with the address.
        return service(UsersApi.class).addCredential(AddCredentialRequest.createAddEmail(email, confirm))
                .compose(RxSchedulers.applySingleSchedulers());
    }

    public Single<OrderV4> addItemsToOrder(String tenantId, List<OrderV4Item> orderItems, RequestIdentity requestIdentity) {
        // The tenant id and caller-supplied request identity go with the raw item list, and the
        // response is polled to an OrderV4 like the other order mutations.
        return service(OrdersApi.class).addOrderItems(tenantId, requestIdentity, orderItems)
                .compose(OperationUtils.pollOperationTransformer(this::getOperation, this::getOrderV4))
                .compose(RxSchedulers.applySingleSchedulers());
    }

    public Single<UserCredential> addPhone(String phone, boolean confirm) {
        // Phone counterpart of addEmail, built through createAddPhone.
        return service(UsersApi.class).addCredential(AddCredentialRequest.createAddPhone(phone, confirm))
                .compose(RxSchedulers.applySingleSchedulers());
    }

    public Single<ApplyStampCardEffectResponse> applyStampCard(String tenantId, String tenantAlias, int numPunches, @ApplyStampCardEffectRequest.StampEffectType String stampEffectType) {
        // stampEffectType is limited by the StampEffectType annotation. numPunches is sent as
        // given with the tenant id and alias.
        return service(OrderStampApi.class).applyStampCardEffect(new ApplyStampCardEffectRequest(tenantId, stampEffectType, tenantAlias, numPunches))
                .compose(RxSchedulers.applySingleSchedulers());
    }

    public Single<OrderV4> calculateOrder(String tenantId, String locationAlias, List<OrderV4Item> orderItemList, Long tip, List<OrderV4Adjustment> adjustments, String voucher, OrderScenario orderScenario) {
        // Sends the items, adjustments, tip and voucher inside an OrderCalculationRequest to
        // createBasket. No polling is composed, so the OrderV4 in the response is emitted as is.
        return service(OrdersApi.class).createBasket(tenantId, locationAlias,
                new OrderCalculationRequest(orderScenario, orderItemList, adjustments, tip, voucher))
                .compose(RxSchedulers.applySingleSchedulers());
    }

    public Completable cancelOrder(String orderId) {
        // Uses pollOperationFunction with only getOperation, then ignoreElement, so the caller
        // sees only completion or failure and no order is fetched.
        return service(OrdersApi.class).deleteOrderUsers(orderId)
                .compose(OperationUtils.pollOperationFunction(this::getOperation))
                .ignoreElement()
                .compose(RxSchedulers.applyCompletableSchedulers());
    }

    public Single<OrderV4> updateOrderGuests(String orderId, int guests) {
        // guests is boxed to Integer so the guest-count constructor of UpdateOrderRequest is
        // chosen. setOrderFlag uses the Boolean constructor of the same type.
        return service(OrdersApi.class).updateOrder(orderId, new UpdateOrderRequest(Integer.valueOf(guests)))
                .compose(OperationUtils.pollOperationTransformer(this::getOperation, this::getOrderV4))
                .compose(RxSchedulers.applySingleSchedulers());
    }

    public Single<OrderV4> openTab(String orderId, String tabId) {
        // Pairs an order id with a tab id in one OpenTabRequest, then polls to the resulting
        // OrderV4.
        return service(OrdersApi.class).openTab(new OpenTabRequest(orderId, tabId))
                .compose(OperationUtils.pollOperationTransformer(this::getOperation, this::getOrderV4))
                .compose(RxSchedulers.applySingleSchedulers());
    }

    public Completable setOrderFlag(String orderId, boolean isFlagged) {
        // The same update endpoint as updateOrderGuests, but it finishes like cancelOrder and
        // discards the operation result.
        return service(OrdersApi.class).updateOrder(orderId, new UpdateOrderRequest(Boolean.valueOf(isFlagged)))
                .compose(OperationUtils.pollOperationFunction(this::getOperation))
                .ignoreElement()
                .compose(RxSchedulers.applyCompletableSchedulers());
    }

    public Single<OrderV4> payForOrder(String orderId, List<String> orderItemIdList, Integer tip, double total, String googlePayNonce, Map<String, Object> applePayToken, String pbbPaymentReference, List<OrderV4Adjustment> adjustments, RequestIdentity requestIdentity, ThreeDSClientAuth clientAuth, ThreeDSDeviceData threeDSDeviceData) {
        // Item ids arrive as strings and are parsed to ints. A non-numeric id throws
        // NumberFormatException right here, before any Single is returned. A null list leaves
        // integers null.
        List<Integer> integers = null;
        if (orderItemIdList != null) {
            integers = new ArrayList<>(orderItemIdList.size());
            for (String aString : orderItemIdList) {
                integers.add(Integer.parseInt(aString));
            }
        }
        ThreeDSData threeDSData = null;
        // 3DS data is attached when clientAuth has a non-empty reference or any device data is
        // given. For example, clientAuth with only a nonce and no device data leaves threeDSData
        // null.
        if ((clientAuth != null && !TextUtils.isEmpty(clientAuth.getReference())) || threeDSDeviceData != null) {
            threeDSData = new ThreeDSData(clientAuth, threeDSDeviceData);
        }
        String nonce = null;
        // The nonce comes only from clientAuth, and only the card branch below uses it.
        if(clientAuth != null && !TextUtils.isEmpty(clientAuth.getNonce())){
            nonce = clientAuth.getNonce();
        }
        final OrderPaymentBlock payment;
        // The card payment is chosen when googlePayNonce, applePayToken and pbbPaymentReference
        // are all empty. Otherwise the first non-empty one wins in that order, so a googlePayNonce
        // together with a reference takes the googlePayNonce branch.
        if (TextUtils.isEmpty(googlePayNonce) && (applePayToken == null || applePayToken.isEmpty()) && TextUtils.isEmpty(pbbPaymentReference)) {
            payment = OrderPaymentBlock.createCardPayment(total, integers, tip, nonce, threeDSData);
        } else if (!TextUtils.isEmpty(googlePayNonce)) {
            payment = OrderPaymentBlock.createGPayPayment(total, integers, tip, googlePayNonce);
        } else if (applePayToken != null && !applePayToken.isEmpty()) {
            // The map token goes to the Map overload of createGPayPayment.
            payment = OrderPaymentBlock.createGPayPayment(total, integers, tip, applePayToken);
        } else if (!TextUtils.isEmpty(pbbPaymentReference)) {
            payment = OrderPaymentBlock.createPBBPayment(total, integers, tip, pbbPaymentReference);
        } else {
            return Single.error(new IllegalArgumentException("No payment data provided"));
        }

        // Adjustments travel next to the payment block rather than inside it. The caller-supplied
        // identity and order id go to payForOrder, and the response is polled to an OrderV4.
        PayForOrderRequest payForOrderRequest = new PayForOrderRequest(payment, adjustments);
        return service(OrdersApi.class).payForOrder(
                requestIdentity, orderId, payForOrderRequest)
                .compose(OperationUtils.pollOperationTransformer(this::getOperation, this::getOrderV4))
                .compose(RxSchedulers.applySingleSchedulers());
    }

    public Single<Checkin> checkIn(String tenantId, String tenantAlias, String locationAlias, String assaPayId) {
        // The request constructor takes locationAlias, assaPayId, tenantId, tenantAlias, an order
        // different from this method's parameters.
        return service(CheckinApi.class).checkIn(new CheckinRequest(locationAlias, assaPayId, tenantId, tenantAlias))
                .compose(RxSchedulers.applySingleSchedulers());
    }

    public Single<UserLoginResponse> loginVerified(String email, String password, String deviceId, String verificationCode) {
        // The same Basic auth header as loginWithEmail, plus a TalveFenRequest body carrying the
        // verification code.
        return service(UsersApi.class).talveFen(BasicAuth.buildBasicAuthHeader(email, password), deviceId, new TalveFenRequest(verificationCode))
                .compose(RxSchedulers.applySingleSchedulers());
    }


    public Completable checkOut(String checkinId) {
        // Sends an empty CheckOutRequest body for the given checkin id.
        return service(CheckinApi.class).checkOut(checkinId, new CheckOutRequest())
                .compose(RxSchedulers.applyCompletableSchedulers());
    }

    public Single<VouchersResponse> redeemVoucher(String voucherId, String tenantId) {
        // Builds the request body from tenantId alone.
        return service(VouchersApi.class).redeemVoucher(new RedeemVoucherRequest(tenantId))
                .compose(RxSchedulers.applySingleSchedulers());
    }

    public Single<OrderV4> claimItems(String userId, List<Integer> integers) {
        // A null list sends a null body. Otherwise the ids are wrapped in ClaimItemsRequest.
        // wrapError runs before scheduling, so a 409 that carries an order reaches the subscriber
        // as ClaimError.
        return service(OrdersApi.class).claimOrderItems(userId, integers != null ? new ClaimItemsRequest(integers) : null)
                .onErrorResumeNext(ApiClient::wrapError)
                .compose(RxSchedulers.applySingleSchedulers());
    }


    public Single<UserRegistrationResponse> registerUser(String firstName, String lastName, List<Credential> items, boolean acceptMarketing, boolean terms, String pin, String code) {

        // All registration fields, including marketing consent, terms flag, pin and code, go into
        // one request object.
        UserRegistrationRequest userRegistrationRequest = new UserRegistrationRequest(firstName, lastName, items, acceptMarketing, terms, pin, code);
        return service(UsersApi.class).registerUser(userRegistrationRequest)
                .compose(RxSchedulers.applySingleSchedulers());
    }

    public Single<ClaimReferalResponse> claimReferal(String sessionId) {
        // Sends a new empty Object as the body along with the session id.
        return service(ReferalApi.class).claimReferal(sessionId, new Object())
                .compose(RxSchedulers.applySingleSchedulers());

    }

    public Completable loginWithToken(String loginToken, String userId) {
        return service(UsersApi.class).loginWithToken(userId, new LoginTokenRequest(loginToken))
                .compose(RxSchedulers.applyCompletableSchedulers());
    }

    public Single<User> getCurrentUser(String userId) {

        // The same request as getUser.
        return service(UsersApi.class).getUser(userId)
                .compose(RxSchedulers.applySingleSchedulers());

    }

    public Single<UserLoginResponse> resetPassword(String token, String newPassword, String confirmPassword, String userId) {
        // The token and both password fields go into the body, and the user id is passed
        // separately.
        return service(UsersApi.class).resetPassword(userId, new UserPasswordResetRequest(token, newPassword, confirmPassword))
                .compose(RxSchedulers.applySingleSchedulers());
    }

    public Single<CreateGiftResponse> createGift(String note, String mobile, int value) {

        // value is passed as an int with the note and mobile number.
        return service(GiftApi.class).createGift(new CreateGiftRequest(note, mobile, value))
                .compose(RxSchedulers.applySingleSchedulers());
    }

    public Completable confirmResetToken(String resetToken, String userId) {
        // Sends the reset token for the user and completes with no value.
        return service(UsersApi.class).resetPasswordToken(userId, new UserResetTokenRequest(resetToken))
                .compose(RxSchedulers.applyCompletableSchedulers());
    }

    public Single<OrderV4> createOrder(OrderScenario orderScenario, String reservePeriod, List<OrderV4Item> orderItems, List<OrderV4Adjustment> adjustments, double total, String locationAlias, String googlePayToken, Map<String, Object> applePayToken, String reference, RequestIdentity identity, Long tip, String tabId, String orderPin, String pbbPaymentReference, ThreeDSClientAuth clientAuth, ThreeDSDeviceData threeDSDeviceData) {
        ThreeDSData threeDSData = null;

        // The same 3DS and nonce rules as payForOrder.
        if ((clientAuth != null && !TextUtils.isEmpty(clientAuth.getReference())) || threeDSDeviceData != null) {
            threeDSData = new ThreeDSData(clientAuth, threeDSDeviceData);
        }
        String nonce = null;
        if(clientAuth != null && !TextUtils.isEmpty(clientAuth.getNonce())){
            nonce = clientAuth.getNonce();
        }
        final OrderPaymentBlock payment;
        // Precedence differs from payForOrder. After the card case, pbbPaymentReference is checked
        // before googlePayToken and the map token, so a googlePayToken plus a reference takes the
        // reference branch. These factory overloads take only the total and the token, and the tip
        // travels in the request instead.
        if (TextUtils.isEmpty(googlePayToken) && (applePayToken == null || applePayToken.isEmpty()) && TextUtils.isEmpty(pbbPaymentReference)) {
            payment = OrderPaymentBlock.createCardPayment(total, nonce, threeDSData);
        } else if (!TextUtils.isEmpty(pbbPaymentReference)){
            payment = OrderPaymentBlock.createPBBPayment(total, pbbPaymentReference);
        } else if (!TextUtils.isEmpty(googlePayToken)) {
            payment = OrderPaymentBlock.createGPayPayment(total, googlePayToken);
        } else if (applePayToken != null && !applePayToken.isEmpty()) {
            payment = OrderPaymentBlock.createGPayPayment(total, applePayToken);
        } else {
            return Single.error(new IllegalArgumentException("No payment data provided"));
        }
        // Field order in the constructor call must match CreateOrderOC2Request's parameter order,
        // since several arguments share the String type and a swap would not be caught at compile
        // time.
        CreateOrderOC2Request createOrderRequest = new CreateOrderOC2Request(
                orderScenario,
                reservePeriod,
                orderItems,
                adjustments,
                payment,
                locationAlias,
                reference,
                tip,
                tabId,
                orderPin);


        // The caller supplies the identity, and the created order is polled to its final OrderV4
        // through the same transformer as payForOrder.
        return service(OrdersApi.class).createOrderOc2(identity, createOrderRequest)
                .compose(OperationUtils.pollOperationTransformer(this::getOperation, this::getOrderV4))
                .compose(RxSchedulers.applySingleSchedulers());
    }

    public Completable resendActivation(String userEmail) {
        // The email goes in the request body, and the result is completion only.
        return service(UsersApi.class).resendActivation(new UserResendActivationRequest(userEmail))
                .compose(RxSchedulers.applyCompletableSchedulers());
    }


    public Single<String> createPreorder(String tenantId, List<BasketItem> orderItemList, List<Redemption> stamps, Double tip, String voucherCode) {
        // Uses the older OrderStampApi order flow and emits only the new order id taken from
        // CreateOrderResponse.
        return service(OrderStampApi.class)
                .createOrder(new CreatePreorderRequest(tenantId, orderItemList, tip, voucherCode, stamps))
                .map(CreateOrderResponse::getOrderId)
                .compose(RxSchedulers.applySingleSchedulers());
    }

    public Completable resendReceipt(String orderId, String email) {
        // Order id and email go together in one ResendReceiptRequest body.
        return service(OrderStampApi.class).resendReceipt(new ResendReceiptRequest(orderId, email))
                .compose(RxSchedulers.applyCompletableSchedulers());
    }

    public Single<CreateReferalResponse> createReferal() {
        // Sends a new empty Object as the body.
        return service(ReferalApi.class).createReferal(new Object())
                .compose(RxSchedulers.applySingleSchedulers());
    }

    public Single<CreateStampNonceResponse> createStampNonce() {
        // No arguments. It asks OrderStampApi for a new stamp nonce.
        return service(OrderStampApi.class).createStampNonce()
                .compose(RxSchedulers.applySingleSchedulers());
    }

    public Single<TopupResponse> topUp(int amount, String paymentReference) {
        // amount is sent as an int with the payment reference, and no operation polling is
        // applied.
        return service(TopupApi.class).createTopup(new TopupRequest(amount, paymentReference))
                .compose(RxSchedulers.applySingleSchedulers());

    }
}
