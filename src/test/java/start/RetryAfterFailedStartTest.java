/*
 * Starts the app while nothing answers on the server's port. It checks that the startup stays on
 * its screen with a shown retry button and starts no other activity. It then brings a server back
 * on the same port and taps retry. The port is kept from the first start because the app, already
 * pointed there by useServer, must find the second server at the same place.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.elnono.tenants.tenantname.features.welcome.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.StandInServer;

/** With the server away the startup shows its error with Retry; Retry, once the server is back, goes on. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAppResources.class)
public class RetryAfterFailedStartTest {

    @Test
    public void retryAfterAFailedStartGoesOn() throws Exception {
        AppDriver driver = new AppDriver();
        StandInServer server = StandInServer.start(0);
        // Kept so that the second server listens where the app already points.
        int port = server.getPort();
        driver.useServer(server);
        server.stop(); // nothing answers: the start fails
        driver.launch(driver.launcherIntent());
        View retry = AppDriver.findByIdName(driver.current(), "retryBtn");
        assertTrue("the error prompt with Retry is shown", retry != null && retry.isShown());
        // Null means the failed start opened no further activity.
        assertNull(driver.nextStarted());

        server = StandInServer.start(port);
        try {
            retry.performClick();
            // settle comes between the click and follow, the order every test here keeps after a
            // tap that goes to the server.
            driver.settle();
            assertEquals(WelcomeActivity.class, driver.follow().getClass());
        } finally {
            server.stop();
            AppDriver.endProcess();
        }
    }
}
