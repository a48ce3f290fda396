/*
 * Checks static rules of three app classes: each test feeds hand-made values and asserts the
 * answers. LocationSummary values come from Gson parsing a small JSON object. Positions are
 * Location objects wrapped by optionalOf. The tests share no state, so they may run in any order.
 */
package venue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import com.dorvono.peppersdk.model.locations.LocationSummary;
import com.elnono.tenants.tenantname.managers.CheckInManager;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import app.bill.factories.FenroTecPresenterImpl;
import app.locations.ui.LocationsPresenterImpl;
import app.util.Optional;

/** The rules that the venue jobs rest on: nearest venues, search and filter changes, splitting a bill by covers. */
@RunWith(RobolectricTestRunner.class)
public class VenueRulesTest {

    /**
     * For example, at("door", 10.0) parses {"_id":"door","distance":10.0}. A null metres leaves
     * the distance key out, so that summary carries no distance at all.
     */
    private static LocationSummary at(String id, Double metres) {
        return new Gson().fromJson("{\"_id\":\"" + id + "\"" + (metres != null ? ",\"distance\":" + metres : "") + "}", LocationSummary.class);
    }

    @Test
    public void nearestVenuesAreTheOnesWithinCheckInRangeNearestFirst() {
        // The limit of 2 keeps only door (10) and street (30), the two smallest distances, nearest
        // first. Edge (80) is dropped by the limit, even though it is in range, as asserted below.
        List<LocationSummary> found = CheckInManager.companion.getNearestLocations(
                Arrays.asList(at("far", 120.0), at("edge", 80.0), at("unknown", null), at("door", 10.0), at("street", 30.0)), 2);
        List<String> ids = new ArrayList<>();
        for (LocationSummary location : found) ids.add(location.getId());
        assertEquals(Arrays.asList("door", "street"), ids);
        assertTrue(CheckInManager.companion.isWithinRange(at("edge", 80.0)));
        assertFalse(CheckInManager.companion.isWithinRange(at("unknown", null)));
    }

    private static Optional<Location> position(double latitude, double longitude) {
        Location location = new Location("gps");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return app.util.AppExtensionsKt.optionalOf(location);
    }

    @Test
    public void onlyARealChangeOfSearchFiltersOrPlaceAsksAgain() {
        // Surrounding spaces do not count as a change, but an extra letter does. Filter sets match
        // whatever the order of their items, and one filter against none is a change.
        assertTrue(LocationsPresenterImpl.isSameQuery("owl ", " owl"));
        assertFalse(LocationsPresenterImpl.isSameQuery("owl", "owls"));
        assertTrue(LocationsPresenterImpl.areFiltersEqual(new HashSet<>(Arrays.asList("Hotel", "Car Park")), new HashSet<>(Arrays.asList("Car Park", "Hotel"))));
        assertFalse(LocationsPresenterImpl.areFiltersEqual(Collections.singleton("Hotel"), Collections.emptySet()));
        // About 1 m apart is the same place; about 11 m is not; an unknown place always asks again.
        assertTrue(LocationsPresenterImpl.isCenterNear(position(51.51390, -0.0998), position(51.51391, -0.0998)));
        assertFalse(LocationsPresenterImpl.isCenterNear(position(51.5139, -0.0998), position(51.5140, -0.0998)));
        assertFalse(LocationsPresenterImpl.isCenterNear(app.util.AppExtensionsKt.optionalOf(null), position(51.5139, -0.0998)));
    }

    @Test
    public void aBillSplitByCoversIsPaidPerGuest() {
        // 8.50 shared by 4 covers is 2.125 a guest, and 2 guests pay 2 × 2.125 = 4.25. The
        // tolerance of 1e-9 absorbs floating-point rounding.
        double perGuest = FenroTecPresenterImpl.divideTotal(8.50, 4);
        assertEquals(2.125, perGuest, 1e-9);
        assertEquals(4.25, FenroTecPresenterImpl.multiplyPerUser(perGuest, 2), 1e-9);
        // A split among 2 of 4 covers counts as below the covers, but 4 of 4 does not. A
        // changeable split over just 1 is not multi.
        assertTrue(FenroTecPresenterImpl.isSplitCountBelowCovers(2, 4));
        assertFalse(FenroTecPresenterImpl.isSplitCountBelowCovers(4, 4));
        assertFalse(FenroTecPresenterImpl.isChangeableAndMulti(true, 1));
    }
}
