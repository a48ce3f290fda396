/*
 * Implements the check-in presenter by handing work to the injected collaborators and sending
 * results to the view returned by getCurrent(). Network and location work runs as RxJava streams,
 * and each subscription is registered through addDisposable from BaseController. onInitialize
 * syncs the user's data-sharing consent and then queries check-ins, both only for a logged-in
 * session. Static helpers serve as stream callbacks and record analytics through the
 * AnalyticsTracker singleton. Logout ends in navigator.logout whether the server request completes
 * or fails.
 */
package app.checkin;

import android.content.DialogInterface;
import android.location.Location;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.managers.AvatarManager;
import com.elnono.tenants.tenantname.managers.LocationUpdatesManager;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.dorvono.peppersdk.model.checkin.Checkin;
import com.dorvono.peppersdk.model.referal.ClaimReferalResponse;
import com.dorvono.peppersdk.model.users.User;

import app.util.Optional;

import app.activity.feed.LocationCache;
import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;

import events.AppEvents;

import org.greenrobot.eventbus.EventBus;

import kotlin.Pair;

import app.theme.TemplatedUiSettings;

import app.payment.AnalyticsTracker;
import app.payment.DeviceIdProvider;
import app.payment.FcmTokenManager;
import app.payment.GeofenceManager;
import app.payment.ProgressDialogHelper;
import app.payment.SessionManager;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

public class CheckinPresenter extends BaseCheckinPresenter {

	public final PepperRepository api;
	public final PreferencesStore userSession;
	public final EventBus eventBus;
	public final LocationUpdatesManager locationUpdates;
	public final GeofenceManager geofence;
	public final AvatarManager avatarManager;
	public final LocationCache locationRepository;
	public final ProgressDialogHelper dialogs;
	public final FcmTokenManager settings;
	public final SessionManager navigator;
	public final TemplatedUiSettings prefs;
	public final TenantSettingsManager tenantManager;
	public final DeviceIdProvider authStore;

	public CheckinPresenter(PepperRepository api, PreferencesStore userSession, EventBus eventBus, LocationUpdatesManager locationUpdates, GeofenceManager geofence, AvatarManager avatarManager, LocationCache locationRepository, ProgressDialogHelper dialogs, FcmTokenManager settings, SessionManager navigator, TemplatedUiSettings prefs, TenantSettingsManager tenantManager, DeviceIdProvider authStore) {
		this.api = api;
		this.userSession = userSession;
		this.eventBus = eventBus;
		this.locationUpdates = locationUpdates;
		this.geofence = geofence;
		this.avatarManager = avatarManager;
		this.locationRepository = locationRepository;
		this.dialogs = dialogs;
		this.settings = settings;
		this.navigator = navigator;
		this.prefs = prefs;
		this.tenantManager = tenantManager;
		this.authStore = authStore;
	}

	public static void reportCheckinError(Throwable error) {
		AnalyticsTracker.INSTANCE.logEvent("Checkin_From_Notification_Failed", new Pair<>("Error", error.getMessage()));

	}

	public static void reportCheckinSuccess(Checkin checkin) {
		AnalyticsTracker.INSTANCE.logEvent("Checkin_From_Notification_Success");
	}

	/**
	 * Serves as the doOnSubscribe hook in claimReferral, so the entered-code event is tracked once
	 * per subscription; the Disposable argument is ignored.
	 */
	public static void showReferralProgress(Disposable d) {
		AnalyticsTracker.INSTANCE.trackReferralCodeEntered();
	}

	public static void reportClaimSuccess(ClaimReferalResponse claimReferalResponse) {
		AnalyticsTracker.INSTANCE.trackReferralCodeRedeemed();
	}

	public static void reportClaimError(Throwable error) {
		AnalyticsTracker.INSTANCE.trackReferralCodeFailed(error.getMessage());
	}

	private void onClaimSucceeded(ClaimReferalResponse user) {
		getCurrent().onClaimSuccess();
	}

	private void onClaimFailed(Throwable error) {
		getCurrent().showClaimError(error.getMessage());
	}

	/**
	 * Receives the user synced in loadUserConsent. A user who already agreed to share data gets a
	 * token fetch with flag true, and anyone else is shown the consent dialog.
	 */
	private void handleUserConsent(User user) {
		if (user.hasAgreedToShareData()) {
			settings.fetchToken(true);
		} else {
			getCurrent().showConsentDialog();
		}
	}

	private void onLogoutConfirmed(DialogInterface dialog) {
		finishLogout();
	}

	/**
	 * Takes the device id out of the Optional with an unchecked cast to String. It passes the id,
	 * the tenant's unique-device-verification flag and a loading dialog to the logout call; the
	 * dialog's callback ends in finishLogout.
	 */
	private Completable buildLogoutRequest(Optional deviceId) {
		return api.setOrderTable(tenantManager.isUniqueDeviceVerificationEnabled(), (String) deviceId.get(), dialogs.showLoading(R.string.progress_logout, this::onLogoutConfirmed));
	}

	/**
	 * A failed request still ends the local session, so logout goes ahead whatever the server
	 * returns.
	 */
	private void onLogoutFailed(Throwable e) {
		finishLogout();
	}

	/**
	 * The cache is written before the event is posted, so a subscriber that reads LocationCache
	 * while handling LocationEvent sees the same fix.
	 */
	private void handleLocationUpdate(Location location) {
		locationRepository.setNetworkLocation(location);
		eventBus.post(new AppEvents.LocationEvent(location));

	}

	/**
	 * Each fix goes to handleLocationUpdate. A stream error reaches the empty consumer, which
	 * swallows it, and tracking stops until this method is called again.
	 */
	@Override
	public void startLocationTracking() {
		addDisposable(locationUpdates.getLocationSource().
				subscribe(this::handleLocationUpdate, Functions.emptyConsumer()));
	}

	/**
	 * Results and errors are both ignored, so any effect comes from the repository call itself.
	 */
	public final void checkInIfLoggedIn() {
		if (userSession.isLoggedIn()) {
			addDisposable(api.observeHasCheckins(null).
					subscribe(Functions.emptyConsumer(), Functions.emptyConsumer()));
		}
	}

	public final void loadUserConsent() {
		if (userSession.isLoggedIn()) {
			addDisposable(api.syncUser(null).
					subscribe(this::handleUserConsent, Functions.emptyConsumer()));
		}
	}

	public final void finishLogout() {
		navigator.logout();
	}

	/**
	 * Consent is loaded before check-ins are queried; with no logged-in session both calls return
	 * without doing anything.
	 */
	@Override
	public void onInitialize() {
		loadUserConsent();
		checkInIfLoggedIn();
	}

	/**
	 * Zero clears the referral field and hides the rating, for example setRating(0) calls
	 * showReferralCode("", 0) and then hideRating(). Any other value, such as 4, shows the prompt
	 * and then calls showRating(4).
	 */
	@Override
	public void setRating(int rating) {
		if (rating == 0) {
			getCurrent().showReferralCode("", rating);
			getCurrent().hideRating();
		} else {
			getCurrent().showRatingPrompt();
			getCurrent().showRating(rating);
		}
	}

	/**
	 * A null or empty code is reported as invalid; any other code is shown with the theme's anchor
	 * background colour as its accent.
	 */
	@Override
	public void onCodeEntered(String refCode) {
		if (refCode == null || refCode.isEmpty()) {
			getCurrent().showInvalidCode();
		} else {
			getCurrent().showReferralCode(refCode, prefs.getAnchorBackgroundColour());
		}
	}

	@Override
	public void setLocationEnabled(boolean check) {
		// No-op.
	}

	@Override
	public void setLocationSharing(boolean check) {
		locationUpdates.requestLocation(check);
		geofence.syncGeofences();
	}

	@Override
	public void updateLocation(com.dorvono.peppersdk.model.locations.Location location) {
		geofence.removeFavourite(location);
	}

	@Override
	public boolean isAtLocation(com.dorvono.peppersdk.model.locations.Location location) {
		return geofence.addFavourite(location);
	}

	/**
	 * A null location returns before the attempt is logged. Otherwise the check-in is sent for the
	 * location's id with the "MANUAL" and "BEACON" values, and the outcome is logged by the static
	 * report helpers.
	 */
	@Override
	public void checkInFromNotification(com.dorvono.peppersdk.model.locations.Location addresedTo) {
		if (addresedTo == null)
			return;

		AnalyticsTracker.INSTANCE.logEvent("Checkin_From_Notification_Attempt");
		addDisposable(api.checkIn(addresedTo.get_id(), "MANUAL", "BEACON", null).
				subscribe(checkin -> reportCheckinSuccess(checkin),
						error -> reportCheckinError(error)));
	}

	@Override
	public void loadAvatar() {
		avatarManager.requestGalleryPermission();
	}

	@Override
	public void clearAvatar() {
		avatarManager.requestCameraPermission();
	}

	/**
	 * Completion and any error both end in finishLogout, including an error from the device-id
	 * lookup, which skips the server request.
	 */
	@Override
	public void logout() {
		addDisposable(authStore.getDeviceId().
				flatMapCompletable(this::buildLogoutRequest).
				subscribe(this::finishLogout, this::onLogoutFailed));
	}

	@Override
	public void stopLocationUpdates() {
		locationUpdates.clearRequests();
	}

	/**
	 * A null or empty code is ignored silently, unlike in onCodeEntered. Analytics run on
	 * subscribe, success and error. doFinally clears the stored referral code after success, error
	 * or disposal, and then the view receives onClaimSuccess or the error message.
	 */
	@Override
	public void claimReferral(String referralCode) {
		if (referralCode == null || referralCode.isEmpty())
			return;

		addDisposable(api.fetchReferralClaim(referralCode, null).
				doOnSubscribe(CheckinPresenter::showReferralProgress).
				doOnSuccess(CheckinPresenter::reportClaimSuccess).
				doOnError(CheckinPresenter::reportClaimError).
				doFinally(userSession::clearRefCodeAsync).
				subscribe(this::onClaimSucceeded, this::onClaimFailed));
	}

	@Override
	public void showRatingPrompt() {
		locationUpdates.requestLocation();
	}

}
