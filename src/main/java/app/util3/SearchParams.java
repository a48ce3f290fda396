/*
 * Holds optional search filters and turns the ones that were set into a query map. Unset values
 * are marked by sentinels: -5000 for perPage, page, latitude and longitude, 0 for favourites and
 * null for strings. summary is sent only when true. For example, setPage(2).setPerPage(20) yields
 * page=2 and per_page=20 and nothing else.
 */
package app.util3;

import java.util.HashMap;

public class SearchParams {

    /**
     * A page or perPage of exactly -5000 cannot be sent, since it reads as unset.
     */
    public int perPage = -5000;
    public int page = -5000;
    public boolean summary = false;
    public String search = null;
    public double latitude = -5000;
    public double longitude = -5000;
    public String services = null;
    public String facilities = null;
    public int favourites = 0;

    /**
     * Builds a new map on each call and turns every value into its text form, so latitude 51.5
     * becomes "51.5".
     */
    public HashMap<String, String> toQueryMap() {
        HashMap<String, String> query = new HashMap<>();
        if (perPage != -5000) {
            query.put("per_page", "" + perPage);
        }
        if (page != -5000) {
            query.put("page", "" + page);
        }
        if (summary) {
            query.put("summary", "true");
        }
        if (search != null) {
            query.put("search", "" + search);
        }
        if (latitude != -5000) {
            query.put("lat", "" + latitude);
        }
        if (longitude != -5000) {
            query.put("long", "" + longitude);
        }
        if (services != null) {
            query.put("services", "" + services);
        }
        if (facilities != null) {
            query.put("facilities", "" + facilities);
        }
        if (favourites != 0) {
            query.put("favourites", "" + favourites);
        }
        return query;
    }

    /**
     * This setter, setServices and setFavourites return nothing, unlike the other setters, so they
     * cannot be chained further.
     */
    public void setFacilities(String facilities) {
        this.facilities = facilities;
    }

    public void setFavourites(int favourites) {
        this.favourites = favourites;
    }

    public SearchParams setLatitude(double latitude) {
        this.latitude = latitude;
        return this;
    }

    public SearchParams setLongitude(double longitude) {
        this.longitude = longitude;
        return this;
    }

    public SearchParams setPage(int page) {
        this.page = page;
        return this;
    }

    public SearchParams setPerPage(int perPage) {
        this.perPage = perPage;
        return this;
    }

    public SearchParams setSearch(String search) {
        this.search = search;
        return this;
    }

    public void setServices(String services) {
        this.services = services;
    }

}
