package app.locations.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.TenantApplication;
import com.elnono.tenants.tenantname.features.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import start.AppDriver;
import stubs.server.StandInServer;
import venue.Venue;

/** A user finds a café by search, opens it, marks it a favourite, and and filters the cafés by a facility. */
@RunWith(RobolectricTestRunner.class)
public class FindLocationJobTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private List<String> listShown(AppDriver driver, MainActivity main) throws Exception {
        RecyclerView list = (RecyclerView) AppDriver.findByIdName(main, "locationsList");
        // fragment_locations names no layout manager yet (resource change for the lead).
        if (list.getLayoutManager() == null) list.setLayoutManager(new LinearLayoutManager(main));
        driver.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the next frame lays the list out
        return AppDriver.texts(main);
    }

    @Test
    public void searchOpenFavouriteAndFilter() throws Exception {
        AppDriver driver = Venue.signedIn(server);
        MainActivity main = Venue.open(driver, MainActivity.class, new Intent(driver.app(), MainActivity.class));
        main.getNavigator().showFavorites();
        driver.settle();
        List<String> shown = listShown(driver, main);
        assertTrue(shown.toString(), shown.contains("Blue Owl Shoreditch") && shown.contains("Blue Owl St Paul's"));

        ((EditText) AppDriver.findByIdName(main, "searchEt")).setText("rivington");
        shown = listShown(driver, main);
        assertTrue(shown.toString(), shown.contains("Blue Owl Shoreditch"));
        assertFalse(shown.toString(), shown.contains("Blue Owl St Paul's"));

        ((RecyclerView) AppDriver.findByIdName(main, "locationsList")).getChildAt(0).performClick();
        driver.settle();
        AppDriver.findByIdName(main, "favouritesToggle").performClick();
        driver.settle();
        List<String> favourites = ((TenantApplication) driver.app()).getStorageHelper().getUser().getFavouriteLocations();
        assertEquals("[loc-shoreditch]", favourites.toString());

        main.getNavigator().showFavorites();
        driver.settle();
        shadowOf(main).clickMenuItem(R.id.menu_filter);
        driver.settle();
        RecyclerView filters = (RecyclerView) AppDriver.findByIdName(main, "rvFilters");
        if (filters.getLayoutManager() == null) filters.setLayoutManager(new LinearLayoutManager(main));
        driver.settle();
        filters.getChildAt(0).performClick(); // Garden / Terrace
        AppDriver.findByIdName(main, "btnApply").performClick();
        shown = listShown(driver, main);
        assertTrue(shown.toString(), shown.contains("Blue Owl St Paul's"));
        assertFalse(shown.toString(), shown.contains("Blue Owl Shoreditch"));
    }
}
