/*
 * Drives a check-in screen: it posts refresh and invalidate events when created or resumed, loads
 * startup data, tracks a selected location, and handles prepaid top-ups. start() subscribes to
 * loadStartupState, which runs the tenant-settings, user and check-in loads in parallel and then
 * loads screens, ending in handlePermissionResult. fetchLocations turns each location update into
 * a nearby-locations query, stores the results and selects the first entry. Selecting a location
 * calls openSecretDj, which combines the stored user, current checkin, the static secretDjUrl and
 * theme colours, and sends them to the attached view. The static URL must be set before
 * openSecretDj runs, or the credentials carry null.
 */
package app.checkin2;

import app.activity.feed.LocationCache;
import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;
import app.layouts.LayoutManager;
import app.navigation.AppNavigator;
import app.payment.FcmTokenManager;
import app.payment.LocalizedResources;
import app.payment.OrderPlacer;
import app.payment.ReviewManager;
import app.payment.AnalyticsTracker;
import app.theme.TemplatedUiSettings;
import app.util.Optional;

import android.location.Location;
import android.text.TextUtils;

import org.greenrobot.eventbus.EventBus;

import com.elnono.secretdj.api.Profile;
import com.elnono.secretdj.api.SecretDjCredentials;
import com.elnono.secretdj.api.UiSettings;
import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.managers.CheckInManager;
import com.elnono.tenants.tenantname.managers.PrepayChecker;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.elnono.tenants.tenantname.managers.TopUpManager;
import com.dorvono.peppersdk.model.checkin.Checkin;
import com.dorvono.peppersdk.model.locations.LocationSummary;
import com.dorvono.peppersdk.model.locations.LocationsSummaryResponse;
import com.dorvono.peppersdk.model.users.Extended;
import com.dorvono.peppersdk.model.users.UpdateUserDetailsRequest;
import com.dorvono.peppersdk.model.users.User;

import events.AppEvents;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;

import java.util.List;

/**
 * BasePresenter supplies whenReady, getCurrent and addDisposable; getCurrent can return null,
 * which openSecretDj checks before using the view.
 */
public class CheckInPresenter extends BasePresenter {

    public final PreferencesStore storageHelper;
    public final PepperRepository pepperSdkHelper;
    public final EventBus eventBus;
    public final LocationCache currentSession;
    public final LocalizedResources resourceManager;
    public final TemplatedUiSettings templatedUiSettings;
    public final CheckInManager checkInManager;
    public final AppNavigator navigationCallback;
    public final LayoutManager layoutFetcher;
    public final PrepayChecker paymentModeManager;
    public final TopUpManager topUpManager;

    public final FcmTokenManager consentManager;
    public final TenantSettingsManager configDataManager;
    public final ReviewManager settingsStore;
    /**
     * Set from requestReviewIfEligible in checkDataSharing, so a true result stops later requests;
     * onDestroy resets it to false.
     */
    public boolean permissionChecked;
    /**
     * Null until setSelectedLocation runs; while it is null, openSecretDj does nothing.
     */
    public LocationSummary selectedLocation;

    /** The music service's address; the application sets it from its settings. */
    private static String secretDjUrl;

    /**
     * The field is static, so the value is shared by every presenter instance; it is read on each
     * openSecretDj call, so a later change affects only later sends.
     */
    public static void setSecretDjUrl(String url) {
        secretDjUrl = url;
    }

    /**
     * Only stores the collaborators; no loading starts until onCreate, start or fetchLocations is
     * called.
     */
    public CheckInPresenter(PreferencesStore storageHelper,
                            PepperRepository pepperSdkHelper,
                            EventBus eventBus,
                            LocationCache currentSession,
                            LocalizedResources resourceManager,
                            TemplatedUiSettings templatedUiSettings,
                            CheckInManager checkInManager,
                            AppNavigator navigationCallback,
                            LayoutManager layoutFetcher,
                            PrepayChecker paymentModeManager,
                            TopUpManager topUpManager,
                            OrderPlacer appState,
                            FcmTokenManager consentManager,
                            TenantSettingsManager configDataManager,
                            ReviewManager settingsStore) {
        this.storageHelper = storageHelper;
        this.pepperSdkHelper = pepperSdkHelper;
        this.eventBus = eventBus;
        this.currentSession = currentSession;
        this.resourceManager = resourceManager;
        this.templatedUiSettings = templatedUiSettings;
        this.checkInManager = checkInManager;
        this.navigationCallback = navigationCallback;
        this.layoutFetcher = layoutFetcher;
        this.paymentModeManager = paymentModeManager;
        this.topUpManager = topUpManager;

        this.consentManager = consentManager;
        this.configDataManager = configDataManager;
        this.settingsStore = settingsStore;
    }

    /**
     * Reads the location with get(), so it relies on the cache emitting a present value; the fixed
     * 50 and null are passed through unchanged.
     */
    private SingleSource<LocationsSummaryResponse> loadNearbyLocations(Optional<Location> locationOptional) {
        return pepperSdkHelper.fetchLocationsSummary(locationOptional.get(), 50, null);
    }

    /**
     * A null or empty list keeps the previous selection and sends nothing; for [A, B] it selects
     * A, which also triggers openSecretDj.
     */
    private void selectFirstLocation(List<LocationSummary> list) {
        if (list != null && !list.isEmpty()) {
            setSelectedLocation(list.get(0));
        }
    }

    /**
     * A TopUpTimeoutError gets the dedicated timeout view; any other failure shows its message,
     * which is null when the throwable carries none.
     */
    private void handleError(Throwable error) {
        if (error instanceof TopUpManager.TopUpTimeoutError) {
            whenReady(CheckInView::showTopUpTimeout);
        } else {
            whenReady((view) -> view.showTopUpError(error.getMessage()));
        }
    }

    /**
     * Layouts loaded without error show the home again, built from them. A failed load stays on
     * this screen and shows the denial.
     */
    private void handlePermissionResult(Boolean permissionResult) {
        // A true result opens the navigator's callback sheet instead of touching the view. Because
        // the parameter is a boxed Boolean, a null result would throw when unboxed here.
        if (permissionResult) {
            navigationCallback.showCallbackSheet();
        } else {
            whenReady(CheckInView::showPermissionDenied);
        }
    }

    /**
     * Uses the view directly rather than whenReady, so it assumes a view is attached when the user
     * fetch succeeds.
     */
    private void handleShareDataConsent(User user) {
        // Runs inside doOnSuccess of syncUser, so it sees the freshly synced user; the token
        // refresh happens only once sharing is already agreed.
        if (!user.hasAgreedToShareData()) {
            getCurrent().showDataSharingConsent();
        } else {
            consentManager.refreshToken();
        }
    }

    /**
     * Every call re-sends credentials to the view, including a repeat selection of the same
     * location.
     */
    public void setSelectedLocation(LocationSummary location) {
        selectedLocation = location;
        openSecretDj();
    }

    /**
     * Called from onCreate and onResume alike; the six events are posted one after another, in
     * this order, on the calling thread.
     */
    public final void postInitialEvents() {
        eventBus.post(new AppEvents.RefreshLastLocationEvent());
        eventBus.post(new AppEvents.InvalidateOttRequestEvent());
        eventBus.post(new AppEvents.InvalidateLocationsEvent());
        eventBus.post(new AppEvents.InvalidateOrderRequestEvent());
        eventBus.post(new AppEvents.InvalidatePreOrderRequestEvent());
        eventBus.post(new AppEvents.InvalidateUserEvent());
    }

    @Override
    public void onDestroy() {
        // The birthdate refresh event is posted only when the dialog flag was set and is being
        // cleared; the onboarding flag is saved unconditionally.
        if (storageHelper.isBirthdateDialogShown()) {
            storageHelper.clearBirthdateDialogAsync();
            eventBus.post(new AppEvents.RefreshBirthdateEvent());
        }
        storageHelper.saveOnboardingAsync(true);
        // Resetting lets the next screen instance request again in checkDataSharing.
        permissionChecked = false;
    }

    @Override
    public void onStop() { }

    @Override
    public void onCreate() {
        postInitialEvents();
    }

    @Override
    public LocationSummary getSelectedLocation() {
        return selectedLocation;
    }

    @Override
    public Observable<List<LocationSummary>> fetchLocations() {
        // Nothing runs until the caller subscribes. flatMapSingle merges the queries, so results
        // for quick successive locations can arrive out of order. The raw response is saved before
        // mapping, then the list is stored as favourites, then the first entry is selected. A
        // failed query ends the stream with that error.
        return currentSession
                .observeLocation()
                .flatMapSingle(this::loadNearbyLocations)
                .doOnNext(storageHelper::saveShortDebugLocations)
                .map(LocationsSummaryResponse::getLocations)
                .doOnNext(storageHelper::updateFavouriteLocations)
                .doOnNext(this::selectFirstLocation);
    }

    @Override
    public void onResume() {
        // Logs the analytics event before posting the events, on every resume.
        AnalyticsTracker.INSTANCE
                       .trackAnchorScreenPullToRefresh();
        postInitialEvents();
    }

    @Override
    public void checkDataSharing() {
        // requestReviewIfEligible is asked only while permissionChecked is false; a false answer
        // leaves it false, so the next call asks again.
        if (!permissionChecked) {
            permissionChecked = settingsStore.requestReviewIfEligible();
        }
    }

    @Override
    public void showTopUp() {
        // Logged-out or non-prepay users get no response at all; a prepay user without a stored
        // card sees the no-card message instead of the dialog.
        if (storageHelper.isLoggedIn() && paymentModeManager.isPrepay()) {
            if (storageHelper.getPaymentCard() == null) {
                whenReady(CheckInView::showNoPaymentCard);
                return;
            }
            whenReady(CheckInView::showTopUpDialog);
        }
    }

    @Override
    public void topUpFirstOption() {
        // The first option uses the tenant's alternative amount; the second uses the default.
        loadWithAmount(configDataManager.getTopupAmountAlternative());
    }

    @Override
    public void topUpSecondOption() {
        loadWithAmount(configDataManager.getTopupAmountDefault());
    }

    private static Boolean alwaysTrue() {
        return true;
    }

    /**
     * A logged-out user completes at once with no network call. Otherwise the synced user goes
     * through the consent check, its value is dropped, and a sync error fails the Completable.
     */
    public final Completable loadUserState() {
        if (!storageHelper.isLoggedIn()) {
            return Completable.complete();
        }
        return pepperSdkHelper.syncUser(null)
                              .doOnSuccess(this::handleShareDataConsent)
                              .toCompletable();
    }

    public final Completable loadConfig() {
        return configDataManager.fetchTenantSettings();
    }

    /**
     * Same login guard as loadUserState; only completion or failure of observeHasCheckins is kept.
     */
    public final Completable loadDjProfile() {
        if (!storageHelper.isLoggedIn()) {
            return Completable.complete();
        }
        return pepperSdkHelper.observeHasCheckins(null).toCompletable();
    }

    /**
     * Requires a stored payment card, since its method type is read before subscribing; showTopUp
     * checks for one before showing the dialog. Success is ignored, and only failures reach
     * handleError.
     */
    public final void loadWithAmount(int amount) {
        addDisposable(topUpManager.topUp(storageHelper.getPaymentCard().getMethodType(), amount)
                                  .subscribe(Functions.EMPTY_ACTION, this::handleError));
    }

    @Override
    public void start() {
        // Both the result and any error are discarded; the disposable is kept through
        // addDisposable.
        addDisposable(loadStartupState().subscribe(Functions.emptyConsumer(), Functions.emptyConsumer()));
    }

    @Override
    public Single<Boolean> loadStartupState() {
        // The three Completables are built here, so the isLoggedIn checks in loadUserState and
        // loadDjProfile use the login state at this moment, not at subscription.
        Completable loadConfig = loadConfig();
        Completable loadUserState = loadUserState();
        Completable loadDjProfile = loadDjProfile();

        // Switches to the main thread before handlePermissionResult, which touches the navigator
        // and the view.
        Completable fetchState = layoutFetcher.loadScreens()
                                              .observeOn(AndroidSchedulers.mainThread())
                                              .doOnSuccess(this::handlePermissionResult)
                                              .toCompletable();

        // mergeArray runs the three loads at once, and concatArray subscribes to fetchState only
        // after all of them complete. An error in any load skips fetchState and fails the Single.
        // On success toSingle emits true, so the Single never emits false.
        return Completable.concatArray(Completable.mergeArray(loadConfig, loadUserState, loadDjProfile), fetchState)
                          .toSingle(CheckInPresenter::alwaysTrue);
    }

    @Override
    public void openSecretDj() {
        // Requires both an attached view and a selected location; without a stored user it also
        // returns silently.
        if (getCurrent() != null && selectedLocation != null) {
            String locationName = selectedLocation.getTitle();
            Double locationLongitude = selectedLocation.getLongitude();
            Double locationLatitude = selectedLocation.getLatitude();

            User user = storageHelper.getUser();
            Checkin checkin = storageHelper.getCurrentCheckin();
            if (user != null) {
                String secretDJUrl = secretDjUrl;
                String secretDJScreenNamePrefix = resourceManager.getString(R.string.secret_dj_screen_name_prefix);
                String secretDJScreenname = user.getExtended().secretDJScreenname;
                String secretDJPassword = user.getExtended().secretDJPassword;
                // The music-service id comes from the location's own "secretDjId" extended
                // property.
                String extendedProperty = selectedLocation.getExtendedProperty("secretDjId");
                SecretDjCredentials credentials = new SecretDjCredentials(secretDJUrl,
                                                                          secretDJScreenNamePrefix,
                                                                          user.getFirstName(),
                                                                          user.getLastName(),
                                                                          secretDJScreenname,
                                                                          secretDJPassword);
                // The checked-in flag is true only when a current checkin exists and its location
                // id equals the selected one. For example, checkin "loc-7" and selection "loc-7"
                // give true, and no checkin gives false. The Double coordinates are unboxed, so
                // null values would throw.
                Profile profile = new Profile(extendedProperty,
                                              locationName,
                                              checkin != null && TextUtils.equals(checkin.getLocationId(),
                                                                                  selectedLocation.getId()),
                                              locationLongitude.doubleValue(),
                                              locationLatitude.doubleValue());

                // Colours are read from templatedUiSettings at call time, so a theme change
                // applies on the next send.
                UiSettings uiSettings = new UiSettings(R.mipmap.alert_background,
                                                       templatedUiSettings.getTintColour(),
                                                       templatedUiSettings.getAnchorBackgroundColour(),
                                                       templatedUiSettings.getAnchorBackgroundTint(),
                                                       templatedUiSettings.getAnchorTextColour(),
                                                       templatedUiSettings.getAnchorTextTint(),
                                                       templatedUiSettings.getPrimaryActionTextColour(),
                                                       templatedUiSettings.getPrimaryActionBackgroundColour(),
                                                       templatedUiSettings.getBorderColour(),
                                                       templatedUiSettings.getPrimaryActionTextTint(),
                                                       templatedUiSettings.getGreyColour(),
                                                       templatedUiSettings.getPrimaryActionBackgroundTint(),
                                                       templatedUiSettings.getDividerColour(),
                                                       templatedUiSettings.getPrimaryActionBackgroundShade(),
                                                       templatedUiSettings.isTemplated());

                // getCurrent is called again here; the guard above checked it just before, on the
                // same thread.
                getCurrent().sendCredentialsResponse(credentials, profile, uiSettings);
            }
        }
    }

    @Override
    public void updateSecretDjDetails(String screenName, String password) {
        // Only the extended screen name and password are set on the request.
        UpdateUserDetailsRequest updateUserDetailsRequest = new UpdateUserDetailsRequest();
        Extended extended = new Extended();
        extended.secretDJScreenname = screenName;
        extended.secretDJPassword = password;
        updateUserDetailsRequest.setExtended(extended);

        // Both success and failure are discarded, so the view is told nothing either way.
        addDisposable(pepperSdkHelper.updateUserDetails(updateUserDetailsRequest, null)
                                     .subscribe(Functions.emptyConsumer(), Functions.emptyConsumer()));
    }

    @Override
    public void resolveLocation(String locationId, ResultCallback callback) {
        // Fetches the location by id, then passes it to checkInManager.checkIn; that result goes
        // to onSuccess, and any failure's message goes to onError.
        if (locationId != null) {
            addDisposable(pepperSdkHelper.fetchLocation(locationId, null)
                                         .flatMap(checkInManager::checkIn)
                                         .subscribe(callback::onSuccess,
                                                    (e) -> callback.onError(e.getMessage())));
        } else {
            // A null id fails at once with the localized no-locations text and makes no request.
            callback.onError(resourceManager.getString(R.string.error_no_locations));
        }
    }
}
