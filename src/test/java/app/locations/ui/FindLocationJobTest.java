package app.locations.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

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

import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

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
        // More cafés than a page of the list: 160 kiosks further away than both cafés.
        Map<String, JsonObject> locations = ReflectionHelpers.getField(server.state(), "locations");
        for (int i = 0; i < 160; i++) {
            // %03d zero-pads, so kiosk 7 becomes "Kiosk 007" and every title starts with "Kiosk ".
            String title = String.format("Kiosk %03d", i);
            // Latitude grows with the index, from 52.000 for kiosk 0 to 52.159 for kiosk 159, so
            // distance order matches index order and "Kiosk 159" comes last.
            locations.put("kiosk-" + i, new Gson().fromJson("{\"_id\":\"kiosk-" + i + "\",\"title\":\"" + title + "\",\"geo\":[-0.1," + (52 + i / 1000.0)
                    + "],\"address\":{\"fullAddress\":\"" + title + "\"},\"services\":{}}", JsonObject.class));
        }
        AppDriver driver = Venue.atStPauls(server);
        MainActivity main = (MainActivity) driver.home();
        driver.tapText("All caf");
        List<String> shown = listShown(driver, main);
        assertTrue(shown.toString(), shown.contains("Blue Owl Shoreditch") && shown.contains("Blue Owl St Paul's"));
        // The user scrolls to the end of the list: each kiosk shows once, in order.
        RecyclerView list = (RecyclerView) driver.view("locationsList");
        // Keyed by adapter position: rows seen again in overlapping half-screen scrolls collapse
        // to one entry each, and lastEntry is the lowest row.
        Map<Integer, String> kiosks = new TreeMap<>();
        // At the bottom the loop records the item count and settles to let another page load; it
        // breaks only when it finds the count unchanged since the last time it reached the bottom,
        // and starting at -1 forces at least one settle.
        for (int count = -1; ; ) {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView title = (TextView) AppDriver.findText(list.getChildAt(i), "Kiosk ");
                if (title != null) kiosks.put(list.getChildAdapterPosition(list.getChildAt(i)), title.getText().toString());
            }
            if (!list.canScrollVertically(1)) {
                if (count == list.getAdapter().getItemCount()) break;
                count = list.getAdapter().getItemCount();
                driver.settle();
            }
            // Scrolling half a screen at a time lets every row appear on screen at least once.
            list.scrollBy(0, list.getHeight() / 2);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(160, kiosks.size());
        // 160 positions holding 160 distinct titles means no kiosk was dropped or repeated across
        // pages.
        assertEquals(kiosks.values().toString(), 160, new java.util.HashSet<>(kiosks.values()).size());
        assertEquals("Kiosk 159", ((TreeMap<Integer, String>) kiosks).lastEntry().getValue());
        list.scrollToPosition(0);

        ((EditText) AppDriver.findByIdName(main, "searchEt")).setText("rivington");
        shown = listShown(driver, main);
        assertTrue(shown.toString(), shown.contains("Blue Owl Shoreditch"));
        assertFalse(shown.toString(), shown.contains("Blue Owl St Paul's"));

        driver.tapText("Blue Owl Shoreditch");
        // The detail screen's exact texts in order, the favourite label read from resources.
        assertEquals(java.util.Arrays.asList("Blue Owl Shoreditch", driver.app().getString(R.string.favourites_add), "Roastery and kitchen.", "48 Rivington Street, London EC2A 3QP", "020 7946 0002", "Directions"),
                AppDriver.texts(main));
        driver.tap("favouritesToggle");
        // Favouriting writes the location id onto the stored user.
        List<String> favourites = ((TenantApplication) driver.app()).getStorageHelper().getUser().getFavouriteLocations();
        assertEquals("[loc-shoreditch]", favourites.toString());

        driver.back();
        ((EditText) AppDriver.findByIdName(main, "searchEt")).setText("");
        listShown(driver, main);
        // The favourite's row shows its star; the other café's doesn't.
        View cafes = driver.view("locationsList");
        // The star sits in the same row as the title, found through the title's parent.
        ImageView star = ((View) AppDriver.findText(cafes, "Blue Owl Shoreditch").getParent()).findViewById(R.id.favIv);
        assertTrue(AppDriver.seen(star) && star.getDrawable() != null);
        assertFalse(AppDriver.seen(((View) AppDriver.findText(cafes, "Blue Owl St Paul's").getParent()).findViewById(R.id.favIv)));
        shadowOf(main).clickMenuItem(R.id.menu_filter);
        driver.settle();
        ((RecyclerView) AppDriver.findByIdName(main, "rvFilters")).getChildAt(0).performClick(); // Garden / Terrace
        driver.tap("btnApply");
        shown = listShown(driver, main);
        assertTrue(shown.toString(), shown.contains("Blue Owl St Paul's"));
        assertFalse(shown.toString(), shown.contains("Blue Owl Shoreditch"));
        ((EditText) AppDriver.findByIdName(main, "searchEt")).setText("rivington"); // no garden on Rivington Street
        shown = listShown(driver, main);
        // Search and filter together exclude every café, so the empty-state text is shown.
        assertTrue(shown.toString(), shown.contains("No cafés match these filters."));
        ((EditText) AppDriver.findByIdName(main, "searchEt")).setText("");

        // My locals: the favourite only.
        shadowOf(main).clickMenuItem(R.id.menu_filter);
        driver.settle();
        shown = AppDriver.texts(main);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("Filter locations", "My locals", "Apply", "Cancel", "Clear")));
        // Clear drops the garden filter first, so only My locals applies.
        driver.tapText("Clear");
        driver.tapText("My locals");
        driver.tapText("Apply");
        shown = listShown(driver, main);
        assertTrue(shown.toString(), shown.contains("Blue Owl Shoreditch"));
        // Neither the other café nor a kiosk is shown, since only Shoreditch is a favourite.
        assertFalse(shown.toString(), shown.contains("Blue Owl St Paul's") || shown.contains("Kiosk 000"));
    }

    /** A café that the server sends without an address shows its details, the address row left out (binding them threw before). */
    @Test
    public void aCafeWithoutAnAddressOpens() throws Exception {
        Map<String, JsonObject> locations = ReflectionHelpers.getField(server.state(), "locations");
        locations.put("kiosk-x", new Gson().fromJson("{\"_id\":\"kiosk-x\",\"title\":\"Kiosk X\",\"description\":\"A kiosk.\",\"geo\":[-0.1,51.52],"
                + "\"contacts\":{\"phone\":\"020 7946 0009\"},\"services\":{}}", JsonObject.class));
        AppDriver driver = Venue.atStPauls(server);
        MainActivity main = (MainActivity) driver.home();
        driver.tapText("All caf");
        ((EditText) AppDriver.findByIdName(main, "searchEt")).setText("kiosk x");
        listShown(driver, main);
        driver.tapText("Kiosk X");
        // Compared with the full detail list, only the address row is missing.
        assertEquals(java.util.Arrays.asList("Kiosk X", driver.app().getString(R.string.favourites_add), "A kiosk.", "020 7946 0009", "Directions"), AppDriver.texts(main));
    }
}
