package stubs.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.os.Parcel;

import com.elnono.tenants.tenantname.TenantApplication;
import com.elnono.tenants.tenantname.services.GeofenceTransitionsIntentService;
import com.google.android.gms.location.Geofence;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import start.AppDriver;
import start.ShadowAppResources;

/**
 * Entering the geofence of a favourite location checks the user in there automatically. (In this
 * package to make the location a favourite in the stand-in's data.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAppResources.class)
public class GeofenceCheckInTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        JsonArray favourites = new JsonArray();
        favourites.add("loc-stpauls");
        for (PlatformState.User user : server.state().users.values()) {
            user.doc.add("favouriteLocations", favourites);
        }
    }

    @After
    public void tearDown() {
        server.stop();
        AppDriver.endProcess();
    }

    @Test
    public void enteringAGeofenceChecksIn() throws Exception {
        AppDriver driver = new AppDriver();
        driver.useServer(server);
        driver.signedInBefore("ada@blueowl.example", "flatwhite1");

        // What Play services hands the app on a transition: the kind and the triggering geofences.
        Geofence fence = new Geofence.Builder().setRequestId("loc-stpauls")
                .setCircularRegion(51.5139, -0.0998, 100).setExpirationDuration(Geofence.NEVER_EXPIRE)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER).build();
        Parcel parcel = Parcel.obtain();
        ((android.os.Parcelable) fence).writeToParcel(parcel, 0);
        ArrayList<byte[]> fences = new ArrayList<>();
        fences.add(parcel.marshall());
        parcel.recycle();
        Intent transition = new Intent()
                .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_ENTER)
                .putExtra("com.google.android.location.intent.extra.geofence_list", fences);

        GeofenceTransitionsIntentService service = Robolectric.setupService(GeofenceTransitionsIntentService.class);
        service.onHandleIntent(transition);
        driver.settle();

        assertEquals(1, server.state().checkins.size());
        assertNotNull(((TenantApplication) driver.app()).getStorageHelper().getCurrentCheckin());
    }
}
