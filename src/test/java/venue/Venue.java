/*
 * Builds an AppDriver that tests start from, in one of two states, both beginning with
 * signedInBefore against a StandInServer. signedIn fetches the tenant settings and pumps the main
 * looper until that fetch ends. atStPauls also uploads a small avatar, stores the returned user,
 * grants fine location and feeds the location manager a fixed GPS fix.
 */
package venue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.dorvono.peppersdk.model.users.User;
import com.elnono.tenants.tenantname.TenantApplication;

import app.activity.feed.PreferencesStore;
import client.ApiClient;
import start.AppDriver;
import stubs.server.StandInServer;

/** The app's start for a user who logged in before, against the stand-in server, and the user's taps. */
public final class Venue {
    private Venue() {
    }

    public static AppDriver signedIn(StandInServer server) throws Exception {
        AppDriver driver = new AppDriver();
        ApiClient.setBaseUrl(server.getBaseUrl());
        driver.signedInBefore("ada@blueowl.example", "flatwhite1");
        ApiClient.setBaseUrl(server.getBaseUrl());
        // The start fetches the tenant's settings before the first screen, as the startup does.
        io.reactivex.observers.TestObserver<Void> settings =
                ((TenantApplication) driver.app()).configDataManager.fetchTenantSettings().test();
        // Each round runs what is queued on the main looper, then sleeps 10 ms. After 1000 rounds,
        // about 10 s, the wait gives up, and assertComplete below then fails, as it also does
        // after an error.
        for (int i = 0; i < 1000 && settings.completions() == 0 && settings.errorCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        settings.assertComplete();
        return driver;
    }

    /**
     * A user who logged in before and added a profile photo (checking in takes one), whose phone allows
     * the app its location, at St Paul's door.
     */
    public static AppDriver atStPauls(StandInServer server) throws Exception {
        AppDriver driver = new AppDriver();
        driver.useServer(server);
        driver.signedInBefore("ada@blueowl.example", "flatwhite1");
        PreferencesStore session = ((TenantApplication) driver.app()).getStorageHelper();
        io.reactivex.observers.TestObserver<User> withPhoto = ApiClient.getInstance()
                .updateAvatar(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), session.getUserId()).test();
        while (withPhoto.valueCount() == 0 && withPhoto.errorCount() == 0) driver.settle();
        // The wait above ends on a value or on an error. After an error there is no value, so
        // get(0) throws and the method fails.
        session.saveUser(withPhoto.values().get(0));
        shadowOf(driver.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(51.5139);
        here.setLongitude(-0.0998);
        shadowOf((LocationManager) driver.app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        return driver;
    }
}
