/*
 * Passes the pre-order screen's location straight to the app navigator, which shows that
 * location's info. The presenter keeps no state of its own.
 */
package contract;

import com.dorvono.peppersdk.model.locations.Location;

import app.injection3.BaseController;
import app.navigation.AppNavigator;

/**
 * Presenter of the first-generation pre-order screen: once the screen has its location, it opens
 * that location's menu (with the favourites and the basket banner) in the screen.
 */
public class PreOrderPresenter extends BaseController<PresenterProvider> {
    public final AppNavigator navigationCallback;

    public PreOrderPresenter(AppNavigator navigationCallback) {
        this.navigationCallback = navigationCallback;
    }

    public void setLocation(Location location) {
        navigationCallback.showLocationInfo(location);
    }

    @Override
    public void onInitialize() {
    }
}
