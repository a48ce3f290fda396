package stubs.server;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.AppDriver;
import start.ShadowAppResources;

/**
 * The server's version file asks for a newer version than the app's: the startup stops on the update
 * dialog, which can't be dismissed, and opens no further screen. (In this package to set the
 * stand-in's version file.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAppResources.class)
public class ForcedUpdateStartTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        // Edits the seed object directly, which works because this test shares the server's
        // package.
        server.state().seed.getAsJsonObject("version").addProperty("must", "4.08.122.999");
    }

    @After
    public void tearDown() {
        server.stop();
        AppDriver.endProcess();
    }

    @Test
    public void aForcedUpdateStopsTheStart() throws Exception {
        AppDriver driver = new AppDriver();
        driver.useServer(server);
        FragmentActivity boot = (FragmentActivity) driver.launch(driver.launcherIntent());
        // Looked up by the tag the dialog is shown under; null would mean that no update dialog
        // appeared.
        DialogFragment update = (DialogFragment) boot.getSupportFragmentManager().findFragmentByTag("VersionUpdateDialog");
        assertNotNull("the update dialog is shown", update);
        // A dialog that isn't cancelable can't be dismissed with back or by tapping outside it.
        assertFalse(update.isCancelable());
        // No next activity means the startup stays waiting on the dialog.
        assertNull(driver.nextStarted());
    }
}
