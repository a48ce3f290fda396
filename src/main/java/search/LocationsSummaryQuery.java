/*
 * Collects the parameters of a location search as string pairs. Each setter writes one key: page,
 * per_page, lat, long, services, search, open, favourites or tags. build hands out a copy of the
 * map.
 */
package search;

import java.util.HashMap;
import java.util.Map;

/**
 * The query of a location search: paging, position, service, search text, open-only flag,
 * favourites-only flag and tags. Only the values that were set go into the map.
 */
public class LocationsSummaryQuery {
    /**
     * Calling a setter again replaces the earlier value of its key.
     */
    private final Map<String, String> query = new HashMap<>();

    public void setPage(int page) {
        query.put("page", String.valueOf(page));
    }

    public void setLimit(int limit) {
        query.put("per_page", String.valueOf(limit));
    }

    public void setLatitude(double latitude) {
        query.put("lat", String.valueOf(latitude));
    }

    public void setLongitude(double longitude) {
        query.put("long", String.valueOf(longitude));
    }

    public void setItemType(String service) {
        query.put("services", service);
    }

    public void setSearchText(String searchText) {
        query.put("search", searchText);
    }

    /**
     * Stored as the number itself; for example, setOpenOnly(1) puts open=1.
     */
    public void setOpenOnly(int openOnly) {
        query.put("open", String.valueOf(openOnly));
    }

    public void setFavourites(int favourites) {
        query.put("favourites", String.valueOf(favourites));
    }

    /**
     * A null value leaves the tags out.
     */
    public void setIds(String tags) {
        if (tags != null) {
            query.put("tags", tags);
        }
    }

    public Map<String, String> build() {
        // A copy, so later setter calls do not change a map that was already built.
        return new HashMap<>(query);
    }
}
