/*
 * Drives a location detail screen by fetching one location into a BehaviorSubject, which then
 * serves as the current value for every action. Each link, map, share, email and call method reads
 * that held value and returns early when nothing has loaded yet. Most of them then log an
 * analytics event and hand coordinates, links or text to ExternalAppLauncher or AppNavigator.
 * Favouriting copies the user's favourite ids, checks the tenant's cap, sends an update request
 * and, on success or failure, sets the check-in state through updateCheckin. updateCheckin changes
 * the held location in place, refreshes the view, logs the switch and posts an add or remove event
 * on the EventBus.
 */
package location;

import android.text.TextUtils;

import org.greenrobot.eventbus.EventBus;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.dorvono.peppersdk.model.locations.Location;
import com.dorvono.peppersdk.model.locations.OpeningHours;
import com.dorvono.peppersdk.model.users.UpdateUserDetailsRequest;
import com.dorvono.peppersdk.model.users.User;
import com.dorvono.peppersdk.model.view.ModuleType;

import app.activity.feed.LocationCache;
import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;

import events.AppEvents;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import app.navigation.AppNavigator;

import app.payment.AnalyticsTracker;
import app.payment.LocalizedResources;
import app.payment.ProgressDialogHelper;

import app.util2.CollectionUtils;
import app.util2.ExternalAppLauncher;

public class LocationPresenter extends BasePresenter {

    /**
     * Event bus that receives the marketing module-open event and the add and remove
     * favourite-location events.
     */
    public final EventBus navigator;
    public final PepperRepository locationService;
    public final PreferencesStore userManager;

    /**
     * Used only for showLoading, whose result is passed to fetchLocation along with the id.
     */
    public final ProgressDialogHelper resourceProvider;
    /**
     * Opens the maps, ride, social, share and email actions for the held location.
     */
    public final ExternalAppLauncher mapLauncher;
    public final AppNavigator callLauncher;
    /**
     * Supplies getMaxFavouritesCount, the cap checked when a favourite is added.
     */
    public final TenantSettingsManager favouritesPolicy;
    public final LocalizedResources stringProvider;
    public final LocationCache locationCache;

    /**
     * Holds the latest fetched location. getValue is null until the first fetch succeeds, and a
     * new subscriber receives the current value at once.
     */
    public final io.reactivex.subjects.BehaviorSubject<Location> locationSubject =
            io.reactivex.subjects.BehaviorSubject.create();

    public LocationPresenter(EventBus navigator,
                             PepperRepository locationService,
                             PreferencesStore userManager,
                             ProgressDialogHelper resourceProvider,
                             ExternalAppLauncher mapLauncher,
                             AppNavigator callLauncher,
                             TenantSettingsManager favouritesPolicy,
                             LocalizedResources stringProvider,
                             LocationCache locationCache) {
        this.navigator = navigator;
        this.locationService = locationService;
        this.userManager = userManager;
        this.resourceProvider = resourceProvider;
        this.mapLauncher = mapLauncher;
        this.callLauncher = callLauncher;
        this.favouritesPolicy = favouritesPolicy;
        this.stringProvider = stringProvider;
        this.locationCache = locationCache;
    }

    /**
     * Shows the raw exception message, and a null message is passed on unchanged.
     */
    public static void reportError(Throwable error, LocationView view) {
        view.showError(error.getMessage());
    }

    private void onFetchError(Throwable error) {
        whenReady(view -> reportError(error, view));
    }

    public static void showCheckinState(boolean enabled, LocationView view) {
        view.setFavouriteState(enabled);
    }

    /**
     * Compares ids through TextUtils.equals, so nulls are handled and the argument order does not
     * matter.
     */
    public static Boolean sameId(String locationId, String id) {
        return TextUtils.equals(id, locationId);
    }

    /**
     * Picks the singular message when the cap is exactly 1. It then calls updateCheckin(false),
     * which also logs and posts a remove event for the held location.
     */
    private void showMaxFavouritesReached(LocationView view) {
        if (favouritesPolicy.getMaxFavouritesCount() == 1) {
            view.showError(stringProvider.getString(R.string.error_max_favourite_locations_reached_single));
        } else {
            view.showError(stringProvider.getString(R.string.error_max_favourite_locations_reached));
        }
        updateCheckin(false);
    }

    /**
     * Ignores the updated user and posts an event to open the marketing module. It runs in
     * doOnSuccess, before the subscriber's success callback.
     */
    private void trackMarketing(User updatedUser) {
        navigator.post(new AppEvents.OpenModuleEvent(ModuleType.MARKETING));
    }

    /**
     * The view argument is unused, because updateCheckin refreshes the view itself.
     */
    private void applyFavourite(boolean enabled, LocationView view) {
        updateCheckin(enabled);
    }

    private void onFavouriteSaved(boolean enabled, User updatedUser) {
        whenReady(view -> applyFavourite(enabled, view));
    }

    /**
     * Reverts to the state before the toggle, since enabled is the target that failed to save.
     */
    private void applyFavouriteInverse(boolean enabled, LocationView view) {
        updateCheckin(!enabled);
    }

    private void onFavouriteError(boolean enabled, Throwable error) {
        whenReady(view -> applyFavouriteInverse(enabled, view));
    }

    @Override
    public void loadLocation(String locationId) {
        // Fetches only when nothing is held or the held location has a different id, so asking
        // again for the same id reuses the held value. TextUtils.equals treats two nulls as equal.
        if (locationSubject.getValue() == null || !TextUtils.equals(locationSubject.getValue().get_id(), locationId)) {
            locationCache.getLocation();
            // Success pushes the location into locationSubject, and errors go to onFetchError,
            // which shows the message.
            addDisposable(locationService
                    .fetchLocation(locationId, resourceProvider.showLoading(Integer.valueOf(R.string.progress_fetching_location_details)))
                    .subscribe(
                            locationSubject::onNext,
                            this::onFetchError
                    )
            );

        }
    }

    /**
     * Returns false when nothing is loaded, the user is logged out, or the user or their
     * favourites list is null. Otherwise it scans the list for the held id.
     */
    @Override
    public boolean isFavourite() {
        Location location = locationSubject.getValue();
        if (location == null) return false;

        if (!userManager.isLoggedIn()) return false;

        User user = userManager.getUser();
        List<String> favourites = null;
        if (user != null) {
            favourites = user.getFavouriteLocations();
        }
        if (favourites == null) return false;

        for (String favouriteId : favourites) {
            if (location.get_id().equals(favouriteId)) return true;
        }
        return false;
    }

    @Override
    public void toggleFavourite() {
        // -- null checks
        User user = userManager.getUser();
        if (user == null) return;

        Location location = locationSubject.getValue();
        if (location == null) return;

        // -- values
        String locationId = location.get_id();
        // This is the target state after the toggle, the opposite of the current one. Because
        // isFavourite is false while logged out, the target is then true.
        boolean isFavourite = !isFavourite();

        // -- set new favourites list
        List<String> storedFavourites = user.getFavouriteLocations();
        // A null stored list is replaced by an empty one before copyList runs.
        List<String> newFavourites = CollectionUtils.copyList(
                storedFavourites != null ? storedFavourites : new ArrayList<>());

        if (isFavourite) {
            CollectionUtils.addIfAbsent(newFavourites, locationId);
        } else {
            CollectionUtils.removeIf(newFavourites, id -> sameId(locationId, id));
        }

        // The cap is checked only when adding. With cap 3 and three stored ids that exclude this
        // one, the size is 4 > 3, so the error shows and no request is sent. With two stored ids
        // the size is 3 and the update goes ahead.
        if (isFavourite && newFavourites.size() > favouritesPolicy.getMaxFavouritesCount()) {
            whenReady(this::showMaxFavouritesReached);
            return;
        }

        // -- prepare and post user update request
        UpdateUserDetailsRequest request = new UpdateUserDetailsRequest();
        request.setFavouriteLocations(newFavourites);
        // On success the new target state is applied, and on failure onFavouriteError applies the
        // previous state. Both paths call updateCheckin, so either one logs analytics and posts an
        // add or remove event.
        addDisposable(locationService
                .updateUserDetails(request, null)
                .doOnSuccess(this::trackMarketing)
                .subscribe(
                        updatedUser -> onFavouriteSaved(isFavourite, updatedUser),
                        throwable -> onFavouriteError(isFavourite, throwable)
                )
        );
    }

    /**
     * Does nothing unless the user is logged in and a location is held. The flag is set on the
     * held object without onNext, so observeLocation subscribers get no new emission.
     */
    public final void updateCheckin(boolean enabled) {
        // -- null checks
        if (!userManager.isLoggedIn()) return;
        Location location = locationSubject.getValue();
        if (location == null) return;

        // -- persist to memory
        location.setCheckinEnabled(enabled);
        whenReady(view -> showCheckinState(enabled, view));

        // -- log analytic
        AnalyticsTracker.INSTANCE.trackFavouriteLocationSwitchTapped(location.get_id(), enabled);

        // -- emit favourite event
        navigator.post(enabled
                                ? new AppEvents.AddFavouriteLocationEvent(location)
                                : new AppEvents.RemoveFavouriteLocationEvent(location));
    }

    @Override
    public Observable<Location> observeLocation() {
        // Returns the subject itself, so a subscriber gets the held location at once and every
        // later fetch after it.
        return locationSubject;
    }

    @Override
    public String getOpeningHoursText() {
        Location location = locationSubject.getValue();
        // Returns empty text when nothing is loaded.
        if (location == null) return "";

        OpeningHours openingHours = location.getOpeningHours();
        // Builds seven lines, Monday first, joined by "\n" with no trailing newline. Each label
        // string is joined directly to its hours value, so any spacing has to come from the label.
        return stringProvider.getString(R.string.opening_monday) + openingHours.getMonday() + "\n" +
                stringProvider.getString(R.string.opening_tuesday) + openingHours.getTuesday() + "\n" +
                stringProvider.getString(R.string.opening_wednesday) + openingHours.getWednesday() + "\n" +
                stringProvider.getString(R.string.opening_thursday) + openingHours.getThursday() + "\n" +
                stringProvider.getString(R.string.opening_friday) + openingHours.getFriday() + "\n" +
                stringProvider.getString(R.string.opening_saturday) + openingHours.getSaturday() + "\n" +
                stringProvider.getString(R.string.opening_sunday) + openingHours.getSunday();
    }

    @Override
    public void openCityMapper() {
        Location location = locationSubject.getValue();
        if (location == null) return;

        // The tap is logged even when there is no geo data and nothing opens.
        AnalyticsTracker.INSTANCE.logEvent("Link_Button_Tapped_City_Mapper");
        if (location.getGeo() != null)
            mapLauncher.openCitymapperDirections(location.getLatitude(), location.getLongitude());
    }

    @Override
    public void openDirections() {
        Location location = locationSubject.getValue();
        if (location == null) return;

        AnalyticsTracker.INSTANCE.logEvent("Location_Directions_Tapped");
        mapLauncher.openLocationInMaps(location);
    }

    @Override
    public void emailLocation() {
        Location location = locationSubject.getValue();
        if (location == null) return;

        // Unlike the other actions, this one logs no analytics event.
        mapLauncher.sendLocationEmail(location);
    }

    @Override
    public void openFacebook() {
        Location location = locationSubject.getValue();
        if (location == null) return;

        AnalyticsTracker.INSTANCE.logEvent("Link_Button_Tapped_Facebook");
        // Opens only when both the links object and the Facebook link exist, and passes the link's
        // parameters on as they are.
        if (location.getLinks() != null && location.getLinks().getFacebook() != null)
            mapLauncher.openFacebookPage(location.getLinks().getFacebook().getParameters());
    }

    @Override
    public void openFoursquare() {
        Location location = locationSubject.getValue();
        if (location == null) return;

        AnalyticsTracker.INSTANCE.logEvent("Link_Button_Tapped_Foursquare");
        if (location.getLinks() != null && location.getLinks().getFoursquare() != null)
            mapLauncher.openFoursquareVenue(location.getLinks().getFoursquare().getParameters());
    }

    @Override
    public void openHailo() {
        Location location = locationSubject.getValue();
        if (location == null) return;

        AnalyticsTracker.INSTANCE.logEvent("Link_Button_Tapped_Hailo");
        // The address is optional: without it the ride goes to the coordinates alone.
        if (location.getGeo() != null)
            mapLauncher.openHailoRide(location.getLatitude(), location.getLongitude(), location.getAddress() != null ? location.getAddress().getAddress() : "");
    }

    @Override
    public void openInstagram() {
        Location location = locationSubject.getValue();
        if (location == null) return;

        AnalyticsTracker.INSTANCE.logEvent("Link_Button_Tapped_Instagram");
        if (location.getLinks() != null && location.getLinks().getInstagram() != null)
            mapLauncher.openInstagramProfile(location.getLinks().getInstagram().getParameters());
    }

    @Override
    public void shareLocation() {
        Location location = locationSubject.getValue();
        if (location == null) return;

        AnalyticsTracker.INSTANCE.logEvent("Link_Button_Tapped_Share");
        // Shares only when there is an address, sending the title together with the address's
        // short maps URL.
        if (location.getAddress() != null)
            mapLauncher.shareText(location.getTitle(), location.getAddress().getGoogleMapsShortUrl());
    }

    @Override
    public void callLocation() {
        Location location = locationSubject.getValue();
        if (location == null) return;

        AnalyticsTracker.INSTANCE.logEvent("Location_Phone_Tapped");
        // Dials only a non-empty contact phone.
        if (!location.getContactPhone().isEmpty()) {
            callLauncher.dialPhoneNumber(location.getContactPhone());
        }
    }

    @Override
    public void openTwitter() {
        Location location = locationSubject.getValue();
        if (location == null) return;

        AnalyticsTracker.INSTANCE.logEvent("Link_Button_Tapped_Twitter");
        if (location.getLinks() != null && location.getLinks().getTwitter() != null)
            mapLauncher.openTwitterProfile(location.getLinks().getTwitter().getParameters());
    }

    @Override
    public void openUber() {
        Location location = locationSubject.getValue();
        if (location == null) return;

        AnalyticsTracker.INSTANCE.logEvent("Link_Button_Tapped_Uber");
        // Uses the title as the pickup label and, like the other coordinate-based actions, needs
        // geo data.
        if (location.getGeo() != null)
            mapLauncher.openUberPickup(location.getLatitude(), location.getLongitude(), location.getTitle());
    }
}
