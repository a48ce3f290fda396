package app.checkin2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elnono.tenants.tenantname.TenantApplication;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.activity.feed.PreferencesStore;
import ordering.ShadowFusedLocation;
import start.AppDriver;
import start.ShadowAppResources;
import stubs.server.StandInServer;
import venue.Venue;

/**
 * From the app's start to its home a user checks in at a café and checks out again; where the phone
 * gives no location, the app asks for it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowAppResources.class, ShadowFusedLocation.class, ShadowFusedLocation.ShadowSettings.class})
public class CheckInAndOutJobTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 takes a free port; the driver gets the server itself, not a fixed URL.
        server = StandInServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
        // @After runs even when a test fails, so the server and process end either way.
        AppDriver.endProcess();
    }

    @Test
    public void checkInThenOut() throws Exception {
        AppDriver driver = Venue.atStPauls(server);
        // Check-ins are asserted against the application's store, which shows what the app kept
        // rather than what it drew.
        PreferencesStore session = ((TenantApplication) driver.app()).getStorageHelper();
        driver.home();
        // The home's Check in lists the cafés near the user; the user picks St Paul's.
        driver.tapText("Check in");
        List<String> picker = AppDriver.texts(driver.current());
        // The picker reads its title and text, then the cafés, then Cancel.
        int text = picker.lastIndexOf(driver.app().getString(com.elnono.tenants.blueowlcoffee.R.string.dialog_locations_checkin_text));
        assertTrue(picker.toString(), text > 0 && picker.get(text - 1).equals("Check in")
                && text < picker.indexOf("Blue Owl St Paul's") && picker.indexOf("Blue Owl St Paul's") < picker.indexOf("Cancel"));
        driver.tapText("Blue Owl St Paul's");
        // The picked café's id is what the stored check-in records.
        assertEquals("loc-stpauls", session.getCurrentCheckin().getLocationId());
        // The same home item now checks out.
        driver.tapText("Checkout");
        // Checking out clears the stored check-in entirely.
        assertNull(session.getCurrentCheckin());
        assertTrue(AppDriver.texts(driver.current()).contains("Check in"));
    }

    @Test
    public void checkInWhereThePhoneGivesNoLocationAsksForIt() throws Exception {
        // Built by hand instead of through Venue.atStPauls: it gets the server and an earlier
        // sign-in but no venue.
        AppDriver driver = new AppDriver();
        driver.useServer(server);
        driver.signedInBefore("ada@blueowl.example", "flatwhite1");
        driver.home();
        driver.tapText("Check in");
        List<String> shown = AppDriver.texts(driver.current());
        // containsAll checks that all three prompt texts are shown, in any order.
        assertTrue(shown.toString(), shown.containsAll(List.of("Where are you?",
                "We can't find where you are. Turn on location to check in at a café.", "Turn on location")));
    }
}
