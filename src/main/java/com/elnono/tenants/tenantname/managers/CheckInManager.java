/*
 * Runs the check-in and check-out flows for the signed-in user, returning each as an RxJava Single
 * or Completable and showing a dialog or prompt for each refusal. checkInByItemType chains several
 * steps: a locations search, the nearby filter of the nested NearbyLocations helper, a picker
 * dialog, a details fetch and validateSelectedLocation. It then hands the chosen location to
 * validateAndCheckIn, which ends in checkIntoLocation. Refusals travel as CheckInError, thrown
 * inside a chain or returned through Single.error, usually after the matching dialog is already on
 * screen. Successful check-ins and check-outs record analytics and post events on eventBus, while
 * storageHelper supplies the user and current check-in and currentSession supplies the device
 * position.
 */
package com.elnono.tenants.tenantname.managers;

import android.annotation.SuppressLint;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

import com.elnono.tenants.blueowlcoffee.R;
import com.dorvono.peppersdk.model.checkin.Checkin;
import com.dorvono.peppersdk.model.locations.Location;
import com.dorvono.peppersdk.model.locations.LocationSummary;
import com.dorvono.peppersdk.model.locations.LocationsSummaryResponse;
import com.dorvono.peppersdk.model.users.User;
import com.dorvono.peppersdk.model.view.ItemType;

import app.activity.feed.LocationCache;
import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;

import app.dialog.CustomDialog;
import app.dialog.DialogType;

import events.AppEvents;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.productdetails.util.LocationsDialogFragment;

import app.navigation.AppNavigator;

import app.strings.StringPlaceholderData;

import app.payment.AnalyticsTracker;
import app.payment.LocalizedResources;
import app.payment.ProgressDialogHelper;

import app.checkout.ui.BarcodeDialog;
import app.checkout.ui.DetailDialog;

import app.util2.BarcodeGenerator;
import app.util2.DistanceCalculator;
import app.util2.NetworkErrorHandler;

/**
 * Keeps only the final collaborators given to the constructor; the current check-in is read from
 * storageHelper on each call rather than held here.
 */
public final class CheckInManager {
    public final PepperRepository sdkHelper;
    public final ProgressDialogHelper loadingManager;
    public final AppNavigator navigationCallback;
    public final LocationCache currentSession;
    public final PreferencesStore storageHelper;
    public final EventBus eventBus;
    public final LocalizedResources resourceManager;
    public final BarcodeGenerator offlineCheckInHelper;
    public final TenantSettingsManager configDataManager;

    /**
     * Stateless shared instance; validateGetLocationsResponse and getNearestLocationsStep both
     * call its getNearestLocations with a limit of 3, so they agree on which locations count as
     * nearby.
     */
    public static final NearbyLocations companion = new NearbyLocations(null);

    public static final class NearbyLocations {
        public NearbyLocations() {
        }

        public NearbyLocations(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Keeps the summaries that pass isWithinRange, sorts them nearest first with
         * DistanceComparator and takes at most limit of them. For distances 30, 95, 10, 60 and 75
         * with limit 3, the filter drops 95, sorting gives 10, 30, 60, 75, and the result is 10,
         * 30, 60.
         */
        public final List<LocationSummary> getNearestLocations(List<? extends LocationSummary> locations, int limit) {
            Intrinsics.checkNotNullParameter(locations, "locations");
            Collection destination = new ArrayList();

            for (Object element : locations) {
                if (CheckInManager.companion.isWithinRange((LocationSummary) element)) {
                    destination.add(element);
                }
            }

            // take returns every entry when fewer than limit remain and an empty list for a limit
            // of 0; a negative limit throws IllegalArgumentException.
            return CollectionsKt.take(CollectionsKt.sortedWith((List) destination, new DistanceComparator()), limit);
        }

        /**
         * The bound is inclusive, so a distance of exactly 80.0 still counts; it measures through
         * DistanceCalculator, while isWithinCheckInRange uses distanceTo from the currentSession
         * position.
         */
        public final boolean isWithinRange(LocationSummary location) {
           return DistanceCalculator.getDistance(location) <= 80.0;
        }
    }

    /**
     * Inner rather than static, so each instance needs an owning CheckInManager, as in this$0.new
     * CheckInError; userFacing travels with the message to whoever handles the error.
     */
    public final class CheckInError extends RuntimeException {
        public final boolean userFacing;

        public CheckInError(String message, boolean userFacing) {
            super(message);
            Intrinsics.checkNotNullParameter(CheckInManager.this, "this$0");
            this.userFacing = userFacing;
        }

        public final boolean getUserFacing() {
            return this.userFacing;
        }

        /**
         * Bit 2 of the mask forces userFacing to false whatever the boolean says; the calls in
         * validateGetLocationsResponse pass false with mask 2, giving false either way.
         */
        public CheckInError(String str, boolean z, int i6, DefaultConstructorMarker defaultConstructorMarker) {
            this(str, (i6 & 2) != 0 ? false : z);
        }
    }

    /**
     * Records LOCATION_NOT_AVAILABLE and shows an unable-to-check-in dialog with the location
     * title filled into its text; it throws nothing, so validateSelectedLocation raises the error
     * after calling it.
     */
    @SuppressLint({"StringFormatInvalid"})
    public final void showCheckInDisabledDialog(Location location) {
        AnalyticsTracker.INSTANCE.trackCheckinError("LOCATION_NOT_AVAILABLE");
        LocalizedResources localizedResources = resourceManager;
        StringPlaceholderData.Companion companion = StringPlaceholderData.FACTORY;
        String title = location.getTitle();
        Intrinsics.checkNotNullExpressionValue(title, "location.title");
        String string = localizedResources.getString(R.string.dialog_checkin_disabled_text, companion.location(title));
        Intrinsics.checkNotNullExpressionValue(string, "resourceManager.getString(\n            R.string.dialog_checkin_disabled_text,\n            StringPlaceholderData.location(location.title)\n        )");
        CustomDialog withTitleMessage = CustomDialog.factory.createWithTitle(DialogType.DIALOG_UNABLE_TO_CHECKIN, string);
        navigationCallback.showCustomDialog(withTitleMessage);

    }

    /**
     * Same dialog type as the disabled case but with the too-far text and USER_TOO_FAR analytics;
     * validateAndCheckIn calls it before returning its Too far error.
     */
    public final void handleLocationTooFarError(Location location) {
        AnalyticsTracker.INSTANCE.trackCheckinError("USER_TOO_FAR");
        LocalizedResources localizedResources = resourceManager;
        StringPlaceholderData.Companion companion = StringPlaceholderData.FACTORY;
        String title = location.getTitle();
        Intrinsics.checkNotNullExpressionValue(title, "location.title");
        String string = localizedResources.getString(R.string.dialog_unable_to_checkin_text, companion.location(title));
        Intrinsics.checkNotNullExpressionValue(string, "resourceManager.getString(\n            R.string.dialog_unable_to_checkin_text,\n            StringPlaceholderData.location(location.title)\n        )");
        CustomDialog withTitleMessage = CustomDialog.factory.createWithTitle(DialogType.DIALOG_UNABLE_TO_CHECKIN, string);
        navigationCallback.showCustomDialog(withTitleMessage);

    }

    /**
     * Only records NO_USER_LOGIN and asks the navigator for the sign-in prompt;
     * isUserReadyForCheckIn calls it when storageHelper holds no user.
     */
    public final void handleNoUserLogin() {
        AnalyticsTracker.INSTANCE.trackCheckinError("NO_USER_LOGIN");
        navigationCallback.showSignInRequired();
    }

    /**
     * Mask bit 2 sets checkDistance to true and bit 4 builds a progress_abstract loading dialog,
     * overriding the arguments passed. Callers that pass 6 therefore always get a distance check
     * and a new loading dialog, and that dialog is created before any validation runs: a refusal
     * (user not ready, too far) dismisses it as the request does when it ends.
     */
    public static Single validateAndCheckIn$default(CheckInManager checkInManager, Location location, boolean z, DetailDialog progressDialog, int val, Object obj) {
        if ((val & 2) != 0) {
            z = true;
        }
        if ((val & 4) != 0) {
            progressDialog = ProgressDialogHelper.showLoadingWithTitleDefault(checkInManager.loadingManager, R.string.progress_abstract, 0, false, null, 14, null);
        }
        return checkInManager.validateAndCheckIn(location, z, progressDialog);
    }

    /**
     * All nine collaborators are checked for null up front, so a missing dependency fails at
     * construction rather than partway through a flow.
     */
    public CheckInManager(PepperRepository sdkHelper, LocationCache currentSession, ProgressDialogHelper loadingManager, AppNavigator navigationCallback, EventBus eventBus, PreferencesStore storageHelper, LocalizedResources resourceManager, TenantSettingsManager configDataManager, BarcodeGenerator offlineCheckInHelper) {
        Intrinsics.checkNotNullParameter(sdkHelper, "sdkHelper");
        Intrinsics.checkNotNullParameter(currentSession, "currentSession");
        Intrinsics.checkNotNullParameter(loadingManager, "loadingManager");
        Intrinsics.checkNotNullParameter(navigationCallback, "navigationCallback");
        Intrinsics.checkNotNullParameter(eventBus, "eventBus");
        Intrinsics.checkNotNullParameter(storageHelper, "storageHelper");
        Intrinsics.checkNotNullParameter(resourceManager, "resourceManager");
        Intrinsics.checkNotNullParameter(configDataManager, "configDataManager");
        Intrinsics.checkNotNullParameter(offlineCheckInHelper, "offlineCheckInHelper");
        this.sdkHelper = sdkHelper;
        this.currentSession = currentSession;
        this.loadingManager = loadingManager;
        this.navigationCallback = navigationCallback;
        this.eventBus = eventBus;
        this.storageHelper = storageHelper;
        this.resourceManager = resourceManager;
        this.configDataManager = configDataManager;
        this.offlineCheckInHelper = offlineCheckInHelper;
    }

    /**
     * Records USER_NO_AVATAR, then wires the three buttons: the first posts TakePhotoEvent, the
     * second ChoosePhotoEvent, and the third only calls trackProfileAddPhotoLaterPressed. The
     * prompt-shown analytics fires before the dialog is handed to the navigator.
     */
    public final void showAddPhotoDialog() {
        AnalyticsTracker analyticsManager = AnalyticsTracker.INSTANCE;
        analyticsManager.trackCheckinError("USER_NO_AVATAR");
        CustomDialog addPhotoDialog = CustomDialog.newInstance(DialogType.DIALOG_ADD_PHOTO);
        final CheckInManager manager = this;
        addPhotoDialog.setButtonOneClickListener(view -> m103showAddPhotoDialog$lambda1(manager, view));
        addPhotoDialog.setButtonTwoClickListener(view -> m104showAddPhotoDialog$lambda2(manager, view));
        addPhotoDialog.setButtonThreeClickListener(view -> m105showAddPhotoDialog$lambda3(view));
        analyticsManager.trackProfilePromptAddPhotoShowed();
        navigationCallback.showCustomDialog(addPhotoDialog);
    }

    public static final void m103showAddPhotoDialog$lambda1(CheckInManager this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
       this$0.eventBus.post(new AppEvents.TakePhotoEvent());
    }

    public static final void m104showAddPhotoDialog$lambda2(CheckInManager this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.eventBus.post(new AppEvents.ChoosePhotoEvent());
    }

    public static final void m105showAddPhotoDialog$lambda3(View it) {
        AnalyticsTracker.INSTANCE.trackProfileAddPhotoLaterPressed();
    }

    /**
     * Records NO_USER_LOCATION and shows the find-location error; its first button posts
     * LocationPermissionRequestEvent(true) on eventBus.
     */
    public final void handleNoUserCoordinatesError() {
        AnalyticsTracker.INSTANCE.trackCheckinError("NO_USER_LOCATION");
        CustomDialog withTitleMessage = CustomDialog.newInstance(DialogType.DIALOG_ERROR_FIND_LOCATION);
        withTitleMessage.setButtonOneClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                CheckInManager.m112handleNoUserCoordinatesError$lambda4(CheckInManager.this, view);
            }

        });
        navigationCallback.showCustomDialog(withTitleMessage);

    }

    public static final void m112handleNoUserCoordinatesError$lambda4(CheckInManager this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.eventBus.post(new AppEvents.LocationPermissionRequestEvent(true));
    }

    /**
     * Besides answering, it shows the matching prompt on refusal. No stored user gives false plus
     * the sign-in prompt, a user without a profile photo gives false plus the add-photo dialog,
     * and only a user with a photo gives true with nothing shown. Any caller that gets false
     * already has a prompt on screen.
     */
    public final boolean isUserReadyForCheckIn() {
        User user = storageHelper.getUser();
        if (user == null) {
            handleNoUserLogin();
            return false;
        } else if (user.getHasProfilePhoto()) {
            return true;
        } else {
            showAddPhotoDialog();
            return false;
        }
    }

    /**
     * Runs inside doOnSuccess in checkInByItemType, so each throw turns the search result into an
     * error of that chain. The checks go in order: a null list gives error_abstract, an empty one
     * error_no_locations, and a list with nothing in range error_no_locations_nearby.
     */
    public final void validateGetLocationsResponse(LocationsSummaryResponse locationsResponse) {
        if (locationsResponse.getLocations() == null) {
            throw new CheckInError(resourceManager.getString(R.string.error_abstract), false, 2 ,null);
        } else if (locationsResponse.getLocations().isEmpty()) {
            throw new CheckInError(resourceManager.getString(R.string.error_no_locations), false, 2, null);
        } else if (companion.getNearestLocations(locationsResponse.getLocations(), 3).isEmpty()) {
            throw new CheckInError(resourceManager.getString(R.string.error_no_locations_nearby), false, 2, null);
        }
   }

    /**
     * The disabled check comes first, so a location with check-in disabled never reaches the
     * offline branch. Either branch shows its dialog before throwing a userFacing error, and a
     * location passing both returns with no effect.
     */
    @SuppressLint({"StringFormatInvalid"})
    public final void validateSelectedLocation(Location location) {
        if (!location.isCheckInEnabled()) {
            showCheckInDisabledDialog(location);
            String string = resourceManager.getString(R.string.error_location_disabled, StringPlaceholderData.FACTORY.location(location.getTitle()));
            throw new CheckInError(string, true);
        } else if (location.isOfflineCheckInEnabled() && configDataManager.isOfflineCheckinEnabled()) {
            showOfflineCheckInDialog();
            // Throwing here ends the chain in checkInByItemType, so once the barcode dialog is
            // shown no online check-in request is made.
            throw new CheckInError("Offline check in", true);
        }
    }

    /**
     * Decides in a fixed order: user readiness, then an existing check-in at the same location,
     * then the optional distance check, then the network request. Each early result is passed
     * through NetworkErrorHandler's dialogSingle with the same progressDialog the request path
     * receives.
     */
    public final Single<Checkin> validateAndCheckIn(Location location, boolean checkDistance, DetailDialog progressDialog) {
        Single result;
        Intrinsics.checkNotNullParameter(location, "location");
        // Runs first, so the sign-in and add-photo prompts appear even when the user is already
        // checked in at this location.
        if (!isUserReadyForCheckIn()) {
            result = Single.error(new CheckInError("User error", true)).compose(NetworkErrorHandler.Companion.dialogSingle(progressDialog));
            Intrinsics.checkNotNullExpressionValue(result, "{\n            Single.error(CheckInError(\"User error\", true))\n        }");
        } else {
            Checkin checkin = storageHelper.getCurrentCheckin();
            // Matching ids return the stored check-in with no request and no distance check;
            // areEqual compares null-safely, and a check-in at another location falls through to a
            // new check-in.
            if (checkin != null && Intrinsics.areEqual(checkin.getLocationId(), location.get_id())) {
                result = Single.just(checkin).compose(NetworkErrorHandler.Companion.dialogSingle(progressDialog));
                Intrinsics.checkNotNullExpressionValue(result, "{\n                Single.just(currentCheckIn)\n            }");
            } else if (checkDistance && !isWithinCheckInRange(location)) {
                handleLocationTooFarError(location);
                result = Single.error(new CheckInError("Too far", true)).compose(NetworkErrorHandler.Companion.dialogSingle(progressDialog));
                Intrinsics.checkNotNullExpressionValue(result, "{\n                handleLocationTooFarError(location)\n                Single.error(CheckInError(\"Too far\", true))\n            }");
            } else {
                String str = location.get_id();
                Intrinsics.checkNotNullExpressionValue(str, "location._id");
                // This path always passes isGeoCheckIn as true, so the request carries
                // TRIGGER_GEO.
                result = checkIntoLocation(str, true, progressDialog);
            }
        }
        return result;
    }

    /**
     * Sends a check-in of type MANUAL through sdkHelper with the trigger chosen by isGeoCheckIn.
     * On success it records analytics and posts UserCheckedIn; on failure it records the error
     * message. In both cases the result is passed on unchanged.
     */
    public final Single<Checkin> checkIntoLocation(final String locationId, final boolean isGeoCheckIn, DetailDialog progressDialog) {
        Intrinsics.checkNotNullParameter(locationId, "locationId");
        final CheckInManager manager = this;
        Single<Checkin> w_2Var = manager.sdkHelper.checkIn(locationId, "MANUAL", isGeoCheckIn ? Checkin.TRIGGER_GEO : Checkin.TRIGGER_BEACON, progressDialog)
                .doOnSuccess(checkin -> CheckInManager.onCheckInSuccess(isGeoCheckIn, locationId, manager, checkin))
                .doOnError(it -> CheckInManager.logCheckInError(it));

        Intrinsics.checkNotNullExpressionValue(w_2Var, "sdkHelper.checkIntoLocation(\n            locationId, Checkin.CHECKIN_TYPE_MANUAL,\n            if (isGeoCheckIn) Checkin.TRIGGER_GEO else Checkin.TRIGGER_BEACON, progressDialog\n        )\n            .doOnSuccess { checkIn: Checkin? ->\n                AnalyticsManager.logCheckInSuccess(isGeoCheckIn, locationId)\n                eventBus.post(AppEvents.UserCheckedIn(checkIn))\n            }\n            .doOnError { AnalyticsManager.logCheckInError(it.message) }");
        return w_2Var;
    }

    /**
     * Analytics gets the trigger flag and location id, then the check-in returned by the request
     * is posted on eventBus as UserCheckedIn.
     */
    public static final void onCheckInSuccess(boolean isGeoCheckIn, String locationId, CheckInManager this$0, Checkin checkin) {
        Intrinsics.checkNotNullParameter(locationId, "$locationId");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        AnalyticsTracker.INSTANCE.trackCheckinSuccess(isGeoCheckIn, locationId);
        this$0.eventBus.post(new AppEvents.UserCheckedIn(checkin));
    }

    /**
     * The message passed to analytics is null for a Throwable created without one.
     */
    public static final void logCheckInError(Throwable error) {
        AnalyticsTracker.INSTANCE.trackCheckinError(error.getMessage());
    }

    // The user has to be within 80 metres of the location
    public final boolean isWithinCheckInRange(Location location) {
        // A null location counts as out of range rather than raising an exception.
        if (location == null) {
            return false;
        }
        // The provider name is only a label on this Location, which carries just the target
        // coordinates for distanceTo.
        android.location.Location locationObject = new android.location.Location("tenant");
        locationObject.setLatitude(location.getLatitude());
        locationObject.setLongitude(location.getLongitude());
        android.location.Location userLocation = currentSession.getLocation();
        // Without a known user position the result is false; otherwise distanceTo gives metres, so
        // a distance of 79.6 passes and 80.1 fails.
        return userLocation != null && userLocation.distanceTo(locationObject) <= 80.0F;
    }

    /**
     * Builds the barcode from offlineCheckInHelper's content and format and shows it with the
     * offline title and text; it only displays the dialog and leaves stopping the flow to the
     * caller.
     */
    public final void showOfflineCheckInDialog() {
        String barcode = offlineCheckInHelper.barcodeContent();
        BarcodeDialog dialog = BarcodeDialog.factory.create(resourceManager.getString(R.string.dialog_offline_checkin_title), resourceManager.getString(R.string.dialog_offline_checkin_text), offlineCheckInHelper.barcodeFormat(), barcode);
        navigationCallback.showCustomDialog(dialog);
    }

    /**
     * Check-in for a Location already in hand, using the defaults described on
     * validateAndCheckIn$default.
     */
    public final Single<Checkin> checkIn(Location location) {
        Intrinsics.checkNotNullParameter(location, "location");
        return validateAndCheckIn$default(this, location, false, null, 6, null);
    }

    /**
     * Finds a nearby location offering the item type and checks in there, or returns an error. A
     * missing device position is tested before user readiness, so when both are missing only the
     * find-location dialog appears. A user who is not ready gets error_abstract, with the prompt
     * already shown by isUserReadyForCheckIn.
     */
    public final Single<Checkin> checkInByItemType(final ItemType itemType) {
        Single result;
        Intrinsics.checkNotNullParameter(itemType, "itemType");
        if (currentSession.getLocation() == null) {
            handleNoUserCoordinatesError();
            result = Single.error(new CheckInError(resourceManager.getString(R.string.locations_no_lat_long), true));
            Intrinsics.checkNotNullExpressionValue(result, "{\n                handleNoUserCoordinatesError()\n                Single.error(\n                    CheckInError(\n                        resourceManager.getString(R.string.locations_no_lat_long),\n                        true\n                    )\n                )\n            }");
        } else if (isUserReadyForCheckIn()) {
            final CheckInManager semi = this;
            // The search loading dialog is created when this method runs, not on subscription; the
            // response check throws inside doOnSuccess, turning a bad response into an error of
            // the whole chain.
            Single l$rxjava = semi.sdkHelper.fetchLocationsByType(itemType, semi.currentSession.getLocation(), ProgressDialogHelper.showLoadingWithCancelDefault(semi.loadingManager, R.string.progress_searching_for_locations, false, 2, null)).doOnSuccess(response -> validateLocationsResponseStep(semi, (LocationsSummaryResponse) response));
            // Reduces the response to at most three nearby summaries, nearest first, which become
            // the entries offered in the picker.
            Single v$rxjava = l$rxjava.map(response -> getNearestLocationsStep((LocationsSummaryResponse) response));
            // Waits for the user's pick; closing the picker without one fails the chain with
            // error_select_location.
            Single o$rxjava = v$rxjava.flatMap(list -> selectLocationFromList(semi, itemType, (List) list));
            Single o$rxjava2 = o$rxjava.flatMap(summary -> fetchLocationDetails(semi, (LocationSummary) summary));
            // May show the disabled or offline dialog and throw, stopping the chain before any
            // check-in request.
            Single l$rxjava2 = o$rxjava2.doOnSuccess(location -> validateSelectedLocationStep(semi, (Location) location));
            // The last step checks distance again against the session position and shows its own
            // loading dialog.
            result = l$rxjava2.flatMap(location -> validateAndCheckInStep(semi, (Location) location));
            Intrinsics.checkNotNullExpressionValue(result, "{\n                sdkHelper.getLocationsByItemType(\n                    itemType, currentSession.lastLocation,\n                    loadingManager.showLoading(R.string.progress_searching_for_locations)\n                )\n                    .doOnSuccess { validateGetLocationsResponse(it) }\n                    .map { getNearestLocations(it.locations, LOCATIONS_PICK_LIMIT) }\n                    .flatMap { getLocationSelectorSingle(itemType, it) }\n                    .flatMap { sdkHelper.getLocationDetails(it.id, null) }\n                    .doOnSuccess { validateSelectedLocation(it) }\n                    .flatMap { validateAndCheckIn(it) }\n            }");
        } else {
            result = Single.error(new CheckInError(resourceManager.getString(R.string.error_abstract), true));
            Intrinsics.checkNotNullExpressionValue(result, "{\n                Single.error(CheckInError(resourceManager.getString(R.string.error_abstract), true))\n            }");
        }
        return result;
    }

    ////// FETCH LOCATION DETAILS
    public static final SingleSource fetchLocationDetails(CheckInManager this$0, LocationSummary it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        return this$0.sdkHelper.fetchLocation(it.getId(), null);
    }

    /////// SELECT LOCATION FROM LIST
    public static final SingleSource selectLocationFromList(CheckInManager this$0, ItemType itemType, List it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(itemType, "$itemType");
        Intrinsics.checkNotNullParameter(it, "it");
        return this$0.getLocationSelectorSingle(itemType, it);
    }

    ////// VALIDATE & CHECK IN STEP
    public static final SingleSource validateAndCheckInStep(CheckInManager this$0, Location it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        return validateAndCheckIn$default(this$0, it, false, null, 6, null);
    }

    ////// VALIDATE SELECTED LOCATION STEP
    public static final void validateSelectedLocationStep(CheckInManager this$0, Location it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // A throw from validateSelectedLocation propagates out of doOnSuccess and becomes the
        // error of the chain.
        this$0.validateSelectedLocation(it);
    }

    ///// VALIDATE LOCATIONS RESPONSE
    public static final void validateLocationsResponseStep(CheckInManager this$0, LocationsSummaryResponse response) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullExpressionValue(response, "it");
        this$0.validateGetLocationsResponse(response);
    }

    /**
     * Uses limit 3, matching validateGetLocationsResponse, which has already rejected responses
     * with no nearby entries.
     */
    public static final List getNearestLocationsStep(LocationsSummaryResponse it) {
        Intrinsics.checkNotNullParameter(it, "it");
        NearbyLocations nearbyLocations = CheckInManager.companion;
        List<LocationSummary> locations = it.getLocations();
        Intrinsics.checkNotNullExpressionValue(locations, "it.locations");
        return nearbyLocations.getNearestLocations(locations, 3);
    }

    /**
     * Ends the given check-in through sdkHelper while a cancellable loading dialog, created at
     * call time, is shown. On completion, analytics runs first and then UserCheckedOut is posted,
     * following the order of the two doOnComplete calls.
     */
    public final Completable checkOut(final Checkin currentCheckIn) {
        Intrinsics.checkNotNullParameter(currentCheckIn, "currentCheckIn");
        final CheckInManager none = this;
        Completable result = none.sdkHelper.endCheckin(
                currentCheckIn,
                ProgressDialogHelper.showLoadingWithCancelDefault(none.loadingManager, R.string.progress_checking_out, false, 2, null)).doOnComplete(() -> CheckInManager.trackCheckedOut()).doOnComplete(() -> CheckInManager.postUserCheckedOut(none, currentCheckIn));
        Intrinsics.checkNotNullExpressionValue(result, "sdkHelper.checkOut(\n            currentCheckIn,\n            loadingManager.showLoading(R.string.progress_checking_out)\n        )\n            .doOnComplete { AnalyticsManager.logCheckOut() }\n            .doOnComplete { eventBus.post(UserCheckedOut(currentCheckIn)) }");
        return result;
    }

    public static final void trackCheckedOut() {
        AnalyticsTracker.INSTANCE.trackUserCheckedOut();
    }

    public static final void postUserCheckedOut(CheckInManager this$0, Checkin currentCheckIn) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(currentCheckIn, "$currentCheckIn");
        // The posted event carries no data, so currentCheckIn is checked here but not passed on.
        this$0.eventBus.post(new AppEvents.UserCheckedOut());
    }

    /**
     * Body of the Single.create in getLocationSelectorSingle, run once per subscription: it opens
     * a picker for the locations and links picking, dismissing and disposal to the emitter.
     */
    public static final void getLocationSelectorSingle$lambda8(final CheckInManager this$0, final ItemType itemType, final List locations, final SingleEmitter emitter) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(itemType, "$itemType");
        Intrinsics.checkNotNullParameter(locations, "$locations");
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        // Emits the list entry whose id matches the location picked in the dialog
        final class LocationPickedCallback extends Lambda implements Function1 {
            public LocationPickedCallback() {
                super(1);
            }

            public final void onLocationPicked(LocationSummary location) {
                Intrinsics.checkNotNullParameter(location, "location");
                // Skips emitting once the subscriber has gone away.
                if (!emitter.isDisposed()) {
                    Iterator iterator = locations.iterator();
                    Object match;
                    // Linear search for the first entry whose id equals the picked one; match
                    // stays null when none is found.
                    do {
                        if (!iterator.hasNext()) {
                            match = null;
                            break;
                        }
                        match = iterator.next();
                    } while (!Intrinsics.areEqual(((LocationSummary) match).getId(), location.getId()));
                    // A pick whose id is not in the list fails here with a NullPointerException
                    // instead of emitting.
                    Intrinsics.checkNotNull(match);
                    emitter.onSuccess(match);
                }
            }

            @Override
            public Object invoke(Object o) {
                onLocationPicked((LocationSummary) o);
                return Unit.INSTANCE;
            }
        }
        final LocationsDialogFragment fragment = this$0.navigationCallback.showLocationPicker(itemType, locations, new LocationPickedCallback());
        // Closing the picker without a pick becomes an error; after a successful pick the emitter
        // reports disposed, so a later dismiss emits nothing.
        fragment.setDismissCallback(() -> getLocationSelectorSingle$lambda8$lambda6(emitter, this$0));
        // Disposing the subscription closes the picker, whose dismiss callback then finds the
        // emitter disposed and emits nothing.
        emitter.setCancellable(() -> getLocationSelectorSingle$lambda8$lambda7(fragment));
    }

    /**
     * Emits a userFacing CheckInError with error_select_location, but only while the emitter is
     * still live.
     */
    public static final void getLocationSelectorSingle$lambda8$lambda6(SingleEmitter emitter, CheckInManager this$0) {
        Intrinsics.checkNotNullParameter(emitter, "$emitter");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (!emitter.isDisposed()) {
            emitter.onError(this$0.new CheckInError(this$0.resourceManager.getString(R.string.error_select_location), true));
        }
    }

    public static final void getLocationSelectorSingle$lambda8$lambda7(LocationsDialogFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "$fragment");
        fragment.dismiss();
    }

    /**
     * Returns a Single that succeeds with the matching entry from locations or fails when the
     * picker is closed; nothing is shown until it is subscribed.
     */
    public final Single<LocationSummary> getLocationSelectorSingle(final ItemType itemType, final List<? extends LocationSummary> locations) {
       Single result = Single.create(emitter -> CheckInManager.getLocationSelectorSingle$lambda8(this, itemType, locations, emitter));
        Intrinsics.checkNotNullExpressionValue(result,
                "create { emitter: SingleEmitter<LocationSummary> ->\n            val fragment = navigationCallback.loadLocationsDialogFragment(\n                itemType, locations\n            ) { location ->\n                if (!emitter.isDisposed) {\n                    emitter.onSuccess(locations.find { it.id == location.id }!!)\n                }\n            }\n            fragment.setOnDismissListener {\n                if (!emitter.isDisposed) {\n                    emitter.onError(\n                        CheckInError(\n                            resourceManager.getString(R.string.error_select_location),\n                            true\n                        )\n                    )\n                }\n            }\n            emitter.setCancellable { fragment.dismiss() }\n        }");
        return result;
    }
}
