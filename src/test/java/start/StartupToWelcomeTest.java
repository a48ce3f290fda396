package start;

import static org.junit.Assert.assertTrue;

import com.elnono.tenants.tenantname.features.startup.boot.BootActivity;
import com.elnono.tenants.tenantname.features.welcome.WelcomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.StandInServer;

/** A new user: the launcher's startup (version, tenant settings, layouts) ends on the welcome flow. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAppResources.class)
public class StartupToWelcomeTest {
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
    public void newUserReachesTheWelcomeScreen() throws Exception {
        AppDriver driver = new AppDriver();
        driver.useServer(server);
        // launch returns the activity the intent started, and follow returns the one that activity
        // opened in turn.
        assertTrue(driver.launch(driver.launcherIntent()) instanceof BootActivity);
        assertTrue(driver.follow() instanceof WelcomeActivity);
    }
}
