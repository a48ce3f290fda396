package start;

import static org.junit.Assert.assertTrue;

import com.elnono.tenants.tenantname.features.main.MainActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.StandInServer;

/**
 * A user who logged in before: the startup ends on the home screen, built from the server's layout, once
 * the user has agreed to share data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAppResources.class)
public class StartupToHomeTest {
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
    public void loggedInUserReachesTheHomeFeed() throws Exception {
        AppDriver driver = new AppDriver();
        driver.useServer(server);
        driver.signedInBefore("ada@blueowl.example", "flatwhite1");
        driver.launch(driver.launcherIntent());
        MainActivity home = (MainActivity) driver.follow();
        // the seeded user has not yet agreed to share data: the home asks first
        AppDriver.findByIdName(home, "gdpr_use_data").performClick();
        AppDriver.findByIdName(home, "submit").performClick();
        driver.settle();
        List<String> texts = AppDriver.texts(driver.follow());
        assertTrue(texts.toString(), texts.contains("Order ahead"));
    }
}
