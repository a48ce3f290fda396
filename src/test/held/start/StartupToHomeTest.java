package start;

import static org.junit.Assert.assertTrue;

import com.elnono.tenants.tenantname.features.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;

/** A user who logged in before: the startup ends on the home screen, built from the server's layout. */
@RunWith(RobolectricTestRunner.class)
public class StartupToHomeTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(8787);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void loggedInUserReachesTheHomeFeed() throws Exception {
        AppDriver driver = new AppDriver();
        driver.signedInBefore("ada@blueowl.example", "flatwhite1");
        driver.launch(driver.launcherIntent());
        assertTrue(driver.follow() instanceof MainActivity);
        assertTrue(AppDriver.texts(driver.current()).toString(),
                AppDriver.texts(driver.current()).contains("Order ahead"));
    }
}
