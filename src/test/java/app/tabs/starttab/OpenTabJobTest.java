package app.tabs.starttab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorvono.peppersdk.model.cards.Card;
import com.elnono.tenants.tenantname.TenantApplication;
import com.elnono.tenants.tenantname.features.bill.main.BillMainActivity;
import com.google.gson.Gson;
import com.elnono.tenants.tenantname.features.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ordering.ShadowFusedLocation;
import start.AppDriver;
import start.ShadowAppResources;
import stubs.server.StandInServer;
import venue.Venue;

/** From the app's home a user opens a café from the list and opens a tab there; the tab's bill opens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowAppResources.class, ShadowFusedLocation.class, ShadowFusedLocation.ShadowSettings.class})
public class OpenTabJobTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
        AppDriver.endProcess();
    }

    @Test
    public void openATab() throws Exception {
        AppDriver driver = Venue.atStPauls(server);
        MainActivity main = (MainActivity) driver.home();
        driver.tapText("All caf");
        driver.tapText("Blue Owl St Paul's");
        // The café's details show its phone, and its opening times on a tap.
        assertTrue(AppDriver.texts(main).toString(), AppDriver.texts(main).contains("020 7946 0001"));
        driver.tapText("Opening times");
        assertTrue(AppDriver.texts(main).toString(), AppDriver.texts(main).toString().contains("Monday: 00:00"));
        driver.tapText("OK");
        driver.tapText("Open a tab");
        // A tab needs a saved card: the app asks for one first.
        assertTrue(AppDriver.texts(main).toString(), AppDriver.texts(main).contains("Add a payment card to continue."));
        driver.tapText("Later");

        ((TenantApplication) driver.app()).getStorageHelper().savePaymentCard(
                new Gson().fromJson("{\"_id\":\"card-1\",\"last4\":\"4242\"}", Card.class));
        driver.settle();
        driver.tapText("Open a tab");
        assertTrue(AppDriver.texts(main).toString(), AppDriver.texts(main).containsAll(java.util.Arrays.asList("Open tab", "Join tab")));
        driver.tap("openTabContainer");
        Intent next = driver.nextStarted();
        assertEquals(BillMainActivity.class.getName(), next.getComponent().getClassName());
    }
}
