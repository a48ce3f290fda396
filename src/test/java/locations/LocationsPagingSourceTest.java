/*
 * Loads the first page of locations through LocationsPagingSource, backed by a real
 * PepperRepository and ApiClient pointed at StandInServer. It checks ordering by distance, the
 * closest flag, search and filters. firstPage builds a new source for each query, position and
 * filter set, subscribes to loadSingle and pumps the main looper until a result arrives. titles
 * then reduces the page to its location titles.
 */
package locations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.os.Looper;

import androidx.paging.PagingSource;

import com.dorvono.peppersdk.model.view.ItemType;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;
import app.payment.LocalizedResources;
import app.util2.NetworkErrorHandler;
import client.ApiClient;
import io.reactivex.observers.TestObserver;
import location.state.LocationState;
import stubs.server.StandInServer;

/** One page of the locations list, loaded from the stand-in server through the app's paging source. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationsPagingSourceTest {

    private StandInServer server;
    private PepperRepository repository;
    private PreferencesStore preferences;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        Application app = RuntimeEnvironment.getApplication();
        // ApiClient is held in a static instance that can outlive one test in the same JVM. So it
        // is initialised only once, and its base URL and token are reset every time.
        if (ApiClient.instance == null) {
            ApiClient.initialize("com.elnono.tenants.blueowlcoffee", app.getCacheDir(), 1024 * 1024);
        }
        ApiClient.setBaseUrl(server.getBaseUrl());
        // No access token: locations are requested without a signed-in user.
        ApiClient.setAccessToken(null);
        // A new EventBus instead of the default one, so this test's events reach only its own
        // repository and error handler.
        EventBus bus = new EventBus();
        // Preferences live in a SharedPreferences file of their own.
        preferences = new PreferencesStore(app.getSharedPreferences("locations-test", Context.MODE_PRIVATE), new Gson());
        repository = new PepperRepository(preferences, ApiClient.getInstance(), bus, new NetworkErrorHandler(bus, new LocalizedResources(app)));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Location at(double latitude, double longitude) {
        Location location = new Location("test");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    /** Loads the first page (the key the list starts with) and returns it. */
    private PagingSource.LoadResult.Page<Integer, LocationState> firstPage(String query, Set<String> filters, Location location) throws InterruptedException {
        // ItemType.UNKNOWN and false stay the same for every case; only the query, filters and
        // location vary.
        LocationsPagingSource source = new LocationsPagingSource(repository, preferences, ItemType.UNKNOWN, query, filters, false, location);
        TestObserver<PagingSource.LoadResult<Integer, LocationState>> observer =
                source.loadSingle(new PagingSource.LoadParams.Refresh<>(1, 50, false)).test();
        // Polls up to 1000 times at 10 ms, roughly 10 s, idling the main looper each time so
        // results posted to it are delivered.
        for (int i = 0; i < 1000 && observer.valueCount() == 0 && observer.errorCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        observer.assertNoErrors();
        PagingSource.LoadResult<Integer, LocationState> result = observer.values().get(0);
        // Any other result, such as an error result, fails here and shows what came back.
        assertTrue("not a page: " + result, result instanceof PagingSource.LoadResult.Page);
        return (PagingSource.LoadResult.Page<Integer, LocationState>) result;
    }

    private static List<String> titles(PagingSource.LoadResult.Page<Integer, LocationState> page) {
        List<String> titles = new ArrayList<>();
        for (LocationState state : page.getData()) {
            // Every item is cast to SummarisedLocation, so a page holding another kind of
            // LocationState fails here.
            titles.add(((LocationState.SummarisedLocation) state).getLocation().getTitle());
        }
        return titles;
    }

    @Test
    public void nearestLocationComesFirstAndIsMarkedClosest() throws Exception {
        // Next to Shoreditch, about 2 km from St Paul's.
        PagingSource.LoadResult.Page<Integer, LocationState> page = firstPage(null, null, at(51.5262, -0.0805));

        // The nearer location comes first and alone carries the closest flag. Null previous and
        // next keys mean this one page is the whole list.
        assertEquals(java.util.Arrays.asList("Blue Owl Shoreditch", "Blue Owl St Paul's"), titles(page));
        assertTrue(((LocationState.SummarisedLocation) page.getData().get(0)).isClosest());
        assertFalse(((LocationState.SummarisedLocation) page.getData().get(1)).isClosest());
        assertNull(page.getPrevKey());
        assertNull(page.getNextKey());

        // From the other end the order turns round.
        assertEquals(java.util.Arrays.asList("Blue Owl St Paul's", "Blue Owl Shoreditch"), titles(firstPage(null, null, at(51.5139, -0.0990))));
    }

    @Test
    public void withoutPositionNothingIsMarkedClosest() throws Exception {
        // A null location still returns both locations, but none is flagged closest.
        PagingSource.LoadResult.Page<Integer, LocationState> page = firstPage(null, null, null);

        assertEquals(2, page.getData().size());
        for (LocationState state : page.getData()) {
            assertFalse(((LocationState.SummarisedLocation) state).isClosest());
        }
    }

    @Test
    public void searchAndFiltersKeepOnlyTheMatchingLocations() throws Exception {
        // A query keeps one location, and so does a single filter tag.
        assertEquals(Collections.singletonList("Blue Owl Shoreditch"), titles(firstPage("rivington", null, null)));
        assertEquals(Collections.singletonList("Blue Owl St Paul's"), titles(firstPage(null, Collections.singleton("outdoor"), null)));
        // A blank query is no query.
        assertEquals(2, titles(firstPage("  ", Collections.<String>emptySet(), null)).size());
    }
}
