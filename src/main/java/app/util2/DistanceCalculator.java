/*
 * Converts the server's distance for a location into the region's unit, builds a static map image
 * URL from a location's coordinates, and matches a table number to one of the location's zones.
 * Nothing is kept between calls, and isValidTableNumber rests entirely on the lookup in zoneIdFor.
 */
package app.util2;

import android.content.Context;

import com.dorvono.peppersdk.model.locations.Location;
import com.dorvono.peppersdk.model.locations.LocationSummary;
import com.elnono.tenants.blueowlcoffee.R;

import java.util.List;
import java.util.Map;

/**
 * Distances of locations from the user, as the server measured them (metres from the position sent
 * with the request), and the tables that a location's zones hold.
 */
public final class DistanceCalculator {
    public static final DistanceCalculator INSTANCE = new DistanceCalculator();

    /**
     * Dividing metres by these gives the region's unit, e.g. 3218.688 m / 1609.344 = 2.0 mi and
     * 2500 m / 1000 = 2.5 km.
     */
    private static final double METRES_PER_MILE = 1609.344;
    private static final double METRES_PER_KILOMETRE = 1000.0;

    private DistanceCalculator() {
    }

    /**
     * Metres from the user; a location without a distance counts as out of reach.
     */
    public static double getDistance(LocationSummary location) {
        Double distance = location.getDistance();
        // Double.MAX_VALUE puts a location with no distance after all others when sorting by
        // distance ascending, and it stays enormous after the unit division.
        return distance == null ? Double.MAX_VALUE : distance;
    }

    /**
     * The distance in the region's unit (R.string.region_distanceUnit: mi or km, metres otherwise).
     */
    public static double getDistance(Context context, LocationSummary location) {
        double metres = getDistance(location);
        String unit = context.getString(R.string.region_distanceUnit);
        // The unit is matched ignoring case, so "MI" or "Km" convert too; any other value returns
        // the metres unchanged.
        if ("mi".equalsIgnoreCase(unit)) {
            return metres / METRES_PER_MILE;
        }
        if ("km".equalsIgnoreCase(unit)) {
            return metres / METRES_PER_KILOMETRE;
        }
        return metres;
    }

    /**
     * A static map image centred on the location, with a marker at its position.
     */
    public static String getMapUrl(Location location) {
        String position = location.getLatitude() + "," + location.getLongitude();
        return "https://maps.googleapis.com/maps/api/staticmap?zoom=16&size=640x320&center=" + position + "&markers=" + position;
    }

    /**
     * Metres between two positions.
     */
    public float getDistanceBetweenLocations(android.location.Location from, android.location.Location to) {
        return from.distanceTo(to);
    }

    /**
     * A table number is valid when the location has no zones, or when one of its zones holds it.
     */
    public boolean isValidTableNumber(Location location, String tableNumber) {
        Map<String, List<List<String>>> zones = location.getZones();
        // With no zones any table passes, null included; once zones exist, a null or unknown table
        // fails because zoneIdFor returns null.
        return zones == null || zones.isEmpty() || zoneIdFor(location, tableNumber) != null;
    }

    /**
     * The zone that holds the table: each zone lists its tables as ranges [first, last] or as
     * single names.
     */
    public String zoneIdFor(Location location, String tableNumber) {
        Map<String, List<List<String>>> zones = location.getZones();
        if (zones == null || tableNumber == null) {
            return null;
        }
        // The table is trimmed once here and each name is trimmed when compared, so " 12 " matches
        // a name "12 " whatever the spacing or case.
        String table = tableNumber.trim();
        for (Map.Entry<String, List<List<String>>> zone : zones.entrySet()) {
            if (zone.getValue() == null) {
                continue;
            }
            for (List<String> tables : zone.getValue()) {
                if (tables == null) {
                    continue;
                }
                // A two-element list is tried first as a numeric range, then as two names:
                // ["10","20"] holds "15" by range, while ["A","B"] holds only "a" or "b". The
                // first matching zone in the map's iteration order wins.
                if (tables.size() == 2 && inRange(table, tables.get(0), tables.get(1))) {
                    return zone.getKey();
                }
                for (String name : tables) {
                    if (table.equalsIgnoreCase(name == null ? null : name.trim())) {
                        return zone.getKey();
                    }
                }
            }
        }
        return null;
    }

    private static boolean inRange(String table, String first, String last) {
        try {
            // A non-numeric table or bound, e.g. "12a", and a null bound (the NullPointerException
            // from trim) both make the range miss instead of throwing.
            int number = Integer.parseInt(table);
            return number >= Integer.parseInt(first.trim()) && number <= Integer.parseInt(last.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return false;
        }
    }
}
