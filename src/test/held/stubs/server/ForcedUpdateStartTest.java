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

import start.AppDriver;

/**
 * The server's version file asks for a newer version than the app's: the startup stops on the update
 * dialog, which can't be dismissed, and opens no further screen. (In this package to set the
 * stand-in's version file.)
 */
@RunWith(RobolectricTestRunner.class)
public class ForcedUpdateStartTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(8787);
        server.state().seed.getAsJsonObject("version").addProperty("must", "99.0.0.0");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aForcedUpdateStopsTheStart() throws Exception {
        AppDriver driver = new AppDriver();
        FragmentActivity boot = (FragmentActivity) driver.launch(driver.launcherIntent());
        DialogFragment update = (DialogFragment) boot.getSupportFragmentManager().findFragmentByTag("VersionUpdateDialog");
        assertNotNull("the update dialog is shown", update);
        assertFalse(update.isCancelable());
        assertNull(driver.nextStarted());
    }
}
