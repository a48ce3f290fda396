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

import start.AppDriver;
import stubs.server.StandInServer;
import venue.Venue;

/** At a café's offers a user opens a tab; the tab's bill opens. */
@RunWith(RobolectricTestRunner.class)
public class OpenTabJobTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void openATab() throws Exception {
        AppDriver driver = Venue.signedIn(server);
        MainActivity main = Venue.open(driver, MainActivity.class, new Intent(driver.app(), MainActivity.class));
        main.getNavigator().showLocationOffers("loc-stpauls");
        driver.settle();
        AppDriver.findByIdName(main, "openTabContainer").performClick();
        driver.settle();
        // A tab needs a saved card: the app asks for a payment method first.
        assertTrue(AppDriver.texts(main).toString(), AppDriver.texts(main).contains("Payment method"));
        driver.nextStarted();

        ((TenantApplication) driver.app()).getStorageHelper().savePaymentCard(
                new Gson().fromJson("{\"_id\":\"card-1\",\"last4\":\"4242\"}", Card.class));
        main.getNavigator().showLocationOffers("loc-stpauls");
        driver.settle();
        AppDriver.findByIdName(main, "openTabContainer").performClick();
        driver.settle();
        Intent next = driver.nextStarted();
        assertEquals(BillMainActivity.class.getName(), next.getComponent().getClassName());
    }
}
