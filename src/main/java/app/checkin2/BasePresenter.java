/*
 * Declares the home screen's presenter on BaseController bound to CheckInView. It covers the
 * lifecycle hooks, startup loading as a Single and nearby locations as an Observable, the top-up
 * and data-sharing prompts, and the music module's calls. A check-in reports back through
 * ResultCallback instead of a stream. onInitialize has an empty body here, so subclasses need not
 * override it.
 */
package app.checkin2;

import app.injection3.BaseController;

import com.dorvono.peppersdk.model.checkin.Checkin;
import com.dorvono.peppersdk.model.locations.LocationSummary;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

/**
 * The home screen's presenter as the screen uses it. CheckInPresenter is the implementation.
 */
public abstract class BasePresenter extends BaseController<CheckInView> {

    /** The outcome of a check-in started for the music module. */
    public interface ResultCallback {
        /**
         * Receives the Checkin made by resolveLocation.
         */
        void onSuccess(Checkin checkin);

        /**
         * Receives a message in place of a Checkin when the check-in fails.
         */
        void onError(String error);
    }

    /** The screen is created. */
    public abstract void onCreate();

    /** The screen is resumed. */
    public abstract void onResume();

    /** The screen is paused. */
    public abstract void onStop();

    /** The screen is destroyed. */
    public abstract void onDestroy();

    /** Loads the tenant settings, the user and the layouts; emits true when done. */
    public abstract Single<Boolean> loadStartupState();

    /** The locations near the user, again each time the user's position changes. */
    public abstract Observable<List<LocationSummary>> fetchLocations();

    /** The nearest location, or null before the locations are loaded. */
    public abstract LocationSummary getSelectedLocation();

    /** Called once the screen's views are set up. */
    public abstract void checkDataSharing();

    /** The balance was tapped. */
    public abstract void showTopUp();

    public abstract void topUpFirstOption();

    public abstract void topUpSecondOption();

    /** Sends the music module the user's credentials for the selected location. */
    public abstract void openSecretDj();

    /** Stores the music module's new account on the user. */
    public abstract void updateSecretDjDetails(String screenName, String password);

    /** Checks the user in at the location with this id. */
    public abstract void resolveLocation(String locationId, ResultCallback callback);

    @Override
    public void onInitialize() {
    }
}
