package app.locations.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.TenantApplication;
import com.elnono.tenants.tenantname.features.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

import ordering.ShadowFusedLocation;
import start.AppDriver;
import start.ShadowAppResources;
import stubs.server.StandInServer;
import venue.Venue;

/** From the app's home a user finds a café by search, opens it, marks it a favourite, and filters the cafés by a facility. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowAppResources.class, ShadowFusedLocation.class, ShadowFusedLocation.ShadowSettings.class})
public class FindLocationJobTest {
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

    private List<String> listShown(AppDriver driver, MainActivity main) throws Exception {
        driver.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the next frame lays the list out
        return AppDriver.texts(main);
    }

    @Test
    public void searchOpenFavouriteAndFilter() throws Exception {
        AppDriver driver = Venue.atStPauls(server);
        MainActivity main = (MainActivity) driver.home();
        driver.tapText("All caf");
        List<String> shown = listShown(driver, main);
        assertTrue(shown.toString(), shown.contains("Blue Owl Shoreditch") && shown.contains("Blue Owl St Paul's"));

        ((EditText) AppDriver.findByIdName(main, "searchEt")).setText("rivington");
        shown = listShown(driver, main);
        assertTrue(shown.toString(), shown.contains("Blue Owl Shoreditch"));
        assertFalse(shown.toString(), shown.contains("Blue Owl St Paul's"));

        driver.tapText("Blue Owl Shoreditch");
        driver.tap("favouritesToggle");
        List<String> favourites = ((TenantApplication) driver.app()).getStorageHelper().getUser().getFavouriteLocations();
        assertEquals("[loc-shoreditch]", favourites.toString());

        driver.back();
        ((EditText) AppDriver.findByIdName(main, "searchEt")).setText("");
        shadowOf(main).clickMenuItem(R.id.menu_filter);
        driver.settle();
        ((RecyclerView) AppDriver.findByIdName(main, "rvFilters")).getChildAt(0).performClick(); // Garden / Terrace
        driver.tap("btnApply");
        shown = listShown(driver, main);
        assertTrue(shown.toString(), shown.contains("Blue Owl St Paul's"));
        assertFalse(shown.toString(), shown.contains("Blue Owl Shoreditch"));
    }
}
