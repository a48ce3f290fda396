package stubs.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;

import com.elnono.tenants.tenantname.TenantApplication;
import com.elnono.tenants.tenantname.services.GeofenceTransitionsIntentService;
import com.google.android.gms.location.Geofence;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import start.AppDriver;
import start.ShadowAppResources;

/**
 * Entering the geofence of a favourite location checks the user in there automatically: a notification
 * names the café, and the home shows the server's layout anew. (In this package to make the location a
 * favourite in the stand-in's data.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAppResources.class)
public class GeofenceCheckInTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        // A one-element array added to every user, so each user lists the location's id as a
        // favourite.
        JsonArray favourites = new JsonArray();
        favourites.add("loc-stpauls");
        // Done in setUp, before sign-in, so the user's document already holds the favourite when
        // the app first fetches it.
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
        Activity home = driver.home();
        JsonObject modules = server.state().seed.getAsJsonObject("modules");
        modules.getAsJsonObject("home-awards").addProperty("title", "Treats for you");
        modules.getAsJsonObject("home-locations").addProperty("title", "Find us");

        // What Play services hands the app on a transition: the kind and the triggering geofences.
        Geofence fence = new Geofence.Builder().setRequestId("loc-stpauls")
                .setCircularRegion(51.5139, -0.0998, 100).setExpirationDuration(Geofence.NEVER_EXPIRE)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER).build();
        // Each geofence travels as the marshalled bytes of a Parcel in a list, the form this
        // transition intent carries. The built Geofence is written through its Parcelable side.
        Parcel parcel = Parcel.obtain();
        ((android.os.Parcelable) fence).writeToParcel(parcel, 0);
        ArrayList<byte[]> fences = new ArrayList<>();
        fences.add(parcel.marshall());
        // Recycled only after marshall has copied the bytes out.
        parcel.recycle();
        // These extra keys are the ones the location library reads back from a transition intent;
        // the request id ties the fence to the favourite location.
        Intent transition = new Intent()
                .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_ENTER)
                .putExtra("com.google.android.location.intent.extra.geofence_list", fences);

        GeofenceTransitionsIntentService service = Robolectric.setupService(GeofenceTransitionsIntentService.class);
        // Called directly on the test thread rather than through startService.
        service.onHandleIntent(transition);
        // settle lets the check-in request and the home's reload finish before the checks run.
        driver.settle();

        assertEquals(1, server.state().checkins.size());
        assertNotNull(((TenantApplication) driver.app()).getStorageHelper().getCurrentCheckin());
        Notification shown = shadowOf((NotificationManager) driver.app().getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        assertEquals("You're checked in at Blue Owl St Paul's. Tap to order ahead.",
                shown.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        // The home reloads with the server's layout, not the data-sharing consent that the user gave.
        assertSame(home, driver.current());
        List<String> texts = AppDriver.texts(home);
        assertTrue(texts.toString(), texts.contains("Treats for you") && texts.contains("Find us"));
        assertNull(texts.toString(), AppDriver.findByIdName(home, "gdpr_use_data"));
    }
}
