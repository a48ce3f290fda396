/*
 * Declares, as abstract members, the state and actions the location details screen needs. These
 * cover loading one location by id and observing it, the favourite state and its toggle, the
 * opening hours text, and the contact, directions, sharing and social-link actions. Nothing is
 * implemented here except an empty onInitialize, so all behaviour lives in the subclass.
 */
package location;

import app.injection3.BaseController;

import com.dorvono.peppersdk.model.locations.Location;

import io.reactivex.Observable;

/**
 * The location details screen's presenter as the screen uses it. LocationPresenter is the
 * implementation.
 */
public abstract class BasePresenter extends BaseController<LocationView> {

    /** Loads the location with this id, unless it is the one already loaded. */
    public abstract void loadLocation(String locationId);

    /** The loaded location; emits again when another one is loaded. */
    public abstract Observable<Location> observeLocation();

    /** True when the logged-in user has the loaded location among their favourites. */
    public abstract boolean isFavourite();

    /** Adds the loaded location to the user's favourites, or removes it. */
    public abstract void toggleFavourite();

    /** The opening hours of the loaded location, one day a line. */
    public abstract String getOpeningHoursText();

    public abstract void openDirections();

    public abstract void emailLocation();

    public abstract void callLocation();

    public abstract void shareLocation();

    public abstract void openCityMapper();

    public abstract void openFacebook();

    public abstract void openFoursquare();

    public abstract void openHailo();

    public abstract void openInstagram();

    public abstract void openTwitter();

    public abstract void openUber();

    /**
     * Empty, so a subclass that needs no setup on initialisation need not override it.
     */
    @Override
    public void onInitialize() {
    }
}
