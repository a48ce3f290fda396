package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.elnono.tenants.tenantname.TenantApplication;
import com.elnono.tenants.tenantname.features.main.MainActivity;
import com.elnono.tenants.tenantname.features.welcome.WelcomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import events.AppEvents;
import stubs.server.StandInServer;

/** Logging out from home ends the session and restarts the app on the welcome flow. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAppResources.class)
public class LogoutTest {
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
    public void logoutEndsTheSession() throws Exception {
        AppDriver driver = new AppDriver();
        driver.useServer(server);
        driver.signedInBefore("ada@blueowl.example", "flatwhite1");
        driver.launch(driver.launcherIntent());
        MainActivity home = (MainActivity) driver.follow();
        home.getEventBus().post(new AppEvents.LogoutEvent());
        driver.settle();
        assertFalse(((TenantApplication) driver.app()).getStorageHelper().isLoggedIn());
        assertEquals(WelcomeActivity.class, driver.follow().getClass());
    }
}
